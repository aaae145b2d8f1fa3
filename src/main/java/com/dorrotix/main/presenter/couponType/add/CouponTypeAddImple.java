/*
 * Sends one add-coupon-type request per couponTypeAdd call and reports the outcome to the
 * CouponTypeAddListener given at construction. The work is subscribed on the RxJava IO scheduler
 * and observed on the Android main thread, so listener callbacks can update views. Each result
 * path calls onRequestFinish before it delivers a model or an error message.
 */
package com.dorrotix.main.presenter.couponType.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.coupon.CouponTypeAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponTypeAddImple extends BasePresenterImpl implements CouponTypeAddPresenter {

    private Context context;
    private CouponTypeAddListener couponTypeAddListener;

    public CouponTypeAddImple(Context context, CouponTypeAddListener couponTypeAddListener) {

        this.context = context;
        this.couponTypeAddListener = couponTypeAddListener;
    }

    @Override
    public void couponTypeAdd(Map<String, Object> params) {

        // The map goes through HttpUtils.signForObject here, before the request starts and before
        // the map is passed to couponTypeAdd.
        HttpUtils.signForObject(params);

        // Called before the subscription exists, so it always comes before onRequestFinish.
        couponTypeAddListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getPlatformApiService().couponTypeAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponTypeAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        couponTypeAddListener.onRequestFinish();
                        // The error text comes from the message field of the object that
                        // ExceptionHandle builds from the throwable.
                        couponTypeAddListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CouponTypeAddModel model) {
                        couponTypeAddListener.onRequestFinish();
                        // The model reaches the listener only after onRequestFinish.
                        couponTypeAddListener.getData(model);
                    }
                })
        );
    }
}
