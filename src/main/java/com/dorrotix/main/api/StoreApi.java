/*
 * Declares store-side HTTP endpoints as a Retrofit service: customer sign-up, login, tokens and
 * SMS codes, shop creation and authentication, paid shop-opening orders, stock and e-card refunds,
 * agreements, e-cards, fullname/ gifts and activities, and cloud accounts. Retrofit generates the
 * implementation and turns each call's arguments into one request whose relative path resolves
 * against the instance's base URL. Each method returns an RxJava 1 Observable, so nothing is sent
 * until subscription, and each subscription sends its own request. A converter on that instance
 * serializes bodies and maps responses into the declared model type; the interface keeps no state
 * between calls.
 */
package com.dorrotix.main.api;

import com.dorrotix.main.model.account.BindPhoneYSTModel;
import com.dorrotix.main.model.account.CustomerBindWeChatModel;
import com.dorrotix.main.model.account.CustomerLoginModel;
import com.dorrotix.main.model.account.CustomerRegisterModel;
import com.dorrotix.main.model.account.CustomerRegisterWithWeChatModel;
import com.dorrotix.main.model.account.CustomerResetPwdModel;
import com.dorrotix.main.model.account.FindCustomerInfoByPhoneModel;
import com.dorrotix.main.model.account.GetTokenByOpenIdModel;
import com.dorrotix.main.model.account.GetTokenCustomerModel;
import com.dorrotix.main.model.account.LoginFirstModel;
import com.dorrotix.main.model.account.SmsCodeCustomerModel;
import com.dorrotix.main.model.account.SmsCodeYSTModel;
import com.dorrotix.main.model.agreement.AgreementListModel;
import com.dorrotix.main.model.agreement.MyAgreementListModel;
import com.dorrotix.main.model.agreement.MyAgreementListVo;
import com.dorrotix.main.model.agreement.SignAgreementModel;
import com.dorrotix.main.model.agreement.SignAgreementVo;
import com.dorrotix.main.model.cloud.CloudAccountCreateModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardAddModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo;
import com.dorrotix.main.model.marketing.ecard.card.ECardDataModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardDelModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardListModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardListVo;
import com.dorrotix.main.model.marketing.ecard.card.ECardUpdateModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardUpdateStatusModel;
import com.dorrotix.main.model.marketing.ecard.order.ECardConListModel;
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListModel;
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListVo;
import com.dorrotix.main.model.marketing.ecard.order.ECardRefundInfoModel;
import com.dorrotix.main.model.marketing.ecard.order.ECardVerificationModel;
import com.dorrotix.main.model.marketing.ecard.refund.ECardAgreeRefundModel;
import com.dorrotix.main.model.marketing.ecard.refund.ECardRefuseRefundModel;
import com.dorrotix.main.model.marketing.win.activity.WinChangeLogisticModel;
import com.dorrotix.main.model.marketing.win.activity.WinCreateModel;
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo;
import com.dorrotix.main.model.marketing.win.activity.WinDelModel;
import com.dorrotix.main.model.marketing.win.activity.WinDeliverModel;
import com.dorrotix.main.model.marketing.win.activity.WinDetailsModel;
import com.dorrotix.main.model.marketing.win.activity.WinImmediatelyModel;
import com.dorrotix.main.model.marketing.win.activity.WinListModel;
import com.dorrotix.main.model.marketing.win.activity.WinListVo;
import com.dorrotix.main.model.marketing.win.activity.WinRecordModel;
import com.dorrotix.main.model.marketing.win.activity.WinRecordVo;
import com.dorrotix.main.model.marketing.win.activity.WinUpdateModel;
import com.dorrotix.main.model.marketing.win.gift.GiftCreateModel;
import com.dorrotix.main.model.marketing.win.gift.GiftCreateVo;
import com.dorrotix.main.model.marketing.win.gift.GiftDelModel;
import com.dorrotix.main.model.marketing.win.gift.GiftListModel;
import com.dorrotix.main.model.marketing.win.gift.GiftListVo;
import com.dorrotix.main.model.marketing.win.gift.GiftUpdateModel;
import com.dorrotix.main.model.marketing.win.goods.GoodsByWinModel;
import com.dorrotix.main.model.marketing.win.goods.WinAddGoodsStockModel;
import com.dorrotix.main.model.marketing.win.goods.WinAddGoodsStockVo;
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListModel;
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListVo;
import com.dorrotix.main.model.mer.FindProviderMerModel;
import com.dorrotix.main.model.mer.FindServiceChargeModel;
import com.dorrotix.main.model.mer.FindServiceChargeVo;
import com.dorrotix.main.model.order.ExtractQRCodeModel;
import com.dorrotix.main.model.order.LogisticsModel;
import com.dorrotix.main.model.order.OrderUpdateImgModel;
import com.dorrotix.main.model.other.ImageUploadModel;
import com.dorrotix.main.model.refund.stock.AgreeRefundModel;
import com.dorrotix.main.model.refund.stock.RefundApplyModel;
import com.dorrotix.main.model.refund.stock.RefundFeeModel;
import com.dorrotix.main.model.refund.stock.RefundListModel;
import com.dorrotix.main.model.refund.stock.RefuseRefundModel;
import com.dorrotix.main.model.setUpShop.HaveAuthShopModel;
import com.dorrotix.main.model.setUpShop.IsAddPlatformModel;
import com.dorrotix.main.model.setUpShop.LastShopInfoModel;
import com.dorrotix.main.model.setUpShop.OpenShopInfoListModel;
import com.dorrotix.main.model.setUpShop.OpenShopInfoModel;
import com.dorrotix.main.model.setUpShop.OpenShopOrderCreateModel;
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderCreateModel;
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderDetailsModel;
import com.dorrotix.main.model.setUpShop.PaymentOrderPageModel;
import com.dorrotix.main.model.setUpShop.ShopAuthModel;
import com.dorrotix.main.model.setUpShop.ShopAuthVo;
import com.dorrotix.main.model.setUpShop.ShopCreateModel;
import com.dorrotix.main.model.setUpShop.ShopTypeModel;
import com.dorrotix.main.model.setUpShop.ShopUpdateModel;
import com.dorrotix.main.model.setUpShop.customer.AuthModel;
import com.dorrotix.main.model.setUpShop.customer.AuthVo;
import com.dorrotix.main.model.setUpShop.customer.CustomerInfoModel;
import com.dorrotix.main.model.shop.ShopInfoNewModel;
import com.dorrotix.main.model.vip.PensionCardTypeListModel;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Every method carries exactly one HTTP method annotation, as Retrofit requires; the rx.Observable
 * return type needs an RxJava 1 call adapter factory on the Retrofit instance, or a method fails
 * when first used.
 */
