package com.pelvario.ttb.index.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.view.calendar.CalendarList;
import com.pelvario.ttb.view.calendar.Days;
import com.pelvario.utillibrary.utils.AppConfigManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
	@Before
	public void threeMonths() {
		AppConfigManager.getInstance().putInt("sharedpreferences_goodsdetail_months", 3); // as the goods screen sets it
	}

	static CalendarActivity open(String start, String end, String... forbidden) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtra("startDate", start).putExtra("endDate", end)
				.putStringArrayListExtra("forbiddenDateList", new ArrayList<>(Arrays.asList(forbidden)));
		return Robolectric.buildActivity(CalendarActivity.class, in).setup().get();
	}

	static String mark(CalendarList list, String day) {
		return ((TextView) Days.cell(list, day).findViewById(R.id.tv_check_in_check_out)).getText().toString();
	}

	/** The given range is marked; a new range skips a booked-out day, counts only free days, and is handed back on confirm. */
	@Test
	public void pickedRangeIsHandedBack() {
		CalendarActivity a = open(Orders.day(0), Orders.day(20), Orders.day(5));
		CalendarList list = a.findViewById(R.id.calendarList);
		assertEquals("开始", mark(list, Orders.day(0)));
		assertEquals("结束", mark(list, Orders.day(20)));
		Days.tap(list, Orders.day(3));
		Days.tap(list, Orders.day(5)); // booked out: not taken
		Days.tap(list, Orders.day(7));
		assertEquals("开始", mark(list, Orders.day(3)));
		assertEquals("结束", mark(list, Orders.day(7)));
		TextView tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tip_text);
		assertEquals("共4天", tip.getText().toString());
		Screens.tap(a, R.id.btn_blance);
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(Orders.day(3), shadowOf(a).getResultIntent().getStringExtra("startDate"));
		assertEquals(Orders.day(7), shadowOf(a).getResultIntent().getStringExtra("endDate"));
	}

	/** With no range given, as at a first start, a picked range is marked and counted; tapping its end day starts a new range there. */
	@Test
	public void firstRangeIsPickedAndRestarted() throws Exception {
		Field highlighted = CalendarList.class.getDeclaredField("highlightDates");
		highlighted.setAccessible(true);
		highlighted.set(null, null); // a new process: no range has been restored yet
		CalendarActivity a = open(null, null);
		CalendarList list = a.findViewById(R.id.calendarList);
		Days.tap(list, Orders.day(2));
		Days.tap(list, Orders.day(4));
		assertEquals("结束", mark(list, Orders.day(4)));
		TextView tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tip_text);
		assertEquals("共3天", tip.getText().toString());
		Days.tap(list, Orders.day(4));
		assertEquals("开始", mark(list, Orders.day(4)));
	}

	/** Confirming with no start day asks for a date and stays open. */
	@Test
	public void confirmNeedsADate() {
		CalendarActivity a = open(null, null);
		Screens.tap(a, R.id.btn_blance);
		assertEquals("请选择日期", Screens.toast());
		assertFalse(a.isFinishing());
	}
}
