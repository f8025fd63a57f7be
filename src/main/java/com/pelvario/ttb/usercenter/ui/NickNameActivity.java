/*
 * Edits the user's nickname. The screen has a titlebar "保存" action and a save button, each with
 * its own click listener. The field is prefilled from the "name" intent extra when present,
 * filtered by two InputUtils filters, and watched by NickNameTextWatcher. initTitlebar sets
 * hasName and tints the right text yellow when the field has text and gray when it is empty. save
 * rejects an empty name with a toast and otherwise sends an update whose only set field is the
 * name, with the result going to NickNameCallback.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.UpdateInfoRequestBean;
import com.pelvario.ttb.util.InputUtils;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.MBaseEditTextView;

public class NickNameActivity extends ConsumerTitlebarActivity implements View.OnClickListener {


    private MBaseEditTextView nameInput;
    private Button saveButton;
    /**
     * True while the input holds text, as last computed by initTitlebar.
     */
    boolean hasName = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_refer);
        createRootLayout();
    }

    private void createRootLayout() {
        setTitle("昵称");
        // Starts in the gray, no-name state each time the layout is built.
        hasName = false;
        setRightTextColor(R.color.gray);
        setRightText("保存");
        setRightClickListener(new NickNameClickListener(this));
        nameInput = (MBaseEditTextView) findViewById(R.id.et_recommand);
        nameInput.setBackgroundColor(getResources().getColor(R.color.white));
        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new NickNameSubmitClickListener(this));
        nameInput.setEditHint("请输入昵称");
        // An absent or empty extra leaves the field blank and the right text gray.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            initTitlebar();
            nameInput.setMBaseEditText(name);
        }
        // Both filters from InputUtils apply together to every edit of the field.
        nameInput.setFilter(new InputFilter[]{InputUtils.createExtraFilter(), InputUtils.createSpaceFilter()});
        nameInput.addTextWatcher(new NickNameTextWatcher(this));
    }

    /**
     * Package-visible and final; recomputes hasName and the right text color from the current
     * input.
     */
    final void initTitlebar() {
        if (!TextUtils.isEmpty(nameInput.getMBaseEditText())) {
            hasName = true;
            setRightTextColor(R.color.yellow);
        } else {
            hasName = false;
            setRightTextColor(R.color.gray);
        }
    }


    final void save() {
        // An empty field only shows a toast and sends no request.
        if (TextUtils.isEmpty(nameInput.getMBaseEditText())) {
            ToastUtils.showToast("请输入昵称");
            return;
        }
        requestUpdateName();
    }

    private void requestUpdateName() {
        // Only the name is set on the request bean before sending.
        UpdateInfoRequestBean bean = new UpdateInfoRequestBean();
        bean.setName(nameInput.getMBaseEditText());
        UserCenterApi.updateInfo(bean, new NickNameCallback(this));
    }


    @Override
    public void onClick(View v) {
    }
}
