/*
 * Sends a message request to the cloud account service from a parameter map and reports the
 * outcome to a listener. cloudSendMessage first passes the map to HttpUtils.signForObject and then
 * signals onRequestStart. It then sends that same map object through the API service. When the
 * call ends, the listener receives onRequestFinish followed by getData with the model, or
 * showError with a message from ExceptionHandle. The call runs on an IO thread and the callbacks
 * run on the Android main thread.
 */
package com.dorrotix.main.presenter.cloud.sendMessage;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudSendMessageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudSendMessageImple extends BasePresenterImpl implements CloudSendMessagePresenter {

    private Context context;
    /**
     * Listener for all callbacks, set only in the constructor.
     */
    private CloudSendMessageListener cloudSendMessageListener;

    public CloudSendMessageImple(Context context, CloudSendMessageListener cloudSendMessageListener) {
        this.context = context;
        this.cloudSendMessageListener = cloudSendMessageListener;
    }

    /**
     * Static accessor used by the anonymous observer to reach this presenter's listener.
     */
    public static CloudSendMessageListener getCloudSendMessageListener(CloudSendMessageImple cloudSendMessageImple) {
        return cloudSendMessageImple.cloudSendMessageListener;
    }

    @Override
    public void cloudSendMessage(Map<String, Object> params) {
        // Runs on the caller's thread on the very map later sent, so it must come before the
        // request is built.
        HttpUtils.signForObject(params);
        // Issued after signing and before the request starts.
        cloudSendMessageListener.onRequestStart();
        // The IO scheduler keeps the network call off the main thread, and the main-thread
        // scheduler lets the listener touch views. The subscription is handed to addSubscription.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService()
                        .cloudSendMessage(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CloudSendMessageModel>() {
                            // Empty; onNext already finished the request.
                            @Override
                            public void onCompleted() {

                            }

                            // Finish is signalled before the error text is shown.
                            @Override
                            public void onError(Throwable e) {
                                getCloudSendMessageListener(CloudSendMessageImple.this).onRequestFinish();
                                getCloudSendMessageListener(CloudSendMessageImple.this).showError(
                                        ExceptionHandle.handleException(e).message);
                            }

                            // Finish is signalled first, then the response model is delivered.
                            @Override
                            public void onNext(CloudSendMessageModel cloudSendMessageModel) {
                                getCloudSendMessageListener(CloudSendMessageImple.this).onRequestFinish();
                                getCloudSendMessageListener(CloudSendMessageImple.this).getData(cloudSendMessageModel);
                            }
                        })
        );
    }

}
