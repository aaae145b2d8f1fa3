/*
 * Sends a video-add request built from screen state: requestVideo packs the entered title, the
 * sale flag, a fixed provider id and the stored shop id into one object, passes it to the
 * repository, and wraps the call in a progress dialog. The refresh and load-more commands reset or
 * advance a page counter, rerun that same request, then fire one-shot events from uc.
 * observableList and itemBinding pair each list item with its row layout.
 */
package com.dorrotix.video.ui.video.add;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.data.VideoRepository;
import com.dorrotix.video.entity.video.VideoAddVo;
import com.dorrotix.video.ui.video.VideoPageItemViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VideoAddViewModel extends BaseViewModel<VideoRepository> {
    public ObservableField<String> title = new ObservableField<>();//标题
    public ObservableBoolean isSaleGoods = new ObservableBoolean();//是否需要带货
    public UIChangeObservable uc = new UIChangeObservable();
    public BindingCommand onCreateVideoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });


    //视频列表
    public ObservableList<VideoPageItemViewModel> observableList = new ObservableArrayList();
    //条目样式
    public ItemBinding<VideoPageItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.video_item_video);


    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A pull-down refresh starts again from the first page and empties the list before the
            // new request, so old rows do not remain.
            pageNo = 1;
            observableList.clear();
            requestVideo();
            // Fired right after the request starts, not when it returns, so listeners hear of
            // completion before any response arrives.
            uc.finishRefreshing.call();
        }
    });
    //加载
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Each load-more call moves the counter one page ahead, for example from 1 to 2.
            pageNo++;
            requestVideo();
            uc.finishLoadmore.call();
        }
    });


    public VideoAddViewModel(@NonNull Application application, VideoRepository model) {
        super(application, model);
    }

    //下拉刷新/加载观察者
    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //加载更多完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
    }


    private int pageNo = 1;
    private int pageSize = 20;

    public void requestVideo() {
        VideoAddVo videoAddVo = new VideoAddVo();
        videoAddVo.setProviderId(Constants.PROVIDER_ID);
        // The shop id comes from shared preferences under the shopId key, not from this screen.
        videoAddVo.setShopId(SPUtils.getInstance().getString("shopId"));
        videoAddVo.setTitle(title.get());
        videoAddVo.setSaleGoods(isSaleGoods.get());

        // The request runs off the main thread and results come back on it. Network failures are
        // converted before they reach the observer, and the dialog opens as soon as the
        // subscription starts.
        model.videoAdd(videoAddVo)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> booleanBaseResponse) {

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog closes on both completion and error, so it does not stay open
                        // after the request ends. Only a ResponseThrowable has a message to toast;
                        // other errors close silently.
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }
                });
    }

}
