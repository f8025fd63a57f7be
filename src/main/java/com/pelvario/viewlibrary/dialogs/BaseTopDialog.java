/*
 * Shows a full-width dialog pinned to the top of the window, with an optional title, a close
 * button and a list of text rows that can carry icons and colors. Rows live in the inner
 * ItemAdapter's list, and add, insert and remove edit that list directly. Changes reach the screen
 * only after refresh() or show(). show() applies the stored title, recomputes the content height
 * from the current row count and screen height, sets the content view and displays the dialog.
 * Tapping a row dismisses the dialog and reports to OnItemSelectedListener, while tapping close
 * goes through an AspectJ join point and TaskDispatcher before handleClick dismisses it and
 * reports to OnButtonClickListener.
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

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class BaseTopDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final int THEME_LIGHT = 1;
    /**
     * Only THEME_DARK selects the dark colors; any other theme value, including THEME_LIGHT, falls
     * through to the light branch in initViews and getView.
     */
    public static final int THEME_DARK = 0;
    /**
     * Same value as the -1 that the shorter addItem and insertItem overloads pass to mean no icon
     * or no text color.
     */
    public static final int NONE = -1;

    private Context context;
    private View contentView;
    private ImageView closeButton;
    private TextView titleView;
    private View headLine;
    private ListView listView;
    private ItemAdapter adapter;
    private CharSequence title;

    private OnButtonClickListener onButtonClickListener;
    private OnItemSelectedListener onItemClickListener;

    /**
     * Read by initViews and getView, so it must be assigned before initViews runs, which the
     * two-argument constructor does.
     */
    private int theme = THEME_LIGHT;
    /**
     * Caps the dialog height at this fraction of the screen height; on a 2000 px tall screen the
     * cap is 1400 px.
     */
    private float maxHeightRatio = (float) 0.7;

    /**
     * Pixel sizes filled in by computeListHeight on each show and read only inside that method.
     */
    private float dividersHeight, titleHeight, itemHeight;

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id, Dialog dialog);
    }

    public OnItemSelectedListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * The listener is called after onItemClick has already dismissed the dialog.
     */
    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(View v, Dialog dialog);
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return this.onButtonClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public BaseTopDialog addItem(CharSequence text) {
        return addItem(text, -1, -1);
    }

    public BaseTopDialog addItem(CharSequence text, @DrawableRes int iconRes) {
        return addItem(text, iconRes, -1);
    }

    /**
     * iconRes is a drawable resource id and textColor a color resource id, resolved with getColor
     * in getView, with -1 meaning none; the new row appears only after refresh() or show().
     */
    public BaseTopDialog addItem(CharSequence text, @DrawableRes int iconRes, int textColor) {
        Item item = new Item(text, iconRes, textColor);
        adapter.getItems().add(item);
        return this;
    }

    public BaseTopDialog insertItem(int index, CharSequence text) {
        return insertItem(index, text, -1, -1);
    }

    public BaseTopDialog insertItem(int index, CharSequence text, @DrawableRes int iconRes) {
        return insertItem(index, text, iconRes, -1);
    }

    /**
     * index must lie between 0 and the current item count inclusive, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public BaseTopDialog insertItem(int index, CharSequence text, @DrawableRes int iconRes, int textColor) {
        Item item = new Item(text, iconRes, textColor);
        adapter.getItems().add(index, item);
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the current rows; call refresh() to
     * update a list that is already visible.
     */
    public BaseTopDialog removeItem(int index) {
        adapter.getItems().remove(index);
        return this;
    }

    public CharSequence getItemText(int index) {
        return adapter.getItemText(index);
    }

    /**
     * Needed after changing items while shown, because the add, insert and remove methods edit the
     * list without notifying the adapter.
     */
    public BaseTopDialog refresh() {
        adapter.notifyDataSetChanged();
        return this;
    }

    public BaseTopDialog(Context context) {
        super(context, R.style.mbasetopdialog_style);
        this.context = context;
        initViews();
    }

    public BaseTopDialog(Context context, int theme) {
        super(context, R.style.mbasetopdialog_style);
        this.context = context;
        // Theme is stored before initViews because initViews picks the color set from it; setting
        // it later would not restyle the views already inflated.
        this.theme = theme;
        initViews();
    }


    @SuppressLint("ResourceAsColor")
    private void initViews() {
        // Inflated once without a parent; show() attaches it with fresh layout params each time.
        contentView = LayoutInflater.from(context).inflate(R.layout.mbasetopdialog_layout, null);
        closeButton = (ImageView) contentView.findViewById(R.id.close);
        titleView = (TextView) contentView.findViewById(R.id.title);
        headLine = contentView.findViewById(R.id.head_line);
        listView = (ListView) contentView.findViewById(R.id.listView);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        closeButton.setOnClickListener(this);

        // Colors are resolved from resource ids, and the divider size set here is the same per-row
        // size that computeListHeight adds for each divider.
        if (theme == THEME_DARK) {
            //背景颜色
            contentView.setBackgroundResource(R.color.mbasedialog_bg_dark);
            //横线
            headLine.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_dark));
            //字体颜色
            titleView.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_dark));
            //列表线
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_dark)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));

        } else {//THEME_LIGHT

            //背景颜色
            contentView.setBackgroundResource(R.color.mbasedialog_bg_light);
            //横线
            headLine.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_light));
            titleView.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_light));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_light)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Dismisses before notifying, so the listener receives an already dismissed dialog;
        // position is the row index and id equals position (see getItemId).
        this.dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemSelected(parent, view, position, id, this);
        }
    }

    /**
     * Overrides Dialog.setTitle to only store the text; the title view is updated in show(), so a
     * call made while showing is not visible until the next show().
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    /**
     * color is a color resource id, not a color value; it is resolved at once and applied to the
     * title view immediately.
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(this.context.getResources().getColor(color));
    }

    @Override
    public void show() {
        // A null or empty title hides the whole title view instead of leaving a blank line.
        if (TextUtils.isEmpty(this.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // Pushes all pending item changes into the list before the height is computed.
        this.refresh();

        Window window = getWindow();
        // FILL_HORIZONTAL with TOP stretches the window across the screen width and anchors it to
        // the top edge.
        window.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        // The computed height applies to the whole content view (title, line and list) and is
        // either a fixed pixel cap or WRAP_CONTENT.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.computeListHeight());

        // Setting the content on every show lets the height follow the current item count.
        this.setContentView(contentView, lp);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        super.show();
    }

    /**
     * Holds one row: its text, a drawable resource id and a color resource id, with -1 marking a
     * missing icon or color.
     */
    class Item {
        public Item(CharSequence text, int iconRes, int textColor) {
            super();
            this.text = text;
            this.iconRes = iconRes;
            this.textColor = textColor;
        }

        private CharSequence text;
        private int iconRes;
        private int textColor;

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

    class ItemAdapter extends BaseAdapter {

        /**
         * getItems() hands out this mutable list, so the dialog's add, insert and remove change
         * the adapter contents directly; setItems replaces the reference without notifying.
         */
        private ArrayList<Item> items = new ArrayList<>();

        public ArrayList<Item> getItems() {
            return items;
        }

        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        public CharSequence getItemText(int position) {
            return this.items.get(position).getText();
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, which onItemClick passes on to the listener.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            View view;
            // Reuses a recycled row and its ViewHolder tag when ListView supplies one; otherwise a
            // new row is inflated and tagged.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.mbasedialog_item_two_layout, parent, false);

                holder.iconView = (ImageView) view.findViewById(R.id.item_icon);
                holder.textView = (TextView) view.findViewById(R.id.item_text);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            Item item = this.items.get(position);
            holder.textView.setText(item.getText());
            // Both branches set visibility, because a recycled row may still carry the state of an
            // earlier item.
            if (item.getIconRes() == -1) {
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setImageResource(item.getIconRes());
                holder.iconView.setVisibility(View.VISIBLE);
            }
            // -1 falls back to the theme's content color; any other value is looked up as a color
            // resource id.
            if (item.getTextColor() == -1) {//未设置颜色
                if (theme == THEME_DARK) {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));
                } else {//THEME_LIGHT
                    holder.textView.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_light));
                }
            } else {
                holder.textView.setTextColor(context.getResources().getColor(item.getTextColor()));
            }
            return view;
        }

        class ViewHolder {
            ImageView iconView;
            TextView textView;
        }

    }
    /**
     * 计算 ListView 的高度. 如果超出最大高度(屏幕高度*{@linkplain #maxHeightRatio}),则返回最大高度,否则返回
     * {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT}.
     *
     * @return ListView 的高度
     */
    private int computeListHeight() {
        // Counts one divider per row, using the same dimension that initViews gives the list
        // divider.
        dividersHeight = context.getResources().getDimension(R.dimen.dp_0_3) * adapter.getCount();                       //分割线*（item的个数）

        // Fixed allowance for the title area, the sum of three dimension resources; it is added
        // even when show() has hidden the title.
        titleHeight = context.getResources().getDimension(R.dimen.mbasedialog_10dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_10dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_24dp);

        // Estimated height of a single row, the sum of three dimension resources.
        itemHeight = context.getResources().getDimension(R.dimen.mbasedialog_14dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_14dp) +
                context.getResources().getDimension(R.dimen.mbasedialog_20dp);


        float maxHeight = getScreenHeight(context) * maxHeightRatio;                                                    //设定dialog最大高度
        float contentHeight = dividersHeight + itemHeight * adapter.getCount() + titleHeight;

        // For example, a 2000 px screen gives a max of 1400; with a row height of 144, a title of
        // 132 and 1 px dividers, 10 rows give 10 + 1440 + 132 = 1582, so 1400 is returned, while 5
        // rows give 857 and WRAP_CONTENT is returned.
        if (maxHeight < contentHeight) {                                                                                //设定的最大 < 计算得 高度,使用设定最大高度
            return (int) maxHeight;
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;                                                                 //使用ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Returns the full display height in pixels of the window manager's default display.
     */
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics2 = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics2);
        int mScreenHeight = metrics2.heightPixels;
        return mScreenHeight;
    }


    /**
     * Static description of onClick, built once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MBaseTopDialog.java", BaseTopDialog.class);
        // Describes onClick as a method execution that takes one View argument.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.dialog.MBaseTopDialog", "android.view.View", "v", "", "void"), 244);
    }

    @Override
    public void onClick(View view) {
        // Bundles this dialog as both this and target, with the clicked view as the argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        // The close work does not happen here: the closure carries the dialog, view and join point
        // to TaskDispatcher, and handleClick runs when the closure's run method is invoked.
        TaskDispatcher.getInstance().dispatch(new BaseTopDialogClickClosure(new java.lang.Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Dismisses first, then reports the clicked view and dialog to the button listener if one is
     * set; it is static so the closure can call it with its stored state.
     */
    static final void handleClick(BaseTopDialog baseTopDialog, View v, JoinPoint clickJoinPoint) {
        baseTopDialog.dismiss();
        if (baseTopDialog.onButtonClickListener != null) {
            baseTopDialog.onButtonClickListener.onButtonClick( v, baseTopDialog);
        }
    }

}
