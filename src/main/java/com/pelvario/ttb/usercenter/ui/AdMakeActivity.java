/*
 * Collects a contact phone and a city for ad production, then stores both, with the city's area
 * code, in the shared SDK config and moves on to AdResourceUploadActivity. Views are bound first
 * and then filled from values saved earlier in the config, while the city list is requested from
 * IndexApi with AdMakeCityListCallback. Tapping the city field opens an options picker over
 * accountList, and a pick sets both the city text and the area code held in address. The submit
 * button's enabled state is recomputed after each change to the city or the phone text.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.admake.AdResourceUploadActivity;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.utillibrary.utils.ActivityHelper;
import com.pelvario.utillibrary.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 制作广告
 */
public class AdMakeActivity extends ConsumerActivity implements View.OnClickListener {
    private EditText nameEdit;
    TextView accountView;
    private Button bindButton;
    private FrameLayout closeLayout;
    /**
     * Area code for the chosen city; an empty value blocks submission even when the button is
     * enabled.
     */
    String address = "";

    OptionsPickerView pickerView;
    /**
     * City names shown in the picker; areaList holds the matching area code at the same index, so
     * both lists must stay in step.
     */
    List<String> accountList = new ArrayList<>();
    List<String> areaList = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_ad_make);
        // Views must be bound before the next call, which writes into nameEdit and accountView.
        unregisterEventBus();
        registerEventBus();
        showNoticeDialog();
        updateSubmitButton();
    }

    private void registerEventBus() {
        // Prefers the phone saved from an earlier ad-make run and falls back to the account phone;
        // the saved city is restored only when it is non-empty, otherwise the layout's text stays.
        String phone= MainApplication.initSdkConfig().getAdMakePhone();

        if(TextUtils.isEmpty(phone)){
            phone=  MainApplication.initSdkConfig().getPhone();
        }
        if(!TextUtils.isEmpty( MainApplication.initSdkConfig().getAdMakeCity())){
            accountView.setText( MainApplication.initSdkConfig().getAdMakeCity());
        }
        nameEdit.setText(phone);
        address=  MainApplication.initSdkConfig().getAdMakeAreaCode();
        updateSubmitButton();
    }

    private void unregisterEventBus() {
        nameEdit = (EditText) findViewById(R.id.et_name);
        accountView = (TextView) findViewById(R.id.et_account);
        bindButton = (Button) findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(this);
        accountView.setOnClickListener(this);
        nameEdit.addTextChangedListener(new AdMakeNameWatcher(this));
        closeLayout = (FrameLayout) findViewById(R.id.fl_close);
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_bind:
                final String name = nameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.show( "请输入联系电话");
                    return;
                }
                // Needed besides the button state, which checks only the city text and not the
                // area code.
                if (TextUtils.isEmpty(address)) {
                    ToastHelper.show( "请选择地址");
                    return;
                }
                saveAndNext(name,address);
                break;
            case R.id.et_account:
                ActivityHelper.hideSoftInput(this);
                showSettingsDialog();
                break;
            case R.id.fl_close:
                finish();
                break;
        }
    }

    /**
     * Persists phone, displayed city and area code, so a later visit restores them in
     * registerEventBus; finishing removes this form from the back stack.
     */
    private void saveAndNext(String name,String address) {
        MainApplication.initSdkConfig().setAdMakePhone(name);
        MainApplication.initSdkConfig().setAdMakeCity(accountView.getText().toString());
        MainApplication.initSdkConfig().setAdMakeAreaCode(address);
        startActivity(new Intent(this, AdResourceUploadActivity.class));
        finish();
    }

    private void showSettingsDialog(){
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int ops1, int ops2, int ops3, View v) {
                // Ignores out-of-range picks; an empty list, for example, yields no valid index.
                if (ops1 < 0 || ops1 >= accountList.size()) {
                    return;
                }
                accountView.setText(accountList.get(ops1));
                address= areaList.get(ops1);
                updateSubmitButton();
            }
        }).build();
        pickerView.setPicker(accountList);

        // Preselects the city currently shown if it is in the list; otherwise, or when nothing is
        // shown, the first entry is preselected.
        if (!TextUtils.isEmpty(accountView.getText().toString())) {
            int index = accountList.indexOf(accountView.getText().toString());
            if(index>=0){
                pickerView.setSelectOptions(index);
            }else {
                pickerView.setSelectOptions(0);//设置选中第一个项目
            }
        } else {
            pickerView.setSelectOptions(0);//设置选中第一个项目
        }

        pickerView.show();
    }

    private void showNoticeDialog() {
        IndexApi.getCityList("1", new AdMakeCityListCallback(this));
    }
    /**
     * Enables submit only for exactly 11 phone characters plus a non-empty city: a 10-character
     * entry such as 1380013800 leaves it gray and disabled.
     */
    final void updateSubmitButton() {
        if((nameEdit.getText().toString().length()==11)&&
                !TextUtils.isEmpty(accountView.getText().toString())){
            bindButton.setEnabled(true);
            bindButton.setBackgroundColor( getResources().getColor(R.color.yellow));
            bindButton.setTextColor(getResources().getColor(R.color.white));
        }else {
            bindButton.setEnabled(false);
            bindButton.setBackgroundColor(getResources().getColor(R.color.gray));
        }
    }

}
