/*
 * Submits a phone binding request for the cloud account and reports the response to a
 * CloudBindPhoneListener. In cloudBindPhone the map is handed to HttpUtils.signForObject and
 * onRequestStart is called. The API call from ApiManager then runs on the io scheduler, and its
 * result is delivered on the Android main thread. On success onNext forwards the model through
 * getData; on failure onError forwards a message from ExceptionHandle through showError; both
 * first call onRequestFinish.
 */
package com.dorrotix.main.presenter.cloud.bindPhone;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudBindPhoneModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudBindPhoneImple extends BasePresenterImpl implements CloudBindPhonePresenter {
    private Context context;
    private CloudBindPhoneListener cloudBindPhoneListener;

    public CloudBindPhoneImple(Context context, CloudBindPhoneListener cloudBindPhoneListener) {
        this.context = context;
        this.cloudBindPhoneListener = cloudBindPhoneListener;
    }

    @Override
    public void cloudBindPhone(Map<String, Object> map) {
        // Called on the exact map later sent, so any change it makes is part of the request.
        HttpUtils.signForObject(map);
        // Runs synchronously on the caller's thread, before the network call is subscribed.
        cloudBindPhoneListener .onRequestStart();

        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService().cloudBindPhone(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CloudBindPhoneModel>() {
                            // No-op; completion adds nothing after onNext has already reported.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                cloudBindPhoneListener .onRequestFinish();
                                cloudBindPhoneListener .showError(
                                        ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(CloudBindPhoneModel cloudBindPhoneModel) {
                                cloudBindPhoneListener .onRequestFinish();
                                cloudBindPhoneListener .getData(cloudBindPhoneModel);
                            }
                        })
        );
    }

    /**
     * Static accessor for the listener of the given instance.
     */
    public static CloudBindPhoneListener getCloudBindPhoneListener(CloudBindPhoneImple imple){
        return imple.cloudBindPhoneListener;
    }
}
