/*
 * Sends one update-coupon-type request per couponTypeUpdate call and reports the result to the
 * CouponTypeUpdateListener given at construction. The parameter map goes through
 * HttpUtils.signForObject, then the service call is subscribed on the RxJava IO scheduler and
 * observed on the Android main thread. On both the success path and the error path,
 * onRequestFinish is called before the model or an error message is delivered.
 */
package com.dorrotix.main.presenter.couponType.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.coupon.CouponTypeUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponTypeUpdateImple extends BasePresenterImpl implements CouponTypeUpdatePresenter {

    private Context context;
    private CouponTypeUpdateListener couponTypeUpdateListener;

    public CouponTypeUpdateImple(Context context, CouponTypeUpdateListener couponTypeUpdateListener) {
        this.context = context;
        this.couponTypeUpdateListener = couponTypeUpdateListener;
    }

    @Override
    public void couponTypeUpdate(Map<String, Object> params) {

        // Called on the map before it is passed to couponTypeUpdate.
        HttpUtils.signForObject(params);

        // The start signal comes before subscribing, so it precedes every result callback.
        couponTypeUpdateListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getPlatformApiService().couponTypeUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponTypeUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        couponTypeUpdateListener.onRequestFinish();
                        // ExceptionHandle converts the throwable, and only its message text is
                        // shown.
                        couponTypeUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CouponTypeUpdateModel model) {
                        couponTypeUpdateListener.onRequestFinish();
                        // The model is delivered after the finish signal, so views leave their
                        // loading state first.
                        couponTypeUpdateListener.getData(model);
                    }
                })
        );
    }
}
