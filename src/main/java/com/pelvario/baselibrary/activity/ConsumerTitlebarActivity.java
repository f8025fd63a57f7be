/*
 * Builds each screen inside a RelativeLayout created in code. setContentView adds the content view
 * first, then inflates a fixed-height title bar and adds it, and only then hands the root to the
 * framework. The content is laid out below the bar unless setOverlayTitlebar(true) was called
 * beforehand; in that case both fill the root and the bar, added later, draws over the content.
 * After inflation, the bar's child views are looked up into fields, a subclass layout from
 * getCustomLayoutId is inflated into the custom container, and the custom button and frames start
 * hidden. The setters do nothing while their view is null and show a slot once it receives
 * content.
 */
package com.pelvario.baselibrary.activity;

import android.content.res.XmlResourceParser;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvario.baselibrary.R;
import com.pelvario.utillibrary.utils.StatusBarUtils;

/**
 * 带标题栏的Activity基类，标题栏和内容布局放在同一个RelativeLayout中。
 */
public abstract class ConsumerTitlebarActivity extends ConsumerActivity  {

	/**
	 * Set by setContentView; null until then.
	 */
	protected LayoutInflater inflater;

	// ==================Titlebar layout===================================
	private RelativeLayout rootLayout;
	private View titlebarView;
	private View contentView;
	private Toolbar toolbar;
	private View titleDivider;
	private LinearLayout leftView;
	private FrameLayout backView;
	private ImageView backIcon;
	private View backDivider;
	private LinearLayout titleView;
	private TextView titleText;
	private TextView subtitleText;
	private TextView rightTextView;
	/**
	 * Container that receives the subclass layout returned by getCustomLayoutId.
	 */
	private LinearLayout customView;
	// ====================================================================
	protected TextView customButton;
	protected FrameLayout customFrame1;
	protected FrameLayout customFrame2;
	protected ImageView customIcon1;
	protected ImageView customIcon2;
	protected TextView customText1;
	protected TextView customText2;
	// ===========================================================
	private boolean overlayTitlebar = false;

	/**
	 * Only read in addContentView, so it must be called before setContentView to have any effect.
	 */
	public final void setOverlayTitlebar(boolean overlay) {
		overlayTitlebar = overlay;
	}

	@Override
	public void setContentView(int layoutResId) {
		inflater = LayoutInflater.from(this);

		createRootLayout();
		inflateContent(layoutResId);
		initTitlebar();
		super.setContentView(rootLayout);
	}
	
	@Override
	public void setContentView(View view) {
		inflater = LayoutInflater.from(this);
		
		createRootLayout();
		addContentView(view);
		initTitlebar();
		super.setContentView(rootLayout);
	}

	private void createRootLayout() {
		rootLayout = new RelativeLayout(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(params);
	}

	private void inflateContent(int resId) {
		// With a null parent, the root's layout_ attributes from XML are dropped; addContentView
		// supplies MATCH_PARENT params instead.
		View view = inflater.inflate(resId, null);
		addContentView(view);
	}

	private void addContentView(View view) {
		contentView = view;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The BELOW rule points at the bar's id, which is only set later in initTitlebar;
		// RelativeLayout resolves rules at layout time, so the order still works.
		if (!overlayTitlebar) {
			params.addRule(RelativeLayout.BELOW,
					R.id.app_titlebar_view);
		}
		rootLayout.addView(contentView, params);
	}

	private void initTitlebar() {
		int height = getResources().getDimensionPixelSize(
				R.dimen.app_titlebar_height);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height);

		// Every screen gets the same bar layout; colors are changed afterwards through
		// setToolbarColor and the text color setters.
		int layout=R.layout.app_titlebar_red_layout;
		titlebarView = inflater.inflate(layout, null);
		// Gives the bar the id that the content's BELOW rule refers to.
		titlebarView.setId(R.id.app_titlebar_view);
		// Added after the content, so in overlay mode it draws on top of it.
		rootLayout.addView(titlebarView, params);

		toolbar = (Toolbar) titlebarView
				.findViewById(R.id.app_titlebar_toolbar_view);
		titleDivider = (View) titlebarView.findViewById(R.id.view_line);
		leftView = (LinearLayout) titlebarView
				.findViewById(R.id.app_titlebar_left_view);
		backView = (FrameLayout) titlebarView
				.findViewById(R.id.app_titlebar_back_view);
		backIcon = (ImageView) titlebarView
				.findViewById(R.id.app_titlebar_back_icon);
		backDivider = titlebarView.findViewById(R.id.app_titlebar_back_divider);

		titleView = (LinearLayout) titlebarView
				.findViewById(R.id.app_titlebar_title_view);
		titleText = (TextView) titlebarView.findViewById(R.id.app_titlebar_title_tv);
		subtitleText = (TextView) titlebarView
				.findViewById(R.id.app_titlebar_subtitle_tv);

		rightTextView = (TextView) titlebarView.findViewById(R.id.app_titlebar_right);

		customView = (LinearLayout) titlebarView
				.findViewById(R.id.app_titlebar_custom_view);


		// 加载子类提供的自定义标题栏布局
		int customLayoutId = getCustomLayoutId();
		// The default id 0 names no layout, so getLayout throws, the exception is swallowed and
		// nothing is inflated.
		inflateCustomLayout(customLayoutId);

		// Runs after the custom layout is inflated, so the custom ids are found whether they come
		// from the bar layout or the subclass layout.
		initCustomViews(titlebarView);
	}

