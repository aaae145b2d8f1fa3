/*
 * Submits a physical shop application built from a caller-supplied map to the platform API service
 * and reports the outcome to a PhysicalShopApplyListener. The map is first passed to
 * HttpUtils.signForObject and then sent as the request. The listener gets onRequestStart, then
 * onRequestFinish followed by either getData or showError. The network call runs on an IO thread
 * and the callbacks run on the Android main thread. The subscription goes to addSubscription from
 * BasePresenterImpl.
 */
package com.dorrotix.main.presenter.shop.physicalShopApply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.PhysicalShopApplyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhysicalShopApplyImple extends BasePresenterImpl implements PhysicalShopApplyPresenter{

    private Context context;
    private PhysicalShopApplyListener physicalShopApplyListener;

    public PhysicalShopApplyImple(Context context, PhysicalShopApplyListener physicalShopApplyListener){
        this.context = context;
        this.physicalShopApplyListener = physicalShopApplyListener;
    }

    @Override
    public void physicalShopApply(Map<String, Object> map) {
        // Runs on the same map object that is later sent, so whatever it does to the map happens
        // before the request is built.
        HttpUtils.signForObject(map);
        // Called before subscribing, so the loading state is visible before any callback.
        physicalShopApplyListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().physicalShopApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysicalShopApplyModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish comes before the error message, so the UI leaves its
                        // loading state first.
                        physicalShopApplyListener.onRequestFinish();
                        physicalShopApplyListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PhysicalShopApplyModel physicalShopApplyModel) {
                        physicalShopApplyListener.onRequestFinish();
                        physicalShopApplyListener.getData(physicalShopApplyModel);
                    }
                }));
    }
}
