/*
 * Process-wide singleton that opens a video with MediaMetadataRetriever and pulls still frames
 * from it. setDataSource must be called first; it replaces the retriever and caches the duration
 * string. getFrameAt returns null before that, or when no frame is found.
 */
package com.pelvario.ttb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class VideoFrameExtractor {
    private MediaMetadataRetriever retriever;
    private String duration;
    private static VideoFrameExtractor instance;

    private VideoFrameExtractor() {

    }

    public static VideoFrameExtractor getInstance() {
        if (instance == null) {
            instance = new VideoFrameExtractor();
        }
        return instance;
    }

    public void setDataSource(Context ctx, String videoUrl) {
        retriever = new MediaMetadataRetriever();
        Uri uri = Uri.parse(videoUrl);
        retriever.setDataSource(ctx, uri);
        // The duration comes back as a string of milliseconds, or null when the video has no such
        // metadata.
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public Bitmap getFrameAt(long mills) {
        if (retriever == null) {
            return null;
        }

        // The time is given in milliseconds and converted to microseconds, so 1500 ms asks for
        // 1,500,000 µs; OPTION_NEXT_SYNC picks the first sync frame at or after that time.
        Bitmap bitmap = retriever.getFrameAtTime(mills * 1000, MediaMetadataRetriever.OPTION_NEXT_SYNC);
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }

    public String getDuration() {
        return duration;
    }

}
