/*
 * Loads one order's details from CateringRepository and exposes them to data binding as observable
 * fields and a goods list. It also moves the order to its next state when the submit button is
 * pressed. requestOrder fills entity, the formatted amounts, the labelled text fields and the
 * button text and colour, then rebuilds observableList with one CateringOrderDetailsItemViewModel
 * per goods entry. onSubmitClick builds an update from the loaded entity and calls
 * requestOrderUpdate, and a successful update reloads the order by number so every field shows the
 * new state. Both requests show the loading dialog on subscribe and hide it on completion or
 * error.
 */
package com.dorrotix.catering.ui.order.details;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.entity.order.CateringGoodsEntity;
import com.dorrotix.catering.entity.order.CateringOrderDetailsEntity;
import com.dorrotix.catering.entity.order.CateringOrderUpdateVo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CateringOrderDetailsViewModel extends BaseViewModel<CateringRepository> {
    /**
     * Holds the last loaded order. onSubmitClick and requestOrderUpdate read its id, state and
     * order number, so they need a successful requestOrder first.
     */
    public ObservableField<CateringOrderDetailsEntity> entity=new ObservableField<>();
    public ObservableField<String> totalAmount=new ObservableField<>();
    public ObservableField<String> couponAmount=new ObservableField<>();
    public ObservableField<String> payAmount=new ObservableField<>();
    /**
     * These four fields start as bare labels. Once the order loads, each is replaced by its label,
     * two spaces and the value.
     */
    public ObservableField<String> orderNoTitle=new ObservableField<>("订单编号");
    public ObservableField<String> createDate=new ObservableField<>("下单时间");
    public ObservableField<String> shopAddress=new ObservableField<>("门店地址");
    public ObservableField<String> remark=new ObservableField<>("备  注");
    /**
     * Set only for states 1 to 3; any other state leaves the previous value in place.
     */
    public ObservableField<String> btnText=new ObservableField<>();
    public ObservableField<Drawable> btnBackground=new ObservableField<>();
    public UIChangeObservable uc=new UIChangeObservable();
    public BindingCommand onSubmitClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            CateringOrderUpdateVo orderUpdateVo=new CateringOrderUpdateVo();
            orderUpdateVo.setId(entity.get().getId());
            // The state moves one step: 1 to 2, 2 to 3, 3 to 4. For any other state the update is
            // sent with only the id set.
            if (entity.get().getState().equals("1")){
                orderUpdateVo.setState("2");
            }else if (entity.get().getState().equals("2")){
                orderUpdateVo.setState("3");
            }else if (entity.get().getState().equals("3")){
                orderUpdateVo.setState("4");
            }
            requestOrderUpdate(orderUpdateVo);
        }
    });
    public ObservableList<CateringOrderDetailsItemViewModel> observableList=new ObservableArrayList<>();
    /**
     * Each row is bound to catering_item_order_details_goods, with the row's view model in its
     * viewModel variable.
     */
    public ItemBinding<CateringOrderDetailsItemViewModel> itemBinding= ItemBinding.of(BR.viewModel, R.layout.catering_item_order_details_goods);
    public CateringOrderDetailsViewModel(@NonNull Application application, CateringRepository model) {
        super(application, model);
    }
    public void requestOrder(String orderNo){
        // The request runs through RxUtils' scheduler and exception transformers. The dialog opens
        // on subscribe and closes in both onComplete and onError.
        model.orderDetails(orderNo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<CateringOrderDetailsEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Only a ResponseThrowable produces a toast; any other error just closes the
                // dialog.
                if (e instanceof ResponseThrowable){
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<CateringOrderDetailsEntity> response) {
                entity.set(response.getData());
                // Each amount is turned into a string, formatted by CommUtil and prefixed with ￥.
                totalAmount.set("￥"+CommUtil.getCurrencyFormt(String.valueOf(response.getData().getAmount())));
                couponAmount.set("￥"+CommUtil.getCurrencyFormt(String.valueOf(response.getData().getDiscountsAmount())));
                payAmount.set("￥"+CommUtil.getCurrencyFormt(String.valueOf(response.getData().getPayAmount())));
                orderNoTitle.set("订单编号  "+response.getData().getOrderNo());
                createDate.set("下单时间  "+response.getData().getCreateDate());
                shopAddress.set("门店地址  "+response.getData().getShopId());
                remark.set("备   注  "+response.getData().getRemark());
                String state=response.getData().getState();
                // The button text and its ColorDrawable background follow the state: red for 1,
                // green for 2, blue for 3, matching the transition onSubmitClick will send.
                if (state.equals("1")){
                    btnText.set("确认制作");
                    btnBackground.set(BaseApplication.getInstance().getDrawable(R.color.catering_red));
                }else if (state.equals("2")){
                    btnText.set("完成制作");
                    btnBackground.set(BaseApplication.getInstance().getDrawable(R.color.catering_green));
                }else if (state.equals("3")){
                    btnText.set("完成取货");
                    btnBackground.set(BaseApplication.getInstance().getDrawable(R.color.catering_blue));
                }
                // An empty goods list ends the handler here, so observableList keeps its current
                // rows.
                if (response.getData().getGoodsNoList().isEmpty()){
                    return;
                }
                List<CateringGoodsEntity> goodsNoList=response.getData().getGoodsNoList();
                // observableList is cleared first, so a reload replaces the rows instead of
                // appending to them.
                observableList.clear();
                for (int i=0;i<goodsNoList.size();i++){
                    // Rows keep the order of the goods list in the response, and each row gets
                    // this view model as its parent.
                    observableList.add(new CateringOrderDetailsItemViewModel(CateringOrderDetailsViewModel.this,goodsNoList.get(i)));
                }

            }
        });
    }

    /**
     * Sends the state change built by onSubmitClick, with the same dialog and error handling as
     * requestOrder.
     */
    public void requestOrderUpdate(CateringOrderUpdateVo orderUpdateVo){
        model.orderUpdate(orderUpdateVo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                if (e instanceof ResponseThrowable){
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<Boolean> response) {
                // The Boolean in the response is not checked. Any successful result triggers a
                // full reload, using the order number already held in entity.
                requestOrder(entity.get().getOrderNo());
            }
        });
    }

    public class UIChangeObservable {
        //下拉刷新
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //上拉加载完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();

    }
}
