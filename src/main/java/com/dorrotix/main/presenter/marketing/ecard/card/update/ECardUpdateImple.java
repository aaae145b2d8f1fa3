/*
 * Sends an edited e-card, given as an ECardAddVo, to the store API and reports the reply to an
 * ECardUpdateListener. The listener hears onRequestStart on the caller's thread. The network call
 * then runs on an RxJava I/O thread, and its result or failure returns on the Android main thread,
 * where onRequestFinish comes before getData or showError. The subscription is handed to the base
 * presenter through addSubscription.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo;
import com.dorrotix.main.model.marketing.ecard.card.ECardUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardUpdateImple extends BasePresenterImpl implements ECardUpdatePresenter {

    private Context context;

    private ECardUpdateListener listener;

    public ECardUpdateImple(Context context, ECardUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardUpdate(ECardAddVo addVo) {
        // This runs before subscribe, so the start callback always comes before any finish
        // callback.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardUpdate(addVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ECardUpdateModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Finish is signalled before the error, so the listener pairs every start with
                    // a finish on the failure path too.
                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // ExceptionHandle turns the raw Throwable into a message the listener can
                        // show.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ECardUpdateModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                })
        );
    }
}
