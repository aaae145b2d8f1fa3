/*
 * Sends one delete-coupon-type request per couponTypeDelete call and reports back through the
 * CouponTypeDeleteListener given at construction. The network call is subscribed on the RxJava IO
 * scheduler and observed on the Android main thread. On both the success path and the error path,
 * onRequestFinish is called first, and then the model or an error message is delivered.
 */
package com.dorrotix.main.presenter.couponType.delete;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.coupon.CouponTypeDeleteModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponTypeDeleteImple extends BasePresenterImpl implements CouponTypeDeletePresenter {

    private Context context;
    private CouponTypeDeleteListener couponTypeDeleteListener;

    public CouponTypeDeleteImple(Context context, CouponTypeDeleteListener couponTypeDeleteListener) {

        this.context = context;
        this.couponTypeDeleteListener = couponTypeDeleteListener;
    }

    @Override
    public void couponTypeDelete(Map<String, Object> params) {

        // HttpUtils.signForObject runs on the parameter map before the service call is built from
        // it.
        HttpUtils.signForObject(params);

        // The listener is told the request has started before subscribing, ahead of any result
        // callback.
        couponTypeDeleteListener.onRequestStart();

        // The subscription goes to the inherited addSubscription instead of being kept in a field
        // here.
        addSubscription(ApiManager.getInstence().getPlatformApiService().couponTypeDelete(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponTypeDeleteModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        couponTypeDeleteListener.onRequestFinish();
                        // ExceptionHandle maps the throwable, and the listener receives only the
                        // message string.
                        couponTypeDeleteListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CouponTypeDeleteModel model) {
                        couponTypeDeleteListener.onRequestFinish();
                        // getData follows onRequestFinish, so the loading state ends before the
                        // model is handled.
                        couponTypeDeleteListener.getData(model);
                    }
                })
        );
    }
}
