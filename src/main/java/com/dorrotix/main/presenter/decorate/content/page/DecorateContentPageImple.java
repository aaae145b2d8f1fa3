/*
 * Signs a String-keyed parameter map with HttpUtils, sends it to the platform API's
 * decorateContentPage endpoint and reports to a DecorateContentPageListener. The listener gets
 * onRequestStart, then onRequestFinish with either getData or showError.
 */
package com.dorrotix.main.presenter.decorate.content.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateContentPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateContentPageImple extends BasePresenterImpl implements DecorateContentPagePresenter {

    private Context context;
    private DecorateContentPageListener listener;

    public DecorateContentPageImple(Context context, DecorateContentPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void decorateContentPage(Map<String, Object> parameters) {
        // Signing runs on the caller's thread before onRequestStart and gets the same map instance
        // that is sent below, so anything it puts into the map goes out with the request.
        HttpUtils.signForObject(parameters);
        listener.onRequestStart();
        // Network work runs on the io scheduler; results come back on the Android main thread, and
        // the Subscription goes to addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .decorateContentPage(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DecorateContentPageModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish precedes the message that ExceptionHandle extracts from the
                        // throwable.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DecorateContentPageModel model) {
                        // The listener learns the request ended before it receives the page model.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
