/*
 * Represents one row of the distribution order list. The constructor fills the receiver, dis
 * amount and order time from the page entity, then immediately starts an order details request for
 * the same order number; that request later fills the goods count and first goods image. Clicking
 * the row opens the order details screen with the order number. The parent StockDisOrderViewModel
 * supplies the repository and startActivity.
 */
package com.dorrotix.stock.ui.dis.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.order.OrderDetailsEntity;
import com.dorrotix.stock.entity.dis.order.OrderPageEntity;
import com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsActivity;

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

public class StockDisOrderItemViewModel extends ItemViewModel<StockDisOrderViewModel> {

    public ObservableField<OrderPageEntity> entity =  new ObservableField<>();
    public ObservableField<String> goodsImg =  new ObservableField<>();
    public ObservableField<String> goodsTotal =  new ObservableField<>();
    public ObservableField<String> addressContact =  new ObservableField<>();
    public ObservableField<String> disAmount =  new ObservableField<>();
    public ObservableField<String> createTime =  new ObservableField<>();

    /**
     * Reads the order number from entity, which the constructor sets, and passes it in the bundle
     * under "orderNo".
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", entity.get().getOrderNo());
            viewModel.startActivity(StockDisOrderDetailsActivity.class, bundle);
        }
    });

    public StockDisOrderItemViewModel(@NonNull StockDisOrderViewModel viewModel, OrderPageEntity item) {
        super(viewModel);
        entity.set(item);
        // Shipping mode "1" shows the entity's real name. Any other mode shows the address
        // contact, with null turned into an empty string so the label reads just "收货人：".
        // getShippingMode must return a non-null value here.
        if (item.getShippingMode().equals("1")) {
            addressContact.set("收货人：" + item.getRealName());
        } else {
            String realName = item.getAddressContact() == null ? "" : item.getAddressContact();
            addressContact.set("收货人：" + realName);
        }
        disAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(item.getDisAmount())));
        createTime.set("下单时间：" + item.getOrderDate());
        // One details request is made per row as it is built, so a page of 20 orders triggers 20
        // extra calls.
        requestOrderDetails(item.getOrderNo());
    }

    public void requestOrderDetails(String orderNo) {
        // Uses the parent's repository through getModel. The subscribe hook and onComplete are
        // empty, so these per-row calls show no progress dialog.
        viewModel.getModel().orderDetails(orderNo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<OrderDetailsEntity>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed row request only toasts a ResponseThrowable message; the row
                        // keeps its goods fields unset.
                        if(e instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<OrderDetailsEntity> response) {
                        // An empty goods list leaves goodsTotal and goodsImg unset. Otherwise, for
                        // example, three goods give "共3件", and the first goods' image is shown.
                        if (response.getData().getOrderGoodsList().isEmpty()) {
                            return;
                        }
                        goodsTotal.set("共" + response.getData().getOrderGoodsList().size() + "件");
                        goodsImg.set(response.getData().getOrderGoodsList().get(0).getGoodsImage());
                    }
                });
    }
}