public interface StoreApi {
    /**
     * messageTemp goes in the URL query and everything else in the serialized body; a null
     * messageTemp drops that parameter, but a null body map makes the request fail with
     * IllegalArgumentException.
     */
    @POST("sendMessage")
    Observable<SmsCodeCustomerModel> smsCode(@Query("messageTemp") String messageTemp, @Body Map<String, Object> params);

    /**
     * Map bodies are written key by key by the converter, so the keys a caller puts in must match
     * the field names the server reads; nothing in this interface checks them.
     */
    @POST("customer/customerRegister")
    Observable<CustomerRegisterModel> customerRegister(@Body Map<String, Object> params);

    @POST("customer/customerLogin")
    Observable<CustomerLoginModel> customerLogin(@Body Map<String, Object> params);

    /**
     * The only PUT in this interface; its body map is serialized the same way as the POST bodies.
     */
    @PUT("member/resetMemberPwd")
    Observable<CustomerResetPwdModel> resetLoginPwd(@Body Map<String, Object> params);

    @POST("customer/customerBindWeChat")
    Observable<CustomerBindWeChatModel> customerBindWeChat(@Body Map<String, Object> params);

    @POST("customer/customerWeChatRegister")
    Observable<CustomerRegisterWithWeChatModel> customerRegisterWithWeChat(@Body Map<String, Object> params);

    /**
     * A null openId is left out of the URL rather than sent, so the request still goes out, just
     * without it.
     */
    @GET("customer/customerWeChatToken")
    Observable<GetTokenByOpenIdModel> getTokenByOpenId(@Query("openId") String openId);

