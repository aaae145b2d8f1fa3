/*
 * Declares the HTTP endpoints a shop-management client uses: shop setup and decoration, goods and
 * specs, orders and refunds, members, coupons, group buys, messages, analytics, and account
 * transfers and recharges. Retrofit reads each method's annotations to build a request whose
 * relative path is joined to the base URL. Each call returns an RxJava 1 Observable that emits the
 * parsed model type. Parameters reach the server in one of four ways: as query parameters (@Query,
 * @QueryMap), as a serialized request body (@Body), as URL path segments (@Path), or as multipart
 * parts. Several create/update pairs share one request type, so changing that type changes both
 * requests.
 */
package com.dorrotix.main.api;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.model.account.AccountRechargeModel;
import com.dorrotix.main.model.account.ActivityTransRecordModel;
import com.dorrotix.main.model.account.ActivityTransRecordVo;
import com.dorrotix.main.model.account.BindPhoneYSTModel;
import com.dorrotix.main.model.account.ChangePwdByCodeModel;
import com.dorrotix.main.model.account.ChangePwdModel;
import com.dorrotix.main.model.account.FindTaxModel;
import com.dorrotix.main.model.account.LoginFirstModel;
import com.dorrotix.main.model.account.LogoutModel;
import com.dorrotix.main.model.account.RechargeRecordModel;
import com.dorrotix.main.model.account.SmsCodeYSTModel;
import com.dorrotix.main.model.account.TransMerModel;
import com.dorrotix.main.model.account.TransMerRecordModel;
import com.dorrotix.main.model.account.TransMerRecordVo;
import com.dorrotix.main.model.account.TransMerVo;
import com.dorrotix.main.model.account.TransRecordModel;
import com.dorrotix.main.model.analysis.AnalysisOrderDateModel;
import com.dorrotix.main.model.analysis.AnalysisOrderMonthModel;
import com.dorrotix.main.model.analysis.AnalysisRebateDateModel;
import com.dorrotix.main.model.analysis.AnalysisRebateMonthModel;
import com.dorrotix.main.model.analysis.DataAnalysisModel;
import com.dorrotix.main.model.coupon.CouponTypeAddModel;
import com.dorrotix.main.model.coupon.CouponTypeDeleteModel;
import com.dorrotix.main.model.coupon.CouponTypeListModel;
import com.dorrotix.main.model.coupon.CouponTypeUpdateModel;
import com.dorrotix.main.model.decorate.DecorateAddModel;
import com.dorrotix.main.model.decorate.DecorateAddVo;
import com.dorrotix.main.model.decorate.DecorateBannerAddModel;
import com.dorrotix.main.model.decorate.DecorateBannerDelModel;
import com.dorrotix.main.model.decorate.DecorateBannerPageModel;
import com.dorrotix.main.model.decorate.DecorateBannerUpdateModel;
import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo;
import com.dorrotix.main.model.decorate.DecorateContentAddModel;
import com.dorrotix.main.model.decorate.DecorateContentDelModel;
import com.dorrotix.main.model.decorate.DecorateContentPageModel;
import com.dorrotix.main.model.decorate.DecorateContentUpdateModel;
import com.dorrotix.main.model.decorate.DecorateContentUpdateVo;
import com.dorrotix.main.model.decorate.DecorateDeleteModel;
import com.dorrotix.main.model.decorate.DecorateInfoModel;
import com.dorrotix.main.model.decorate.DecorateUpdateModel;
import com.dorrotix.main.model.decorate.IntraCityConfigInfoModel;
import com.dorrotix.main.model.decorate.PickUpAddressAddModel;
import com.dorrotix.main.model.decorate.PickUpAddressAddVo;
import com.dorrotix.main.model.decorate.PickUpAddressPageModel;
import com.dorrotix.main.model.decorate.SeatAddModel;
import com.dorrotix.main.model.decorate.SeatDelModel;
import com.dorrotix.main.model.decorate.SeatListModel;
import com.dorrotix.main.model.decorate.SeatUpdateModel;
import com.dorrotix.main.model.evaluate.EvaluateDetailsModel;
import com.dorrotix.main.model.evaluate.EvaluateListModel;
import com.dorrotix.main.model.evaluate.EvaluateReplyModel;
import com.dorrotix.main.model.express.ExpressCreateModel;
import com.dorrotix.main.model.express.ExpressCreateVo;
import com.dorrotix.main.model.express.ExpressDeleteModel;
import com.dorrotix.main.model.express.ExpressListModel;
import com.dorrotix.main.model.express.ExpressUpdateModel;
import com.dorrotix.main.model.goods.AddPlatformGoodsModel;
import com.dorrotix.main.model.goods.AddPlatformGoodsVo;
import com.dorrotix.main.model.goods.GoodsAuditPageModel;
import com.dorrotix.main.model.goods.GoodsAuditPageVo;
import com.dorrotix.main.model.goods.GoodsCreateModel;
import com.dorrotix.main.model.goods.GoodsDeleteModel;
import com.dorrotix.main.model.goods.GoodsDetailsModel;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel;
import com.dorrotix.main.model.goods.GoodsShelfModel;
import com.dorrotix.main.model.goods.GoodsShelfVo;
import com.dorrotix.main.model.goods.GoodsSpecCreateModel;
import com.dorrotix.main.model.goods.GoodsSpecDeleteModel;
import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.main.model.goods.GoodsUpdateModel;
import com.dorrotix.main.model.goods.GoodsVideoInfoModel;
import com.dorrotix.main.model.goods.GoodsVideoUpdateModel;
import com.dorrotix.main.model.goods.GoodsVideoUpdateVo;
import com.dorrotix.main.model.goods.RecomGoodsBatchModel;
import com.dorrotix.main.model.goods.RecomGoodsBatchVo;
import com.dorrotix.main.model.goods.UpdateGoodsTypeBatchModel;
import com.dorrotix.main.model.goods.UpdateGoodsTypeBatchVo;
import com.dorrotix.main.model.goods.type.GoodsTypeCreateModel;
import com.dorrotix.main.model.goods.type.GoodsTypeDeleteModel;
import com.dorrotix.main.model.goods.type.GoodsTypeListModel;
import com.dorrotix.main.model.group.GroupAddModel;
import com.dorrotix.main.model.group.GroupListModel;
import com.dorrotix.main.model.group.GroupOrderDetailsModel;
import com.dorrotix.main.model.group.GroupOrderListModel;
import com.dorrotix.main.model.group.GroupUpdateModel;
import com.dorrotix.main.model.group.GroupVirtualOrderAddModel;
import com.dorrotix.main.model.marketing.MarketingByProviderModel;
import com.dorrotix.main.model.marketing.MarketingByShopModel;
import com.dorrotix.main.model.marketing.MarketingPayOrderCreateModel;
import com.dorrotix.main.model.member.MemberDetailsModel;
import com.dorrotix.main.model.member.MemberDetailsNewModel;
import com.dorrotix.main.model.member.MemberListModel;
import com.dorrotix.main.model.mer.MerCreateModel;
import com.dorrotix.main.model.mer.MerIdsSelectModel;
import com.dorrotix.main.model.mer.OpenPayModel;
import com.dorrotix.main.model.msg.MsgDeleteModel;
import com.dorrotix.main.model.msg.MsgDetailsModel;
import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.main.model.msg.MsgUnreadNumModel;
import com.dorrotix.main.model.msg.MsgUnreadNumTypeModel;
import com.dorrotix.main.model.order.OrderChangeAmountModel;
import com.dorrotix.main.model.order.OrderChangeRecordModel;
import com.dorrotix.main.model.order.OrderChangeRecordVo;
import com.dorrotix.main.model.order.OrderCompleteByQrModel;
import com.dorrotix.main.model.order.OrderCompleteModel;
import com.dorrotix.main.model.order.OrderDeliverModel;
import com.dorrotix.main.model.order.OrderDeliverVo;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.main.model.order.OrderListModel;
import com.dorrotix.main.model.order.OrderPageModel;
import com.dorrotix.main.model.order.OrderPageVo;
import com.dorrotix.main.model.order.OrderStateChangeModel;
import com.dorrotix.main.model.order.OrderStatisticsModel;
import com.dorrotix.main.model.other.IconModel;
import com.dorrotix.main.model.other.ImageUploadModel;
import com.dorrotix.main.model.other.SmsCodeModel;
import com.dorrotix.main.model.pension.PensionRechargeModel;
import com.dorrotix.main.model.pension.PensionRecordModel;
import com.dorrotix.main.model.refund.AgreeRefundModel;
import com.dorrotix.main.model.refund.RefundDetailsModel;
import com.dorrotix.main.model.refund.RefundFeeModel;
import com.dorrotix.main.model.refund.RefundListModel;
import com.dorrotix.main.model.refund.RefuseRefundModel;
import com.dorrotix.main.model.setUpShop.ShopUpdateApiModel;
import com.dorrotix.main.model.setUpShop.ShopUpdateApiVo;
import com.dorrotix.main.model.share.ShareRewardAddModel;
import com.dorrotix.main.model.share.ShareRewardInfoModel;
import com.dorrotix.main.model.share.ShareRewardUpdateModel;
import com.dorrotix.main.model.shop.ApplyWeChatApiModel;
import com.dorrotix.main.model.shop.ApplyWeChatApiStateModel;
import com.dorrotix.main.model.shop.AssessModel;
import com.dorrotix.main.model.shop.CollectCountModel;
import com.dorrotix.main.model.shop.CreateQrCodeModel;
import com.dorrotix.main.model.shop.CreateShopUrlModel;
import com.dorrotix.main.model.shop.FindShopConfigModel;
import com.dorrotix.main.model.shop.FindShopUrlModel;
import com.dorrotix.main.model.shop.PhysicalShopApplyModel;
import com.dorrotix.main.model.shop.PhysicalShopListModel;
import com.dorrotix.main.model.shop.ShopInfoByPhoneModel;
import com.dorrotix.main.model.shop.ShopInfoModel;
import com.dorrotix.main.model.shop.ShopInfoUpdateModel;
import com.dorrotix.main.model.shop.ShopInfoUpdateVo;
import com.dorrotix.main.model.shop.ShopKindApplyModel;
import com.dorrotix.main.model.shop.ShopKindListModel;
import com.dorrotix.main.model.shop.ShopModelInfoModel;
import com.dorrotix.main.model.shop.UpdateShopConfigModel;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddModel;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddVo;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeDelModel;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeListModel;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeUpdateModel;
import com.dorrotix.main.model.sms.ShortMessageListModel;
import com.dorrotix.main.model.sms.ShortMessageRechargeModel;
import com.dorrotix.main.model.stock.dis.AddDisGoodsModel;
import com.dorrotix.main.model.stock.dis.AddDisGoodsVo;
import com.dorrotix.main.model.virtual.VirtualCustomerCreateModel;
import com.dorrotix.main.model.virtual.VirtualCustomerDelModel;
import com.dorrotix.main.model.virtual.VirtualCustomerListModel;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation with Retrofit.create, so the returned Observable types need
 * an RxJava 1 call adapter, and the models need a converter, registered on the Retrofit instance.
 * The request runs only when an Observable is subscribed. Retrofit checks each method's
 * annotations when it first builds that method's handler, so a bad parameter mix fails then with
 * an IllegalArgumentException, not at compile time.
 */
