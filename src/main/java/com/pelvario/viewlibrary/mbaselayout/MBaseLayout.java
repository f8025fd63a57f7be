/*
 * A FrameLayout that holds a content view, an inflated loading view and one inflated custom view,
 * and shows one at a time by hiding every child and then making the chosen one visible. The empty,
 * network-error and other-error screens all reuse the single custom view; they differ only in
 * default icon, message and button text, and in the tag set on the view. Each public show call
 * works directly on the main thread; from any other thread it posts one of the package's task
 * Runnables, which runs the same package-private step later on the UI thread. The three-argument
 * and two-argument screen calls first resolve their values into the shared fields iconRes, message
 * and buttonText, and the posted tasks read those fields when they run. setContentView,
 * setLoadingViewProgress and setCustomView must run first: until then, the loading, content and
 * custom steps return without changing anything.
 */
package com.pelvario.viewlibrary.mbaselayout;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvario.viewlibrary.R;

/**
 * 功能界面<br/>
 * 1.显示正在加载(默认)<br/>
 * 2.显示内容<br/>
 * 3.显示无数据<br/>
 * 4.显示网络异常<br/>
 * 5.显示其他异常<br/>
 * 6.显示自定义内容
 */
public class MBaseLayout extends FrameLayout {
    /**
     * Created once in the constructor and used to inflate the loading and custom layouts with this
     * view as the parent.
     */
    private LayoutInflater inflater = null;
    /**
     * Each of these three views stays null until its setter runs, and the step that shows it
     * returns early while it is null.
     */
    private View loadingView = null;//加载显示
    private View customView = null;//自定义显示
    private View contentView = null;//内容显示
    private Context context = null;

    /**
     * All three screens share customView, so this tag is the only way to tell which of them is
     * showing.
     */
    public static final String EMPTY_VIEW_TAG = "emptyview";
    public static final String INTERNET_EXCEPTION_VIEW_TAG = "internetexceptionview";
    public static final String OTHER_EXCEPTION_VIEW_TAG = "otherexceptionview";

    /**
     * These fields hold the last values resolved by a showEmpty, showInternetException or
     * showOtherException call. They are package-visible because the posted tasks read them on the
     * UI thread instead of carrying their own copies.
     */
    int iconRes;
    CharSequence message;
    CharSequence buttonText;

    public MBaseLayout(Context context) {
        this(context, null);
    }

    public MBaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 是否是主线程
     *
     * @return
     */
    private boolean isMainThread() {
        // Threads with no Looper get null here, which never equals the main looper, so they take
        // the post path.
        Looper looper = Looper.myLooper();
        return looper == Looper.getMainLooper();
    }

    /**
     * 显示加载效果
     */
    public void showLoading() {
        if (isMainThread()) {
            // Uses the default loading string from resources.
            showLoadingText(getResources().getString(R.string.MBaseLayout_load_text));
        } else {
            post(new ShowLoadingTask(this));
        }
    }

    /**
     * 显示加载文本
     *
     * @param text
     */
    public void showLoading(CharSequence text) {
        if (isMainThread()) {
            showLoadingText(text);
        } else {
            // The text is not stored in a field, so the task carries it itself.
            post(new ShowLoadingMessageTask(this, text));
        }
    }

    public void showContent() {
        if (isMainThread()) {
            showContentView();
        } else {
            post(new ShowContentTask(this));
        }
    }

