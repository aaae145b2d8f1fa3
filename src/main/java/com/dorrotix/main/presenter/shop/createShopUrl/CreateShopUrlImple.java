/*
 * Passes a parameter map through HttpUtils.signForObject, requests a shop URL with it and reports
 * to a CreateShopUrlListener. After that call, createShopUrl calls onRequestStart and sends the
 * map to the platform API on an IO thread, with results observed on the main thread. Each outcome
 * calls onRequestFinish first, then getData with the model or showError with the message from
 * ExceptionHandle.
 */
package com.dorrotix.main.presenter.shop.createShopUrl;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.CreateShopUrlModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateShopUrlImple extends BasePresenterImpl implements CreateShopUrlPresenter {
    private Context context;
    private CreateShopUrlListener createShopUrlListener;

    public CreateShopUrlImple(Context context, CreateShopUrlListener createShopUrlListener) {
        this.context = context;
        this.createShopUrlListener = createShopUrlListener;
    }

    /**
     * Static accessor through which the anonymous Observer reaches the outer instance's listener.
     */
    public static CreateShopUrlListener getCreateShopUrlListener(CreateShopUrlImple createShopUrlImple) {
        return createShopUrlImple.createShopUrlListener;
    }


    @Override
    public void createShopUrl(Map<String, Object> param) {
        // Runs before the map is handed to createShopUrl, so the request is built from the map as
        // it stands after this call.
        HttpUtils.signForObject(param);
        createShopUrlListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().createShopUrl(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateShopUrlModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCreateShopUrlListener(CreateShopUrlImple.this).onRequestFinish();
                        getCreateShopUrlListener(CreateShopUrlImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CreateShopUrlModel createShopUrlModel) {
                        getCreateShopUrlListener(CreateShopUrlImple.this).onRequestFinish();
                        getCreateShopUrlListener(CreateShopUrlImple.this).getData(createShopUrlModel);
                    }
                }));
    }
}
