/*
 * Loads one order by number through StockRepository and turns the response into observable display
 * strings bound to the details layout. It also turns each ordered goods record into a
 * StockDisOrderDetailsItemViewModel row in observableList. The status tip is derived from the
 * order state together with its shipping mode. The copy and call commands read addressInfo and
 * addressPhone, which hold "" until the response arrives. A call click travels through uc.onCall
 * to the Activity, which does the dialing.
 */
package com.dorrotix.stock.ui.dis.order.details;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.enums.OrderState;
import com.dorrotix.base.enums.ShippingMode;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.dis.order.OrderDetailsEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockDisOrderDetailsViewModel extends BaseViewModel<StockRepository> {

    /**
     * Holds the raw response. initState reads it, so it must be set before refreshState is called.
     */
    public ObservableField<OrderDetailsEntity> entity = new ObservableField<>();
    /**
     * All display strings start as "" so the bound views show nothing until onResult fills them.
     */
    public ObservableField<String> stateName = new ObservableField<>("");
    public ObservableField<String> stateNameTips = new ObservableField<>("");
    public ObservableField<String> addressContact = new ObservableField<>("");
    public ObservableField<String> addressPhone = new ObservableField<>("");
    public ObservableField<String> addressInfo = new ObservableField<>("");
    public ObservableField<String> shippingFee = new ObservableField<>("");
    public ObservableField<String> totalAmount = new ObservableField<>(""); //商品总金额
    public ObservableField<String> couponAmount = new ObservableField<>(""); //优惠券金额
    public ObservableField<String> shippingMode = new ObservableField<>("");
    public ObservableField<String> discount = new ObservableField<>("");


    // 封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Reads addressInfo at click time, so clicking before the order loads copies "".
     */
    public BindingCommand onCopyAddressClick = new BindingCommand(() -> copyAddress());

    public BindingCommand onCallClick = new BindingCommand(() -> callPhone());

    /**
     * Rows are drawn with stock_item_dis_order_details, and each row is bound under the
     * BR.viewModel variable.
     */
    public ObservableList<StockDisOrderDetailsItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<StockDisOrderDetailsItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_dis_order_details);

    /**
     * Static entry point to the private initState, called from the response handler once entity is
     * set.
     */
    public static void refreshState(StockDisOrderDetailsViewModel model) {
        model.initState();
    }


    //UI事件监听
    public class UIChangeObservable {
        //完成刷新
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        //完成加载
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent();
        //显示拒绝退款的dialog
        public SingleLiveEvent showRefuseDialog = new SingleLiveEvent();
        //显示同意退款的dialog
        public SingleLiveEvent showAgreeDialog = new SingleLiveEvent();

        /**
         * Carries the phone number to the Activity, which observes it and dials.
         */
        public SingleLiveEvent<String> onCall = new SingleLiveEvent<>();
    }


    public StockDisOrderDetailsViewModel(@NonNull Application application, StockRepository repository) {
        super(application, repository);
    }

    /**
     * 复制地址
     */
    private void copyAddress() {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);

        // Copies the joined province, city, area and detail address assembled in onResult.
        clipboard.setText(addressInfo.get());
        ToastUtils.showShort("地址已复制");
    }


    /**
     * 拨打电话
     */
    private void callPhone() {
        // setValue must run on the main thread; this runs from the click command.
        uc.onCall.setValue(addressPhone.get());
    }

    /**
     * Maps three shipping modes to a bracketed label. Any other value yields "", so the tip built
     * from it has no prefix.
     */
    private String getShippingModeString(String shippingMode) {
        String name = "";
        if (shippingMode.equals(ShippingMode.STATE_0.getValue())) {
            name = "【快递物流订单】";
        } else if (shippingMode.equals(ShippingMode.STATE_1.getValue())) {
            name = "【到店自提订单】";
        } else if (shippingMode.equals(ShippingMode.STATE_3.getValue())) {
            name = "【店内消费订单】";
        }
        return name;
    }

    /**
     * Picks the status tip from the state first and then the shipping mode. A state not listed, or
     * a completed (STATE_3) order whose mode is not one of the three, leaves stateNameTips
     * unchanged. For example, state STATE_1 with mode STATE_1 gives "【到店自提订单】用户已下单请尽快准备哦~".
     */
    private void initState() {
        String state = entity.get().getState();
        String shippingMode = entity.get().getShippingMode();

        String shippingModeString = getShippingModeString(shippingMode);

        if (state.equals(OrderState.STATE_MINUS_1.getValue())) {
            stateNameTips.set(shippingModeString + "用户取消了支付，可以改价促销~");
        } else if (state.equals(OrderState.STATE_0.getValue())) {
            stateNameTips.set(shippingModeString + "用户还未支付~");
        } else if (state.equals(OrderState.STATE_1.getValue())) {//已支付
            // For a paid order, express delivery reports payment, while pickup and in-store orders
            // ask the shop to prepare.
            if (shippingMode.equals(ShippingMode.STATE_0.getValue())) {
                stateNameTips.set(shippingModeString + "用户已支付~");
            } else {
                stateNameTips.set(shippingModeString + "用户已下单请尽快准备哦~");
            }
        } else if (state.equals(OrderState.STATE_3.getValue())) {
            if (shippingMode.equals(ShippingMode.STATE_0.getValue())) {
                stateNameTips.set(shippingModeString + "用户已签收~");
            } else if (shippingMode.equals(ShippingMode.STATE_1.getValue())) {
                stateNameTips.set(shippingModeString + "用户已核销~");
            } else if (shippingMode.equals(ShippingMode.STATE_3.getValue())) {
                stateNameTips.set(shippingModeString + "用户已消费~");
            }
        } else if (state.equals(OrderState.STATE_10.getValue())) {//已发货
            stateNameTips.set(shippingModeString + "已发货，等待用户签收~");
        } else if (state.equals(OrderState.STATE_4.getValue())) {//用户申请退款
            stateNameTips.set(shippingModeString + "用户申请退款~");
        }
    }

    /**
     * The loading dialog is shown on subscribe and closed in onError or onComplete, not in
     * onResult. Rows are appended to observableList without clearing it first.
     */
    public void requestOrderDetails(String orderNo) {
        model.orderDetails(orderNo).compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<OrderDetailsEntity>>() {
                    @Override
                    public void onResult(BaseResponse<OrderDetailsEntity> response) {
                        // entity is set before anything else because refreshState further down
                        // reads it.
                        entity.set(response.getData());

                        OrderDetailsEntity data = response.getData();

                        addressContact.set(data.getAddressContact());
                        addressPhone.set(data.getAddressPhone());
                        // String concatenation turns a null part into the text "null", which
                        // replace strips: "A" + "B" + null + "C" becomes "ABnullC" and then "ABC".
                        addressInfo.set((data.getProvince() + data.getCity() + data.getArea() + data.getAddressInfo()).replace("null", ""));

                        shippingFee.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(data.getShippingFee())));
                        discount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(data.getDiscount())));
                        stateName.set(CommUtil.getOrderStateName(data.getState(), data.getShippingMode()));
                        shippingMode.set(CommUtil.getShippingModeName(data.getShippingMode(), data.getSeatName()));

                        // The goods total is the sum of goodsDiscount × goodsNum over all lines.
                        // For example, 2 × 12.5 plus 1 × 30 gives 55.
                        double total = 0;
                        for (OrderDetailsEntity.OrderGoods item : data.getOrderGoodsList()) {
                            total += item.getGoodsDiscount() * item.getGoodsNum();
                        }
                        totalAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(total)));
                        // Subtracts the shipping fee and discount from the goods total and clamps
                        // the result at zero. With a total of 55, a fee of 10 and a discount of 5
                        // it gives 40. With a total of 10, a fee of 10 and a discount of 5 it
                        // gives -5, which becomes 0.
                        double couponAmount = total - data.getShippingFee() - data.getDiscount();
                        if (couponAmount < 0) {
                            couponAmount = 0;
                        }
                        // The outer this is needed because the local couponAmount shadows the
                        // field.
                        StockDisOrderDetailsViewModel.this.couponAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(couponAmount)));
                        refreshState(StockDisOrderDetailsViewModel.this);

                        //初始化列表
                        if (data.getOrderGoodsList().isEmpty()) {
                            // An empty goods list leaves observableList untouched; all summary
                            // fields are already set by this point.
                            return;
                        }
                        List<OrderDetailsEntity.OrderGoods> list = data.getOrderGoodsList();
                        for (int i = 0; i < list.size(); i++) {
                            StockDisOrderDetailsViewModel viewModel = StockDisOrderDetailsViewModel.this;
                            // Each row keeps the outer ViewModel as its parent and formats its own
                            // strings in its constructor.
                            StockDisOrderDetailsItemViewModel itemViewModel = new StockDisOrderDetailsItemViewModel(viewModel, list.get(i));
                            //单条数据条目
                            viewModel.observableList.add(itemViewModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error closes the dialog, but only a ResponseThrowable shows a toast
                        // with its message; other errors close it silently.
                        dismissDialog();

                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            ToastUtils.showShort(throwable.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On success the dialog is closed here, after onResult has filled every
                        // field.
                        dismissDialog();
                    }
                });
    }
}
