/*
 * Shows a calendar as a bottom-anchored window that is three quarters of the screen high and
 * closes when the user touches outside it. Date picks go to a CalendarSelectListener and the
 * confirm button to a CalendarConfirmClickListener, each of which is handed this activity. The
 * start and end dates and the forbidden dates arrive as intent extras, and the forbidden dates are
 * merged with those from CalendarDateUtils before the range is preselected. onClick hands each
 * click to the TaskDispatcher aspect as a closure, and the matching handleClick body is empty.
 */
package com.pelvario.ttb.index.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.view.calendar.CalendarDateUtils;
import com.pelvario.ttb.view.calendar.CalendarList;
import com.pelvario.utillibrary.utils.ScreenUtil;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class CalendarActivity extends ConsumerActivity implements View.OnClickListener {

    private CalendarList calendarList;
    private Button balanceButton;
    private LinearLayout contentLayout;


    /**
     * Package-private, so other classes in this package can read or write the chosen range.
     */
    String startDate, endDate;
    private ArrayList<String> forbiddenDates;
    private int retryCount;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer arithmetic, so a 1920-pixel screen gives a 1440-pixel window.
        params.height = ScreenUtil.getScreenHeight() * 3 / 4;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        setContentView(R.layout.index_calendar_activity);
        setFinishOnTouchOutside(true);
        // setupViews must run before loadIntentData, because loadIntentData calls setSelectedRange
        // on the calendarList that setupViews looks up.
        setupViews();
        loadIntentData();
    }

    private void loadIntentData() {

        contentLayout = (LinearLayout)findViewById(R.id.ll_content);
        contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // Precondition: the intent must carry forbiddenDateList, because addAll is called on the
        // result with no null check.
        forbiddenDates = getIntent().getStringArrayListExtra("forbiddenDateList");

        forbiddenDates.addAll(CalendarDateUtils.getForbiddenDates());

        // Only the start date is checked for emptiness, and the end date is passed through as it
        // is.
        if(!TextUtils.isEmpty(startDate)) {
            calendarList.setSelectedRange(startDate, endDate, forbiddenDates);
        }

    }

    private void setupViews() {

        calendarList = (CalendarList) findViewById(R.id.calendarList);
        calendarList.setBackgroundColor(getResources().getColor(R.color.white));
        calendarList.setOnDateSelected(new CalendarSelectListener(this));
        balanceButton = (Button) findViewById(R.id.btn_blance);
        balanceButton.setOnClickListener(new CalendarConfirmClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Builds the runtime join point for this click from the static part and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        TaskDispatcher task = TaskDispatcher.aspectOf();
        CalendarActivityClickClosure closure = new CalendarActivityClickClosure(new Object[]{
                this, v, joinPoint
        });
        // The dispatcher runs the closure, which bundles the activity, the view and the join
        // point.
        task.dispatch(closure.linkClosureAndJoinPoint(69648));
    }

    // Body of onClick run through the click aspect; nothing to do here.
    static final void handleClick(CalendarActivity activity, View view, JoinPoint joinPoint) {
    }

    // AspectJ join point metadata for onClick
    private static final JoinPoint.StaticPart clickJoinPoint;
    static {
        // Describes onClick as a public void method taking a View, for use by Factory.makeJP in
        // onClick.
        Factory factory = new Factory("CalendarActivity.java", CalendarActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.CalendarActivity", "android.view.View", "v", "", "void"), 97);
    }
}
