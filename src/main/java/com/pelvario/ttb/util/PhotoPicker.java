/*
 * Shows bottom-sheet menus that offer camera or gallery, then launches the picture selector with
 * preset options. Each public entry point builds a dialog whose button lambdas capture the
 * arguments and call one private launcher. Every launcher ends in forResult with
 * PictureConfig.CHOOSE_REQUEST, so the calling activity receives the selection as an activity
 * result under that request code. In every launcher the isCamera argument drives enableCrop, while
 * the selector's own camera tile is always turned off. The variants differ in mime type,
 * compression, preview and crop shape: free-style starting at 16:9, fixed 640x360 output, or a
 * caller-given ratio.
 */
package com.pelvario.ttb.util;

import android.app.Activity;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.DialogFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 拍照或相册选图 Dialog 统一封装类
 */
public class PhotoPicker {

    /**
     * 底部菜单：拍照 / 从相册中选取
     */
    public static void showCameraOrGalleryDialog(Activity activity, int maximum, int selectionMode, boolean isCamera, int mimeType) {
        // The two lambdas capture the arguments, so the selector opens only when a button is
        // tapped; the third handler does nothing.
        DialogFactory.createBottomMenuDialog(activity, "拍照", "从相册中选取", "取消",
                view -> launchCamera(activity, mimeType, maximum, selectionMode, isCamera, view),
                view -> launchGallery(activity, mimeType, maximum, selectionMode, isCamera, view),
                PhotoPicker::onCancelClick, true).show();
    }

