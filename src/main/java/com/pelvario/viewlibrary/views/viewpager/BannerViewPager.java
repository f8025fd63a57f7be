/*
 * Builds a FrameLayout that holds an auto-scrolling MBaseViewPager and a PageIndicatorView bound
 * to it, and passes most banner and indicator settings straight through to those two children.
 * Settings are read from XML attributes in the constructor and can be changed later through the
 * public setters. setData copies the caller's list into the looping BannerAdapter, attaches that
 * adapter to the pager and jumps to a large aligned index. The adapter then creates an ImageView
 * for each page and hands the item to the caller's OnBannerPageBinder. The pager's height comes
 * from the measured width and the width:height scale, and it is computed on the first layout after
 * construction and again after each setData.
 */
package com.pelvario.viewlibrary.views.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvario.viewlibrary.R;
import com.pelvario.viewlibrary.views.viewpager.indicator.animation.AnimationType;

import java.lang.reflect.Field;
import java.util.List;

@SuppressLint("DrawAllocation")
public class BannerViewPager<T> extends FrameLayout {

    //banner的比例
    private static final int DEFAULT_SCALE_WIDTH = 2;
    /**
     * With DEFAULT_SCALE_WIDTH this gives a 2:1 ratio, so a banner 1080 px wide gets a pager 540
     * px tall.
     */
    private static final int DEFAULT_SCALE_HEIGHT = 1;
    private MBaseViewPager viewPager;
    private PageIndicatorView indicator;
    private LayoutParams viewPagerLayoutParams;
    private LayoutParams indicatorLayoutParams;
    /**
     * These are read only in updateViewPagerHeight, so changing them after the first layout has no
     * effect until setData clears layoutPending.
     */
    private int scaleWidth, scaleHeight;
    private boolean indicatorIsShow;

