/*
 * Process-wide singleton that shows a sequence of images in one ImageView. schedule stores the
 * tick delay and the int values in sizes, and it must run before into. into pushes the first value
 * through ResourceBitmapMapper on an io thread and hands the result to BitmapConsumer on the main
 * thread. startCycle then emits on a fixed interval through FrameAdvancer and
 * BitmapDisplayConsumer in the same way. The package-private fields are the state those helper
 * classes can reach.
 */
package com.pelvario.ttb.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.pelvario.utillibrary.utils.ScreenUtil;

import java.util.concurrent.TimeUnit;

public class ImageSampler {
    private ImageSampler() {
    }

    private long delayMillis;
    private int firstSize;
    int[] sizes;
    private int count = 0;
    ImageView imageView;
    int currentIndex = 1;
    io.reactivex.disposables.Disposable disposable;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private static ImageSampler instance;

    public static ImageSampler getInstance() {
        // Created on the first call and kept for the life of the process, so imageView keeps the
        // last view passed to into.
        if (instance == null) {
            instance = new ImageSampler();
        }
        return instance;
    }

    public ImageSampler schedule(long delayMillis, int... sizes) {
        this.delayMillis = delayMillis;
        this.sizes = sizes;
        // currentIndex restarts at 1 on each schedule call, the index just after firstSize.
        currentIndex = 1;
        // An empty array throws here, before sizes[0] is read.
        if (sizes.length == 0) {
            throw new RuntimeException("不能是空数组");
        }
        firstSize = sizes[0];
        count = sizes.length;
        return this;
    }

    Bitmap bitmap;

    public ImageSampler into(ImageView imageView) {
        this.imageView = imageView;
        io.reactivex.Observable.just(Integer.valueOf(firstSize))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new ResourceBitmapMapper(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BitmapConsumer(this));
        return this;
    }

    BitmapFactory.Options computeSampleOptions(Integer resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight; it allocates
        // no pixels.
        BitmapFactory.decodeResource(imageView.getResources(), resId, options);

        int srcHeight = options.outHeight;
        int srcWidth = options.outWidth;
        int scale;

        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();

        // Integer division: a 2160x3840 image on a 1080x1920 screen gives max(2, 2) = 2, so the
        // real decode halves each side.
        scale = Math.max(srcWidth / screenWidth, srcHeight / screenHeight);
        // Cleared so that a later decode with these options returns pixels.
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;

        return options;
    }

    Bitmap scaledBitmap;

    public synchronized void startCycle() {
        com.pelvario.utillibrary.utils.LogUtils.log((Object) "========start============");
        // Each call disposes and replaces disposable; synchronized keeps concurrent calls from
        // interleaving that assignment.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The interval emits 0, 1, 2 and so on, the first value after one delay, and keeps going
        // until the next startCycle call disposes it.
        disposable = io.reactivex.Observable.interval(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new FrameAdvancer(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BitmapDisplayConsumer(this));
    }
}
