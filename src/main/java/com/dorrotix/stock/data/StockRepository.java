/*
 * Gives the ViewModels one object for remote calls by implementing both the stock HttpDataSource
 * and the shared BaseHttpDataSource and forwarding each method, with its arguments unchanged, to
 * the matching source. sendMessage and imageUpload go to baseHttpDataSource, and every other
 * method goes to mHttpDataSource. Nothing is cached, mapped or caught here, so each method returns
 * exactly the Observable its source produced. A single instance is shared through getInstance, and
 * the sources passed on the first call stay fixed until destroyInstance clears it.
 */
package com.dorrotix.stock.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dorrotix.base.entity.ImageUploadEntity;
import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.base.entity.sms.SendMessageVo;
import com.dorrotix.base.source.BaseHttpDataSource;
import com.dorrotix.stock.data.source.HttpDataSource;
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

import java.io.File;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Not abstract, so every method of both interfaces must be forwarded here; a method added to
 * either interface fails compilation until this class delegates it.
 */
public class StockRepository extends BaseModel implements HttpDataSource , BaseHttpDataSource {

    /**
     * volatile so a thread reading it outside the lock in getInstance sees a fully built
     * repository.
     */
    private static volatile StockRepository INSTANCE = null;
    /**
     * Receives every call except sendMessage and imageUpload.
     */
    private final HttpDataSource mHttpDataSource;
    /**
     * Receives only sendMessage and imageUpload, the calls that belong to BaseHttpDataSource.
     */
    private final BaseHttpDataSource baseHttpDataSource;

    private StockRepository(@NonNull BaseHttpDataSource baseHttpDataSource, @NonNull HttpDataSource httpDataSource) {
        this.baseHttpDataSource = baseHttpDataSource;
        this.mHttpDataSource = httpDataSource;
    }

