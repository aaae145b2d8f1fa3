/*
 * Fetches upload authorization for a video from the app API service and reports the outcome to a
 * view-side listener. The constructor stores the listener. videoGetUploadAuth signals the start,
 * runs the request on the IO scheduler, and delivers results on the Android main thread. On
 * success the listener gets onRequestFinish followed by getData; on error it gets onRequestFinish
 * followed by showError.
 */
package com.dorrotix.main.presenter.app.video.auth.upload;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.app.video.VideoGetUploadAuthModel;
import com.dorrotix.main.model.app.video.VideoGetUploadAuthVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoGetUploadAuthImple extends BasePresenterImpl implements VideoGetUploadAuthPresenter {
    private Context context;
    private VideoGetUploadAuthListener listener;

    public VideoGetUploadAuthImple(Context context, VideoGetUploadAuthListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void videoGetUploadAuth(String title, String fileName, VideoGetUploadAuthVo videoGetUploadAuthVo) {
        // Runs on the caller's thread before the request is built, so a null listener throws a
        // NullPointerException here, before any network work starts.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getAppApiService().videoGetUploadAuth(title, fileName,videoGetUploadAuthVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoGetUploadAuthModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VideoGetUploadAuthModel model) {
                        // Finish is reported before the data so the listener can leave its loading
                        // state first.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
