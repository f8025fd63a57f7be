// Stand-in for Banner 1.4 (com.youth.banner.Banner): a looping ViewPager image carousel with auto play and a dot or number indicator.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are laid out as [last, 1..n, first], so pager item 1 is image 0; the ends jump back to the
 * matching real page. Style 1 shows dots, 2 shows "current/total", anything else no indicator.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
	private final ViewPager pager;
	private final LinearLayout dots;
	private final TextView number;
	private final List<Object> images = new ArrayList<>();
	private ImageLoader imageLoader;
	private OnBannerListener listener;
	private int delayTime = 2000, style = 1;
	private boolean autoPlay = true;
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			int item = pager.getCurrentItem();
			if (item >= images.size() + 1) {
				pager.setCurrentItem(1, false);
				item = 1;
			}
			pager.setCurrentItem(item + 1);
			postDelayed(this, delayTime);
		}
	};

	public Banner(Context context) {
		this(context, null);
	}

	public Banner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Banner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		pager = new ViewPager(context);
		pager.setAdapter(new Pages());
		pager.addOnPageChangeListener(this);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		int pad = dp(8);
		dots = new LinearLayout(context);
		dots.setPadding(pad, pad, pad, pad);
		addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		number = new TextView(context);
		number.setTextColor(Color.WHITE);
		number.setBackgroundColor(0x80000000);
		number.setPadding(pad, pad / 4, pad, pad / 4);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
		lp.setMargins(pad, pad, pad, pad);
		addView(number, lp);
	}

	public Banner setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
		return this;
	}

	public Banner setImages(List<?> list) {
		images.clear();
		if (list != null) images.addAll(list);
		return this;
	}

	/**
	 * Styles 3 and up, which in Banner 1.4 add a title line to the indicator, show no indicator at
	 * all here.
	 */
	public Banner setBannerStyle(int style) {
		this.style = style;
		return this;
	}

	public Banner setDelayTime(int delayTime) {
		this.delayTime = delayTime;
		return this;
	}

	public Banner isAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
		return this;
	}

	public Banner setOnBannerListener(OnBannerListener listener) {
		this.listener = listener;
		return this;
	}

	/** Rebuilds the pages from the images set so far and shows the first one. */
	public Banner start() {
		pager.getAdapter().notifyDataSetChanged();
		dots.removeAllViews();
		for (int i = 0; style == 1 && images.size() > 1 && i < images.size(); i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
			lp.setMargins(dp(3), 0, dp(3), 0);
			dots.addView(dot, lp);
		}
		number.setVisibility(style == 2 && !images.isEmpty() ? VISIBLE : GONE);
		pager.setCurrentItem(1, false);
		showIndicator(0);
		startAutoPlay();
		return this;
	}

	public void update(List<?> list) {
		setImages(list);
		start();
	}

	/** item is a pager position: 1 is the first image. */
	public void setCurrentItem(int item) {
		pager.setCurrentItem(item);
	}

	private void startAutoPlay() {
		removeCallbacks(next);
		if (autoPlay && images.size() > 1) postDelayed(next, delayTime);
	}

	private int toRealPosition(int item) {
		return images.isEmpty() ? 0 : (item - 1 + images.size()) % images.size();
	}

	private void showIndicator(int position) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			shape.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
			dots.getChildAt(i).setBackground(shape);
		}
		number.setText((position + 1) + "/" + images.size());
	}

	private int dp(int dp) {
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) removeCallbacks(next);
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startAutoPlay();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		showIndicator(toRealPosition(position));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		int item = pager.getCurrentItem(), n = images.size();
		if (state != ViewPager.SCROLL_STATE_IDLE || n == 0) return;
		if (item == 0) pager.setCurrentItem(n, false);
		else if (item == n + 1) pager.setCurrentItem(1, false);
	}

	private class Pages extends PagerAdapter {
		@Override
		public int getCount() {
			return images.isEmpty() ? 0 : images.size() + 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(container.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// no tag: Glide keeps its request in the view's tag
			final int page = position;
			image.setOnClickListener(v -> {
				if (listener != null) listener.OnBannerClick(toRealPosition(page));
			});
			if (imageLoader != null) imageLoader.displayImage(container.getContext(), images.get(toRealPosition(position)), image);
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
