/*
 * Process-wide holder of object storage credentials and the client built from them, plus the
 * upload, download and URL operations that use that client. initOssClient fetches temporary STS
 * credentials from the backend with a blocking HTTP call, stores the bucket, domain and folder
 * settings, and rebuilds ossClient. Most operations call it first when ossClient is still null.
 * Put uploads track only the latest task in uploadTask and report through the Put* or
 * CustomBucket* callbacks. Resumable uploads keep one task per object key in uploadTasks and
 * report through the Resumable* callbacks. uploadTag is shared state: it is set on each credential
 * fetch and becomes the EventBus tag of put-upload success events.
 */
package com.pelvario.ttb.util;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.BaseRequestBean;
import com.pelvario.networklibrary.okgo.JsonHelper;
import com.pelvario.networklibrary.okgo.SignUtil;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.common.StsResponseBean;
import com.pelvario.ttb.service.UploadFileBean;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.AppUtils;
import com.pelvario.utillibrary.utils.DeviceUtils;
import com.pelvario.utillibrary.utils.FileUtils;
import com.pelvario.utillibrary.utils.GsonUtils;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {

    private static UploadManager instance;
    private static final String DEFAULT_ENDPOINT = "oss-cn-shenzhen.aliyuncs.com";
    /*Token令牌*/
    private OSSFederationToken federationToken = null;
    /*存放已经上传的文件对应的objectKey*/
    private HashMap<String, String> uploadedFiles = new HashMap<>();
    /*上传任务*/
    private OSSAsyncTask uploadTask;
    /**
     * Resumable tasks keyed by object key, so cancelUpload can find them. Nothing here removes an
     * entry after its task ends.
     */
    private HashMap<String, OSSAsyncTask> uploadTasks = new HashMap<>();
    /*当前上传文件的路径*/
    private String currentFilePath;

    /**
     * Field initialisers run before the constructor body, so this path is already set when the
     * constructor creates the directory. Resumable uploads keep their progress records here.
     */
    String recordDir = MainApplication.initSdkConfig().getFilesDir().getAbsolutePath() + "/oss_record/";

    /*客户端，访问OSS,上传下载等*/
    private OSS ossClient;
    /**
     * endpoint and the three credential fields are filled by initOssClient, and they keep their
     * last values when a later fetch fails.
     */
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    /*触发上传的页面*/
    String uploadTag = "";

    /**
     * Default bucket for put and resumable uploads and for downloads. uploadFileToBucket uses its
     * own argument instead.
     */
    private String bucketName;
    private String ossPath;
    private String domain;
    /*营业执照图片*/
    private String businessLicenseFile;
    /*广告产材图*/
    private String adMaterialFile;
    /*视频和素材图片的后台属性*/
    private String imgDomain;
    private String imgBucketName;
    private String imgFile;

    /**
     * Makes sure the resumable-upload record directory exists before any upload starts.
     */
    private UploadManager() {

        File recordFile = new File(recordDir);
        if (!recordFile.exists()) {
            recordFile.mkdirs();
        }
    }

    public String getEndpoint() {
        // Falls back to DEFAULT_ENDPOINT while no endpoint has been received or when the server
        // sent an empty one.
        if (TextUtils.isEmpty(endpoint)) {
            return DEFAULT_ENDPOINT;
        }
        return endpoint;
    }

    public static UploadManager getInstance() {
        // Creation is guarded by the class lock, so concurrent first calls get a single instance.
        synchronized (UploadManager.class) {
            if (instance == null) {
                instance = new UploadManager();
            }
        }
        return instance;
    }


    /**
     * 获取OSS的Token信息
     */
    public boolean initOssClient(String tag) {
        /*触发上传的页面*/
        uploadTag = tag;

        // Blocking: execute() runs the HTTP call on the calling thread, so this must not run on
        // the Android main thread. It returns true once a client is built and false when no access
        // key id is known. The tag is stored before anything else, so it changes even when the
        // fetch fails. json stays empty if the request fails.
        String json = "";

        String url = ApiEndpoints.getStsToken();
        //创建一个OkHttpClient对象
        OkHttpClient client = new OkHttpClient();

        // The signature is computed from one serialization and set on the bean before the body is
        // produced by a second one, so the posted JSON includes it.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        //添加签名验证
        baseRequestBean.setSignature(SignUtil.sign(JsonHelper.toJson(baseRequestBean, true)));
        String requestJson = JsonHelper.toJson(baseRequestBean, false);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON, requestJson);
        // Headers carry the stored login token and device details read at call time.
        Request request = new Request.Builder()
                .url(url)


                .addHeader("Authorization", AppConfigManager.getInstance().getString("token"))
                .addHeader("appVer", AppUtils.getAppVersionName())
                .addHeader("model", DeviceUtils.getModel())
                .addHeader("osVer", DeviceUtils.getOsVersion())
                .addHeader("osType", "Android")
                .addHeader("rom", DeviceUtils.getRom())


                .post(body)
                .build();

        try {
            Response response = client.newCall(request).execute();
            // Non-2xx responses are closed and turned into an IOException, so they go through the
            // same catch below and leave json empty.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            json = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When the body is empty or unexpected and yields no data, every field keeps its previous
        // value.
        StsResponseBean stsResponseBean = GsonUtils.fromJson(json, StsResponseBean.class);

        if (stsResponseBean != null && stsResponseBean.getData() != null) {
            bucketName = stsResponseBean.getData().getBucketName();
            this.endpoint = stsResponseBean.getData().getMainEndpoint();
            accessKeyId = stsResponseBean.getData().getAccessKeyId();
            accessKeySecret = stsResponseBean.getData().getAccessKeySecret();
            securityToken = stsResponseBean.getData().getSecurityToken();
            domain = stsResponseBean.getData().getDomain();
            //营业执照图片
            this.businessLicenseFile = stsResponseBean.getData().getBusinessLicenseFile();
            //广告产材图
            this.adMaterialFile = stsResponseBean.getData().getAdMaterialFile();
            /*视频和素材图片的后台属性*/
            imgDomain = stsResponseBean.getData().getImgDomain();
            imgBucketName = stsResponseBean.getData().getImgBucketName();
            imgFile = stsResponseBean.getData().getImgFile();

            // Saves the credential expiration value under the 'times' key in app config.
            AppConfigManager.getInstance().put("times", stsResponseBean.getData().getExpiration());
        }

        // This checks the stored field, not the response. After one successful fetch, a later
        // failed fetch still passes here and rebuilds the client with the earlier credentials.
        if (TextUtils.isEmpty(accessKeyId)) {
            return false;
        }

        // The credentials are given as fixed values, so the client uses them until initOssClient
        // runs again, for example after a 403 in an upload callback.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        // 15 s connect timeout, 60 s socket timeout, at most 5 requests at once and 2 retries
        // after a failure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        //创建OSSClient实例，全局变量，供其他文件上传使用
        ossClient = new OSSClient(MainApplication.initSdkConfig(), getEndpoint(), credentialProvider, conf);
        return true;
    }

    public void uploadFile(String sourcePath) {
        // Uploads to the bucket root: an empty folder makes the request key equal the generated
        // objectKey.
        uploadFileToFolder(sourcePath, "");
    }

    /**
     * Put upload of one file into folder within the default bucket. folder is prepended as is, so
     * it must carry its own trailing separator, e.g. 'img/' plus the generated key. When no client
     * can be built it returns silently and posts no event. Otherwise the new task replaces
     * uploadTask, so only the newest put upload can be checked or cancelled.
     */
    public void uploadFileToFolder(String sourcePath, String folder) {
        //保存当前上传文件的信息
        currentFilePath = sourcePath;

        // Fetches credentials lazily on first use, reusing the current upload tag.
        if (ossClient == null) {
            initOssClient(uploadTag);
        }
        if (ossClient == null) {
            return;
        }

        //构造上传请求
        String objectKey = generateObjectKey(sourcePath);
        // Records objectKey to source path before the request is sent. The stored key is the bare
        // generated one, without the folder.
        uploadedFiles.put(objectKey, sourcePath);

        PutObjectRequest put = new PutObjectRequest(bucketName, folder + objectKey, sourcePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new PutProgressCallback(this));

        //异步上传
        uploadTask = ossClient.asyncPutObject(put, new PutCallback(this, objectKey));
    }

    /*自定义空间字段*/
    public void uploadFileToBucket(String sourcePath, String folder, String bucketName) {
        //保存当前上传文件的信息
        currentFilePath = sourcePath;

        // Same flow as uploadFileToFolder, except that the bucketName parameter shadows the field.
        // The request therefore goes to the caller's bucket, while the credentials and client are
        // shared.
        if (ossClient == null) {
            initOssClient(uploadTag);
        }
        if (ossClient == null) {
            return;
        }
        //构造上传请求
        String objectKey = generateObjectKey(sourcePath);
        uploadedFiles.put(objectKey, sourcePath);

        PutObjectRequest put = new PutObjectRequest(bucketName, folder + objectKey, sourcePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new CustomBucketPutProgressCallback(this));

        //异步上传
        uploadTask = ossClient.asyncPutObject(put, new CustomBucketPutCallback(this, objectKey));
    }

    /*断点续传*/
    public void resumableUpload(UploadFileBean uploadFileBean) {
        // Requires ossClient to exist already: unlike the put uploads, this method does not fetch
        // credentials itself. The file size is set only when the source file exists; otherwise the
        // bean keeps its earlier value.
        File f = new File(uploadFileBean.getSourceFile());
        if (f.exists()) {
            uploadFileBean.setFileSize(f.length());
        }
        // The record directory lets a later request for the same bucket, key and file continue
        // where an earlier one stopped.
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, uploadFileBean.getObjectKey(), uploadFileBean.getSourceFile(), recordDir);//后面的参数为断点续传的记录目录

        /*取消后是否保存文件*/
        request.setDeleteUploadOnCancelling(false);
        // 设置上传过程回调
        request.setProgressCallback(new ResumableProgressCallback(this));
        // This local shadows the uploadTask field, so isUploading, cancelCurrentUpload and
        // cancelIfCurrent never see resumable uploads.
        OSSAsyncTask<ResumableUploadResult> uploadTask = ossClient.asyncResumableUpload(request, new ResumableUploadCallback(this));
        /*暂存上传任务*/
        uploadTasks.put(request.getObjectKey(), uploadTask);

        // The start time is stamped on the caller's bean after the task is queued.
        uploadFileBean.setStartDonwloadTime(System.currentTimeMillis());

    }

    public void downloadFile(Handler handler, String objectKey, String savePath, String suffixName, HttpManager.FileCallback listener) {
        // Downloads objectKey from the default bucket, with progress and completion going to
        // ProgressForwarder and DownloadCallback along with the given handler and listener. When
        // no client can be built, the listener gets onError with an empty message and nothing is
        // requested.
        if (ossClient == null) {
            initOssClient(uploadTag);
        }
        if (ossClient == null) {
            listener.onError("");
            return;
        }
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);

        // 异步下载时可以设置进度回调
        get.setProgressListener(new ProgressForwarder(this, handler, listener));
        ossClient.asyncGetObject(get, new DownloadCallback(this, handler, listener, savePath, suffixName));
    }

    /*取消断点续传上传任务*/
    public void cancelUpload(String objectKey) {
        // Cancels the resumable task for objectKey if one was started. The map entry remains, and
        // because cancelling keeps the upload record, a new resumableUpload call with the same key
        // can resume.
        if (uploadTasks.get(objectKey) != null) {
            uploadTasks.get(objectKey).cancel();
        }
    }


    /**
     * Returns a presigned URL valid for 60 * 60 * 24 * 30 = 2,592,000 seconds (30 days), or an
     * empty string when signing throws a ClientException.
     */
    public String getSignedUrl(String bucketName, String objectKey) {
        String signedUrl = "";
        if (ossClient == null) {
            initOssClient(uploadTag);
        }
        try {
            // 自定义文件的过期时间。
            final long expiredTime = 60 * 60 * 24 * 30;// URL在30天后过期。
            signedUrl = ossClient.presignConstrainedObjectURL(bucketName, objectKey, expiredTime);
        } catch (ClientException e) {
            e.printStackTrace();
        }

        return signedUrl;
    }

    public String getPublicUrl(String bucketName, String objectKey) {
        // Uses the client as it is and does not fetch credentials, so call it only after a
        // successful initOssClient.
        return ossClient.presignPublicObjectURL(bucketName, objectKey);
    }

    /*生成objectKey*/
    public String generateObjectKey(String filePath) {
        // The key is 32 hex digits from a random UUID with the dashes removed, then the session
        // user id, a dot and the file's extension; for photo.jpg that is 32 hex digits + user id +
        // '.jpg'. The random part keeps repeated uploads of the same file from sharing a key.
        return UUID.randomUUID().toString().replace("-", "").toLowerCase() + MainApplication.initSdkConfig().getSessionUserId() + "." + FileUtils.getFileExtension(filePath);
    }

    /*产生随机数*/
    private int randomNumber() {
        // Math.random() is in [0, 1), so the result spans 1000 to 9999; for example, 0.99999 *
        // 9000 + 1000 = 9999.91, truncated to 9999.
        int max = 9999;
        int min = 1000;
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public void cancelCurrentUpload() {
        // Reaches only the latest put upload, and the reference is cleared even when that task had
        // already completed.
        if (uploadTask != null && !uploadTask.isCompleted()) {
            uploadTask.cancel();
        }
        uploadTask = null;
    }

    /**
     * 取消上传任务  上传中
     */
    public void cancelIfCurrent(String filePath) {
        // Cancels only when a running put task belongs to filePath, compared with the path of the
        // latest put upload. A completed task is left in place.
        if (uploadTask == null || uploadTask.isCompleted() || !filePath.equals(currentFilePath)) {
            return;
        }
        uploadTask.cancel();
        uploadTask = null;
    }

    /**
     * 检测当前是否存在文件上传任务
     *
     * @return true表示存在上传任务
     */
    public boolean isUploading() {
        // Sees only put uploads; resumable tasks live in uploadTasks.
        return uploadTask != null && !uploadTask.isCompleted();
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    public String getUploadTag() {
        return uploadTag;
    }

    public void setUploadTag(String uploadTag) {
        // Changes where later put-upload success events are posted, including uploads already in
        // flight, because the callbacks read the tag on completion.
        this.uploadTag = uploadTag;
    }

    public OSS getOssClient() {
        return ossClient;
    }

    public String getDomain2() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public HashMap<String, String> getUploadedFiles() {
        return uploadedFiles;
    }

    public void setUploadedFiles(HashMap<String, String> uploadedFiles) {
        // Later put uploads record their keys into whichever map was set last.
        this.uploadedFiles = uploadedFiles;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public String getBucketName2() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBusinessLicenseFile2() {
        return businessLicenseFile;
    }

    public void setBusinessLicenseFile(String businessLicenseFile) {
        this.businessLicenseFile = businessLicenseFile;
    }

    public String getAdMaterialFile2() {
        return adMaterialFile;
    }

    public void setAdMaterialFile(String adMaterialFile) {
        this.adMaterialFile = adMaterialFile;
    }

    public String getImgDomain2() {
        return imgDomain;
    }

    public void setImgDomain(String imgDomain) {
        this.imgDomain = imgDomain;
    }

    public String getImgBucketName2() {
        return imgBucketName;
    }

    public void setImgBucketName(String imgBucketName) {
        this.imgBucketName = imgBucketName;
    }

    public String getImgFile2() {
        return imgFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    // Names the screens and upload services use. Images go to the image folder of the main
    // bucket, licences and ad materials to their folders; URLs are domain + folder + objectKey.
    public String getBaseUrl() {
        // Unlike getDomain2, this fetches credentials first when no client exists, so it can block
        // on the network.
        if (ossClient == null) {
            initOssClient(uploadTag);
        }
        return domain;
    }
    /**
     * Plain field read, unlike getBucket below, which may fetch credentials first.
     */
    public String getBucketName() { return bucketName; }
    public String getBucket() {
        if (ossClient == null) {
            initOssClient(uploadTag);
        }
        return bucketName;
    }
    /**
     * getFolder, getDirectory and getObjectDir all return the image folder.
     */
    public String getFolder() { return imgFile; }
    public String getDirectory() { return imgFile; }
    public String getObjectDir() { return imgFile; }
    /**
     * getUploadPath returns the ad-material folder, and getFilePath returns the business-licence
     * folder.
     */
    public String getUploadPath() { return adMaterialFile; }
    public String getFilePath() { return businessLicenseFile; }
    public HashMap<String, String> getObjectKeyPathMap() { return uploadedFiles; }
    /**
     * Each overload delegates: with a bucket to uploadFileToBucket, with a folder to
     * uploadFileToFolder, and with a bean to resumableUpload.
     */
    public void upload(String sourcePath, String folder, String bucketName) { uploadFileToBucket(sourcePath, folder, bucketName); }
    public void upload(String sourcePath, String folder) { uploadFileToFolder(sourcePath, folder); }
    public void upload(UploadFileBean uploadFileBean) { resumableUpload(uploadFileBean); }
    // Fetches the STS credentials (blocking: run off the main thread) for uploads posting under tag.
    public void post(String tag) { initOssClient(tag); }
    /**
     * Like post, sendEvent and postEvent only set the tag and fetch credentials; nothing is posted
     * to EventBus here.
     */
    public void sendEvent(String tag) { initOssClient(tag); }
    public void postEvent(String tag) { initOssClient(tag); }
    /**
     * True when a client could be built. Earlier credentials still count after a failed fetch.
     */
    public boolean canUpload(String tag) { return initOssClient(tag); }
    /**
     * Sets only the tag used for put-upload success events; no credentials are fetched.
     */
    public void setSuccessTag(String tag) { setUploadTag(tag); }
    /**
     * Cancels only a resumable task, found by its key.
     */
    public void cancel(String objectKey) { cancelUpload(objectKey); }
    /**
     * Stops only the latest put upload; resumable tasks and the client are kept.
     */
    public void release() { cancelCurrentUpload(); }
}
