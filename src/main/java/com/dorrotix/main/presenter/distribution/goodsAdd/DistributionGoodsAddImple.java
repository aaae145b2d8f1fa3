/*
 * Submits a distribution goods-add request from a parameter map to the platform goods API service
 * and reports the result to a DistributionGoodsAddListener. The map first goes through
 * HttpUtils.signForObject, then start is reported and the call runs on an IO thread. The response
 * model, or a handled error message, arrives on the Android main thread right after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.distribution.goodsAdd;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.distribution.DisGoodsAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DistributionGoodsAddImple extends BasePresenterImpl implements DistributionGoodsAddPresenter{
    private Context context;
    private DistributionGoodsAddListener distributionGoodsAddListener;

    public DistributionGoodsAddImple(Context context, DistributionGoodsAddListener distributionGoodsAddListener) {
        this.context = context;
        this.distributionGoodsAddListener = distributionGoodsAddListener;
    }

    @Override
    public void distributionGoodsAdd(Map<String, Object> map) {
        // This runs before the request is built from this same map, so any entries it adds or
        // changes are sent. Its return value, if any, is not used.
        HttpUtils.signForObject(map);
        // Reported on the calling thread before subscribing, so callers should invoke this method
        // from the UI thread.
        distributionGoodsAddListener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getPlatformGoodsApiService().disGoodsAdd(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DisGoodsAddModel>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish is always paired with either showError here or getData in
                                // onNext.
                                distributionGoodsAddListener.onRequestFinish();
                                distributionGoodsAddListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(DisGoodsAddModel model) {
                                distributionGoodsAddListener.onRequestFinish();
                                // An exception thrown here is passed by RxJava to onError, so
                                // finish can then be reported twice.
                                distributionGoodsAddListener.getData(model);
                            }
                        })
        );
    }
}
