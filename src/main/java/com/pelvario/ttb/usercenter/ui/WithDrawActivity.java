/*
 * The withdrawal screen. It sets its layout, builds an Alipay and a WeChat fragment, shows the
 * Alipay one in fl_container, and lets WithDrawRadioListener react to the type RadioGroup. Clicks
 * go through the registered click aspect in a WithDrawClickClosure with a fresh JoinPoint.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.utillibrary.utils.AspectUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现管理
 */
public class WithDrawActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    /**
     * Set once by the static block, before any onClick builds a JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * 类型选择
     */
    private RadioGroup typeGroup;
    /**
     * 放置显示类型的
     */
    private FrameLayout container;

    /**
     * fragment
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The layout must be set before createRootLayout looks up rg_type and fl_container.
        setContentView(R.layout.usercenter_withdraw_activity);
        // 初始化控件
        createRootLayout();
    }

    private void createRootLayout() {

        setTitle("提现");
        typeGroup = (RadioGroup) findViewById(R.id.rg_type);
        container = (FrameLayout) findViewById(R.id.fl_container);
        // Appends Alipay at index 0 and WeChat at index 1; the list is not cleared first, so each
        // call adds two more entries.
        fragments.add(AliPayFragment.openAppSettings());
        fragments.add(WechatFragment.openAppSettings());
        // Only the Alipay fragment is shown at first. replace removes whatever fl_container
        // already holds, and commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments.get(0)).commit();

        //类型监听器
        typeGroup.setOnCheckedChangeListener(new WithDrawRadioListener(this));
    }

    @Override
    public void onClick(View view) {
        /**
         * AOP点击事件拦截处理方法
         */
        AspectUtil.aspectOfRegisteredActivities().clickAspectd(new WithDrawClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(WithDrawActivity withDrawActivity, View view, JoinPoint joinPoint) {

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WithDrawActivity.java", WithDrawActivity.class);
        // Describes the execution of onClick(View) on WithDrawActivity for each JoinPoint built in
        // onClick.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.WithDrawActivity", "android.view.View", "v", "", "void"), 62);
    }

    static {
        initJoinPoints();
    }
}
