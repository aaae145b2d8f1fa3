/*
 * Loads the stored shop's apply records for one year and exposes them as row ViewModels plus a
 * formatted total. initData must run first: it sets createDate to the current year and builds
 * yearList, which onYearSelectClick posts through uc.showYearDialog. refreshData switches the
 * year, clears the rows and requests again. requestSeq lets each response check whether a refresh
 * happened after its request started, so rows for an older year are dropped. Results go to
 * observableList and to uc.setAmount, which the activity renders as the enlarged total.
 */
package com.dorrotix.stock.ui.stock.sale.applyrecord;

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
import com.dorrotix.stock.entity.stock.sale.StockApplyRecordSaleEntity;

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

/**
 * 非核销明细ViewModel
 */
public class StockApplyRecordSaleViewModel extends BaseViewModel<StockRepository> {
    /**
     * This year is sent with every request; initData replaces the "2021" default with the current
     * year.
     */
    public ObservableField<String> createDate = new ObservableField<>("2021");// 年份
    private List<String> yearList = new ArrayList<>();
    /**
     * Only refreshData bumps this; each request captures it, and its onResult ignores the response
     * if the value has changed.
     */
    private int requestSeq = 0;
    public UIChangeObservable uc = new UIChangeObservable();
    //年份点击事件
    public BindingCommand onYearSelectClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Posts the list object itself, so the picker shows whatever initData built.
            uc.showYearDialog.setValue(yearList);
        }
    });

    public ObservableList<StockApplyRecordSaleItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<StockApplyRecordSaleItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_apply_record_sale);


    public StockApplyRecordSaleViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    public void initData() {
        int currentYear = DateUtils.getNowYear();
        createDate.set("" + currentYear);
        // Years run from the current one down to 2021 inclusive, newest first, and the list stays
        // empty if the current year is earlier. The list is never cleared, so each call appends
        // another run.
        for (; currentYear >= 2021; currentYear--) {
            yearList.add("" + currentYear);
        }
    }

    public void refreshData(String year) {
        createDate.set(year);
        // Incrementing before the clear makes any response still pending for the previous year
        // fail its seq check, so it cannot add rows after the clear.
        requestSeq++;
        observableList.clear();
        requestApplyRecord();
    }

    public void requestApplyRecord() {
        final int seq = requestSeq;
        model.stockApplyRecordSale(SPUtils.getInstance().getString("shopId"), createDate.get())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe and is closed in both onComplete
                        // and onError.
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StockApplyRecordSaleEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only a ResponseThrowable carries a message to toast; any other error
                        // just closes the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<StockApplyRecordSaleEntity> stockApplyRecordEntity) {
                        // A refresh since this request began makes seq stale, and the response is
                        // dropped without touching the rows or the total.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Null or empty data returns early: no rows are added and a zero amount is
                        // emitted.
                        if (stockApplyRecordEntity.getData() == null || stockApplyRecordEntity.getData().isEmpty()) {
                            uc.setAmount.setValue(CommUtil.getCurrencyFormt(String.valueOf(0.0)));
                            return;
                        }
                        StockApplyRecordSaleEntity applyList = stockApplyRecordEntity.getData();
                        double totalAmount = 0.0;
                        for (int i = 0; i < applyList.size(); i++) {
                            // Each row's freeAmount is scaled by 0.01 and summed as a double, so
                            // rows of 1250 and 300 give 15.5 before formatting.
                            totalAmount = totalAmount + applyList.get(i).getFreeAmount() * 0.01;
                            // Rows are appended, and only refreshData clears them, so the
                            // activity's first call starts from an empty list.
                            observableList.add(new StockApplyRecordSaleItemViewModel(StockApplyRecordSaleViewModel.this, applyList.get(i)));
                        }
                        String amount = CommUtil.getCurrencyFormt(String.valueOf(totalAmount));
                        uc.setAmount.setValue(amount);


                    }
                });
    }

    public class UIChangeObservable {
        /**
         * Formatted total for the header; when the response has no data it is set to the formatted
         * zero.
         */
        public SingleLiveEvent<String> setAmount = new SingleLiveEvent<>();// 累计费用金额
        /**
         * Carries yearList to the activity, which shows it as a picker.
         */
        public SingleLiveEvent<List<String>> showYearDialog = new SingleLiveEvent<>();
    }

}
