/*
 * Declares the HTTP endpoints a Retrofit client calls for stock warehousing, distribution goods,
 * orders, refunds, shop category applications and payment orders, under the store-api and
 * store-platform path prefixes. Each method only describes a request, and Retrofit generates the
 * implementation. Every call yields an RxJava Observable of a BaseResponse that wraps the payload.
 * Paged listings put pageNo and pageSize in the query string, send a filter object as the JSON
 * body, and return a BasePageResponse of rows. The methods keep no shared state.
 */
package com.dorrotix.stock.data.source.http.service;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.stock.entity.GoodsShelfVo;
import com.dorrotix.stock.entity.GoodsTypeListEntity;
import com.dorrotix.stock.entity.ShopKindApplyVo;
import com.dorrotix.stock.entity.ShopKindPageEntity;
import com.dorrotix.stock.entity.ShopKindPageVo;
import com.dorrotix.stock.entity.StockPayOrderCreateEntity;
import com.dorrotix.stock.entity.StockPayOrderCreateVo;
import com.dorrotix.stock.entity.dis.goods.EvaluatePageEntity;
import com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity;
import com.dorrotix.stock.entity.dis.goods.GoodsPageEntity;
import com.dorrotix.stock.entity.dis.goods.GoodsPageVo;
import com.dorrotix.stock.entity.dis.goods.GoodsSpecListEntity;
import com.dorrotix.stock.entity.dis.order.OrderDetailsEntity;
import com.dorrotix.stock.entity.dis.order.OrderPageEntity;
import com.dorrotix.stock.entity.dis.order.OrderPageVo;
import com.dorrotix.stock.entity.dis.sale.goods.DisGoodsPageSaleEntity;
import com.dorrotix.stock.entity.dis.supply.DisGoodsPageSupplyEntity;
import com.dorrotix.stock.entity.popup.PopupInfoEntity;
import com.dorrotix.stock.entity.stock.sale.StockApplyRecordSaleEntity;
import com.dorrotix.stock.entity.stock.sale.goods.StockApplyDeductExpensesVo;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity;
import com.dorrotix.stock.entity.stock.sale.order.StockLogisticsEntity;
import com.dorrotix.stock.entity.stock.sale.order.StockOrderDetailsSaleEntity;
import com.dorrotix.stock.entity.stock.sale.order.StockRefundApplyVo;
import com.dorrotix.stock.entity.stock.sale.order.StockRefundPageEntity;
import com.dorrotix.stock.entity.stock.sale.order.StockRefundPageVo;
import com.dorrotix.stock.entity.stock.sale.order.StockUpdateOrderStateVo;
import com.dorrotix.stock.entity.stock.sale.shop.StockMySupplyShopListEntity;
import com.dorrotix.stock.entity.stock.supply.RefundListEntity;
import com.dorrotix.stock.entity.stock.supply.RefundListVo;
import com.dorrotix.stock.entity.stock.supply.StockApplyRecordEntity;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsDetailsEntity;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsPageVo;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageVo;
import com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity;
import com.dorrotix.stock.entity.stock.supply.shop.StockShopListEntity;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StockApiService {
    //库存店铺修改商品
    @POST("store-api/store/stock/stockShopUpdateGoods")
    Observable<BaseResponse<Boolean>> goodsUpdate(@Body GoodsCreateVo goodsCreateVo);

    //取货码生成
    @POST("store-api/order/extractQRCode")
    Observable<BaseResponse<String>> createQRCode(@QueryMap Map<String, Object> map);

    //修改商品状态
    @PUT("store-platform/goods/updateGoodsBatchApi") // 修改商品状态上下架
    Observable<BaseResponse<Boolean>> updateGoodsBatch(@Body GoodsShelfVo goodsShelfVo);

    //分销商申请分销扣款
    @POST("store-api/store/stock/supplierExpendDis")
    Observable<BaseResponse<Object>> stockSupplyApplyDeductExpenses(@Body StockApplyDeductExpensesVo deductExpensesVo);

    //库存申请记录
    @GET("store-api/store/stock/shopFindApplyRecord")
    Observable<BaseResponse<StockApplyRecordEntity>> stockApplyRecord(@Query("shopId") String shopId, @Query("createDate") String createDate);

    //申请库存分销扣款
    @POST("store-api/store/stock/disSupplierExpendDis")
    Observable<BaseResponse<Object>> stockApplyDeductExpenses(@Body StockApplyDeductExpensesVo deductExpensesVo);

    //钱包统计-分销商的钱包
    //累计金额
    @GET("store-api/store/stock/shopFindTotalAmount")
    Observable<BaseResponse<Double>> supplyTotalAmount(@Query("shopId") String shopId);

    //获取分销商的上级店铺列表
    @POST("store-api/store/stock/myUpShopList")
    Observable<BaseResponse<StockMySupplyShopListEntity>> stockMySupplyShopList(@Query("shopId") String shopId);

    //入库库房商品列表
    @POST("store-api/store/stock/findStockGoodsPage")
    Observable<BaseResponse<BasePageResponse<StockGoodsEntity>>> stockGoodsPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body StockGoodsPageVo goodsPageVo);

    //库存商品详情
    @POST("store-api/store/stock/findStockGoodsInfo")
    Observable<BaseResponse<StockGoodsDetailsEntity>> stockGoodsDetails(@Query("goodsNo") String goodsNo);

    //库存商品详情
    @GET("store-api/store/stock/findMyStockGoodsInfoNew")
    Observable<BaseResponse<StockGoodsDetailsSaleEntity>> stockGoodsDetailsSale(@Query("goodsNo") String goodsNo);

    //库存商品申请详情
    @POST("store-api/store/stock/myStockGoodsInShop")
    Observable<BaseResponse<StockGoodsInShopEntity>> stockGoodsInShop(@QueryMap Map<String, Object> map);

    //库存商品申请确认
    @POST("store-api/store/stock/confirmOrderState")
    Observable<BaseResponse<Boolean>> stockConfirmOrder(@QueryMap Map<String, Object> map);

    //冻结金额查询
    @POST("store-api/store/stock/countMyFrozenAmount")
    Observable<BaseResponse<Integer>> stockFreezeAmount(@Query("shopId") String shopId);

    //返金余额查询
    @POST("store-api/store/stock/countMyRebateAmount")
    Observable<BaseResponse<Integer>> stockRebate(@Query("shopId") String shopId);

    //分销申请库存商品查询
    @POST("store-api/store/stock/myStockShopList")
    Observable<BaseResponse<StockShopListEntity>> stockShopList(@QueryMap Map<String, Object> map);

    //库存申请记录
    @POST("store-api/store/stock/findStockOrderPageApi")
    Observable<BaseResponse<BasePageResponse<StockOrderPageEntity>>> stockOrderPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body StockOrderPageVo stockOrderPageVo);

    //订单信息
    @POST("store-api/store/stock/findStockOrderInfo")
    Observable<BaseResponse<StockOrderDetailsEntity>> stockOrderDetails(@Query("orderNo") String orderNo);

    //订单详情
    @POST("store-api/store/stock/findStockOrderInfo")
    Observable<BaseResponse<StockOrderDetailsSaleEntity>> stockOrderDetailsSale(@Query("orderNo") String orderNo);

    //物流信息
    @GET("store-api/logistics/logisticsQuery")
    Observable<BaseResponse<StockLogisticsEntity>> logistics(@Query("orderNo") String orderId);

    //确认收货
    @PUT("store-api/order/completeOrder")
    Observable<BaseResponse<Object>> confirmOrder(@QueryMap Map<String, Object> map);

    //取消订单
    @POST("store-api/store/stock/cancelOrderApi")
    Observable<BaseResponse<Boolean>> stockCancelOrder(@Query("orderNo") String orderNo);

    //商城商品信息
    @GET("store-platform/goods/findGoodsInfoApi")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsDetails(@Query("goodsNo") String goodsNo);

    //商品评价分页
    @POST("store-platform/assess/findPage")
    Observable<BaseResponse<BasePageResponse<EvaluatePageEntity>>> evaluatePage(@QueryMap Map<String, Object> map);

    //添加分销商品
    @POST("store-platform/goods/createGoodsDisApi")
    Observable<BaseResponse<Boolean>> disGoodsAdd(@QueryMap Map<String, Object> map);

    //分销库存商品删除
    @DELETE("store-platform/goods/deleteMyGoodsDisApi")
    Observable<BaseResponse<Boolean>> disGoodsDel(@QueryMap Map<String, Object> map);

    //申请记录
    @GET("store-api/store/stock/disShopFindApplyRecord")
    Observable<BaseResponse<StockApplyRecordSaleEntity>> stockApplyRecordSale(@Query("shopId") String shopId, @Query("createDate") String createDate);

    //分销商-分销-待分销商品列表
    @POST("store-platform/goods/findGoodsPageApi")
    Observable<BaseResponse<BasePageResponse<GoodsPageEntity>>> goodsPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body GoodsPageVo discountPageVo);

    //已分销商品列表
    @POST("store-platform/goods/findGoodsDisPageApi")
    Observable<BaseResponse<BasePageResponse<DisGoodsPageSupplyEntity>>> disGoodsPageSupply(@QueryMap Map<String, Object> map);

    //分销中-已分销商品
    @POST("store-platform/goods/findGoodsDisPage")
    Observable<BaseResponse<BasePageResponse<DisGoodsPageSaleEntity>>> disGoodsPage(@QueryMap Map<String, Object> map);

    //商品规格列表
    @GET("store-platform/goodsSpec/findGoodsSpecListApi")
    Observable<BaseResponse<GoodsSpecListEntity>> goodsSpecList(@Query("goodsNo") String goodsNo);

    //商品分类
    @GET("store-platform/goodsType/findGoodsTypeListApi")
    Observable<BaseResponse<GoodsTypeListEntity>> goodsTypeList(@Query("parentId") Long parentId, @Query("shopId") String shopId);

    //店铺主营类目申请
    @POST("store-platform/shopKindApply/createShopKindApplyApi")
    Observable<BaseResponse<Object>> shopKindApply(@Body ShopKindApplyVo kindApplyVo);

    //店铺申请记录
    @POST("store-platform/shopKindApply/findShopKindApplyPageApi")
    Observable<BaseResponse<BasePageResponse<ShopKindPageEntity>>> shopKindPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body ShopKindPageVo pageVo);

    //分销商订单信息
    @GET("store-platform/order/findOrderInfoApi")
    Observable<BaseResponse<OrderDetailsEntity>> orderDetails(@Query("orderNo") String orderNo);

    //库房订单分页展示
    @POST("store-platform/order/findOrderPageApi")
    Observable<BaseResponse<BasePageResponse<OrderPageEntity>>> orderPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body OrderPageVo orderPageVo);

    //库存退货申请
    @POST("store-api/store/stock/createStockRefund")
    Observable<BaseResponse<Boolean>> refundApply(@Body StockRefundApplyVo refundApplyVo);

    //入库申请退货查询
    @POST("store-api/refund/findRefundPage")
    Observable<BaseResponse<BasePageResponse<StockRefundPageEntity>>> refundList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body StockRefundPageVo refundPageVo);

    //退订单列表查询
    @POST("store-platform/refund/findRefundPageApi")
    Observable<BaseResponse<BasePageResponse<RefundListEntity>>> refundList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body RefundListVo refundListVo);

    //退订单拒绝接口
    @POST("store-platform/refund/refuseRefund")
    Observable<BaseResponse<Boolean>> refuseRefund(@QueryMap Map<String, Object> map);

    //退订单同意接口
    @POST("store-platform/refund/agreeRefund")
    Observable<BaseResponse<Boolean>> agreeRefund(@QueryMap Map<String, Object> map);

    //库存总余额
    @GET("store-api/store/stock/disShopFindTotalAmount")
    Observable<BaseResponse<Integer>> saleTotalAmount(@Query("shopId") String shopId);

    //获取弹窗内容
    @POST("store-api/popupWindow/findProviderGoodsPopupWindow")
    Observable<BaseResponse<PopupInfoEntity>> popupInfo(@Query("providerId") String providerId, @Query("type") String type);

    //生成库存支付订单-商品运费支付
    // /store-api/pay/createStockShippingFeePayOrder
    @POST("store-api/pay/createStockShippingFeePayOrder")
    Observable<BaseResponse<StockPayOrderCreateEntity>> payOrderCreate(@Body StockPayOrderCreateVo payOrderCreateVo);

    //生成库存支付订单-运费满减活动支付订单
    // /store-api/pay/createFullReduceActivityPayOrder
    @POST("store-api/pay/createFullReduceActivityPayOrder")
    Observable<BaseResponse<StockPayOrderCreateEntity>> payActivityOrderCreate(@Body StockPayOrderCreateVo payOrderCreateVo);

    //修改订单状态
    @PUT("store-api/order/updateOrderState")
    Observable<BaseResponse<Boolean>> orderState(@Body StockUpdateOrderStateVo updateOrderStateVo);
}
