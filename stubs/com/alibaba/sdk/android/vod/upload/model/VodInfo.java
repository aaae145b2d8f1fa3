// Stand-in for the Aliyun VOD upload SDK's VodInfo: the settings of an uploaded video.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;
    private Boolean isProcess, isShowWaterMark;
    private Integer priority;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Boolean getIsProcess() { return isProcess; }
    public void setIsProcess(Boolean isProcess) { this.isProcess = isProcess; }
    public Boolean getIsShowWaterMark() { return isShowWaterMark; }
    public void setIsShowWaterMark(Boolean isShowWaterMark) { this.isShowWaterMark = isShowWaterMark; }
    public Integer getPriority() { return priority; }
    public void setPriority(Integer priority) { this.priority = priority; }
}
