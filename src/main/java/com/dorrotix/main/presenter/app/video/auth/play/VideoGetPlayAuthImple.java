/*
 * Asks the app API service for a playback authorization for a given video and passes the outcome
 * to a VideoGetPlayAuthListener. Unlike the map-based requests, nothing is signed here: the
 * videoId and request object go straight into the call. onRequestStart fires first, and the
 * response is fetched on an IO thread and delivered on the Android main thread. onRequestFinish
 * always precedes getData or showError.
 */
package com.dorrotix.main.presenter.app.video.auth.play;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.app.video.VideoGetPlayAuthModel;
import com.dorrotix.main.model.app.video.VideoGetPlayAuthVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 音频视频播放鉴权-业务实现
 */
public class VideoGetPlayAuthImple extends BasePresenterImpl implements VideoGetPlayAuthPresenter {
    private Context context;
    private VideoGetPlayAuthListener listener;

    public VideoGetPlayAuthImple(Context context, VideoGetPlayAuthListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void videoGetPlayAuth(String videoId, VideoGetPlayAuthVo request) {
        // Signaled before subscribing so the view can show loading before any callback can arrive.
        listener.onRequestStart();

        // videoId and the request body are passed unchanged to the service call.
        addSubscription(ApiManager.getInstence().getAppApiService().videoGetPlayAuth(videoId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoGetPlayAuthModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();

                        // ExceptionHandle converts the throwable, and only its message string is
                        // shown.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VideoGetPlayAuthModel model) {
                        listener.onRequestFinish();

                        listener.getData(model);
                    }
                }));
    }
}
