/*
 * Backs the sales-side stock screen. Most binding commands open one sales or distribution activity
 * directly. The two market commands instead post an integer code on uc.stockClick, which the
 * owning fragment forwards to its host. requestStockRebate loads the shop's total sale amount and
 * shows a progress dialog while it runs, then writes the formatted result into stockAmount for the
 * layout.
 */
package com.dorrotix.stock.ui.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.ui.dis.order.StockDisOrderActivity;
import com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsSaleActivity;
import com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleActivity;
import com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsSaleActivity;
import com.dorrotix.stock.ui.stock.sale.order.page.StockOrderSaleActivity;
import com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderActivity;
import com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class StockDisViewModel extends BaseViewModel<StockRepository> {

    /**
     * Both start as "¥0.00" and keep that text until updated. requestStockRebate writes
     * stockAmount.
     */
    public ObservableField<String> disAmount = new ObservableField<>("¥0.00");
    public ObservableField<String> stockAmount = new ObservableField<>("¥0.00");
    // 分销市场
    public BindingCommand onDisMarketCommand = new BindingCommand<>(() -> {
        notifyDisMarketClick();
    });
    // 现货市场
    public BindingCommand onStockMarketCommand = new BindingCommand<>(() -> {
        notifyStockMarketClick();
    });
    // 我的分销商品
    public BindingCommand onDisGoodsCommand = new BindingCommand<>(() -> {
        openDisGoods();
    });
    // 我的分销订单
    public BindingCommand onDisOrderCommand = new BindingCommand<>(() -> {
        openDisOrders();
    });
    // 我的现货商品
    public BindingCommand onStockGoodsCommand = new BindingCommand<>(() -> {
        openStockGoods();
    });
    // 销售订单
    public BindingCommand onSellOrderCommand = new BindingCommand<>(() -> {
        openSellOrders();
    });
    // 我的供货商
    public BindingCommand onStockSupplyCommand = new BindingCommand<>(() -> {
        openStockSupply();
    });
    // 现货采购订单
    public BindingCommand onStockOrderCommand = new BindingCommand<>(() -> {
        openStockOrders();
    });
    // 解锁申请记录
    public BindingCommand onStockUnlockCommand = new BindingCommand<>(() -> {
        openStockUnlock();
    });

    /**
     * Holds the events the fragment observes. It lives as long as the view model, so a re-created
     * fragment observes the same event object.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public StockDisViewModel(@NonNull Application application,StockRepository repository) {
        super(application,repository);
    }

    public class UIChangeObservable {
        /**
         * SingleLiveEvent hands each posted code out once instead of replaying it when the
         * fragment observes again. Because of this, a rotation does not repeat a market
         * navigation.
         */
        public SingleLiveEvent<Integer> stockClick = new SingleLiveEvent<>();
    }

    private void notifyDisMarketClick(){
        // setValue must run on the main thread, which holds here because binding commands fire
        // from view clicks.
        uc.stockClick.setValue(1);
    }

    private void notifyStockMarketClick(){
        uc.stockClick.setValue(0);
    }

    private void openDisGoods(){
        // Each open method maps one command to one activity started with no extras.
        startActivity(StockMyDisGoodsSaleActivity.class);
    }

    private void openDisOrders(){
        startActivity(StockDisOrderActivity.class);
    }

    private void openStockGoods(){
        startActivity(StockMyGoodsSaleActivity.class);
    }

    private void openSellOrders(){
        startActivity(StockSalesOrderActivity.class);
    }

    private void openStockSupply() {
        startActivity(StockShopListSaleActivity.class);
    }

    private void openStockOrders() {
        startActivity(StockOrderSaleActivity.class);
    }

    private void openStockUnlock() {
        startActivity(StockApplyRecordSaleActivity.class);
    }


    public void requestStockRebate(){
        // The shop id is read from SPUtils under "shopId" at call time, so the request uses
        // whichever shop is stored when initData runs.
        model.saleTotalAmount(SPUtils.getInstance().getString("shopId"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Handing the disposable to addSubscribe registers the request with this
                        // view model. The dialog appears as soon as the request is subscribed.
                        StockDisViewModel.this.addSubscribe(disposable);
                        StockDisViewModel.this.showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onComplete() {
                        StockDisViewModel.this.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers onComplete or onError, never both, so each path closes
                        // the dialog. Only a ResponseThrowable produces a toast. Any other error
                        // just closes the dialog.
                        StockDisViewModel.this.dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Integer> response) {
                        // A null payload leaves stockAmount at its previous text, which is "¥0.00"
                        // on the first load.
                        if (response.getData() == null) {
                            return;
                        }
                        // amount arrives in cents
                        stockAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(response.getData().intValue() * 0.01)));
                    }
                });
    }
}
