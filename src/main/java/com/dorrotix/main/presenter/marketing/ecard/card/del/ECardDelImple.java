/*
 * Deletes an e-card by id through the store API service and reports the result to an
 * ECardDelListener. eCardDel calls onRequestStart, then subscribes so the request runs on an IO
 * thread and callbacks run on the Android main thread. A response is passed to getData, and a
 * failure is converted by ExceptionHandle into a message for showError. In either case
 * onRequestFinish is called first.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.card.ECardDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: ecard/card/del
 */
public class ECardDelImple extends BasePresenterImpl implements ECardDelPresenter {

    private Context context;
    private ECardDelListener listener;

    public ECardDelImple(Context context, ECardDelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardDel(Integer cardId) {
        // Start is signalled synchronously, before any network work is scheduled.
        listener.onRequestStart();
        // The card id goes to the API unsigned. Observing on the main thread lets the listener
        // update views, and the Subscription is registered with the inherited addSubscription.
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardDel(cardId)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Observer<ECardDelModel>() {
                                      @Override
                                      public void onCompleted() {
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          listener.onRequestFinish();
                                          // Error text follows onRequestFinish so the loading
                                          // state is cleared before the message is shown.
                                          listener.showError(ExceptionHandle.handleException(e).message);
                                      }

                                      @Override
                                      public void onNext(ECardDelModel model) {
                                          listener.onRequestFinish();
                                          listener.getData(model);
                                      }
                                  }));
    }

}
