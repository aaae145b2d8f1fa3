/*
 * Holds the paged list of seat types for the shop whose id is stored under "shopId", and runs the
 * list, add, update and delete calls against CateringRepository. Each loaded page is appended to
 * observableList as item ViewModels, which the bound list shows through itemBinding. refreshData
 * resets to page 1 and clears the list before loading again, and add, update and delete each call
 * it on success. Screen reactions such as dialogs, picking a row and stopping the spinner go out
 * as one-shot events through uc, which the activity observes.
 */
package com.dorrotix.catering.ui.seat.type;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypeAddVo;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypePageVo;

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

public class CateringSeatTypeViewModel extends BaseViewModel<CateringRepository> {

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * 初始页码
     */
    private int pageNo = 1;

    /**
     * 分页大小
     */
    private int pageSize = 20;

    public ObservableList<CateringSeatTypeItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each row is inflated from catering_item_seat_type, with its item ViewModel bound to the
     * layout variable viewModel.
     */
    public ItemBinding<CateringSeatTypeItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.catering_item_seat_type);


    public CateringSeatTypeViewModel(@NonNull Application application, CateringRepository model) {
        super(application, model);
    }

    //刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
            // This fires right after the request is sent rather than when it returns, so the
            // spinner stops while the loading dialog from requestSeatType is still up.
            uc.finishRefreshing.call();
        }
    });

    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page number advances before the request is sent and steps back if it fails.
            // refreshData puts it back to 1.
            pageNo++;
            requestSeatType();
            // As with refresh, the load-more spinner stops as soon as the request is sent.
            uc.finishLoadmore.call();
        }
    });

    //添加类型
    public BindingCommand onCreateClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //通知Activity添加
            uc.showAddDialog.call();
        }
    });


    public void refreshData() {
        pageNo = 1;
        // Clearing before the request leaves the list empty while the first page loads, and it
        // stays empty if that load fails.
        observableList.clear();
        requestSeatType();
    }

    /**
     * 请求座位类型
     */
    public void requestSeatType() {
        // Every list request carries the current pageNo, so the page must be set before calling;
        // load-more raises it first and refreshData resets it.
        CateringSeatTypePageVo vo = new CateringSeatTypePageVo();
        vo.setPageNo(pageNo);
        vo.setPageSize(pageSize);
        vo.setShopId(SPUtils.getInstance().getString("shopId"));
        model.seatTypePage(vo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe and closes in onComplete or
                        // onError.
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<CateringSeatTypePageEntity>>>() {

            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Only load-more pages are rolled back. For example, if a load of page 3 fails,
                // pageNo goes back to 2 and the next load-more asks for 3 again; a failed page 1
                // stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Only a ResponseThrowable carries a message to show; any other error just closes
                // the dialog.
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<BasePageResponse<CateringSeatTypePageEntity>> response) {
                // A total of zero adds nothing, so a shop with no types leaves the list empty
                // after a refresh.
                if (response.getData().getTotal() == 0) {
                    return;
                }
                List<CateringSeatTypePageEntity> list = response.getData().getList();
                // Items are appended, never replaced, so pages accumulate; a refresh depends on
                // refreshData having cleared the list first.
                for (int i = 0; i < list.size(); i++) {
                    observableList.add(new CateringSeatTypeItemViewModel(CateringSeatTypeViewModel.this, list.get(i)));
                }
            }
        });
    }

    /**
     * 添加类型
     */
    public void requestSeatTypeAdd(CateringSeatTypeAddVo vo) {
        model.seatTypeAdd(vo)
                .compose(RxUtils.schedulersTransformer())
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
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<Boolean> response) {
                // The Boolean in the response is not checked: any result reloads from page 1,
                // which drops the pages that load-more had added.
                refreshData();
            }
        });
    }

    /**
     * 删除类型
     */
    public void requestSeatTypeDel(Integer id) {
        // The id comes from the row's entity, through showDelDialog and the activity's confirm
        // dialog.
        model.seatTypeDel(id)
                .compose(RxUtils.schedulersTransformer())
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
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<Boolean> response) {
                refreshData();
            }
        });
    }

    /**
     * 更新类型
     */
    public void requestSeatTypeUpdate(CateringSeatTypeAddVo vo) {
        model.seatTypeUpdate(vo)
                .compose(RxUtils.schedulersTransformer())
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
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<Boolean> response) {
                refreshData();
            }
        });
    }

    /**
     * One-shot events sent from this ViewModel and its item ViewModels to the activity;
     * SingleLiveEvent delivers each value once instead of replaying it to later observers. Events
     * with no payload are fired with call(), and the rest with setValue.
     */
    public class UIChangeObservable
    {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        //加载更多完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        //选择类型
        public SingleLiveEvent<CateringSeatTypePageEntity> selectTypeItem = new SingleLiveEvent();
        //删除类型
        public SingleLiveEvent<Integer> showDelDialog = new SingleLiveEvent();
        //添加类型
        public SingleLiveEvent showAddDialog = new SingleLiveEvent();
        //编辑类型
        public SingleLiveEvent<CateringSeatTypePageEntity> showUpdateDialog = new SingleLiveEvent();
    }
}