    @POST("customer/customerToken")
    Observable<GetTokenCustomerModel> getTokenCustomer(@Body Map<String, Object> params);

    @GET("customer/findCustomerInfo")
    Observable<CustomerInfoModel> customerInfo(@Query("customerId") String customerId);

    @GET("customer/findCustomerByPhone")
    Observable<FindCustomerInfoByPhoneModel> findCustomerInfoByPhone(@QueryMap Map<String, Object> params);

    /**
     * The first map goes into the URL query and the second into the request body, so a key put in
     * the wrong map reaches the server in the other place.
     */
    @POST("refund/findRefundPage")
    Observable<RefundListModel> refundList(@QueryMap Map<String, Object> params, @Body Map<String, Object> params2);

    @GET("refund/findRefundRatio")
    Observable<RefundFeeModel> refundFee(@QueryMap Map<String, Object> params);

    /**
     * Shares the store/stock/ prefix with refuseRefund and agreeRefund at the end of this
     * interface, which take their input as query parameters rather than a body.
     */
    @POST("store/stock/createStockRefund")
    Observable<RefundApplyModel> refundApply(@Body Map<String, Object> params);

    @POST("order/extractQRCode")
    Observable<ExtractQRCodeModel> extractQRCode(@Query("shopId") String shopId, @Query("orderNo") String orderNo);

    @POST("shop/loginShopByAccountFirst")
    Observable<LoginFirstModel> loginFirst(@Body Map<String, Object> params);

    @POST("shop/getLatestShopInfoByCustomerId")
    Observable<LastShopInfoModel> lastShopInfo(@QueryMap Map<String, Object> params);

    @GET("shop/findShopByshopId")
    Observable<ShopInfoNewModel> shopInfoNew(@Query("shopId") String shopId);

    @POST("shop/createShop")
    Observable<ShopCreateModel> createShop(@Body Map<String, Object> params);

    /**
     * shopInfoUpdate and shopAuth both send a ShopAuthVo, so one object shape serves both the
     * update and the authentication path.
     */
    @POST("shop/update")
    Observable<ShopUpdateModel> shopInfoUpdate(@Body ShopAuthVo shopVo);

    @POST("shopType/shopTypeList")
    Observable<ShopTypeModel> shopType(@QueryMap Map<String, Object> params);

    @POST("shop/shopAuthentication")
    Observable<ShopAuthModel> shopAuth(@Body ShopAuthVo shopVo);

    @GET("shop/findShoptByCustomerId")
    Observable<HaveAuthShopModel> haveAuthShop(@Query("customerId") String customerId);

    /**
     * Query values are percent-encoded, so a checkImg containing & or = is sent as %26 or %3D and
     * cannot split into extra parameters.
     */
    @GET("order/updateOrderImg")
    Observable<OrderUpdateImgModel> orderUpdateImg(@Query("orderNo") String orderNo, @Query("checkImg") String checkImg);

    @Multipart
    @POST("upload-image")
    Observable<ImageUploadModel> uploadImage(@QueryMap Map<String, Object> params, @Part MultipartBody.Part file);

    /**
     * Agreement listing and signing post typed objects, so their JSON field names come from the Vo
     * classes and the converter rather than from caller-chosen map keys.
     */
    @POST("agreement/findMyAgreementSignList")
    Observable<MyAgreementListModel> myAgreementList(@Body MyAgreementListVo signVo);

    @GET("agreement/findAgreementList")
    Observable<AgreementListModel> agreementList(@Query("providerId") String providerId);

    @POST("agreement/signAgreement")
    Observable<SignAgreementModel> signAgreement(@Body SignAgreementVo signVo);

    @GET("storeProvider/findStoreProviderMerchantByproviderId")
    Observable<FindProviderMerModel> findProviderMer(@Query("providerId") String providerId);

    @GET("pensionCard/findVirtualCardTypeList")
    Observable<PensionCardTypeListModel> pensionCardTypeList(@Query("providerId") String providerId);

    @POST("storeProvider/findStoreProviderServicecharge")
    Observable<FindServiceChargeModel> findServiceCharge(@Body FindServiceChargeVo chargeVo);

    @GET("logistics/logisticsQuery")
    Observable<LogisticsModel> logistics(@Query("orderNo") String orderNo);

