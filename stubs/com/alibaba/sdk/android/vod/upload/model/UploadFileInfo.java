// Stand-in for the Aliyun VOD upload SDK's UploadFileInfo: a queued file and its upload state.
// Without the storage service there is no endpoint, bucket or object.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    public static final String WAITING = "INIT", UPLOADING = "UPLOADING", SUCCESS = "SUCCESS", FAILURE = "FAILURE";

    private final String filePath;
    private String status = WAITING;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() { return filePath; }

    public String getEndpoint() { return null; }

    public String getBucket() { return null; }

    public String getObject() { return null; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }
}
