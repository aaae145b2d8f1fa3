/*
 * Sends a shop-configuration update to the platform API service and reports the result to an
 * UpdateShopConfigListener. The caller's map first goes through HttpUtils.signForObject, then the
 * listener gets onRequestStart, then the request runs off the main thread. Each result reaches the
 * listener on the main thread as onRequestFinish followed by getData or showError.
 */
package com.dorrotix.main.presenter.shop.updateShopConfig;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.UpdateShopConfigModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：修改店铺信息
 */
public class UpdateShopConfigImple extends BasePresenterImpl implements UpdateShopConfigPresenter {

    private Context context;
    /**
     * Receives every callback and must not be null, because updateShopConfig calls it before any
     * request is made.
     */
    private UpdateShopConfigListener updateShopConfigListener;

    public UpdateShopConfigImple(Context context, UpdateShopConfigListener updateShopConfigListener) {
        this.context = context;
        this.updateShopConfigListener = updateShopConfigListener;
    }

    @Override
    public void updateShopConfig(Map<String, Object> map) {
        // The same map object is passed here and then to the request, so any change this call
        // makes to it is sent too.
        HttpUtils.signForObject(map);
        updateShopConfigListener.onRequestStart();
        // The request runs on the IO scheduler and callbacks come back on the Android main thread,
        // so listener methods may touch views; the subscription is handed to the base class
        // through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().updateShopConfig(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpdateShopConfigModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The finish signal always comes before the error text, which
                                // ExceptionHandle derives from the throwable.
                                updateShopConfigListener.onRequestFinish();
                                updateShopConfigListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(UpdateShopConfigModel updateShopConfigModel) {
                                updateShopConfigListener.onRequestFinish();
                                updateShopConfigListener.getData(updateShopConfigModel);
                            }
                        })
        );
    }

}
