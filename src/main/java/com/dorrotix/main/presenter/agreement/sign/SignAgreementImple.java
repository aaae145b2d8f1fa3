/*
 * Submits an agreement-signing request built from a SignAgreementVo to the store API service and
 * reports its life cycle to a SignAgreementListener. signAgreement calls onRequestStart, runs the
 * call on an RxJava IO thread and observes it on the Android main thread, so the listener can
 * update the UI. Each outcome calls onRequestFinish first, then getData with the
 * SignAgreementModel or showError with a message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.agreement.sign;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.agreement.SignAgreementModel;
import com.dorrotix.main.model.agreement.SignAgreementVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignAgreementImple extends BasePresenterImpl implements SignAgreementPresenter {

    private Context context;
    private SignAgreementListener listener;


    public SignAgreementImple(Context context, SignAgreementListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void signAgreement(SignAgreementVo vo) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().signAgreement(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignAgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is signalled before the error, so the listener can clear its
                        // loading state before it shows the message.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SignAgreementModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
