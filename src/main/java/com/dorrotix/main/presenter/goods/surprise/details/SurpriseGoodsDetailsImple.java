/*
 * Fetches the details of one surprise goods item by its goods number and hands the result to a
 * listener. The request runs on an RxJava IO thread and its callbacks come back on the Android
 * main thread, bracketed by onRequestStart and onRequestFinish on the listener.
 */
package com.dorrotix.main.presenter.goods.surprise.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurpriseGoodsDetailsImple extends BasePresenterImpl implements SurpriseGoodsDetailsPresenter{

    private Context context;
    private SurpriseGoodsDetailsListener listener;

    /**
     * The listener receives every callback of the request, so it has to be non-null before
     * surpriseGoodsDetails is called.
     */
    public SurpriseGoodsDetailsImple(Context context, SurpriseGoodsDetailsListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void surpriseGoodsDetails(String goodsNo) {
        // This runs on the caller's thread before the request is built, so the listener can show a
        // loading state before any callback arrives.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService().surpriseGoodsDetails(goodsNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SurpriseGoodsDetailsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SurpriseGoodsDetailsModel surpriseGoodsDetailsModel) {
                        listener.onRequestFinish();
                        listener.getData(surpriseGoodsDetailsModel);
                    }
                }));
    }
}
