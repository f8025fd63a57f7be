/*
 * Keeps a saved queue of upload tasks and uploads them one at a time as a started Service.
 * onCreate restores the list from "taskQueue" and the progress map from "progress", then starts a
 * QueueWorker thread that hands the head task to startUpload whenever the uploading flag is clear.
 * onStartCommand adds new beans, and event-bus subscribers for success, failure, progress and
 * cancel update the list, the map and the flag. After a success is reported, ServiceUploadCallback
 * removes the head.
 */
package com.pelvario.ttb.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.utillibrary.utils.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UploadFileService extends Service {

    /**
     * Wrapped so that each single call on the list is atomic; index 0 is the task being uploaded.
     */
    List<UploadFileBean> uploadQueue = Collections.synchronizedList(new LinkedList<UploadFileBean>());//任务队列
    private HashMap<String, Double> progressMap = new HashMap<>();//用于检测上传成功的文件不再上传
    /**
     * Written by the QueueWorker thread and cleared by callbacks, subscribers and the delayed
     * reset task.
     */
    public volatile boolean uploading = false;

    private Handler handler;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so clients can only start this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this);

        handler = new Handler();

        // The lists are cleared before restoring, so the saved state replaces the current
        // contents.
        uploadQueue.clear();
        progressMap.clear();

        Gson gson = new Gson();
        // With a raw HashMap, Gson decodes JSON numbers as Double, matching the Double comparisons
        // made later.
        HashMap ws = gson.fromJson(AppConfigManager.getInstance().get("progress"), HashMap.class);
        if (ws != null) {
            progressMap = ws;
        }

        LinkedList<UploadFileBean> list = gson.fromJson(AppConfigManager.getInstance().get("taskQueue"), new ServiceQueueTypeToken(this).getType());
        if (list != null) {
            uploadQueue.addAll(list);
        }

        // The worker starts last, so its first pass already sees the restored tasks.
        new Thread(new QueueWorker(this)).start();
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getSerializableExtra("uploadBean") != null) {
                UploadFileBean uploadFileBean = (UploadFileBean) intent.getSerializableExtra("uploadBean");
                if (uploadFileBean != null) {
                    // contains compares beans by objectKey, so a repeated request is ignored; a
                    // new task is saved at once.
                    if (!uploadQueue.contains(uploadFileBean)) {
                        uploadQueue.add(uploadFileBean);
                        AppConfigManager.getInstance().put("taskQueue", JsonUtils.toJson(uploadQueue));
                    }
                }
            }
        }
        // Keeps the default restart behaviour of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Saving here lets the next onCreate resume the unfinished tasks.
        AppConfigManager.getInstance().put("taskQueue", JsonUtils.toJson(uploadQueue));
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 上传成功的回调
     *
     * @param objectKey
     */
    @Subscriber(tag = "upload_file_success")
    public synchronized void success(String objectKey) {
        //通知后台上传文件完成
        UploadFileBean uploadFileBean = null;
        for (UploadFileBean fileBean : uploadQueue) {
            if (fileBean.getObjectKey().equals(objectKey)) {
                uploadFileBean = fileBean;
                break;
            }
        }
        LogUtils.print("===================service 上传成功=======================");
        if (uploadFileBean == null) {
            return;
        }
        // The base URL with the objectKey appended is reported for the bean's ad id;
        // ServiceUploadCallback then drops the head and clears the flag.
        UserCenterApi.updateAdvertUrl(uploadFileBean.getAdId(), UploadManager.getInstance().getBaseUrl() + uploadFileBean.getObjectKey(), new ServiceUploadCallback(this));
    }

    /**
     * 上传失败的回调
     *
     * @param code
     */
    @Subscriber(tag = "upload_file_failure")
    public synchronized void failure(int code) {
        // The task stays at the head, so QueueWorker starts it again.
        uploading = false;
    }

    /**
     * 上传过程的回调
     *
     * @param uploadfileBean
     */
    @Subscriber(tag = "upload_file_progress")
    public synchronized void updateProgress(UploadFileBean uploadfileBean) {
        LogUtils.print(uploadfileBean.getObjectKey() + "===================progress=======================" + uploadfileBean.getProgress());
        for (UploadFileBean fileBean : uploadQueue) {
            if (fileBean.getObjectKey().equals(uploadfileBean.getObjectKey())) {
                fileBean.setProgress(uploadfileBean.getProgress());
                // The int progress is stored as a Double, so 42 becomes 42.0, the same form that
                // Gson reads back.
                progressMap.put(uploadfileBean.getObjectKey(), Double.parseDouble("" + uploadfileBean.getProgress()));
                AppConfigManager.getInstance().put("progress", JsonUtils.toJson(progressMap));
                EventBus.getDefault().post(fileBean, "ui_upload_file_progress");
                return;
            }
        }
    }

    @Subscriber(tag = "upload_file_cancel")
    public synchronized void cancel(final String objectKey) {
        LogUtils.print("========cancel=====");
        //从队列里拿出来
        UploadFileBean uploadFileBean = null;
        for (UploadFileBean fileBean : uploadQueue) {
            if (objectKey.equals(fileBean.getObjectKey())) {
                uploadFileBean = fileBean;
                break;
            }
        }
        if (uploadFileBean != null) {
            uploadQueue.remove(uploadFileBean);
            AppConfigManager.getInstance().put("taskQueue", JsonUtils.toJson(uploadQueue));
        }
        // Only a started upload, with recorded progress strictly between 0 and 100, clears the
        // flag and its map entry.
        if (progressMap.get(objectKey) != null && progressMap.get(objectKey) > 0.0 && progressMap.get(objectKey) < 100.0) {
            uploading = false;
            progressMap.remove(objectKey);
        }
        UploadManager.getInstance().cancel(objectKey);
    }


    /**
     * 开启上传
     */
    final void startUpload(UploadFileBean uploadFileBean) {
        // Only the 100% check runs under the instance lock; the call to UploadManager runs outside
        // it.
        synchronized (this) {
            if (progressMap != null) {
                if (progressMap.get(uploadFileBean.getObjectKey()) != null) {
                    if (progressMap.get(uploadFileBean.getObjectKey()) == 100.0) {
                        //当上传任务为进度为完成状态时，认为文件已经上传成功
                        uploadQueue.remove(uploadFileBean);
                        AppConfigManager.getInstance().put("taskQueue", JsonUtils.toJson(uploadQueue));
                        // The flag stays set for 3000 ms before ServiceResetFlagTask clears it, so
                        // QueueWorker starts nothing sooner.
                        handler.postDelayed(new ServiceResetFlagTask(this), 3000);
                        return;
                    }
                }
            }
        }
        if (UploadManager.getInstance().canUpload("")) {
            UploadManager.getInstance().upload(uploadFileBean);
        } else {
            // When UploadManager refuses, clearing the flag lets QueueWorker retry the same head
            // task.
            uploading = false;
        }
    }

}
