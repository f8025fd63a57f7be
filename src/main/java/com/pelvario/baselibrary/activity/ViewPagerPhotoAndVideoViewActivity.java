/*
 * Preview pager over a mixed list of images and videos passed in the launching Intent. A
 * horizontal RecyclerView with a PagerSnapHelper shows one item per page. A multi-type adapter
 * binds type 1 entries as PhotoViews filled by Glide and type 2 entries as GSY video players set
 * up lazily. initViews, called by ConsumerActivity during onCreate, reads the "list",
 * "currentPostion" and "isFromAdvertSet" extras. The GSY manager is resumed, paused and released
 * along with the activity, and back first gives GSYVideoManager a chance to leave a full-window
 * video.
 */
package com.pelvario.baselibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.R;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.LogUtils;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.luck.picture.lib.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/***
 * 图片和视频预览界面
 *
 */
public class ViewPagerPhotoAndVideoViewActivity extends ConsumerActivity {
	private RecyclerView recyclerView;
	BaseQuickAdapter adapter;
	//页标
	TextView indicatorText;
	//删除按钮
	private ImageView deleteButton;
	private Button selectButton;
	//当前视频播放器
	StandardGSYVideoPlayer currentVideoPlayer;

	List<ViewPhotoVideoMultiEntity> items = new ArrayList<>();
	int currentPosition = 0;

	private boolean fromAdvertSet=false;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.recyclerview_photoview_and_video_activity);

		setupViews();
		// Must run after setupViews, because it uses selectButton, the adapter, the indicator and
		// the RecyclerView.
		loadIntentData();
		LogUtils.log((Object) ("=============isCacheFile==================" + GSYVideoManager.instance().isCacheFile()));

	}

	private void setupViews() {
		indicatorText = (TextView) findViewById(R.id.tv_indicator);
		deleteButton = (ImageView) findViewById(R.id.iv_delete);
		deleteButton.setOnClickListener(new ViewPagerCloseClickListener(this));

		recyclerView = (RecyclerView) findViewById(R.id.rv_photo_video);
		LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
		recyclerView.setLayoutManager(linearLayoutManager);
		// The adapter shares the items list, so filling items later and notifying updates the
		// pages.
		adapter =new PhotoVideoAdapter(items);
		recyclerView.setAdapter(adapter);


		recyclerView.addOnScrollListener(new PhotoScrollListener(this,linearLayoutManager));

		//按页吸附滚动
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		// Snaps each fling or drag to a single full-width item, giving pager behavior.
		snapHelper.attachToRecyclerView(recyclerView);

		selectButton = (Button)findViewById(R.id.btn_select);
		selectButton.setOnClickListener(new AdvertSelectClickListener(this));

	}

	/***
	 * 删除确认对话框
	 */
	final void showDeleteDialog() {
		SimpleDialog dialog = new SimpleDialog(this, "", "确认删除吗?", "取消", "确认");
		dialog.setListener(new CounterUpdateDialogListener(this));
		dialog.show();
	}

	private void loadIntentData() {
		List<ViewPhotoVideoMultiEntity> intentList =
				(List<ViewPhotoVideoMultiEntity>) getIntent().getSerializableExtra("list");
		currentPosition = getIntent().getIntExtra("currentPostion", 0);
		fromAdvertSet = getIntent().getBooleanExtra("isFromAdvertSet", false);
		if (fromAdvertSet){
			selectButton.setVisibility(View.VISIBLE);
		}
		items.clear();
		// The "list" extra is required; a missing extra gives null and addAll throws.
		items.addAll(intentList);
		adapter.notifyDataSetChanged();
		// Integer addition happens before concatenation and the count is 1-based: start index 2 of
		// 5 items shows "3/5".
		indicatorText.setText(currentPosition + 1 + "/" + items.size());

		recyclerView.scrollToPosition(currentPosition);


	}

	@Override
	public void onBackPressed() {
		if (GSYVideoManager.backFromWindowFull((Context) this)) {
			return;
		}
		// Reached only when backFromWindowFull did not consume the press; players are released
		// before the activity closes.
		GSYVideoManager.releaseAllVideos();
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GSYVideoManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GSYVideoManager.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (currentVideoPlayer != null) {
			// Applied to the player bound most recently before all videos are released.
			currentVideoPlayer.setReleaseWhenLossAudio(false);
		}
		GSYVideoManager.releaseAllVideos();
	}


	/***
	 * 去掉图片地址中配置的尺寸后缀
	 */
	public static String stripSizeSuffix(String url) {
		// The config value is a comma-separated list of suffixes. The first one found in the url
		// is removed at every occurrence, and the rest are not tried. For example, with "_s,_m"
		// and "a_m.jpg", "_s" is absent, "_m" matches and "a.jpg" is returned. With no configured
		// value, the url is returned unchanged.
		if (!TextUtils.isEmpty(AppConfigManager.getInstance().getString("api.param.image.size.suffix"))) {
			String[] suffix = AppConfigManager.getInstance().getString("api.param.image.size.suffix").split(",");
			if (suffix.length > 0) {
				for (int i = 0; i < suffix.length; i++) {
					if (url.indexOf(suffix[i]) != -1) {
						return url.replace(suffix[i], "");
					}
				}
			}
		}
		return url;
	}

	class PhotoVideoAdapter extends BaseMultiItemQuickAdapter {
		public static final String TAG="ViewPhotoVideoAdapter";
		final ViewPagerPhotoAndVideoViewActivity activity = ViewPagerPhotoAndVideoViewActivity.this;
		@Override
		protected void convert(BaseViewHolder helper, Object item) {
			bindEntity(helper, (ViewPhotoVideoMultiEntity) item);

		}

		public PhotoVideoAdapter(List<ViewPhotoVideoMultiEntity> data) {
			super(data);
			// 注入须要渲染的layout类型：1 图片，2 视频
			addItemType(1, R.layout.recyclerview_photoview_item);
			addItemType(2, R.layout.recyclerview_video_item);

		}

		protected void bindEntity(BaseViewHolder helper, ViewPhotoVideoMultiEntity item){

			switch (item.getItemType()) {
				case 1:

					// currentVideoPlayer tracks whichever item was bound last, which may be a
					// neighbor of the visible page rather than the page itself.
					currentVideoPlayer=null;
					//显示图片
					String url=stripSizeSuffix(item.getUrl());
					Glide.with(ViewPagerPhotoAndVideoViewActivity.this)
							.load(url)
							.into((PhotoView) helper.getView(R.id.pv));

					break;
				case 2:
					//视频预览播放
					currentVideoPlayer= ((StandardGSYVideoPlayer) helper.getView(R.id.video_player));
					// Lazy setup stores the url without starting playback.
					currentVideoPlayer.setUpLazy(item.getUrl(), true, null, null, "");
					//隐藏标题
					currentVideoPlayer.getTitleTextView().setVisibility(View.GONE);
					//隐藏返回键
					currentVideoPlayer.getBackButton().setVisibility(View.GONE);
					//隐藏全屏按钮
					currentVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
					currentVideoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));

					currentVideoPlayer.setPlayTag(TAG);
					// indexOf returns the first equal entry, so duplicated entries share one play
					// position.
					currentVideoPlayer.setPlayPosition(items.indexOf(item));

					currentVideoPlayer.setAutoFullWithSize(false);
					currentVideoPlayer.setReleaseWhenLossAudio(false);
					//全屏动画
					currentVideoPlayer.setShowFullAnimation(true);
					currentVideoPlayer.setIsTouchWiget(false);
					break;
				default:
					break;
			}
		}
	}

}
