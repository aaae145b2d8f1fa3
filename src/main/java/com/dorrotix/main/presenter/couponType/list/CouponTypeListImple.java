/*
 * Requests the coupon-type list once per couponTypeList call and reports the outcome to the
 * CouponTypeListListener given at construction. Both maps go straight to the platform service.
 * Work is subscribed on the RxJava IO scheduler and observed on the Android main thread. Each
 * result path calls onRequestFinish before delivering the list model or an error message.
 */
package com.dorrotix.main.presenter.couponType.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.coupon.CouponTypeListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponTypeListImple extends BasePresenterImpl implements CouponTypeListPresenter {

    private Context context;
    private CouponTypeListListener couponTypeListListener;

    public CouponTypeListImple(Context context, CouponTypeListListener couponTypeListListener) {

        this.context = context;
        this.couponTypeListListener = couponTypeListListener;
    }

    @Override
    public void couponTypeList(Map<String, Object> params, Map<String,Object> cond) {

        // No signing step runs before this call, unlike the add, update and delete requests, so
        // params and cond are sent as given.
        couponTypeListListener.onRequestStart();

        // Both maps are forwarded unchanged and in this order.
        addSubscription(ApiManager.getInstence().getPlatformApiService().couponTypeList(params,cond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponTypeListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        couponTypeListListener.onRequestFinish();
                        // Only the message field of the converted exception reaches the listener.
                        couponTypeListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CouponTypeListModel model) {
                        couponTypeListListener.onRequestFinish();
                        // The list model is delivered after onRequestFinish.
                        couponTypeListListener.getData(model);
                    }
                })
        );
    }
}
