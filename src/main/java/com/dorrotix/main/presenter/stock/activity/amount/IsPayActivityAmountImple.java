/*
 * Asks the platform stock API service whether an activity item can be paid for and passes the
 * answer to an IsPayActivityAmountListener. Unlike the map-based presenters here, the two strings
 * go straight into the request with no HttpUtils step. The listener hears onRequestStart, then on
 * the main thread onRequestFinish followed by getData or showError.
 */
package com.dorrotix.main.presenter.stock.activity.amount;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.IsPayActivityAmountModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:判断是否有钱购买活动商品
 */

public class IsPayActivityAmountImple extends BasePresenterImpl implements IsPayActivityAmountPresenter {

    private Context context;
    /**
     * Receives every callback; it must not be null, since it is called before the request is made.
     */
    private IsPayActivityAmountListener listener;

    public IsPayActivityAmountImple(Context context, IsPayActivityAmountListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void isPayActivityAmount(String activityType, String fdId) {
        listener.onRequestStart();

        // The call runs on the IO scheduler with callbacks on the Android main thread, and the
        // subscription is handed to the base class through addSubscription.
        addSubscription(ApiManager.
                getInstence().
                getPlatformStockApiService()
                .isPayActivityAmount(activityType, fdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsPayActivityAmountModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   listener.onRequestFinish();
                                   listener.showError(ExceptionHandle.handleException(e).message);
                               }

                               @Override
                               public void onNext(IsPayActivityAmountModel model) {
                                   listener.onRequestFinish();
                                   listener.getData(model);
                               }
                           }
                )
        );
    }

}
