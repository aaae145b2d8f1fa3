/*
 * Requests an alias change on the cloud account and tells a CloudChangeAliasListener how it went.
 * cloudChangeAlias first runs HttpUtils.signForObject on the map, then calls onRequestStart. It
 * then subscribes to the cloud account service's cloudChangeAlias Observable, doing the work on
 * the io scheduler and observing on the main thread. The listener is always told onRequestFinish
 * before either the model arrives through getData or an error message arrives through showError.
 */
package com.dorrotix.main.presenter.cloud.changeAlias;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudChangeAliasModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudChangeAliasImple extends BasePresenterImpl implements CloudChangeAliasPresenter {
    private Context context;
    /**
     * Target of all callbacks; the Context field beside it is not used by the request path.
     */
    private CloudChangeAliasListener cloudChangeAliasListener;

    public CloudChangeAliasImple(Context context, CloudChangeAliasListener cloudChangeAliasListener) {
        this.context = context;
        this.cloudChangeAliasListener = cloudChangeAliasListener;
    }

    @Override
    public void cloudChangeAlias(Map<String, Object> map) {
        // Must run before the API call because it works on the same map instance that is sent.
        HttpUtils.signForObject(map);
        cloudChangeAliasListener .onRequestStart();

        // Kept through the inherited addSubscription; io scheduler for the call, main thread for
        // the observer.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService().cloudChangeAlias(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CloudChangeAliasModel>() {
                            // Empty on purpose: onNext or onError has already closed the request
                            // for the listener.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                cloudChangeAliasListener .onRequestFinish();
                                // ExceptionHandle converts any Throwable into the message text
                                // shown to the listener.
                                cloudChangeAliasListener .showError(
                                        ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(CloudChangeAliasModel cloudChangeAliasModel) {
                                cloudChangeAliasListener .onRequestFinish();
                                cloudChangeAliasListener .getData(cloudChangeAliasModel);
                            }
                        })
        );
    }

    /**
     * Static getter exposing the listener of the given presenter; null input throws
     * NullPointerException.
     */
    public static CloudChangeAliasListener getCloudChangeAliasListener(CloudChangeAliasImple imple){
        return imple.cloudChangeAliasListener;
    }
}
