/*
 * Fetches the details of one goods item by code from the platform API service and reports the
 * outcome to a GoodsDetailsListener. Each goodsDetails call signals start, runs the request in the
 * background and returns either the model or an error message on the main thread. Each outcome is
 * preceded by onRequestFinish.
 */
package com.dorrotix.main.presenter.goods.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailsImple extends BasePresenterImpl implements GoodsDetailsPresenter {
    private Context context;
    private GoodsDetailsListener goodsDetailsListener;

    public GoodsDetailsImple(Context context,GoodsDetailsListener goodsDetailsListener) {
        this.context = context;
        this.goodsDetailsListener = goodsDetailsListener;
    }

    @Override
    public void goodsDetails(String code) {
        // The start callback runs at once on the caller's thread, before the request is subscribed
        // to.
        goodsDetailsListener.onRequestStart();
        // The subscription goes to addSubscription from BasePresenterImpl. subscribeOn puts the
        // request on the io scheduler, and observeOn delivers the callbacks on the Android main
        // thread.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .goodsDetails(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsDetailsModel>() {
                    // Nothing is done on completion, because the finish signal already comes from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish runs first, so the loading state ends before the error
                        // text is shown.
                        goodsDetailsListener.onRequestFinish();
                        goodsDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsDetailsModel goodsDetailsModel) {
                        goodsDetailsListener.onRequestFinish();
                        goodsDetailsListener.getData(goodsDetailsModel);
                    }
                })
        );
    }
}
