/*
 * Loads one supply order, turns it into bindable display state for the details screen, then runs
 * the refund actions on it. requestOrder fetches the order, fills the address, amounts, lock date
 * and goods rows, and sets button visibility and the state tip; it then calls requestRefundList to
 * remember the refund id. The buttons route through BindingCommands: copy and call actions act
 * locally or raise uc events, while button 3 either asks the activity for the agree dialog or
 * navigates to the delivery screen. requestAgreeRefund and requestRefuseRefund send the stored
 * refundId and reload the whole order on success.
 */
package com.dorrotix.stock.ui.stock.supply.order.details;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.dorrotix.base.enums.OrderState;
import com.dorrotix.base.enums.ShippingMode;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.DateUtils;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.supply.RefundListEntity;
import com.dorrotix.stock.entity.stock.supply.RefundListVo;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * <p>
 * 描述：订单详情
 */

public class StockOrderDetailsViewModel extends BaseViewModel<StockRepository> {

    // 接口返回实体
    public ObservableField<StockOrderDetailsEntity> entity = new ObservableField<>();

    // 订单状态
    public ObservableField<String> stateName = new ObservableField<>("");
    // 订单状态提示
    public ObservableField<String> stateNameTips = new ObservableField<>("");
    // 收货联系人
    public ObservableField<String> addressContact = new ObservableField<>("");
    // 收货电话
    public ObservableField<String> addressPhone = new ObservableField<>("");
    // 收获地址
    public ObservableField<String> addressInfo = new ObservableField<>("");
    // 供货金额
    public ObservableField<String> supplyAmount = new ObservableField<>("");
    // 备货数量
    public ObservableField<String> stockNum = new ObservableField<>("");
    // 供货总额
    public ObservableField<String> totalAmount = new ObservableField<>("");
    // 备货信用说明 , 例: 赊货锁额/5%/元
    public ObservableField<String> stockCreditPre = new ObservableField<>("赊货锁额/-%/元");
    // 赊货锁额
    public ObservableField<String> lockAmount = new ObservableField<>("");
    // 解锁日期
    public ObservableField<String> lockDay = new ObservableField<>("");

    // 按钮3屏幕显示内容
    public ObservableField<String> btn3Text = new ObservableField<>("");

    // 按钮3背景颜色
    public ObservableInt btn3Background = new ObservableInt(R.drawable.bg_solid_rect_gray_30);
    // 是否显示拒绝按钮
    public ObservableInt btn2Visibility = new ObservableInt(View.GONE);
    // 是否显示按钮3
    public ObservableInt btn3Visibility = new ObservableInt(View.GONE);

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    // 复制收货地址
    public BindingCommand onCopyAddressClick = new BindingCommand(() -> copyAddress());
    // 拨打电话
    public BindingCommand onCallClick = new BindingCommand(() -> callAddressPhone());
    // 复制订单号
    public BindingCommand onBtn1Click = new BindingCommand(() -> copyOrderNo());
    // 显示拒绝退款dialog
    public BindingCommand onBtn2Click = new BindingCommand(() -> notifyShowRefuseDialog());
    // 同意（发货、修改物流、同意退款）
    public BindingCommand onBtn3Click = new BindingCommand(() -> onBtn3Action());

