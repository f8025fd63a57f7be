/*
 * Shows a list of selectable rows in the middle of the screen, with an optional title. Items go
 * into the inner ItemAdapter through addItem and insertItem. These methods, together with
 * setTitle, also record the longest text length seen. show() applies the title, refreshes the list
 * and sizes the window with computeWidth and computeHeight before displaying it. Tapping a row
 * dismisses the dialog and then calls the item listener. The constructor's theme sets the panel
 * background and divider colours in initViews and the default row text colour in getView.
 */
package com.pelvario.viewlibrary.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvario.viewlibrary.R;

import java.util.ArrayList;

/**
 * 正中间的dialog弹框
 */
public class CenterDialog extends Dialog implements AdapterView.OnItemClickListener{

    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;
    public static final int NO_VALUE = -1;

    private Context context;
    private int theme = THEME_LIGHT;
    /**
     * Longest character count among the title and added item texts. It starts at 0 and only grows:
     * removeItem and later shorter titles never lower it.
     */
    private int maxTextLength = 0;
    /**
     * Multiplies the screen height in computeHeight to give the height cap.
     */
    private float widthRatio = 0.7f;
    /**
     * Multiplies the screen width in computeWidth to give the lower bound of the width.
     */
    private float heightRatio = 0.8f;

    private TextView titleView;
    private View contentView;
    private View headLineView;
    private ListView listView;
    /**
     * Pixel heights that computeHeight rewrites on every call.
     */
    private float titleHeight;
    private float itemHeight;
    private float listHeight;

    private ItemAdapter adapter;
    private CharSequence title;

    private OnItemSelectListener itemSelectListener;

    public CenterDialog(Context context) {
        super(context, R.style.mbasewaitdialog_style);
        this.context = context;
        initViews();
    }

    /**
     * The theme is stored before initViews because initViews reads it to pick the background and
     * colours.
     */
    public CenterDialog(Context context, int theme) {
        super(context, R.style.mbasewaitdialog_style);
        this.context = context;
        this.theme = theme;
        initViews();
    }

