/*
 * Fetches the suppliers of the current shop from StockRepository and turns each record into a
 * StockShopListSaleItemViewModel held in observableList, which itemBinding renders with the
 * stock_item_shop_list_sale row layout. requestShopList shows a loading dialog on subscribe and
 * hides it on error or completion, and it shows a toast for errors converted to ResponseThrowable.
 * uc.call carries phone numbers from the row commands up to the activity, which observes it to
 * place the call.
 */
package com.dorrotix.stock.ui.stock.sale.shop;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.sale.shop.StockMySupplyShopListEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockShopListSaleViewModel extends BaseViewModel<StockRepository> {

    /** UI通知事件 */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Holds one-shot events for the activity; a SingleLiveEvent delivers each value it is given to
     * its observer once.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> call = new SingleLiveEvent<>();
    }

    /** 列表数据源 */
    public ObservableList<StockShopListSaleItemViewModel> observableList = new ObservableArrayList<>();
    /** 加载列表布局 */
    public ItemBinding<StockShopListSaleItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_shop_list_sale);

    public StockShopListSaleViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    /** 获取供应商列表数据 */
    public void requestShopList() {
        // The request is keyed by the current shop's id, saved in SPUtils under "shopId". The two
        // transformers handle thread switching and the conversion of network errors.
        model.stockMySupplyShopList(SPUtils.getInstance().getString("shopId"))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StockMySupplyShopListEntity>>() {
                    @Override
                    public void onResult(BaseResponse<StockMySupplyShopListEntity> response) {
                        // A null or empty payload leaves observableList untouched, and onComplete
                        // still closes the dialog.
                        if (response.getData()==null || response.getData().isEmpty()) {
                            return;
                        }
                        StockMySupplyShopListEntity data = response.getData();
                        for (int i = 0; i < data.size(); i++) {
                            // Rows are added in response order after any rows already there. Each
                            // row shares this view model, so its commands can reach uc and
                            // startActivity.
                            observableList.add(new StockShopListSaleItemViewModel(StockShopListSaleViewModel.this, data.get(i)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so the dialog is closed here
                        // too. Only ResponseThrowable carries a message to toast; other errors
                        // just close the dialog.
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