    private LoopPagerAdapter<T> mAdapter;
    private OnBannerPageBinder<T> mPageBinder;
    /**
     * Package-private, and read by BannerAdapter each time a page is bound.
     */
    OnBannerItemViewClickListener mItemClickListener;
    /**
     * False means the next onLayout must compute the pager height. That onLayout sets it to true,
     * and setData sets it back to false.
     */
    private boolean layoutPending = false;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    /**
     * initViews must run before readAttributes, because every setter that readAttributes calls
     * forwards to viewPager or indicator.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
        readAttributes(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        //轮播view
        viewPager = new MBaseViewPager(context);
        addView(viewPager);

        //指示器
        indicator = new PageIndicatorView(context);
        addView(indicator);
        indicator.setViewPager(viewPager);

        //创建adapter
        mAdapter = new BannerAdapter(context, true);

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        int banner_scale_width = arr.getInt(R.styleable.BannerViewPager_BannerViewPager_scale_width, DEFAULT_SCALE_WIDTH);
        int banner_scale_height = arr.getInt(R.styleable.BannerViewPager_BannerViewPager_scale_height, DEFAULT_SCALE_HEIGHT);
        int bvp_interval = arr.getInteger(R.styleable.BannerViewPager_BannerViewPager_interval, MBaseViewPager.DEFAULT_INTERVAL);
        int bvp_direction = arr.getInt(R.styleable.BannerViewPager_BannerViewPager_direction, MBaseViewPager.DIRECTION_RIGHT);
        boolean bvp_cycle = arr.getBoolean(R.styleable.BannerViewPager_BannerViewPager_isCycle, true);
        boolean bvp_stop_scroll_when_touch = arr.getBoolean(R.styleable.BannerViewPager_BannerViewPager_stopScrollWhenTouch, true);
        int bvp_slide_border_mode = arr.getInt(R.styleable.BannerViewPager_BannerViewPager_slideBorderMode, MBaseViewPager.BORDER_MODE_DEFAULT);
        int bvp_scroll_duration = arr.getInt(R.styleable.BannerViewPager_BannerViewPager_scrollDuration, -1);
        boolean bvp_is_border_animation = arr.getBoolean(R.styleable.BannerViewPager_BannerViewPager_isBorderAnimation, true);
        boolean bvp_can_scroll = arr.getBoolean(R.styleable.BannerViewPager_BannerViewPager_canScroll, true);

        //indicator 属性
        boolean indicator_is_show = arr.getBoolean(R.styleable.BannerViewPager_BannerViewPager_indicator_isShow, true);
        // A value of -1 matches FrameLayout's unspecified gravity, so the indicator keeps the
        // default placement unless the attribute is set.
        int indicator_layout_gravity = arr.getInt(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_gravity, -1);
        int indicator_layout_marginLeft = arr.getDimensionPixelOffset(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_marginLeft, -1);
        int indicator_layout_marginTop = arr.getDimensionPixelOffset(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_marginTop, -1);
        int indicator_layout_marginRight = arr.getDimensionPixelOffset(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_marginRight, -1);
        int indicator_layout_marginBottom = arr.getDimensionPixelOffset(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_marginBottom, -1);
        float indicator_lineHeight = arr.getDimension(R.styleable.BannerViewPager_BannerViewPager_indicator_lineHeight, dip2px(3));
        int indicator_radius = (int) arr.getDimension(R.styleable.BannerViewPager_BannerViewPager_indicator_radius, dip2px(6));
        int indicator_padding = (int) arr.getDimension(R.styleable.BannerViewPager_BannerViewPager_indicator_padding, dip2px(8));
        float indicator_scaleFactor = arr.getFloat(R.styleable.BannerViewPager_BannerViewPager_indicator_scaleFactor, 0.7f);
        int indicator_unselectedColor = arr.getColor(R.styleable.BannerViewPager_BannerViewPager_indicator_unselectedColor, Color.parseColor("#33ffffff"));
        int indicator_selectedColor = arr.getColor(R.styleable.BannerViewPager_BannerViewPager_indicator_selectedColor, Color.parseColor("#ffffff"));

        // The attribute holds an AnimationType ordinal, NONE by default, and the indicator
        // converts it back to the enum.
        int indicator_animationType = arr.getInt(R.styleable.BannerViewPager_BannerViewPager_indicator_animationType, AnimationType.NONE.ordinal());
        AnimationType indicator_animation_type = indicator.toAnimationType(indicator_animationType);
        // Every value is read before recycle, because the TypedArray must not be touched
        // afterwards.
        arr.recycle();

        //设置banner属性
        setScale(banner_scale_width, banner_scale_height);
        setInterval(bvp_interval);
        setDirection(bvp_direction);
        setCycle(bvp_cycle);
        setStopScrollWhenTouch(bvp_stop_scroll_when_touch);
        setSlideBorderMode(bvp_slide_border_mode);
        // A duration of -1 means the attribute was absent, and the scroller keeps its own
        // duration.
        if (bvp_scroll_duration != -1) {
            setScrollDuration(bvp_scroll_duration);
        }
        setBorderAnimation(bvp_is_border_animation);
        setCanScroll(bvp_can_scroll);

        //设置指示器属性
        setIndicatorIsShow(indicator_is_show);
        setIndicatorLineHeight(indicator_lineHeight);
        setIndicatorRadius(indicator_radius);
        setIndicatorPadding(indicator_padding);
        setIndicatorScaleFactor(indicator_scaleFactor);
        setIndicatorUnselectedColor(indicator_unselectedColor);
        setIndicatorSelectedColor(indicator_selectedColor);
        setIndicatorAnimationType(indicator_animation_type);

        // The indicator's layout params are rebuilt from the attributes and replace any it had
        // before.
        indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorLayoutParams.gravity = indicator_layout_gravity;
        indicatorLayoutParams.leftMargin = indicator_layout_marginLeft;
        indicatorLayoutParams.topMargin = indicator_layout_marginTop;
        indicatorLayoutParams.rightMargin = indicator_layout_marginRight;
        indicatorLayoutParams.bottomMargin = indicator_layout_marginBottom;
        indicator.setLayoutParams(indicatorLayoutParams);
    }

    /**
     * Each of the five indicator layout setters creates the params only if they are missing, which
     * does not happen after the constructor. Each then sets them on the indicator again so that
     * the change is laid out.
     */
    public void setIndicatorLayoutGravity(int gravity) {
        if (indicatorLayoutParams == null) {
            indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        indicatorLayoutParams.gravity = gravity;
        indicator.setLayoutParams(indicatorLayoutParams);
    }

    public void setIndicatorLayoutMarginLeft(int left) {
        if (indicatorLayoutParams == null) {
            indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        indicatorLayoutParams.leftMargin = left;
        indicator.setLayoutParams(indicatorLayoutParams);
    }

    public void setIndicatorLayoutMarginTop(int top) {
        if (indicatorLayoutParams == null) {
            indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        indicatorLayoutParams.topMargin = top;
        indicator.setLayoutParams(indicatorLayoutParams);
    }

    public void setIndicatorLayoutMarginRight(int right) {
        if (indicatorLayoutParams == null) {
            indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        indicatorLayoutParams.rightMargin = right;
        indicator.setLayoutParams(indicatorLayoutParams);
    }

    public void setIndicatorLayoutMarginBottom(int bottom) {
        if (indicatorLayoutParams == null) {
            indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        indicatorLayoutParams.bottomMargin = bottom;
        indicator.setLayoutParams(indicatorLayoutParams);
    }

    /**
     * The values are only stored. The width is the divisor in the height formula, so it must not
     * be 0.
     */
    public void setScale(int width, int height) {
        scaleWidth = width;
        scaleHeight = height;
    }

    /**
     * This class does not store pager settings. Each getter and setter from here to isCanScroll
     * reads or writes the MBaseViewPager child directly.
     */
    public int getInterval() {
        return viewPager.getInterval();
    }

    public void setInterval(int interval) {
        viewPager.setInterval(interval);
    }

    public int getDirection() {
        return viewPager.getDirection();
    }

    public void setDirection(int direction) {
        viewPager.setDirection(direction);
    }

    public boolean isCycle() {
        return viewPager.isCycle();
    }

    public void setCycle(boolean cycle) {
        viewPager.setCycle(cycle);
    }

    public boolean isStopScrollWhenTouch() {
        return viewPager.isStopScrollWhenTouch();
    }

    public void setStopScrollWhenTouch(boolean isStopScrollWhenTouch) {
        viewPager.setStopScrollWhenTouch(isStopScrollWhenTouch);
    }

    public int getSlideBorderMode() {
        return viewPager.getSlideBorderMode();
    }

    public void setSlideBorderMode(int slideBorderMode) {
        viewPager.setSlideBorderMode(slideBorderMode);
    }

    public boolean isBorderAnimation() {
        return viewPager.isBorderAnimation();
    }

    public void setBorderAnimation(boolean isBorderAnimation) {
        viewPager.setBorderAnimation(isBorderAnimation);
    }

    /**
     * Returns 0 when the pager could not install its own scroller.
     */
    public int getScrollDuration() {
        return viewPager.getScrollDuration();
    }

    public void setScrollDuration(int duration) {
        viewPager.setScrollDuration(duration);
    }

    /**
     * When false, the pager neither intercepts nor consumes swipes, and its auto-scroll start,
     * stop and schedule calls do nothing.
     */
    public void setCanScroll(boolean canScroll) {
        viewPager.setCanScroll(canScroll);
    }

    public boolean isCanScroll() {
        return viewPager.isCanScroll();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden indicator takes up no space. The flag is kept here
     * for the getter.
     */
    public void setIndicatorIsShow(boolean isShow) {
        indicatorIsShow = isShow;
        if (isShow) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    public boolean getIndicatorIsShow() {
        return indicatorIsShow;
    }

    public void setIndicatorLineHeight(float lineHeight) {
        indicator.setLineHeight(lineHeight);
    }

    public float getIndicatorLineHeight() {
        return indicator.getLineHeight();
    }

    /**
     * Radius and padding are set as floats but read back as ints from the indicator.
     */
    public void setIndicatorRadius(float radius) {
        indicator.setRadius(radius);
    }

    public int getIndicatorRadius() {
        return indicator.getRadius();
    }

    public void setIndicatorPadding(float padding) {
        indicator.setPadding(padding);
    }

    public int getIndicatorPadding() {
        return indicator.getPadding();
    }

    public void setIndicatorScaleFactor(float scaleFactor) {
        indicator.setScaleFactor(scaleFactor);
    }

    public float getIndicatorScaleFactor() {
        return indicator.getScaleFactor();
    }

    public void setIndicatorUnselectedColor(int unselectedColor) {
        indicator.setUnselectedColor(unselectedColor);
    }

    public int getIndicatorUnselectedColor() {
        return indicator.getUnselectedColor();
    }


    public void setIndicatorSelectedColor(int selectedColor) {
        indicator.setSelectedColor(selectedColor);
    }

    public int getIndicatorSelectedColor() {
        return indicator.getSelectedColor();
    }

    public void setIndicatorAnimationType(@Nullable AnimationType type) {
        indicator.setAnimationType(type);
    }

    public AnimationType getIndicatorAnimationType() {
        return indicator.getAnimationType();
    }

    /**
     * Returns the single adapter created in initViews.
     */
    public LoopPagerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public PageIndicatorView getIndicator() {
        return indicator;
    }

    /**
     * 开始轮播
     */
    public void startAutoScroll() {
        // Does nothing while canScroll is false.
        viewPager.startAutoScroll();
    }

    /**
     * 停止轮播
     */
    public void stopAutoScroll() {
        viewPager.stopAutoScroll();
    }

    /**
     * 设置数据集合
     */
    public void setData(List<T> data, OnBannerPageBinder<T> pageBinder) {
        // mAdapter is set in initViews, so this guard only matters if that step did not run.
        if (mAdapter == null) {
            return;
        }
        // The binder is stored before the empty check, so it is replaced even when the list is
        // empty.
        this.mPageBinder = pageBinder;
        // data must not be null. An empty list hides the whole banner and leaves the previous
        // items in the adapter.
        if (data.size() <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The elements are copied into the adapter's list, so later changes to the caller's list
        // are not shown until setData is called again.
        mAdapter.getItems().clear();
        mAdapter.getItems().addAll(data);

        viewPager.setAdapter(mAdapter);
        indicator.notifyDataChanged();
        // Clearing the flag makes the next onLayout recompute the pager height for the new
        // content.
        layoutPending = false;
        resetFirstLayout();
    }

    /**
     * 获取数据集合
     */
    public List<T> getBannerDataList() {
        // Returns the adapter's own list, not a copy.
        return mAdapter.getItems();
    }

    /**
     * 重置 ViewPager 的首次布局标记并定位到中间位置
     */
    private void resetFirstLayout() {
        // The start index is Integer.MAX_VALUE / 2 aligned down to a multiple of the real item
        // count. With 5 items, 1073741823 % 5 = 3, so the pager starts at 1073741820. With no
        // items, the unaligned value is kept.
        int realCount = mAdapter.getRealCount();
        int currentItem = Integer.MAX_VALUE / 2; //加个偏移量
        if (realCount > 0) {
            currentItem -= currentItem % realCount;
        }
        try {
            // Sets ViewPager's private mFirstLayout to true before the jump. If the field lookup
            // fails, the exception is printed and both notifyDataSetChanged and setCurrentItem are
            // skipped.
            Field mFirstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(viewPager, true);
            mAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OnBannerItemViewClickListener getOnBannerItemViewClickListener() {
        return mItemClickListener;
    }

    /**
     * Takes effect only for pages bound after this call, because the adapter attaches click
     * listeners while binding.
     */
    public void setOnBannerItemViewClickListener(OnBannerItemViewClickListener bannerItemViewClickListener) {
        this.mItemClickListener = bannerItemViewClickListener;
    }


    /**
     * 为ViewPager添加页面滑动事件
     * 外部调用入口
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }


    /**
     * Height is width × scaleHeight / scaleWidth in integer math. For example, a width of 1080 px
     * at 16:9 gives 1080 × 9 / 16 = 607 px.
     */
    private void updateViewPagerHeight() {
        int vpWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (vpWidth <= 0) {
            // Before the first measure, the measured width is 0, so the screen width is used
            // instead.
            vpWidth = getScreenWidth(getContext());
        }
        // The params are fresh each time: the width matches the parent, the height is computed,
        // and the pager is pinned to the top centre.
        viewPagerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        viewPagerLayoutParams.height = vpWidth * scaleHeight / scaleWidth;
        viewPagerLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        viewPager.setLayoutParams(viewPagerLayoutParams);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // setLayoutParams inside updateViewPagerHeight asks for another layout pass. The flag
        // stops that pass from computing the height again.
        if (!layoutPending) {
            updateViewPagerHeight();
            layoutPending = true;
        }
    }

    /**
     * Uses the system display metrics, not this view's context. At density 3.0, dip2px(6) returns
     * 18.
     */
    public static int dip2px(int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * With the PX unit the value passes through unscaled and is then truncated, so 12.7f becomes
     * 12.
     */
    public static int floatToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, value, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 获取屏幕分辨率以及显示大小
     * 作用: 获取屏幕的宽度像素
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's full width in pixels from the WindowManager.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 图片轮播适配器
     */
    class BannerAdapter extends LoopPagerAdapter<T> {
        final BannerViewPager<T> bannerViewPager = BannerViewPager.this;

        public BannerAdapter(Context context) {
            super(context);
        }

        public BannerAdapter(Context context, boolean canLoop) {
            super(context, canLoop);
        }

        /**
         * Builds or reuses a single ImageView per page and binds the item at the adapter's real
         * position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            ViewHolder holder;
            // A new view stores its holder under a resource-id tag. A recycled view reads the
            // holder back from that same tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = new ImageView(context);
                holder.imageView = (ImageView) convertView;
                convertView.setTag(R.id.bannerviewpager_imager_id, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.bannerviewpager_imager_id);
            }
            //bean 类型
            final int itemPosition = getRealPosition(position);
            // If getRealPosition returns an index outside the item list, the view comes back
            // without being bound.
            if (itemPosition < 0 || itemPosition >= getItems().size()) {
                return convertView;
            }
            T t = getItems().get(itemPosition);
            // Without a binder, a new ImageView stays empty and a recycled one keeps whatever it
            // showed before.
            if (mPageBinder != null) {
                mPageBinder.bindImage(t, holder.imageView, itemPosition);
            }

            // A new click listener carrying the real index is created on each bind. If no listener
            // is set, a recycled view keeps any click listener from an earlier bind.
            if (mItemClickListener != null) {
                holder.imageView.setOnClickListener(new BannerItemClickListener(this, itemPosition, container));
            }

            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }


    /**
     * Banner 数据绑定层
     */
    public interface OnBannerPageBinder<T> {
        /**
         * position is the index into the data list passed to setData, not the looping pager
         * position.
         */
        void bindImage(T t, ImageView imageView, int position);
    }


    /**
     * item click listener
     */
    public interface OnBannerItemViewClickListener {
        void onItemClick(int position, View view ,ViewGroup container);
    }


}
