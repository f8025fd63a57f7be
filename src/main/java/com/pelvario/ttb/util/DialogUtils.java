/*
 * Singleton helper that builds full-width dialogs anchored at the bottom of the screen: string
 * wheel lists (WheelTextDialog subclasses) and a date/time wheel picker (DateDialog). Each show
 * method does nothing on a null context; otherwise it constructs and shows a dialog. Scroll
 * listeners copy wheel positions into the dialog's fields when scrolling ends, and the confirm
 * button passes those fields to the caller's listener. Both cancel and confirm dismiss the dialog.
 * Date results also carry an epoch-millisecond timestamp built with a fixed GMT+8 calendar.
 */
package com.pelvario.ttb.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.pelvario.ttb.R;
import com.pelvario.viewlibrary.views.wheelview.OnWheelScrollListener;
import com.pelvario.viewlibrary.views.wheelview.WheelView;
import com.pelvario.viewlibrary.views.wheelview.adapters.AbstractWheelTextAdapter;
import com.pelvario.viewlibrary.views.wheelview.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DialogUtils {
	/**
	 * Created eagerly at class load. DialogUtils has no instance fields, so this object only
	 * serves as the outer instance that the inner dialog classes need.
	 */
	private static DialogUtils INSTANCE = new DialogUtils();

	public static DialogUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * Default for DateDialog.minYear; every shown constructor overwrites it with the caller's
	 * value, raised to at least 1950.
	 */
	public static final int START_YEAR = 1900;
	public static final int ADULT_AGE = 18;

	public static interface OnValueSelectedListener<T> {
		public void onValueSelected(T t);
	}

	/**
	 * Offers two fixed options with no preset, so the wheel starts on the first one; 16 is the
	 * adapter's text size.
	 */
	public void showGenderPicker(Context context, OnValueSelectedListener<String> listener) {
		if (context == null)
			return;
		List<String> mValues = new ArrayList<String>();
		mValues.add("男");
		mValues.add("女");
		new GenderDialog(this, context, R.style.Translucent_NoTitle, mValues, null, 16, listener).show();

	}

	/**
	 * Entries are shown in list order. With a null or empty list, the WheelTextDialog constructor
	 * returns before building any content.
	 */
	public void showListPicker(Context context, OnValueSelectedListener<String> listener, List<String> mValues) {
		if (context == null)
			return;
		new SingleListDialog(this, context, R.style.Translucent_NoTitle, mValues, null, 16, listener).show();

	}

	/**
	 * value preselects the matching entry; a null or empty value starts on the first entry.
	 */
	public void showPresetListPicker(Context context, String value, OnValueSelectedListener<String> listener,
			List<String> mValues) {
		if (context == null)
			return;
		new PresetListDialog(this, context, R.style.Translucent_NoTitle, mValues, value, 16, listener).show();

	}

	/**
	 * Base for single-column wheel pickers. Subclasses only supply getItemText, which the adapter
	 * calls for each row. The scroll listener keeps selectedItem in step with the wheel, and
	 * onClick hands selectedItem to the callback on confirm.
	 */
	abstract class WheelTextDialog<T> extends Dialog implements View.OnClickListener {

		WheelView wheelView;
		private OnValueSelectedListener<T> callback;
		View contentView;
		T selectedItem;
		List<T> items;

		/**
		 * Field initializers run before the constructor body, so this listener already exists when
		 * the constructor registers it on the wheel.
		 */
		OnWheelScrollListener wheelListener = new WheelTextChangeListener(this);

		public WheelTextDialog(Context context, int themeResId, List<T> values, T value, int textSize,
				OnValueSelectedListener<T> listener) {
			super(context, themeResId);
			// With no values the constructor stops before inflating a layout, leaving items,
			// callback and wheelView null.
			if (values == null || values.size() == 0) {
				return;
			}
			items = values;
			this.callback = listener;
			// The initial selection is set here because the scroll listener only updates it after
			// a scroll; confirming straight away returns this value.
			if (value == null || "".equals(value)) {
				selectedItem = values.get(0);
			} else {
				this.selectedItem = value;
			}
			contentView = View.inflate(context, R.layout.wheel_text_picker, null);
			wheelView = (WheelView) contentView.findViewById(R.id.textWheel);
			AbstractWheelTextAdapter adapter = new WheelTextAdapter(this, context, DialogUtils.this, values);
			adapter.setTextSize(textSize);
			wheelView.setViewAdapter(adapter);
			wheelView.setCyclic(false);
			wheelView.addScrollingListener(wheelListener);
			wheelView.setVisibleItems(7);
			contentView.findViewById(R.id.cancle).setOnClickListener(this);
			contentView.findViewById(R.id.confirm).setOnClickListener(this);
			Window window = this.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
			// Bottom gravity plus a MATCH_PARENT window width makes the dialog a full-width sheet
			// along the bottom edge.
			window.setGravity(Gravity.BOTTOM);
			setContentView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			this.setCanceledOnTouchOutside(true);
			// Moves the wheel to the first entry equal to the preset. If none matches, the wheel
			// is not moved and selectedItem still holds the preset.
			if (value != null) {
				for (int i = 0; i < adapter.getItemsCount(); i++) {
					if (value.equals(values.get(i))) {
						wheelView.setCurrentItem(i);
						break;
					}
				}
			}

		}

		public abstract CharSequence getItemText(T t, int index);

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Cancel needs no action of its own; every click falls through to dismiss.
			if (id == R.id.cancle) {
			} else if (id == R.id.confirm) {
				if (callback != null) {
					if (selectedItem != null)
						callback.onValueSelected(selectedItem);
				}
			}
			this.dismiss();
		}
	}

	public static interface OnDateTimeSetListener {
		public void onDateTimeSet(int year, int month, int day, int hour, long ts);
	}

	public static interface OnDateTimeSecondSetListener {
		public void onDateTimeSecondSet(int year, int month, int day, int hour, int minute, long ts);
	}

	public static interface OnDateSetListener {
		public void onDateSet(int year, int month, int day, long ts);
	}

	public static interface OnYearMonthSetListener {
		public void onYearMonthSet(int year, int month, long ts);
	}

	/**
	 * Picker with year, month, day, hour and minute wheels. The constructor used decides which
	 * callback is set and which wheels are visible. year, month (1-12), day, hour and minute hold
	 * the selection: initViews writes them first, DateWheelChangeListener updates them, and
	 * onClick reads them.
	 */
	class DateDialog extends Dialog implements View.OnClickListener {

		private OnDateTimeSetListener dateTimeCallback;
		private OnDateSetListener dateCallback;
		private boolean endOfDay;
		private View contentView;
		Context context;
		WheelView yearWheel;
		WheelView monthWheel;
		WheelView dayWheel;
		WheelView hourWheel;
		WheelView minuteWheel;
		int year;
		int month;
		int day;
		int hour;
		int minute;
		boolean showHour;
		boolean showMinute;
		/**
		 * Each constructor overwrites this; values below 1950 are raised to 1950.
		 */
		int minYear = START_YEAR;
		/**
		 * 0 shows year, month and day, with years from minYear forward. Any other value hides the
		 * day wheel and lists the hundred years up to the current one. Only the year/month
		 * constructor sets it.
		 */
		int pickerMode = 0;

		/**
		 * Created before the constructor body runs, so initViews can attach it to every wheel.
		 */
		OnWheelScrollListener wheelListener = new DateWheelChangeListener(this);
		private OnDateTimeSecondSetListener dateTimeSecondCallback;
		private OnYearMonthSetListener yearMonthCallback;

		/**
		 * Year/month constructor. pickerMode must be assigned before initViews, which reads it to
		 * choose the year range and to hide the day wheel.
		 */
		public DateDialog(Context context, int theme, int pickMode, final int minYear,
				OnYearMonthSetListener listener) {
			super(context, theme);
			this.context = context;
			if (minYear < 1950) {
				this.minYear = 1950;
			} else {
				this.minYear = minYear;
			}
			this.yearMonthCallback = listener;
			pickerMode = pickMode;
			initViews(context, theme);
		}

		/**
		 * Date-and-hour constructor. showHour is set before initViews, which uses it for the hour
		 * wheel's visibility.
		 */
		public DateDialog(Context context, int theme, final int minYear, final boolean showHour,
				OnDateTimeSetListener listener) {
			super(context, theme);
			this.context = context;
			if (minYear < 1950) {
				this.minYear = 1950;
			} else {
				this.minYear = minYear;
			}
			this.dateTimeCallback = listener;
			this.showHour = showHour;
			initViews(context, theme);
		}

		/**
		 * Adds a minute wheel. With showMinute true, initViews keeps the current hour instead of
		 * advancing it.
		 */
		public DateDialog(Context context, int theme, final int minYear, final boolean showHour,
				final boolean showMinute, OnDateTimeSecondSetListener listener) {
			super(context, theme);
			this.context = context;
			if (minYear < 1950) {
				this.minYear = 1950;
			} else {
				this.minYear = minYear;
			}
			this.dateTimeSecondCallback = listener;
			this.showHour = showHour;
			this.showMinute = showMinute;
			initViews(context, theme);
		}

		/**
		 * Date-only constructor. endOfDay is read only on confirm, where it makes the timestamp's
		 * time 23:59:59 instead of 00:00:00.
		 */
		public DateDialog(Context context, int theme, boolean endOfDay, final int minYear,
				OnDateSetListener listener) {
			super(context, theme);
			this.context = context;
			if (minYear < 1950) {
				this.minYear = 1950;
			} else {
				this.minYear = minYear;
			}
			this.dateCallback = listener;
			this.endOfDay = endOfDay;
			initViews(context, theme);
		}

		/**
		 * Seeds the selection with the current date and time, so confirming without scrolling
		 * returns it. It then builds each wheel's adapter, attaches the shared listener, and
		 * scrolls each wheel to the seeded value.
		 */
		private void initViews(Context context, int theme) {
			contentView = View.inflate(context, R.layout.wheel_date_picker_dialog, null);
			Calendar c = Calendar.getInstance();
			int yearCurrent = c.get(Calendar.YEAR);
			int monthCurrent = c.get(Calendar.MONTH);
			int dayCurrent = c.get(Calendar.DAY_OF_MONTH);
			int hourCurrent = c.get(Calendar.HOUR_OF_DAY);
			int minuteCurrent = c.get(Calendar.MINUTE);
			year = yearCurrent;
			// Calendar.MONTH is zero-based, so month is stored as 1-12.
			month = monthCurrent + 1;
			day = dayCurrent;
			// Without a minute wheel the default is the next whole hour: at 14:20 hour becomes 15.
			// At 23:xx it stays 23, the wheel's last value.
			if (hourCurrent < 23 && !this.showMinute)
				hour = hourCurrent + 1;
			else
				hour = hourCurrent;
			minute = minuteCurrent;
			yearWheel = (WheelView) contentView.findViewById(R.id.year);
			yearWheel.isYear = true;
			NumericWheelAdapter adapter = null;
			if (pickerMode == 0) {
				// Years run from minYear to a hundred years past the current one, so a wheel index
				// equals the year minus minYear.
				adapter = new NumericWheelAdapter(context, minYear, yearCurrent + 100);
			} else {
				// The hundred years before the current one plus the current year, 101 entries; the
				// wheel starts on the last entry.
				adapter = new NumericWheelAdapter(context, yearCurrent - 100, yearCurrent);
			}
			adapter.setLabel("年");
			yearWheel.setViewAdapter(adapter);
			yearWheel.setCyclic(false);
			yearWheel.addScrollingListener(wheelListener);

			monthWheel = (WheelView) contentView.findViewById(R.id.month);
			monthWheel.isMonth = true;
			NumericWheelAdapter m_adapter = new NumericWheelAdapter(context, 1, 12, "%02d");
			m_adapter.setLabel("月");
			monthWheel.setViewAdapter(m_adapter);
			monthWheel.setCyclic(false);
			monthWheel.addScrollingListener(wheelListener);

			this.dayWheel = (WheelView) contentView.findViewById(R.id.day);
			this.dayWheel.setVisibility(pickerMode == 0 ? View.VISIBLE : View.GONE);
			// The day count depends on the seeded year and month, so updateDayWheel builds this
			// adapter instead of a fixed 1-31 range.
			updateDayWheel(year, month);
			this.dayWheel.setCyclic(false);
			this.dayWheel.addScrollingListener(wheelListener);

			this.hourWheel = (WheelView) contentView.findViewById(R.id.hour);
			this.hourWheel.setVisibility(showHour ? View.VISIBLE : View.GONE);
			// Hours run from 1 to 23, so a wheel index is the hour minus one.
			NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 1, 23, "%02d");
			hourAdapter.setLabel("时");
			hourWheel.setViewAdapter(hourAdapter);
			hourWheel.setCyclic(false);
			hourWheel.addScrollingListener(wheelListener);

			this.minuteWheel = (WheelView) contentView.findViewById(R.id.min);
			minuteWheel.setVisibility(showMinute ? View.VISIBLE : View.GONE);
			NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
			minuteAdapter.setLabel("分");
			minuteWheel.setViewAdapter(minuteAdapter);
			minuteWheel.setCyclic(false);
			minuteWheel.addScrollingListener(wheelListener);
			yearWheel.setVisibleItems(7);
			monthWheel.setVisibleItems(7);
			dayWheel.setVisibleItems(7);
			hourWheel.setVisibleItems(7);
			// In mode 0 the index is the offset from minYear: a current year 30 above minYear
			// gives index 30.
			if (pickerMode == 0)
				yearWheel.setCurrentItem(yearCurrent - minYear);
			else
				yearWheel.setCurrentItem(adapter.getItemsCount() - 1);
			// monthCurrent is already zero-based, which matches the index in the 1-12 adapter.
			monthWheel.setCurrentItem(monthCurrent);
			// The day wheel starts at 1, so the index is the day minus one.
			dayWheel.setCurrentItem(dayCurrent - 1);
			hourWheel.setCurrentItem(hour - 1);
			minuteWheel.setCurrentItem(minute);
			contentView.findViewById(R.id.cancle).setOnClickListener(this);
			contentView.findViewById(R.id.confirm).setOnClickListener(this);

			Window window = this.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
			window.setGravity(Gravity.BOTTOM);
			setContentView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			this.setCanceledOnTouchOutside(true);
		}

		/**
		 * Also called when the year or month changes. It replaces the day adapter with 1 to the
		 * month's length; correcting the wheel position is left to the caller.
		 */
		void updateDayWheel(int year, int month) {
			NumericWheelAdapter adapter = new NumericWheelAdapter(context, 1, getDaysInMonth(year, month), "%02d");
			adapter.setLabel("日");
			dayWheel.setViewAdapter(adapter);
		}

		/**
		 * month is 1-12. The code sets the first of the month, then rolls the day back one, which
		 * wraps within the month to its last day. It then reads the month's actual maximum:
		 * February in a leap year gives 29, April gives 30.
		 */
		final int getDaysInMonth(int year, int month) {
			Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month - 1);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.roll(Calendar.DAY_OF_MONTH, -1);
			int maxDays = calendar.getActualMaximum(Calendar.DATE);
			return maxDays;
		}

		/**
		 * Caps day at the month's length: day 31 in a 30-day month becomes 30, and smaller days
		 * pass unchanged.
		 */
		int clampDay(int year, int month, int day) {
			int maxDays = getDaysInMonth(year, month);
			if (day > maxDays) {
				return maxDays;
			}
			return day;
		}

		/**
		 * On confirm, the first matching mode handles the click: hour mode, then year/month mode,
		 * then the plain date. Each mode builds a GMT+8 calendar from the selected fields with
		 * milliseconds zeroed and passes its epoch time. Exceptions from building the calendar or
		 * from the callback are swallowed.
		 */
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.cancle) {
			} else if (id == R.id.confirm) {
				int _hour = 0;
				int _minute = 0;
				int _second = 0;
				// Time of day used by the year/month and date paths: 23:59:59 with endOfDay,
				// otherwise midnight.
				if (endOfDay) {
					_hour = 23;
					_minute = 59;
					_second = 59;
				}

				// Hour mode fires dateTimeCallback with minute 0. If the minute wheel is shown, it
				// also fires dateTimeSecondCallback with the chosen minute. It returns before the
				// later paths, so dateCallback never fires in this mode.
				if (this.showHour) {
					int hr = this.hour;
					if (dateTimeCallback != null) {
						try {
							Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
							// Calendar months are zero-based, hence month - 1.
							calendar.set(this.year, this.month - 1, this.day, hr, 0, 0);
							calendar.set(Calendar.MILLISECOND, 0);
							dateTimeCallback.onDateTimeSet(this.year, this.month, this.day, hr,
									calendar.getTimeInMillis());
						} catch (Exception e) {
						}
					}
					if (showMinute) {
						if (dateTimeSecondCallback != null) {
							int min = this.minute;
							try {
								Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
								calendar.set(this.year, this.month - 1, this.day, hr, min, 0);
								calendar.set(Calendar.MILLISECOND, 0);
								dateTimeSecondCallback.onDateTimeSecondSet(this.year, this.month, this.day, hr, min,
										calendar.getTimeInMillis());
							} catch (Exception e) {
							}
						}
					}
					dismiss();
					return;
				}
				// The timestamp also uses day. The day wheel is hidden in this mode, so day keeps
				// the value initViews seeded, lowered only when a month or year change makes the
				// month shorter.
				if (pickerMode > 0 && yearMonthCallback != null) {
					try {
						Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
						calendar.set(this.year, this.month - 1, this.day, _hour, _minute, _second);
						calendar.set(Calendar.MILLISECOND, 0);
						yearMonthCallback.onYearMonthSet(this.year, this.month, calendar.getTimeInMillis());
					} catch (Exception e) {
					}
					dismiss();
					return;
				}
				if (dateCallback != null) {
					try {
						Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
						calendar.set(this.year, this.month - 1, this.day, _hour, _minute, _second);
						calendar.set(Calendar.MILLISECOND, 0);
						dateCallback.onDateSet(this.year, this.month, this.day, calendar.getTimeInMillis());
					} catch (Exception e) {
					}

				}
			}
			this.dismiss();
		}
	}

	/**
	 * Uses the date-only constructor, so the listener gets year, month, day and a GMT+8 timestamp
	 * at 00:00:00, or at 23:59:59 with endOfDay.
	 */
	public void showDatePicker(Context context, boolean endOfDay, final int minYear, OnDateSetListener listener) {
		if (context == null)
			return;
		new DateDialog(context, R.style.Translucent_NoTitle, endOfDay, minYear, listener).show();
	}
}
