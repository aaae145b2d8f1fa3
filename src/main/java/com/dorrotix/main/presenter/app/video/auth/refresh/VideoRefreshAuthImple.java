/*
 * Asks the app API service to refresh a video's playback authorization and forwards the result to
 * a VideoRefreshAuthListener. After onRequestStart, the videoId and request object are sent
 * unchanged, with no map signing step. Work runs on an IO thread and results arrive on the Android
 * main thread. onNext and onError both end loading with onRequestFinish before delivering the
 * model or an error message.
 */
package com.dorrotix.main.presenter.app.video.auth.refresh;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.app.video.VideoRefreshAuthModel;
import com.dorrotix.main.model.app.video.VideoRefreshAuthVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 刷新音频视频播放鉴权凭证-业务实现
 */
public class VideoRefreshAuthImple extends BasePresenterImpl implements VideoRefreshAuthPresenter {
    private Context context;
    private VideoRefreshAuthListener listener;

    public VideoRefreshAuthImple(Context context, VideoRefreshAuthListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void videoRefreshAuth(String videoId, VideoRefreshAuthVo request) {
        listener.onRequestStart();

        // The subscription is handed to the base class's addSubscription, as in the other
        // presenters.
        addSubscription(ApiManager.getInstence().getAppApiService().videoRefreshAuth(videoId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoRefreshAuthModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();

                        // The throwable is mapped through ExceptionHandle, and only the resulting
                        // message reaches the listener.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VideoRefreshAuthModel model) {
                        listener.onRequestFinish();

                        listener.getData(model);
                    }
                }));
    }
}
