/*
 * Submits the confirmation step of a phone change by card and passes the server's answer to a
 * listener. The listener is supplied with a context at construction. cloudConfirmChangePhoneByCard
 * then signals onRequestStart synchronously and issues the request through the cloud account API
 * service. Later it signals onRequestFinish and then getData with the parsed model or showError
 * with a handled message. Work runs on an IO scheduler and callbacks return on the Android main
 * thread.
 */
package com.dorrotix.main.presenter.cloud.phone.confirmchange;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudConfirmChangePhoneByCardModel;
import com.dorrotix.main.model.cloud.CloudConfirmChangePhoneByCardVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudConfirmChangePhoneByCardImple extends BasePresenterImpl implements CloudConfirmChangePhoneByCardPresenter {

    private Context context;
    /**
     * Target of all request callbacks; only the constructor writes it.
     */
    private CloudConfirmChangePhoneByCardListener listener;

    public CloudConfirmChangePhoneByCardImple(Context context, CloudConfirmChangePhoneByCardListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Lets the inner observer read the listener field of a given presenter instance.
     */
    public static CloudConfirmChangePhoneByCardListener getListener(CloudConfirmChangePhoneByCardImple cloudConfirmChangePhoneByCardImple) {
        return cloudConfirmChangePhoneByCardImple.listener;
    }

    @Override
    public void cloudConfirmChangePhoneByCard(CloudConfirmChangePhoneByCardVo cloudConfirmChangePhoneByCardVo) {
        // Signalled before the request is created, so it precedes both the success and the failure
        // path.
        listener.onRequestStart();
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back onto it. The resulting subscription is registered through
        // addSubscription.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService()
                        .cloudConfirmChangePhoneByCard(cloudConfirmChangePhoneByCardVo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CloudConfirmChangePhoneByCardModel>() {
                            // Left empty; onNext has already closed the request.
                            @Override
                            public void onCompleted() {

                            }

                            // onRequestFinish comes first, then ExceptionHandle converts the
                            // Throwable into the message passed to showError.
                            @Override
                            public void onError(Throwable e) {
                                getListener(CloudConfirmChangePhoneByCardImple.this).onRequestFinish();
                                getListener(CloudConfirmChangePhoneByCardImple.this).showError(ExceptionHandle.handleException(e).message);
                            }

                            // The response model is delivered only after the finish signal.
                            @Override
                            public void onNext(CloudConfirmChangePhoneByCardModel cloudConfirmChangePhoneByCardModel) {
                                getListener(CloudConfirmChangePhoneByCardImple.this).onRequestFinish();
                                getListener(CloudConfirmChangePhoneByCardImple.this).getData(cloudConfirmChangePhoneByCardModel);
                            }
                        })
        );
    }

}
