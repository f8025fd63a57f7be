/*
 * Task that resolves wakeup data, either from a deep-link Uri or, when uri is null, from install
 * parameters. Path segments of the Uri decide the route. A first segment of "c" is decoded locally
 * with no network. A first segment of "h" is sent whole to "decode-wakeup-url". Any other first
 * segment, or an empty path, gives a SUCCESS result with code 1 and an invalid-parameter message
 * instead of an error.
 */
package com.fm.openinstall.task;

import android.net.Uri;

import com.fm.openinstall.params.InstallParams;
import com.fm.openinstall.net.NetworkUtils;
import com.fm.openinstall.net.ResultCode;
import com.fm.openinstall.net.TaskResult;
import com.fm.openinstall.util.UrlDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

class WakeupTask extends BaseTask {
    final SdkCore sdk;
    final Uri uri; // 跳转URL
    final InstallParams params; // 附加信息

    WakeupTask(SdkCore sdk, ExecutorService es, TaskConfig config, long timeout, Uri uri, InstallParams params) {
        super(es, config, timeout);
        this.sdk = sdk;
        this.uri = uri;
        this.params = params;
    }

    @Override
    public TaskResult execute(long beginAt) {
        TaskResult result = sdk.beforeExecute(beginAt);
        if (result != null) return result;
        // 获取OpenInstall数据
        if (uri != null) { // 通过URL唤醒
            List<String> paths = uri.getPathSegments();
            if (paths == null || paths.size() <= 0) {
                result = new TaskResult(ResultCode.SUCCESS, 1);
                result.setMessage("The wakeup parameter is invalid");
                return result;
            }
            // Matching ignores case, so "C" works too. For .../c/<seg>, paths is ["c", "<seg>"],
            // and only the second segment is decoded as the data. Later segments are ignored.
            if (paths.get(0).equalsIgnoreCase("c")) { // 直接从路径解码数据
                if (paths.size() > 1) {
                    String query = UrlDecoder.decode(paths.get(1));
                    result = new TaskResult(ResultCode.SUCCESS, 1);
                    result.setData(query);
                    return result;
                } else {
                    // A path of just "c" yields empty-string data rather than null.
                    result = new TaskResult(ResultCode.SUCCESS, 1);
                    result.setData("");
                    return result;
                }
            } else if (paths.get(0).equalsIgnoreCase("h")) { // 获取数据
                // 检查网络可用性
                if (NetworkUtils.isNetworkAvailable(sdk.context)) {
                    // The full URI string goes as wakeupUrl, so the server sees the host and query
                    // as well.
                    Map<String, String> areq = new HashMap<>();
                    areq.put("wakeupUrl", uri.toString());
                    result = sdk.getApiClient().request(sdk.buildUrl("decode-wakeup-url"), sdk.commonParams(sdk.context), areq);
                    sdk.storeData(result.getData());
                    return result;
                } else {
                    result = new TaskResult(ResultCode.FAIL, -10);
                    result.setMessage("network unavailable");
                    return result;
                }
            } else {
                // First segments other than c or h are not treated as failures.
                result = new TaskResult(ResultCode.SUCCESS, 1);
                result.setMessage("The wakeup parameter is invalid");
                return result;
            }
        } else { // 通过安装参数唤醒
            // 检查网络可用性
            if (NetworkUtils.isNetworkAvailable(sdk.context)) {
                // The base map from ParamsBuilder.build() is filled through sdk.setParams from the
                // install params, and then posted to the same decode endpoint as the "h" route.
                Map<String, String> areq = ParamsBuilder.build();
                sdk.setParams(areq, params);
                result = sdk.getApiClient().request(sdk.buildUrl("decode-wakeup-url"), sdk.commonParams(sdk.context), areq);
                sdk.storeData(result.getData());
                return result;
            } else {
                result = new TaskResult(ResultCode.FAIL, -10);
                result.setMessage("network unavailable");
                return result;
            }
        }
    }
}
