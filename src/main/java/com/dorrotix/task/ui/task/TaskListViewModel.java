/*
 * Loads the task list one page at a time from TaskRepository and exposes the rows as an observable
 * list that the layout binds with task_item_task_list. pageNo is the shared cursor: refreshData
 * resets it to 1 and clears the list, and the load-more command advances it. requestTaskPage
 * always reads pageNo and appends the returned rows. The refresh and load-more commands fire
 * one-shot events, which the activity turns into the end of the matching refresh-layout animation.
 */
package com.dorrotix.task.ui.task;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.task.BR;
import com.dorrotix.task.R;
import com.dorrotix.task.data.TaskRepository;
import com.dorrotix.task.entity.list.TaskPageEntity;
import com.dorrotix.task.entity.list.TaskPageVo;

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

public class TaskListViewModel extends BaseViewModel<TaskRepository> {
    /**
     * A 1-based page cursor. requestTaskPage sends it as the page number, and the error handler
     * rolls back a failed load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public ObservableList<TaskListItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<TaskListItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.task_item_task_list);

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events that the activity observes to stop the refresh layout's animations.
     */
    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
    }

    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
            // Signalled once the request has been issued; the rows arrive later through the
            // observer in requestTaskPage.
            uc.finishRefreshing.call();
        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Advances the cursor before the request so that it asks for the next page, and
            // onError undoes this if that page fails. Example: with page 2 loaded this moves to 3,
            // and a failed page 3 brings pageNo back to 2.
            pageNo++;
            requestTaskPage();
            uc.finishLoadmore.call();
        }
    });

    public TaskListViewModel(@NonNull Application application, TaskRepository model) {
        super(application, model);
    }

    public void refreshData() {
        // Resets to the first page and drops old rows before requesting, because requestTaskPage
        // only appends.
        pageNo = 1;
        observableList.clear();
        requestTaskPage();
    }

    public void requestTaskPage() {
        // Captured so the error handler knows which page this call asked for, even if pageNo has
        // moved on by the time the error arrives.
        final int requestedPage = pageNo;
        TaskPageVo pageVo = new TaskPageVo();
        // Filters tasks by the shop id kept in shared preferences under "shopId".
        pageVo.setSendShopId(SPUtils.getInstance().getString("shopId"));
        // Thread switching and error mapping come from RxUtils. A loading dialog is shown on
        // subscribe and dismissed on completion or error.
        model.taskPage(pageNo, pageSize, pageVo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<TaskPageEntity>>>() {
                    @Override
                    public void onResult(BaseResponse<BasePageResponse<TaskPageEntity>> response) {
                        // Each returned entity becomes one row appended after the existing rows;
                        // an empty page adds nothing.
                        List<TaskPageEntity> list = response.getData().getList();
                        for (int i = 0; i < list.size(); i++) {
                            observableList.add(new TaskListItemViewModel(TaskListViewModel.this, list.get(i)));
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Rolls back only a load-more (page above 1), and only when no later call
                        // has moved pageNo. Example: page 3 fails while pageNo is still 3, so it
                        // becomes 2; if a refresh had reset pageNo to 1, it is left alone.
                        if (requestedPage > 1 && pageNo == requestedPage) {
                            pageNo--;
                        }
                        // Only a ResponseThrowable carries a message to toast; other errors just
                        // close the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }
}
