/*
 * Saves edits to a sub-account. subAccountUpdate first runs HttpUtils.signForObject on the
 * caller's dataMap, then signals the listener's start. Next it sends that same map to
 * subAccountUpdate on the platform account service, with the request on an IO thread and results
 * on the Android main thread. onRequestFinish always precedes getData with the update model, or
 * precedes showError with the message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.subAccount.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.subAccount.SubAccountUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 子账号编辑 SubAccountUpdateImple
 */

public class SubAccountUpdateImple extends BasePresenterImpl implements SubAccountUpdatePresenter {

    private Context context;
    private SubAccountUpdateListener subAccountUpdateListener;

    public SubAccountUpdateImple(Context context, SubAccountUpdateListener subAccountUpdateListener) {
        this.context = context;
        this.subAccountUpdateListener = subAccountUpdateListener;
    }


    @Override
    public void subAccountUpdate(Map<String, Object> dataMap) {
        // Signing comes before the map is handed to the service, so whatever signForObject does to
        // dataMap is in place before the request is built. The caller's map is passed in directly,
        // not copied.
        HttpUtils.signForObject(dataMap);
        subAccountUpdateListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getPlatformAccountApiService()
                .subAccountUpdate(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubAccountUpdateModel>() {
                    // Intentionally empty: completion without a value leaves the listener without
                    // a finish call.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        subAccountUpdateListener.onRequestFinish();
                        subAccountUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SubAccountUpdateModel model) {
                        subAccountUpdateListener.onRequestFinish();
                        subAccountUpdateListener.getData(model);
                    }
                });
        // The subscription is handed to addSubscription from BasePresenterImpl.
        addSubscription(subscription);
    }

}