	private void inflateCustomLayout(@LayoutRes int customLayoutId) {
		XmlResourceParser parser = null;
		try {
			parser = getResources().getLayout(customLayoutId);
		} catch (Exception e) {
		}

		if (parser != null) {
			// Because customView is passed as the root, the inflated views are attached to it.
			inflater.inflate(parser, customView);
		}
	}

	@LayoutRes
	protected int getCustomLayoutId() {
		return 0;
	}

	/**
	 * Takes a View visibility constant such as View.GONE; needs setContentView to have run first.
	 */
	public void setDividerVisibility(int visibility) {
		titleDivider.setVisibility(visibility);
	}

	public final void setToolbarVisible(boolean visible) {
		// Like the other guarded setters, a call made before setContentView is silently ignored.
		if (toolbar == null)
			return;

		if (visible) {
			toolbar.setVisibility(View.VISIBLE);
		} else {
			toolbar.setVisibility(View.GONE);
		}
	}

	public final void setLeftVisible(boolean visible) {
		if (leftView == null)
			return;


		if (visible) {
			leftView.setVisibility(View.VISIBLE);
		} else {
			leftView.setVisibility(View.GONE);
		}
	}

	public final void setTitleVisible(boolean visible) {
		if (titleView == null)
			return;


		if (visible) {
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
	}

	public final void setBackDividerVisible(boolean visible) {
		if (backDivider == null)
			return;
		if (visible) {
			backDivider.setVisibility(View.VISIBLE);
		} else {
			backDivider.setVisibility(View.GONE);
		}
	}

	public void setRightText(CharSequence text) {
		if (rightTextView != null) {
			rightTextView.setText(text);
		}
	}

	/**
	 * Expects a color resource id, which is resolved through getResources().getColor, not a packed
	 * ARGB value.
	 */
	public void setRightTextColor(int colorRes) {
		if (rightTextView != null) {
			rightTextView.setTextColor(getResources().getColor(colorRes));
		}
	}

	public void setRightTextSize(int size) {
		if (rightTextView != null) {
			// The int is passed to TextView.setTextSize(float), which reads it in sp units.
			rightTextView.setTextSize(size);
		}
	}

	public void setRightEnabled(boolean enabled) {
		if (rightTextView != null) {
			rightTextView.setEnabled(enabled);
		}
	}

	public TextView getRightTextView() {
		return rightTextView;
	}

	public void setRightClickListener(View.OnClickListener listener) {
		if (rightTextView != null)
			rightTextView.setOnClickListener(listener);
	}

	public final void setToolbarColor(@ColorRes int colorRes) {
		if (toolbar == null)
			return;
		toolbar.setBackgroundColor(getResources().getColor(colorRes));
		// The same resolved color is also handed to StatusBarUtils.setColor.
		StatusBarUtils.setColor(this,getResources().getColor(colorRes),0);
	}

	public final void setBackIcon(@DrawableRes int iconRes) {
		if (backIcon == null)
			return;
		backIcon.setImageResource(iconRes);
	}

	public final void setBackIconVisible(boolean visible) {
		if (backIcon == null)
			return;
		if (visible) {
			backIcon.setVisibility(View.VISIBLE);
		} else {
			backIcon.setVisibility(View.GONE);
		}
	}

	public final void setBackDividerColor(@ColorRes int colorRes) {
		if (backDivider == null)
			return;
		backDivider.setBackgroundColor(getResources().getColor(colorRes));
	}

	public final void setTitleTextColor(@ColorRes int colorRes) {
		if (titleText == null)
			return;
		titleText.setTextColor(getResources().getColor(colorRes));
	}

	public final void setSubtitleColor(@ColorRes int colorRes) {
		if (subtitleText == null)
			return;
		subtitleText.setTextColor(getResources().getColor(colorRes));
	}

	// Screens call setTitle; the title shows in this title bar, not in the window.
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		setTitleText(title);
	}

	public final void setTitleText(CharSequence title) {
		// Null or empty text is ignored instead of clearing the label, so the previous title
		// stays. Non-empty text also makes the label visible.
		if (title == null || titleText == null
				|| title.toString().equals("")) {
			return;
		}
		titleText.setText(title);
		titleText.setVisibility(View.VISIBLE);
	}

	public final void setSubtitle(CharSequence subtitle) {
		if (subtitle == null || subtitleText == null
				|| subtitle.toString().equals("")) {
			return;
		}

		subtitleText.setText(subtitle);
		subtitleText.setVisibility(View.VISIBLE);
	}

	public final Toolbar getToolbar() {
		return toolbar;
	}

	public final View getTitlebarView() {
		return titlebarView;
	}

