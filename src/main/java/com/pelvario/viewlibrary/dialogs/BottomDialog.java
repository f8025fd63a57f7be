/*
 * Shows a list of selectable rows pinned to the bottom of the screen, with an optional title above
 * and an optional cancel button below. Rows are collected into the inner ItemAdapter through
 * addItem and insertItem. show() then applies the title and cancel text, refreshes the list, sizes
 * the window with computeHeight and displays it. Tapping a row dismisses the dialog and then calls
 * the item listener. Tapping cancel goes through the TaskDispatcher aspect to dismissOnClick,
 * which dismisses and then calls the button listener. The theme chosen in the constructor colours
 * the panel in initViews and sets the default row text colour in getView.
 */
package com.pelvario.viewlibrary.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * item类似ListView的dialog
 */
public class BottomDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;
    /**
     * Any value other than THEME_DARK takes the light branch in both initViews and getView.
     */
    private int theme = THEME_LIGHT;
    /**
     * Fraction of the screen height the dialog may take before its height is capped; on a
     * 2000-pixel-tall screen the cap is 1400 pixels.
     */
    private float dimAmount = 0.7f;

    private Context context;

    private TextView closeView, titleView;
    private View contentView, bgLineView, headLineView;
    private ListView listView;

    private ItemAdapter adapter;
    private OnItemSelectListener itemSelectListener;
    private OnButtonClickListener buttonClickListener;
    private CharSequence title;
    private CharSequence cancelText;
    /**
     * Pixel heights that computeHeight rewrites on every call, so values from an earlier show
     * never carry over.
     */
    private float titleHeight, itemHeight, listHeight, cancelHeight, cancelRegionHeight;

    /**
     * Marks an item's icon or text colour as unset: an icon of -1 hides the icon view, and a
     * colour of -1 falls back to the theme's content colour.
     */
    public static final int NO_VALUE = -1;

    public BottomDialog(Context context) {
        super(context, R.style.mbasebottomdialog_style);
        this.context = context;
        initViews();
    }

    /**
     * The theme is stored before initViews runs because initViews reads it to choose colours; it
     * has no other setter.
     */
    public BottomDialog(Context context, int theme) {
        super(context, R.style.mbasebottomdialog_style);
        this.context = context;
        this.theme = theme;
        initViews();
    }

    @SuppressLint("ResourceAsColor")
    private void initViews() {
        // The cancel text starts from a resource string, so the cancel button shows unless
        // setCancelText is given null or empty text.
        cancelText = context.getResources().getString(R.string.mbasedialog_cancel_tv);
        // Inflated without a parent; its layout params come later from setContentView in show.
        contentView = LayoutInflater.from(context).inflate(R.layout.mbasebottomdialog_layout, null);
        closeView = (TextView) contentView.findViewById(R.id.close);
        titleView = (TextView) contentView.findViewById(R.id.title);
        bgLineView = contentView.findViewById(R.id.bg_line);
        headLineView = contentView.findViewById(R.id.head_line);
        listView = (ListView) contentView.findViewById(R.id.listView);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // This dialog handles both kinds of tap: rows go to onItemClick and the cancel view goes
        // to onClick.
        closeView.setOnClickListener(this);

        // The two branches differ only in colours; the divider height is the same resource in
        // both.
        if (theme == THEME_DARK) {
            contentView.setBackgroundResource(R.color.mbasedialog_bg_dark);
            bgLineView.setBackgroundColor(Color.parseColor("#33191b1c"));
            headLineView.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_dark));
            titleView.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_dark));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_dark)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        } else {
            contentView.setBackgroundResource(R.color.mbasedialog_bg_light);
            bgLineView.setBackgroundColor(Color.parseColor("#ffeeeeee"));
            headLineView.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_light));
            titleView.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_light));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_light)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        }
    }

    @Override
    public void onClick(View v) {
        // the click is routed through the click aspect, which then runs dismissOnClick
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        // The closure's state holds the dialog, the view and the join point in that order, because
        // ClickClosure.run reads them back by index 0, 1 and 2.
        dispatcher.around(new ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of onClick, built once in the static initializer, so it is set before any
     * click reaches Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPointStatic;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MBaseBottomDialog.java", BottomDialog.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.dialog.MBaseBottomDialog", "android.view.View", "v", "", "void"), 257);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the listener runs, and the listener receives this dialog
        // as its last argument.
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

    /**
     * Package-visible so ClickClosure can call it. It dismisses first and then passes the tapped
     * view and this dialog to the button listener, if one is set.
     */
    static final void dismissOnClick(BottomDialog dialog, View v, JoinPoint joinPoint) {
        dialog.dismiss();
        if (dialog.buttonClickListener != null) dialog.buttonClickListener.onButtonClick(v, dialog);
    }

    public interface OnButtonClickListener {
        void onButtonClick(View v, Dialog dialog);
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * The shorter overloads pass NO_VALUE for any icon or colour that is not given.
     */
    public BottomDialog addItem(CharSequence text) {
        return addItem(text, NO_VALUE);
    }

    public BottomDialog addItem(CharSequence text, @DrawableRes int iconRes) {
        return addItem(text, iconRes, NO_VALUE);
    }

    /**
     * Appends to the adapter's list without notifying the ListView, so the row appears only after
     * refresh or show. Returns this so calls can be chained.
     */
    public BottomDialog addItem(CharSequence text, @DrawableRes int iconRes, int textColor) {
        Item item = new Item(text, iconRes, textColor);
        adapter.getItems().add(item);
        return this;
    }

    public BottomDialog insertItem(int position, CharSequence text) {
        return insertItem(position, text, NO_VALUE);
    }

    public BottomDialog insertItem(int position, CharSequence text, @DrawableRes int iconRes) {
        return insertItem(position, text, iconRes, NO_VALUE);
    }

    /**
     * Position follows ArrayList.add(int, E): it must be from 0 up to the current count, or an
     * IndexOutOfBoundsException is thrown.
     */
    public BottomDialog insertItem(int position, CharSequence text, @DrawableRes int iconRes, int textColor) {
        Item item = new Item(text, iconRes, textColor);
        adapter.getItems().add(position, item);
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; like the add methods, it
     * does not refresh the view.
     */
    public BottomDialog removeItem(int position) {
        adapter.getItems().remove(position);
        return this;
    }

    public CharSequence getItemText(int position) {
        return adapter.getItemText(position);
    }

    public BottomDialog refresh() {
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Only stores the title and does not call super, so the text appears in titleView at the next
     * show and not in the window's own title.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    /**
     * Null or empty text hides both the cancel button and its separator line at the next show.
     */
    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Takes a colour resource id, not a colour value, and applies it at once.
     */
    public void setCancelTextColor(int colorRes) {
        closeView.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setTitleTextColor(int colorRes) {
        titleView.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * Every call reapplies the title and cancel text, refreshes the rows and recomputes the
     * height, so changes made between shows take effect.
     */
    @Override
    public void show() {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(cancelText)) {
            closeView.setVisibility(View.GONE);
            bgLineView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
            closeView.setText(cancelText);
            bgLineView.setVisibility(View.VISIBLE);
        }
        refresh();
        Window window = getWindow();
        // Keeps the panel at the bottom edge, stretched across the full window width.
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        // The width matches the parent; the height is either the pixel cap or WRAP_CONTENT, as
        // returned by computeHeight.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeHeight());
        setContentView(contentView, layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        super.show();
    }

    /**
     * Estimates the content height from resource dimensions and returns the screen cap only when
     * the estimate exceeds it. For example, say the dimensions resolve to 1, 24, 126, 42 and 48
     * pixels on a 2000-pixel screen. Each row is then 132 pixels. Ten rows with a title and cancel
     * text give 10+1320+126+156 = 1612 pixels, which is above 1400, so 1400 is returned. Five rows
     * give 947 pixels, so WRAP_CONTENT is returned.
     */
    private int computeHeight() {
        listHeight = context.getResources().getDimension(R.dimen.dp_0_3) * adapter.getCount();
        cancelHeight = context.getResources().getDimension(R.dimen.mbasedialog_8dp);
        titleHeight = context.getResources().getDimension(R.dimen.mbasedialog_42dp);
        // The row estimate is the sum of two 14 dimensions and one 16 dimension.
        itemHeight = context.getResources().getDimension(R.dimen.mbasedialog_14dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_14dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_16dp);
        // The cancel region is the gap dimension plus one row's height.
        cancelRegionHeight = cancelHeight + itemHeight;
        float shield = getScreenHeight(context) * dimAmount;
        float contentHeight = listHeight + (itemHeight * adapter.getCount());
        if (!TextUtils.isEmpty(title)) contentHeight += titleHeight;
        if (!TextUtils.isEmpty(cancelText)) contentHeight += cancelRegionHeight;
        if (shield < contentHeight) return (int) shield;
        else return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Reads the full pixel height of the default display.
     */
    private int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Inner class, so it reads the dialog's context and theme directly. setItems replaces the list
     * object that addItem, insertItem and removeItem then act on.
     */
    class ItemAdapter extends BaseAdapter {

        private ArrayList<Item> items = new ArrayList<>();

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
            // The id is the position, so the id passed to OnItemSelectListener equals the
            // position.
            return position;
        }

        public CharSequence getItemText(int position) {
            return items.get(position).getText();
        }

        /**
         * Reuses convertView and the holder stored in its tag. Text, icon visibility and colour
         * are set on every call, so a recycled row never keeps an earlier item's state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            class ViewHolder {
                ImageView iconView;
                TextView textView;
                LinearLayout containerView;
            }
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.mbasedialog_item_two_layout, parent, false);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);
                viewHolder.containerView = (LinearLayout) convertView.findViewById(R.id.msgView);
                viewHolder.containerView.setGravity(Gravity.CENTER);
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
            // textColor holds a colour resource id that is resolved through getColor, not a raw
            // colour value.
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
     * marking either id as unset. The setters change fields only; rows redraw after refresh.
     */
    class Item {
        private CharSequence text;
        private int iconRes, textColor;

        public Item(CharSequence text, int iconRes, int textColor) {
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
