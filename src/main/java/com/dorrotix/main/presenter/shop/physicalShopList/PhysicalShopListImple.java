/*
 * Loads a list of physical shops from the platform API service and reports it to a
 * PhysicalShopListListener. physicalShopList passes both of its maps to the API call as given,
 * without changing them. It signals onRequestStart, runs the request on an IO thread and handles
 * the result on the Android main thread. There, onRequestFinish always comes before getData or
 * showError. The subscription goes to addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.shop.physicalShopList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.PhysicalShopListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhysicalShopListImple extends BasePresenterImpl implements PhysicalShopListPresenter{

    private Context context;
    private PhysicalShopListListener physicalShopListListener;

    public PhysicalShopListImple(Context context, PhysicalShopListListener physicalShopListListener){
        this.context = context;
        this.physicalShopListListener = physicalShopListListener;
    }

    @Override
    public void physicalShopList(Map<String, Object> map, Map<String, Object> param) {
        physicalShopListListener.onRequestStart();
        // Both maps are forwarded in the same order, and how each one maps onto the request
        // depends on the API service method.
        addSubscription(ApiManager.getInstence().getPlatformApiService().physicalShopList(map, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysicalShopListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state ends first, then the converted error message is shown.
                        physicalShopListListener.onRequestFinish();
                        physicalShopListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PhysicalShopListModel physicalShopListModel) {
                        physicalShopListListener.onRequestFinish();
                        physicalShopListListener.getData(physicalShopListModel);
                    }
                }));
    }
}
