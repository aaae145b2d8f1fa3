/*
 * Declares the remote data contract for the stock module. Every operation returns an RxJava
 * Observable whose item is a BaseResponse wrapping the payload, and list operations nest a
 * BasePageResponse inside that wrapper. Requests take one of three shapes: a loose Map<String,
 * Object> of options, one or two plain strings or ids, or a page number and size followed by a
 * filter object. Callers subscribe to the returned Observable to get the result, and
 * implementations decide how each call is carried out.
 */
package com.dorrotix.stock.data.source;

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

/**
 * The map-based methods fix no keys in their signatures, so nothing at this level checks which
 * entries a request carries. The two refundList overloads share a name and both page arguments and
 * differ only in the third parameter type, RefundListVo or StockRefundPageVo. The compiler picks
 * between them by the static type of that argument, so a bare null there is ambiguous and needs a
 * cast. Three running totals come back as Integer: saleTotalAmount, stockFreezeAmount and
 * stockRebate. supplyTotalAmount comes back as Double.
 */
public interface HttpDataSource {
    //同意退货
    Observable<BaseResponse<Boolean>> agreeRefund(Map<String, Object> option);

    //确认订单
    Observable<BaseResponse<Object>> confirmOrder(Map<String, Object> option);

    //生成二维码
    Observable<BaseResponse<String>> createQRCode(Map<String, Object> option);

    //运营商加入供货商品
    Observable<BaseResponse<Boolean>> disGoodsAdd(Map<String, Object> option);

    //运营商删除供货商品
    Observable<BaseResponse<Boolean>> disGoodsDel(Map<String, Object> option);

    //运营商采购货物列表
    Observable<BaseResponse<BasePageResponse<DisGoodsPageSaleEntity>>> disGoodsPage(Map<String, Object> option);

    //运营商供应货物列表
    Observable<BaseResponse<BasePageResponse<DisGoodsPageSupplyEntity>>> disGoodsPageSupply(Map<String, Object> option);

    //商品评价分页
    Observable<BaseResponse<BasePageResponse<EvaluatePageEntity>>> evaluatePage(Map<String, Object> option);

    //商品详情
    Observable<BaseResponse<GoodsDetailsEntity>> goodsDetails(String goodsId);

    //商品列表
    Observable<BaseResponse<BasePageResponse<GoodsPageEntity>>> goodsPage(Integer pageNum, Integer pageSize, GoodsPageVo goodsListVo);

    //商品规格
    Observable<BaseResponse<GoodsSpecListEntity>> goodsSpecList(String goodsId);

    //二、三级类目
    Observable<BaseResponse<GoodsTypeListEntity>> goodsTypeList(Long typeId, String status);

    //商品修改
    Observable<BaseResponse<Boolean>> goodsUpdate(GoodsCreateVo goodsCreateVo);

    //查看物流
    Observable<BaseResponse<StockLogisticsEntity>> logistics(String waybillCode);

    //拿货订单详情
    Observable<BaseResponse<OrderDetailsEntity>> orderDetails(String orderId);

    //拿货订单列表
    Observable<BaseResponse<BasePageResponse<OrderPageEntity>>> orderPage(Integer pageNum, Integer pageSize, OrderPageVo pageVo);

    //更新订单状态
    Observable<BaseResponse<Boolean>> orderState(StockUpdateOrderStateVo Vo);

    //活动订单拿货订单发起支付
    Observable<BaseResponse<StockPayOrderCreateEntity>> payActivityOrderCreate(StockPayOrderCreateVo Vo);

    //发起拿货订单支付
    Observable<BaseResponse<StockPayOrderCreateEntity>> payOrderCreate(StockPayOrderCreateVo Vo);

    //获取弹窗信息
    Observable<BaseResponse<PopupInfoEntity>> popupInfo(String type, String parentHierID);

    //退货申请
    Observable<BaseResponse<Boolean>> refundApply(StockRefundApplyVo Vo);


    //退款列表
    Observable<BaseResponse<BasePageResponse<RefundListEntity>>> refundList(Integer pageNum, Integer pageSize, RefundListVo refundListVo);
    //运营商退款列表
    Observable<BaseResponse<BasePageResponse<StockRefundPageEntity>>> refundList(Integer pageNum, Integer pageSize, StockRefundPageVo refundListVo);

    //拒绝退货
    Observable<BaseResponse<Boolean>> refuseRefund(Map<String, Object> option);

    //当前店铺累计上架可售
    Observable<BaseResponse<Integer>> saleTotalAmount(String shopId);

    //店铺分类申请
    Observable<BaseResponse<Object>> shopKindApply(ShopKindApplyVo shopKindApplyVo);

    //店铺分类分页列表
    Observable<BaseResponse<BasePageResponse<ShopKindPageEntity>>> shopKindPage(Integer pageNum, Integer pageSize, ShopKindPageVo pageVo);

    //申请扣款
    Observable<BaseResponse<Object>> stockApplyDeductExpenses(StockApplyDeductExpensesVo expensesVo);

    //申请扣款记录
    Observable<BaseResponse<StockApplyRecordEntity>> stockApplyRecord(String id, String monthDateFormat);

    //销售端申请扣款记录
    Observable<BaseResponse<StockApplyRecordSaleEntity>> stockApplyRecordSale(String id, String monthDateFormat);

    //取消订单
    Observable<BaseResponse<Boolean>> stockCancelOrder(String id);

    //拿货订单确认收货
    Observable<BaseResponse<Boolean>> stockConfirmOrder(Map<String, Object> option);

    //当前店铺拟定扣款
    Observable<BaseResponse<Integer>> stockFreezeAmount(String shopId);

    //拿货商品详情
    Observable<BaseResponse<StockGoodsDetailsEntity>> stockGoodsDetails(String goodsId);

    //销售端获取商品详情
    Observable<BaseResponse<StockGoodsDetailsSaleEntity>> stockGoodsDetailsSale(String goodsId);

    //某个运营商已加入供货商品
    Observable<BaseResponse<StockGoodsInShopEntity>> stockGoodsInShop(Map<String, Object> option);

    //拿货商品列表
    Observable<BaseResponse<BasePageResponse<StockGoodsEntity>>> stockGoodsPage(Integer pageNum, Integer pageSize, StockGoodsPageVo stockGoodsPageVo);

    //已供货店铺列表
    Observable<BaseResponse<StockMySupplyShopListEntity>> stockMySupplyShopList(String shopId);

    //拿货订单详情
    Observable<BaseResponse<StockOrderDetailsEntity>> stockOrderDetails(String orderId);

    //销售端订单详情-展示数据用
    Observable<BaseResponse<StockOrderDetailsSaleEntity>> stockOrderDetailsSale(String orderId);

    //拿货订单列表
    Observable<BaseResponse<BasePageResponse<StockOrderPageEntity>>> stockOrderPage(Integer pageNum, Integer pageSize, StockOrderPageVo orderVo);

    //当前店铺累计返点
    Observable<BaseResponse<Integer>> stockRebate(String shopId);

    //当前运营商的供货商列表
    Observable<BaseResponse<StockShopListEntity>> stockShopList(Map<String, Object> option);

    //供货商供货货物扣款
    Observable<BaseResponse<Object>> stockSupplyApplyDeductExpenses(StockApplyDeductExpensesVo stockApplyDeductExpensesVo);

    //当前店铺累计供货金额
    Observable<BaseResponse<Double>> supplyTotalAmount(String shopId);

    //商品上下架
    Observable<BaseResponse<Boolean>> updateGoodsBatch(GoodsShelfVo goodsShelfVo);
}
