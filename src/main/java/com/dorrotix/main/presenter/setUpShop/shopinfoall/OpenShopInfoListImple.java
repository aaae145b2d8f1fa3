/*
 * Loads the list of open-shop info for a set of branch companies from the store API service and
 * hands it to an OpenShopInfoListListener. openShopInfoList raises onRequestStart, subscribes on
 * the I/O scheduler and observes on the Android main thread. Both success and failure end with
 * onRequestFinish ahead of getData or showError. The Subscription is kept through addSubscription.
 */
package com.dorrotix.main.presenter.setUpShop.shopinfoall;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.OpenShopInfoListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenShopInfoListImple extends BasePresenterImpl implements OpenShopInfoListPresenter {

    private Context context;
    private OpenShopInfoListListener listener;

    public OpenShopInfoListImple(Context context, OpenShopInfoListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void openShopInfoList(String branchCompanyIds) {
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence()
                .getStoreApiService()
                .openShopInfoList(branchCompanyIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenShopInfoListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable t = ExceptionHandle.handleException(e);
                        listener.showError(t.message);
                    }

                    @Override
                    public void onNext(OpenShopInfoListModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                });
        addSubscription(subscription);

    }

    /**
     * Static accessor for the instance's listener; passing null throws NullPointerException.
     */
    public static OpenShopInfoListListener getOpenShopInfoListListener(OpenShopInfoListImple openShopInfoListImple) {
        return openShopInfoListImple.listener;
    }

}
