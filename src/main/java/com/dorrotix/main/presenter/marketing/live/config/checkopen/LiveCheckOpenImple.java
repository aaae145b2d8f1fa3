/*
 * Asks the live service whether live is open for a room and reports the answer to a
 * LiveCheckOpenListener. liveCheckOpen signals the start, runs the call on the IO scheduler and
 * delivers callbacks on the Android main thread. Each outcome calls onRequestFinish first, then
 * getData with the model or showError with a message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.marketing.live.config.checkopen;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.config.LiveCheckOpenModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查直播是否开放
 */
public class LiveCheckOpenImple extends BasePresenterImpl implements LiveCheckOpenPresenter {

    private Context context;
    private LiveCheckOpenListener listener;

    public LiveCheckOpenImple(Context context, LiveCheckOpenListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void liveCheckOpen(String roomid) {
        // Start is signalled before subscribing, so it precedes any finish callback.
        listener.onRequestStart();
        // The room id string is forwarded unchanged, with no null or empty check here.
        addSubscription(ApiManager.getInstence().getLiveApiService().liveCheckOpen(roomid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCheckOpenModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(LiveCheckOpenModel liveCheckOpenModel) {
                        listener.onRequestFinish();
                        listener.getData(liveCheckOpenModel);
                    }
                }));
    }
}
