/*
 * Requests a goods list from the platform API service and forwards the outcome to a
 * GoodsListListener. Both maps given to goodsList go unchanged to the service's goodsList call.
 * The request runs on the io scheduler, and its result or error message comes back on the main
 * thread, each after onRequestFinish.
 */
package com.dorrotix.main.presenter.goods.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListImple extends BasePresenterImpl implements GoodsListPresenter {

    private Context context;
    private GoodsListListener goodsListListener;

    public GoodsListImple(Context context, GoodsListListener goodsListListener) {
        this.context = context;
        this.goodsListListener = goodsListListener;
    }

    @Override
    public void goodsList(Map<String, Object> param, Map<String, Object> body) {
        // Start is signalled before anything is subscribed, on whatever thread called goodsList.
        goodsListListener.onRequestStart();
        // The two maps are not checked or copied here, so what they hold when the service call
        // reads them is what gets sent. The subscription is handed to addSubscription from
        // BasePresenterImpl.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .goodsList(param, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsListModel>() {
                    // Nothing is done on completion, because the listener is finished in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The finish callback runs before showError, so the loading state ends
                        // first.
                        goodsListListener.onRequestFinish();
                        goodsListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsListModel goodsListModel) {
                        goodsListListener.onRequestFinish();
                        goodsListListener.getData(goodsListModel);
                    }
                })
        );
    }
}
