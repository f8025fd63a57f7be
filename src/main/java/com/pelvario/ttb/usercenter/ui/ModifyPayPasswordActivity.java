/*
 * Changes the payment password with the old password, a new one and a confirmation.
 * createRootLayout finds the three inputs and their show-password checkboxes, and gives each
 * checkbox and input its own listener or watcher object holding this activity. updateSubmitState
 * enables the submit button only when every field has at least six characters. submit requires the
 * new and confirmation values to match before it sends the change request, whose result goes to
 * ModifyPayPasswordCallback.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.ChangePayPwdRequestBean;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.MBaseEditTextView;

//修改支付密码
public class ModifyPayPasswordActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    MBaseEditTextView oldPwdInput;
    MBaseEditTextView newPwdInput;
    MBaseEditTextView confirmPwdInput;
    private CheckBox oldPwdToggle;
    private CheckBox newPwdToggle;
    private CheckBox confirmPwdToggle;
    private Button submitButton;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_modify_pay);
        createRootLayout();
        initTitlebar();
        // Asks the window to keep the soft keyboard shown when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void createRootLayout() {
        setTitle("修改支付密码");
        setDividerVisibility(View.GONE);
        oldPwdInput = (MBaseEditTextView) findViewById(R.id.et_pwd);
        newPwdInput = (MBaseEditTextView) findViewById(R.id.et_new_pwd);
        confirmPwdInput = (MBaseEditTextView) findViewById(R.id.et_confirm_pwd);
        oldPwdToggle = (CheckBox) findViewById(R.id.ck_pwd);
        newPwdToggle = (CheckBox) findViewById(R.id.ck_new_password);
        confirmPwdToggle = (CheckBox) findViewById(R.id.ck_confirm_pwd);
        submitButton = (Button) findViewById(R.id.btn_register);
        submitButton.setOnClickListener(this);
        // Each checkbox gets its own listener class; the three inputs get separate watchers the
        // same way.
        oldPwdToggle.setOnCheckedChangeListener(new PayPasswordFirstSwitchListener(this));
        newPwdToggle.setOnCheckedChangeListener(new PayPasswordSecondSwitchListener(this));
        confirmPwdToggle.setOnCheckedChangeListener(new PayPasswordThirdSwitchListener(this));
        oldPwdInput.addTextWatcher(new OldPwdTextWatcher(this));
        newPwdInput.addTextWatcher(new NewPwdTextWatcher(this));
        confirmPwdInput.addTextWatcher(new ConfirmPwdTextWatcher(this));
    }

    private void initTitlebar() {
    }

    //提交数据
    private void submit() {
        String oldPwd = oldPwdInput.getMBaseEditText();
        String newPwd = newPwdInput.getMBaseEditText();
        String confirmPwd = confirmPwdInput.getMBaseEditText();
        // Only equality is checked here; length is enforced by the button state from
        // updateSubmitState. Example: "123456" and "123457" show the toast and send nothing.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showToast("两次密码输入不一样");
            return;
        }
        // confirmPwd equals newPwd at this point, so either can be sent as the new password.
        requestChangePassword(oldPwd, confirmPwd);
    }

    private void requestChangePassword(String oldPwd, String newPwd) {
        // The request bean takes the new password first and the old one second.
        UserCenterApi.changePayPwd(new ChangePayPwdRequestBean(newPwd, oldPwd), new ModifyPayPasswordCallback(this));
    }


    /**
     * Package-visible and final. Recomputes enabled state, background and text color of the submit
     * button from the current three inputs.
     */
    final void updateSubmitState() {
        String oldPwd = oldPwdInput.getMBaseEditText();
        String newPwd = newPwdInput.getMBaseEditText();
        String confirmPwd = confirmPwdInput.getMBaseEditText();
        // TextUtils.isEmpty covers null, and && stops before length() is called on a null value.
        // Example: old "123456", new "12345", confirm "123456" disables the button because the new
        // value is 5 characters.
        if (!TextUtils.isEmpty(oldPwd)&& oldPwd.length()>=6&&!TextUtils.isEmpty(newPwd)
                &&newPwd.length()>=6&&!TextUtils.isEmpty(confirmPwd)&&confirmPwd.length()>=6){
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.btn_login_bg);
            // Enabled look: login background with white text; the else branch switches to the
            // disabled background and gray text.
            submitButton.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.btn_unenable);
            submitButton.setTextColor(this.getResources().getColor(R.color.gray));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; other views passed here do nothing.
        if (view.getId() == R.id.btn_register) {
            submit();
        }
    }
}
