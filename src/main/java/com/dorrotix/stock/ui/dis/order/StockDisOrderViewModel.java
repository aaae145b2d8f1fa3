/*
 * Drives the paged distribution order list. requestOrder builds a query from the stored shop id,
 * the current state and the search text, fetches page pageNo of size pageSize, and appends one
 * StockDisOrderItemViewModel per returned order to observableList, which itemBinding renders with
 * the row layout. refreshData resets to page one, clears the list and bumps requestSeq so that
 * replies to earlier requests are dropped. Load more advances pageNo and appends. Search,
 * pull-to-refresh and tab changes all go through refreshData.
 */
package com.dorrotix.stock.ui.dis.order;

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

// 分销订单
public class StockDisOrderViewModel extends BaseViewModel<StockRepository> {

    /**
     * State filter sent with every request. It starts as "1" and is replaced by
     * refreshData(String).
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

    public ObservableList<StockDisOrderItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<StockDisOrderItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_dis_order);

    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
            // finishRefreshing fires as soon as the request starts, not when its reply arrives.
            uc.finishRefreshing.call();
        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // pageNo goes up before the request and is stepped back if the request fails, but not
            // if it returns no rows.
            pageNo++;
            requestOrder();
            uc.finishLoadmore.call();
        }
    });

    /**
     * Pages are counted from 1; refreshData resets to 1 and load more adds one.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Generation counter. refreshData increments it, and each requestOrder captures the value it
     * started with. For example, a request captures 3, the user refreshes (the counter becomes 4),
     * and when the old reply arrives it is ignored, so stale rows stay out of the cleared list.
     */
    private int requestSeq = 0;

    public StockDisOrderViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
    }

    /**
     * Exposed so each row view model can make its own details request with the same repository.
     */
    public StockRepository getModel() {
        return model;
    }

    /**
     * Stores the new state first so the request started by refreshData() uses it.
     */
    public void refreshData(String state) {
        this.state = state;
        refreshData();
    }

    public void requestOrder() {
        // Captured before the request, so onResult can compare it with the counter as it stands
        // when the reply arrives.
        final int seq = requestSeq;
        OrderPageVo vo = new OrderPageVo();
        vo.setDisShopId(SPUtils.getInstance().getString("shopId"));
        vo.setState(state);

        // 检索信息：11位按手机号，否则按订单号
        if (!TextUtils.isEmpty(content.get())) {
            if (content.get().length() == 11) {
                vo.setPhone(content.get());
            } else {
                vo.setOrderNo(content.get());
            }
        }

        model.orderPage(pageNo, pageSize, vo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<OrderPageEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Undoes a load-more increment; the page is never moved below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if(e instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<BasePageResponse<OrderPageEntity>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A zero total adds nothing and leaves the list as it is, which after a
                        // refresh means an empty list.
                        if (response.getData().getTotal() == 0) {
                            return;
                        }
                        List<OrderPageEntity> list = response.getData().getList();
                        for (int i = 0; i < list.size(); i++) {
                            // Each row's constructor starts its own details request as it is
                            // added.
                            observableList.add(new StockDisOrderItemViewModel(StockDisOrderViewModel.this, list.get(i)));
                        }
                    }
                });
    }

    public void refreshData() {
        // The page and sequence are reset and the list cleared before the request starts, so the
        // new reply is the only one accepted and it fills an empty list.
        pageNo = 1;
        requestSeq++;
        observableList.clear();
        requestOrder();
    }
}