    /**
     * Opens the camera for the given mimeType with compression on. When isCamera is true, the shot
     * goes to a free-style cropper that starts at 16:9, with rotation off and scaling on.
     */
    private static void launchCamera(Activity activity, int mimeType, int maximum, int selectionMode, boolean isCamera, View it) {
        PictureSelector.create(activity)
                .openCamera(mimeType)
                .maxSelectNum(maximum)
                .imageSpanCount(3)
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(isCamera)
                .compress(true)
                .withAspectRatio(16, 9)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Gallery counterpart of launchCamera with the same crop and compression settings. It also
     * requires at least one item, turns off GIF display and hides the cropper's bottom controls.
     */
    private static void launchGallery(Activity activity, int mimeType, int maximum, int selectionMode, boolean isCamera, View it) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maximum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(isCamera)
                .compress(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .circleDimmedLayer(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 带删除选项的底部菜单
     */
    public static void showDeleteDialog(Activity activity, int maximum, int selectionMode, boolean isCamera, View.OnClickListener deleteClickListener) {
        // Titled variant with an extra delete entry. deleteClickListener is the caller's only
        // hook; the handler after it, onDeleteClick, does nothing.
        DialogFactory.createTitledBottomMenuDialog(activity, "拍照", "从相册中选取", "删除", "取消",
                view -> launchCameraImage(activity, maximum, selectionMode, isCamera, view),
                view -> launchGalleryImage(activity, maximum, selectionMode, isCamera, view),
                deleteClickListener, PhotoPicker::onDeleteClick, true).show();
    }

    /**
     * Images only, uncompressed and without preview. When cropping is on, output is fixed at
     * 640x360, which is 16:9 (640 / 360 = 16 / 9) and matches the starting aspect ratio.
     */
    private static void launchCameraImage(Activity activity, int maximum, int selectionMode, boolean isCamera, View view) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(maximum)
                .imageSpanCount(3)
                .selectionMode(selectionMode)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(isCamera)
                .compress(false)
                .withAspectRatio(16, 9)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(false) // 是否显示裁剪网格
                .openClickSound(false)
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropWH(640, 360)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Gallery counterpart of launchCameraImage, with the same 640x360 crop and no compression.
     * Unlike the camera launcher, previews stay on, at least one image is required and GIFs are
     * not shown.
     */
    private static void launchGalleryImage(Activity activity, int maximum, int selectionMode, boolean isCamera, View view) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maximum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(isCamera) // 裁剪是否显示，true表示列表页若选择图片后进入裁剪页，false表示列表页直接返回图片
                .compress(false)
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .circleDimmedLayer(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .cropWH(640, 360)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void showAllMediaPicker(Activity activity, int maximum, int selectionMode, boolean isCamera) {
        // Uses PictureMimeType.ofAll(), so videos can be shot or picked as well as images.
        showCameraOrGalleryDialog(activity, maximum, selectionMode, isCamera, PictureMimeType.ofAll());
    }

    public static void showImagePicker(Activity activity, int maximum, int selectionMode, boolean isCamera) {
        showCameraOrGalleryDialog(activity, maximum, selectionMode, isCamera, PictureMimeType.ofImage());
    }

    public static void showImageDialog(Activity activity, int maximum, int selectionMode, boolean isCamera) {
        // Identical to showImagePicker: the same arguments produce the same image-only dialog.
        showCameraOrGalleryDialog(activity, maximum, selectionMode, isCamera, PictureMimeType.ofImage());
    }

    public static void showSizedImagePicker(Activity activity, int maximum, int selectionMode, boolean isCamera, int width, int height) {
        // Crops to the caller's width:height ratio with compression on. width and height act only
        // as ratio terms, so 4 and 3 give a 4:3 crop box.
        showCropPickerDialog(activity, maximum, selectionMode, isCamera, PictureMimeType.ofImage(), width, height, true);
    }

    /**
     * 拍照或相册菜单 带裁剪
     */
    public static void showCropPickerDialog(Activity activity, int maximum, int selectionMode, boolean isCamera, int mimeType, int width, int height, boolean compress) {
        // Both lambdas pass compress and the width/height ratio to the cropped launchers; the
        // cancel handler ignores the click.
        DialogFactory.createBottomMenuDialog(activity, "拍照", "从相册中选取", "取消",
                view -> launchCameraCropped(activity, mimeType, maximum, selectionMode, isCamera, compress, width, height, view),
                view -> launchGalleryCropped(activity, mimeType, maximum, selectionMode, isCamera, compress, width, height, view),
                PhotoPicker::ignoreClick, true).show();
    }

    /**
     * 剪裁
     */
    private static void launchCameraCropped(Activity activity, int mimeType, int maximum, int selectionMode, boolean isCamera, boolean compress, int width, int height, View it) {
        // The crop box is locked to width:height because free-style cropping is off. The result is
        // compressed only if compress is true, and cropCompressQuality(60) sets the crop output
        // quality.
        PictureSelector.create(activity)
                .openCamera(mimeType)//图片全部图片  ofAll 图片PictureMimeType.ofImage()
                .maxSelectNum(maximum)
                .imageSpanCount(3)
                .selectionMode(selectionMode)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(isCamera) // 裁剪是否显示，true表示列表页若选择图片后进入裁剪页，false表示列表页直接返回图片
                .compress(compress)
                .cropCompressQuality(60)
                .withAspectRatio(width, height)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropGrid(false)
                .openClickSound(false)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /* Gallery */
    private static void launchGalleryCropped(Activity activity, int mimeType, int maximum, int selectionMode, boolean isCamera, boolean compress, int width, int height, View it) {
        // Gallery counterpart of launchCameraCropped, with the same locked ratio and quality. It
        // also requires at least one item, keeps previews on and turns off GIF display.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maximum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(isCamera) // 裁剪是否显示，true表示列表页若选择图片后进入裁剪页，false表示列表页直接返回图片
                .compress(compress)
                .cropCompressQuality(60)
                .withAspectRatio(width, height)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .circleDimmedLayer(false)
                .showCropGrid(false)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * No-op handlers, passed where the dialog needs a listener for a button that should trigger
     * nothing.
     */
    private static void ignoreClick(View view) {
    }

    private static void onDeleteClick(View view) {
    }

    private static void onCancelClick(View view) {
    }


}