    @SuppressLint("ResourceAsColor")
    private void initViews() {
        // Inflated without a parent; show supplies its layout params through setContentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.mbasecenterdialog_layout, null);
        titleView = (TextView) contentView.findViewById(R.id.title);
        headLineView = contentView.findViewById(R.id.head_line);
        listView = (ListView) contentView.findViewById(R.id.listView);
        adapter = new ItemAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The branches differ only in the background drawable and colours; the divider height is
        // the same in both.
        if (theme == THEME_DARK) {
            contentView.setBackgroundResource(R.drawable.mbasecenterdialog_bg_dark_shape);
            headLineView.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_dark));
            titleView.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_dark));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_dark)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        } else {
            contentView.setBackgroundResource(R.drawable.mbasecenterdialog_bg_light_shape);
            headLineView.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_light));
            titleView.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_light));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_light)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        }
    }

    /**
     * Dismisses first, then passes this dialog to the listener as the last argument.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (itemSelectListener != null) itemSelectListener.onItemSelect(parent, view, position, id, this);
    }

    public interface OnItemSelectListener {
        void onItemSelect(AdapterView<?> parent, View view, int position, long id, Dialog dialog);
    }

    public OnItemSelectListener getItemSelectListener() {
        return itemSelectListener;
    }

    public void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public CenterDialog addItem(CharSequence text) {
        return addItem(text, NO_VALUE);
    }

    public CenterDialog addItem(CharSequence text, @DrawableRes int iconRes) {
        return addItem(text, iconRes, NO_VALUE);
    }

    /**
     * Reads text.length() before adding, so null text throws NullPointerException and nothing is
     * added. The row appears only after refresh or show.
     */
    public CenterDialog addItem(CharSequence text, @DrawableRes int iconRes, int textColor) {
        if (text.length() > maxTextLength) maxTextLength = text.length();
        Item item = new Item(text, iconRes, textColor);
        adapter.getItems().add(item);
        return this;
    }

    public CenterDialog insertItem(int position, CharSequence text) {
        return insertItem(position, text, NO_VALUE);
    }

    public CenterDialog insertItem(int position, CharSequence text, @DrawableRes int iconRes) {
        return insertItem(position, text, iconRes, NO_VALUE);
    }

    /**
     * Updates maxTextLength just as addItem does. The position must be from 0 up to the current
     * count, or ArrayList throws IndexOutOfBoundsException.
     */
    public CenterDialog insertItem(int position, CharSequence text, @DrawableRes int iconRes, int textColor) {
        if (text.length() > maxTextLength) maxTextLength = text.length();
        Item item = new Item(text, iconRes, textColor);
        adapter.getItems().add(position, item);
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; the view is not refreshed.
     */
    public CenterDialog removeItem(int position) {
        adapter.getItems().remove(position);
        return this;
    }

    public CharSequence getItemText(int position) {
        return adapter.getItemText(position);
    }

    public CenterDialog refresh() {
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Does not call super; the title shows in titleView at the next show. A null title throws
     * NullPointerException on length().
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (title.length() > maxTextLength) maxTextLength = title.length();
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Takes a colour resource id and applies it at once.
     */
    public void setTitleTextColor(int colorRes) {
        titleView.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * Each call reapplies the title, refreshes the rows and recomputes both sizes, so changes made
     * since the last show take effect.
     */
    @Override
    public void show() {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        refresh();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(computeWidth(), computeHeight());
        setContentView(contentView, layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        super.show();
    }

    /**
     * Estimates the width as maxTextLength times the 16 dimension, plus three 16s and one 20. The
     * result is kept between 0.8 of the screen width and the full screen width. For example, with
     * 48 and 60 pixels on a 1080-pixel screen, the fixed part is 204 pixels. Ten characters give
     * 684, which is raised to 864. Eighteen characters give 1068, which is kept. Twenty-five
     * characters give 1404, which is cut to 1080.
     */
    private int computeWidth() {
        float shield = getScreenWidth(context) * heightRatio;
        float min = getScreenWidth(context);
        return (int) clamp(maxTextLength * context.getResources().getDimension(R.dimen.mbasedialog_16dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_16dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_16dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_20dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_16dp),
                shield, min);
    }

    /**
     * Returns the height cap only when the estimated content is taller. For example, with
     * dimensions of 1, 126, 42 and 60 pixels, each row is 144 pixels. On a 2000-pixel screen the
     * cap is 1400. Ten rows with a title give 10+1440+126 = 1576, so 1400 is returned. Six rows
     * give 996, so WRAP_CONTENT is returned.
     */
    private int computeHeight() {
        listHeight = context.getResources().getDimension(R.dimen.dp_0_3) * adapter.getCount();
        titleHeight = context.getResources().getDimension(R.dimen.mbasedialog_42dp);
        itemHeight = context.getResources().getDimension(R.dimen.mbasedialog_14dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_14dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_20dp);
        float shield = getScreenHeight(context) * widthRatio;
        float contentHeight = listHeight + (itemHeight * adapter.getCount());
        if (!TextUtils.isEmpty(title)) contentHeight += titleHeight;
        if (shield < contentHeight) return (int) shield;
        else return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Reads the full pixel width of the default display.
     */
    private int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * The lower bound is checked first, so when min exceeds max the result is min.
     */
    private float clamp(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * Inner class, so getView reads the dialog's context and theme fields directly.
     */
    class ItemAdapter extends BaseAdapter {

        private ArrayList<Item> items = new ArrayList<>();

        ItemAdapter(Context context) {
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public CharSequence getItemText(int position) {
            return items.get(position).getText();
        }

        /**
         * Reuses convertView and its tagged holder. Text, icon visibility and colour are reset on
         * every call, so a recycled row does not keep an earlier item's state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            class ViewHolder {
                ImageView iconView;
                TextView textView;
            }
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.mbasedialog_item_two_layout, parent, false);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Item item = items.get(position);
            viewHolder.textView.setText(item.getText());
            // Both branches set the visibility, because a recycled row may still carry the
            // opposite state.
            if (item.getIconRes() == NO_VALUE) {
                viewHolder.iconView.setVisibility(View.GONE);
            } else {
                viewHolder.iconView.setImageResource(item.getIconRes());
                viewHolder.iconView.setVisibility(View.VISIBLE);
            }
            // textColor is a colour resource id resolved through getColor; NO_VALUE falls back to
            // the theme's content colour.
            if (item.textColor == NO_VALUE) {
                if (theme == THEME_DARK)
                    viewHolder.textView
                            .setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));
                else
                    viewHolder.textView
                            .setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_light));
            } else viewHolder.textView.setTextColor(context.getResources().getColor(item.textColor));
            return convertView;
        }

    }

    /**
     * Holds a row's text, its icon drawable id and its text colour resource id, with NO_VALUE
     * marking either id as unset.
     */
    class Item {
        private CharSequence text;
        private int iconRes, textColor;

        Item(CharSequence text, int iconRes, int textColor) {
            this.text = text;
            this.iconRes = iconRes;
            this.textColor = textColor;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }
}
