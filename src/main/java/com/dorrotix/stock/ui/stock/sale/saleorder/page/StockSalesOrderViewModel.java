/*
 * Holds the sales order list and the filters behind it: state, the search text in content, and the
 * page number. requestOrder builds an OrderPageVo from the stored shopId preference, the fixed
 * type "stock", state and the search text. It fetches page pageNo of size pageSize and appends one
 * StockSalesOrderItemViewModel per returned order to observableList. refreshData starts over at
 * page 1 with an empty list, while load more advances pageNo and appends.
 */
package com.dorrotix.stock.ui.stock.sale.saleorder.page;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.dis.order.OrderPageEntity;
import com.dorrotix.stock.entity.dis.order.OrderPageVo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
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

public class StockSalesOrderViewModel extends BaseViewModel<StockRepository> {
    /**
     * Starts as "1", the same value tab position 0 maps to. It becomes null when
     * refreshData(String) receives null.
     */
    public String state = "1";
    public ObservableField<String> content = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        refreshData();
        }
    });
    public class UIChangeObservable {
        //刷新
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        //加载更多
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
    }


    public ObservableList<StockSalesOrderItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Binds each row's item view model to the viewModel variable of stock_item_sales_order.
     */
    public ItemBinding<StockSalesOrderItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_sales_order);

    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        refreshData();
        uc.finishRefreshing.call();
        }
    });
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        // The page number advances before the request and steps back if it fails, and the next
        // refresh resets it to 1.
        pageNo++;
        requestOrder();
        uc.finishLoadmore.call();
        }
    });
    private int pageNo = 1;
    private int pageSize = 20;
    private int requestSeq = 0;

    public StockSalesOrderViewModel(@NonNull Application application,StockRepository model) {
        super(application,model);

    }

    /**
     * Exposes the repository so each row view model can request its own order details.
     */
    public StockRepository getModel() {
        return model;
    }

    public void refreshData(String state){
        this.state = state;
        refreshData();
    }

    public void requestOrder(){
        // The sequence is captured now so onResult can tell whether a refresh happened while this
        // request was in flight.
        final int seq = requestSeq;
        OrderPageVo vo = new OrderPageVo();
        vo.setShopId(SPUtils.getInstance().getString("shopId"));
        vo.setOrderType("stock");
        vo.setState(state);
        // an 11-character search text is treated as a phone number, anything else as an order number
        if (!TextUtils.isEmpty(content.get())){
            if (content.get().length() == 11){
                vo.setPhone(content.get());
            }else {vo.setOrderNo(content.get());}
        }

       model.orderPage(pageNo,pageSize,vo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // A loading dialog is shown while the request runs and dismissed on either
                // completion or error.
                showDialog();
            }
        }).subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<OrderPageEntity>>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Undoes the increment made by load more, so a retry asks for the same page. Page
                // 1 is never decremented.
                if (pageNo > 1){
                    pageNo--;
                }
                if (e instanceof ResponseThrowable){
                    ToastUtils.showShort(((ResponseThrowable)e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<BasePageResponse<OrderPageEntity>> response) {
                // Example: a page-1 request leaves with seq 0, then a tab change bumps requestSeq
                // to 1 and clears the list. When the late seq-0 response arrives it returns here
                // without adding stale orders to the new list.
                if (seq != requestSeq) return;
                // A total of 0 adds nothing, leaving the list empty after a refresh.
                if(response.getData().getTotal() == 0) return;

                List<OrderPageEntity> data = response.getData().getList();
                for (int i = 0; i < data.size(); i++) {
                    observableList.add(new StockSalesOrderItemViewModel(StockSalesOrderViewModel.this,data.get(i)));

                }
            }
        });
    }

    public void refreshData(){
        // The sequence must change and the list must be cleared before the new request, so no
        // older response can append to the emptied list.
        pageNo = 1;
        requestSeq++;
        observableList.clear();
        requestOrder();
    }
}
