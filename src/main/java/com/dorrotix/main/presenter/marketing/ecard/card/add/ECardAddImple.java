/*
 * Adds an e-card through the store API service and reports progress to an ECardAddListener.
 * eCardAdd sends the ECardAddVo as is, with no signing step, unlike the group presenters. It calls
 * onRequestStart synchronously, then subscribes so the request runs on an IO thread. Callbacks
 * arrive on the Android main thread, where a success is passed to getData and a failure is turned
 * into a message for showError.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.card.ECardAddModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: ecard/card/add
 */
public class ECardAddImple extends BasePresenterImpl implements ECardAddPresenter {

    private Context context;
    private ECardAddListener listener;

    public ECardAddImple(Context context, ECardAddListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardAdd(ECardAddVo vo) {
        // Start is signalled on the caller's thread before the request is subscribed, so it always
        // precedes the matching finish callback.
        listener.onRequestStart();
        // Results are observed on the main thread so the listener can touch views, and the
        // subscription is handed to the inherited addSubscription.
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardAdd(vo)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Observer<ECardAddModel>() {
                                      // onRequestFinish is called from onNext and onError rather
                                      // than here.
                                      @Override
                                      public void onCompleted() {
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          // Finish is reported before the error message so loading
                                          // state ends first.
                                          listener.onRequestFinish();
                                          listener.showError(ExceptionHandle.handleException(e).message);
                                      }

                                      @Override
                                      public void onNext(ECardAddModel model) {
                                          listener.onRequestFinish();
                                          listener.getData(model);
                                      }
                                  }));
    }

}
