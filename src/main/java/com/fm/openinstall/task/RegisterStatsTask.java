/*
 * Task that reports a registration event. A non-null result from sdk.beforeExecute is returned
 * unchanged. The task then checks the settings flag and network availability and only then posts
 * to "stats/register".
 */
package com.fm.openinstall.task;

import com.fm.openinstall.net.ResultCode;
import com.fm.openinstall.net.TaskResult;
import com.fm.openinstall.net.NetworkUtils;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

class RegisterStatsTask extends BaseTask {
    final SdkCore sdk;

    RegisterStatsTask(SdkCore sdk, ExecutorService es, TaskConfig config, long timeout) {
        super(es, config, timeout);
        this.sdk = sdk;
    }

    @Override
    public TaskResult execute(long beginAt) {
        TaskResult result = sdk.beforeExecute(beginAt);
        if (result!=null) return result;
        // 注册上报
        if (!sdk.settings.isRegisterStatsEnabled()) {
            // Code -20 with ERROR means reporting was switched off in settings, and no request is
            // made.
            result = new TaskResult(ResultCode.ERROR, -20);
            result.setMessage("RegisterStatsEnabled is disable");
            return result;
        }
        // 检查网络可用性
        if (NetworkUtils.isNetworkAvailable(sdk.context)) {
            // No extra parameters are sent beyond the common ones. The response data is stored,
            // and the response is returned as the task result.
            result = sdk.getApiClient().request(sdk.buildUrl("stats/register"), sdk.commonParams(sdk.context), Collections.<String, String>emptyMap());
            sdk.storeData(result.getData());
            return result;
        } else {
            // Code -10 with FAIL marks the offline case.
            result = new TaskResult(ResultCode.FAIL, -10);
            result.setMessage("network unavailable");
            return result;
        }
    }
}
