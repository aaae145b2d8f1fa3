/*
 * Holds the paged video list behind the video library screen. requestVideo sends pageNo, pageSize
 * and the provider id to the repository and appends each returned entity as a row view model.
 * Refresh resets to page 1 and clears the rows first. Load-more advances the page, and a failure
 * steps it back. Events in uc let the activity stop the refresh widget.
 */
package com.dorrotix.video.ui.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.data.VideoRepository;
import com.dorrotix.video.entity.video.VideoPageEntity;
import com.dorrotix.video.entity.video.VideoPageVo;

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
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VideoPageViewModel extends BaseViewModel<VideoRepository> {

    /**
     * Only finishRefreshing and finishLoadmore are fired from this class.
     */
    public UIChangeObservable uc = new UIChangeObservable();


    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> showDisDialog = new SingleLiveEvent<>();
    }

    public BindingCommand onCreateVideoClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * Rows inflate video_item_video, and each item view model binds to the layout's viewModel
     * variable.
     */
    public ItemBinding<VideoPageItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.video_item_video);

    public ObservableList<VideoPageItemViewModel> observableList = new ObservableArrayList<>();


    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Without clearing the list, a refresh would append page 1 again below the rows
            // already loaded, because onResult only adds.
            pageNo = 1;
            //清空列表，否则一直会刷新同样的数据
            observableList.clear();
            requestVideo();
            // Fired right after the asynchronous request is issued, not once the data arrives.
            uc.finishRefreshing.call();
        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Incremented before the request. For example, pageNo 1 becomes 2, which fetches rows
            // 21 to 40 at 20 per page.
            pageNo++;
            requestVideo();
            uc.finishLoadmore.call();
        }
    });

    /**
     * 1-based page index shared by the commands and by onError. It stays at 1 or higher.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public VideoPageViewModel(@NonNull Application application, VideoRepository videoRepository) {
        super(application, videoRepository);
    }

    public void requestVideo() {
        VideoPageVo vo = new VideoPageVo();
        // Only the provider id is set on the query. Paging is passed separately as pageNo and
        // pageSize.
        vo.setProviderId(Constants.PROVIDER_ID);
        model.videoPage(pageNo, pageSize, vo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<VideoPageEntity>>>() {
            @Override
            public void onResult(BaseResponse<BasePageResponse<VideoPageEntity>> response) {
                // An empty result adds no rows and leaves the current list unchanged.
                if (response.getData().getTotal() == 0) {
                    return;
                }
                List<VideoPageEntity> list = response.getData().getList();
                for (int i = 0; i < list.size(); i++) {
                    observableList.add(new VideoPageItemViewModel(VideoPageViewModel.this, list.get(i)));
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Undoes the load-more increment so the failed page is requested again next time.
                // For example, if page 4 fails, pageNo returns to 3. The guard keeps pageNo at 1
                // after a failed first page.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }

            }

            @Override
            public void onComplete() {
                // Closes the loading dialog opened in doOnSubscribe. onError closes it on failure.
                dismissDialog();
            }
        });
    }
}
