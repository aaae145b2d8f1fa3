/*
 * Submits a request to agree to a refund and reports its progress to an AgreeRefundListener.
 * agreeRefund first passes the parameter map through HttpUtils.signForObject, then signals start
 * and runs the platform request off the main thread. Back on the main thread it signals finish
 * before handing over the result or an error message.
 */
package com.dorrotix.main.presenter.refund.agree;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.refund.AgreeRefundModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgreeRefundImple extends BasePresenterImpl implements AgreeRefundPresenter {

     private Context context;
     private AgreeRefundListener agreeRefundListener;

    public AgreeRefundImple(Context context, AgreeRefundListener listener) {
        super();
        this.context = context;
        this.agreeRefundListener = listener;
    }

    @Override
    public void agreeRefund(Map<String, Object> map) {
        // Runs before the request is built, so whatever it does to the map is already in place
        // when the map is sent.
        HttpUtils.signForObject(map);
        agreeRefundListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().agreeRefund(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AgreeRefundModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Finish comes before the error text, matching the order used for success.
                agreeRefundListener.onRequestFinish();
                agreeRefundListener.showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(AgreeRefundModel model) {
                agreeRefundListener.onRequestFinish();
                agreeRefundListener.getData(model);
            }
        }));
    }
}
