/*
 * Retrofit interface describing the HTTP endpoints behind HttpDataSource. RetrofitClient builds
 * its implementation, and each call returns a cold Observable that issues the request only when
 * subscribed.
 */
package com.dorrotix.video.data.source.http.service;

import com.dorrotix.base.entity.goods.GoodsPageEntity;
import com.dorrotix.base.entity.goods.GoodsPageVo;
import com.dorrotix.base.entity.goods.GoodsTypeListEntity;
import com.dorrotix.video.entity.video.VideoAddVo;
import com.dorrotix.video.entity.video.VideoDetailsEntity;
import com.dorrotix.video.entity.video.VideoPageEntity;
import com.dorrotix.video.entity.video.VideoPageVo;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApiService {

    /**
     * 新增直播视频
     */
    @POST("app-api/live/saveLiveVideo")
    Observable<BaseResponse<Boolean>> videoAdd(@Body VideoAddVo videoVo);

    /**
     * 删除直播视频
     */
    @DELETE("app-api/live/deleteLiveVideoById")
    Observable<BaseResponse<Boolean>> videoDel(@Query("videoId") String videoId);

    /**
     * 直播视频详情
     */
    @GET("app-api/live/findLiveVideoById")
    Observable<BaseResponse<VideoDetailsEntity>> videoDetails(@Query("videoId") String videoId);

    /**
     * 分页查询直播视频
     */
    @POST("app-api/live/findLiveVideoTypePageByParams")
    Observable<BaseResponse<BasePageResponse<VideoPageEntity>>> videoPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body VideoPageVo videoPageVo);

    /**
     * 更新直播视频
     */
    @POST("app-api/live/updateLiveVideo")
    Observable<BaseResponse<Boolean>> videoUpdate(@Body VideoAddVo videoVo);


    /**
     * 分页查询商品
     */
    @POST("store-platform/goods/findGoodsPageApi")
    Observable<BaseResponse<BasePageResponse<GoodsPageEntity>>> goodsPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body GoodsPageVo goodsPageVo);

    /**
     * 查询商品分类
     */
    @GET("store-platform/goodsType/findGoodsTypeListApi")
    Observable<BaseResponse<GoodsTypeListEntity>> goodsTypeList(@Query("parentId") Long parentId, @Query("shopId") String shopId);


}
