/*
 * Loads the list of goods types for a parameter map and hands it to a listener. The map first goes
 * through HttpUtils.signForObject, then the platform API call runs on an RxJava IO thread and
 * reports back on the Android main thread. onRequestFinish is sent before the list in onNext and
 * before the error message in onError.
 */
package com.dorrotix.main.presenter.goods.type.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.type.GoodsTypeListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsTypeListImple extends BasePresenterImpl implements GoodsTypeListPresenter{

    private Context context;
    private GoodsTypeListListener goodsTypeListListener;

    public GoodsTypeListImple(Context context, GoodsTypeListListener goodsTypeListListener) {
        this.context = context;
        this.goodsTypeListListener = goodsTypeListListener;
    }

    @Override
    public void goodsTypeList(Map<String, Object> params) {
        // The map must already hold every request field before this call, since it is passed to
        // the API service right after.
        HttpUtils.signForObject(params);
        goodsTypeListListener.onRequestStart();
        // subscribeOn moves the network call to the IO scheduler, and observeOn brings every
        // callback back to the main thread so the listener can touch views.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsTypeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsTypeListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        goodsTypeListListener.onRequestFinish();
                        goodsTypeListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsTypeListModel goodsTypeListModel) {
                        goodsTypeListListener.onRequestFinish();
                        goodsTypeListListener.getData(goodsTypeListModel);
                    }
                }));
    }
}
