/*
 * Loads the goods a supplier offers to the current shop and exposes them as
 * StockGoodsInShopSaleItemViewModel rows in observableList, which itemBinding renders with the
 * stock_item_supply_goods_in_shop_sale layout. The activity sets shopName and logo and then calls
 * requestGoods. The request shows a loading dialog on subscribe, fills the list from the response,
 * and closes the dialog on completion or error.
 */
package com.dorrotix.stock.ui.stock.sale.shop.goods;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 供应商商品列表
 **/
public class StockGoodsInShopSaleViewModel extends BaseViewModel<StockRepository> {

    /**
     * These are plain fields, not observables: the activity assigns them before the request, and
     * changing them later does not notify bindings.
     */
    public String shopName;
    public String logo;

    /** 列表数据源 */
    public ObservableList<StockGoodsInShopSaleItemViewModel> observableList = new ObservableArrayList<>();

    /** 加载列表布局 */
    public ItemBinding<StockGoodsInShopSaleItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_supply_goods_in_shop_sale);

    public StockGoodsInShopSaleViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }


    /**
     * 查询商品列表
     * @param shopId 供应商商家Id
     */
    public void requestGoods(String shopId) {
        // The query carries two ids. shopId is the supplier chosen on the previous screen, while
        // stockShopId is the current shop, read from SPUtils under the same "shopId" key.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);//供应商
        map.put("stockShopId", SPUtils.getInstance().getString("shopId"));
        model.stockGoodsInShop(map)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StockGoodsInShopEntity>>() {
                    @Override
                    public void onResult(BaseResponse<StockGoodsInShopEntity> response) {
                        // A null or empty payload adds nothing, and onComplete still closes the
                        // dialog.
                        if (response.getData()==null || response.getData().isEmpty()) {
                            return;
                        }
                        StockGoodsInShopEntity data = response.getData();
                        for (int i = 0; i < data.size(); i++) {
                            // Each item is added after any already present; observableList is not
                            // cleared here, so a repeated call lists the goods twice.
                            observableList.add(new StockGoodsInShopSaleItemViewModel(StockGoodsInShopSaleViewModel.this, data.get(i)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end the stream without onComplete, so the dialog must be closed
                        // here as well. Only ResponseThrowable errors show a toast with their
                        // message.
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
