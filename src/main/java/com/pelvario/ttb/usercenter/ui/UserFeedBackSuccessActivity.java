/*
 * Confirmation page under the feedback title whose only action is the tv_index text, which starts
 * the main activity through ActivityNavigator when tapped.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.util.ActivityNavigator;

public class UserFeedBackSuccessActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    /**
     * 视图
     */
    private TextView indexText;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_feedback_success);
        // Must run after setContentView, because findViewById only finds views once the layout has
        // been inflated.
        createRootLayout();
    }

    private void createRootLayout() {
        setTitleText("意见反馈");
        indexText = (TextView) findViewById(R.id.tv_index);
        indexText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_index:
                // The switch handles only tv_index. Any other view id that reaches this listener
                // is ignored.
                ActivityNavigator.startMainActivity(this);
                break;
        }
    }
}
