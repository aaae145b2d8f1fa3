/*
 * Loads and lists a shop's records for a chosen year and totals their free amounts.
 * requestApplyRecord fetches by shopId and createDate, adds one item view model per record to the
 * bound list, and publishes the formatted total through setAmount. refreshData switches the year,
 * clears the list and reloads. A sequence number causes results from superseded requests to be
 * ignored.
 */
package com.dorrotix.stock.ui.stock.supply.applyrecord;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.DateUtils;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.supply.StockApplyRecordEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockApplyRecordViewModel extends BaseViewModel<StockRepository> {
    /**
     * initData replaces this initial value with the current year.
     */
    public ObservableField<String> createDate = new ObservableField<>("2021");
    private List<String> yearList = new ArrayList<>();
    /**
     * Incremented on each refresh. Each request captures the value and applies its result only if
     * the value still matches, so a slow response for an earlier year cannot add rows to a newer
     * year's list.
     */
    private int requestSeq = 0;
    public UIChangeObservable uc = new UIChangeObservable();

    public StockApplyRecordViewModel(@NonNull Application application,StockRepository repository) {
        super(application, repository);
    }

    /**
     * Lists years from the current one down to the loop's floor year inclusive, newest first;
     * three years past the floor give four entries. Each call appends to yearList.
     */
    public void initData() {
        int year = DateUtils.getNowYear();
        createDate.set(String.valueOf(year));
        while (year >= 2021) {
            yearList.add(String.valueOf(year));
            year--;
        }
    }

    /**
     * The counter is bumped before the new request captures it. The list is cleared first because
     * onResult only appends.
     */
    public void refreshData(String year) {
        createDate.set(year);
        requestSeq++;
        observableList.clear();
        requestApplyRecord();
    }


    // 年份
    public BindingCommand onYearSelectClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Publishes the same list instance that initData filled, for the activity's picker.
            uc.showYearDialog.setValue(yearList);
        }
    });


    public ObservableList<StockApplyRecordItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each row inflates stock_item_supply_apply_record with its item view model bound to the
     * viewModel variable.
     */
    public ItemBinding<StockApplyRecordItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_supply_apply_record);


    public void requestApplyRecord(){
        final int seq = requestSeq;
        // 子线程切换主线程
        String shopId = SPUtils.getInstance().getString("shopId");
        model.stockApplyRecord(shopId,createDate.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<StockApplyRecordEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<StockApplyRecordEntity> response) {
                        // A mismatch means refreshData ran after this request started, so this
                        // stale result is dropped.
                        if (seq != requestSeq) {
                            return;
                        }
                        // With no data, no rows are added and a zero amount is published.
                        if (response.getData()==null || response.getData().isEmpty()) {
                            uc.setAmount.setValue(CommUtil.getCurrencyFormt(String.valueOf(0.0)));
                            return;
                        }

                        // Sums the amounts in units: records of 100 and 250 add 1.0 and 2.5,
                        // giving 3.5 before formatting. The item view model applies the same 0.01
                        // scaling per row.
                        double freeAmount = 0;
                        StockApplyRecordEntity data = response.getData();
                        for (int i = 0; i < data.size(); i++) {
                            freeAmount += data.get(i).getFreeAmount() * 0.01;
                            StockApplyRecordItemViewModel itemViewModel = new StockApplyRecordItemViewModel(StockApplyRecordViewModel.this, data.get(i));
                            observableList.add(itemViewModel);
                        }

                        String amount = CommUtil.getCurrencyFormt(String.valueOf(freeAmount));
                        uc.setAmount.setValue(amount);
                    }
                });
    }

    /******************** 自定义监听 **********************/
    public class UIChangeObservable {
        /**
         * setAmount carries the formatted total to the activity; showYearDialog carries the year
         * strings for the picker.
         */
        public SingleLiveEvent<String> setAmount = new SingleLiveEvent<>();
        public SingleLiveEvent<List<String>> showYearDialog = new SingleLiveEvent<>();
    }
}
