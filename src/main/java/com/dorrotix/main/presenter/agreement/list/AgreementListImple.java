/*
 * Fetches the agreement list for an alphabet value from the store API service and reports progress
 * to an AgreementListListener. agreementList calls onRequestStart on the caller's thread, runs the
 * request on an RxJava IO thread and delivers results on the Android main thread. On success or
 * failure, onRequestFinish is called before getData or showError, so the loading state ends before
 * the results or the error message appear.
 */
package com.dorrotix.main.presenter.agreement.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.agreement.AgreementListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgreementListImple extends BasePresenterImpl implements AgreementListPresenter {

    private Context context;
    private AgreementListListener listener;


    public AgreementListImple(Context context, AgreementListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void agreementList(String alphabet) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().agreementList(alphabet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgreementListModel>() {
                    // Does nothing on completion, because onNext and onError each already finish
                    // the request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AgreementListModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
