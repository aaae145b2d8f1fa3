/*
 * Requests video information by id from the app API service and hands the result to a
 * VideoInfoListener. videoInfo marks the start and runs the call on the IO scheduler. Delivery is
 * switched to the Android main thread, so the listener's callbacks run there. On success
 * onRequestFinish comes before getData; on failure it comes before showError.
 */
package com.dorrotix.main.presenter.app.video.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.app.video.VideoInfoModel;
import com.dorrotix.main.model.app.video.VideoInfoVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoInfoImple extends BasePresenterImpl implements VideoInfoPresenter {
    private Context context;
    private VideoInfoListener listener;

    public VideoInfoImple(Context context, VideoInfoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void videoInfo(String id, VideoInfoVo videoInfoVo) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getAppApiService().videoInfo(id,videoInfoVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoInfoModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is converted through ExceptionHandle and only its message
                        // text is passed on, so the listener never receives the raw exception.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VideoInfoModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
