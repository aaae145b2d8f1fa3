/*
 * Changes the status of one e-card, chosen by id, through the store API and relays the reply to an
 * ECardUpdateStatusListener. The id and status go to the API unchanged. onRequestStart fires
 * before the request starts. The call runs on an RxJava I/O thread and its callbacks run on the
 * Android main thread. Success and failure both call onRequestFinish first, then getData or
 * showError.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.updatestatus;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.card.ECardUpdateStatusModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardUpdateStatusImple extends BasePresenterImpl implements ECardUpdateStatusPresenter {

    private Context context;

    private ECardUpdateStatusListener listener;

    public ECardUpdateStatusImple(Context context, ECardUpdateStatusListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardUpdateStatus(Integer id, String status) {
        // This comes before the subscription is made, so it always precedes the finish callback.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardUpdateStatus(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ECardUpdateStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ECardUpdateStatusModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                })
        );
    }
}
