/*
 * Loads dynamic information for a DynamicListener. dynamic passes both the request map and the
 * header map unchanged to dynamicInfo and performs the call on the IO scheduler. It then returns
 * either the DynamicModel or an error message on the Android main thread.
 */
package com.dorrotix.main.presenter.other.dynamic;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.other.DynamicModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicImple extends BasePresenterImpl implements DynamicPresenter {


    private Context context;
    private DynamicListener dynamicInfoListener;

    public DynamicImple(Context context, DynamicListener dynamicInfoListener) {
        this.context = context;
        this.dynamicInfoListener = dynamicInfoListener;
    }

    /**
     * 动态信息
     *
     * @param reqMap
     * @param reqHeaderMap
     */
    @Override
    public void dynamic(Map<String, Object> reqMap, Map<String, Object> reqHeaderMap) {

        // Invoked on the caller's thread before the service call is even built, so it comes ahead
        // of every other listener callback.
        dynamicInfoListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getAppApiService().dynamicInfo(reqMap, reqHeaderMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DynamicModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each terminal path calls onRequestFinish before handing over its
                        // payload. onCompleted adds nothing after onNext.
                        dynamicInfoListener.onRequestFinish();
                        dynamicInfoListener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(DynamicModel dynamicModel) {
                        dynamicInfoListener.onRequestFinish();
                        dynamicInfoListener.getData(dynamicModel);
                    }
                }));
    }
}