public interface PlatformApi {

    @GET("assess/assessCount")
    Observable<AssessModel> assess(@Query("shopId") String shopId);

    @PUT("shop/buildShopUrl")
    Observable<CreateShopUrlModel> createShopUrl(@QueryMap Map<String, Object> map);

    /**
     * Uses the same query-only encoding as createShopUrl, but as a GET, so nothing travels in a
     * body.
     */
    @GET("shop/findShopUrl")
    Observable<FindShopUrlModel> findShopUrl(@QueryMap Map<String, Object> map);

    /**
     * bannerId is a primitive long, so it can never be null and is always present in the URL.
     */
    @DELETE("shopDecoration/deleteShopDecorationBanner")
    Observable<DecorateBannerDelModel> decorateBannerDel(@Query("bannerId") long id);

    /**
     * Each map entry becomes one query parameter, so the map's keys decide which filters and
     * paging values the server sees.
     */
    @GET("shopDecoration/findShopDecorationBannerPage")
    Observable<DecorateBannerPageModel> decorateBannerPage(@QueryMap Map<String, Object> map);

    /**
     * The converter serializes the whole DecorateBannerUpdateVo. decorateBannerAdd uses the same
     * type, so a field change here affects both requests.
     */
    @PUT("shopDecoration/updateShopDecorationBanner")
    Observable<DecorateBannerUpdateModel> decorateBannerUpdate(@Body DecorateBannerUpdateVo decorateBannerUpdateVo);

