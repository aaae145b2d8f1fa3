/*
 * Submits a new vip card type through the platform marketing API service and reports the reply to
 * the VipCardTypeAddListener. The field map passes through HttpUtils.signForObject first and is
 * then sent. The request runs on an io thread and the callbacks run on the Android main thread, so
 * the listener may update views directly.
 */
package com.dorrotix.main.presenter.vip.type.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.type.VipCardTypeAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipCardTypeAddImple extends BasePresenterImpl implements VipCardTypeAddPresenter {

    private Context context;
    private VipCardTypeAddListener listener;

    public VipCardTypeAddImple(Context context, VipCardTypeAddListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardTypeAdd(Map<String, Object> map) {
        // Applied before onRequestStart and before the map reaches vipCardTypeAdd, so the map that
        // is sent is the one signForObject has handled.
        HttpUtils.signForObject(map);
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .vipCardTypeAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardTypeAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    // Each emitted model calls onRequestFinish and then getData.
                    @Override
                    public void onNext(VipCardTypeAddModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

    public static VipCardTypeAddListener getListener(VipCardTypeAddImple vipCardTypeAddImple) {
        return vipCardTypeAddImple.listener;
    }
}
