/*
 * Shows a popup list of text rows with optional icons, per-row text colors and badges, and reports
 * the tapped row to a listener. Callers build rows with the chainable addItem and removeItem
 * methods, which edit the inner ItemAdapter's list directly. Badges are set by position into two
 * maps that getView reads when rows are drawn. show() refreshes the adapter, places the window at
 * the top right below the title bar height or the anchor view's bottom, and sizes the content from
 * the longest title and the row count. A row tap dismisses the dialog and then calls the listener.
 */
package com.pelvario.viewlibrary.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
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
import com.pelvario.viewlibrary.views.badgeview.Badge;
import com.pelvario.viewlibrary.views.badgeview.QBadgeView;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemListDialog extends Dialog implements AdapterView.OnItemClickListener {

    private OnMenuItemClickListener listener;
    private Context context;
    private View anchorView;
    private View contentView;
    private ItemAdapter adapter;
    private ListView listView;
    private float itemHeight;// 每item高度
    private float dividerTotalHeight;// 分割线总高度
    public static final int STYLE_DARK = 0;
    public static final int STYLE_LIGHT = 1;
    /**
     * NO_ICON (-1) also marks "no custom text color" in MenuItem.textColor, and getView tests both
     * fields against it.
     */
    public static final int NO_ICON = -1;
    /**
     * Only STYLE_DARK selects the dark resources; any other value, not just STYLE_LIGHT, gets the
     * light ones.
     */
    private int theme = STYLE_LIGHT;
    /**
     * Longest title length in chars seen by any addItem call; computeWidth multiplies it by a 16dp
     * step, and removeItem never lowers it.
     */
    private int maxTextLength = 0;
    /**
     * Badges are keyed by row position, not by item, so inserting or removing rows does not move
     * them; a number set for a position wins over text for the same position.
     */
    private HashMap<Integer, Integer> badgeNumbers = new HashMap<>();
    private HashMap<Integer, String> badgeTexts = new HashMap<>();

    /**
     * computeHeight uses this as the share of screen height below the dialog's top offset that the
     * list may take before it gets a fixed height.
     */
    private float widthRatio = 0.7f;
    private float heightRatio = 0.5f;

    public ItemListDialog(Context context) {
        this(context, null);
    }

    public ItemListDialog(Context context, View anchorView) {
        this(context, anchorView, STYLE_LIGHT);
    }

    public ItemListDialog(Context context, int theme) {
        this(context, null, theme);
    }

    /**
     * All shorter constructors end here; the view tree and adapter are built once, so items can be
     * added before show().
     */
    public ItemListDialog(Context context, View anchorView, int theme) {
        super(context, R.style.mbaserightdialog_style);
        this.context = context;
        this.anchorView = anchorView;
        this.theme = theme;
        initView();
    }

    private void initView() {

        contentView = LayoutInflater.from(context).inflate(R.layout.mbaserightdialog_layout, null);
        listView = contentView.findViewById(R.id.listView);
        adapter = new ItemAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The theme is read only here and in getView and has no setter, so it is fixed at
        // construction; both branches use the same 0.3dp divider that computeHeight counts per
        // row.
        if (this.theme == STYLE_DARK) {
            contentView.setBackgroundResource(R.drawable.mbaserightdialog_bg_dark_shape);
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_dark)));
            listView.setDividerHeight((int) context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        } else {
            contentView.setBackgroundResource(R.drawable.mbaserightdialog_bg_light_shape);
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_light)));
            listView.setDividerHeight((int) context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before notifying; the listener gets this dialog as its last argument.
        dismiss();
        if (listener != null) {
            listener.onItemSelected(parent, view, position, id, this);
        }
    }

    public OnMenuItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Takes effect only when the row is next bound, so call refresh() if the dialog is already
     * showing.
     */
    public void setBadgeNumber(int position, int number) {
        badgeNumbers.put(position, number);
    }

    public void setBadgeText(int position, String text) {
        badgeTexts.put(position, text);
    }

    public ItemListDialog addItem(CharSequence title) {
        return addItem(title, NO_ICON);
    }

    public ItemListDialog addItem(CharSequence title, @DrawableRes int icon) {
        return addItem(title, icon, NO_ICON);
    }

    public ItemListDialog addItem(CharSequence title, @DrawableRes int icon, int textColor) {
        // Length is counted in chars, so a 4-char title makes computeWidth reserve 4 × 16dp of
        // text width.
        if (title.length() > maxTextLength) {
            maxTextLength = title.length();
        }
        MenuItem item = new MenuItem(title, icon, textColor);
        // Appends straight into the adapter list without notifying it; show() calls refresh(),
        // otherwise call refresh() yourself.
        adapter.getItems().add(item);
        return this;
    }

    public ItemListDialog addItem(int index, CharSequence title) {
        return addItem(index, title, NO_ICON);
    }

    public ItemListDialog addItem(int index, CharSequence title, @DrawableRes int icon) {
        return addItem(index, title, icon, NO_ICON);
    }

    public ItemListDialog addItem(int index, CharSequence title, @DrawableRes int icon, int textColor) {
        if (title.length() > maxTextLength) {
            maxTextLength = title.length();
        }
        MenuItem item = new MenuItem(title, icon, textColor);
        // index must be in 0..size, as ArrayList.add(int, E) requires; later rows shift down but
        // their badges stay on the old positions.
        adapter.getItems().add(index, item);
        return this;
    }

    public ItemListDialog removeItem(int index) {
        // ArrayList.remove throws IndexOutOfBoundsException for an index outside 0..size-1.
        adapter.getItems().remove(index);
        return this;
    }

    public CharSequence getItemText(int position) {
        return adapter.getItemText(position);
    }

    public ItemListDialog refresh() {
        adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public void show() {
        // Rebinds rows first so items and badges added since construction are drawn.
        refresh();
        Window window = getWindow();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The vertical offset defaults to the title bar height; an anchor replaces it with its
        // bottom edge, which getBottom measures in its parent's coordinates.
        int y = (int) context.getResources().getDimension(R.dimen.app_titlebar_height);
        if (anchorView != null) {
            y = anchorView.getBottom();
        }
        lp.y = y;
        window.setAttributes(lp);
        // The same y goes to computeHeight so the height budget excludes the area above the
        // dialog.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(computeWidth(), computeHeight(y));
        // Content view and size are reapplied on every show(), so a later item count or title
        // length gives a new size.
        setContentView(contentView, params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        super.show();
    }

    /**
     * Backs the ListView; getItems() hands out the live list that the dialog's add and remove
     * methods edit.
     */
    class ItemAdapter extends BaseAdapter {
        private ArrayList<MenuItem> items = new ArrayList<>();

        public ArrayList<MenuItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<MenuItem> items) {
            this.items = items;
        }

        public ItemAdapter(Context context) {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        public CharSequence getItemText(int position) {
            return items.get(position).getText();
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, which onItemClick passes on as id.
            return position;
        }

        class ViewHolder {
            TextView textView;
            ImageView iconView;
            Badge badge;
            View badgeAnchor;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // View-holder reuse: a new row inflates the layout and binds a badge to badgeAnchor
            // once, while recycled rows take the holder from the tag, so every field below must be
            // reset on each bind.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.mbasedialog_item_two_layout, parent, false);
                holder.iconView = view.findViewById(R.id.item_icon);
                holder.textView = view.findViewById(R.id.item_text);
                holder.badgeAnchor = view.findViewById(R.id.badgeView);
                holder.badge = new QBadgeView(context).bindTarget(holder.badgeAnchor).setGravityOffset(10f, 10f, true);
                holder.badge.setBadgeTextSize(10f, true);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            MenuItem item = items.get(position);
            holder.textView.setText(item.getText());
            // Visibility is set in both branches because a recycled row may carry the previous
            // row's icon state.
            if (item.getIcon() == NO_ICON) {
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setImageResource(item.getIcon());
                holder.iconView.setVisibility(View.VISIBLE);
            }

            // A custom color is a color resource id resolved through Resources.getColor, not an
            // ARGB value.
            if (item.textColor == NO_ICON) {
                if (theme == STYLE_DARK) {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));
                } else {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_light));
                }
            } else {
                holder.textView.setTextColor(context.getResources().getColor(item.textColor));
            }

            // A badge number for the position wins, then badge text; otherwise null text is passed
            // so a recycled row's old badge text is replaced.
            if (badgeNumbers.get(position) == null) {//不存在就检查文本
                if (badgeTexts.get(position) == null) {
                    holder.badge.setBadgeText((String) null);
                } else {
                    holder.badge.setBadgeText(badgeTexts.get(position));
                }
            } else {//存在
                holder.badge.setBadgeNumber(badgeNumbers.get(position));
            }

            return view;
        }
    }

    /**
     * Holder for one row; icon and textColor are resource ids or NO_ICON.
     */
    class MenuItem {
        private CharSequence text;
        private int icon;
        private int textColor;

        public MenuItem(CharSequence text, int icon, int textColor) {
            this.text = text;
            this.icon = icon;
            this.textColor = textColor;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }

    /**
     * Width in pixels: content = maxTextLength × 16dp plus 16+16+20+16dp of fixed space, and min =
     * content + 48dp. At density 2 with 4 chars: content = 128 + 136 = 264px, min = 264 + 96 =
     * 360px; on a 1080px screen clamp raises 264 to 360. If min reaches the screen width, the
     * screen width is returned.
     */
    private int computeWidth() {
        float screenWidth = getScreenWidth(context);// 屏幕宽度

        // 内容宽度
        float contentWidth = 0f;
        contentWidth += maxTextLength * context.getResources().getDimension(R.dimen.mbasedialog_16dp);
        contentWidth += context.getResources().getDimension(R.dimen.mbasedialog_16dp);
        contentWidth += context.getResources().getDimension(R.dimen.mbasedialog_16dp);
        contentWidth += context.getResources().getDimension(R.dimen.mbasedialog_20dp);
        contentWidth += context.getResources().getDimension(R.dimen.mbasedialog_16dp);

        // 最小宽度
        float miniWidth = 0f;
        miniWidth += contentWidth;// 内容宽度
        miniWidth += getScreenDensity(context) * 48;// 屏幕密度*dp宽度

        // 实际用宽度（结合内容，最小宽度和屏幕宽度）
        if (miniWidth >= screenWidth) {
            return (int) (screenWidth);
        } else {
            return (int) clamp(contentWidth, miniWidth, screenWidth);
        }
    }

    /**
     * Also stores itemHeight and dividerTotalHeight. Rows are estimated at 2 × 14dp + 20dp each,
     * plus one 0.3dp divider per row. At density 2 on a 1920px screen with y = 96: budget = 1824 ×
     * 0.7 = 1276.8; 10 rows need 960 + 6, so WRAP_CONTENT is returned; 20 rows need 1920 + 12, so
     * 1276 is returned.
     */
    private int computeHeight(int titleBarHeight) {
        // 实际条目总高度
        dividerTotalHeight = context.getResources().getDimension(R.dimen.dp_0_3) * adapter.getCount();// 分割线总高度
        itemHeight = context.getResources().getDimension(R.dimen.mbasedialog_14dp) * 2 + context.getResources().getDimension(R.dimen.mbasedialog_20dp);// 每条高度

        // 计算实际高度
        float maxHeight = (getScreenHeight(context) - titleBarHeight) * widthRatio;// 最大高度
        float totalHeight = adapter.getCount() * itemHeight;// item总高度
        if (maxHeight < dividerTotalHeight + totalHeight) {
            return (int) maxHeight;
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth(Context context) {
        // These metrics are read fresh on each call, so a rotation between shows gives new sizes.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕密度
     */
    private float getScreenDensity(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.density;
    }

    /**
     * Returns floor if value is below it, else ceiling if value is above it, else value unchanged.
     */
    private float clamp(float value, float floor, float ceiling) {
        if (value < floor) {
            value = floor;
        } else if (value > ceiling) {
            value = ceiling;
        }
        return value;
    }

    /**
     * Called after the dialog is dismissed, with the list, row view, position, id and the dialog
     * itself.
     */
    public interface OnMenuItemClickListener {
        void onItemSelected(AdapterView<?> parent, View view, int pos, long id, Dialog alertDialog);
    }
}
