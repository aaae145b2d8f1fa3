/*
 * Requests the recommended prepaid card list and passes the outcome to a listener. First the
 * parameter map goes through HttpUtils.signForObject, then the listener is told the request
 * started. The request is subscribed on the IO scheduler and observed on the Android main thread.
 * On success and on error, onRequestFinish is called first, followed by either getData with the
 * model or showError with a message built by ExceptionHandle.
 */
package com.dorrotix.main.presenter.vip.card.present;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.card.VipCardPresentModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐预存卡
 */
public class VipCardPresentImple extends BasePresenterImpl implements VipCardPresentPresenter {

    private Context context;
    private VipCardPresentListener listener;
    public VipCardPresentImple(Context context, VipCardPresentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardPresent(Map<String, Object> param) {
        // This must run before the map is handed to the API call, because the request is built
        // from this same map object.
        HttpUtils.signForObject(param);
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().vipCardPresent(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardPresentModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardPresentModel data) {
                        // Finish comes before the data, so the listener leaves its in-progress
                        // state before it handles the result.
                        listener.onRequestFinish();
                        listener.getData(data);
                    }
                }));
    }
}
