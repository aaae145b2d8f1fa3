/*
 * Posts a WinRecordVo to the store API service's winRecord call and passes the WinRecordModel
 * response to a WinRecordListener. winRecord signals onRequestStart, then runs the call on an IO
 * thread. On the main thread it signals onRequestFinish, then either getData or showError with a
 * message built by ExceptionHandle. The subscription is passed to addSubscription from
 * BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.win.activity.record;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinRecordModel;
import com.dorrotix.main.model.marketing.win.activity.WinRecordVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WinRecordImple extends BasePresenterImpl implements WinRecordPresenter {

    private Context context;
    private WinRecordListener listener;

    public WinRecordImple(Context context, WinRecordListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void winRecord(WinRecordVo vo) {
        listener.onRequestStart();
        // The vo argument goes to the API unchanged; only the response object reaches the
        // listener.
        Subscription subscription = ApiManager.getInstence().getStoreApiService().winRecord(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WinRecordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(WinRecordModel vo) {
                        listener.onRequestFinish();
                        listener.getData(vo);
                    }

                });
        addSubscription(subscription);
    }

}
