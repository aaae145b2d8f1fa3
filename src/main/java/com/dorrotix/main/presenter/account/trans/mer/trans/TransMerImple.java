/*
 * Submits a transfer described by a TransMerVo to the platform API service and reports the outcome
 * to the listener. The call runs on an IO thread and callbacks arrive on the Android main thread.
 * onRequestStart comes before subscribing. Then onRequestFinish is followed by getData with the
 * model, or by showError with a message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.account.trans.mer.trans;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.TransMerModel;
import com.dorrotix.main.model.account.TransMerVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransMerImple extends BasePresenterImpl implements TransMerPresenter {
    private Context context;
    private TransMerListener listener;

    public TransMerImple(Context context, TransMerListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void transMer(TransMerVo transMerVo) {
        listener.onRequestStart();
        // The Vo goes to the service unchanged. The subscription is handed to addSubscription from
        // the base presenter.
        addSubscription(ApiManager.getInstence().getPlatformApiService().transMer(transMerVo)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<TransMerModel>() {
                   @Override
                   public void onCompleted() {
                   }

                   @Override
                   public void onError(Throwable e) {
                       listener.onRequestFinish();
                       listener.showError(ExceptionHandle.handleException(e).message);
                   }

                   @Override
                   public void onNext(TransMerModel model) {
                       listener.onRequestFinish();
                       listener.getData(model);
                   }
               }));
    }
}
