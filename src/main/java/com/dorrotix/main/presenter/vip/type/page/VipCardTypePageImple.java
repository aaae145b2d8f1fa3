/*
 * Fetches a list of member card types. vipCardTypePage tells the listener a request has started
 * and passes queryParam and searchMap unchanged to the platform marketing API service. It then
 * delivers either the page model or an error message to the listener on the Android main thread.
 * Unlike the update and create presenters, it does not sign its maps before sending.
 */
package com.dorrotix.main.presenter.vip.type.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.type.VipCardTypePageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员类型列表接口
 *
 */

public class VipCardTypePageImple extends BasePresenterImpl implements VipCardTypePagePresenter{

    private Context context;
    private VipCardTypePageListener listener;

    public VipCardTypePageImple(Context context, VipCardTypePageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardTypePage(Map<String, Object> queryParam,Map<String, Object> searchMap) {
        // Called before the request is built, so start always comes before finish.
        listener.onRequestStart();

        // Network work runs on an IO thread and the results come back on the main thread;
        // addSubscription keeps the subscription in the base presenter.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().vipCardTypePage(queryParam,searchMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardTypePageModel>() {

                    // Nothing to do here; onNext and onError already end the loading state.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw throwable goes through ExceptionHandle.handleException, and only
                        // the message of the resulting ResponeThrowable reaches the listener.
                        listener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                        listener.showError(responeThrowable.message);
                    }

                    @Override
                    public void onNext(VipCardTypePageModel model) {
                        // Finish first, then the data, in the same order as the error path.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }

                }));

    }
}
