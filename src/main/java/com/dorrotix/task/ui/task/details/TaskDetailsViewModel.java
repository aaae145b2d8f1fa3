/*
 * Loads the details of a task by its number through TaskRepository and keeps a loading dialog open
 * while the request runs. The request passes through the scheduler and exception transformers from
 * RxUtils. The dialog is shown when the subscription starts and hidden when the stream completes
 * or fails. On failure, the message is shown as a short toast when the error is a
 * ResponseThrowable. content and the uc events are public so that bound views and observers can
 * read them.
 */
package com.dorrotix.task.ui.task.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.task.data.TaskRepository;
import com.dorrotix.task.entity.list.TaskDetailsEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 描    述: 任务详情ViewModel
 */
public class TaskDetailsViewModel extends BaseViewModel<TaskRepository> {

    /**
     * Starts as an empty string, so anything reading it before it is set gets "" rather than null.
     */
    public ObservableField<String> content = new ObservableField<>("");
    //封装了一些UI改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public TaskDetailsViewModel(@NonNull Application application,TaskRepository model) {
        super(application,model);
    }

    /**
     * 请求任务详情
     */
    public void requestTaskDetails(String sendNo) {
        // doOnSubscribe fires when subscribe is called below, so the dialog opens as the request
        // begins. Both terminal paths, onComplete and onError, dismiss it, so neither success nor
        // failure leaves it on screen.
        model.taskDetails(sendNo)
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())             // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<TaskDetailsEntity>>() {
                    @Override
                    public void onResult(BaseResponse<TaskDetailsEntity> response) {
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only a ResponseThrowable has its message shown. Any other error just
                        // closes the dialog without telling the user.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }

    /**
     * A non-static inner class, so each instance belongs to one view model. Both events are
     * declared with the raw SingleLiveEvent type.
     */
    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //上拉加载完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
    }

}
