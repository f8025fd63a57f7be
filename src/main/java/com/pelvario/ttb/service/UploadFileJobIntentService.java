/*
 * Queues upload tasks and drives them one at a time on the JobIntentService worker thread. Beans
 * arriving under "uploadBean" are added to a list that is saved as JSON under "taskQueue", and
 * onCreate reloads that list together with a progress map saved under "progress". onHandleWork
 * then loops until the list is empty, starting the head task whenever the uploading flag is clear.
 * Event-bus subscribers for success, failure, progress and cancel update the list, the map and the
 * flag, and the success path reports the file's address before the callback removes the head.
 */
package com.pelvario.ttb.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.utillibrary.utils.LogUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UploadFileJobIntentService extends JobIntentService {

    /**
     * Index 0 is the task being uploaded; a successful report removes index 0.
     */
    List<UploadFileBean> uploadQueue = new LinkedList<>();//任务队列
    /**
     * Maps an objectKey to its last progress in percent; a value of 100.0 marks the file as
     * already uploaded.
     */
    private HashMap<String, Double> progressMap = new HashMap<>();//用于检测上传成功的文件不再上传
    /**
     * Set by the work loop and cleared by callbacks, event subscribers and the delayed reset task;
     * while it is true, no new upload starts.
     */
    public volatile boolean uploading = false;
    /**
     * Created in onCreate, so delayed flag resets run on the thread that created the service.
     */
    private Handler handler;

    public static void enqueueWork(Context context, Intent intent) {
        // Every request uses the same job id, so the intents are delivered to onHandleWork one
        // after another.
        JobIntentService.enqueueWork(context, UploadFileJobIntentService.class, 123, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration lets the @Subscriber methods receive tagged events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        handler = new Handler();
        // The restore runs before any onHandleWork, so tasks saved by an earlier run resume.
        loadLocalData();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        LogUtils.print("================ UploadFileJobIntentService onHandleWork===================");
        if (intent != null) {
            if (intent.getSerializableExtra("uploadBean") != null) {
                UploadFileBean uploadFileBean = (UploadFileBean) intent.getSerializableExtra("uploadBean");
                if (uploadFileBean != null) {
                    // contains uses UploadFileBean.equals, so a bean whose objectKey is already
                    // queued is ignored; a new one is saved at once.
                    if (!uploadQueue.contains(uploadFileBean)) {
                        uploadQueue.add(uploadFileBean);
                        AppConfigManager.getInstance().put("taskQueue", JsonUtils.toJson(uploadQueue));
                    }
                }
            }
        }
        // This call does not return until every task has left the queue through success, cancel or
        // the 100% shortcut; while an upload runs, each pass finds the flag set and does nothing.
        while (uploadQueue.size() > 0) {
            synchronized (UploadFileJobIntentService.class) {
                if (uploadQueue != null && uploadQueue.size() > 0) {
                    if (!uploading) {
                        if (!TextUtils.isEmpty(MainApplication.initSdkConfig().initHttpClient())) {
                            // The flag is set first so that later passes cannot start the same
                            // head twice; startUpload clears it again when UploadManager refuses.
                            uploading = true;
                            startUpload(uploadQueue.get(0));
                        }
                    }
                }
            }
        }
    }


    /**
     * 同步本地队列
     */
    private synchronized void loadLocalData() {
        LogUtils.print("================onCreate onHandleWork synLocalData===================");
        // Clearing first makes the restore replace the contents rather than append to them.
        uploadQueue.clear();
        progressMap.clear();
        Gson gson = new Gson();
        // With a raw HashMap, Gson decodes JSON numbers as Double, which matches the Double
        // comparisons in cancel and startUpload.
        HashMap ws = gson.fromJson(AppConfigManager.getInstance().get("progress"), HashMap.class);
        if (ws != null) {
            progressMap = ws;
        }

        // The type token keeps the element type that erasure would lose, so Gson builds
        // UploadFileBean objects instead of maps.
        LinkedList<UploadFileBean> list = gson.fromJson(AppConfigManager.getInstance().get("taskQueue"), new JobQueueTypeToken(this).getType());
        if (list != null) {
            uploadQueue.addAll(list);
        }
    }

    @Override
    public void onDestroy() {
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
        // Finds the queued bean by key; a key that is no longer queued, for example after cancel,
        // ends the method without reporting.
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
        // The reported address is the base URL with the objectKey appended directly, with no
        // separator added; JobUploadCallback then drops the head and clears the flag.
        UserCenterApi.updateAdvertUrl(uploadFileBean.getAdId(), UploadManager.getInstance().getBaseUrl() + uploadFileBean.getObjectKey(), new JobUploadCallback(this));
    }

    /**
     * 上传失败的回调
     *
     * @param code
     */
    @Subscriber(tag = "upload_file_failure")
    public synchronized void failure(int code) {
        // The task stays at the head, so the next pass of the loop starts it again.
        uploading = false;
    }

    /**
     * 上传过程的回调
     *
     * @param uploadfileBean
     */
    @Subscriber(tag = "upload_file_progress")
    public void updateProgress(UploadFileBean uploadfileBean) {
        LogUtils.print(uploadfileBean.getObjectKey() + "===================progress=======================" + uploadfileBean.getProgress());
        synchronized (UploadFileJobIntentService.class) {
            for (UploadFileBean fileBean : uploadQueue) {
                if (fileBean.getObjectKey().equals(uploadfileBean.getObjectKey())) {
                    fileBean.setProgress(uploadfileBean.getProgress());
                    // The int progress is turned into a Double through its text, so 42 is stored
                    // as 42.0, the same form that Gson reads back.
                    progressMap.put(uploadfileBean.getObjectKey(), Double.parseDouble("" + uploadfileBean.getProgress()));
                    AppConfigManager.getInstance().put("progress", JsonUtils.toJson(progressMap));
                    // Reposts the queued bean itself, now holding the new progress, under the UI
                    // tag.
                    EventBus.getDefault().post(fileBean, "ui_upload_file_progress");
                    return;
                }
            }
        }
    }

    @Subscriber(tag = "upload_file_cancel")
    public void cancel(final String objectKey) {
        LogUtils.print("========cancel=====");
        //从队列里拿出来
        synchronized (UploadFileJobIntentService.class) {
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
            // The flag is cleared only when a recorded progress lies strictly between 0 and 100,
            // meaning the upload had started; a value of 0, 100 or no entry leaves both the flag
            // and the map entry in place.
            if (progressMap.get(objectKey) != null && progressMap.get(objectKey) > 0.0 && progressMap.get(objectKey) < 100.0) {
                uploading = false;
                progressMap.remove(objectKey);
            }
        }
        // UploadManager is told to cancel outside the lock, even when the key was not queued.
        UploadManager.getInstance().cancel(objectKey);
    }


    /**
     * 开启上传
     */
    private void startUpload(UploadFileBean uploadFileBean) {
        // A task already recorded at 100.0 counts as uploaded: it is removed and saved, and the
        // flag stays set for 3000 ms before JobResetFlagTask clears it.
        if (progressMap != null) {
            if (progressMap.get(uploadFileBean.getObjectKey()) != null) {
                // The boxed Double is unboxed, so this is a numeric comparison against 100.0.
                if (progressMap.get(uploadFileBean.getObjectKey()) == 100.0) {
                    //当上传任务为进度为完成状态时，认为文件已经上传成功
                    uploadQueue.remove(uploadFileBean);
                    AppConfigManager.getInstance().put("taskQueue", JsonUtils.toJson(uploadQueue));
                    handler.postDelayed(new JobResetFlagTask(this), 3000);
                    return;
                }
            }
        }
        if (UploadManager.getInstance().canUpload("")) {
            UploadManager.getInstance().upload(uploadFileBean);
        } else {
            // When UploadManager refuses, clearing the flag lets the next pass try the same head
            // task again.
            uploading = false;
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        return super.onStopCurrentWork();
    }
}