    @POST("shopDecoration/addShopDecorationBanner")
    Observable<DecorateBannerAddModel> decorateBannerAdd(@Body DecorateBannerUpdateVo decorateBannerUpdateVo);

    /**
     * contentId is a boxed Integer, so a null value drops the parameter instead of sending an
     * empty one.
     */
    @DELETE("shopDecoration/deleteShopDecorationContent")
    Observable<DecorateContentDelModel> decorateContentDel(@Query("contentId") Integer id);

    /**
     * Although this is a POST, all criteria travel in the URL query, and Retrofit adds an empty
     * body because the method requires one.
     */
    @POST("shopDecoration/findShopDecorationContentPage")
    Observable<DecorateContentPageModel> decorateContentPage(@QueryMap Map<String, Object> map);

    /**
     * Shares DecorateContentUpdateVo with decorateContentAdd, which posts the same serialized
     * shape to a different path.
     */
    @PUT("shopDecoration/updateShopDecorationContent")
    Observable<DecorateContentUpdateModel> decorateContentUpdate(@Body DecorateContentUpdateVo decorateContentUpdateVo);

    /**
     * Serializes the same request type as decorateContentUpdate; only the method and path differ.
     */
    @POST("shopDecoration/addShopDecorationContent")
    Observable<DecorateContentAddModel> decorateContentAdd(@Body DecorateContentUpdateVo decorateBannerUpdateVo);

    /**
     * A GET that carries only the shopId query parameter.
     */
    @GET("shopDecoration/findShopDecoration")
    Observable<DecorateInfoModel> decorateInfo(@Query("shopId") String shopId);

    /**
     * A DELETE with no body; the target is chosen only by the shopId query value.
     */
    @DELETE("shopDecoration/deleteShopDecorationApi")
    Observable<DecorateDeleteModel> decorateDelete(@Query("shopId") String shopId);

    /**
     * decorateUpdate sends the same DecorateAddVo shape with PUT instead of POST.
     */
    @POST("shopDecoration/addShopDecorationApi")
    Observable<DecorateAddModel> decorateAdd(@Body DecorateAddVo decorateAddVo);

    /**
     * Shares DecorateAddVo with decorateAdd.
     */
    @PUT("shopDecoration/updateShopDecorationApi")
    Observable<DecorateUpdateModel> decorateUpdate(@Body DecorateAddVo decorateAddVo);

    /**
     * orderNo selects the record; a null value would omit it from the URL.
     */
    @GET("assess/findInfoApi")
    Observable<EvaluateDetailsModel> evaluateDetails(@Query("orderNo") String orderNo);

    /**
     * A POST whose criteria all go in the query string, with an empty body added by Retrofit.
     */
    @POST("assess/findPage")
    Observable<EvaluateListModel> evaluateList(@QueryMap Map<String, Object> map);

    /**
     * The reply is sent entirely as query parameters, so any reply text is percent-encoded into
     * the URL rather than placed in a body.
     */
    @PUT("assess/replyAssess")
    Observable<EvaluateReplyModel> evaluateReply(@QueryMap Map<String, Object> map);

    /**
     * A DELETE whose identifying values come only from the map's query parameters.
     */
    @DELETE("shopDecoration/deleteShopSeatApi")
    Observable<SeatDelModel> seatDel(@QueryMap Map<String, Object> map);

    /**
     * The converter turns the map into the body, so the set of keys decides which fields are sent.
     */
    @POST("shopDecoration/addShopSeatApi")
    Observable<SeatAddModel> seatAdd(@Body Map<String, Object> map);

    /**
     * Same map-to-body encoding as seatAdd, sent with PUT.
     */
    @PUT("shopDecoration/updateShopSeatApi")
    Observable<SeatUpdateModel> seatUpdate(@Body Map<String, Object> map);

