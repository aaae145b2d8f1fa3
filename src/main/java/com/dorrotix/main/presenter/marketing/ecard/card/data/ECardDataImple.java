/*
 * Loads one e-card's data by id from the store API service and reports it to an ECardDataListener.
 * eCardData signals the start, then subscribes to the request on an IO thread. Results come back
 * on the Android main thread: the model goes to getData, or an error becomes a message for
 * showError. Both paths call onRequestFinish first.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.data;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.card.ECardDataModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: ecard/card/data
 */
public class ECardDataImple extends BasePresenterImpl implements ECardDataPresenter {

    private Context context;
    private ECardDataListener listener;

    public ECardDataImple(Context context, ECardDataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardData(Integer id) {
        // Called before subscribing, so the listener sees start, then exactly one of the two
        // outcome paths below.
        listener.onRequestStart();
        // The id is passed straight to the API without signing. The subscription goes to the
        // inherited addSubscription, and callbacks are delivered on the main thread.
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardData(id)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Observer<ECardDataModel>() {
                                      @Override
                                      public void onCompleted() {
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          listener.onRequestFinish();
                                          // ExceptionHandle converts the throwable into a
                                          // displayable message string.
                                          listener.showError(ExceptionHandle.handleException(e).message);
                                      }

                                      @Override
                                      public void onNext(ECardDataModel model) {
                                          listener.onRequestFinish();
                                          listener.getData(model);
                                      }
                                  }));
    }
}
