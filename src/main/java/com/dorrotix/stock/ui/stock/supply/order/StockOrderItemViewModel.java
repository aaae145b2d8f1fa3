/*
 * Wraps one order page entity as a list row. The constructor builds the display strings and then
 * requests that order's details through the parent view model's repository, so every row created
 * issues its own network call. When the details arrive, the goods count and the first goods image
 * are filled in. The click command opens the details screen with the order number.
 */
package com.dorrotix.stock.ui.stock.supply.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity;
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class StockOrderItemViewModel extends ItemViewModel<StockOrderViewModel> {

    public ObservableField<StockOrderPageEntity> entity = new ObservableField<>();
    public ObservableField<String> goodsImg = new ObservableField<>();
    /**
     * goodsImg and goodsTotal stay null until a details response arrives whose goods list has at
     * least one entry.
     */
    public ObservableField<String> goodsTotal = new ObservableField<>();
    public ObservableField<String> addressContact = new ObservableField<>();
    public ObservableField<String> lockAmount = new ObservableField<>();
    public ObservableField<String> createTime = new ObservableField<>();

    public StockOrderItemViewModel(@NonNull StockOrderViewModel viewModel, StockOrderPageEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // A null contact shows as the bare label rather than the text null.
        addressContact.set("收货人："+(entity.getAddressContact()==null?"":entity.getAddressContact()));
        // lockAmount is turned into a string, formatted by CommUtil and prefixed with a yuan sign.
        lockAmount.set("¥"+ CommUtil.getCurrencyFormt(String.valueOf(entity.getLockAmount())));

        createTime.set("下单时间："+entity.getOrderDate());

        // Runs after the labels are set, so the row can be displayed while its details request is
        // still pending.
        requestOrderDetails(entity.getOrderNo());
    }

    public void requestOrderDetails(String orderNo) {
        // Per-row detail requests show no loading dialog, unlike the page request in the parent
        // view model.
        viewModel.getModel().stockOrderDetails(orderNo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StockOrderDetailsEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Only ResponseThrowable errors show a toast. In every error case the row
                        // keeps a null count and image.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            ToastUtils.showShort(throwable.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onResult(BaseResponse<StockOrderDetailsEntity> response) {
                        // An empty goods list leaves the count and image unset.
                        if (response.getData().getOrderGoodsList().isEmpty()) {
                            return;
                        }
                        //显示商品数量
                        goodsTotal.set("共"+response.getData().getOrderGoodsList().size()+"件");
                        //显示商品图片
                        goodsImg.set(response.getData().getOrderGoodsList().get(0).getGoodsImage());
                    }
                });
    }


    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The details activity receives the order number under the key orderNo, read from the
            // entity held at click time.
            bundle.putString("orderNo",entity.get().getOrderNo());
            viewModel.startActivity(StockOrderDetailsActivity.class,bundle);
        }
    });
}
