/*
 * Declares the stock-purchasing HTTP endpoints as a Retrofit interface. Each method returns an
 * RxJava 1 Observable, and the request runs only when that Observable is subscribed. Relative
 * paths resolve against the base URL of the Retrofit instance that builds this interface, and the
 * paths span three roots: store/stock, order and pay. Parameters go out in three ways: @Query adds
 * one named parameter, @QueryMap expands every map entry into query parameters, and @Body is
 * serialized by the configured converter. Several POST calls carry only query parameters and send
 * no body.
 */
package com.dorrotix.main.api;

import com.dorrotix.main.model.order.OrderCompleteModel;
import com.dorrotix.main.model.stock.AddGoodsToStockModel;
import com.dorrotix.main.model.stock.CreateActivityOrderModel;
import com.dorrotix.main.model.stock.CreateActivityOrderVo;
import com.dorrotix.main.model.stock.CreateProviderOrderModel;
import com.dorrotix.main.model.stock.IsChangeRetailAmountModel;
import com.dorrotix.main.model.stock.IsPayActivityAmountModel;
import com.dorrotix.main.model.stock.MyStockGoodsDetailsModel;
import com.dorrotix.main.model.stock.MyStockGoodsDetailsNewModel;
import com.dorrotix.main.model.stock.PayOrderCreateModel;
import com.dorrotix.main.model.stock.StockAddGoodsModel;
import com.dorrotix.main.model.stock.StockAddGoodsSpecModel;
import com.dorrotix.main.model.stock.StockAddGoodsSpecVo;
import com.dorrotix.main.model.stock.StockAddGoodsVo;
import com.dorrotix.main.model.stock.StockApplyDeductExpensesModel;
import com.dorrotix.stock.entity.stock.sale.goods.StockApplyDeductExpensesVo;
import com.dorrotix.main.model.stock.StockApplyRefundModel;
import com.dorrotix.main.model.stock.StockCancelOrderModel;
import com.dorrotix.main.model.stock.StockConfirmOrderModel;
import com.dorrotix.main.model.stock.StockFreezeAmountModel;
import com.dorrotix.main.model.stock.StockFreezeLimitModel;
import com.dorrotix.main.model.stock.StockGoodsCancelCheckModel;
import com.dorrotix.main.model.stock.StockGoodsCheckModel;
import com.dorrotix.main.model.stock.StockGoodsDetailsModel;
import com.dorrotix.main.model.stock.StockGoodsInShopModel;
import com.dorrotix.main.model.stock.StockGoodsPageModel;
import com.dorrotix.main.model.stock.StockGoodsShelfModel;
import com.dorrotix.main.model.stock.StockGoodsStockModel;
import com.dorrotix.main.model.stock.StockGoodsStockVo;
import com.dorrotix.main.model.stock.StockHaveAddGoodsInfoModel;
import com.dorrotix.main.model.stock.StockOrderDetailsModel;
import com.dorrotix.main.model.stock.StockOrderPageModel;
import com.dorrotix.main.model.stock.StockOrderStateModel;
import com.dorrotix.main.model.stock.StockRebateModel;
import com.dorrotix.main.model.stock.StockShippingFeeModel;
import com.dorrotix.main.model.stock.StockShippingFeeVo;
import com.dorrotix.main.model.stock.StockShopListModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface StockApi {
    // 获取采购铺货商品列表
    @POST("store/stock/findStockGoodsPage")
    Observable<StockGoodsPageModel> stockGoodsPage(@QueryMap Map<String, Object> map, @Body Map<String, Object> pageBO);
    // 采购下单时检查商品状态
    @POST("store/stock/checkGoods")
    Observable<StockGoodsCheckModel> stockGoodsCheck(@Body Map<String, Object> map);
    // 检查采购取消商品的状态
    @POST("store/stock/cancelGoodsCheck")
    Observable<StockGoodsCancelCheckModel> stockGoodsCancelCheck(@Query("shopId") String shopId,
                                                                 @Body List<String> goodsNoSet);
    // 创建采购订单   供应链平台
    @POST("store/stock/createProviderOrder")
    Observable<CreateProviderOrderModel> createProviderOrder(@Body Map<String, Object> map);
    // 商品上下架
    @POST("store/stock/updateGoodsShelf")
    Observable<StockGoodsShelfModel> stockGoodsShelf(@Body Map<String, Object> map);
    // 获取商品详情
    @POST("store/stock/findStockGoodsInfo")
    Observable<StockGoodsDetailsModel> stockGoodsDetails(@Query("goodsNo") String goodsNo);
    // 获取采购详情
    @POST("store/stock/findStockOrderInfo")
    Observable<StockOrderDetailsModel> stockOrderDetails(@Query("orderNo") String orderNo);
    // 获取采购订单列表
    @POST("store/stock/findStockOrderPageApi")
    Observable<StockOrderPageModel> stockOrderPage(@QueryMap Map<String, Object> map, @Body Map<String, Object> pageBO);
    // 采购订单申请退款
    @POST("store/stock/createStockRefund")
    Observable<StockApplyRefundModel> stockApplyRefund(@Body Map<String, Object> map);
    // 申请抵扣货款
    @POST("store/stock/supplierExpendDis")
    Observable<StockApplyDeductExpensesModel> stockApplyDeductExpenses(@Body StockApplyDeductExpensesVo stockApplyDeductExpensesVo);
    // 更新订单状态
    @PUT("order/updateOrderState")
    Observable<StockOrderStateModel> orderState(@Body Map<String, Object> map);
    // 采购取消订单
    @POST("store/stock/cancelOrderApi")
    Observable<StockCancelOrderModel> stockCancelOrder(@Query("orderNo") String orderNo);

    // 采购确认收货
    @POST("store/stock/confirmOrderState")
    Observable<StockConfirmOrderModel> stockConfirmOrder(@QueryMap Map<String, Object> map);
    // 订单完成
    @PUT("order/completeOrder")
    Observable<OrderCompleteModel> orderComplete(@QueryMap Map<String, Object> map);
    // 采购统计供应商抵扣
    @POST("store/stock/disShopOfLockAmountDay")
    Observable<StockFreezeLimitModel> stockFreezeLimit(@QueryMap Map<String, Object> map);
    // 采购获取店铺进货货值列表
    @POST("store/stock/myStockShopList")
    Observable<StockShopListModel> stockShopList(@Query("shopId") String shopId);
    // 获取我的返利总额
    @POST("store/stock/countMyRebateAmount")
    Observable<StockRebateModel> stockRebate(@Query("shopId") String shopId);
    // 获取我的冻结总金额
    @POST("store/stock/countMyFrozenAmount")
    Observable<StockFreezeAmountModel> stockFreezeAmount(@Query("shopId") String shopId);
    // 点击店铺获取动销商品列表
    @POST("store/stock/myStockGoodsInShop")
    Observable<StockGoodsInShopModel> stockGoodsInShop(@QueryMap Map<String, Object> map);
    // 采购判断是否需要支付动销费用
    @POST("store/stock/paymentActivityAmount")
    Observable<IsPayActivityAmountModel> isPayActivityAmount(@Query("shopId") String shopId, @Query("goodsNo") String goodsNo);
    // 采购查看阶梯价是否需要改变
    @POST("store/stock/isChangeRetailAmount")
    Observable<IsChangeRetailAmountModel> isChangeRetailAmount(@QueryMap Map<String, Object> map);
    // 创建阶梯订单
    @POST("store/stock/createFullReduceActivityOrder")
    Observable<CreateActivityOrderModel> createActivityOrder(@Body CreateActivityOrderVo vo);
    // 创建运费支付订单
    @POST("pay/createStockShippingFeePayOrder")
    Observable<PayOrderCreateModel> create_pay_order(@Body Map<String, Object> map);
    // 创建阶梯支付订单
    @POST("pay/createFullReduceActivityPayOrder")
    Observable<PayOrderCreateModel> createActivityPayOrder(@Body Map<String, Object> map);
    /**
     * This is the only GET endpoint here, so goodsNo travels purely in the URL. It reads the same
     * goods details as the POST call below it but returns a different model type, so the two
     * results are not interchangeable.
     */
    @GET("store/stock/findMyStockGoodsInfoNew")
    Observable<MyStockGoodsDetailsNewModel> myStockGoodsDetailsNew(@Query("goodsNo") String goodsNo);
    /**
     * This call sends goodsNo as a query parameter with an empty-bodied POST. A null goodsNo is
     * omitted from the URL, so the server receives no goods number at all.
     */
    @POST("store/stock/findMyStockGoodsInfo")
    Observable<MyStockGoodsDetailsModel> myStockGoodsDetails(@Query("goodsNo") String goodsNo);
    /**
     * The list is serialized as a single array body, and each element describes one goods entry
     * for the fee calculation. An empty list is still sent as an empty array. The parameter is
     * named goodsNoSet, but it holds StockShippingFeeVo objects rather than goods numbers.
     */
    @POST("store/stock/getStockShippingFee")
    Observable<StockShippingFeeModel> stockShippingFee(@Body List<StockShippingFeeVo> goodsNoSet);
    /**
     * The spec value object is sent whole as the request body, and the result arrives as
     * StockAddGoodsSpecModel.
     */
    @POST("store/stock/createStockGoodsSpecApi")
    Observable<StockAddGoodsSpecModel> stockAddGoodsSpec(@Body StockAddGoodsSpecVo vo);
    /**
     * This call shares its request type and response type with stockUpdateGoods below. Only the
     * path decides whether the server adds the goods or updates them.
     */
    @POST("store/stock/addStockGoodsApi")
    Observable<StockAddGoodsModel> stockAddGoods(@Body StockAddGoodsVo vo);
    /**
     * This call takes the same StockAddGoodsVo body as stockAddGoods, so a caller can reuse one
     * filled value object for either an add or an edit.
     */
    @POST("store/stock/updateStockGoodsApi")
    Observable<StockAddGoodsModel> stockUpdateGoods(@Body StockAddGoodsVo vo);
    /**
     * goodsNo is the only input and goes into the query string. The response model reports what
     * the server holds for goods that have already been added.
     */
    @POST("store/stock/haveAddGoodsInfo")
    Observable<StockHaveAddGoodsInfoModel> stockHaveAddGoodsInfo(@Query("goodsNo") String goodsNo);
    /**
     * The value object is posted as the body, and the server replies with StockGoodsStockModel.
     */
    @POST("store/stock/onClickStock")
    Observable<StockGoodsStockModel> stockGoodsStock(@Body StockGoodsStockVo vo);
    // 采购铺货商品一键铺货
    @POST("store/stock/addStockGoodsList")
    Observable<AddGoodsToStockModel> addGoodsToStock(@Query("orderNo") String orderNo);
}
