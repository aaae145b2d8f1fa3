/*
 * Fetches the cloud account's bank card list for a caller-supplied parameter map and reports
 * progress and outcome to a CloudBankCardListListener. cloudBankCardList passes the map to
 * HttpUtils.signForObject and signals start. It then sends the map through the cloud account API
 * service obtained from ApiManager. The reply is handled on the main thread and ends in either
 * getData or showError, each preceded by onRequestFinish.
 */
package com.dorrotix.main.presenter.cloud.bankCardList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudBankCardListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudBankCardListImple extends BasePresenterImpl implements CloudBankCardListPresenter {
    private Context context;
    /**
     * Receives every callback for this presenter; it is fixed at construction and read again by
     * the static getter.
     */
    private CloudBankCardListListener cloudBankCardListListener;

    public CloudBankCardListImple(Context context, CloudBankCardListListener cloudBankCardListListener) {
        this.context = context;
        this.cloudBankCardListListener = cloudBankCardListListener;
    }

    @Override
    public void cloudBankCardList(Map<String, Object> map) {
        // Runs on the same map object that is sent below, so it has to come before the request is
        // built.
        HttpUtils.signForObject(map);
        cloudBankCardListListener .onRequestStart();

        // The subscription is handed to the inherited addSubscription; the call runs on the io
        // scheduler and callbacks come back on the Android main thread.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService().cloudBankCardList(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CloudBankCardListModel>() {
                            // Left empty: the end of a request is reported to the listener only
                            // from onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                cloudBankCardListListener .onRequestFinish();
                                // The throwable is turned into a display message by
                                // ExceptionHandle rather than passed on raw.
                                cloudBankCardListListener .showError(
                                        ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(CloudBankCardListModel cloudBankCardListModel) {
                                cloudBankCardListListener .onRequestFinish();
                                cloudBankCardListListener .getData(cloudBankCardListModel);
                            }
                        })
        );
    }

    /**
     * Static access to a given presenter's listener; a null argument throws NullPointerException.
     */
    public static CloudBankCardListListener getCloudBankCardListListener(CloudBankCardListImple imple){
        return imple.cloudBankCardListListener;
    }
}