    @GET("shop/isSelected")
    Observable<IsAddPlatformModel> isAddPlatform(@Query("providerId") String providerId, @Query("shopIdentity") String shopIdentity);

    /**
     * Open-shop info, order creation and pay-order creation post free-form maps, while the list
     * and detail lookups below are GETs keyed by providerId or openShopOrderNo.
     */
    @POST("openShop/findOpenShopInfo")
    Observable<OpenShopInfoModel> openShopInfo(@Body Map<String, Object> params);

    @GET("openShop/findOpenShopInfoApi")
    Observable<OpenShopInfoListModel> openShopInfoList(@Query("providerId") String providerId);

    @POST("openShop/createOpenShopOrder")
    Observable<OpenShopOrderCreateModel> openShopOrderCreate(@Body Map<String, Object> params);

    @POST("pay/createOpenShopPayOrder")
    Observable<OpenShopPayOrderCreateModel> openShopPayOrderCreate(@Body Map<String, Object> params);

    /**
     * Only the annotation value names the parameter, so the Java argument orderNo appears on the
     * wire as openShopOrderNo.
     */
    @GET("openShop/findOpenShopOrderInfo")
    Observable<OpenShopPayOrderDetailsModel> openShopPayOrderDetails(@Query("openShopOrderNo") String orderNo);

    /**
     * pageNo and pageSize are primitive ints, so both are always sent, e.g. 1 and 20 give
     * ?pageNo=1&pageSize=20; filters go in the body map.
     */
    @POST("openShop/findOpenShopOrderPage")
    Observable<PaymentOrderPageModel> openShopPaymentOrder(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("card/addCardinformatio")
    Observable<ECardAddModel> eCardAdd(@Body ECardAddVo cardVo);

    @POST("card/updateCardinformatio")
    Observable<ECardUpdateModel> eCardUpdate(@Body ECardAddVo cardVo);

    @POST("card/selectCardinformatioList")
    Observable<ECardListModel> eCardList(@Body ECardListVo cardVo);

    /**
     * POST with the card id in the query and an empty body; a null cardId is omitted, so the
     * request then carries no id at all.
     */
    @POST("card/selectDatastatisticsCardId")
    Observable<ECardDataModel> eCardData(@Query("cardId") Integer cardId);

    @GET("card/deleteCardinformatio")
    Observable<ECardDelModel> eCardDel(@Query("cardId") Integer cardId);

    @GET("card/selectCardConsumptionrecordList")
    Observable<ECardConListModel> eCardConList(@Query("orderNo") String orderNo);

    @POST("card/selectShopsCardOrderList")
    Observable<ECardOrderListModel> eCardOrderList(@Body ECardOrderListVo listVo);

    @GET("card/selectRefundByorderNo")
    Observable<ECardRefundInfoModel> eCardRefundInfo(@Query("orderNo") String orderNo);

    /**
     * Both the card id and the new status go in the query string of a GET, the status passed
     * through unchanged apart from percent-encoding.
     */
    @GET("card/updateCardInformatioStatus")
    Observable<ECardUpdateStatusModel> eCardUpdateStatus(@Query("cardId") Integer cardId, @Query("cardStatus") String cardStatus);

    @POST("cloud/sendVerificationCode")
    Observable<SmsCodeYSTModel> smsCodeYST(@Body Map<String, Object> params);

    @POST("cloud/bindPhone")
    Observable<BindPhoneYSTModel> bindPhoneYST(@Body Map<String, Object> params);

    @POST("cloud/createCloudAccount")
    Observable<CloudAccountCreateModel> cloudAccountCreate(@Body Map<String, Object> params);

    @POST("fullname/insertFullnameGift")
    Observable<GiftCreateModel> giftCreate(@Body GiftCreateVo giftVo);

    @POST("fullname/selectFullnameGiftList")
    Observable<GiftListModel> giftList(@Body GiftListVo listVo);

    /**
     * giftUpdate reuses GiftCreateVo, the body type of giftCreate, just as eCardUpdate reuses
     * ECardAddVo.
     */
    @POST("fullname/updateFullnameGift")
    Observable<GiftUpdateModel> giftUpdate(@Body GiftCreateVo giftVo);

    @GET("fullname/deleteFullnameGift")
    Observable<GiftDelModel> giftDel(@Query("giftId") Integer giftId);

    /**
     * activityId and activitytype pick the activity through the query while the new values travel
     * in a WinCreateVo body, the same type winCreate posts.
     */
    @POST("fullname/upadteFullnameActivityByactivityId")
    Observable<WinUpdateModel> winUpdate(@Query("activityId") Integer activityId, @Query("activitytype") String activitytype, @Body WinCreateVo winVo);

    @POST("fullname/CreateFullnameActivity")
    Observable<WinCreateModel> winCreate(@Body WinCreateVo winVo);

    @POST("fullname/selectFullnameActivityByshopsplatformId")
    Observable<WinListModel> winList(@Body WinListVo listVo);

    /**
     * Details, delete and the goods lookup below all identify an activity by the same activityId
     * and activitytype query pair.
     */
    @GET("fullname/selectFullnameActivityByactivityId")
    Observable<WinDetailsModel> winDetails(@Query("activityId") Integer activityId, @Query("activitytype") String activitytype);

    @GET("fullname/deleteFullnameActivityByactivityId")
    Observable<WinDelModel> winDel(@Query("activityId") Integer activityId, @Query("activitytype") String activitytype);

    @GET("fullname/immediatelyOpenActivitys")
    Observable<WinImmediatelyModel> winImmediatelyM(@Query("activityId") Integer activityId);

    @POST("fullname/selelctPrizeVoListByactivityId")
    Observable<WinRecordModel> winRecord(@Body WinRecordVo recordVo);

    @GET("fullname/updatelogisticCodeByorderNo")
    Observable<WinDeliverModel> winDeliver(@Query("logisticCode") String logisticCode, @Query("orderNo") String orderNo);

    @GET("fullname/selectFullnameGoodsListByactivid")
    Observable<GoodsByWinModel> goodsByWin(@Query("activityId") Integer activityId, @Query("activitytype") String activitytype);

    @POST("fullname/updateFullnameGoodsNumberBygoodsId")
    Observable<WinAddGoodsStockModel> winAddGoodsStock(@Body WinAddGoodsStockVo stockVo);

    /**
     * Paging values here are Integer, so a null pageNo or pageSize is left out of the URL, unlike
     * the int paging of openShopPaymentOrder, which is always sent.
     */
    @POST("fullname/GoodsTypeWushu")
    Observable<WinGoodsListModel> winGoodsList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body WinGoodsListVo listVo);

