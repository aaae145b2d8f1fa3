package com.dorrotix.main.api;

import com.dorrotix.main.model.SharePicModel;
import com.dorrotix.main.model.account.SmsCodeCustomerModel;
import com.dorrotix.main.model.app.video.VideoGetPlayAuthModel;
import com.dorrotix.main.model.app.video.VideoGetPlayAuthVo;
import com.dorrotix.main.model.app.video.VideoGetUploadAuthModel;
import com.dorrotix.main.model.app.video.VideoGetUploadAuthVo;
import com.dorrotix.main.model.app.video.VideoInfoModel;
import com.dorrotix.main.model.app.video.VideoInfoVo;
import com.dorrotix.main.model.app.video.VideoRefreshAuthModel;
import com.dorrotix.main.model.app.video.VideoRefreshAuthVo;
import com.dorrotix.main.model.other.BannerPicModel;
import com.dorrotix.main.model.other.DynamicModel;
import com.dorrotix.main.model.other.JpushRecordModel;
import com.dorrotix.main.model.other.VersionInfoModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/*
 * App 接口
 * */
public interface AppApi {
    // video 获取上传凭证
    @POST("demand/createUploadVideo")
    Observable<VideoGetUploadAuthModel> videoGetUploadAuth(@Query("title")String title, @Query("fileName")String fileName, @Body VideoGetUploadAuthVo vo);

    // video 刷新上传凭证
    @POST("demand/refreshUploadVideo")
    Observable<VideoRefreshAuthModel> videoRefreshAuth(@Query("videoId")String videoId, @Body VideoRefreshAuthVo vo);

    // video 获取播放凭证
    @POST("demand/getPlayInfoAuth")
    Observable<VideoGetPlayAuthModel> videoGetPlayAuth(@Query("videoId")String videoId, @Body VideoGetPlayAuthVo vo);

    // video 获取播放信息
    @POST("demand/getPlayInfo")
    Observable<VideoInfoModel> videoInfo(@Query("videoId")String videoId, @Body VideoInfoVo vo);

    // 动态信息
    @POST("findDynamicInfoList")
    Observable<DynamicModel> dynamicInfo(@QueryMap Map<String, Object> params, @Body Map<String, Object> bodyParams);

    // 轮播图
    @POST("findBannerListByCondition")
    Observable<BannerPicModel> bannerPic(@Body Map<String, Object> bodyParams);

    // 检查版本
    @POST("app/info")
    Observable<VersionInfoModel> versionInfo(@Body Map<String, Object> bodyParams);

    // Jpush 推送记录
    @POST("jpushRecord/getJpushRecordPage")
    Observable<JpushRecordModel> jpushRecord(@QueryMap Map<String, Object> params, @Body Map<String, Object> bodyParams);

    // 分享图
    @GET("findPaySharePicListByShareType")
    Observable<SharePicModel> sharePic(@QueryMap Map<String, Object> params);

    // 发验证短信
    @POST("sendMessage")
    Observable<SmsCodeCustomerModel> smsCode(@Query("messageTemp") String messageTemp, @Body Map<String, Object> params);
}
