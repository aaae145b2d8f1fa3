// Stand-in for the Aliyun VOD upload SDK's client. There is no VOD service on this host: start()
// takes each queued file through the callbacks an upload gives (started, where the caller attaches
// the upload auth, then progress and success), or reports a failure when no auth was attached.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Set<UploadFileInfo> authorized = new HashSet<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setRegion(String region) {
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    @Override
    public void start() {
        for (UploadFileInfo info : files) {
            if (!UploadFileInfo.WAITING.equals(info.getStatus())) continue;
            info.setStatus(UploadFileInfo.UPLOADING);
            callback.onUploadStarted(info);
            if (!authorized.contains(info)) {
                info.setStatus(UploadFileInfo.FAILURE);
                callback.onUploadFailed(info, "NoAuth", "no upload auth set for " + info.getFilePath());
                continue;
            }
            long size = new File(info.getFilePath()).length();
            callback.onUploadProgress(info, size, size);
            info.setStatus(UploadFileInfo.SUCCESS);
            callback.onUploadSucceed(info);
        }
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        authorized.add(info);
    }
}
