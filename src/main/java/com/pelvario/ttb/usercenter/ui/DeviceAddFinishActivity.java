/*
 * Shows the finish screen after a device is added, with two buttons: one opens the device list,
 * the other returns to the main screen. initTitlebar must run before createRootLayout, because
 * createRootLayout uses the buttons that initTitlebar finds. The DeviceRequestBean is read from
 * the intent extra "deviceRequestBean".
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;

/**
 * 添加设备结束界面
 */
public class DeviceAddFinishActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    private TextView queryButton;
    private TextView backButton;

    DeviceRequestBean deviceRequestBean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_device_add_finish);
        // This order matters: reversed, setOnClickListener would run on null button fields.
        initTitlebar();
        createRootLayout();
    }


    private void createRootLayout() {
        deviceRequestBean = (DeviceRequestBean) getIntent().getSerializableExtra("deviceRequestBean");

        queryButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initTitlebar() {
        setTitleText("完成");
        queryButton = (TextView) findViewById(R.id.btn_query);
        backButton = (TextView) findViewById(R.id.btn_back_main);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query://跳转设备管理
                startActivity(new Intent(this, UserDeviceListActivity.class));
                break;
            case R.id.btn_back_main://返回主页
                // ActivityNavigator handles the move back to the main activity.
                ActivityNavigator.startMainActivity(this);
                break;
            default:
                break;
        }
    }
}
