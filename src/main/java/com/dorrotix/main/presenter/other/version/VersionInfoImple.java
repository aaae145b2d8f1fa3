/*
 * Presenter that fetches version information from the app API service and hands it to a
 * VersionInfoListener. versionInfo reports start, sends the map as the request, does the network
 * work on the IO scheduler and switches callbacks to the Android main thread. Both outcomes first
 * call the listener's finish hook. Then the listener receives either the VersionInfoModel or a
 * message built by ExceptionHandle.
 */
package com.dorrotix.main.presenter.other.version;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.other.VersionInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 功能描述：版本信息
 */

public class VersionInfoImple extends BasePresenterImpl implements VersionInfoPresenter {

    private Context context;
    /**
     * Receives all callbacks on the main thread, except the start signal, which runs on the
     * caller's thread.
     */
    private VersionInfoListener versionInfoListener;

    public VersionInfoImple(Context context, VersionInfoListener versionInfoListener) {
        super();
        this.context = context;
        this.versionInfoListener = versionInfoListener;
    }

    @Override
    public void versionInfo(Map<String, Object> map) {
        // Sent before subscribing, so the view sees start even if the request fails at once.
        versionInfoListener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getAppApiService().versionInfo(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<VersionInfoModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish precedes the error so loading indicators clear before the
                                // message appears.
                                versionInfoListener.onRequestFinish();
                                versionInfoListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(VersionInfoModel versionInfoModel) {
                                // The model arrives after finish; nothing happens in onCompleted,
                                // so this is the only success path.
                                versionInfoListener.onRequestFinish();
                                versionInfoListener.getData(versionInfoModel);
                            }
                        }));
    }
}
