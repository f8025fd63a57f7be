/*
 * Builds a scrolling calendar that runs month by month from today through a configured number of
 * months, and lets the user pick a start day and an end day. buildItems produces one flat list of
 * month headers, leading and trailing blank cells, and day cells. CalendarAdapter binds that list
 * into a seven-column grid where each header spans a full row. Clicks reach selectItem through the
 * adapter's listener, which moves items between start, end, in-range and highlighted states and
 * then refreshes the adapter. Once a range is complete, the listener receives both dates as
 * yyyy-MM-dd strings, and a popup above the end cell shows how many days in the range are not
 * highlighted. Highlighted dates live in a static list that every instance shares, set through
 * setSelectedRange.
 */
package com.pelvario.ttb.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvario.ttb.R;
import com.pelvario.utillibrary.utils.AppConfigManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CalendarList extends FrameLayout {
    /**
     * This single yyyy-MM-dd formatter is used for listener output and for matching items against
     * highlight and preset dates, so every date string passed in must use this pattern.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    RecyclerView recyclerView;
    /**
     * Its items list is the one that click positions, span sizes and range marking index into.
     */
    CalendarAdapter adapter;
    /**
     * Static, so all CalendarList instances share one list. getSelectDate and
     * CalendarAdapter.isHighlighted treat a null list as empty.
     */
    private static ArrayList<String> highlightDates;    //高亮的日期

    /**
     * Holds the same CalendarItem objects as adapter.items, in the same order, because init fills
     * both from one buildItems result. getSelectDate and scrollToSelected index this list while
     * markInRange indexes the adapter's, so the two must stay aligned.
     */
    private LinkedList<CalendarItem> items = new LinkedList<>();

    /**
     * 起始日期
     */
    private CalendarItem startItem;
    /**
     * 结束日期
     */
    private CalendarItem endItem;

    /**
     * Called once per completed range, with start and end both formatted as yyyy-MM-dd.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String start, String end);
    }

    public CalendarList(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalendarList(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarList(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout first so findViewById can find the RecyclerView. It then wires a
     * seven-column grid whose span lookup reads adapter.items, builds the calendar items once, and
     * hooks clicks to selectItem.
     */
    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        adapter = new CalendarAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new CalendarSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        items.clear();
        items.addAll(buildItems("", ""));
        // The adapter receives the same item objects, so a state set through either list shows up
        // in both.
        adapter.items.addAll(items);

        CalendarItemDecoration decoration = new CalendarItemDecoration();
        recyclerView.addItemDecoration(decoration);

        adapter.setItemClickListener(new CalendarItemClickListener(this));
    }

    OnDateSelectedListener dateSelectedListener;

    public void setOnDateSelected(OnDateSelectedListener selected) {
        dateSelectedListener = selected;
    }

    /**
     * Runs a three-step selection cycle: the first tap sets the start, a later date sets the end,
     * and any tap after that clears the range and starts over at the tapped day. For example, with
     * nothing selected, tapping the 10th makes it the start; tapping the 8th moves the start to
     * the 8th; tapping the 12th sets the end and marks the 9th to the 11th in range; tapping the
     * 15th clears all of that and makes the 15th the new start.
     */
    void selectItem(CalendarItem item) {
        // Month headers and blank cells carry no day text, so they cannot be selected.
        if (item.getType() == CalendarItem.TYPE_MONTH || TextUtils.isEmpty(item.getDayText())) {
            return;
        }

        if (startItem == null) {
            startItem = item;
            item.setState(CalendarItem.STATE_START);
        } else if (endItem == null) {
            // Tapping the start again while no end is set changes nothing, though the adapter is
            // still refreshed below.
            if (startItem != item) {
                // A date equal to the start's falls through to the end branch; only a strictly
                // earlier date moves the start.
                if (item.getDate().getTime() < startItem.getDate().getTime()) {
                    //结束日期比开始日期早，反选
                    startItem.setState(CalendarItem.STATE_NONE);
                    startItem = item;
                    startItem.setState(CalendarItem.STATE_START);
                } else {
                    endItem = item;
                    endItem.setState(CalendarItem.STATE_END);
                    markInRange();

                    if (dateSelectedListener != null) {
                        dateSelectedListener.onDateSelected(dateFormat.format(startItem.getDate()), dateFormat.format(endItem.getDate()));
                    }

                    // The popup is anchored to the end cell's view, found by its position in
                    // items. getSelectDate, called from showTipPopup, also reapplies the
                    // highlighted state inside the range before the refresh below.
                    showTipPopup(recyclerView.findViewHolderForAdapterPosition(items.indexOf(endItem)).itemView, new TipClickListener(this));
                }
            }
        } else {
            if (startItem == null || endItem == null) {
                return;
            }
            // The range must be unmarked before startItem and endItem are replaced, because
            // unmarkRange locates the range through them.
            unmarkRange();
            startItem.setState(CalendarItem.STATE_NONE);
            endItem.setState(CalendarItem.STATE_NONE);
            startItem = item;
            startItem.setState(CalendarItem.STATE_START);
            endItem = null;
            // unmarkRange set every cell between the old endpoints to none, highlighted days
            // included, so highlights are reapplied from the static list.
            markHighlighted();
        }
        // A full refresh rebinds every cell, since one selection change can alter any number of
        // cells between the endpoints.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets every cell strictly between the start and end positions in adapter.items to in range,
     * leaving both endpoints untouched, and does nothing unless both are set. Highlighted days
     * inside the range are overwritten as well; onBindViewHolder then greys their text through
     * isHighlighted.
     */
    private void markInRange() {
        if (endItem == null || startItem == null) return;

        int startIndex = adapter.items.indexOf(startItem);
        int endIndex = adapter.items.indexOf(endItem);

        for (int i = startIndex + 1; i < endIndex; i++) {
            CalendarItem item = adapter.items.get(i);
            // Blank cells are skipped because they have no date, and onBindViewHolder formats the
            // date of every in-range cell.
            if (TextUtils.isEmpty(item.getDayText())) {
                continue;
            }
            item.setState(CalendarItem.STATE_IN_RANGE);
        }
    }

    /**
     * Resets every cell strictly between the endpoints to none, blank cells and highlighted days
     * included; callers reapply highlights afterwards.
     */
    private void unmarkRange() {
        if (endItem == null || startItem == null) return;

        int startIndex = adapter.items.indexOf(startItem);
        int endIndex = adapter.items.indexOf(endItem);

        for (int i = startIndex + 1; i < endIndex; i++) {
            CalendarItem item = adapter.items.get(i);

            item.setState(CalendarItem.STATE_NONE);
        }
    }

    /**
     * Produces the flat grid list. Each month gets a header item, then blank cells so its first
     * shown day lands in its weekday column of a Sunday-first week, then the day cells, then blank
     * cells to fill the last row. Each month's block after its header is therefore a whole number
     * of seven-cell rows. Day labels are afterwards replaced by a today or tomorrow marker, and by
     * lunar text where the helper returns any.
     */
    private List<CalendarItem> buildItems(String startDate, String endDate) {
        LinkedList<CalendarItem> items = new LinkedList<>();
        try {
            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy年MM月");

            Date today = new Date();
            calendar.setTime(today);
            // The end date is today plus the configured month count minus one. With the default of
            // 6 it lies five months ahead, so the loop below yields six months including the
            // current one. A count of 0 or less puts the end before the current month's 1st and
            // yields no months.
            calendar.add(Calendar.MONTH, AppConfigManager.getInstance().getInt("sharedpreferences_goodsdetail_months",6) - 1);//从今天开始，往后加配置的月数

            // Formatting and reparsing with a date-only pattern drops the time of day, so the end
            // date and today both sit at midnight and compare as whole days.
            Date dd1 = sdf.parse(sdf.format(new Date(calendar.getTimeInMillis())));
            Date today1 = sdf.parse(sdf.format(today));
            calendar.setTime(today1);
            // The month walk starts at the 1st of the current month, so the first header carries
            // the 1st's date even though its first shown day is today.
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            Calendar dayCalendar = Calendar.getInstance();
            boolean first = true;
            while (calendar.getTimeInMillis() <= dd1.getTime()) {
                CalendarItem item = new CalendarItem();
                item.setDate(calendar.getTime());
                item.setMonthText(monthSdf.format(item.getDate()));
                item.setType(CalendarItem.TYPE_MONTH);
                items.add(item);
                dayCalendar.setTime(calendar.getTime());
                dayCalendar.set(Calendar.DAY_OF_MONTH, 1);
                Date monthEnd = calendar.getTime();
                // The day before the 1st of the next month is this month's last day, which for
                // February in a leap year is the 29th.
                dayCalendar.add(Calendar.MONTH, 1);
                dayCalendar.add(Calendar.DAY_OF_MONTH, -1);
                monthEnd = dayCalendar.getTime();
                dayCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // The first month starts at today, so days before today are never built; later
                // months start at their 1st.
                if (first) {// 第一个月份为当前月份
                    dayCalendar.setTime(today1);
                } else {
                    dayCalendar.setTime(calendar.getTime());
                    dayCalendar.set(Calendar.DAY_OF_MONTH, 1);
                }
                while (dayCalendar.getTimeInMillis() <= monthEnd.getTime()) {
                    // Leading blanks are added before the 1st, or before today in the first month,
                    // and their count is the weekday's offset from Sunday. A month starting on a
                    // Wednesday gets 3 blanks, so its first day sits in the fourth column; Sunday
                    // falls to the default case and gets none.
                    if (dayCalendar.get(Calendar.DAY_OF_MONTH) == 1 || first) {
                        switch (dayCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addPlaceholders(items, 1, item.getMonthText());
                                break;
                            case Calendar.TUESDAY:
                                addPlaceholders(items, 2, item.getMonthText());
                                break;
                            case Calendar.WEDNESDAY:
                                addPlaceholders(items, 3, item.getMonthText());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholders(items, 4, item.getMonthText());
                                break;
                            case Calendar.FRIDAY:
                                addPlaceholders(items, 5, item.getMonthText());
                                break;
                            case Calendar.SATURDAY:
                                addPlaceholders(items, 6, item.getMonthText());
                                break;
                            default:
                                break;
                        }
                        first = false;
                    }

                    CalendarItem day = new CalendarItem();
                    day.setDate(dayCalendar.getTime());
                    day.setDayText(dayCalendar.get(Calendar.DAY_OF_MONTH) + "");
                    day.setMonthText(item.getMonthText());
                    items.add(day);
                    // After the last day, blanks fill the row out to Saturday: a month ending on a
                    // Monday gets 5, one ending on a Sunday gets 6, and one ending on a Saturday
                    // gets none. This equality can hold because both times are at midnight.
                    if (dayCalendar.getTimeInMillis() == monthEnd.getTime()) {
                        switch (dayCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addPlaceholders(items, 5, item.getMonthText());
                                break;
                            case Calendar.TUESDAY:
                                addPlaceholders(items, 4, item.getMonthText());
                                break;
                            case Calendar.WEDNESDAY:
                                addPlaceholders(items, 3, item.getMonthText());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholders(items, 2, item.getMonthText());
                                break;
                            case Calendar.FRIDAY:
                                addPlaceholders(items, 1, item.getMonthText());
                                break;
                            case Calendar.SUNDAY:
                                addPlaceholders(items, 6, item.getMonthText());
                                break;
                            default:
                                break;
                        }
                    }
                    dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                // calendar stays on the 1st of each month, so adding a month moves it to the next
                // month's 1st for the loop test against the end date.
                calendar.add(Calendar.MONTH, 1);
            }
        } catch (Exception ex) {

        }

        // Labels are applied to day cells only, in the order today, tomorrow, then lunar text, so
        // a non-empty lunar text takes precedence over the other two.
        for (CalendarItem item : items) {
            if (TextUtils.isEmpty(item.getDayText())) {
                continue;
            }
            Calendar day1 = Calendar.getInstance();
            day1.setTime(item.getDate());
            Calendar today = Calendar.getInstance();
            if (CalendarDateUtils.compareDays(day1.getTime(), today.getTime()) == 0) {
                item.setDayText("今");
            }

            // today is advanced in place, so this second comparison checks for tomorrow.
            today.add(Calendar.DAY_OF_MONTH, 1);
            if (CalendarDateUtils.compareDays(day1.getTime(), today.getTime()) == 0) {
                item.setDayText("明");
            }

            LunarDateHelper helper = new LunarDateHelper();
            String lunar = helper.toLunarText(day1.get(Calendar.YEAR), day1.get(Calendar.MONTH) + 1, day1.get(Calendar.DAY_OF_MONTH), false);
            if (!TextUtils.isEmpty(lunar)) {
                item.setDayText(lunar);
            }
        }

        return items;
    }

    /**
     * Blank cells get only the month text, with no date and no day text; selection, range marking
     * and counting recognise them by that absence.
     */
    private void addPlaceholders(List<CalendarItem> items, int size, String month) {
        for (int i = 0; i < size; i++) {
            CalendarItem placeholder = new CalendarItem();
            placeholder.setMonthText(month);
            items.add(placeholder);
        }
    }

    /**
     * Maps Calendar day-of-week numbers given as strings, 1 for Sunday through 7 for Saturday, to
     * Chinese weekday characters; any other input is returned unchanged.
     */
    private String toChineseWeekday(String weekday) {
        if ("1".equals(weekday)) {
            weekday = "天";
        } else if ("2".equals(weekday)) {
            weekday = "一";
        } else if ("3".equals(weekday)) {
            weekday = "二";
        } else if ("4".equals(weekday)) {
            weekday = "三";
        } else if ("5".equals(weekday)) {
            weekday = "四";
        } else if ("6".equals(weekday)) {
            weekday = "五";
        } else if ("7".equals(weekday)) {
            weekday = "六";
        }
        return weekday;
    }


    /**
     * Restores a preset range and replaces the static highlight list. Each item's yyyy-MM-dd date
     * is matched against in and out to set startItem and endItem, and every date in array is
     * marked highlighted. For example, with in on the 10th, out on the 12th and an empty array,
     * the walk stops at the 12th and markInRange then marks the 11th.
     */
    public void setSelectedRange(String in, String out, ArrayList<String> array) {
        highlightDates = array;
        for (CalendarItem item : adapter.items) {
            if (item.getDate() == null) {
                continue;
            }
            if (dateFormat.format(item.getDate()).equals(in)) {
                item.setState(CalendarItem.STATE_START);
                startItem = item;
            }
            if (dateFormat.format(item.getDate()).equals(out)) {
                item.setState(CalendarItem.STATE_END);
                endItem = item;
                // With no highlight dates, nothing after the end date needs marking, so the walk
                // stops there.
                if (array == null || array.size() == 0) {
                    break;
                }
            }
            // This check runs after the start and end checks, so a date that is also in array ends
            // up highlighted even if it was just made an endpoint.
            if (array != null && array.size() > 0) {
                for (String date : array) {
                    if (dateFormat.format(item.getDate()).equals(date)) {
                        item.setState(CalendarItem.STATE_HIGHLIGHTED);
                    }
                }
            }
        }

        // Range marking and the refresh come after the walk because both endpoints must be known
        // first.
        markInRange();
        adapter.notifyDataSetChanged();
        scrollToSelected();
    }

    /**
     * Re-marks every item whose date matches the static highlight list; blank cells are skipped
     * since they have no date.
     */
    private void markHighlighted() {
        if (highlightDates == null || highlightDates.size() <= 0) {
            return;
        }
        for (CalendarItem item : adapter.items) {
            if (item.getDate() == null) {
                continue;
            }
            for (String date : highlightDates) {
                if (dateFormat.format(item.getDate()).equals(date)) {
                    item.setState(CalendarItem.STATE_HIGHLIGHTED);
                }
            }
        }
    }

    /**
     * 获取选中区间内可选的天数
     */
    private int getSelectDate() {
        // Counts the selectable days from start to end inclusive, using positions in items.
        // Headers and blank cells are skipped by their missing day text or date, and highlighted
        // dates are not counted. As a side effect, every highlighted date in that span, endpoints
        // included, is set back to highlighted. For example, a range from the 10th to the 14th
        // with the 12th highlighted counts 4.
        int startIndex = items.indexOf(startItem);
        int endIndex = items.indexOf(endItem);
        int selectDate = 0;
        for (int index = startIndex; index <= endIndex; index++) {
            CalendarItem item = items.get(index);
            if (item.getDate() == null || "".equals(item.getDayText())
                    || item.getDayText() == null) {
                continue;
            }

            boolean canRcv = false;
            // A null highlight list counts as empty, so every day in the range is counted.
            for (String date : highlightDates != null ? highlightDates : new ArrayList<String>()) {
                if (dateFormat.format(item.getDate()).equals(date)) {
                    item.setState(CalendarItem.STATE_HIGHLIGHTED);
                    canRcv = true;
                }
            }
            if (!canRcv) {
                selectDate += 1;
            }
        }
        return selectDate;
    }

    /**
     * Binds a flat CalendarItem list into month-header and day views. The view type comes from
     * each item's type, and a click listener is attached once per created holder.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<CalendarItem> items = new ArrayList<>();

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        OnItemClickListener itemClickListener;

        public OnItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder gets its own click listener, which reads the holder's layout position at
            // click time, so recycled holders need no listener rebinding.
            if (viewType == CalendarItem.TYPE_DAY) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_day, parent, false);
                DayViewHolder holder = new DayViewHolder(view);

                holder.itemView.setOnClickListener(new DayClickListener(this, holder));

                return holder;
            } else if (viewType == CalendarItem.TYPE_MONTH) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_month, parent, false);
                MonthViewHolder holder = new MonthViewHolder(view);

                holder.itemView.setOnClickListener(new MonthClickListener(this, holder));

                return holder;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders are recycled, so every branch below sets the background, text color and
            // label visibility again.
            if (holder instanceof MonthViewHolder) {
                MonthViewHolder monthHolder = (MonthViewHolder) holder;
                monthHolder.monthText.setText(items.get(position).getMonthText());
            } else {
                DayViewHolder dayHolder = (DayViewHolder) holder;

                dayHolder.dayText.setText(items.get(position).getDayText());
                // The label is hidden by default and shown only for start and end cells.
                dayHolder.checkInText.setVisibility(View.GONE);
                CalendarItem item = items.get(position);
                if (item.getState() == CalendarItem.STATE_START
                        || item.getState() == CalendarItem.STATE_END)//开始或结束
                {
                    dayHolder.itemView.setBackgroundColor(Color.parseColor("#FAB74D"));
                    dayHolder.dayText.setTextColor(Color.WHITE);
                    dayHolder.checkInText.setVisibility(View.VISIBLE);
                    if (item.getState() == CalendarItem.STATE_END) {
                        dayHolder.checkInText.setText("结束");
                    } else {
                        dayHolder.checkInText.setText("开始");
                    }
                } else if (item.getState() == CalendarItem.STATE_IN_RANGE)//区间
                {
                    // This is the endpoint color with an alpha prefix, so in-range cells show a
                    // lighter tint; highlighted days inside the range keep grey text.
                    dayHolder.itemView.setBackgroundColor(Color.parseColor("#70FAB74D"));
                    if (isHighlighted(dateFormat.format(item.getDate()))) {
                        dayHolder.dayText.setTextColor(Color.parseColor("#C9CCDB"));
                    } else {
                        dayHolder.dayText.setTextColor(Color.parseColor("#3E4153"));
                    }
                } else if (item.getState() == CalendarItem.STATE_HIGHLIGHTED)//不可选
                {
                    dayHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayHolder.dayText.setTextColor(Color.parseColor("#C9CCDB"));
                } else                                                    //默认
                {
                    dayHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayHolder.dayText.setTextColor(Color.BLACK);
                }
            }
        }

        /**
         * Exact string match against yyyy-MM-dd entries; a null highlightDates matches nothing.
         */
        public boolean isHighlighted(String date) {
            if (highlightDates == null) {
                return false;
            }
            for (String str : highlightDates) {
                if (str.equals(date)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The item's type doubles as the view type that onCreateViewHolder switches on.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {

            public TextView monthText;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.tv_month);
            }
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText;
            public TextView checkInText;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.tv_day);
                checkInText = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }
    }

    /**
     * 定位到起始日期所在位置
     */
    public void scrollToSelected() {
        // Scrolls to the start's position in items; nothing happens when no start is set or the
        // start is not in the list.
        if (startItem != null) {
            int position = items.indexOf(startItem);
            if (position >= 0) {
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }

    /**
     * 提示视图
     */
    public PopupWindow showTipPopup(View anchor,View.OnClickListener clickListener) {
        // Builds and shows the day-count popup above anchor and returns it; a click on its content
        // dismisses the popup and then calls clickListener.
        View view = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.popuw_content_top_arrow_layout, null);
        // Measuring before the window exists gives the width and height the PopupWindow is created
        // with, and the height used for the vertical offset.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        TextView tvText = view.findViewById(R.id.tip_text);
        int selectDate = getSelectDate();
        tvText.setText("共"+selectDate+"天");
        final PopupWindow popupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight(), false);
        view.setOnClickListener(new PopupClickListener(this,popupWindow,clickListener));
        // A background drawable is set so outside touches can dismiss the window. The window is
        // not focusable, so it does not take focus from the calendar.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new PopupTouchListener(this));

        // showAsDropDown places the window below the anchor, so shifting it up by both heights
        // puts its bottom edge at the anchor's top. An 80-pixel cell with a 60-pixel popup gives
        // an offset of -140.
        int offsetY = -(anchor.getMeasuredHeight() + view.getMeasuredHeight());
        int offsetX = 0;
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        return popupWindow;
    }
}