    /**
     * The code is sent through Integer.toString, so it must fit in an int (at most 2147483647) and
     * leading zeros of a typed code, e.g. 0042, reach the server as 42.
     */
    @GET("card/verificationCode")
    Observable<ECardVerificationModel> eCardVerification(@Query("code") Integer code);

    /**
     * refuseContent is free text placed, percent-encoded, in the URL query, with an empty POST
     * body.
     */
    @POST("card/refuseRefund")
    Observable<ECardRefuseRefundModel> eCardRefuseRefund(@Query("refundId") Integer refundId, @Query("refuseContent") String refuseContent);

    /**
     * refundFee is formatted with Double.toString, so 12.5 is sent as 12.5 but 10000000.0 as
     * 1.0E7; a null refundFee is omitted.
     */
    @POST("card/agreeRefund")
    Observable<ECardAgreeRefundModel> eCardAgreeRefund(@Query("refundId") Integer refundId, @Query("shopId") String shopId, @Query("refundFee") Double refundFee);

    @POST("fullname/updateLogisticCodeById")
    Observable<WinChangeLogisticModel> winChangeLogistic(@Query("id") Integer id, @Query("logisticCode") String logisticCode);

    @POST("pensionCard/setRealName")
    Observable<AuthModel> auth(@Body AuthVo authVo);

    /**
     * refuseRefund and agreeRefund are body-less POSTs: every map entry becomes a query parameter
     * and a null value fails the request.
     */
    @POST("store/stock/refuseRefund")
    Observable<RefuseRefundModel> refuseRefund(@QueryMap Map<String, Object> params);

    @POST("store/stock/agreeRefund")
    Observable<AgreeRefundModel> agreeRefund(@QueryMap Map<String, Object> params);

}
