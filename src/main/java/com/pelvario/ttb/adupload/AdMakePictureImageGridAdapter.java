/*
 * Shows local pictures, videos or audio as a grid of tiles, with an optional camera tile at
 * adapter position 0 that shifts every media index by one. setMedia swaps in the list and redraws.
 * onBindViewHolder fills each tile with a Glide thumbnail and with gif, long-image, duration and
 * unfit badges, where the unfit badge comes from isSizeValid. It also attaches a
 * GridItemClickListener to each tile. That listener calls isSizeValid again, and for a picture it
 * stores currentMedia and calls startCrop, which opens a 16:9 UCrop screen and so needs the
 * context to be an Activity.
 */
package com.pelvario.ttb.adupload;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvario.ttb.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表适配器
 */
public class AdMakePictureImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int THUMBNAIL_SIZE = 450;

	/**
	 * When true, adapter position 0 is the camera tile, and getItemCount, getItemViewType and
	 * onBindViewHolder all shift media indexes by one.
	 */
	private boolean showCamera = true;
	private boolean zoomAnim;
	/**
	 * Selection mode taken from the config; when it equals PictureMimeType.ofAudio(), tiles get
	 * the audio icon and placeholder and the camera tile gets the tape title.
	 */
	private int mimeType;

	/**
	 * List that is displayed; setMedia stores the caller's list itself, so later changes to that
	 * list show up after the next refresh.
	 */
	private List<LocalMedia> media = new ArrayList<>();
	private List<LocalMedia> selectedMedia = new ArrayList<>();
	Context context;
    /**
     * Picture last clicked before cropping, set by GridItemClickListener and read back through
     * getCurrentMedia.
     */
    LocalMedia currentMedia;

	private AdapterEventListener listener;//行为监听

	/**
	 * The context is used for inflating, Glide and string lookups, and is cast to Activity in
	 * startCrop.
	 */
	public AdMakePictureImageGridAdapter(Context context, PictureSelectionConfig config) {
		this.context = context;
		this.showCamera = config.isCamera;
		this.mimeType = config.mimeType;
		this.zoomAnim = config.zoomAnim;
	}

	/**
	 * The list must not be null, because getItemCount reads media.size() directly.
	 */
	public void setMedia(List<LocalMedia> media) {
		this.media = media;
		notifyDataSetChanged();
	}

	/**
	 * Recreates an empty list if the field is null, so callers never receive null.
	 */
	public List<LocalMedia> getSelectedMedia() {
		if (selectedMedia == null) {
			selectedMedia = new ArrayList<>();
		}
		return selectedMedia;
	}

	/**
	 * Same lazy fallback as getSelectedMedia, giving callers an empty list instead of null.
	 */
	public List<LocalMedia> getMedia() {
		if (media == null) {
			media = new ArrayList<>();
		}
		return media;
	}

	@Override
	public int getItemViewType(int position) {
		// 1: 拍照项, 2: 图片项
		if (showCamera) {
			// With the camera shown, position 0 gives 1 (camera) and positions 1, 2, … give 2;
			// without it, every position gives 2.
			int index = position == 0 ? 1 : 2;
			return index;
		}
		return 2;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Type 1 inflates the camera layout; any other type inflates the grid item layout.
		if (viewType == 1) {
			View view = LayoutInflater.from(context).inflate(R.layout.picture_item_camera, parent, false);
			return new CameraViewHolder(view);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.ad_make_image_grid_item, parent, false);
		return new ImageViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The camera tile needs no binding, because its title is set once in CameraViewHolder's
		// constructor.
		if (getItemViewType(position) == 1) {
			return;
		}
		ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
		// With the camera shown, adapter position 3 maps to media index 2; without it, the index
		// is 3.
		final LocalMedia image = media.get(showCamera ? position - 1 : position);
		// Records the tile's adapter position on the media object itself.
		image.position = imageViewHolder.getAdapterPosition();
		String path = image.getPath();
		String pictureType = image.getPictureType();
		int chooseModel = mimeType;
		int type = PictureMimeType.isPictureType(pictureType);
		boolean gif = PictureMimeType.isGif(pictureType);
		imageViewHolder.gifView.setVisibility(gif ? View.VISIBLE : View.GONE);
		// In audio mode the duration badge always shows with the audio icon; otherwise it shows
		// the video icon only when isPictureType returns 2.
		if (chooseModel == PictureMimeType.ofAudio()) {
			imageViewHolder.durationView.setVisibility(View.VISIBLE);
			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
			StringUtils.modifyTextViewDrawable(imageViewHolder.durationView, drawable, 0);
		} else {
			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
			StringUtils.modifyTextViewDrawable(imageViewHolder.durationView, drawable, 0);
			// 2: 视频类型
			imageViewHolder.durationView.setVisibility(type == 2
					? View.VISIBLE : View.GONE);
		}
		boolean longImg = PictureMimeType.isLongImg(image);
		imageViewHolder.longChartView.setVisibility(longImg ? View.VISIBLE : View.GONE);
		long duration = image.getDuration();
		// Duration text is set for every tile, even where the badge stays hidden.
		imageViewHolder.durationView.setText(DateUtils.timeParse(duration));
		// Audio tiles get a fixed placeholder. Other tiles are loaded by Glide as a center-cropped
		// bitmap, with full disk caching and a placeholder while loading.
		if (chooseModel == PictureMimeType.ofAudio()) {
			imageViewHolder.picture.setImageResource(R.drawable.audio_placeholder);
		} else {
			com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
			requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
			requestOptions.centerCrop();
			requestOptions.placeholder(R.drawable.image_placeholder);
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(requestOptions)
					.into(imageViewHolder.picture);
		}

		// The unfit badge shows only when isSizeValid fails, which can happen only for videos.
		boolean sizeValid = isSizeValid(image);
		if (sizeValid) {
			imageViewHolder.unfitView.setVisibility(View.GONE);
		} else {
			imageViewHolder.unfitView.setVisibility(View.VISIBLE);
		}

		// A new listener is made on each bind, so a click acts on the media bound to the tile at
		// that moment.
		imageViewHolder.rootView.setOnClickListener(new GridItemClickListener(
		        this,             //监听目标
                image             //局部媒体资源
        ));
	}

	/**
	 * 开启裁剪
	 */
	protected void startCrop(String path){
		UCrop.Options options = new UCrop.Options();
		int toolbarColor = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_toolbar_bg);
		int statusBarColor = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_status_color);
		int toolbarWidgetColor = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_title_color);
        options.setToolbarColor(toolbarColor);							//设置标题栏颜色
        options.setStatusBarColor(statusBarColor);						//设置状态栏颜色
        options.setToolbarWidgetColor(toolbarWidgetColor);				//设置标题栏上按钮的颜色
        options.setCircleDimmedLayer(false);							//设置剪裁的形状是否为圆形
        options.setShowCropFrame(true);									//设置裁剪的背景是否显示
        options.setShowCropGrid(false);									//设置裁剪的背景中的网格是否显示
        options.setDragFrameEnabled(false);								//设置裁剪的四边边框是否可以拖动
        options.setScaleEnabled(true);									//设置裁剪的图片是否可以缩放
        options.setRotateEnabled(true);									//设置裁剪的图片是否可以旋转
        options.setCompressionQuality(100);								//设置裁剪图片压缩质量
        options.setHideBottomControls(true);							//设置隐藏底部控件
        options.setFreeStyleCropEnabled(false);							//设置裁剪框是否可拖动

		// A remote path is parsed as a URI and a local path becomes a file URI. The output file
		// goes in the disk cache directory, named by the current millisecond time plus the
		// extension from getLastImgType.
		boolean isHttp = PictureMimeType.isHttp(path);
		String imgExtension = PictureMimeType.getLastImgType(path);
		Uri uritemp = isHttp ? Uri.parse(path) : Uri.fromFile(new File(path));
		Uri uri = Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(context), System.currentTimeMillis() + imgExtension));

		// The crop ratio is fixed at 16:9. The cast throws ClassCastException if the adapter was
		// built with a context that is not an Activity.
		UCrop.of(uritemp, uri).withAspectRatio(16, 9).withOptions(options).startAdMakeIntent((Activity) context);
	}

	/**
	 * Non-videos always pass. Videos need width ≥ 1920, height ≥ 1080 and width/16*9 equal to the
	 * height under integer division. For example, 1920x1080 and 2560x1440 pass, 1920x1200 fails
	 * the ratio, and 1280x720 fails the minimum.
	 */
	final boolean isSizeValid(LocalMedia media) {
		String pictureType = media.getPictureType();                        //选择的图片或者视频的类型(image/jpeg,...)
		boolean isVideo = PictureMimeType.isVideo(pictureType);             //是否是视频
		if (isVideo) {
			return media.getWidth() >= 1920 && media.getHeight() >= 1080 && (media.getWidth()/16*9-media.getHeight()) == 0;
		} else {
			return true;
		}
	}

	/**
	 * Holds the grid tile's views, which are looked up once here and reused on every bind.
	 */
	public class ImageViewHolder extends RecyclerView.ViewHolder {
		ImageView picture;
		TextView checkView;
		TextView durationView;
		TextView gifView;
		TextView longChartView;
		TextView unfitView;
		LinearLayout checkLayout;
        View rootView;

		public ImageViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			picture = itemView.findViewById(R.id.iv_picture);
			checkView = itemView.findViewById(R.id.check);
			checkLayout = itemView.findViewById(R.id.ll_check);
			durationView = itemView.findViewById(R.id.tv_duration);
			gifView = itemView.findViewById(R.id.tv_isGif);
			longChartView = itemView.findViewById(R.id.tv_long_chart);
			unfitView = itemView.findViewById(R.id.tv_unfit);
		}
	}

	/**
	 * The title is chosen once at creation: the tape string in audio mode, otherwise the
	 * take-picture string.
	 */
	public class CameraViewHolder extends RecyclerView.ViewHolder {
		View cameraView;
		TextView titleView;

		public CameraViewHolder(View itemView) {
			super(itemView);
			cameraView = itemView;
			titleView = itemView.findViewById(R.id.tv_title_camera);
			String title = mimeType == PictureMimeType.ofAudio()
					? context.getString(R.string.picture_tape)
					: context.getString(R.string.picture_take_picture);
			titleView.setText(title);
		}
	}

	@Override
	public int getItemCount() {
		// Adds one slot for the camera tile when it is shown; for example, 5 media give 6 items.
		return showCamera ? media.size() + 1 : media.size();
	}

    public void setListener(AdapterEventListener listener) {
        this.listener = listener;
    }

    public LocalMedia getCurrentMedia() {
        return currentMedia;
    }

    public void setCurrentMedia(LocalMedia currentMedia) {
        this.currentMedia = currentMedia;
    }

    /**
     * Callbacks a host can register through setListener.
     */
    public interface AdapterEventListener {
        void onCameraClick();

        void onMediaChanged(List<LocalMedia> media);

        void onItemClick2(LocalMedia media, int position);
    }
}
