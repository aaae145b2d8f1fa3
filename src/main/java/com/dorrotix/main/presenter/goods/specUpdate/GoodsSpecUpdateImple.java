/*
 * Sends a spec update built from a caller-supplied parameter map to a GoodsSpecUpdateListener.
 * goodsSpecUpdate first signs the map, then signals start and sends it through the goods API
 * service rather than the platform API service. The response is observed on the Android main
 * thread. Each outcome signals finish before it delivers either the model or an error message.
 */
package com.dorrotix.main.presenter.goods.specUpdate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsSpecUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsSpecUpdateImple extends BasePresenterImpl implements GoodsSpecUpdatePresenter{

    private GoodsSpecUpdateListener goodsSpecUpdateListener;
    private Context context;

    public GoodsSpecUpdateImple(Context mContext, GoodsSpecUpdateListener mGoodsSpecUpdateListener) {
        this.context = mContext;
        this.goodsSpecUpdateListener = mGoodsSpecUpdateListener;
    }

    @Override
    public void goodsSpecUpdate(Map<String, Object> paramsMap) {
        // The same map instance is passed to signForObject and then to the service, so whatever
        // signing does to it happens before the request is built, and before onRequestStart.
        HttpUtils.signForObject(paramsMap);
        goodsSpecUpdateListener.onRequestStart();
        // The IO scheduler runs the request and the main thread receives the callbacks. The
        // returned Subscription is handed to the base presenter's addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService().goodsSpecUpdate(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsSpecUpdateModel>() {
                    // Completion is ignored; finish is signalled only by onNext or onError.
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Finish is signalled before the error text, which is the message
                        // ExceptionHandle derives from the throwable.
                        goodsSpecUpdateListener.onRequestFinish();
                        goodsSpecUpdateListener.showError(ExceptionHandle.handleException(throwable).message);
                    }
                    @Override
                    public void onNext(GoodsSpecUpdateModel model) {
                        // Finish precedes delivery of the update result model.
                        goodsSpecUpdateListener.onRequestFinish();
                        goodsSpecUpdateListener.getData(model);
                    }
                }));
    }
}
