/*
 * Submits an anchor application to the live service and reports the outcome to a
 * LiveApplyAnchorListener. liveApplyAnchor signals the start, runs the call on the IO scheduler
 * and delivers callbacks on the Android main thread. Success calls onRequestFinish then getData
 * with the returned model; failure calls onRequestFinish then showError with a message from
 * ExceptionHandle.
 */
package com.dorrotix.main.presenter.marketing.live.apply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.LiveApplyAnchorModel;
import com.dorrotix.main.model.marketing.live.LiveApplyAnchorVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主播申请
 */
public class LiveApplyAnchorImple extends BasePresenterImpl implements LiveApplyAnchorPresenter{

    private Context context;
    private LiveApplyAnchorListener listener;

    public LiveApplyAnchorImple(Context context, LiveApplyAnchorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void liveApplyAnchor(LiveApplyAnchorVo liveApplyAnchorVo) {
        // Signalled before the request is subscribed, so the start is seen first.
        listener.onRequestStart();
        // This uses the live service rather than the marketing service, and the application object
        // is sent unchanged.
        addSubscription(ApiManager.getInstence().getLiveApiService().liveApplyAnchor(liveApplyAnchorVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveApplyAnchorModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // Finish is signalled before the error text, so any progress display is
                        // cleared before the message appears.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(LiveApplyAnchorModel liveApplyAnchorModel) {
                        listener.onRequestFinish();
                        listener.getData(liveApplyAnchorModel);
                    }
                }));
    }
}
