/*
 * Sends an update for a member card type. vipCardTypeUpdate first passes the caller's map to
 * HttpUtils.signForObject, then notifies the listener and sends that same map to the platform
 * marketing API service. The update model or the error message is delivered to the listener on the
 * Android main thread. The caller's map object is what gets sent, so the caller should not reuse
 * it expecting its original contents.
 */
package com.dorrotix.main.presenter.vip.type.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.type.VipCardTypeUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员类型更新
 *
 */

public class VipCardTypeUpdateImple extends BasePresenterImpl implements VipCardTypeUpdatePresenter{

    private Context context;
    private VipCardTypeUpdateListener listener;

    public VipCardTypeUpdateImple(Context context, VipCardTypeUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardTypeUpdate(Map<String, Object> map) {
        // Signing runs before onRequestStart and before the request is built, so the API call
        // receives the map as it stands after this step.
        HttpUtils.signForObject(map);
        listener.onRequestStart();

        // IO thread for the call, main thread for the callbacks; the subscription is registered
        // through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().vipCardTypeUpdate(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardTypeUpdateModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the loading state first, then shows the message taken from the
                        // ResponeThrowable that ExceptionHandle builds.
                        listener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                        listener.showError(responeThrowable.message);
                    }

                    @Override
                    public void onNext(VipCardTypeUpdateModel vipCardTypeUpdateModel) {
                        // Finish comes before getData, so the view leaves its loading state before
                        // it handles the result.
                        listener.onRequestFinish();
                        listener.getData(vipCardTypeUpdateModel);
                    }

                }));

    }
}
