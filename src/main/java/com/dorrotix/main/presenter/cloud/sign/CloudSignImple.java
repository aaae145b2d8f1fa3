/*
 * Sends a sign request to the cloud account service from a parameter map and reports the result to
 * a listener. cloudSign passes the map to HttpUtils.signForObject, signals onRequestStart, and
 * then sends the same map through the API service. The listener then receives onRequestFinish,
 * followed by getData with the model or showError with a message from ExceptionHandle. The request
 * runs on an IO thread and the callbacks run on the Android main thread.
 */
package com.dorrotix.main.presenter.cloud.sign;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudSignModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudSignImple extends BasePresenterImpl implements CloudSignPresenter {

    private Context context;
    /**
     * Listener given to the constructor and read by the observer.
     */
    private CloudSignListener cloudSignListener;

    public CloudSignImple(Context context, CloudSignListener cloudSignListener) {
        this.context = context;
        this.cloudSignListener = cloudSignListener;
    }

    /**
     * Static accessor for this presenter's listener, used by the inner observer.
     */
    public static CloudSignListener getCloudSignListener(CloudSignImple cloudSignImple) {
        return cloudSignImple.cloudSignListener;
    }

    @Override
    public void cloudSign(Map<String, Object> params) {
        // Runs before the request is built, on the same map object that is sent.
        HttpUtils.signForObject(params);
        cloudSignListener.onRequestStart();
        // The call runs off the main thread and its results come back on it, and the subscription
        // is registered with addSubscription.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService()
                        .cloudSign(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CloudSignModel>() {
                            // Empty because onNext already finished the request.
                            @Override
                            public void onCompleted() {

                            }

                            // Finish is signalled, then the handled error message is shown.
                            @Override
                            public void onError(Throwable e) {
                                getCloudSignListener(CloudSignImple.this).onRequestFinish();
                                getCloudSignListener(CloudSignImple.this).showError(ExceptionHandle.handleException(e).message);
                            }

                            // Finish is signalled, then the model is delivered.
                            @Override
                            public void onNext(CloudSignModel cloudSignModel) {
                                getCloudSignListener(CloudSignImple.this).onRequestFinish();
                                getCloudSignListener(CloudSignImple.this).getData(cloudSignModel);
                            }
                        })
        );
    }

}
