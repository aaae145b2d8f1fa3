/*
 * Sends a bank card unbind request to the cloud account API and relays the result to a
 * CloudBankCardUnbindListener. The parameter map goes through HttpUtils.signForObject, and the
 * listener's onRequestStart fires on the calling thread. The Observable from ApiManager's cloud
 * account service is then subscribed on the io scheduler, with results observed on the main
 * thread. Success and failure both call onRequestFinish first, then getData with the model or
 * showError with a message.
 */
package com.dorrotix.main.presenter.cloud.bankCardUnbind;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudBankCardUnbindModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudBankCardUnbindImple extends BasePresenterImpl implements CloudBankCardUnbindPresenter {
    private Context context;
    /**
     * Set once in the constructor; every callback in cloudBankCardUnbind goes to it.
     */
    private CloudBankCardUnbindListener cloudBankCardUnbindListener;

    public CloudBankCardUnbindImple(Context context, CloudBankCardUnbindListener cloudBankCardUnbindListener) {
        this.context = context;
        this.cloudBankCardUnbindListener = cloudBankCardUnbindListener;
    }

    @Override
    public void cloudBankCardUnbind(Map<String, Object> map) {
        // Must precede the request because the same map object is what the API call receives.
        HttpUtils.signForObject(map);
        cloudBankCardUnbindListener .onRequestStart();

        // The subscription is passed to addSubscription inherited from BasePresenterImpl.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService().cloudBankCardUnbind(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CloudBankCardUnbindModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish comes before showError, so the listener sees the request
                                // end before it gets the error text.
                                cloudBankCardUnbindListener .onRequestFinish();
                                cloudBankCardUnbindListener .showError(
                                        ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(CloudBankCardUnbindModel cloudBankCardUnbindModel) {
                                // Same order on success: onRequestFinish, then getData with the
                                // unbind model.
                                cloudBankCardUnbindListener .onRequestFinish();
                                cloudBankCardUnbindListener .getData(cloudBankCardUnbindModel);
                            }
                        })
        );
    }

    /**
     * Returns the listener held by the given presenter; throws NullPointerException for a null
     * argument.
     */
    public static CloudBankCardUnbindListener getCloudBankCardUnbindListener(CloudBankCardUnbindImple imple){
        return imple.cloudBankCardUnbindListener;
    }
}
