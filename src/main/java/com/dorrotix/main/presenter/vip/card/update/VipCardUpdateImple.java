/*
 * Requests the card list from the vipCardUpdate endpoint and reports the outcome to a listener.
 * The parameter map is signed with HttpUtils.signForObject and the start is announced before the
 * call is subscribed on the IO scheduler. Results are observed on the Android main thread. Both
 * the success and the error path call onRequestFinish first, then getData with the model or
 * showError with the message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.vip.card.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.card.VipCardUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 当前等级会员以上所有会员卡
 */
public class VipCardUpdateImple extends BasePresenterImpl implements VipCardUpdatePresenter {

    private Context context;
    private VipCardUpdateListener listener;
    public VipCardUpdateImple(Context context, VipCardUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardUpdate(Map<String, Object> param) {
        // Signing has to happen before the call, because the API receives this same map object.
        HttpUtils.signForObject(param);
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().vipCardUpdate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finishing first means the listener never shows an error while still in
                        // its in-progress state.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardUpdateModel data) {
                        listener.onRequestFinish();
                        listener.getData(data);
                    }
                }));
    }
}
