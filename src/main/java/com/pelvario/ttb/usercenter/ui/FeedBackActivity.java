/*
 * A feedback form with a text field, a save button and submission of the text as the opinions of a
 * FeedBackRequestBean through UserCenterApi.submitFeedback. The field's watcher is created with a
 * count of 150, and initTitlebar sets the save button's enabled state and style from whether the
 * field has text. Clicks do not run directly: onClick builds an AspectJ join point and hands the
 * activity, the view and the join point to TaskDispatcher's around-click advice. onSaveClick holds
 * the save handling itself.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.FeedBackRequestBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedBackActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private Button saveButton;
    EditText contentEdit;
    TextView numberText;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_feedback_activity);
        createRootLayout();
    }

    private void createRootLayout() {
        setTitle("意见反馈");
        contentEdit = findViewById(R.id.et_content);
        numberText = findViewById(R.id.tv_num);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        inflateContent(150);
    }

    private void inflateContent(int MAX_COUNT) {
        contentEdit.addTextChangedListener(new FeedBackTextWatcher(this, MAX_COUNT));
    }

    /**
     * Toggles the save button: enabled with btn_login_bg and white text when the field holds any
     * character, and disabled with btn_unenable and gray text when it is empty. It is
     * package-private, unlike the other helpers.
     */
    final void initTitlebar() {
        if(contentEdit.getText().toString().length()>0){
            saveButton.setEnabled(true);
            saveButton.setBackgroundResource(R.drawable.btn_login_bg);
            saveButton.setTextColor(getResources().getColor(R.color.white));
        }else {
            saveButton.setEnabled(false);
            saveButton.setBackgroundResource(R.drawable.btn_unenable);
            saveButton.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Static description of the execution of onClick(View). createJoinPoints builds it once in the
     * static initializer, before any click can use it.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("FeedBackActivity.java", FeedBackActivity.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.FeedBackActivity", "android.view.View", "v", "", "void"), 100);
    }

    /**
     * Handles only the save button's id. An empty field shows a prompt and returns; otherwise the
     * activity submits. It takes the activity as a parameter rather than using this.
     */
    static final void onSaveClick(FeedBackActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.btn_save) {
            if (TextUtils.isEmpty(activity.contentEdit.getText().toString())) {
                ToastUtils.showMessage("请输入您的意见或反馈");
                return;
            }
            activity.submitFeedback();
        }
    }

    @Override
    public void onClick(View v) {
        // Builds the runtime join point with this as both the this and target objects and v as the
        // argument, then wraps the same three values in FeedBackClickClosure for the around
        // advice.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        //点击事件交给切面处理
        TaskDispatcher.aspectOf().aroundOnClick(new FeedBackClickClosure(
                new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private void submitFeedback() {
        //提交反馈
        FeedBackRequestBean requestBean = new FeedBackRequestBean();
        // Submits the field's full text unchanged; FeedBackSubmitCallback receives the result.
        requestBean.setOpinions(contentEdit.getText().toString());
        UserCenterApi.submitFeedback(requestBean,new FeedBackSubmitCallback(this));
    }
}
