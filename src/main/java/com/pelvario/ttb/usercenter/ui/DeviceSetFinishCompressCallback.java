/*
 * Receives the result of compressing one DeviceSetFinishActivity picture. On success it re-keys
 * the picture in the activity's uploadStatus map from the original path to the compressed file's
 * path, with value false. It then starts an upload to UploadManager's object directory and bucket.
 * On error it stops the loading state and shows a toast.
 */
package com.pelvario.ttb.usercenter.ui;

import java.io.File;

import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.ToastUtils;

import top.zibin.luban.OnCompressListener;

class DeviceSetFinishCompressCallback implements OnCompressListener {

    final DeviceSetFinishActivity activity;
    final String oldPath;

    DeviceSetFinishCompressCallback(DeviceSetFinishActivity activity, String oldPath) {
        this.activity = activity;
        this.oldPath = oldPath;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {

        // The old key is removed first so the picture keeps a single entry. For example, /sd/a.jpg
        // compressed to /cache/b.jpg leaves only /cache/b.jpg mapped to false.
        activity.uploadStatus.remove(oldPath);
        activity.uploadStatus.put(file.getAbsolutePath(), false);

        UploadManager.getInstance().upload(file.getAbsolutePath(), UploadManager.getInstance().getObjectDir(), UploadManager.getInstance().getBucketName());
    }

    @Override
    public void onError(Throwable throwable) {
        // The picture stays pending and nothing is submitted, so the loading ends here and the user is told.
        activity.dismissLoading();
        ToastUtils.showLong("图片上传失败,请重新上传");
    }
}
