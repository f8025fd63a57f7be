/*
 * Shows a centered message box with an optional title, a scrollable message and up to two buttons,
 * with a dark or light look chosen at construction. The text setters only store values. show()
 * sets each view's and divider's visibility from which texts are empty, caps the message height at
 * half the screen, and applies the stored cancel flag. A button tap goes to onClick, which packs
 * the dialog, the view and an AspectJ JoinPoint into a SimpleDialogClickClosure for
 * TaskDispatcher.aroundClick; handleClick then dismisses the dialog and calls the listener's left
 * or right method.
 */
package com.pelvario.viewlibrary.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SimpleDialog extends Dialog implements View.OnClickListener {
    /**
     * Static part used for the JoinPoint built on every onClick; it is set once in the static
     * block below.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private OnButtonClickListener listener;
    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;
    private TextView centerLine;
    private Context context;
    private View rootView;
    private CharSequence title;
    private CharSequence message;
    private CharSequence leftText;
    private CharSequence rightText;
    /**
     * Only STYLE_DARK selects the dark resources; any other value gets the light ones.
     */
    private int style = STYLE_LIGHT;
    /**
     * The override of setCanceledOnTouchOutside only records this; show() applies it to both
     * outside touches and the back key.
     */
    private boolean cancelOnTouchOutside = true;
    private View titleLine;
    private View topLine;
    /**
     * Share of screen height the message view may take before its text scrolls.
     */
    private float maxHeightRatio = 0.5f;
    public static final int STYLE_DARK = 0;
    public static final int STYLE_LIGHT = 1;

    static {
        initStaticJoinPoint();
    }

    // 织入的 onClick 执行连接点
    private static void initStaticJoinPoint() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("MBaseSimpleDialog.java", SimpleDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.dialog.MBaseSimpleDialog", "android.view.View", "v", "",
                "void"), 148);
    }

    public SimpleDialog(Context context) {
        this(context, STYLE_LIGHT);
    }

    public SimpleDialog(Context context, int style) {
        this(context, null, null, null, null, style);
    }

    public SimpleDialog(Context context, CharSequence title, CharSequence message, CharSequence leftText, CharSequence rightText) {
        this(context, title, message, leftText, rightText, STYLE_LIGHT);
    }

    /**
     * All constructors end here; null or empty texts hide the matching views when show() runs.
     */
    public SimpleDialog(Context context, CharSequence title, CharSequence message, CharSequence leftText, CharSequence rightText, int style) {
        super(context, R.style.mbasewaitdialog_style);
        this.context = context;
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.style = style;
        initView();
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.mbasesimpledialog_layout, null);
        titleView = rootView.findViewById(R.id.title);
        messageView = rootView.findViewById(R.id.message);
        // Lets a long message scroll inside the height cap set by computeMaxHeight.
        messageView.setMovementMethod(new ScrollingMovementMethod());
        leftButton = (TextView) rootView.findViewById(R.id.leftBtn);
        rightButton = (TextView) rootView.findViewById(R.id.rightBtn);
        titleLine = rootView.findViewById(R.id.title_line);
        centerLine = (TextView) rootView.findViewById(R.id.btn_center_line);
        topLine = rootView.findViewById(R.id.btn_top_line);
        messageView.setGravity(Gravity.CENTER);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        if (style == STYLE_DARK) {
            rootView.setBackgroundResource(R.drawable.mbasecenterdialog_bg_dark_shape);
            setTitleLineBackground(R.color.mbasedialog_bg_titleline_dark);
            this.titleView.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_dark));// 标题默认颜色
            this.messageView.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));// 内容默认颜色
            centerLine.setBackgroundResource(R.color.mbasedialog_bg_line_dark);
            topLine.setBackgroundResource(R.color.mbasedialog_bg_line_dark);
        } else {
            rootView.setBackgroundResource(R.drawable.mbasecenterdialog_bg_light_shape);
            // The light style passes a framework color id and the dark style an app color id; both
            // are resource ids for setBackgroundResource.
            setTitleLineBackground(android.R.color.black);
            this.titleView.setTextColor(Color.BLACK);// 标题默认颜色
            this.messageView.setTextColor(Color.BLACK);// 内容默认颜色
            centerLine.setBackgroundResource(R.color.gray_light);
            topLine.setBackgroundResource(R.color.gray_light);
        }
    }

    /**
     * Static so the closure can call it with the dialog as an argument; it dismisses first, then
     * picks the listener method by the clicked view's id.
     */
    static final void handleClick(SimpleDialog dialog, View v, JoinPoint joinPoint) {
        dialog.dismiss();
        if (v.getId() == R.id.leftBtn) {
            if (dialog.listener != null) {
                dialog.listener.onLeftClick(v, dialog);
            }
        } else if (v.getId() == R.id.rightBtn) {
            if (dialog.listener != null) {
                dialog.listener.onRightClick(v, dialog);
            }
        }
    }

    /**
     * The click is not handled here. It is wrapped in SimpleDialogClickClosure and handed to
     * TaskDispatcher.aroundClick, and handleClick runs only if that closure is run. The state
     * order must match the casts in SimpleDialogClickClosure.run.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] state = {this, v, joinPoint};
        dispatcher.aroundClick(new SimpleDialogClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    public OnButtonClickListener getListener() {
        return listener;
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stores the text and does not call super, so the window title is untouched; the
        // title view is updated on the next show().
        this.title = title;
    }

    /**
     * @param color (ide提示内是R.color.xxx,代码写的是int?)
     */
    public void setTitleColor(int color) {
        // Expects a color resource id resolved by Resources.getColor, not an ARGB value; the
        // message and button color setters take ids the same way.
        titleView.setTextColor(context.getResources().getColor(color));
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * @param color(ide提示内是R.color.xxx,代码写的是int?)
     */
    public void setMessageColor(int color) {
        messageView.setTextColor(context.getResources().getColor(color));
    }

    public CharSequence getLeftText() {
        return leftText;
    }

    public void setLeftText(CharSequence leftText) {
        this.leftText = leftText;
    }

    public void setLeftTextColor(int color) {
        leftButton.setTextColor(context.getResources().getColor(color));
    }

    public CharSequence getRightText() {
        return rightText;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public void setRightText(CharSequence rightText) {
        this.rightText = rightText;
    }

    public void setRightTextColor(int color) {
        rightButton.setTextColor(context.getResources().getColor(color));
    }

    public void setTitleGravity(int gravity) {
        if (titleView == null) return;
        titleView.setGravity(gravity);
    }

    public void setMessageGravity(int gravity) {
        if (messageView == null) return;
        messageView.setGravity(gravity);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Does not call super; the flag takes effect only at show(), which also uses it for the
        // back key.
        this.cancelOnTouchOutside = cancel;
    }

    public void setTitleLineBackground(int color) {
        this.titleLine.setBackgroundResource(color);
    }

    /**
     * 设置内容自动识别超链接
     */
    public void setLinkified(boolean linkified) {
        // Always makes links unclickable and red, even when linkified is false; call
        // setMessageLinksClickable or setLinkColor afterwards to change that.
        messageView.setAutoLinkMask(linkified ? Linkify.ALL : 0);//加载内容设置超链接支持
        setMessageLinksClickable(false);//控件默认不处理点击事件
        setLinkColor(context.getResources().getColor(R.color.app_color_red));//链接颜色
    }

    public void setMessageLinksClickable(boolean linkable) {
        messageView.setLinksClickable(linkable);
    }

    public void setLinkColors(ColorStateList colors) {
        messageView.setLinkTextColor(colors);
    }

    public void setLinkColor(int color) {
        messageView.setLinkTextColor(color);
    }

    @Override
    public void show() {

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        // The center divider starts visible and is hidden if either button is missing; the top
        // divider below is hidden only when both are.
        centerLine.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
            centerLine.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
        }

        if (TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.GONE);
            centerLine.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
        }

        if (TextUtils.isEmpty(rightText) && TextUtils.isEmpty(leftText)) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        // The width fills the window. computeMaxHeight is called here to cap the message view, and
        // it always returns WRAP_CONTENT.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeMaxHeight());
        setContentView(rootView, params);
        super.setCanceledOnTouchOutside(cancelOnTouchOutside);// 点击外部可关闭
        super.setCancelable(cancelOnTouchOutside);// 点击后退键可关闭
        super.show();
    }

    public interface OnButtonClickListener {
        void onLeftClick(View v, Dialog alertDialog);

        void onRightClick(View v, Dialog alertDialog);
    }

    private int computeMaxHeight() {
        // A 1920px-high screen gives a message cap of 960px.
        float maxHeight = getScreenHeight(context) * maxHeightRatio;
        messageView.setMaxHeight((int) maxHeight);
        return ViewGroup.LayoutParams.WRAP_CONTENT;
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

}
