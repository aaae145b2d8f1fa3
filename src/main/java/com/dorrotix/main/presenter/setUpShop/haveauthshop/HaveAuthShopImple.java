/*
 * Runs the store API's haveAuthShop request for a shop id and reports the outcome to a
 * HaveAuthShopListener. The listener hears onRequestStart first. The call is made on the IO
 * scheduler, and its callbacks are moved to the Android main thread. There onRequestFinish is
 * followed by either getData with the model or showError with a handled message. The subscription
 * goes to the base presenter through addSubscription.
 */
package com.dorrotix.main.presenter.setUpShop.haveauthshop;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.HaveAuthShopModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HaveAuthShopImple extends BasePresenterImpl implements HaveAuthShopPresenter {

    private Context context;
    private HaveAuthShopListener listener;

    public HaveAuthShopImple(Context context, HaveAuthShopListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void haveAuthShop(String shopId) {
        // Called synchronously before subscribing, so the start signal always comes before the
        // finish signal.
        listener.onRequestStart();

        Subscription rxSubscription = ApiManager.getInstence().getStoreApiService()
                .haveAuthShop(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HaveAuthShopModel>() {
                    // Does nothing; the finish signal is sent from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // Only the message produced by ExceptionHandle is shown, not the raw
                        // throwable.
                        listener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(HaveAuthShopModel haveAuthShopModel) {
                        // Finish is reported before the data so the listener sees the request end
                        // first.
                        listener.onRequestFinish();
                        listener.getData(haveAuthShopModel);
                    }
                });
        addSubscription(rxSubscription);
    }
}
