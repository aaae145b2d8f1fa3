/*
 * Sends one e-card, given by id, to the store API's verification call and reports the reply to an
 * ECardVerificationListener. The id goes to the API as given. onRequestStart is called on the
 * caller's thread. The request runs on an RxJava I/O thread and its result or error comes back on
 * the Android main thread. There, onRequestFinish always comes before getData or showError.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.verification;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.order.ECardVerificationModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardVerificationImple extends BasePresenterImpl implements ECardVerificationPresenter {

    private Context context;

    private ECardVerificationListener listener;

    public ECardVerificationImple(Context context, ECardVerificationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardVerification(Integer id) {
        // Called before subscribing, so the listener sees the start before any callback from the
        // request.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardVerification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ECardVerificationModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before showError so the start and finish calls stay paired
                        // when the request fails.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ECardVerificationModel model) {
                        listener.onRequestFinish();
                        // The reply model is an order-package type, ECardVerificationModel.
                        listener.getData(model);
                    }
                })
        );
    }
}
