/*
 * Declares the catering back-end endpoints as a Retrofit interface, each returning an RxJava
 * Observable of the shared BaseResponse wrapper. List endpoints POST a page request object as the
 * body and get back a BasePageResponse of entities. Add, update and config-save endpoints POST an
 * object and expect an untyped or Boolean result. The order-detail and delete endpoints are GETs
 * with a single query parameter. All paths are relative, so they resolve against the base URL of
 * the Retrofit instance that implements this interface.
 */
package com.dorrotix.catering.data.source.http.service;

import com.dorrotix.catering.entity.config.CateringConfigPageEntity;
import com.dorrotix.catering.entity.config.CateringConfigUpdateVo;
import com.dorrotix.catering.entity.order.CateringOrderDetailsEntity;
import com.dorrotix.catering.entity.order.CateringOrderPageEntity;
import com.dorrotix.catering.entity.order.CateringOrderPageVo;
import com.dorrotix.catering.entity.order.CateringOrderUpdateVo;
import com.dorrotix.catering.entity.seat.CateringSeatAddVo;
import com.dorrotix.catering.entity.seat.CateringSeatPageEntity;
import com.dorrotix.catering.entity.seat.CateringSeatPageVo;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizeAddVo;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageVo;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypeAddVo;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypePageVo;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods must keep their Retrofit annotations and Observable return type, since a Retrofit
 * implementation is built from these declarations; HttpDataSourceImpl mirrors each method one to
 * one.
 */
public interface CateringApiService {
    /// 配置信息
    /**
     * 分页查询餐桌配置信息
     */
    @POST("store-platform/restaurant/findShopRestaurantConfig")
    Observable<BaseResponse<BasePageResponse<CateringConfigPageEntity>>> configPage(@Body CateringSeatSizePageVo cateringPageVo);

    /**
     * 保存餐桌配置信息
     */
    @POST("store-platform/restaurant/saveAndupdateShopRestaurantConfig")
    Observable<BaseResponse<Object>> configUpdate(@Body CateringConfigUpdateVo cateringConfigUpdateVo);



    /// 订单信息

    /**
     * 查询订单明细信息
     */
    @GET("store-platform/restaurant/findWorkBenchOrderInfo")
    Observable<BaseResponse<CateringOrderDetailsEntity>> orderDetails(@Query("orderNo") String orderNo);

    /**
     * 分页查询订单信息
     */
    @POST("store-platform/restaurant/findWorkBenchOrder")
    Observable<BaseResponse<BasePageResponse<CateringOrderPageEntity>>> orderPage(@Body CateringOrderPageVo cateringOrderPageVo);



    /**
     * 修改订单信息
     */

    @POST("store-platform/restaurant/updateWorkBenchOrder")
    Observable<BaseResponse<Boolean>> orderUpdate(@Body CateringOrderUpdateVo cateringOrderUpdateVo);



    //// 座位信息

    /**
     * 添加座位
     */
    @POST("store-platform/restaurant/saveShopRestauranSeat")
    Observable<BaseResponse<Object>> seatAdd(@Body CateringSeatAddVo cateringSeatAddVo);



    /**
     * 删除目标座位
     */
    @GET("store-platform/restaurant/deleteShopRestauranSeat")
    Observable<BaseResponse<Object>> seatDel(@Query("id")Integer id);


    /**
     * 分页查询座位信息
     */
    @POST("store-platform/restaurant/findShopRestauranSeat")
    Observable<BaseResponse<BasePageResponse<CateringSeatPageEntity>>> seatPage(@Body CateringSeatPageVo cateringSeatPageVo);





    /**
     * 更新座位信息
     */
    @POST("store-platform/restaurant/updateShopRestauranSeat")
    Observable<BaseResponse<Object>> seatUpdate(@Body CateringSeatAddVo cateringSeatAddVo);





    //// 座位大小信息





    @POST("store-platform/restaurant/saveShopRestaurantSize")
   Observable<BaseResponse<Object>> seatSizeAdd(@Body CateringSeatSizeAddVo cateringSeatSizeAddVo);

    /**
     * Seat-size deletion is a GET, so the id travels in the URL query string as id; Retrofit omits
     * a query parameter whose value is null.
     */
    @GET("store-platform/restaurant/deleteShopRestaurantSize")
    Observable<BaseResponse<Object>> seatSizeDel(@Query("id") Integer id);

    /**
     * The page request goes in the body, and the response nests the entity list in
     * BasePageResponse inside BaseResponse.
     */
    @POST("store-platform/restaurant/findShopRestaurantSize")
    Observable<BaseResponse<BasePageResponse<CateringSeatSizePageEntity>>> seatSizePage(@Body CateringSeatSizePageVo cateringSeatSizePageVo);


    /**
     * Update reuses the add request type CateringSeatSizeAddVo, so one object shape serves both
     * creating and modifying a seat size.
     */
    @POST("store-platform/restaurant/updateShopRestaurantSize")
    Observable<BaseResponse<Object>> seatSizeUpdate(@Body CateringSeatSizeAddVo cateringSeatSizeAddVo);

    //// 座位类型信息


    @POST("store-platform/restaurant/saveShopRestaurantType")
    Observable<BaseResponse<Object>> seatTypeAdd(@Body CateringSeatTypeAddVo cateringSeatTypeAddVo);

    /**
     * Follows the same GET-with-id-query pattern as the seat and seat-size deletes.
     */
    @GET("store-platform/restaurant/deleteShopRestaurantType")
    Observable<BaseResponse<Object>> seatTypeDel(@Query("id") Integer id);


    /**
     * Lists seat types, with paging driven by the fields of the CateringSeatTypePageVo sent as the
     * body.
     */
    @POST("store-platform/restaurant/frindShopRestaurantType")
    Observable<BaseResponse<BasePageResponse<CateringSeatTypePageEntity>>> seatTypePage(@Body CateringSeatTypePageVo cateringSeatTypePageVo);


    /**
     * Like seatSizeUpdate, this shares the add request type for updates.
     */
    @POST("store-platform/restaurant/updateShopRestaurantType")
    Observable<BaseResponse<Object>> seatTypeUpdate(@Body CateringSeatTypeAddVo cateringSeatTypeAddVo);

}
