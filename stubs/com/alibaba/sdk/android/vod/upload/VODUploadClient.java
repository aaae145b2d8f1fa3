// Stand-in for the Aliyun VOD upload SDK's VODUploadClient.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void setRegion(String region);

    void setRecordUploadProgressEnabled(boolean enabled);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void resumeWithAuth(String uploadAuth);

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);
}
