/*
 * Fetches the goods that one shop holds for the current user and feeds them to the list.
 * requestGoods sends the stored user shopId with the chosen stockShopId and shows a loading dialog
 * while the call runs. It adds one row view model per returned entry to observableList, which
 * itemBinding renders, and then emits the summed locked value through uc.setAmount for the
 * activity's total. shopName and logo are plain fields the activity sets before the request, and
 * rows read them on click.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 描述：商家下的商品ViewModel
 */
public class StockGoodsInShopViewModel extends BaseViewModel<StockRepository> {
    /**
     * These are not observable; the activity sets them before requestGoods, and rows read them
     * only at click time.
     */
    public String shopName;//商家名称
    public String logo;//商家logo
    public StockGoodsInShopViewModel(@NonNull Application application, StockRepository repository) {
        super(application, repository);
    }

    //封装UI改变
    public StockGoodsInShopViewModel.UIChangeObservable uc = new StockGoodsInShopViewModel.UIChangeObservable();

    public class UIChangeObservable {
        /**
         * A value is emitted once per non-empty reply, carrying the formatted sum; nothing is
         * emitted for null or empty data, so the total view keeps its layout default.
         */
        public SingleLiveEvent<String> setAmount = new SingleLiveEvent<>();
    }


    /**
     * Rows are only ever appended here, so calling requestGoods a second time adds the new rows
     * after the existing ones.
     */
    public ObservableList<StockGoodsInShopItemViewModel> observableList = new ObservableArrayList<>();

    public ItemBinding<StockGoodsInShopItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_supply_goods_in_shop);

    /**
     * 商家下的商品
     */
    public void requestGoods(String stockShopId){
        Map<String,Object> map = new HashMap<>();
        map.put("shopId", SPUtils.getInstance().getString("shopId"));//补货用户ID
        map.put("stockShopId", stockShopId);//商家ID
        model.stockGoodsInShop(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<StockGoodsInShopEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Only ResponseThrowable errors show a toast; any other error just closes the
                // dialog.
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<StockGoodsInShopEntity> response) {
                if(response.getData() != null && !response.getData().isEmpty()){
                    // The total is the sum over all entries of (amount − freeAmount) × 0.01, the
                    // same value each row shows. Example: entries of 1000−0 and 500−200 give 10.0
                    // + 3.0 = 13.0, and "13.0" goes to getCurrencyFormt.
                    double amount = 0;
                    StockGoodsInShopEntity entity = response.getData();
                    for(int i = 0; i< entity.size(); i++){
                        amount = amount + ((entity.get(i).getAmount() -entity.get(i).getFreeAmount())*0.01);
                        observableList.add(new StockGoodsInShopItemViewModel(StockGoodsInShopViewModel.this,entity.get(i)));
                    }
                    //拟补总值
                    uc.setAmount.setValue(CommUtil.getCurrencyFormt(String.valueOf(amount)));
                }
            }
        });
    }
}
