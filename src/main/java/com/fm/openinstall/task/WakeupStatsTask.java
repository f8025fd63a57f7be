/*
 * Task that reports a wakeup event to "stats/wakeup", optionally with the URL that woke the app.
 * After sdk.beforeExecute passes, a disabled settings flag ends the task with ERROR -20 and no
 * network leaves it with FAIL -10. Otherwise the server's response data is stored and returned.
 */
package com.fm.openinstall.task;

import android.text.TextUtils;

import com.fm.openinstall.net.ResultCode;
import com.fm.openinstall.net.TaskResult;
import com.fm.openinstall.net.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

class WakeupStatsTask extends BaseTask {
    final SdkCore sdk;
    /**
     * May be null or empty, in which case the report carries no url.
     */
    final String url;

    WakeupStatsTask(SdkCore sdk, ExecutorService es, TaskConfig config, long timeout, String url) {
        super(es, config, timeout);
        this.sdk = sdk;
        this.url = url;
    }


    @Override
    public TaskResult execute(long beginAt) {
        TaskResult result = sdk.beforeExecute(beginAt);
        if (result != null) return result;
        // OpenInstall唤醒上报
        if (!sdk.settings.isWakeupStatsEnabled()) {
            result = new TaskResult(ResultCode.ERROR, -20);
            result.setMessage("WakeupStatsEnabled is disable");
            return result;
        }
        // 检查网络可用性
        if (NetworkUtils.isNetworkAvailable(sdk.context)) {
            Map<String, String> areq = new HashMap<>();
            // TextUtils.isEmpty covers both null and "", so the extra map can be sent empty.
            if (!TextUtils.isEmpty(url)) {
                areq.put("url", url);
            }
            result = sdk.getApiClient().request(sdk.buildUrl("stats/wakeup"), sdk.commonParams(sdk.context), areq);
            sdk.storeData(result.getData());
            return result;
        } else {
            result = new TaskResult(ResultCode.FAIL, -10);
            result.setMessage("network unavailable");
            return result;
        }
    }
}
