/*
 * Sends a change-phone-by-card request to the cloud account service and reports the result to a
 * listener. A caller builds the presenter with a context and a listener, then calls
 * cloudChangePhoneByCard with a value object. The listener hears onRequestStart at once. After the
 * network call it hears onRequestFinish followed by either getData with the response model or
 * showError with a message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.cloud.phone.changebycard;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudChangePhoneByCardModel;
import com.dorrotix.main.model.cloud.CloudChangePhoneByCardVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudChangePhoneByCardImple extends BasePresenterImpl implements CloudChangePhoneByCardPresenter {

    private Context context;
    /**
     * Receives every callback; assigned once in the constructor and read by the observer through
     * getListener.
     */
    private CloudChangePhoneByCardListener listener;

    public CloudChangePhoneByCardImple(Context context, CloudChangePhoneByCardListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor the anonymous observer uses to reach the enclosing instance's listener.
     */
    public static CloudChangePhoneByCardListener getListener(CloudChangePhoneByCardImple cloudChangePhoneByCardImple) {
        return cloudChangePhoneByCardImple.listener;
    }

    @Override
    public void cloudChangePhoneByCard(CloudChangePhoneByCardVo cloudChangePhoneByCardVo) {
        // Runs on the caller's thread before the request is built, so the start signal always
        // comes before any finish signal.
        listener.onRequestStart();
        // The call runs on an IO thread and its results return on the main thread, so the listener
        // may update views; the subscription goes to the base class's addSubscription.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService()
                        .cloudChangePhoneByCard(cloudChangePhoneByCardVo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CloudChangePhoneByCardModel>() {
                            // Nothing is needed here because onNext already ends the request.
                            @Override
                            public void onCompleted() {

                            }

                            // The request is marked finished before the error message is shown.
                            @Override
                            public void onError(Throwable e) {
                                getListener(CloudChangePhoneByCardImple.this).onRequestFinish();
                                getListener(CloudChangePhoneByCardImple.this).showError(ExceptionHandle.handleException(e).message);
                            }

                            // The same finish-then-deliver order is used for the success path.
                            @Override
                            public void onNext(CloudChangePhoneByCardModel cloudChangePhoneByCardModel) {
                                getListener(CloudChangePhoneByCardImple.this).onRequestFinish();
                                getListener(CloudChangePhoneByCardImple.this).getData(cloudChangePhoneByCardModel);
                            }
                        })
        );
    }

}
