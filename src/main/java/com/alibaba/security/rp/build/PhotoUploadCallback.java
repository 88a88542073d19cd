package com.alibaba.security.rp.build;

import android.taobao.windvane.jsbridge.WVResult;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class PhotoUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final PhotoUploadInfo owner;

    public PhotoUploadCallback(PhotoUploadInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // 图片ID，上传结果
        PhotoCacheManager.getInstance().onPhotoUploaded(PhotoUploadInfo.getPhotoId(owner));
        String builtUrl = "oss://" + PhotoUploadInfo.getBucketName(owner) + ":" + PhotoUploadInfo.getObjectDir(owner) + PhotoUploadInfo.getObjectName(owner);
        // The JSON is built by hand and passed to success as a plain string, whereas onFailure
        // goes through a WVResult.
        String wvResult = "{" +
                "\"photoType\":\"" + PhotoUploadInfo.getPhotoType(owner) + "\"," +
                "\"sourceUrl\":\"" +builtUrl+ "\"" +
                "}";
        Log.i(PhotoUploadInfo.getTag(), "onSuccess.wvResult:"+wvResult);
        this.owner.callback.success(wvResult);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // 请求异常
        WVResult wvResult = new WVResult();
        // 图片ID，上传类型
        wvResult.addData("photoType", PhotoUploadInfo.getPhotoType(owner)+"");
        wvResult.addData("photoId", PhotoUploadInfo.getPhotoId(owner));
        this.owner.callback.error(wvResult);

        // Either exception may be null; each is checked on its own, so a failure carrying both is
        // logged and reported twice.
        if (clientException != null) {
            // 本地异常如网络异常等
            Log.e("RPSDKLOG", clientException.getLocalizedMessage());
            ErrorReporter.report("RPException", "RPUpload", "oss upload fail.", "local exception", clientException.getMessage(), null);
        }
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());

            ErrorReporter.report("RPException", "RPUpload", "oss upload fail.", "service exception", serviceException.getErrorCode(), null);
        }
    }
}
