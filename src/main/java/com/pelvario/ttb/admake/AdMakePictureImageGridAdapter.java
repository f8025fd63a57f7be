/*
 * Feeds a RecyclerView grid of local media, optionally led by one camera cell, and sends taps on
 * valid media cells either to video selection or to a 16:9 crop. The constructor copies the camera
 * flag, mime type and zoom flag from the selection config, and setMediaList swaps in the backing
 * list and rebinds every cell. Each bind loads a thumbnail, sets the GIF, long-image, duration and
 * unfit tags, and attaches a fresh ImageGridClickListener. That listener calls back into
 * isValidMedia, startCrop and the currentMedia field. showCamera shifts every media index by one
 * across getItemViewType, getItemCount and onBindViewHolder.
 */
package com.pelvario.ttb.admake;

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

public class AdMakePictureImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int THUMB_SIZE = 450;
    /**
     * When true, adapter position 0 is the camera cell and each media item sits one position after
     * its index in mediaList.
     */
    private boolean showCamera = true;
    /**
     * Held by reference: setMediaList assigns the caller's list without copying it.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private List<LocalMedia> selectedList = new ArrayList<>();
    Context context;
    private OnMediaActionListener listener;
    /**
     * Adapter-wide mode taken from the config and compared with PictureMimeType.ofAudio() to
     * switch into audio mode. A local in onBindViewHolder shadows it, which is why that method
     * reads this.mimeType.
     */
    private int mimeType;
    private boolean zoomAnim;
    /**
     * Media whose crop was last started from a grid tap. ImageGridClickListener sets it just
     * before calling startCrop, so getCurrentMedia still returns it after the crop screen opens.
     */
    LocalMedia currentMedia;

    public interface OnMediaActionListener {
        void onMediaClick(LocalMedia localMedia, int position);

        void onMediaListChanged(List<LocalMedia> localMedias);

        void onDataReady();
    }

    public AdMakePictureImageGridAdapter(Context context, PictureSelectionConfig config) {
        super();
        this.context = context;
        showCamera = config.isCamera;
        mimeType = config.mimeType;
        zoomAnim = config.zoomAnim;
    }

    /**
     * Replaces the list reference and rebinds all cells, the camera cell included.
     */
    public void setMediaList(List<LocalMedia> list) {
        mediaList = list;
        notifyDataSetChanged();
    }


    /**
     * Creates the list lazily, so this method never returns null.
     */
    public List<LocalMedia> getSelectedList() {
        if (null == selectedList) {
            selectedList = new ArrayList<>();
        }
        return selectedList;
    }

    public List<LocalMedia> getMediaList() {
        if (null == mediaList) {
            mediaList = new ArrayList<>();
        }
        return mediaList;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: camera item, 2: media item
        return showCamera && position == 0 ? 1 : 2;
    }

    /**
     * View type 1 inflates the camera cell and any other type inflates the media cell, matching
     * the codes from getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.picture_item_camera, parent, false);
            return new CameraViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.ad_make_image_grid_item, parent, false);
            return new ImageGridViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The camera cell has no per-item data to bind.
        if (getItemViewType(position) == 1) {
            return;
        }
        ImageGridViewHolder imageGridViewHolder = (ImageGridViewHolder) holder;
        // Converts the adapter position to a list index. With the camera cell shown, position 3
        // reads mediaList.get(2).
        LocalMedia localMedia = mediaList.get(showCamera ? position - 1 : position);
        // Stores the adapter position on the media itself; this position includes the camera
        // offset.
        localMedia.position = imageGridViewHolder.getAdapterPosition();
        String path = localMedia.getPath();
        final String pictureType = localMedia.getPictureType();
        // Per-item type code from the media's own picture type, kept apart from the adapter-wide
        // this.mimeType.
        int mimeType = PictureMimeType.isPictureType(pictureType);
        boolean eqLongImg = PictureMimeType.isLongImg(localMedia);

        long duration = localMedia.getDuration();

        boolean isGif = PictureMimeType.isGif(pictureType);

        imageGridViewHolder.gifTag.setVisibility(isGif ? View.VISIBLE : View.GONE);


        // In audio mode the duration label is always shown, with an audio icon. Otherwise it gets
        // a video icon and is shown only when the item's type code is 2.
        if (this.mimeType == PictureMimeType.ofAudio()) {
            imageGridViewHolder.durationText.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
            StringUtils.modifyTextViewDrawable(imageGridViewHolder.durationText, drawable, 0);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
            StringUtils.modifyTextViewDrawable(imageGridViewHolder.durationText, drawable, 0);
            imageGridViewHolder.durationText.setVisibility(mimeType == 2 ? View.VISIBLE : View.GONE);
        }
        imageGridViewHolder.longChartTag.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
        imageGridViewHolder.durationText.setText(DateUtils.timeParse(duration));
        // Audio items show a fixed placeholder instead of a loaded thumbnail.
        if (this.mimeType == PictureMimeType.ofAudio()) {
            imageGridViewHolder.picture.setImageResource(R.drawable.audio_placeholder);
        } else {
            // Loads the file at path as a bitmap, center-cropped to the cell, with Glide's ALL
            // disk cache strategy and a placeholder shown until the load finishes.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            options.centerCrop();
            options.placeholder(R.drawable.image_placeholder);
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(options)
                    .into(imageGridViewHolder.picture);
        }

        // Flags media that fails isValidMedia. Such cells still get a click listener, but
        // ImageGridClickListener does nothing for them.
        if (isValidMedia(localMedia))
            imageGridViewHolder.unfitTag.setVisibility(View.GONE);
        else
            imageGridViewHolder.unfitTag.setVisibility(View.VISIBLE);
        // A new listener on each bind captures this cell's media, so a recycled view acts on the
        // media it shows now.
        imageGridViewHolder.rootView.setOnClickListener(new ImageGridClickListener(this, localMedia));
    }

    /**
     * Opens the crop screen at a fixed 16:9 ratio. Toolbar, status bar and title colors come from
     * theme attributes. Scaling and rotation stay on; frame dragging, free-style crop and the
     * bottom controls are off. The context must be an Activity because the launch casts it.
     */
    protected void startCrop(String path) {
        UCrop.Options options = new UCrop.Options();
        int toolbarColor = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_toolbar_bg);
        int statusColor = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_status_color);
        int titleColor = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_title_color);
        options.setToolbarColor(toolbarColor);
        options.setStatusBarColor(statusColor);
        options.setToolbarWidgetColor(titleColor);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setDragFrameEnabled(false);
        options.setScaleEnabled(true);
        options.setRotateEnabled(true);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        // http paths are parsed as URIs unchanged; any other path is treated as a local file.
        boolean isHttp = PictureMimeType.isHttp(path);
        String lastImgType = PictureMimeType.getLastImgType(path);
        // The output file goes in the disk cache directory, named by the current time in
        // milliseconds plus the source's image extension. Crops started in different milliseconds
        // therefore get distinct files.
        UCrop.of(isHttp ? Uri.parse(path) : Uri.fromFile(new File(path)),
                Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(context)
                        , System.currentTimeMillis() + lastImgType)))
                .withAspectRatio(16, 9)
                .withOptions(options)
                .startAdMakeIntent((Activity) context);

    }


    /**
     * Non-video media always passes. A video needs width of at least 1920, height of at least
     * 1080, and height equal to width/16*9 in integer arithmetic. 1920x1080 gives 120*9=1080 and
     * passes, 2560x1440 gives 160*9=1440 and passes, and 1920x1200 gives 1080 and fails.
     */
    final boolean isValidMedia(LocalMedia media) {
        if (PictureMimeType.isVideo(media.getPictureType())) {
            // Videos must be at least 1920x1080 and 16:9
            return media.getWidth() >= 1920 && media.getHeight() >= 1080 && (media.getWidth() / 16 * 9 - media.getHeight()) == 0;
        } else return true;

    }

    @Override
    public int getItemCount() {
        // One extra position for the camera cell: 5 media with the camera on make 6 positions.
        return showCamera ? mediaList.size() + 1 : mediaList.size();
    }


    public void setListener(OnMediaActionListener listener) {
        this.listener = listener;
    }


    /**
     * Camera cell; its title shows the tape string in audio mode and the take-picture string
     * otherwise.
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

    public LocalMedia getCurrentMedia() {
        return currentMedia;
    }

    public void setCurrentMedia(LocalMedia currentMedia) {
        this.currentMedia = currentMedia;
    }

    /**
     * Holds one media cell's views, each looked up by id once when the holder is created.
     */
    public class ImageGridViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        TextView checkView;
        LinearLayout checkLayout;
        TextView durationText;
        TextView gifTag;
        TextView longChartTag;
        TextView unfitTag;
        View rootView;

        public ImageGridViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            picture = itemView.findViewById(R.id.iv_picture);
            checkView = itemView.findViewById(R.id.check);
            checkLayout = itemView.findViewById(R.id.ll_check);
            durationText = itemView.findViewById(R.id.tv_duration);
            gifTag = itemView.findViewById(R.id.tv_isGif);
            longChartTag = itemView.findViewById(R.id.tv_long_chart);
            unfitTag = itemView.findViewById(R.id.tv_unfit);
        }
    }
}
