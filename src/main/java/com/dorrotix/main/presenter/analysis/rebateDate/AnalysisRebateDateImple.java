/*
 * Fetches commission statistics through the platform API service's analysisRebateDate call and
 * forwards progress and results to an AnalysisRebateDateListener. The map is signed in place,
 * onRequestStart is signaled, and the request is subscribed on an IO thread with results observed
 * on the Android main thread. On success, onRequestFinish precedes getData; on failure,
 * onRequestFinish precedes showError.
 */
package com.dorrotix.main.presenter.analysis.rebateDate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.analysis.AnalysisRebateDateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 佣金统计数据-业务实现
 */
public class AnalysisRebateDateImple extends BasePresenterImpl implements AnalysisRebateDatePresenter {
    private Context context;
    private AnalysisRebateDateListener analysisRebateDateListener;

    public AnalysisRebateDateImple(Context context, AnalysisRebateDateListener analysisRebateDateListener) {
        this.context = context;
        this.analysisRebateDateListener = analysisRebateDateListener;
    }

    @Override
    public void analysisRebateDate(Map<String, Object> map) {
        // Must run before the map is handed to the API call, since any fields it sets are sent
        // with the request.
        HttpUtils.signForObject(map);

        analysisRebateDateListener.onRequestStart();

        // Registered through the base class's addSubscription rather than kept in a local field.
        addSubscription(ApiManager.getInstence().getPlatformApiService().analysisRebateDate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnalysisRebateDateModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        analysisRebateDateListener.onRequestFinish();

                        // Only the message text of the handled exception reaches the view, not the
                        // throwable itself.
                        analysisRebateDateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AnalysisRebateDateModel model) {
                        analysisRebateDateListener.onRequestFinish();

                        analysisRebateDateListener.getData(model);
                    }
                }));
    }
}