    /**
     * Clears the singleton so the next getInstance takes its sources from its own arguments, which
     * lets a test swap in other data sources.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Both arguments are used only when no instance exists; afterwards they are ignored, so
     * Injection creating new services on a later call still gets the first repository back. The
     * second null check inside the lock stops two threads from each building one.
     */
    public static StockRepository getInstance(BaseHttpDataSource baseHttpDataSource, HttpDataSource httpDataSource) {
        if (INSTANCE == null) {
            synchronized (StockRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StockRepository(baseHttpDataSource, httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The map carries the paging and filter parameters and is handed on without being read or
     * changed here.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<DisGoodsPageSaleEntity>>> disGoodsPage(Map<String, Object> param) {
        return mHttpDataSource.disGoodsPage(param);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<DisGoodsPageSupplyEntity>>> disGoodsPageSupply(Map<String, Object> param) {
        return mHttpDataSource.disGoodsPageSupply(param);
    }

    /**
     * The supply total comes back as a Double while saleTotalAmount below yields an Integer, so
     * callers must not treat the two results as the same type.
     */
    @Override
    public Observable<BaseResponse<Double>> supplyTotalAmount(String id) {
        return mHttpDataSource.supplyTotalAmount(id);
    }

    @Override
    public Observable<BaseResponse<Integer>> saleTotalAmount(String id) {
        return mHttpDataSource.saleTotalAmount(id);
    }

    @Override
    public Observable<BaseResponse<GoodsDetailsEntity>> goodsDetails(String id) {
        return mHttpDataSource.goodsDetails(id);
    }

    /**
     * Add and delete both take a parameter map and report the outcome as a Boolean inside the
     * response.
     */
    @Override
    public Observable<BaseResponse<Boolean>> disGoodsAdd(Map<String, Object> param) {
        return mHttpDataSource.disGoodsAdd(param);
    }

    @Override
    public Observable<BaseResponse<Boolean>> disGoodsDel(Map<String, Object> param) {
        return mHttpDataSource.disGoodsDel(param);
    }

    /**
     * Refund application takes a typed body, while refuse and agree below take loose parameter
     * maps.
     */
    @Override
    public Observable<BaseResponse<Boolean>> refundApply(StockRefundApplyVo refundApplyVo) {
        return mHttpDataSource.refundApply(refundApplyVo);
    }

    @Override
    public Observable<BaseResponse<Boolean>> refuseRefund(Map<String, Object> param) {
        return mHttpDataSource.refuseRefund(param);
    }

    @Override
    public Observable<BaseResponse<Boolean>> agreeRefund(Map<String, Object> param) {
        return mHttpDataSource.agreeRefund(param);
    }

    /**
     * Page number and size travel separately from the filter object; the boxed Integers are passed
     * on unchanged, null included.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<GoodsPageEntity>>> goodsPage(Integer pageNo, Integer pageSize, GoodsPageVo goodsPageVo) {
        return mHttpDataSource.goodsPage(pageNo, pageSize, goodsPageVo);
    }

    @Override
    public Observable<BaseResponse<GoodsSpecListEntity>> goodsSpecList(String id) {
        return mHttpDataSource.goodsSpecList(id);
    }

    /**
     * parentTypeId is a boxed Long and reaches the data source unchanged, null included.
     */
    @Override
    public Observable<BaseResponse<GoodsTypeListEntity>> goodsTypeList(Long parentTypeId, String type) {
        return mHttpDataSource.goodsTypeList(parentTypeId, type);
    }

    @Override
    public Observable<BaseResponse<Boolean>> updateGoodsBatch(GoodsShelfVo goodsShelfVo) {
        return mHttpDataSource.updateGoodsBatch(goodsShelfVo);
    }

    @Override
    public Observable<BaseResponse<Boolean>> goodsUpdate(GoodsCreateVo goodsCreateVo) {
        return mHttpDataSource.goodsUpdate(goodsCreateVo);
    }

    /**
     * Takes the same request type as stockSupplyApplyDeductExpenses below but calls a different
     * data source method, so the two are not interchangeable.
     */
    @Override
    public Observable<BaseResponse<Object>> stockApplyDeductExpenses(StockApplyDeductExpensesVo voucherVo) {
        return mHttpDataSource.stockApplyDeductExpenses(voucherVo);
    }

    /**
     * Both this and stockRebate are keyed by shop id and return an Integer.
     */
    @Override
    public Observable<BaseResponse<Integer>> stockFreezeAmount(String shopId) {
        return mHttpDataSource.stockFreezeAmount(shopId);
    }

    @Override
    public Observable<BaseResponse<Integer>> stockRebate(String shopId) {
        return mHttpDataSource.stockRebate(shopId);
    }

    @Override
    public Observable<BaseResponse<Object>> stockSupplyApplyDeductExpenses(StockApplyDeductExpensesVo voucherVo) {
        return mHttpDataSource.stockSupplyApplyDeductExpenses(voucherVo);
    }

    /**
     * Same paging pattern as goodsPage: page number, page size, then the filter object.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<OrderPageEntity>>> orderPage(Integer pageNo, Integer pageSize, OrderPageVo orderPageVo) {
        return mHttpDataSource.orderPage(pageNo, pageSize, orderPageVo);
    }

    @Override
    public Observable<BaseResponse<OrderDetailsEntity>> orderDetails(String id) {
        return mHttpDataSource.orderDetails(id);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<EvaluatePageEntity>>> evaluatePage(Map<String, Object> map) {
        return mHttpDataSource.evaluatePage(map);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<ShopKindPageEntity>>> shopKindPage(Integer pageNo, Integer pageSize, ShopKindPageVo shopKindPageVo) {
        return mHttpDataSource.shopKindPage(pageNo, pageSize, shopKindPageVo);
    }

    @Override
    public Observable<BaseResponse<Object>> shopKindApply(ShopKindApplyVo shopKindApplyVo) {
        return mHttpDataSource.shopKindApply(shopKindApplyVo);
    }

    /**
     * confirmOrder yields an untyped Object result while stockConfirmOrder below yields a Boolean,
     * though both take a parameter map.
     */
    @Override
    public Observable<BaseResponse<Object>> confirmOrder(Map<String, Object> map) {
        return mHttpDataSource.confirmOrder(map);
    }

    /**
     * The result is a String inside the response; what it holds is decided by the data source.
     */
    @Override
    public Observable<BaseResponse<String>> createQRCode(Map<String, Object> map) {
        return mHttpDataSource.createQRCode(map);
    }

    @Override
    public Observable<BaseResponse<Boolean>> stockConfirmOrder(Map<String, Object> map) {
        return mHttpDataSource.stockConfirmOrder(map);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<StockGoodsEntity>>> stockGoodsPage(Integer pageNo, Integer pageSize, StockGoodsPageVo goodsPageVo) {
        return mHttpDataSource.stockGoodsPage(pageNo, pageSize, goodsPageVo);
    }

    @Override
    public Observable<BaseResponse<StockMySupplyShopListEntity>> stockMySupplyShopList(String goodsId) {
        return mHttpDataSource.stockMySupplyShopList(goodsId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<StockOrderPageEntity>>> stockOrderPage(Integer pageNo, Integer pageSize, StockOrderPageVo orderPageVo) {
        return mHttpDataSource.stockOrderPage( pageNo,  pageSize,  orderPageVo);
    }

    @Override
    public Observable<BaseResponse<StockOrderDetailsEntity>> stockOrderDetails(String id) {
        return mHttpDataSource.stockOrderDetails(id);
    }

    @Override
    public Observable<BaseResponse<Boolean>> stockCancelOrder(String id) {
        return mHttpDataSource.stockCancelOrder(id);
    }

    /**
     * Uses a separate entity type from stockOrderDetails above, so the two detail calls cannot
     * share a result handler.
     */
    @Override
    public Observable<BaseResponse<StockOrderDetailsSaleEntity>> stockOrderDetailsSale(String id) {
        return mHttpDataSource.stockOrderDetailsSale(id);
    }

    @Override
    public Observable<BaseResponse<StockLogisticsEntity>> logistics(String id) {
        return mHttpDataSource.logistics(id);
    }

    @Override
    public Observable<BaseResponse<Boolean>> orderState(StockUpdateOrderStateVo updateOrderStateVo) {
        return mHttpDataSource.orderState(updateOrderStateVo);
    }

    @Override
    public Observable<BaseResponse<StockGoodsDetailsEntity>> stockGoodsDetails(String id) {
        return mHttpDataSource.stockGoodsDetails(id);
    }

    /**
     * The first argument here is an id, while stockApplyRecordSale below takes a state; both also
     * take the shop id.
     */
    @Override
    public Observable<BaseResponse<StockApplyRecordEntity>> stockApplyRecord(String id, String shopId) {
        return mHttpDataSource.stockApplyRecord(id, shopId);
    }

    @Override
    public Observable<BaseResponse<StockApplyRecordSaleEntity>> stockApplyRecordSale(String state, String shopId) {
        return mHttpDataSource.stockApplyRecordSale(state, shopId);
    }

    @Override
    public Observable<BaseResponse<PopupInfoEntity>> popupInfo(String id, String type) {
        return mHttpDataSource.popupInfo(id, type);
    }

    /**
     * payOrderCreate and payActivityOrderCreate share request and result types and differ only in
     * the data source method they call.
     */
    @Override
    public Observable<BaseResponse<StockPayOrderCreateEntity>> payOrderCreate(StockPayOrderCreateVo stockPayOrderCreateVo) {
        return mHttpDataSource.payOrderCreate(stockPayOrderCreateVo);
    }

    @Override
    public Observable<BaseResponse<StockPayOrderCreateEntity>> payActivityOrderCreate(StockPayOrderCreateVo stockPayOrderCreateVo) {
        return mHttpDataSource.payActivityOrderCreate(stockPayOrderCreateVo);
    }

    /**
     * One of two refundList overloads; Java picks one at compile time from the static type of the
     * third argument, RefundListVo here.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<RefundListEntity>>> refundList(Integer pageNo, Integer pageSize, RefundListVo refundListVo) {
        return mHttpDataSource.refundList( pageNo,  pageSize,  refundListVo);
    }

    /**
     * Shop queries take a parameter map and pass it on unchanged.
     */
    @Override
    public Observable<BaseResponse<StockGoodsInShopEntity>> stockGoodsInShop(Map<String, Object> map) {
        return mHttpDataSource.stockGoodsInShop(map);
    }

    @Override
    public Observable<BaseResponse<StockShopListEntity>> stockShopList(Map<String, Object> map) {
        return mHttpDataSource.stockShopList(map);
    }

    @Override
    public Observable<BaseResponse<StockGoodsDetailsSaleEntity>> stockGoodsDetailsSale(String id) {
        return mHttpDataSource.stockGoodsDetailsSale(id);
    }

    /**
     * The StockRefundPageVo overload, with a different page entity type from the RefundListVo one
     * above.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<StockRefundPageEntity>>> refundList(Integer pageNo, Integer pageSize, StockRefundPageVo stockRefundPageVo) {
        return mHttpDataSource.refundList(pageNo, pageSize, stockRefundPageVo);
    }

    /**
     * Routed to baseHttpDataSource rather than the stock source, as this method belongs to
     * BaseHttpDataSource.
     */
    @Override
    public Observable<BaseResponse<Object>> sendMessage(String type, SendMessageVo messageVo) {
        return baseHttpDataSource.sendMessage(type, messageVo);
    }

    /**
     * Also routed to baseHttpDataSource; unlike the other map-based calls, its map holds String
     * values and comes with the File to upload.
     */
    @Override
    public Observable<BaseResponse<ImageUploadEntity>> imageUpload(Map<String, String> requestMap, File file) {
        return baseHttpDataSource.imageUpload(requestMap, file);
    }
}
