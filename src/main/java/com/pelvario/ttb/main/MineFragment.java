/*
 * Drives the mine tab. On each visible resume, and on the login event, it refreshes the header: it
 * shows the login prompt when no token is stored, and otherwise requests the user's info. All
 * entry views share one onClick, which hands the click to an aspect dispatcher; handleClick routes
 * it, opening settings for anyone and sending every other entry to login first when logged out.
 * The invite entry builds a deep link carrying userId, and handleWakeUpParam binds an introducer
 * read from stored wake-up data. Scan-to-bind starts a capture through the host activity, and
 * onActivityResult turns its result into a device bind request.
 */
package com.pelvario.ttb.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fm.openinstall.OpenInstall;
import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.util.LinkProperties;
import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.OpenInstallAppData;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.ttb.usercenter.ui.AdvertsListActivity;
import com.pelvario.ttb.usercenter.ui.FeedBackActivity;
import com.pelvario.ttb.usercenter.ui.LoginSmsCodeActivity;
import com.pelvario.ttb.usercenter.ui.MessageTypeListActivity;
import com.pelvario.ttb.usercenter.ui.PayPwdSmsActivity;
import com.pelvario.ttb.usercenter.ui.PayPwdValidateActivity;
import com.pelvario.ttb.usercenter.ui.ReferActivity;
import com.pelvario.ttb.usercenter.ui.UserDeviceListActivity;
import com.pelvario.ttb.usercenter.ui.UserInfoActivity;
import com.pelvario.ttb.usercenter.ui.UserSettingActivity;
import com.pelvario.ttb.usercenter.ui.WalletFingerActivity;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import java.util.Map;

/**
 * "Mine" tab: the user's header, the entries to the user-centre screens, the invite binding and a
 * merchant's scan-to-bind of a device.
 */
public class MineFragment extends MBaseFragment implements View.OnClickListener {

    /**
     * MainActivity.onActivityResult forwards this code, 3, back to this tab, so the two values
     * must stay equal.
     */
    private static final int REQUEST_SCAN_BIND = 3;
    /**
     * Built once in the static block and passed with every click to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    UserInfoResponseBean.DataBean userInfo;
    TextView nameText;
    TextView phoneText;
    View tipText;
    ImageView headImage;
    ImageView headRightImage;
    View deviceLayout;
    boolean hasLoaded;
    /**
     * userId starts empty, so an invite link built before it is filled carries an empty
     * ttbintroduce.
     */
    String userId = "";

