/*
 * Sends an activity pay-order creation request built from a caller-supplied map and reports the
 * outcome to a listener. The call runs on an RxJava IO scheduler, and its callbacks run on the
 * Android main thread. The listener gets onRequestStart before the call, then onRequestFinish
 * followed by getData on success or by showError on failure.
 */
package com.dorrotix.main.presenter.stock.activity.createpayorder;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.PayOrderCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateActivityPayOrderImple extends BasePresenterImpl implements CreateActivityPayOrderPresenter {
    private Context context;
    /**
     * Receives every callback; it is set once in the constructor and never replaced.
     */
    private CreateActivityPayOrderListener listener;

    public CreateActivityPayOrderImple(Context context, CreateActivityPayOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor for a presenter's listener; the anonymous observer below reaches the
     * listener through it, passing the outer instance.
     */
    public static CreateActivityPayOrderListener getListener(CreateActivityPayOrderImple imple) {
        return imple.listener;
    }

    @Override
    public void createActivityPayOrder(Map<String,Object> map) {
        // Sent on the caller's thread before the request is built, so the start signal comes
        // before any finish from the observer.
        listener.onRequestStart();
        // The map goes to the API without a HttpUtils.signForObject call, unlike the refund and
        // freeze-limit presenters; the resulting subscription is handed to the base class through
        // addSubscription.
        addSubscription(ApiManager.getInstence()
                .getPlatformStockApiService()
                .createActivityPayOrder(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayOrderCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(CreateActivityPayOrderImple.this).onRequestFinish();
                        getListener(CreateActivityPayOrderImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PayOrderCreateModel model) {
                        getListener(CreateActivityPayOrderImple.this).onRequestFinish();
                        getListener(CreateActivityPayOrderImple.this).getData(model);
                    }
                }));
    }
}
