/*
 * Task that serves init data from local configuration instead of the network, after the shared
 * pre-check in sdk.beforeExecute.
 */
package com.fm.openinstall.task;

import com.fm.openinstall.net.TaskResult;
import com.fm.openinstall.net.ResultCode;
import com.fm.openinstall.util.ConfigReader;

import java.util.concurrent.ExecutorService;

class InitDataTask extends BaseTask {
    final SdkCore sdk;

    InitDataTask(SdkCore sdk, ExecutorService es, TaskConfig config, long timeout) {
        super(es, config, timeout);
        this.sdk = sdk;
    }

    @Override
    public TaskResult execute(long beginAt) {
        TaskResult result = sdk.beforeExecute(beginAt);
        if (result != null) return result;
        // 获取OpenInstall数据
        String data = ConfigReader.getString(sdk.context, "FM_init_data");
        // The "FM_init_data" config string becomes the data of a SUCCESS result with code 0, and
        // it is stored through sdk before returning.
        result = new TaskResult(ResultCode.SUCCESS, 0);
        result.setData(data);
        sdk.storeData(result.getData());
        return result;
    }
}
