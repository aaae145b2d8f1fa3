/*
 * Requests a list of e-cards from the store API service and hands the result to an
 * ECardListListener. eCardList sends the ECardListVo unchanged, calling onRequestStart first on
 * the caller's thread. The request runs on an IO thread, and callbacks are delivered on the
 * Android main thread. The list model goes to getData, and any failure is turned into a message
 * for showError after onRequestFinish.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.card.ECardListModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: ecard/card/list
 */
public class ECardListImple extends BasePresenterImpl implements ECardListPresenter {

    private Context context;
    private ECardListListener listener;

    public ECardListImple(Context context, ECardListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardList(ECardListVo vo) {
        // Start precedes subscription so it is always reported before the matching finish.
        listener.onRequestStart();
        // The query object is sent without signing. The Subscription is passed to the inherited
        // addSubscription, and results are observed on the main thread so listener code may change
        // views.
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardList(vo)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Observer<ECardListModel>() {
                                      // Finish is reported from onNext and onError rather than
                                      // from completion.
                                      @Override
                                      public void onCompleted() {
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          listener.onRequestFinish();
                                          // ExceptionHandle maps the throwable to a message string
                                          // for display.
                                          listener.showError(ExceptionHandle.handleException(e).message);
                                      }

                                      @Override
                                      public void onNext(ECardListModel listModel) {
                                          listener.onRequestFinish();
                                          listener.getData(listModel);
                                      }
                                  }));
    }

}
