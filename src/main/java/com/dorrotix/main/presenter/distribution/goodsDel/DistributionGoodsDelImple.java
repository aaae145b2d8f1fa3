/*
 * Deletes distribution goods through the platform goods API service, using a parameter map, and
 * reports to a DistributionGoodsDelListener. The map is passed to HttpUtils.signForObject before
 * the request is created. Start is then reported, the request runs on the IO scheduler, and the
 * result returns on the Android main thread, where onRequestFinish precedes either getData or
 * showError.
 */
package com.dorrotix.main.presenter.distribution.goodsDel;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.distribution.DisGoodsDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DistributionGoodsDelImple extends BasePresenterImpl implements DistributionGoodsDelPresenter {
    private Context context;
    private DistributionGoodsDelListener distributionGoodsDelListener;

    public DistributionGoodsDelImple(Context context, DistributionGoodsDelListener distributionGoodsDelListener) {
        this.context = context;
        this.distributionGoodsDelListener = distributionGoodsDelListener;
    }

    @Override
    public void distributionGoodsDel(Map<String, Object> map) {
        // This is called on the same map object that disGoodsDel receives next, so its changes, if
        // any, travel with the request. It must stay before that call for them to be included.
        HttpUtils.signForObject(map);
        distributionGoodsDelListener.onRequestStart();
        // The subscription is registered with the base class through addSubscription; this class
        // holds no reference to it.
        addSubscription(
                ApiManager.getInstence().getPlatformGoodsApiService().disGoodsDel(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DisGoodsDelModel>() {

                            // Completion is ignored; the listener has already been told to finish
                            // by onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                distributionGoodsDelListener.onRequestFinish();
                                // ExceptionHandle turns any Throwable into an object whose message
                                // field is the only part shown to the listener.
                                distributionGoodsDelListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(DisGoodsDelModel model) {
                                // Runs once per emitted model. A throw from getData is routed to
                                // onError, repeating onRequestFinish.
                                distributionGoodsDelListener.onRequestFinish();
                                distributionGoodsDelListener.getData(model);
                            }
                        })
        );
    }
}
