/*
 * Sends an UpdateLiveLogVo to the live API service and forwards the server's reply to an
 * UpdateLiveLogListener. The network call is subscribed on the io scheduler and observed on the
 * Android main thread. The listener sees onRequestStart, then onRequestFinish, then getData with
 * the reply or showError with a message. The subscription is handed to the inherited
 * addSubscription, and the request holds no other state beyond the listener field.
 */
package com.dorrotix.main.presenter.marketing.live.live.log.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.log.UpdateLiveLogModel;
import com.dorrotix.main.model.marketing.live.log.UpdateLiveLogVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateLiveLogImple extends BasePresenterImpl implements UpdateLiveLogPresenter {

    private Context context;
    private UpdateLiveLogListener listener;

    public UpdateLiveLogImple(Context context, UpdateLiveLogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void updateLiveLog(UpdateLiveLogVo updateLiveLogVo) {
        // Called synchronously before subscribing, so it always comes before any finish callback.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getLiveApiService().updateLiveLog(updateLiveLogVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateLiveLogModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // The message shown is taken from ExceptionHandle.handleException's
                        // result, not read directly from the throwable.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(UpdateLiveLogModel updateLiveLogModel) {
                        listener.onRequestFinish();
                        listener.getData(updateLiveLogModel);
                    }
                }));
    }

}
