/*
 * Fetches one shop's configuration by shop ID and reports the result to a FindShopConfigListener.
 * findShopConfig signals the start and builds the call through ApiManager's platform API service.
 * The call runs on an IO thread and its callbacks arrive on the Android main thread. It ends with
 * onRequestFinish followed by either getData or showError.
 */
package com.dorrotix.main.presenter.shop.findShopConfig;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.FindShopConfigModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindShopConfigImple extends BasePresenterImpl implements FindShopConfigPresenter {

    private Context context;
    private FindShopConfigListener findShopConfigListener;

    public FindShopConfigImple(Context context, FindShopConfigListener findShopConfigListener) {
        this.context = context;
        this.findShopConfigListener = findShopConfigListener;
    }

    @Override
    public void findShopConfig(String shopId) {
        // Runs on the caller's thread before the request is subscribed, so this start signal comes
        // before either finish callback.
        findShopConfigListener.onRequestStart();
        // The subscription goes to the inherited addSubscription. subscribeOn moves the request
        // onto Schedulers.io(), and observeOn posts onNext and onError to the main thread.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().findShopConfig(shopId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<FindShopConfigModel>() {
                            // Left empty because onNext already ends the request. A stream that
                            // completes with no item gets no onRequestFinish.
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Ends the loading state before the error text is shown. The text
                                // is the message field of whatever ExceptionHandle.handleException
                                // builds from the Throwable.
                                findShopConfigListener.onRequestFinish();
                                findShopConfigListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(FindShopConfigModel findShopConfigModel) {
                                // onRequestFinish comes before getData, so the listener leaves its
                                // loading state before it handles the model.
                                findShopConfigListener.onRequestFinish();
                                findShopConfigListener.getData(findShopConfigModel);
                            }
                        }));

    }
}
