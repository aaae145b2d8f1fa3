/*
 * Declares the HTTP calls for shop marketing features as Retrofit methods, each returning an
 * RxJava 1 Observable that carries the parsed response model. A Retrofit instance built with a
 * base URL, a converter and a call adapter for rx.Observable turns the interface into a working
 * client. The calls fall into groups: 5G marketing listings and amounts, shipping rebates, paid
 * membership types, cards and orders, flash-sale activities and their goods, and marketing-circle
 * articles, goods, switches and comments. Paged calls send pageNo and pageSize as query parameters
 * beside a body or map of filters. Some calls take a typed value object; others take a Map whose
 * keys the caller must match to the server's field names.
 */
package com.dorrotix.main.api;

import com.dorrotix.main.model.marketing.fifth.FifthGAmountModel;
import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageModel;
import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageVo;
import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageModel;
import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageVo;
import com.dorrotix.main.model.marketing.fifth.FifthGPageModel;
import com.dorrotix.main.model.marketing.fifth.FifthGPageVo;
import com.dorrotix.main.model.marketing.fifth.FifthGShopPageModel;
import com.dorrotix.main.model.marketing.fifth.FifthGShopPageVo;
import com.dorrotix.main.model.marketingcircle.CheckShopEnoughModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddGoodsModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddVo;
import com.dorrotix.main.model.marketingcircle.MarketingCircleDelGoodsModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleDelModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleDetailsModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateCommentModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateCommentVo;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateListModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyVo;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateUpdateModel;
import com.dorrotix.main.model.marketingcircle.MarketingCirclePageModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchStateModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchUpdateModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateFailedModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateFailedVo;
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateVo;
import com.dorrotix.main.model.rebate.ShareRebateCreateModel;
import com.dorrotix.main.model.rebate.ShareRebateCustomerPageModel;
import com.dorrotix.main.model.rebate.ShareRebateDelModel;
import com.dorrotix.main.model.rebate.ShareRebateDetailsModel;
import com.dorrotix.main.model.rebate.ShareRebatePageModel;
import com.dorrotix.main.model.seckill.GoodsListByCategoryModel;
import com.dorrotix.main.model.seckill.GoodsListByNameModel;
import com.dorrotix.main.model.seckill.SeckillActivityDetailsModel;
import com.dorrotix.main.model.seckill.SeckillCategoryListModel;
import com.dorrotix.main.model.seckill.SeckillChangeStateModel;
import com.dorrotix.main.model.seckill.SeckillCreateModel;
import com.dorrotix.main.model.seckill.SeckillDelModel;
import com.dorrotix.main.model.seckill.SeckillDetailsModel;
import com.dorrotix.main.model.seckill.SeckillEditAddGoodsModel;
import com.dorrotix.main.model.seckill.SeckillEditDelGoodsModel;
import com.dorrotix.main.model.seckill.SeckillEditModel;
import com.dorrotix.main.model.seckill.SeckillListAllModel;
import com.dorrotix.main.model.seckill.SeckillListByStateModel;
import com.dorrotix.main.model.seckill.SeckillListExpireModel;
import com.dorrotix.main.model.vip.card.VipCardDelModel;
import com.dorrotix.main.model.vip.card.VipCardDetailsModel;
import com.dorrotix.main.model.vip.card.VipCardPageModel;
import com.dorrotix.main.model.vip.card.VipCardPresentModel;
import com.dorrotix.main.model.vip.card.VipCardUpdateModel;
import com.dorrotix.main.model.vip.order.VipCardOrderDelModel;
import com.dorrotix.main.model.vip.order.VipCardOrderDetailsModel;
import com.dorrotix.main.model.vip.order.VipCardOrderPageModel;
import com.dorrotix.main.model.vip.order.VipCardOrderStatisticsModel;
import com.dorrotix.main.model.vip.type.VipCardTypeAddModel;
import com.dorrotix.main.model.vip.type.VipCardTypeDelModel;
import com.dorrotix.main.model.vip.type.VipCardTypeDetailsModel;
import com.dorrotix.main.model.vip.type.VipCardTypePageModel;
import com.dorrotix.main.model.vip.type.VipCardTypeUpdateModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PlatformMarketingApi {

    /**
     * 5G店铺营销-列表
     */
    @POST("shop/apply/search5G")
    Observable<FifthGApplyPageModel> fifthGApplyPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body FifthGApplyPageVo vo);

    /**
     * 5G商品营销-列表
     */
    @POST("5g/findProductByShopName")
    Observable<FifthGPageModel> fifthGPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body FifthGPageVo vo);

    /**
     * 5G查看金额
     */
    @GET("5g/findSumByShopName")
    Observable<FifthGAmountModel> fifthGAmount(@Query("shopName") String shopName);

    /**
     * 5G店铺营销明细
     */
    @POST("5g/findShareProductByShopName")
    Observable<FifthGShopPageModel> fifthGShopPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body FifthGShopPageVo vo);

    /**
     * 5G会员续期记录
     */
    @POST("5g/findStore5GLogPage")
    Observable<FifthGMemberPageModel> fifthGMemberPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body FifthGMemberPageVo vo);


    /**
     * 物流返现-列表
     */
    @GET("shareRebate/findShareRebatePage")
    Observable<ShareRebatePageModel> shareRebatePage(@QueryMap Map<String, Object> map);


    /**
     * 物流返现-创建
     */
    @POST("shareRebate/addAndUpdateShareRebate")
    Observable<ShareRebateCreateModel> shareRebateCreate(@Body Map<String, Object> map);

    /**
     * 物流返现-删除
     */
    @DELETE("shareRebate/deleteShareRebate")
    Observable<ShareRebateDelModel> shareRebateDel(@Query("id") Integer id);


    /**
     * 物流返现-详情
     */
    @GET("shareRebate/findShareRebateInfo")
    Observable<ShareRebateDetailsModel> shareRebateDetails(@Query("id") Integer id);

    /**
     * 物流返现-返现客户列表
     */
    @GET("shareRebate/findShareRebateCustomerPage")
    Observable<ShareRebateCustomerPageModel> shareRebateCustomerPage(@QueryMap Map<String, Object> map);

    /**
     * 付费会员-创建
     */
    @POST("vip/type/shop/add")
    Observable<VipCardTypeAddModel> vipCardTypeAdd(@Body Map<String, Object> map);

    /**
     * 付费会员-更新
     */
    @PUT("vip/type/shop/update")
    Observable<VipCardTypeUpdateModel> vipCardTypeUpdate(@Body Map<String, Object> map);

    /**
     * 付费会员-删除
     */
    @DELETE("vip/type/shop/delete")
    Observable<VipCardTypeDelModel> vipCardTypeDel(@Query("id") Integer id, @Query("shopId") String shopId);

    /**
     * 付费会员-详情
     */
    @GET("vip/type/shop/info")
    Observable<VipCardTypeDetailsModel> vipCardTypeDetails(@Query("id") Integer id, @Query("shopId") String shopId);

    /**
     * 付费会员-分页搜索
     */
    @POST("vip/type/shop/page")
    Observable<VipCardTypePageModel> vipCardTypePage(@QueryMap Map<String, Object> map, @Body Map<String, Object> map2);

    /**
     * 付费会员-活动列表
     */
    @POST("vip/page")
    Observable<VipCardPageModel> vipCardPage(@QueryMap Map<String, Object> map, @Body Map<String, Object> map2);


    /**
     * 付费会员-删除
     */
    @DELETE("vip/delete")
    Observable<VipCardDelModel> vipCardDel(@Query("vipId") String vipId);


    /**
     * 付费会员-更新
     */
    @PUT("vip/update")
    Observable<VipCardUpdateModel> vipCardUpdate(@Body Map<String, Object> map);


    /**
     * 付费会员-详情
     */
    @GET("vip/info")
    Observable<VipCardDetailsModel> vipCardDetails(@Query("vipId") String vipId);

    /**
     * 付费会员-增送
     */
    @POST("vip/gift")
    Observable<VipCardPresentModel> vipCardPresent(@Body Map<String, Object> map);


    /**
     * 付费会员订单-统计
     */
    @POST("vip/order/count")
    Observable<VipCardOrderStatisticsModel> vipCardOrderStatistics(@Body Map<String, Object> map);

    /**
     * 会员卡订单-分页搜索
     */
    @POST("vip/order/page")
    Observable<VipCardOrderPageModel> vipCardOrderPage(@QueryMap Map<String, Object> map, @Body Map<String, Object> map2);

    /**
     * 会员卡订单-详情
     */
    @GET("vip/order/info")
    Observable<VipCardOrderDetailsModel> vipCardOrderDetails(@Query("vipOrderNo") String vipOrderNo);

    /**
     * 付费会员订单-删除
     */
    @DELETE("vip/order/delete")
    Observable<VipCardOrderDelModel> vipCardOrderDel(@Query("vipOrderNo") String vipOrderNo);


    /**
     * 限时秒杀-添加秒杀活动
     */
    @POST("activity/create/kill")
    Observable<SeckillCreateModel> seckillCreate(@Body Map<String, Object> map);

    /**
     * 限时秒杀-将要过期的活动
     */
    @GET("activity/provider/kill/findOverTime/{shopId}")
    Observable<SeckillListExpireModel> seckillListExpire(@Path("shopId") String shopId);

    /**
     * 限时秒杀-所有秒杀活动
     */
    @GET("activity/provider/kill/findAll/{shopId}")
    Observable<SeckillListAllModel> seckillListAll( @Path("shopId") String shopId);

    /**
     * 限时秒杀-状态修改
     */
    @GET("changeState")
    Observable<SeckillChangeStateModel> seckillChangeState(@QueryMap Map<String, Object> map);

    /**
     * 限时秒杀-商品分类
     */
    @GET("activity/provider/findkinds/{shopId}")
    Observable<SeckillCategoryListModel> seckillCategoryList(@Path("shopId") String shopId);

    /**
     * 限时秒杀-商品名称查询商品
     */
    @GET("activity/provider/find/{shopId}/{goodsName}")
    Observable<GoodsListByNameModel> goodsListByName(@Path("shopId") String shopId, @Path("goodsName") String goodsName);


    /**
     * 限时秒杀-商品分类查询商品
     */
    @GET("activity/provider/kill/findkindGoods/{shopId}/{goodsKind}")
    Observable<GoodsListByCategoryModel> goodsListByCategory(@Path("shopId") String shopId, @Path("goodsKind") String goodsKind);


    /**
     * 限时秒杀-根据活动状态查询
     */
    @GET("activity/provider/kill/findState/{shopId}/{activityStats}")
    Observable<SeckillListByStateModel> seckillListByState(@Path("shopId") String shopId, @Path("activityStats") Integer activityStats);


    /**
     * 限时秒杀-删除秒杀活动
     */
    @GET("activity/provider/kill/deleteActivity/{activityId}")
    Observable<SeckillDelModel> seckillDel(@Path("activityId") String activityId);


    /**
     * 限时秒杀-活动编辑详情
     */
    @GET("activity/provider/kill/findCondition/{shopId}/{activityId}")
    Observable<SeckillDetailsModel> seckillDetails(@Path("shopId") String shopId, @Path("activityId") String activityId);


    /**
     * 限时秒杀-活动编辑
     */
    @POST("activity/provider/kill/editCondition")
    Observable<SeckillEditModel> seckillEdit(@Body Map<String, Object> map);



    /**
     * 限时秒杀-删除商品
     */
    @POST("edit/delete/{activityId}/{goodsNo}")
    Observable<SeckillEditDelGoodsModel> seckillEditDelGoods(@Path("activityId") String activityId, @Path("goodsNo") String goodsNo);


    /**
     * 限时秒杀-添加商品
     */
    @POST("edit/insert")
    Observable<SeckillEditAddGoodsModel> seckillEditAddGoods(@Body Map<String, Object> map);

    /**
     * 限时秒杀-活动查询
     */
    @GET("activity/provider/kill/findEditCondition/{activityId}")
    Observable<SeckillActivityDetailsModel> seckillActivityDetails(@Path("activityId") String activityId);


    /**
     * 营销圈-列表
     */
    @POST("marketingCircleShop/findShopArticleListApiOther")
    Observable<MarketingCirclePageModel> marketingCirclePage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body Map<String, Object> map);


    /**
     * 营销圈-添加文章
     */
    @POST("marketingCircleShop/addMarketingCircleShopArticle")
    Observable<MarketingCircleAddModel> marketingCircleAdd(@Body MarketingCircleAddVo vo);

    /**
     * 营销圈-查询店铺文章开关状态
     */
    @POST("marketingCircleShop/findShopArticleSwitch")
    Observable<MarketingCircleSwitchStateModel> marketingCircleSwitchState(@Query("shopId") String shopId);


    /**
     * 营销圈-设置店铺文章开关
     */
    @POST("marketingCircleShop/addShopArticleSwitch")
    Observable<MarketingCircleSwitchModel> marketingCircleSwitch(@Body Map<String, Object> map);


    /**
     * 营销圈-查看文章详情
     */
    @POST("marketingCircleShop/findShopArticleById")
    Observable<MarketingCircleDetailsModel> marketingCircleDetails(@Query("id") Long id);


    /**
     * 营销圈-删除文章
     */
    @POST("marketingCircleShop/deleteBatchArticle")
    Observable<MarketingCircleDelModel> marketingCircleDel(@QueryMap Map<String, Object> map);


    /**
     * 营销圈-更新会员日开关状态
     */
    @POST("marketingCircleShop/updateShopArticleSwitch")
    Observable<MarketingCircleSwitchUpdateModel> marketingCircleSwitchUpdate(@QueryMap Map<String, Object> map);


    /**
     * 营销圈-添加商品
     */
    @POST("marketingCircleShop/addMarketingCircleOfGoods")
    Observable<MarketingCircleAddGoodsModel> marketingCircleAddGoods(@Body Map<String, Object> map);


    /**
     * 营销圈-判断添加货物的数量
     */
    @POST("marketingCircleShop/checkShopIsEnough")
    Observable<CheckShopEnoughModel> checkShopEnough(@QueryMap Map<String, Object> map);

    /**
     * 营销圈-文章的商品删除
     */
    @POST("marketingCircleShop/deleteMarketingCircleOfGoods")
    Observable<MarketingCircleDelGoodsModel> marketingCircleDelGoods(@QueryMap Map<String, Object> map);


    /**
     * 营销圈-评论模块列表
     */
    @POST("marketingCircleShop/findCommentAndReply")
    Observable<MarketingCircleEvaluateListModel> marketingCircleEvaluateList(@Query("articleId") Long articleId);


    /**
     * 营销圈-评论
     */
    @POST("marketingCircleShop/addShopComment")
    Observable<MarketingCircleEvaluateCommentModel> marketingCircleEvaluateComment(@Body MarketingCircleEvaluateCommentVo vo);


    /**
     * 营销圈-评论回复
     */
    @POST("marketingCircleShop/addShopCommentReply")
    Observable<MarketingCircleEvaluateReplyModel> marketingCircleEvaluateReply(@Body MarketingCircleEvaluateReplyVo vo);


    /**
     * 营销圈-添加评论成功，参与得奖名单
     */
    @POST("marketingCircleShop/addCommentValidNum")
    Observable<MarketingCircleEvaluateUpdateModel> marketingCircleEvaluateUpdate(@Query("shopId") String shopId);


    /**
     * 营销圈-更新会员日文章
     */
    @POST("marketingCircleShop/updateMarketingCircleShopArticle")
    Observable<MarketingCircleUpdateModel> marketingCircleUpdate(@Body MarketingCircleUpdateVo vo);


    /**
     * 营销圈-重新发布会员日文章(包含提交失败的文章)
     */
    @POST("marketingCircleShop/updateMarketingCircleShopFailedArticle")
    Observable<MarketingCircleUpdateFailedModel> marketingCircleUpdateFailed(@Body MarketingCircleUpdateFailedVo vo);


}
