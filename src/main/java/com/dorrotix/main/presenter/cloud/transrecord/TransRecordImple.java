/*
 * Sends one transaction-record request per transRecord call and reports the outcome to the
 * TransRecordListener given at construction. The request runs on an RxJava IO thread, and its
 * result comes back on the Android main thread. Each result callback calls onRequestFinish before
 * passing on data or an error, so the caller can end its loading state first.
 */
package com.dorrotix.main.presenter.cloud.transrecord;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.TransRecordModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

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
    public void transRecord(Map<String, Object> params) {

        // This call is made on the same map before the map is handed to the service.
        HttpUtils.signForObject(params);

        // The start signal is sent before subscribing, so it always comes before either result
        // callback.
        transRecordListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getCloudAccountApiService().transRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TransRecordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandle converts the throwable, and only its message text
                        // reaches the listener.
                        transRecordListener.onRequestFinish();
                        transRecordListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(TransRecordModel model) {
                        // Finish comes before getData, so the view leaves its loading state before
                        // it receives the model.
                        transRecordListener.onRequestFinish();
                        transRecordListener.getData(model);
                    }
                })
        );



    }
}