    /**
     * 显示加载文本
     *
     * @param text
     */
    void showLoadingText(CharSequence text) {
        // Returns before setLoadingViewProgress has run.
        if (loadingView == null) {
            return;
        }
        TextView textView = (TextView) loadingView.findViewById(R.id.mbaselayout_load_text);
        if (textView != null) {
            // A null or "" text hides the label, so only the rest of the loading layout shows.
            if (text == null || text.equals("")) {
                textView.setVisibility(GONE);
            } else {
                textView.setVisibility(VISIBLE);
                textView.setText(text);
            }
        } else {
            Log.e(getClass().getName(), "没有找到id=mbaselayout_load_text");
        }
        // Every child is hidden first, including content and views added by addHiddenView, so the
        // loading view ends up the only one visible.
        hideAllChildren();
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏加载界面显示内容
     */
    final void showContentView() {
        // Returns before setContentView has run.
        if (contentView == null) {
            return;
        }
        hideAllChildren();
        contentView.setVisibility(VISIBLE);
    }

    /**
     * 显示无数据界面
     *
     * @param resId      图片
     * @param message    消息
     * @param buttonText 按钮
     */
    public void showEmpty(int resId, CharSequence message, CharSequence buttonText) {
        // Defaults are set first and then replaced only by usable arguments. For example,
        // showEmpty(0, null, "Retry") gives the empty drawable and the no-data string, with
        // "Retry" on the button. A resId of 0 or below selects the default icon.
        this.iconRes = R.drawable.mbaselayout_empty;
        this.message = getResources().getString(R.string.MBaseLayout_no_data);
        this.buttonText = getResources().getString(R.string.MBaseLayout_btn_text);
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (!TextUtils.isEmpty(buttonText))
            this.buttonText = buttonText;
        // The posted task reads the fields when it runs, not the arguments passed here.
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, this.buttonText, EMPTY_VIEW_TAG);
        } else {
            post(new ShowEmptyViewTask(this));
        }
    }

    /**
     * 显示无数据界面
     *
     * @param resId   图片
     * @param message 消息
     */
    public void showEmpty(int resId, CharSequence message) {
        // This version leaves the buttonText field as it is and passes null, so the button is
        // hidden.
        this.iconRes = R.drawable.mbaselayout_empty;
        this.message = getResources().getString(R.string.MBaseLayout_no_data);
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, null, EMPTY_VIEW_TAG);
        } else {
            post(new ShowEmptyViewNoBtnTask(this));
        }
    }

    /**
     * 显示无数据界面
     *
     * @param resId      图片
     * @param message    消息
     * @param buttonText 按钮
     */
    public void showEmptyWithoutDefaults(int resId, CharSequence message, CharSequence buttonText) {
        // Nothing falls back to a resource here: an unset icon stays 0 and an unset message or
        // button text stays null, and a null message or button text hides that part. For example,
        // showEmptyWithoutDefaults(0, "No orders", null) shows only the message, with icon id 0
        // passed on.
        this.iconRes = 0;
        this.message = null;
        this.buttonText = null;
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (!TextUtils.isEmpty(buttonText))
            this.buttonText = buttonText;
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, this.buttonText, EMPTY_VIEW_TAG);
        } else {
            post(new ShowEmptyViewAltTask(this));
        }
    }

    /**
     * 显示网络异常界面
     *
     * @param resId      图片
     * @param message    消息
     * @param buttonText 按钮
     */
    public void showInternetException(int resId, CharSequence message, CharSequence buttonText) {
        // Same resolution as showEmpty, but with the no-internet drawable and the
        // internet-exception string as defaults, and the internet-exception tag.
        this.iconRes = R.drawable.mbaselayout_no_internet;
        this.message = getResources().getString(R.string.MBaseLayout_Internet_Exception);
        this.buttonText = getResources().getString(R.string.MBaseLayout_btn_text);
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (!TextUtils.isEmpty(buttonText))
            this.buttonText = buttonText;
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, this.buttonText, INTERNET_EXCEPTION_VIEW_TAG);
        } else {
            post(new ShowInternetExceptionTask(this));
        }
    }

    /**
     * 显示网络异常界面
     *
     * @param resId   图片
     * @param message 消息
     */
    public void showInternetException(int resId, CharSequence message) {
        // No button: the buttonText field is left as it is and null is passed.
        this.iconRes = R.drawable.mbaselayout_no_internet;
        this.message = getResources().getString(R.string.MBaseLayout_Internet_Exception);
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, null, INTERNET_EXCEPTION_VIEW_TAG);
        } else {
            post(new ShowInternetExceptionNoBtnTask(this));
        }
    }

    /**
     * 显示网络异常界面
     *
     * @param resId      图片
     * @param message    消息
     * @param buttonText 按钮
     */
    public void showInternetExceptionWithoutDefaults(int resId, CharSequence message, CharSequence buttonText) {
        // Same as showEmptyWithoutDefaults, except that the view gets the internet-exception tag.
        this.iconRes = 0;
        this.message = null;
        this.buttonText = null;
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (!TextUtils.isEmpty(buttonText))
            this.buttonText = buttonText;
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, this.buttonText, INTERNET_EXCEPTION_VIEW_TAG);
        } else {
            post(new ShowInternetExceptionAltTask(this));
        }
    }

    /**
     * 显示其他异常界面
     *
     * @param resId      图片
     * @param message    消息
     * @param buttonText 按钮
     */
    public void showOtherException(int resId, CharSequence message, CharSequence buttonText) {
        // Defaults are the other-exception drawable and string plus the shared button text, and
        // the tag marks the other-exception screen.
        this.iconRes = R.drawable.mbaselayout_other_exception;
        this.message = getResources().getString(R.string.MBaseLayout_other_Exception);
        this.buttonText = getResources().getString(R.string.MBaseLayout_btn_text);
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (!TextUtils.isEmpty(buttonText))
            this.buttonText = buttonText;
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, this.buttonText, OTHER_EXCEPTION_VIEW_TAG);
        } else {
            post(new ShowOtherExceptionTask(this));
        }
    }

    /**
     * 显示其他异常界面
     *
     * @param resId   图片
     * @param message 消息
     */
    public void showOtherException(int resId, CharSequence message) {
        // Passes a null button so the button is hidden, and leaves the buttonText field unchanged.
        this.iconRes = R.drawable.mbaselayout_other_exception;
        this.message = getResources().getString(R.string.MBaseLayout_other_Exception);
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, null, OTHER_EXCEPTION_VIEW_TAG);
        } else {
            post(new ShowOtherExceptionNoBtnTask(this));
        }
    }

    /**
     * 显示其他异常界面
     *
     * @param resId      图片
     * @param message    消息
     * @param buttonText 按钮
     */
    public void showOtherExceptionWithoutDefaults(int resId, CharSequence message, CharSequence buttonText) {
        // There are no resource defaults, so the view shows only what the caller supplies.
        this.iconRes = 0;
        this.message = null;
        this.buttonText = null;
        if (resId > 0)
            this.iconRes = resId;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (!TextUtils.isEmpty(buttonText))
            this.buttonText = buttonText;
        if (isMainThread()) {
            showCustomContent(this.iconRes, this.message, this.buttonText, OTHER_EXCEPTION_VIEW_TAG);
        } else {
            post(new ShowOtherExceptionAltTask(this));
        }
    }

    /**
     * 显示自定义界面
     *
     * @param resId      图片
     * @param message    消息
     * @param buttonText 按钮
     */
    public void showCustomView(int resId, CharSequence message, CharSequence buttonText, String tag) {
        // Values go through unchanged, with no defaults, and the shared fields are not touched, so
        // the tag can be any string the caller picks.
        if (isMainThread()) {
            showCustomContent(resId, message, buttonText, tag);
        } else {
            post(new ShowCustomViewTask(this, resId, message, buttonText, tag));
        }
    }

    /**
     * 显示自定义界面的内容
     *
     * @param resId      图片
     * @param message    消息
     * @param buttonText 按钮
     */
    final void showCustomContent(int resId, CharSequence message, CharSequence buttonText, String tag) {
        // Returns before setCustomView has run.
        if (customView == null) {
            return;
        }
        ImageView iconView = (ImageView) customView.findViewById(R.id.mbaselayout_custom_img);
        TextView msgView = (TextView) customView.findViewById(R.id.mbaselayout_custom_msg);
        TextView btnView = (TextView) customView.findViewById(R.id.mbaselayout_custom_btn);
        // If iconView is null the call throws, and the catch skips it. Any other exception while
        // setting the image hides the icon.
        try {
            iconView.setImageResource(resId);
            iconView.setVisibility(VISIBLE);
        } catch (Exception e) {
            if (iconView != null) iconView.setVisibility(GONE);
        }
        if (msgView != null) {
            // TextUtils.isEmpty treats both null and zero length as empty, so either one hides the
            // message.
            if (TextUtils.isEmpty(message)) {
                msgView.setVisibility(GONE);
            } else {
                msgView.setVisibility(VISIBLE);
                msgView.setText(message);
            }
        } else {
            Log.e(getClass().getName(), "没有找到id=mbaselayout_custom_msg");
        }
        if (btnView != null) {
            if (TextUtils.isEmpty(buttonText)) {
                btnView.setVisibility(GONE);
            } else {
                btnView.setVisibility(VISIBLE);
                btnView.setText(buttonText);
            }
        } else {
            Log.e(getClass().getName(), "没有找到id=mbaselayout_custom_btn");
        }
        // Hiding happens after the children are filled, and the tag is set before the view becomes
        // visible, so the view never shows with the previous screen's tag.
        hideAllChildren();
        customView.setTag(tag);
        customView.setVisibility(VISIBLE);
    }

    /**
     * 设置内容显示界面
     *
     * @param view
     */
    public void setContentView(View view) {
        // A height of 0, as a weighted LinearLayout child would use, becomes MATCH_PARENT; inside
        // a FrameLayout the content would otherwise take no height. getLayoutParams must not
        // return null here.
        contentView = view;
        ViewGroup.LayoutParams lps = view.getLayoutParams();
        if (lps.height == 0) {
            lps.height = LayoutParams.MATCH_PARENT;
        }
        // The content is added first and is left visible, so it shows until a show call changes
        // that.
        addView(contentView, lps);
    }

    /**
     * 设置加载显示界面
     *
     * @param resId
     */
    public void setLoadingViewProgress(@LayoutRes int resId) {
        // Inflating against this view lets the root's layout attributes resolve for a FrameLayout.
        // attachToRoot is false, so the view is added by hand and hidden right away.
        loadingView = inflater.inflate(resId, this, false);
        addView(loadingView);
        loadingView.setVisibility(GONE);
    }

    /**
     * 设置自定义显示界面
     *
     * @param resId
     */
    public void setCustomView(@LayoutRes int resId) {
        // Each call adds another child and replaces the reference, so only the latest custom view
        // is used by showCustomContent.
        customView = inflater.inflate(resId, this, false);
        addView(customView);
        customView.setVisibility(GONE);
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * 添加隐藏的控件到视图中
     *
     * @param view
     */
    public void addHiddenView(View view) {
        // The view stays hidden until showView reveals it. A later show call hides it again,
        // because it is now a child.
        addView(view);
        view.setVisibility(GONE);
    }

    /**
     * 显示一个新的视图
     *
     * @param view
     */
    public void showView(View view) {
        // This is meant for a child of this layout, such as one from addHiddenView. Any other view
        // just becomes VISIBLE while every child here is hidden.
        hideAllChildren();
        view.setVisibility(VISIBLE);
    }

    private void hideAllChildren() {
        // The count is read once; the loop only changes visibility, so no child is added or
        // removed during it.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }
}
