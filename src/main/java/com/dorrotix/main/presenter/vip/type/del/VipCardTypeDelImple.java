/*
 * Deletes a vip card type by id through the platform marketing API service and reports the reply
 * to the VipCardTypeDelListener. The id and stamp go straight to the service call with no signing
 * step here, unlike the map-based add and statistics requests. Callbacks arrive on the Android
 * main thread, with onRequestFinish called before getData or showError.
 */
package com.dorrotix.main.presenter.vip.type.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.type.VipCardTypeDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipCardTypeDelImple extends BasePresenterImpl implements VipCardTypeDelPresenter {

    private Context context;
    private VipCardTypeDelListener listener;

    public VipCardTypeDelImple(Context context, VipCardTypeDelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * id is an Integer, so a null id is accepted here and passed on as is.
     */
    @Override
    public void vipCardTypeDel(Integer id, String stamp) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .vipCardTypeDel(id, stamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardTypeDelModel>() {
                    // Left empty because both other callbacks already end the request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardTypeDelModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

    /**
     * Returns the listener the instance was constructed with.
     */
    public static VipCardTypeDelListener getListener(VipCardTypeDelImple vipCardTypeDelImple) {
        return vipCardTypeDelImple.listener;
    }
}
