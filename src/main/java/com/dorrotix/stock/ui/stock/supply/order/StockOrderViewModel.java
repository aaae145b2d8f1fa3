/*
 * Loads stock orders for the current shop in pages of 20, filtered by a state string and optional
 * search text, and exposes them as row view models for a bound list. refreshData resets to page
 * one, advances requestSeq and clears the list, while load-more advances pageNo and appends.
 * requestSeq lets responses sent before a later refresh be ignored. The activity sets the filter
 * through refreshData(String) and observes uc to close its indicators.
 */
package com.dorrotix.stock.ui.stock.supply.order;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageVo;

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

public class StockOrderViewModel extends BaseViewModel<StockRepository> {

    /**
     * Comma-separated order state codes, sent as they are. The default matches the activity's
     * first tab, and each tab selection replaces it.
     */
    public String state = "0,1,2,3,4,5,7,8,10";
    /**
     * Search input. A value of exactly 11 characters is sent as a phone number, and any other
     * non-empty value as an order number.
     */
    public ObservableField<String> content = new ObservableField<>("");

    //下拉刷新完成
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        //加载完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
    }

    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
        }
    });

    //视图列表
    public ObservableList<StockOrderItemViewModel> observableList = new ObservableArrayList<>();
    //Item数据绑定
    public ItemBinding<StockOrderItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_stock_order);

    //刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
            // Fires right after the request is issued, so the indicator stops before the response
            // arrives.
            uc.finishRefreshing.call();
        }
    });
    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // pageNo is advanced before requestOrder reads it, and a failed request steps it back
            // in onError. For example, a failure on page 2 returns pageNo to 1.
            pageNo++;
            requestOrder();
            uc.finishLoadmore.call();
        }
    });

    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Bumped only by refreshData, so load-more pages share the generation of the refresh that
     * started the list.
     */
    private int requestSeq = 0;

    public StockOrderViewModel(@NonNull Application application, StockRepository repository) {
        super(application, repository);
    }

    /**
     * Gives the row view models access to the repository so each can issue its own details
     * request.
     */
    public StockRepository getModel() {
        return this.model;
    }

    public void refreshData() {
        pageNo = 1;
        // Bumping before clearing means any response already in flight fails the seq check and
        // cannot refill the cleared list with stale rows.
        requestSeq++;
        observableList.clear();
        requestOrder();
    }

    public void refreshData(String state) {
        // The new filter is stored before the refresh, so requestOrder and all later load-more
        // pages use it.
        this.state = state;
        refreshData();
    }


    /**
     * 请求订单
     */
    public void requestOrder() {
        // Captured at send time and compared with the live counter in onResult.
        final int seq = requestSeq;
        StockOrderPageVo pageVo = new StockOrderPageVo();
        //供货商ID
        pageVo.setProviderId(Constants.PROVIDER_ID);
        //店铺ID
        pageVo.setShopId(SPUtils.getInstance().getString("shopId"));
        /******进货******/
        pageVo.setStock("1");

        pageVo.setState(state); //订单状态

        /******search******/
        if (!TextUtils.isEmpty(content.get())) {
            // Length alone decides which field is set. An 11-character entry goes to phone, while
            // a 10- or 12-character entry goes to orderNo.
            if (content.get().length() == 11) {
                pageVo.setPhone(content.get());     //手机号码
            } else {
                pageVo.setOrderNo(content.get());   //订单号
            }
        }

        model.stockOrderPage(pageNo, pageSize, pageVo)
                .compose(RxUtils.schedulersTransformer())       //线程调度
                .compose(RxUtils.exceptionTransformer())        // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<StockOrderPageEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Rollback applies only after page one, which keeps pageNo at least 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            ToastUtils.showShort(throwable.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onResult(BaseResponse<BasePageResponse<StockOrderPageEntity>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        int total = response.getData().getTotal();
                        // An empty result appends nothing and leaves the list as the last refresh
                        // cleared it. Unlike the goods screen, no count label is set here.
                        if (total == 0) {
                            return;
                        }
                        List<StockOrderPageEntity> rows = response.getData().getList();
                        // Each appended row immediately requests its own order details, so a full
                        // 20-row page starts 20 detail requests.
                        for (int i = 0; i < rows.size(); i++) {
                            observableList.add(new StockOrderItemViewModel(StockOrderViewModel.this, rows.get(i)));
                        }
                    }
                });

    }


}
