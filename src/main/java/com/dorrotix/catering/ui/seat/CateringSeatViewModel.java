/*
 * Pages the seats for the shop into observableList from CateringRepository, twenty at a time, and
 * handles refresh, load more, creating and updating seats. pageNo is the shared paging cursor:
 * refreshData resets it to 1 and clears the list, onLoadMoreCommand moves it forward, and
 * requestSeat reads it and appends each page's rows. A successful requestSeatUpdate calls
 * refreshData, so the list is rebuilt from page one. uc carries events that tell the activity to
 * end its refresh and load-more animations.
 */
package com.dorrotix.catering.ui.seat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.entity.seat.CateringSeatAddVo;
import com.dorrotix.catering.entity.seat.CateringSeatPageEntity;
import com.dorrotix.catering.entity.seat.CateringSeatPageVo;
import com.dorrotix.catering.ui.seat.details.CateringSeatDetailsActivity;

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

public class CateringSeatViewModel extends BaseViewModel<CateringRepository> {
    public UIChangeObservable uc=new UIChangeObservable();

    public ObservableList<CateringSeatItemViewModel> observableList=new ObservableArrayList<>();
    public ItemBinding<CateringSeatItemViewModel> itemBinding= ItemBinding.of(BR.viewModel, R.layout.catering_item_seat);
    public BindingCommand onRefreshCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // refreshData only starts the request, so finishRefreshing is signalled before the
            // first page arrives.
            refreshData();
            uc.finishRefreshing.call();
        }
    });
    /**
     * The next page to request, starting at 1. requestSeat captures it on each call so that a
     * failed request can undo its own advance.
     */
    private int pageNo=1;
    private int pageSize=20;
    public BindingCommand onLoadMoreCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // pageNo advances before the request and steps back if that request fails.
            // finishLoadmore is sent immediately.
            pageNo++;
            requestSeat();
            uc.finishLoadmore.call();
        }
    });

    public BindingCommand onCreateClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the details screen without a bundle.
            startActivity(CateringSeatDetailsActivity.class);
        }
    });
    public CateringSeatViewModel(@NonNull Application application, CateringRepository model) {
        super(application, model);
    }

    public void refreshData(){
        // The list is cleared before the request, so it is empty while page one loads and the new
        // rows replace the old ones.
        pageNo=1;
        observableList.clear();
        requestSeat();
    }
    public void requestSeat(){
        CateringSeatPageVo seatPageVo=new CateringSeatPageVo();
        seatPageVo.setPageNo(pageNo);
        // Captured so that onError can tell whether pageNo still points at this request's page.
        final int requestedPage=pageNo;
        seatPageVo.setPageSize(pageSize);
        // Requests are limited to the shop id stored in SPUtils under the key shopId.
        seatPageVo.setShopId(SPUtils.getInstance().getString ("shopId"));
        model.seatPage(seatPageVo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<CateringSeatPageEntity>>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Example: pageNo is 1, load more raises it to 2, and that request fails. pageNo
                // drops back to 1, so the next load more asks for page 2 again. A failure on page
                // 1, or a refresh that has already reset pageNo, leaves it alone.
                if (requestedPage>1 && pageNo==requestedPage){
                    pageNo--;
                }
                if (e instanceof ResponseThrowable){
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<BasePageResponse<CateringSeatPageEntity>> response) {
                // A total of zero adds nothing. Otherwise the page's rows are appended after any
                // rows already shown.
                if (response.getData().getTotal()==0){
                    return;
                }
                List<CateringSeatPageEntity> listData=response.getData().getList();
                for (int i=0;i<listData.size();i++){
                    observableList.add(new CateringSeatItemViewModel(CateringSeatViewModel.this,listData.get(i)));
                }
            }
        });
    }

    /**
     * Sends one seat's id and use flag, as built by CateringSeatItemViewModel.onSwitchClick.
     */
    public void requestSeatUpdate(CateringSeatAddVo seatAddVo){
        model.seatUpdate(seatAddVo).compose(RxUtils.schedulersTransformer())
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
                // The Boolean in the response is not checked. Any successful response reloads from
                // page one, so each new row's isUse is taken from the server's data again.
                refreshData();
            }
        });
    }

    public class UIChangeObservable {
        //下拉刷新
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //上拉加载完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        //弹出显示删除的dialog
        public SingleLiveEvent<Integer> showDelDialog = new SingleLiveEvent<>();
        //弹出显示新增的dialog
        public SingleLiveEvent showAddDialog = new SingleLiveEvent<>();
        //弹出显示修改的dialog
        public SingleLiveEvent<CateringSeatPageEntity> showUpdateDialog = new SingleLiveEvent<>();
    }
}
