/*
 * Implements the stock data contract by handing every call, with the same arguments in the same
 * order, to one StockApiService held in a static singleton. No method transforms, caches, retries
 * or schedules anything. The Observable the service returns is passed straight back, so threading
 * and error handling are left to whoever subscribes. The service is fixed when getInstance first
 * builds the singleton, and only destroyInstance lets a later getInstance install a different one.
 */
package com.dorrotix.stock.data.source.http;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.stock.data.source.HttpDataSource;
import com.dorrotix.stock.data.source.http.service.StockApiService;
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

public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * The shared instance is null until the first getInstance and again after destroyInstance. It
     * is volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object rather than a partially published reference.
     */
    private static volatile HttpDataSourceImpl INSTANCE;
    /**
     * This field is the target of every delegated call and is set only by the constructor. If the
     * first getInstance received null, each method here throws NullPointerException when called.
     */
    private StockApiService apiService;

    /**
     * The constructor is private, so instances come only from getInstance, which keeps one shared
     * delegate until destroyInstance clears it.
     */
    private HttpDataSourceImpl(StockApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Clears the shared reference so the next getInstance builds a fresh instance with the service
     * it is then given. Objects already handed out keep their own service and go on delegating to
     * it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Uses double-checked locking. The outer null test skips the lock once the instance exists.
     * The inner test, inside the lock, stops two threads that both saw null from each building an
     * instance. The apiService argument is used only when an instance is created and is ignored on
     * later calls, so passing a different service still returns the object bound to the first one.
     */
    public static HttpDataSourceImpl getInstance(StockApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        // Returns the shared instance whether or not this call created it.
        return INSTANCE;
    }

    /**
     * Map-based calls like this pass the caller's own map reference to the service, so the entries
     * it holds at that moment are what the service receives.
     */
    @Override
    public Observable<BaseResponse<Boolean>> agreeRefund(Map<String, Object> option) {
        return this.apiService.agreeRefund(option);
    }

    @Override
    public Observable<BaseResponse<Object>> confirmOrder(Map<String, Object> option) {
        return this.apiService.confirmOrder(option);
    }

    @Override
    public Observable<BaseResponse<String>> createQRCode(Map<String, Object> option) {
        return this.apiService.createQRCode(option);
    }

    @Override
    public Observable<BaseResponse<Boolean>> disGoodsAdd(Map<String, Object> option) {
        return this.apiService.disGoodsAdd(option);
    }

    @Override
    public Observable<BaseResponse<Boolean>> disGoodsDel(Map<String, Object> option) {
        return this.apiService.disGoodsDel(option);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<DisGoodsPageSaleEntity>>> disGoodsPage(Map<String, Object> option) {
        return this.apiService.disGoodsPage(option);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<DisGoodsPageSupplyEntity>>> disGoodsPageSupply(Map<String, Object> option) {
        return this.apiService.disGoodsPageSupply(option);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<EvaluatePageEntity>>> evaluatePage(Map<String, Object> option) {
        return this.apiService.evaluatePage(option);
    }

    @Override
    public Observable<BaseResponse<GoodsDetailsEntity>> goodsDetails(String goodsId) {
        return this.apiService.goodsDetails(goodsId);
    }

    /**
     * Paged calls forward pageNum and pageSize as boxed Integers without checking them, so null,
     * zero or negative values reach the service as given.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<GoodsPageEntity>>> goodsPage(Integer pageNum, Integer pageSize, GoodsPageVo goodsListVo) {
        return this.apiService.goodsPage(pageNum, pageSize, goodsListVo);
    }

    @Override
    public Observable<BaseResponse<GoodsSpecListEntity>> goodsSpecList(String goodsId) {
        return this.apiService.goodsSpecList(goodsId);
    }

    /**
     * The second argument is forwarded in the position it arrived in. The interface and this
     * method give it different names, and only its position decides which value the service
     * receives.
     */
    @Override
    public Observable<BaseResponse<GoodsTypeListEntity>> goodsTypeList(Long typeId, String keyword) {
        return this.apiService.goodsTypeList(typeId, keyword);
    }

    @Override
    public Observable<BaseResponse<Boolean>> goodsUpdate(GoodsCreateVo goodsCreateVo) {
        return this.apiService.goodsUpdate(goodsCreateVo);
    }

    @Override
    public Observable<BaseResponse<StockLogisticsEntity>> logistics(String waybillCode) {
        return this.apiService.logistics(waybillCode);
    }

    @Override
    public Observable<BaseResponse<OrderDetailsEntity>> orderDetails(String orderId) {
        return this.apiService.orderDetails(orderId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<OrderPageEntity>>> orderPage(Integer pageNum, Integer pageSize, OrderPageVo pageVo) {
        return this.apiService.orderPage(pageNum, pageSize, pageVo);
    }

    /**
     * Returns the service's Observable as it is, so any error it emits reaches the subscriber
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<Boolean>> orderState(StockUpdateOrderStateVo Vo) {
        return this.apiService.orderState(Vo);
    }

    @Override
    public Observable<BaseResponse<StockPayOrderCreateEntity>> payActivityOrderCreate(StockPayOrderCreateVo Vo) {
        return this.apiService.payActivityOrderCreate(Vo);
    }

    @Override
    public Observable<BaseResponse<StockPayOrderCreateEntity>> payOrderCreate(StockPayOrderCreateVo Vo) {
        return this.apiService.payOrderCreate(Vo);
    }

    /**
     * The second string goes to the service in second place. Its name here differs from the
     * interface's, which has no effect on the value sent.
     */
    @Override
    public Observable<BaseResponse<PopupInfoEntity>> popupInfo(String type, String usage) {
        return this.apiService.popupInfo(type, usage);
    }

    @Override
    public Observable<BaseResponse<Boolean>> refundApply(StockRefundApplyVo Vo) {
        return this.apiService.refundApply(Vo);
    }

    /**
     * This overload takes RefundListVo and forwards to the service's refundList of the matching
     * shape. The StockRefundPageVo overload further down does the same for its own filter type.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<RefundListEntity>>> refundList(Integer pageNum, Integer pageSize, RefundListVo refundListVo) {
        return this.apiService.refundList(pageNum, pageSize, refundListVo);
    }

    @Override
    public Observable<BaseResponse<Boolean>> refuseRefund(Map<String, Object> option) {
        return this.apiService.refuseRefund(option);
    }

    @Override
    public Observable<BaseResponse<Integer>> saleTotalAmount(String shopId) {
        return this.apiService.saleTotalAmount(shopId);
    }

    @Override
    public Observable<BaseResponse<Object>> shopKindApply(ShopKindApplyVo shopKindApplyVo) {
        return this.apiService.shopKindApply(shopKindApplyVo);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<ShopKindPageEntity>>> shopKindPage(Integer pageNum, Integer pageSize, ShopKindPageVo pageVo) {
        return this.apiService.shopKindPage(pageNum, pageSize, pageVo);
    }

    @Override
    public Observable<BaseResponse<Object>> stockApplyDeductExpenses(StockApplyDeductExpensesVo expensesVo) {
        return this.apiService.stockApplyDeductExpenses(expensesVo);
    }

    /**
     * The interface names these parameters id and monthDateFormat, while this method calls them
     * date and state. The values are forwarded in the order received, so the caller's first
     * argument is the service's first argument.
     */
    @Override
    public Observable<BaseResponse<StockApplyRecordEntity>> stockApplyRecord(String date, String state) {
        return this.apiService.stockApplyRecord(date, state);
    }

    /**
     * Like stockApplyRecord, this forwards both strings by position, whatever their names here,
     * and only the returned entity type differs.
     */
    @Override
    public Observable<BaseResponse<StockApplyRecordSaleEntity>> stockApplyRecordSale(String date, String state) {
        return this.apiService.stockApplyRecordSale(date, state);
    }

    /**
     * The interface calls this parameter id, and here it is orderId. Either way the single string
     * is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<Boolean>> stockCancelOrder(String orderId) {
        return this.apiService.stockCancelOrder(orderId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> stockConfirmOrder(Map<String, Object> option) {
        return this.apiService.stockConfirmOrder(option);
    }

    @Override
    public Observable<BaseResponse<Integer>> stockFreezeAmount(String shopId) {
        return this.apiService.stockFreezeAmount(shopId);
    }

    @Override
    public Observable<BaseResponse<StockGoodsDetailsEntity>> stockGoodsDetails(String goodsId) {
        return this.apiService.stockGoodsDetails(goodsId);
    }

    @Override
    public Observable<BaseResponse<StockGoodsDetailsSaleEntity>> stockGoodsDetailsSale(String goodsId) {
        return this.apiService.stockGoodsDetailsSale(goodsId);
    }

    @Override
    public Observable<BaseResponse<StockGoodsInShopEntity>> stockGoodsInShop(Map<String, Object> option) {
        return this.apiService.stockGoodsInShop(option);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<StockGoodsEntity>>> stockGoodsPage(Integer pageNum, Integer pageSize, StockGoodsPageVo stockGoodsPageVo) {
        return this.apiService.stockGoodsPage(pageNum, pageSize, stockGoodsPageVo);
    }

    @Override
    public Observable<BaseResponse<StockMySupplyShopListEntity>> stockMySupplyShopList(String shopId) {
        return this.apiService.stockMySupplyShopList(shopId);
    }

    @Override
    public Observable<BaseResponse<StockOrderDetailsEntity>> stockOrderDetails(String orderId) {
        return this.apiService.stockOrderDetails(orderId);
    }

    @Override
    public Observable<BaseResponse<StockOrderDetailsSaleEntity>> stockOrderDetailsSale(String orderId) {
        return this.apiService.stockOrderDetailsSale(orderId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<StockOrderPageEntity>>> stockOrderPage(Integer pageNum, Integer pageSize, StockOrderPageVo orderVo) {
        return this.apiService.stockOrderPage(pageNum, pageSize, orderVo);
    }

    @Override
    public Observable<BaseResponse<Integer>> stockRebate(String shopId) {
        return this.apiService.stockRebate(shopId);
    }

    @Override
    public Observable<BaseResponse<StockShopListEntity>> stockShopList(Map<String, Object> option) {
        return this.apiService.stockShopList(option);
    }

    @Override
    public Observable<BaseResponse<Object>> stockSupplyApplyDeductExpenses(StockApplyDeductExpensesVo stockApplyDeductExpensesVo) {
        return this.apiService.stockSupplyApplyDeductExpenses(stockApplyDeductExpensesVo);
    }

    /**
     * This is the only total typed as Double. The other shop totals here come back as Integer, so
     * code that shows them side by side must handle both types.
     */
    @Override
    public Observable<BaseResponse<Double>> supplyTotalAmount(String shopId) {
        return this.apiService.supplyTotalAmount(shopId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> updateGoodsBatch(GoodsShelfVo goodsShelfVo) {
        return this.apiService.updateGoodsBatch(goodsShelfVo);
    }

    /**
     * Second refundList overload. The compiler picks it over the RefundListVo one by the static
     * type of the third argument, so a caller passing null there must cast it to choose this
     * overload.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<StockRefundPageEntity>>> refundList(Integer pageNum, Integer pageSize, StockRefundPageVo stockRefundPageVo) {
        return this.apiService.refundList(pageNum, pageSize, stockRefundPageVo);
    }
}
