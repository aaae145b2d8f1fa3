/*
 * Declares the Retrofit endpoints for live streaming under store-platform/store/live: live
 * sessions, their logs, anchor notices, live types, push URLs, opening checks and provider config,
 * plus one pay order call. Each call returns an RxJava 1 Observable. Every request body is a typed
 * Vo object rather than a map. The four paged lists share one shape: page number and size travel
 * as query parameters, while the filter goes in the POST body.
 */
package com.dorrotix.main.api;

import com.dorrotix.main.model.marketing.live.CreateLivePayOrderModel;
import com.dorrotix.main.model.marketing.live.CreateLivePayOrderVo;
import com.dorrotix.main.model.marketing.live.CreatePushUrlModel;
import com.dorrotix.main.model.marketing.live.CreatePushUrlVo;
import com.dorrotix.main.model.marketing.live.LiveApplyAnchorModel;
import com.dorrotix.main.model.marketing.live.LiveApplyAnchorVo;
import com.dorrotix.main.model.marketing.live.LiveCreateModel;
import com.dorrotix.main.model.marketing.live.LiveCreateVo;
import com.dorrotix.main.model.marketing.live.LivePageModel;
import com.dorrotix.main.model.marketing.live.LivePageVo;
import com.dorrotix.main.model.marketing.live.LiveTypeListModel;
import com.dorrotix.main.model.marketing.live.LiveTypeListVo;
import com.dorrotix.main.model.marketing.live.LiveUpdateModel;
import com.dorrotix.main.model.marketing.live.LiveUpdateVo;
import com.dorrotix.main.model.marketing.live.config.LiveCheckOpenModel;
import com.dorrotix.main.model.marketing.live.config.LiveProviderConfigModel;
import com.dorrotix.main.model.marketing.live.log.LiveLogPageModel;
import com.dorrotix.main.model.marketing.live.log.LiveLogPageVo;
import com.dorrotix.main.model.marketing.live.log.UpdateLiveLogModel;
import com.dorrotix.main.model.marketing.live.log.UpdateLiveLogVo;
import com.dorrotix.main.model.marketing.live.notice.AddLiveNoticeModel;
import com.dorrotix.main.model.marketing.live.notice.AddLiveNoticeVo;
import com.dorrotix.main.model.marketing.live.notice.LiveNoticePageModel;
import com.dorrotix.main.model.marketing.live.notice.LiveNoticePageVo;
import com.dorrotix.main.model.marketing.live.notice.UpdateLiveNoticeModel;
import com.dorrotix.main.model.marketing.live.notice.UpdateLiveNoticeVo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LiveApi {

    @POST("store-platform/store/live/addLiveStoreCustomer")
    Observable<LiveCreateModel> liveCreate(@Body LiveCreateVo vo);

    /**
     * pageNo and pageSize are primitive ints, so they are always written into the URL, zero
     * included, and cannot be left out as a null boxed value would be.
     */
    @POST("store-platform/store/live/findLiveStoreCustomerPage")
    Observable<LivePageModel> livePage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body LivePageVo vo);

    /**
     * Same paging shape as livePage, with the log filter carried in LiveLogPageVo.
     */
    @POST("store-platform/store/live/findLiveStoreCustomerLogPage")
    Observable<LiveLogPageModel> liveLogPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body LiveLogPageVo vo);

    @POST("store-platform/store/live/updateLiveStoreCustomerLog")
    Observable<UpdateLiveLogModel> updateLiveLog(@Body UpdateLiveLogVo vo);

    /**
     * A GET with shopId in the query string; Retrofit drops a null shopId from the URL instead of
     * sending it empty.
     */
    @GET("store-platform/store/live/checkOpenLive")
    Observable<LiveCheckOpenModel> liveCheckOpen(@Query("shopId") String shopId);

    /**
     * Also a GET, keyed by providerId instead of shopId, with the same null handling.
     */
    @GET("store-platform/store/live/findOneLiveStoreProviderConfig")
    Observable<LiveProviderConfigModel> liveProviderConfig(@Query("providerId") String providerId);

    @POST("store-platform/store/live/createPushUrl")
    Observable<CreatePushUrlModel> createPushUrl(@Body CreatePushUrlVo vo);

    @POST("store-platform/store/live/applyLiveAnchor")
    Observable<LiveApplyAnchorModel> liveApplyAnchor(@Body LiveApplyAnchorVo vo);

    /**
     * Live types are fetched through the paged shape too, so a caller that wants every type must
     * choose a large enough pageSize or request further pages.
     */
    @POST("store-platform/store/live/findLiveStoreTypePage")
    Observable<LiveTypeListModel> liveTypeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body LiveTypeListVo vo);

    @POST("store-platform/store/live/updateLiveStoreCustomer")
    Observable<LiveUpdateModel> liveUpdate(@Body LiveUpdateVo vo);

    @POST("store-platform/store/live/findLiveStoreAnchorNoticePage")
    Observable<LiveNoticePageModel> liveNoticePage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body LiveNoticePageVo vo);

    @POST("store-platform/store/live/addLiveStoreAnchorNotice")
    Observable<AddLiveNoticeModel> addLiveNotice(@Body AddLiveNoticeVo vo);

    @POST("store-platform/store/live/updateLiveStoreAnchorNotice")
    Observable<UpdateLiveNoticeModel> updateLiveNotice(@Body UpdateLiveNoticeVo vo);

    /**
     * Its path sits under store-platform/store/pay rather than store/live, although it takes a
     * live-specific Vo.
     */
    @POST("store-platform/store/pay/createStoreLivePayOrder")
    Observable<CreateLivePayOrderModel> createLivePayOrder(@Body CreateLivePayOrderVo vo);

}
