/*
 * Sends enterprise information to the cloud account service as a parameter map and reports the
 * outcome to a listener. setEnterpriseInfo passes the map to HttpUtils.signForObject on the
 * caller's thread and signals onRequestStart. It then sends the same map through the API service's
 * setEnterpriseInfo call. The listener later gets onRequestFinish and then either getData with the
 * returned model or showError with the message ExceptionHandle derives from the failure.
 * Networking happens on an IO thread and all later callbacks arrive on the Android main thread.
 */
package com.dorrotix.main.presenter.cloud.setEnterpriseInfo;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.SetEnterpriseInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetEnterpriseInfoImple extends BasePresenterImpl implements SetEnterpriseInfoPresenter {

    private Context context;
    /**
     * Callback target; written once by the constructor.
     */
    private SetEnterpriseInfoListener setEnterpriseInfoListener;

    public SetEnterpriseInfoImple(Context context, SetEnterpriseInfoListener setEnterpriseInfoListener) {
        this.context = context;
        this.setEnterpriseInfoListener = setEnterpriseInfoListener;
    }

    /**
     * Static accessor through which the inner observer reads the listener of the given presenter.
     */
    public static SetEnterpriseInfoListener getSetEnterpriseInfoListener(SetEnterpriseInfoImple setEnterpriseInfoListenerImple) {
        return setEnterpriseInfoListenerImple.setEnterpriseInfoListener;
    }

    @Override
    public void setEnterpriseInfo(Map<String, Object> params) {
        // The map is handed to the signing helper before it is sent, so the same object is used
        // for both steps.
        HttpUtils.signForObject(params);
        // Fires before the request is built, so start always precedes finish.
        setEnterpriseInfoListener.onRequestStart();
        // subscribeOn puts the call on an IO thread, and observeOn returns the results to the main
        // thread. The subscription is kept by the base class through addSubscription.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService()
                        .setEnterpriseInfo(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SetEnterpriseInfoModel>() {
                            // No work is needed because onNext already ends the request.
                            @Override
                            public void onCompleted() {

                            }

                            // onRequestFinish runs first, then showError receives the converted
                            // message.
                            @Override
                            public void onError(Throwable e) {
                                getSetEnterpriseInfoListener(SetEnterpriseInfoImple.this).onRequestFinish();
                                getSetEnterpriseInfoListener(SetEnterpriseInfoImple.this).showError(
                                        ExceptionHandle.handleException(e).message);
                            }

                            // Finish is signalled before the model is delivered, the same order as
                            // on the error path.
                            @Override
                            public void onNext(SetEnterpriseInfoModel setEnterpriseInfoModel) {
                                getSetEnterpriseInfoListener(SetEnterpriseInfoImple.this).onRequestFinish();
                                getSetEnterpriseInfoListener(SetEnterpriseInfoImple.this).getData(setEnterpriseInfoModel);
                            }
                        })
        );
    }

}
