/*
 * Looks up a shop URL from a map of request parameters and reports the outcome to a
 * FindShopUrlListener. findShopUrl first passes the map through HttpUtils.signForObject, then
 * signals the start and sends that same map through ApiManager's platform API service. The request
 * runs on an IO thread and the callbacks run on the Android main thread. The exchange ends with
 * onRequestFinish, then getData or showError.
 */
package com.dorrotix.main.presenter.shop.findShopUrl;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.FindShopUrlModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindShopUrlImple extends BasePresenterImpl implements FindShopUrlPresenter {
    private Context context;
    private FindShopUrlListener findShopUrlListener;

    public FindShopUrlImple(Context context, FindShopUrlListener findShopUrlListener) {
        this.context = context;
        this.findShopUrlListener = findShopUrlListener;
    }

    @Override
    public void findShopUrl(Map<String, Object> map) {
        // Runs synchronously on the caller's thread before the request is built, and gets the same
        // map instance later sent to findShopUrl. Any change it makes to the map therefore goes
        // out with the request.
        HttpUtils.signForObject(map);
        findShopUrlListener.onRequestStart();
        // addSubscription comes from BasePresenterImpl. subscribeOn(Schedulers.io()) keeps the
        // network work off the caller's thread, and observeOn routes the listener calls back to
        // the main thread.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().findShopUrl(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<FindShopUrlModel>() {
                            // Nothing happens here because onNext already closes the request.
                            // Completion with no item leaves onRequestFinish uncalled.
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onRequestFinish runs before showError, so the loading state is
                                // over when the message from ExceptionHandle.handleException
                                // appears.
                                findShopUrlListener.onRequestFinish();
                                findShopUrlListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(FindShopUrlModel findShopUrlModel) {
                                // The listener gets onRequestFinish first and then the parsed
                                // FindShopUrlModel.
                                findShopUrlListener.onRequestFinish();
                                findShopUrlListener.getData(findShopUrlModel);
                            }
                        }));

    }
}
