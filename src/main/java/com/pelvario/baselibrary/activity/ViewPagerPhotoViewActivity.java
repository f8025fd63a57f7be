/*
 * Image-only pager. URLs from the "list" string-list extra feed a ViewPager whose adapter builds a
 * new PhotoView for each page and loads it with Glide. initViews, run by ConsumerActivity during
 * onCreate, wires the views first and then reads the list, the start page from "position" and a
 * "tag" string. The delete button is hidden when exactly one image is given.
 */
package com.pelvario.baselibrary.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvario.baselibrary.R;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/***
 * 图片预览界面
 *
 */
public class ViewPagerPhotoViewActivity extends ConsumerActivity {
	private ViewPager viewPager;
	//适配器
	PagerAdapter adapter;
	//viewpager页标
	TextView indicatorText;
	//删除按钮
	private ImageView deleteButton;

	List<String> imageUrls = new ArrayList<>();
	int currentPosition = 0;
	String tag = "";

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.viewpager_photoview_activity);
		setupViews();

		loadIntentData();
	}

	private void setupViews() {
		indicatorText = (TextView) findViewById(R.id.tv_indicator);
		viewPager = (ViewPager) findViewById(R.id.view_pager);

		//适配器
		adapter = new PhotoPagerAdapter();
		viewPager.setAdapter(adapter);

		deleteButton = (ImageView) findViewById(R.id.iv_delete);
		deleteButton.setOnClickListener(new ViewPagerPhotoCloseClickListener(this));

		viewPager.addOnPageChangeListener(new PageIndicatorListener(this));
	}

	/***
	 * 删除确认对话框
	 */
	final void showDeleteDialog() {
		SimpleDialog dialog = new SimpleDialog(this, "", "确认删除吗?", "取消", "确认");
		dialog.setListener(new DeletePhotoDialogListener(this));
		dialog.show();
	}

	private void loadIntentData() {
		imageUrls.clear();
		List<String> intentList = getIntent().getStringArrayListExtra("list");
		// The "list" extra is required; without it the list is null and addAll throws.
		imageUrls.addAll(intentList);
		adapter.notifyDataSetChanged();
		// Always starts at "1/", whatever the "position" extra read below.
		indicatorText.setText("1" + "/" + imageUrls.size());

		currentPosition = getIntent().getIntExtra("position", 0);
		viewPager.setCurrentItem(currentPosition);

		// 当只有一张图片的时候，隐藏删除按钮
		if (imageUrls.size() == 1) {
			deleteButton.setVisibility(View.GONE);
		}

		// Replaces the "" default with null when the extra is absent.
		tag = getIntent().getStringExtra("tag");
	}

	@Override
	protected boolean initSwipeBack() {
		return true;
	}

	/***
	 * 图片适配器
	 */
	class PhotoPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			// Pages are not reused; each call builds a fresh view, and destroyItem removes it.
			PhotoView view = new PhotoView(container.getContext());
			//设置显示模式 FIT_CENTER 居中,不充满容器
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			String url = imageUrls.get(position);
			Glide.with(ViewPagerPhotoViewActivity.this).load(url).into(view);
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			// POSITION_NONE makes ViewPager rebuild every page on notifyDataSetChanged, so changes
			// to imageUrls show up on pages already created.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
			// Works because instantiateItem returns the page view itself as its key.
			return view == o;
		}
	}
}
