/*
 * Sends a goods type update from a parameter map and reports its progress and outcome to a
 * listener. goodsTypeUpdate first runs the map through HttpUtils.signForObject and then calls
 * onRequestStart. It then runs the platform goods API call on an IO thread and delivers the result
 * on the Android main thread. On success the listener gets onRequestFinish and then getData. On an
 * error it gets onRequestFinish and then showError.
 */
package com.dorrotix.main.presenter.goods.type.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.type.GoodsTypeUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsTypeUpdateImple extends BasePresenterImpl implements GoodsTypeUpdatePresenter {
    private Context context;
    private GoodsTypeUpdateListener goodsTypeUpdateListener;

    public GoodsTypeUpdateImple(Context context, GoodsTypeUpdateListener goodsTypeUpdateListener) {
        this.context = context;
        this.goodsTypeUpdateListener = goodsTypeUpdateListener;
    }

    /**
     * 签名参数后更新商品类型
     */
    @Override
    public void goodsTypeUpdate(Map<String, Object> params) {
        // This runs before the request is built because the same map object is passed to
        // goodsTypeUpdate afterwards.
        HttpUtils.signForObject(params);

        goodsTypeUpdateListener.onRequestStart();
        // The subscription is handed to addSubscription from the base presenter. Because of
        // observeOn, the listener callbacks run on the main thread.
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService().
                goodsTypeUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsTypeUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is signalled from here and from onNext only, because onCompleted
                        // is empty.
                        goodsTypeUpdateListener.onRequestFinish();
                        goodsTypeUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsTypeUpdateModel goodsTypeUpdateModel) {
                        goodsTypeUpdateListener.onRequestFinish();
                        goodsTypeUpdateListener.getData(goodsTypeUpdateModel);
                    }
                }));
    }
}
