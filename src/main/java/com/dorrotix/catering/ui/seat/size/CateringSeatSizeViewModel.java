/*
 * Holds the paged list of seat sizes for the current shop and runs the list, add, update and
 * delete requests through the repository. Each request shows a progress dialog on subscribe and
 * hides it on completion or error, and a ResponseThrowable's message is shown as a toast. A
 * successful add, update or delete calls refreshData, which resets to page 1, empties the list and
 * fetches again. The list is therefore rebuilt from the server rather than patched locally. Screen
 * reactions go out through the SingleLiveEvent fields in uc, which the activity observes.
 */
package com.dorrotix.catering.ui.seat.size;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizeAddVo;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageVo;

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

public class CateringSeatSizeViewModel extends BaseViewModel<CateringRepository> {

    //界面变化事件
    public UIChangeObservable uc = new UIChangeObservable();
    //条目集合
    public ObservableList<CateringSeatSizeItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<CateringSeatSizeItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.catering_item_seat_size);

    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Starts over from page 1 and drops every row already loaded.
            refreshData();
            uc.finishRefreshing.call();
        }
    });

    //上拉加载
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // pageNo is advanced before the request so that the next page's rows are appended. If
            // the request fails, onError steps it back so a retry asks for the same page again.
            pageNo++;
            requestSeatSize();
            uc.finishLoadmore.call();
        }
    });

    //新建容量
    public BindingCommand onCreateClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.showAddDialog.call();
        }
    });

    /**
     * pageNo counts from 1 and is shared by refresh, load-more and the list request's error
     * handler; pageSize stays at 20.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public CateringSeatSizeViewModel(@NonNull Application application, CateringRepository repository) {
        super(application, repository);
    }

    public void refreshData() {
        pageNo = 1;
        observableList.clear();
        requestSeatSize();
    }

    /**
     * Fetches page pageNo for the shop id stored in shared preferences and appends its rows. It
     * never clears the list, so a caller that wants a fresh list must go through refreshData.
     */
    public void requestSeatSize() {
        CateringSeatSizePageVo pageVo = new CateringSeatSizePageVo();
        pageVo.setPageNo(pageNo);
        pageVo.setPageSize(pageSize);
        pageVo.setShopId(SPUtils.getInstance().getString("shopId"));
        model.seatSizePage(pageVo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<CateringSeatSizePageEntity>>>() {
                    @Override
                    public void onResult(BaseResponse<BasePageResponse<CateringSeatSizePageEntity>> response) {
                        // A zero total leaves the list as it is, so a shop with no sizes shows no
                        // rows.
                        if (response.getData().getTotal() == 0) {
                            return;
                        }
                        List<CateringSeatSizePageEntity> items = response.getData().getList();
                        for (int i = 0; i < items.size(); i++) {
                            observableList.add(new CateringSeatSizeItemViewModel(CateringSeatSizeViewModel.this, items.get(i)));
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Undoes the load-more increment, but page 1 is never decremented, so
                        // pageNo stays at 1 or above. For example, a failed load of page 3 leaves
                        // pageNo at 2, and the next load-more asks for page 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Only a ResponseThrowable carries a message to show; any other error just
                        // closes the progress dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }

    /**
     * Creates a size; on success the whole list is reloaded from page 1 so the new entry appears.
     */
    public void requestSeatSizeAdd(CateringSeatSizeAddVo addVo) {
        model.seatSizeAdd(addVo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        refreshData();
                    }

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
                });
    }

    /**
     * Deletes the size with this id, then reloads the list from page 1 on success.
     */
    public void requestSeatSizeDel(Integer id) {
        model.seatSizeDel(id)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        refreshData();
                    }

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
                });
    }

    /**
     * The value object carries the existing id set by the activity; a successful update reloads
     * the list the same way an add does.
     */
    public void requestSeatSizeUpdate(CateringSeatSizeAddVo addVo) {
        model.seatSizeUpdate(addVo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        refreshData();
                    }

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
                });
    }

    /**
     * Events the activity subscribes to. Because they are SingleLiveEvents, each value is
     * delivered to the observer once and is not replayed to a new observer.
     */
    public class UIChangeObservable {
        //下拉刷新
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //加载更多
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        //条目点击
        public SingleLiveEvent<CateringSeatSizePageEntity> selectSizeItem = new SingleLiveEvent<>();
        //删除弹窗
        public SingleLiveEvent<Integer> showDelDialog = new SingleLiveEvent<>();
        //添加弹窗
        public SingleLiveEvent showAddDialog = new SingleLiveEvent<>();
        //编辑弹窗
        public SingleLiveEvent<CateringSeatSizePageEntity> showUpdateDialog = new SingleLiveEvent<>();
    }
}
