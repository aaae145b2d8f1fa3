/*
 * Presents one sales order row. The constructor turns an OrderPageEntity into display strings for
 * the consignee, the discount amount and the order time. It then starts a details request for that
 * row, whose result fills in the goods count and the first goods image later. Because these are
 * ObservableFields, the row updates in place when the response arrives, and tapping the row routes
 * to the order details screen with the order number.
 */
package com.dorrotix.stock.ui.stock.sale.saleorder.page;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.order.OrderDetailsEntity;
import com.dorrotix.stock.entity.dis.order.OrderPageEntity;
import com.alibaba.android.arouter.launcher.ARouter;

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

public class StockSalesOrderItemViewModel extends ItemViewModel<StockSalesOrderViewModel> {

    public ObservableField<OrderPageEntity> entity = new ObservableField<>();
    public ObservableField<String> goodsImg = new ObservableField<>();
    public ObservableField<String> goodsTotal = new ObservableField<>();
    public ObservableField<String> addressContact = new ObservableField<>();
    public ObservableField<String> lockAmount = new ObservableField<>();
    public ObservableField<String> createTime = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The constructor sets entity, so it holds the row's order by the time a click can
            // happen.
            ARouter.getInstance().build("/main/order/details").withString("orderNo",entity.get().getOrderNo()).navigation();
        }
    });

    public StockSalesOrderItemViewModel(@NonNull StockSalesOrderViewModel viewModel,OrderPageEntity orderEntity) {
        super(viewModel);
        this.entity.set(orderEntity);
        // Shipping mode "1" shows the entity's realName as consignee. Any other mode uses
        // addressContact, and a null contact is shown as an empty name rather than the text
        // "null".
        if (orderEntity.getShippingMode().equals("1")){
            this.addressContact.set("收货人："+orderEntity.getRealName());
        }else {
            this.addressContact.set("收货人："+ ( orderEntity.getAddressContact()==null ? "" :orderEntity.getAddressContact() ));
        }
        this.lockAmount.set("¥"+ CommUtil.getCurrencyFormt(String.valueOf(orderEntity.getDiscount())) );
        this.createTime.set("下单时间："+orderEntity.getOrderDate());
        // Each constructed row issues its own network request, so a page of 20 orders triggers 20
        // detail calls on top of the page request.
        requestOrderDetails(orderEntity.getOrderNo());
    }

    public void requestOrderDetails(String orderNo){
        viewModel.getModel().orderDetails(orderNo).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribe(new ApiDisposableObserver<BaseResponse<OrderDetailsEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Only ResponseThrowable errors are shown as a toast; other failures leave
                // goodsTotal and goodsImg unset without notice.
                if (e instanceof ResponseThrowable){
                    ToastUtils.showShort(((ResponseThrowable)e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<OrderDetailsEntity> response) {
                // With no goods the row keeps a null count and image. With three goods, for
                // example, goodsTotal becomes "共3件" and goodsImg gets the first item's image.
                if (response.getData().getOrderGoodsList().isEmpty())
                    return;
                goodsTotal.set("共"+response.getData().getOrderGoodsList().size()+"件");
                goodsImg.set(response.getData().getOrderGoodsList().get(0).getGoodsImage());

            }


        });
    }
}