    /**
     * A read keyed by shopId in the query string.
     */
    @GET("shopDecoration/findShopSeatListApi")
    Observable<SeatListModel> seatList(@Query("shopId") String shopId);

    /**
     * Lists entries for one shop, selected by the shopId query parameter.
     */
    @GET("express/findListApi")
    Observable<ExpressListModel> expressList(@Query("shopId") String shopId);

    /**
     * expressId is sent as a String query value even though other ids in this interface are
     * numeric types.
     */
    @DELETE("express/deleteExpressApi")
    Observable<ExpressDeleteModel> expressDelete(@Query("expressId") String expressId);

    /**
     * expressUpdate shares ExpressCreateVo, so both requests serialize the same fields.
     */
    @POST("express/addExpressApi")
    Observable<ExpressCreateModel> expressCreate(@Body ExpressCreateVo expressCreateVo);

    /**
     * Same request type as expressCreate, sent with PUT.
     */
    @PUT("express/updateExpressApi")
    Observable<ExpressUpdateModel> expressUpdate(@Body ExpressCreateVo expressCreateVo);

    /**
     * A null Long omits goodsTypeId from the URL.
     */
    @DELETE("goodsType/deleteGoodsTypeApi")
    Observable<GoodsTypeDeleteModel> goodsTypeDelete(@Query("goodsTypeId") Long goodsTypeId);

    /**
     * The map is serialized as the body; no query parameters are added.
     */
    @POST("goodsType/createGoodsTypeApi")
    Observable<GoodsTypeCreateModel> goodsTypeCreate(@Body Map<String, Object> map);

    /**
     * Every map entry becomes a query parameter on this GET.
     */
    @GET("goodsType/findGoodsTypeListApi")
    Observable<GoodsTypeListModel> goodsTypeList(@QueryMap Map<String, Object> map);

    /**
     * Values are split by argument: entries in map go into the URL query, entries in map2 go into
     * the serialized body, so each value reaches the server only where the caller put it.
     */
    @POST("goods/findGoodsPageApi")
    Observable<GoodsListModel> goodsList(@QueryMap Map<String, Object> map, @Body Map<String, Object> map2);

    /**
     * Filters travel in the body map even though this is a list lookup.
     */
    @POST("goodsPlatformType/findGoodsPlatformTypeListApi")
    Observable<GoodsPlatformTypeListModel> goodsPlatformTypeList(@Body Map<String, Object> map);

    /**
     * The spec fields come from the body map's keys.
     */
    @POST("goodsSpec/createGoodsSpecApi")
    Observable<GoodsSpecCreateModel> goodsSpecCreate(@Body Map<String, Object> map);

    /**
     * goodsSpecId is boxed, so null drops the parameter.
     */
    @DELETE("goodsSpec/deleteGoodsSpecApi")
    Observable<GoodsSpecDeleteModel> goodsSpecDelete(@Query("goodsSpecId") Integer goodsSpecId);

    /**
     * Specs are selected by goodsNo in the query string.
     */
    @GET("goodsSpec/findGoodsSpecListApi")
    Observable<GoodsSpecListModel> goodsSpecList(@Query("goodsNo") String goodsNo);

    /**
     * The goods item is chosen only by the goodsNo query value.
     */
    @DELETE("goods/deleteGoodsApi")
    Observable<GoodsDeleteModel> goodsDelete(@Query("goodsNo") String goodsNo);

    /**
     * goodsVideoInfo uses the same goodsNo query key on its own path.
     */
    @GET("goods/findGoodsInfoApi")
    Observable<GoodsDetailsModel> goodsDetails(@Query("goodsNo") String goodsNo);

    /**
     * The whole GoodsShelfVo is serialized and sent with PUT to a batch path, so one call can
     * carry several items.
     */
    @PUT("goods/updateGoodsBatchApi")
    Observable<GoodsShelfModel> goodsShelf(@Body GoodsShelfVo goodsShelfVo);

    /**
     * A POST to shop/updateShop with its own request type; shopInfoUpdate uses PUT to a different
     * path.
     */
    @POST("shop/updateShop")
    Observable<ShopUpdateApiModel> shopUpdateApi(@Body ShopUpdateApiVo shopUpdateApiVo);

    @Multipart
    @POST("upload-image")
    Observable<ImageUploadModel> uploadImage(@QueryMap Map<String, String> map, @Part MultipartBody.Part part);

    /**
     * A POST whose criteria all go in the query string, with an empty body.
     */
    @POST("group/findGroupPageApi")
    Observable<GroupListModel> groupList(@QueryMap Map<String, Object> map);

    /**
     * The group definition is the serialized body map.
     */
    @POST("group/addGroupApi")
    Observable<GroupAddModel> groupAdd(@Body Map<String, Object> map);

    /**
     * Sent to its own path with a body map.
     */
    @POST("group/addVirtualGroupOrderApi")
    Observable<GroupVirtualOrderAddModel> groupVirtualOrderAdd(@Body Map<String, Object> map);

    /**
     * Same map-to-body encoding as groupAdd, sent with PUT.
     */
    @PUT("group/updateGroupApi")
    Observable<GroupUpdateModel> groupUpdate(@Body Map<String, Object> map);

