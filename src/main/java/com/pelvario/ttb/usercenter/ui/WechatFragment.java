/*
 * The WeChat withdrawal page. onSetup sets the fragment_wechat layout, runs setupViews and
 * requests user info, giving WechatUserInfoCallback this fragment for the reply. Clicks are
 * wrapped with a fresh JoinPoint in a WechatFragmentClickClosure and handed to the registered
 * click aspect. openAppSettings returns a new instance with no arguments set.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.utillibrary.utils.AspectUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 微信提现
 */
public class WechatFragment extends MBaseFragment implements View.OnClickListener {

    /**
     * Built once in the static block and shared by every click's JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    public static WechatFragment openAppSettings() {

        WechatFragment fragment = new WechatFragment();
        return fragment;
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.fragment_wechat);
        setupViews();

        // 加载用户信息
        loadAccountInfo();
    }

    private void setupViews() {
    }

    /**
     * 加载页面信息
     */
    private void loadAccountInfo() {
        // The request is sent on every onSetup; the reply goes to WechatUserInfoCallback, which
        // holds this fragment.
        UserCenterApi.getUserInfo(new WechatUserInfoCallback(this));
    }

    @Override
    public void onClick(View view) {
        /**
         * AOP点击事件拦截处理方法
         */
        AspectUtil.aspectOfRegisteredActivities().clickAspectd(new WechatFragmentClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(WechatFragment wechatFragment, View view, JoinPoint joinPoint) {
        view.getId();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WechatFragment.java", WechatFragment.class);
        // Describes the execution of onClick(View) on WechatFragment for the JoinPoints that
        // onClick makes.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.WechatFragment", "android.view.View", "view", "", "void"), 55);
    }

    static {
        initJoinPoints();
    }
}
