/*
 * Loads pages of orders for the stored shop and the current state filter, and exposes them as a
 * list of CateringOrderItemViewModel rows. refreshData resets to page 1, clears the list and bumps
 * a sequence counter, while load-more advances pageNo. Both paths go through requestOrder, which
 * appends each response's rows. Row buttons call requestOrderUpdate, and a successful update
 * triggers a full refresh. Two SingleLiveEvent fields let the activity stop its pull-to-refresh
 * and load-more indicators.
 */
package com.dorrotix.catering.ui.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.entity.order.CateringOrderPageEntity;
import com.dorrotix.catering.entity.order.CateringOrderPageVo;
import com.dorrotix.catering.entity.order.CateringOrderUpdateVo;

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

public class CateringOrderViewModel extends BaseViewModel<CateringRepository> {
    /**
     * pageNo is the 1-based page sent with the next request, and pageSize fixes 20 orders per
     * page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Each refreshData increments this. A response is applied only if the counter still matches
     * the value captured when its request began.
     */
    private int requestSeq = 0;
    /**
     * The order state filter sent with each page request. It defaults to "1", the first tab's
     * state.
     */
    public String state = "1";

    public CateringOrderViewModel(@NonNull Application application, CateringRepository repository) {
        super(application, repository);
    }

    public ObservableList<CateringOrderItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<CateringOrderItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.catering_item_order);

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
    }

    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
            // The stop event fires as soon as the reload has been started, not when the response
            // arrives.
            uc.finishRefreshing.call();
        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // pageNo is advanced before the request so the next page is fetched. refreshData resets
            // it, and a failed load-more steps it back.
            pageNo++;
            requestOrder();
            uc.finishLoadmore.call();
        }
    });

    public void refreshData(String state) {
        this.state = state;
        refreshData();
    }

    public void requestOrder() {
        // Captured so onResult can tell whether a refresh has cleared the list since this request
        // started. For example, a page-2 load begun with seq 0 is ignored if a tab change has
        // moved requestSeq to 1.
        final int seq = requestSeq;
        CateringOrderPageVo vo = new CateringOrderPageVo();
        vo.setPageNo(pageNo);
        vo.setPageSize(pageSize);
        // The shop id is read through SPUtils on every request, so it reflects whatever was last
        // stored under shopId.
        vo.setShopId(SPUtils.getInstance().getString("shopId"));
        vo.setState(state);
        model.orderPage(vo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<CateringOrderPageEntity>>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Undoes the load-more increment so a retry asks for the same page again.
                        // Page 1 is never decremented.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<BasePageResponse<CateringOrderPageEntity>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A total of zero adds nothing, so the list stays as refreshData cleared
                        // it.
                        if (response.getData().getTotal() == 0) {
                            return;
                        }
                        List<CateringOrderPageEntity> list = response.getData().getList();
                        // Rows are appended, so successive pages accumulate; only refreshData
                        // empties the list.
                        for (int i = 0; i < list.size(); i++) {
                            observableList.add(new CateringOrderItemViewModel(CateringOrderViewModel.this, list.get(i)));
                        }
                    }
                });
    }

    /**
     * 更新订单状态
     */
    public void requestOrderUpdate(CateringOrderUpdateVo vo) {
        model.orderUpdate(vo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        // Reloading from page 1 under the current state filter makes the list
                        // reflect the order's new state.
                        refreshData();
                    }
                });
    }

    /**
     * pageNo and requestSeq are reset before the list is cleared and the new request captures the
     * new seq. Because of this order, any response still in flight for the old filter or page is
     * discarded.
     */
    public void refreshData() {
        pageNo = 1;
        requestSeq++;
        observableList.clear();
        requestOrder();
    }
}