    /**
     * queryMap entries go into the URL and bodyMap entries into the body, the same split used by
     * goodsList.
     */
    @POST("group/findGroupOrderPageApi")
    Observable<GroupOrderListModel> groupOrderList(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    /**
     * One group order, selected by groupOrderNo.
     */
    @GET("group/findGroupOrderInfoApi")
    Observable<GroupOrderDetailsModel> groupOrderDetails(@Query("groupOrderNo") String groupOrderNo);

    /**
     * Uses the query/body split: queryMap goes into the URL and bodyMap into the body.
     */
    @POST("customer/findCustomerPageApi")
    Observable<MemberListModel> memberList(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    /**
     * A POST with only a query parameter, so Retrofit sends an empty body.
     */
    @POST("customer/findCustomerInfoApi")
    Observable<MemberDetailsModel> memberDetails(@Query("customerId") String customerId);

    /**
     * Both arguments replace the {customerId} and {type} placeholders in the path. Retrofit
     * URL-encodes them, so a "/" inside a value becomes %2F rather than a new segment, and a null
     * value throws.
     */
    @GET("customer/info/{customerId}/{type}")
    Observable<MemberDetailsNewModel> memberDetailsNew(@Path("customerId") String customerId, @Path("type") String type);

    /**
     * The template key goes in the query string and the remaining fields in the serialized body.
     */
    @POST("message/sendMessage")
    Observable<SmsCodeModel> smsCode(@Query("messageTemp") String messageTemp, @Body Map<String, Object> bodyMap);

    /**
     * The token is sent as a URL query parameter on a POST with an empty body.
     */
    @POST("shop/shopLoginOut")
    Observable<LogoutModel> logout(@Query("token") String token);

    /**
     * The old and new values travel only in the body map, not in the URL.
     */
    @POST("shop/chPasswordByOld")
    Observable<ChangePwdModel> changePwd(@Body Map<String, Object> bodyMap);

    /**
     * A PUT whose fields come from the body map.
     */
    @PUT("shop/openPay")
    Observable<OpenPayModel> openPay(@Body Map<String, Object> bodyMap);

    /**
     * Serializes ShopInfoUpdateVo as the body of a PUT.
     */
    @PUT("shop/updateApi")
    Observable<ShopInfoUpdateModel> shopInfoUpdate(@Body ShopInfoUpdateVo shopInfoUpdateVo);

    /**
     * A POST carrying only shopId in the query string.
     */
    @POST("shop/findShopInfoByshopId")
    Observable<ShopInfoModel> shopInfo(@Query("shopId") String shopId);

    /**
     * The order list splits its parameters between queryMap (URL) and bodyMap (body).
     */
    @POST("order/findOrderPageApi")
    Observable<OrderListModel> orderList(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    /**
     * A null changeAmount drops that query parameter. The body is an OrderDetailsModel.Data, the
     * same type nested in the orderDetails response, so data read from that call can be sent back
     * here as is.
     */
    @POST("order/updatePriceChange")
    Observable<OrderChangeAmountModel> orderChangeAmount(@Query("changeAmount") Double changeAmount, @Body OrderDetailsModel.Data bodyVo);

    /**
     * Returns the OrderDetailsModel whose Data type orderChangeAmount takes as its body.
     */
    @GET("order/findOrderInfoApi")
    Observable<OrderDetailsModel> orderDetails(@Query("orderNo") String orderNo);

    /**
     * Posts the serialized OrderDeliverVo to the V2 shipments path.
     */
    @POST("order/shipmentsV2")
    Observable<OrderDeliverModel> orderDeliver(@Body OrderDeliverVo orderDeliverVo);

    /**
     * A PUT with every value in the query string and an empty body.
     */
    @PUT("order/completeOrder")
    Observable<OrderCompleteModel> orderComplete(@QueryMap Map<String, Object> queryMap);

    /**
     * Same query-only PUT encoding as orderComplete, on a separate path.
     */
    @PUT("order/qrCodeCompleteOrder")
    Observable<OrderCompleteByQrModel> orderCompleteByQr(@QueryMap Map<String, Object> queryMap);

    /**
     * The state change is described entirely by the body map.
     */
    @PUT("order/updateOrderApi")
    Observable<OrderStateChangeModel> orderStateChange(@Body Map<String, Object> paramMap);

    /**
     * Each analysis call sends its criteria as a body map; only the path and response model
     * differ.
     */
    @POST("countAnalyse/countSaleByShopApi")
    Observable<DataAnalysisModel> dataAnalysis(@Body Map<String, Object> bodyMap);

    /**
     * Daily variant, posted to countDailySaleByShopApi.
     */
    @POST("countAnalyse/countDailySaleByShopApi")
    Observable<AnalysisOrderDateModel> analysisOrderDate(@Body Map<String, Object> bodyMap);

    /**
     * Monthly variant of the same body-map request.
     */
    @POST("countAnalyse/countMonthlySaleByShopApi")
    Observable<AnalysisOrderMonthModel> analysisOrderMonth(@Body Map<String, Object> bodyMap);

    /**
     * Daily rebate figures, parsed into AnalysisRebateDateModel.
     */
    @POST("countAnalyse/countDailyRebateApi")
    Observable<AnalysisRebateDateModel> analysisRebateDate(@Body Map<String, Object> bodyMap);

    /**
     * Monthly rebate figures, parsed into AnalysisRebateMonthModel.
     */
    @POST("countAnalyse/countMonthlyRebateApi")
    Observable<AnalysisRebateMonthModel> analysisRebateMonth(@Body Map<String, Object> bodyMap);

    /**
     * The lookup values go in the body map.
     */
    @POST("withdrawals/findWithdrawTax")
    Observable<FindTaxModel> findTax(@Body Map<String, Object> bodyMap);

    /**
     * Every map entry becomes a query parameter on this GET.
     */
    @GET("messageNotify/findUnreadNumApi")
    Observable<MsgUnreadNumModel> msgUnreadNum(@QueryMap Map<String, Object> querMap);

    /**
     * Uses the query/body split: queryMap goes into the URL and bodyMap into the body.
     */
    @POST("messageNotify/findMessageNotifyPageApi")
    Observable<MsgListModel> msgList(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    /**
     * The message is selected only by query parameters.
     */
    @GET("messageNotify/findMessageNotifyInfoApi")
    Observable<MsgDetailsModel> msgDetails(@QueryMap Map<String, Object> querMap);

    /**
     * A DELETE with no body; the target comes from the query map.
     */
    @DELETE("messageNotify/deleteMessageNotifyApi")
    Observable<MsgDeleteModel> msgDelete(@QueryMap Map<String, Object> querMap);

    /**
     * queryMap goes into the URL and paramMap into the body.
     */
    @POST("recharge/findRechargeRecordPageApi")
    Observable<RechargeRecordModel> rechargeRecord(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> paramMap);

    /**
     * The coupon type fields are the body map's keys.
     */
    @POST("couponType/createCouponTypeApi")
    Observable<CouponTypeAddModel> couponTypeAdd(@Body Map<String, Object> bodyMap);

    /**
     * The target coupon type is identified only by the query map.
     */
    @DELETE("couponType/deleteCouponTypeApi")
    Observable<CouponTypeDeleteModel> couponTypeDelete(@QueryMap Map<String, Object> queryMap);

    /**
     * Same body-map encoding as couponTypeAdd, sent with PUT.
     */
    @PUT("couponType/updateCouponTypeApi")
    Observable<CouponTypeUpdateModel> couponTypeUpdate(@Body Map<String, Object> bodyMap);

    /**
     * Uses the query/body split for the list request.
     */
    @POST("couponType/findCouponTypePageApi")
    Observable<CouponTypeListModel> couponTypeList(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    /**
     * A query-only POST, sent with an empty body.
     */
    @POST("storeMessage/findStoreMessagePage")
    Observable<ShortMessageListModel> shortMessageList(@QueryMap Map<String, Object> queryMap);

    /**
     * The recharge fields are in the body map.
     */
    @POST("pay/messageRecharge")
    Observable<ShortMessageRechargeModel> shortMessageRecharge(@Body Map<String, Object> bodyMap);

    /**
     * Statistics for one shop, selected by shopId.
     */
    @GET("order/statisticsByShop")
    Observable<OrderStatisticsModel> orderStatistics(@Query("shopId") String shopId);

    /**
     * Returns unread counts in MsgUnreadNumTypeModel, a different model from msgUnreadNum's.
     */
    @GET("messageNotify/countUnread")
    Observable<MsgUnreadNumTypeModel> msgUnreadNumType(@Query("shopId") String shopId);

    /**
     * The share settings are sent as the body map.
     */
    @POST("share/addShareShopApi")
    Observable<ShareRewardAddModel> shareRewardAdd(@Body Map<String, Object> map);

    /**
     * Read by shopId in the query string.
     */
    @GET("share/findShareShopListApi")
    Observable<ShareRewardInfoModel> shareRewardInfo(@Query("shopId") String shopId);

    /**
     * Same body encoding as shareRewardAdd, sent with PUT.
     */
    @PUT("share/updateShareShopApi")
    Observable<ShareRewardUpdateModel> shareRewardUpdate(@Body Map<String, Object> map);

    /**
     * The new record's fields come from the body map.
     */
    @POST("customerVirtual/createCustomerVirtual")
    Observable<VirtualCustomerCreateModel> virtualCustomerCreate(@Body Map<String, Object> map);

    /**
     * A POST whose target is given in the query string, with an empty body.
     */
    @POST("customerVirtual/deleteCustomerVirtual")
    Observable<VirtualCustomerDelModel> virtualCustomerDel(@QueryMap Map<String, Object> map);

    /**
     * The list criteria all go in the URL query.
     */
    @POST("customerVirtual/findCustomerVirtualPageApi")
    Observable<VirtualCustomerListModel> virtualCustomerList(@QueryMap Map<String, Object> map);

    /**
     * A query-only POST, sent with an empty body.
     */
    @POST("marketing/findByProviderIdPageApi")
    Observable<MarketingByProviderModel> marketingByProvider(@QueryMap Map<String, Object> map);

    /**
     * Same encoding as marketingByProvider, on a different path.
     */
    @POST("marketing/findByShopIdPageApi")
    Observable<MarketingByShopModel> marketingByShop(@QueryMap Map<String, Object> map);

    /**
     * The order fields travel in the body map.
     */
    @POST("pay/createMarketingPayOrder")
    Observable<MarketingPayOrderCreateModel> marketingPayOrderCreate(@Body Map<String, Object> map);

    /**
     * pageNo and pageSize are boxed, so a null drops that parameter. Filters go in the serialized
     * GoodsAuditPageVo body.
     */
    @POST("v2/goods/findGoodsCheckList")
    Observable<GoodsAuditPageModel> goodsAuditPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body GoodsAuditPageVo goodsAuditPageVo);

    /**
     * The whole batch is one serialized RecomGoodsBatchVo.
     */
    @POST("v2/goods/batchRecomGoods")
    Observable<RecomGoodsBatchModel> recomGoodsBatch(@Body RecomGoodsBatchVo recomGoodsBatchVo);

    /**
     * The whole batch is one serialized UpdateGoodsTypeBatchVo.
     */
    @POST("v2/goods/updateGoodsTypeBatch")
    Observable<UpdateGoodsTypeBatchModel> updateGoodsTypeBatch(@Body UpdateGoodsTypeBatchVo updateGoodsTypeBatchVo);

    /**
     * Posts a serialized AddPlatformGoodsVo.
     */
    @POST("goodsPlatfrom/apply")
    Observable<AddPlatformGoodsModel> addPlatformGoods(@Body AddPlatformGoodsVo addPlatformGoodsVo);

    /**
     * Paging goes in the query string, and filters in the TransMerRecordVo body.
     */
    @POST("shop/findShopAccountTransactionLogPage")
    Observable<TransMerRecordModel> transMerRecord(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body TransMerRecordVo transMerRecordVo);

    /**
     * The body type is TransMerVo, despite the parameter's name.
     */
    @POST("transfer/shopAccountTransaction")
    Observable<TransMerModel> transMer(@Body TransMerVo transMerRecordVo);

    /**
     * querMap goes into the URL and bodyMap into the body.
     */
    @POST("shop/findShopLogPageApi")
    Observable<TransRecordModel> transRecord(@QueryMap Map<String, Object> querMap, @Body Map<String, Object> bodyMap);

    /**
     * The refund decision is sent only as query parameters, with an empty body.
     */
    @POST("refund/agreeRefund")
    Observable<AgreeRefundModel> agreeRefund(@QueryMap Map<String, Object> querMap);

    /**
     * Same query-only encoding as agreeRefund.
     */
    @POST("refund/refuseRefund")
    Observable<RefuseRefundModel> refuseRefund(@QueryMap Map<String, Object> querMap);

    /**
     * One refund, selected by refundId.
     */
    @GET("refund/findRefundInfo")
    Observable<RefundDetailsModel> refundDetails(@Query("refundId") String refundId);

    /**
     * Uses the query/body split for the refund list.
     */
    @POST("refund/findRefundPageApi")
    Observable<RefundListModel> refundList(@QueryMap Map<String, Object> querMap, @Body Map<String, Object> bodyMap);

    /**
     * Every map entry becomes a query parameter.
     */
    @GET("refund/findRefundRatio")
    Observable<RefundFeeModel> refundFee(@QueryMap Map<String, Object> querMap);

    /**
     * The application fields are in the body map.
     */
    @POST("shop/addShopChangeApplyApi")
    Observable<PhysicalShopApplyModel> physicalShopApply(@Body Map<String, Object> bodyMap);

    /**
     * Uses the query/body split for listing applications.
     */
    @POST("shop/findShopChangeApplyPageApi")
    Observable<PhysicalShopListModel> physicalShopList(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    /**
     * The account credentials travel in the body map, not in the URL.
     */
    @POST("shop/loginShopByAccount")
    Observable<LoginFirstModel> loginFirst(@Body Map<String, Object> bodyMap);

    /**
     * orderPageOther uses the same OrderPageVo body and OrderPageModel response; only the path
     * differs.
     */
    @POST("order/findOrderListV3")
    Observable<OrderPageModel> orderPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body OrderPageVo orderPageVo);

    /**
     * Shares its request and response types with orderPage.
     */
    @POST("order/findOrderListV3Other")
    Observable<OrderPageModel> orderPageOther(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body OrderPageVo orderPageVo);

    /**
     * Paging goes in the query string, and filters in the OrderChangeRecordVo body.
     */
    @POST("order/findOrderPriceChangeByPage")
    Observable<OrderChangeRecordModel> orderChangeRecord(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body OrderChangeRecordVo orderChangeRecordVo);

    /**
     * A query-only POST, sent with an empty body.
     */
    @POST("scan/createMerInfo")
    Observable<MerCreateModel> merCreate(@QueryMap Map<String, Object> querMap);

    /**
     * goodsUpdate sends the same GoodsCreateVo, from the base entity package, so both calls
     * serialize identical fields.
     */
    @POST("v2/goods/createGoods")
    Observable<GoodsCreateModel> goodsCreate(@Body GoodsCreateVo goodsCreateVo);

    /**
     * Three query parameters; any that are null are left out.
     */
    @GET("storeProvider/findStoreIconPage")
    Observable<IconModel> icon(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Query("providerId") String providerId);

    /**
     * Same body type as goodsCreate, posted to the update path.
     */
    @POST("v2/goods/updateGoods")
    Observable<GoodsUpdateModel> goodsUpdate(@Body GoodsCreateVo goodsCreateVo);

    /**
     * Paging goes in the query string, and filters in the ActivityTransRecordVo body.
     */
    @POST("shop/findShopActivityLogPageApi")
    Observable<ActivityTransRecordModel> activityTransRecord(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body ActivityTransRecordVo activityTransRecordVo);

    /**
     * A count keyed by shopId.
     */
    @GET("collect/countByShopIdApi")
    Observable<CollectCountModel> collectCount(@Query("shopId") String shopId);

    /**
     * The video is looked up by goodsNo.
     */
    @GET("goods/findGoodsVideoByGoodsNo")
    Observable<GoodsVideoInfoModel> goodsVideoInfo(@Query("goodsNo") String goodsNo);

    /**
     * Posts the serialized GoodsVideoUpdateVo.
     */
    @POST("goods/updateGoodsVideo")
    Observable<GoodsVideoUpdateModel> goodsVideoUpdate(@Body GoodsVideoUpdateVo goodsVideoUpdateVo);

    /**
     * The recharge fields are the body map's keys.
     */
    @POST("pay/accountRecharge")
    Observable<AccountRechargeModel> accountRecharge(@Body Map<String, Object> map);

    /**
     * Same body-map encoding as accountRecharge, on a different path.
     */
    @POST("pay/pensionRecharge")
    Observable<PensionRechargeModel> pensionRecharge(@Body Map<String, Object> map);

    /**
     * queryMap goes into the URL and bodyMap into the body.
     */
    @POST("shop/findPensionLogPageApi")
    Observable<PensionRecordModel> pensionRecord(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    /**
     * The batch is one serialized AddDisGoodsVo.
     */
    @POST("dis/goods/batchAdd")
    Observable<AddDisGoodsModel> addDisGoods(@Body AddDisGoodsVo addDisGoodsVo);

    /**
     * Both providerId and phone are sent as URL query parameters.
     */
    @GET("shop/findShopByPhone")
    Observable<ShopInfoByPhoneModel> shopInfoByPhone(@Query("providerId") String providerId, @Query("phone") String phone);

    /**
     * The relative path starts with "api/", unlike the other endpoints, so the resolved URL has
     * that extra segment after the base URL.
     */
    @PUT("api/shop/admin/updatePwdByCode")
    Observable<ChangePwdByCodeModel> changePwdByCode(@Body Map<String, Object> bodyMap);

    /**
     * The application fields come from the body map.
     */
    @POST("shopConfig/applyApi")
    Observable<ApplyWeChatApiModel> applyWeChatApi(@Body Map<String, Object> bodyMap);

    /**
     * The state is read by shopId.
     */
    @GET("shopConfig/findApplyInfoApi")
    Observable<ApplyWeChatApiStateModel> applyWeChatStateApi(@Query("shopId") String shopId);

    @Multipart
    @POST("qrCode/buildQRCode")
    Observable<CreateQrCodeModel> createQrCode(@QueryMap Map<String, String> map, @Part MultipartBody.Part part);

    /**
     * The configuration is read by shopId.
     */
    @GET("shopConfig/findShopConfigApi")
    Observable<FindShopConfigModel> findShopConfig(@Query("shopId") String shopId);

    /**
     * Same body-map encoding as other config updates, sent with PUT.
     */
    @PUT("shopConfig/updateShopConfigApi")
    Observable<UpdateShopConfigModel> updateShopConfig(@Body Map<String, Object> map);

    /**
     * Uses the query/body split for listing applications.
     */
    @POST("shopKindApply/findShopKindApplyPageApi")
    Observable<ShopKindListModel> shopKindList(@QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    /**
     * The application fields are in the body map.
     */
    @POST("shopKindApply/createShopKindApplyApi")
    Observable<ShopKindApplyModel> shopKindApply(@Body Map<String, Object> bodyMap);

    /**
     * serviceTimeUpdate posts the same ServiceTimeAddVo type to its own path.
     */
    @POST("shop/saveShopDobusinessdate")
    Observable<ServiceTimeAddModel> serviceTimeAdd(@Body ServiceTimeAddVo serviceTimeAddVo);

    /**
     * Shares ServiceTimeAddVo with serviceTimeAdd.
     */
    @POST("shop/updateShopDobusinessdate")
    Observable<ServiceTimeUpdateModel> serviceTimeUpdate(@Body ServiceTimeAddVo serviceTimeAddVo);

    /**
     * The entries are listed by shopId.
     */
    @GET("shop/findShopDobusinessdateByshopId")
    Observable<ServiceTimeListModel> serviceTimeList(@Query("shopId") String shopId);

    /**
     * A GET whose target comes only from the id query parameter; a null Long omits it.
     */
    @GET("shop/deleteShopDobusinessdate")
    Observable<ServiceTimeDelModel> serviceTimeDel(@Query("id") Long id);

    /**
     * Read by shopId in the query string.
     */
    @GET("shopModel/findShopModelInfoApi")
    Observable<ShopModelInfoModel> shopModelInfo(@Query("shopId") String shopId);

    /**
     * idCard is sent in the URL query string.
     */
    @GET("scan/tlMerIds")
    Observable<MerIdsSelectModel> merIdsSelect(@Query("idCard") String idCard);

    /**
     * The path carries a "v1/" segment below the base URL.
     */
    @GET("v1/intracity/findIntracityExpressConfigInfo")
    Observable<IntraCityConfigInfoModel> intraCityConfigInfo(@Query("shopId") String shopId);

    /**
     * The add, delete and update calls all parse their responses into PickUpAddressAddModel.
     */
    @POST("selfPickUp/addSelfPickUp")
    Observable<PickUpAddressAddModel> pickUpAddressAdd(@Body PickUpAddressAddVo pickUpAddressAddVo);

    /**
     * A GET with only the id query parameter; a null Long omits it.
     */
    @GET("selfPickUp/deleteSelfPickUp")
    Observable<PickUpAddressAddModel> pickUpAddressDel(@Query("id") Long id);

    /**
     * Shares PickUpAddressAddVo with pickUpAddressAdd.
     */
    @POST("selfPickUp/updateSelfPickUp")
    Observable<PickUpAddressAddModel> pickUpAddressUpdate(@Body PickUpAddressAddVo pickUpAddressAddVo);

    /**
     * Paging values and shopId are all query parameters; any that are null are left out.
     */
    @GET("selfPickUp/findSelfPickUpPage")
    Observable<PickUpAddressPageModel> pickUpAddressPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Query("shopId") String shopId);

    /**
     * The binding fields are in the body map.
     */
    @POST("cloud/bindPhone")
    Observable<BindPhoneYSTModel> bindPhoneYST(@Body Map<String, Object> map);

    /**
     * Same body-map encoding as bindPhoneYST, on its own path.
     */
    @POST("cloud/sendVerificationCode")
    Observable<SmsCodeYSTModel> smsCodeYST(@Body Map<String, Object> map);
}
