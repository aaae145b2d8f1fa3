/*
 * Requests vip card order statistics from the platform marketing API service and hands the outcome
 * to the VipCardOrderStatisticsListener. The parameter map first goes through
 * HttpUtils.signForObject, and then the call is built. The call runs on an io thread, while
 * results come back on the Android main thread. The listener hears onRequestStart first, then
 * onRequestFinish, followed by either the model or an error message.
 */
package com.dorrotix.main.presenter.vip.order.statistics;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.order.VipCardOrderStatisticsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipCardOrderStatisticsImple extends BasePresenterImpl implements VipCardOrderStatisticsPresenter {

    private Context context;
    private VipCardOrderStatisticsListener listener;

    public VipCardOrderStatisticsImple(Context context, VipCardOrderStatisticsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardOrderStatistics(Map<String, Object> map) {
        // This must run before the map reaches the service call, so the map that is sent is the
        // one signForObject has handled. The caller's map is passed in directly here, not copied.
        HttpUtils.signForObject(map);
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .vipCardOrderStatistics(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardOrderStatisticsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // ExceptionHandle turns the throwable into the text passed to showError.
                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardOrderStatisticsModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

    public static VipCardOrderStatisticsListener getListener(VipCardOrderStatisticsImple vipCardOrderStatisticsImple) {
        return vipCardOrderStatisticsImple.listener;
    }
}