    /**
     * Rows for the goods list, bound through itemBinding to the item layout with BR.viewModel. The
     * list is rebuilt on every successful order load that has goods.
     */
    public ObservableList<StockOrderDetailsItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<StockOrderDetailsItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_order_details);

    // 接口参数
    private String refundId; // 退款订单号


    public
    StockOrderDetailsViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);

    }

    /**
     * 一个封装了界面事件的观察者
     */
    public class UIChangeObservable {
        //下拉完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //上拉加载完成
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent<>();

        // 显示拒绝退款dialog
        public SingleLiveEvent showRefuseDialog = new SingleLiveEvent<>();
        // 显示同意退款dialog
        public SingleLiveEvent showAgreeDialog = new SingleLiveEvent<>();
        // 拨打电话
        public SingleLiveEvent<String> onCall = new SingleLiveEvent<>();
    }

    /**
     * 订单跳转快递界面
     */
    private void delivery() {
        // Reads the loaded order, so it must only run after requestOrder has set entity. The order
        // number, shipping code and logistic code travel as string extras to the routed delivery
        // screen.
        ARouter.getInstance().build("/main/stock/order/deliver")
                .withString("orderNo", entity.get().getOrderNo())
                .withString("shippingCode", entity.get().getShippingCode())
                .withString("logisticCode", entity.get().getLogisticCode())
                .navigation();
    }

    /**
     * 复制收货地址
     */
    private void copyAddress() {
        // Copies the address text already concatenated in requestOrder, so before the first load
        // it copies the initial empty string.
        ClipboardManager myClipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        myClipboard.setText(addressInfo.get());
        ToastUtils.showShort("地址已复制");
    }

    /**
     * 拨打收获地址电话
     */
    private void callAddressPhone() {
        // Raises an event instead of dialing here, because starting the call needs the activity,
        // which observes uc.onCall.
        uc.onCall.setValue(addressPhone.get());
    }

    /**
     * 获取前缀字符
     */
    private String getShippingModeString(String shippingMode) {
        // Maps the shipping mode to the bracketed label put in front of every state tip. Any mode
        // other than the three listed yields an empty prefix.
        if (shippingMode.equals(ShippingMode.STATE_0.getValue())) {
            return "【快递物流订单】";
        } else if (shippingMode.equals(ShippingMode.STATE_1.getValue())) {
            return "【到店自提订单】";
        } else if (shippingMode.equals(ShippingMode.STATE_3.getValue())) {
            return "【店内消费订单】";
        } else {
            return "";
        }
    }

    /**
     * 复制订单号
     */
    private void copyOrderNo() {
        ClipboardManager myClipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        myClipboard.setText(entity.get().getOrderNo());
        ToastUtils.showShort("订单号已复制");
    }


    /**
     * 初始化订单状态
     */
    private void initState() {
        // Both optional buttons are hidden first so that a reload after a state change does not
        // keep buttons from the previous state. At most one branch below then turns them on.
        btn2Visibility.set(View.GONE);
        btn3Visibility.set(View.GONE);

        String state = entity.get().getState();
        String shippingMode = entity.get().getShippingMode();

        // States are checked in order and the first match wins. For example, STATE_8 with shipping
        // mode "0" and no logistic code shows button 3 as 立即发货, while the same order with a
        // logistic code shows 修改物流. STATE_1 shows the button only when the mode is "0", and only
        // STATE_4 also shows the refuse button.
        if (state.equals(OrderState.STATE_1.getValue()) &&
                shippingMode.equals("0")) {
            btn3Visibility.set(View.VISIBLE);
            btn3Text.set("立即发货");
        } else if (state.equals(OrderState.STATE_10.getValue())) {
            btn3Visibility.set(View.VISIBLE);
            btn3Text.set("修改物流");
        } else if (state.equals(OrderState.STATE_4.getValue())) {
            btn2Visibility.set(View.VISIBLE);
            btn3Visibility.set(View.VISIBLE);
            btn3Text.set("同意退款");
        } else if (state.equals(OrderState.STATE_5.getValue())) {
            btn3Visibility.set(View.VISIBLE);
            btn3Text.set("已退款");
        } else if (state.equals(OrderState.STATE_8.getValue()) &&
                shippingMode.equals("0")) {
            btn3Visibility.set(View.VISIBLE);
            if (TextUtils.isEmpty(entity.get().getLogisticCode())) {
                btn3Text.set("立即发货");
            } else {
                btn3Text.set("修改物流");
            }

        }
    }

    /**
     * 初始化订单状态提示
     */
    private void initStateTips() {
        // Each state branch sets the tip and returns. States not listed here, and STATE_3 with a
        // mode outside the three checked, leave stateNameTips at whatever it held before, which is
        // the initial empty string on the first load.
        String state = entity.get().getState();
        String shippingMode = entity.get().getShippingMode();
        String mode = getShippingModeString(shippingMode);
        // 已取消
        if (state.equals(OrderState.STATE_MINUS_1.getValue())) {
            stateNameTips.set(mode + "用户取消了支付，可以改价促销~");
            return;
        }
        // 未付款
        if (state.equals(OrderState.STATE_0.getValue())) {
            stateNameTips.set(mode + "用户还未支付~");
            return;
        }
        // 已付款
        if (state.equals(OrderState.STATE_1.getValue())) {
            // A paid order gets a different tip for shipping mode STATE_0 than for every other
            // mode, including unknown ones.
            if (shippingMode.equals(ShippingMode.STATE_0.getValue())) {
                stateNameTips.set(mode + "用户已支付~");
            } else {
                stateNameTips.set(mode + "用户已下单请尽快准备哦~");
            }
            return;
        }
        // 已签收
        if (state.equals(OrderState.STATE_3.getValue())) {
            if (shippingMode.equals(ShippingMode.STATE_0.getValue())) {
                stateNameTips.set(mode + "用户已签收~");
            } else if (shippingMode.equals(ShippingMode.STATE_1.getValue())) {
                stateNameTips.set(mode + "用户已核销~");
            } else if (shippingMode.equals(ShippingMode.STATE_3.getValue())) {
                stateNameTips.set(mode + "用户已消费~");
            }
            return;
        }
        // 已发货
        if (state.equals(OrderState.STATE_10.getValue())) {
            stateNameTips.set(mode + "已发货，等待用户签收~");
            return;
        }
        // 申请退款
        if (state.equals(OrderState.STATE_4.getValue())) {
            stateNameTips.set(mode + "用户申请退款~");
            return;
        }
    }

    /**
     * 通知显示拒绝退款dialog
     */
    private void notifyShowRefuseDialog() {
        // The activity reacts by showing the refuse dialog; the refuse request itself is sent only
        // from that dialog.
        uc.showRefuseDialog.call();
    }

    /**
     * 按钮3点击事件
     */
    private void onBtn3Action() {
        // 同意退款
        if (entity.get().getState().equals(OrderState.STATE_4.getValue())) {
            // Uses the same state values as initState. STATE_4 opens the agree dialog through the
            // activity, and STATE_1, STATE_8 and STATE_10 go to the delivery screen. STATE_5,
            // which shows the button as 已退款, matches neither branch, so a click does nothing.
            uc.showAgreeDialog.call();
        } else if (entity.get().getState().equals(OrderState.STATE_1.getValue())
                || entity.get().getState().equals(OrderState.STATE_8.getValue())
                || entity.get().getState().equals(OrderState.STATE_10.getValue())) { // 已付款 || 已备货 || 已发货
            delivery();
        }
    }

    /**
     * Fetches the order, showing the loading dialog on subscribe. onError and onComplete both
     * dismiss it, and errors of type ResponseThrowable are shown as a toast.
     */
    public void requestOrder(String orderNo) {
        model.stockOrderDetails(orderNo)
                .compose(RxUtils.<BaseResponse<StockOrderDetailsEntity>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<BaseResponse<StockOrderDetailsEntity>>exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StockOrderDetailsEntity>>() {
                    @Override
                    public void onResult(BaseResponse<StockOrderDetailsEntity> response) {
                        // entity is set before anything else because initState, initStateTips,
                        // requestRefundList and later button actions all read it rather than the
                        // local data.
                        entity.set(response.getData());
                        StockOrderDetailsEntity data = response.getData();
                        // 收获人信息
                        addressContact.set(data.getAddressContact());
                        addressPhone.set(data.getAddressPhone());
                        // Province, city, area and street are joined with no separator.
                        addressInfo.set(data.getProvince() + data.getCity() + data.getArea() + data.getAddressInfo());
                        // 状态
                        stateName.set(CommUtil.getOrderStateName(data.getState(), data.getShippingMode()));
                        // 供货金额
                        if (!data.getOrderGoodsList().isEmpty()) {
                            // supplyAmount shows only the first goods entry's unit price, and it
                            // is left unchanged when the list is empty.
                            supplyAmount.set(CommUtil.getCurrencyFormt(String.valueOf(data.getOrderGoodsList().get(0).getGoodsAmount())));
                        }
                        // 赊货金额
                        lockAmount.set(CommUtil.getCurrencyFormt(String.valueOf(data.getLockAmount())));
                        // 解锁日期
                        try {
                            // Takes the part of orderDate before the first space, strips its
                            // dashes, passes it with lockAmountDay to DateUtils.getNextDate, and
                            // reformats the result with slashes. Any exception here, such as a
                            // missing orderDate, is logged and leaves only lockDay as it was; the
                            // rest of the page still loads.
                            String[] orderDate = data.getOrderDate().split(" ");
                            String date = orderDate[0].replace("-", "");
                            String yyyyMd = DateUtils.getNextDate(date, data.getLockAmountDay());
                            lockDay.set(DateUtils.addLineToDateString(yyyyMd, "/"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Exception", e.getMessage());
                        }

                        // 按钮状态&样式
                        initState();

                        // 状态描述
                        initStateTips();

                        // 重新加载时清除旧的商品列表
                        observableList.clear();

                        // The list was cleared just above so that rows from an earlier load don't
                        // accumulate. With no goods, the method stops here, which leaves
                        // stockCreditPre, stockNum and totalAmount at their previous values and
                        // skips requestRefundList.
                        if (data.getOrderGoodsList().isEmpty()) {
                            return;
                        }

                        // 备货信用说明 , 例: 赊货锁额/5%/元
                        String stockCreditPre = String.valueOf(data.getOrderGoodsList().get(0).getStockCreditPre());
                        // The credit percentage comes from the first goods entry only.
                        StockOrderDetailsViewModel.this.stockCreditPre.set("赊货锁额/" + stockCreditPre + "%/元");

                        // Sums over every goods entry. Quantities are added, and the amount adds
                        // unit price times quantity. For example, 2 at 10.0 and 3 at 5.0 give
                        // stockNum 5 and totalAmount 35.0, which is passed as "35.0" to
                        // getCurrencyFormt.
                        int stockNum = 0;
                        double totalAmount = 0;
                        List<StockOrderDetailsEntity.OrderGoods> orderGoodsList = data.getOrderGoodsList();
                        for (int i = 0; i < orderGoodsList.size(); i++) {
                            stockNum = stockNum + orderGoodsList.get(i).getGoodsNum();
                            // 供货金额 = 商品单价 * 商品数量
                            totalAmount = totalAmount + (orderGoodsList.get(i).getGoodsAmount() * orderGoodsList.get(i).getGoodsNum());
                            observableList.add(new StockOrderDetailsItemViewModel(StockOrderDetailsViewModel.this, orderGoodsList.get(i)));
                        }
                        StockOrderDetailsViewModel.this.stockNum.set(String.valueOf(stockNum));
                        StockOrderDetailsViewModel.this.totalAmount.set(CommUtil.getCurrencyFormt(String.valueOf(totalAmount)));

                        // Started only after entity holds this order, since the refund query reads
                        // its order number.
                        requestRefundList();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError dismisses the loading dialog itself because RxJava does not call
                        // onComplete after an error.
                        dismissDialog();
                        if (t instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) t).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 订单退款列表
     */
    public void requestRefundList() {
        RefundListVo vo = new RefundListVo();
        vo.setOrderNo(entity.get().getOrderNo());
        // Queries refunds for this order with arguments 1 and 1 and keeps only the first entry's
        // id. The loading dialog is shown and dismissed the same way as in requestOrder.
        model.refundList(1, 1, vo)
                .compose(RxUtils.<BaseResponse<BasePageResponse<RefundListEntity>>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<BaseResponse<BasePageResponse<RefundListEntity>>>exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<RefundListEntity>>>() {
                    @Override
                    public void onResult(BaseResponse<BasePageResponse<RefundListEntity>> response) {
                        // With no refunds, refundId keeps its earlier value, which is null until
                        // some load has found a refund.
                        if (response.getData().getTotal() == 0) {
                            return;
                        }
                        refundId = response.getData().getList().get(0).getRefundId();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        if (t instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) t).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 同意退款
     */
    public void requestAgreeRefund() {
        // The shop id is read from SPUtils under the key shopId. refundId is whatever the latest
        // refund list query stored, and refundFee is sent as 0.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", SPUtils.getInstance().getString("shopId"));
        map.put("refundId", refundId);
        map.put("refundFee", 0);
        model.agreeRefund(map)
                .compose(RxUtils.<BaseResponse<Boolean>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<BaseResponse<Boolean>>exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        // On success the whole order is reloaded, which recomputes state, buttons,
                        // tips, goods and refundId from the server.
                        requestOrder(entity.get().getOrderNo());
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        if (t instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) t).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 拒绝退款
     */
    public void requestRefuseRefund(String refuseContent) {
        // Sends the stored refundId together with the trimmed reason, which the activity has
        // already checked is not empty.
        Map<String, Object> map = new HashMap<>();
        map.put("refundId", refundId);
        map.put("refuseContent", refuseContent);
        model.refuseRefund(map)
                .compose(RxUtils.<BaseResponse<Boolean>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<BaseResponse<Boolean>>exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        // Reloads the order just as requestAgreeRefund does. If the returned state
                        // is no longer STATE_4, initState hides the refuse button.
                        requestOrder(entity.get().getOrderNo());
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        if (t instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) t).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

}