	public final TextView getTitleText() {
		return titleText;
	}

	public final View getContentView() {
		return contentView;
	}

	public ViewGroup getRootLayout() {
		return rootLayout;
	}

	public void appTitlebarBackOnClick(View v) {
		// The hook runs first, even when interceptBack then keeps the activity open.
		onTitlebarBack();

		if(!interceptBack()){
			finish();
		}
	}

	protected void onTitlebarBack() {
	}

	protected boolean interceptBack() {return false;}

	private void initCustomViews(View titlebarView) {
		customButton = (TextView) titlebarView
				.findViewById(R.id.app_titlebar_custom_btn);
		customFrame1 = (FrameLayout) titlebarView
				.findViewById(R.id.app_titlebar_custom_frame1);
		customFrame2 = (FrameLayout) titlebarView
				.findViewById(R.id.app_titlebar_custom_frame2);

		customIcon1 = (ImageView) titlebarView
				.findViewById(R.id.app_titlebar_custom_icon1);
		customIcon2 = (ImageView) titlebarView
				.findViewById(R.id.app_titlebar_custom_icon2);

		customText1 = (TextView) titlebarView
				.findViewById(R.id.app_titlebar_custom_tv1);
		customText2 = (TextView) titlebarView
				.findViewById(R.id.app_titlebar_custom_tv2);

		// The button and both frames start hidden and are shown only by the setters that give them
		// content.
		if (customButton != null)
			customButton.setVisibility(View.GONE);
		if (customFrame1 != null)
			customFrame1.setVisibility(View.GONE);
		if (customFrame2 != null)
			customFrame2.setVisibility(View.GONE);
	}

	public final void setCustomBtnVisible(boolean visible) {
		if (customButton == null) {
			return;
		}

		if (visible) {
			customButton.setVisibility(View.VISIBLE);
		} else {
			customButton.setVisibility(View.GONE);
		}
	}

	public final void setCustomFrame1Visible(boolean visible) {
		// Alias of setFrame1Visibility.
		this.setFrame1Visibility(visible);
	}

	public final void setCustomFrame2Visible(boolean visible) {
		this.setFrame2Visibility(visible);
	}

	public final void setFrame1Visibility(boolean visible) {
		if (customFrame1 == null)
			return;
		if (visible) {
			customFrame1.setVisibility(View.VISIBLE);
		} else {
			customFrame1.setVisibility(View.GONE);
		}
	}

	public final void setFrame2Visibility(boolean visible) {
		if (customFrame2 == null)
			return;

		if (visible) {
			customFrame2.setVisibility(View.VISIBLE);
		} else {
			customFrame2.setVisibility(View.GONE);
		}
	}

	public final void setCustomBtnText(CharSequence text) {
		// Empty text is ignored; non-empty text also shows the button.
		if (customButton == null || TextUtils.isEmpty(text))
			return;

		customButton.setText(text);
		customButton.setVisibility(View.VISIBLE);
	}

	public final void setCustomText1(CharSequence text) {
		// If frame 1 is missing, the text is not set either, because the text lives inside that
		// frame.
		if (customText1 == null || customFrame1 == null
				|| TextUtils.isEmpty(text))
			return;

		customText1.setText(text);
		customText1.setVisibility(View.VISIBLE);
		customFrame1.setVisibility(View.VISIBLE);
	}

	public final void setCustomText2(CharSequence text) {
		if (customText2 == null || customFrame2 == null
				|| TextUtils.isEmpty(text))
			return;

		customText2.setText(text);
		customText2.setVisibility(View.VISIBLE);
		customFrame2.setVisibility(View.VISIBLE);
	}

	public final void setCustomIcon1Image(int resid) {
		// No check on resid; any non-null icon and frame are shown whatever the id.
		if (customIcon1 == null || customFrame1 == null) {
			return;
		}

		customIcon1.setImageResource(resid);
		customIcon1.setVisibility(View.VISIBLE);
		customFrame1.setVisibility(View.VISIBLE);
	}

	public final void setCustomIcon2Image(int resid) {
		if (customIcon2 == null || customFrame2 == null) {
			return;
		}

		customIcon2.setImageResource(resid);
		customIcon2.setVisibility(View.VISIBLE);
		customFrame2.setVisibility(View.VISIBLE);
	}

	public void setCustomText1ClickListener(View.OnClickListener listener) {
		// A null listener is ignored, so this cannot clear a listener. Setting one also shows text
		// 1 and frame 1.
		if (customText1 == null || listener == null) {
			return;
		}
		customText1.setOnClickListener(listener);
		customText1.setVisibility(View.VISIBLE);
		customFrame1.setVisibility(View.VISIBLE);
	}

	/**
	 * Empty hooks that receive the clicked View; subclasses override the ones their bar uses.
	 */
	public void appTitlebarCustomImage1OnClick(View v) {

	}

	public void appTitlebarCustomText2OnClick(View v) {

	}

	public void appTitlebarCustomImage2OnClick(View v) {

	}

	public void appTitlebarCustomBtnOnClick(View v) {

	}

}