    static {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.MineFragment", "android.view.View", "view", "", "void"), 0);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.fragment_mine);
        nameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        tipText = findViewById(R.id.tv_tip);
        headImage = (ImageView) findViewById(R.id.iv_head);
        headRightImage = (ImageView) findViewById(R.id.iv_head_right);
        deviceLayout = findViewById(R.id.ll_device);
        // Every id here gets this fragment as its click listener, so a new entry needs both an id
        // here and a branch in handleClick.
        int[] entries = {R.id.ll_user_head, R.id.ll_device, R.id.rl_message, R.id.rl_advert, R.id.rl_wallet,
                R.id.rl_pay_pwd, R.id.rl_refer, R.id.rl_feedback, R.id.rl_invite, R.id.rl_scan_bind, R.id.rl_setting};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Turning the event bus on is what lets onMineInfo receive the login tag.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onResumedVisible() {
        super.onResumedVisible();
        // Refreshing on every visible resume picks up a login or logout made on another screen.
        refresh();
    }

    /** Sent after a login. */
    @Subscriber(tag = "usercenter_mine_info")
    private void onMineInfo(String event) {
        // refresh reads the token again, so the login event switches the header from the prompt to
        // the user's data.
        refresh();
    }

    private void refresh() {
        // Both views are hidden first on every refresh, and the logged-out branch never shows them
        // again.
        tipText.setVisibility(View.GONE);
        deviceLayout.setVisibility(View.GONE);
        if (isLoggedIn()) {
            headRightImage.setVisibility(View.VISIBLE);
            // refresh is never a scan bind, so false and null are passed; the scan path calls
            // getUserInfo with its own values.
            getUserInfo(false, null);
        } else {
            // Clearing userInfo makes a header tap after logout return early instead of opening
            // stale details.
            userInfo = null;
            nameText.setText("立即登陆");
            phoneText.setVisibility(View.GONE);
            headRightImage.setVisibility(View.GONE);
        }
    }

    private boolean isLoggedIn() {
        // TextUtils.isEmpty treats a null token like an empty one, so either counts as logged out.
        return !TextUtils.isEmpty(MainApplication.getInstance().getToken());
    }

    void getUserInfo(boolean isScanBind, String deviceId) {
        UserCenterApi.getUserInfo(new UserInfoCallback(this, isScanBind, deviceId));
    }

    void queryShareInfo(String introducer, String sign, boolean isWakeUp) {
        // isWakeUp reaches BindCallback unchanged, telling a bind from stored wake-up data apart
        // from other binds.
        UserCenterApi.bindIntroducer(introducer, sign, new BindCallback(this, isWakeUp));
    }

    void fetchOpenInstallData() {
        OpenInstall.getInstall(new OpenInstallCallback(this));
    }

    /**
     * Works only when a stored wake-up param exists, the user is logged in, and the parsed data
     * has a non-empty ttbintroduce; for example, a stored param with introducer X and sign Y leads
     * to bindIntroducer(X, Y) with isWakeUp true.
     */
    void handleWakeUpParam() {
        String wakeUpParam = AppConfigManager.getInstance().getString("sharedpreferences_share_wake_up_param");
        if (!TextUtils.isEmpty(wakeUpParam) && isLoggedIn()) {
            OpenInstallAppData appData = JsonUtils.fromJson(wakeUpParam, OpenInstallAppData.class);
            if (appData != null && !TextUtils.isEmpty(appData.getTtbintroduce())) {
                queryShareInfo(appData.getTtbintroduce(), appData.getSign(), true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The click is not handled here: this fragment, the view and a new join point are packed
        // into MineClickClosure and given to TaskDispatcher, and handleClick takes the same three
        // values.
        TaskDispatcher.aspectOf().dispatch(new MineClickClosure(new Object[]{this, view,
                Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static void handleClick(MineFragment fragment, View view, JoinPoint joinPoint) {
        Activity activity = fragment.getActivity();
        int id = view.getId();
        // Settings is checked before the login test, so it is the one entry open to a logged-out
        // user.
        if (id == R.id.rl_setting) {
            fragment.startActivity(new Intent(activity, UserSettingActivity.class));
            return;
        }
        // A logged-out tap on any other entry, the wallet for example, opens the SMS login with
        // isFromMine set and stops there.
        if (!fragment.isLoggedIn()) {
            Intent intent = new Intent(activity, LoginSmsCodeActivity.class);
            intent.putExtra("isFromMine", true);
            fragment.startActivity(intent);
            return;
        }
        Class<?> target = null;
        if (id == R.id.ll_user_head) {
            // A header tap before the user info has loaded does nothing.
            if (fragment.userInfo == null) return;
            Intent intent = new Intent(activity, UserInfoActivity.class);
            intent.putExtra("userInfo", fragment.userInfo);
            fragment.startActivity(intent);
        } else if (id == R.id.ll_device) {
            target = UserDeviceListActivity.class;
        } else if (id == R.id.rl_message) {
            target = MessageTypeListActivity.class;
        } else if (id == R.id.rl_advert) {
            target = AdvertsListActivity.class;
        } else if (id == R.id.rl_wallet) {
            // Fingerprint when this user turned it on (PayFingerActivity, PaySettingActivity),
            // else the pay password.
            boolean finger = AppConfigManager.getInstance().getBoolean(MainApplication.initSdkConfig().getSessionUserId() + "", false);
            // The flag is read under the session user id as a string and defaults to false, so a
            // user who never set it gets the pay password check.
            target = finger ? WalletFingerActivity.class : PayPwdValidateActivity.class;
        } else if (id == R.id.rl_pay_pwd) {
            target = PayPwdSmsActivity.class;
        } else if (id == R.id.rl_refer) {
            target = ReferActivity.class;
        } else if (id == R.id.rl_feedback) {
            target = FeedBackActivity.class;
        } else if (id == R.id.rl_invite) {
            // The ttbintroduce parameter set here is the same key handleWakeUpParam reads back
            // from the wake-up data.
            LinkProperties properties = new LinkProperties().setChannel("invite")
                    .addControlParameter("ttbintroduce", fragment.userId);
            new LMUniversalObject().setTitle("invite").generateShortUrl(activity, properties, new DeepLinkCreateListener(fragment));
        } else if (id == R.id.rl_scan_bind) {
            // The capture is started on the activity, not the fragment, so request code 3 reaches
            // MainActivity unchanged, and MainActivity passes it back here.
            activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_SCAN_BIND);
        }
        // Only plain launches set target; the header, invite and scan branches start their own
        // work and leave it null.
        if (target != null) {
            fragment.startActivity(new Intent(activity, target));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same scan result as the home tab's: a serial number to bind to this merchant.
        if (requestCode == REQUEST_SCAN_BIND && resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra("result_type", 0) == 1) {
            // parseQrResult turns the scanned text into a map, and the serialNum entry is cast to
            // String, so a missing entry sends a null serial.
            Map<?, ?> result = DimenUtils.parseQrResult(data.getStringExtra("result_string"));
            // MineBindCallback handles the bind reply; this method does not refresh the header
            // itself.
            UserCenterApi.bindDeviceBySerial((String) result.get("serialNum"), new MineBindCallback(this));
        }
    }
}
