/*
 * Backs the supply-side stock screen. Its binding commands either open a supply activity directly
 * or navigate through ARouter paths for adding goods. requestStockRebate fetches the shop's total
 * supply amount into stockAmount. The shop id comes from SPUtils, and a progress dialog is shown
 * when the request is subscribed and dismissed on completion or error.
 */
package com.dorrotix.stock.ui.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsActivity;
import com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordActivity;
import com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsActivity;
import com.dorrotix.stock.ui.stock.supply.order.StockOrderActivity;
import com.dorrotix.stock.ui.stock.supply.shop.StockShopListActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class StockSupplyViewModel extends BaseViewModel<StockRepository> {

    /**
     * Both fields start at "¥0.00". Only stockAmount is written by requestStockRebate.
     */
    public ObservableField<String> disAmount = new ObservableField<>("¥0.00");
    public ObservableField<String> stockAmount = new ObservableField<>("¥0.00");
    public BindingCommand onDisGoodsAddCommand = new BindingCommand<>(() -> {
        // ARouter resolves the path string at run time, so this view model never references the
        // target class.
        ARouter.getInstance().build("/main/dis/add").navigation();
    });
    public BindingCommand onStockGoodsAddCommand = new BindingCommand<>(() -> {
        ARouter.getInstance().build("/main/stock/add").navigation();
    });
    public BindingCommand onDisGoodsCommand = new BindingCommand<>(() -> {
        openDisGoods();
    });
    public BindingCommand onDisOrderCommand = new BindingCommand<>(() -> {
    });
    public BindingCommand onStockGoodsCommand = new BindingCommand<>(() -> {
        openStockGoods();
    });
    // 我的客户
    public BindingCommand onMyCustomerCommand = new BindingCommand<>(() -> {
        // Opens StockShopListActivity, which is the supply-side shop list, not the sales one.
        openShopList();
    });
    // 采购订单
    public BindingCommand onStockOrderCommand = new BindingCommand<>(() -> {
        openStockOrders();
    });
    // 解锁申请记录
    public BindingCommand onStockUnlockCommand = new BindingCommand<>(() -> {
        openApplyRecords();
    });

    public StockSupplyViewModel(@NonNull Application application,StockRepository repository) {
        super(application,repository);
    }

    private void openDisGoods(){
        startActivity(StockMyDisGoodsActivity.class);
    }

    private void openStockGoods(){
        startActivity(StockMyGoodsActivity.class);
    }

    private void openShopList(){
        startActivity(StockShopListActivity.class);
    }

    private void openStockOrders() {
        startActivity(StockOrderActivity.class);
    }

    private void openApplyRecords() {
        startActivity(StockApplyRecordActivity.class);
    }

    public void requestStockRebate(){
        // The shop id is read under "shopId" at call time.
        model.supplyTotalAmount(SPUtils.getInstance().getString("shopId"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This hook only raises the progress dialog.
                        StockSupplyViewModel.this.showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Double>>() {
                    @Override
                    public void onComplete() {
                        StockSupplyViewModel.this.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exactly one of onComplete or onError arrives, so the dialog is dismissed
                        // in both. Errors other than ResponseThrowable close the dialog without a
                        // toast.
                        StockSupplyViewModel.this.dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Double> response) {
                        // A null payload keeps the previous text, "¥0.00" at first.
                        if (response.getData() == null) {
                            return;
                        }
                        // This amount is a Double used without cents scaling. For example, 123.45
                        // is passed to CommUtil.getCurrencyFormt as "123.45" and then prefixed
                        // with ¥.
                        stockAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(response.getData())));
                    }
                });
    }
}
