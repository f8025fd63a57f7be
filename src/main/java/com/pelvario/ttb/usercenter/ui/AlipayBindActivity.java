/*
 * Binds an Alipay account from a real-name field and an account field. initViews inflates the
 * layout, wires the bind button to this activity and forces the soft keyboard visible. A click
 * becomes an AspectJ join point that TaskDispatcher runs through a closure; the static handleClick
 * then checks both fields and sends the bind request, whose result is handled by
 * AlipayBindCallback.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.BindAlipayRequestBean;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AlipayBindActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private EditText nameEdit;
    private EditText accountEdit;
    private Button bindButton;

    static {
        initJoinPoints();
    }

    //onClick的切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("AlipayBindActivity.java", AlipayBindActivity.class);
        // The static join-point part is built once when the class loads and reused for every
        // click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AlipayBindActivity", "android.view.View", "v", "", "void"), 52);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_alipay_bind);
        createRootLayout();

        //进入页面时始终弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    private void createRootLayout() {
        setTitle("支付宝绑定");
        nameEdit = (EditText) findViewById(R.id.et_name);
        accountEdit = (EditText) findViewById(R.id.et_account);
        bindButton = (Button) findViewById(R.id.btn_bind);
        // The bind button is the only view that routes through onClick.
        bindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        // args are ordered {activity, view, joinPoint} to match handleClick's parameters.
        dispatcher.dispatch(new AlipayBindClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(AlipayBindActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_bind:

                // handleClick is static, so the fields are reached through the activity argument.
                String name = activity.nameEdit.getText().toString();
                String account = activity.accountEdit.getText().toString();

                // The name is checked before the account; the first empty field shows a toast and
                // returns without binding.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show("请输入支付宝账号");
                    return;
                }
                //执行绑定操作
                activity.bindAlipay(name, account);

                break;
            default:
                break;
        }

    }

    private void bindAlipay(String name, String account) {
        // The request bean takes the account first and the name second, the reverse of this
        // method's parameters.
        UserCenterApi.bindAlipay(new BindAlipayRequestBean(account, name), new AlipayBindCallback(this));
    }
}
