/*
 * Submits a LiveCreateVo to the live API service to create a live session and reports the result
 * to a LiveCreateListener. The request is subscribed on the io scheduler and observed on the
 * Android main thread, so every listener call arrives on the UI thread. onRequestStart is called
 * before the request. onRequestFinish is always called before the listener receives the created
 * model or an error text.
 */
package com.dorrotix.main.presenter.marketing.live.live.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.LiveCreateModel;
import com.dorrotix.main.model.marketing.live.LiveCreateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveCreateImple extends BasePresenterImpl implements LiveCreatePresenter {

    private Context context;
    private LiveCreateListener listener;

    public LiveCreateImple(Context context, LiveCreateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void liveCreate(LiveCreateVo liveCreateVo) {
        // Signalled before the call is built, so any loading state is already shown when the
        // response comes back.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getLiveApiService().liveCreate(liveCreateVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCreateModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(LiveCreateModel liveCreateModel) {
                        // Finishing first lets the listener clear its request state before it acts
                        // on the created model.
                        listener.onRequestFinish();
                        listener.getData(liveCreateModel);
                    }
                }));
    }
}
