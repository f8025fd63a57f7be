/*
 * Handles taps on grid tiles without acting at once. onClick wraps itself, the view and a join
 * point in a GridItemClickClosure and hands it to TaskDispatcher's aspect, which decides when
 * handleClick runs. handleClick ignores media that fail isSizeValid and opens
 * AdMakeSelectVideoActivity for videos. For pictures it records the adapter's currentMedia and
 * starts cropping.
 */
package com.pelvario.ttb.adupload;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GridItemClickListener implements View.OnClickListener {
    final AdMakePictureImageGridAdapter adapter;
    final LocalMedia media;

    GridItemClickListener(AdMakePictureImageGridAdapter adapter, LocalMedia media) {
        this.adapter = adapter;
        this.media = media;
    }

    static final void handleClick(GridItemClickListener listener, View view, JoinPoint joinPoint) {
        // Videos showing the unfit badge do nothing on tap; pictures always pass this check.
        if (listener.adapter.isSizeValid(listener.media)) {
            if (PictureMimeType.isVideo(listener.media.getPictureType())) {              //如果选择的是视频
                //跳转到选择上传视频的界面
                Intent intent = new Intent(listener.adapter.context, AdMakeSelectVideoActivity.class);
                // The clicked media travels to the video screen as the extra "media".
                intent.putExtra("media", listener.media);
                listener.adapter.context.startActivity(intent);
            } else {                                                                    //如果选择的是图片
                // Set before cropping starts so the source picture can later be read through
                // getCurrentMedia.
                listener.adapter.currentMedia = listener.media;
                listener.adapter.startCrop(listener.media.getPath());
            }
        }
    }

    private static JoinPoint.StaticPart joinPointFactory;
    static {
        // Builds the static join point description of onClick once per class, and every click
        // reuses it.
        Factory factory = new Factory("AdMakePictureImageGridAdapter.java", GridItemClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.adupload.AdMakePictureImageGridAdapter$1", "android.view.View", "view", "", "void"), 144);
    }

    @Override
    public void onClick(View view) {
        // State order is listener, view, join point, matching GridItemClickClosure.run.
        TaskDispatcher.aspectOf().dispatch(new GridItemClickClosure(new Object[]{this, view, Factory.makeJP(joinPointFactory, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
