/*
 * Runs a vip card order page request through the platform marketing API service and reports the
 * result to the VipCardOrderPageListener given at construction. The listener hears onRequestStart
 * first. Later, on the main thread, it hears onRequestFinish, followed by either the returned
 * model or an error message.
 */
package com.dorrotix.main.presenter.vip.order.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.order.VipCardOrderPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipCardOrderPageImple extends BasePresenterImpl implements VipCardOrderPagePresenter {

    private Context context;
    private VipCardOrderPageListener listener;

    public VipCardOrderPageImple(Context context, VipCardOrderPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both maps are passed unchanged to the service call. The request runs on an io thread, and
     * the callbacks come back on the Android main thread.
     */
    @Override
    public void vipCardOrderPage(Map<String, Object> map, Map<String, Object> searchMap) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .vipCardOrderPage(map, searchMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardOrderPageModel>() {
                    // Left empty because onNext and onError already call onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    // onRequestFinish comes before showError, so the listener sees the request end
                    // before the message arrives.
                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardOrderPageModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

    public static VipCardOrderPageListener getListener(VipCardOrderPageImple vipCardOrderPageImple) {
        return vipCardOrderPageImple.listener;
    }
}
