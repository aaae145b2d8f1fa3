/*
 * Requests transaction records from the platform API service and reports the request's life cycle
 * to a TransRecordListener. transRecord calls onRequestStart, then runs the call on an RxJava IO
 * thread and observes it on the Android main thread, so every later listener callback runs on the
 * UI thread. Success and failure each call onRequestFinish first, then getData or showError.
 */
package com.dorrotix.main.presenter.account.transRecord;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.TransRecordModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransRecordImple extends BasePresenterImpl implements TransRecordPresenter {

    private Context context;

    private TransRecordListener transRecordListener;

    public TransRecordImple(Context context, TransRecordListener transRecordListener) {
        this.context = context;
        this.transRecordListener = transRecordListener;
    }

    @Override
    public void transRecord(final Map<String, Object> paramsMap,final Map<String, Object> headersMap) {
        transRecordListener.onRequestStart();
        // The Subscription returned by subscribe is handed to the base class's addSubscription.
        // Both maps are passed to the service as they are.
        addSubscription(ApiManager.getInstence().getPlatformApiService().transRecord(paramsMap,headersMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TransRecordModel>() {
                    // Left empty because onNext and onError each already end the request for the
                    // listener.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        transRecordListener.onRequestFinish();
                        transRecordListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(TransRecordModel model) {
                        transRecordListener.onRequestFinish();
                        transRecordListener.getData(model);
                    }
                }));
    }
}
