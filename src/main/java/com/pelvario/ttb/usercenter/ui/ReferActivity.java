/*
 * Referrer screen: the user types a referrer's phone number and saves it. createRootLayout sets
 * the title, a gray save label on the title bar and an input watcher, and gives the title-bar
 * action and the save button their own listeners. initTitlebar recomputes canSave and the label
 * color from the input length. submitRefer sends non-empty input through UserCenterApi.refer. The
 * click-aspect onClick path has no branches.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.ReferRequestBean;
import com.pelvario.utillibrary.utils.ClickAspect;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.MBaseEditTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReferActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private MBaseEditTextView recommendInput;
    private Button saveButton;
    /**
     * Kept in step with the save label color: true goes with yellow, false with gray.
     */
    boolean canSave = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReferActivity.java", ReferActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.ReferActivity",
                        "android.view.View", "v", "", "void"), 130);
    }

    @Override
    protected void initViews(Bundle savedInInstanceState) {
        super.initViews(savedInInstanceState);
        setContentView(R.layout.usercenter_activity_refer);
        createRootLayout();
    }

    private void createRootLayout() {
        setTitleText("推荐人");
        canSave = false;
        // Gray, with canSave false, until initTitlebar finds enough input.
        setRightTextColor(R.color.gray);
        setRightText("保存");
        setRightClickListener(new ReferClickListener(this));
        recommendInput = (MBaseEditTextView) findViewById(R.id.et_recommand);
        recommendInput.setBackgroundColor(getResources().getColor(R.color.white));
        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new ReferSubmitListener(this));
        recommendInput.addTextWatcher(new ReferInputWatcher(this));
    }

    final void initTitlebar() {
        // isEmpty also covers null, so length is read only on a non-empty string. For example, 10
        // characters stay gray and 11 or more turn the label yellow.
        if (!TextUtils.isEmpty(recommendInput.getMBaseEditText()) && recommendInput.getMBaseEditText().length() >= 11) {
            canSave = true;
            setRightTextColor(R.color.yellow);
        } else {
            canSave = false;
            setRightTextColor(R.color.gray);
        }
    }

    final void submitRefer() {
        String refer = recommendInput.getMBaseEditText();
        // Empty input shows a hint asking for the referrer's phone number, and no request is sent.
        if (TextUtils.isEmpty(refer)) {
            ToastUtils.showHint("请输入推荐人手机号");
            return;
        }
        // The input is sent as typed, and ReferSubmitCallback gets the result.
        UserCenterApi.refer(new ReferRequestBean(refer), new ReferSubmitCallback(this));
    }


    @Override
    public void onClick(View view) {
        // The click is run through the click aspect, which calls onClick0
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new ReferActivityClickAdvice(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClick0(ReferActivity activity, View view, JoinPoint joinPoint) {
    }

}
