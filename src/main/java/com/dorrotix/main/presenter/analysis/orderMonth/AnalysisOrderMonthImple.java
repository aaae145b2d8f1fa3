/*
 * Requests order statistics through the platform API service's analysisOrderMonth call and reports
 * progress and outcome to an AnalysisOrderMonthListener. The parameter map is signed first, then
 * onRequestStart fires and the call is subscribed. Network work runs on an IO thread and callbacks
 * arrive on the Android main thread, so the listener may touch views. Each result path calls
 * onRequestFinish before getData or showError.
 */
package com.dorrotix.main.presenter.analysis.orderMonth;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.analysis.AnalysisOrderMonthModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收益统计-业务实现
 */
public class AnalysisOrderMonthImple extends BasePresenterImpl implements AnalysisOrderMonthPresenter {
    private Context context;
    private AnalysisOrderMonthListener analysisOrderMonthListener;

    public AnalysisOrderMonthImple(Context context, AnalysisOrderMonthListener analysisOrderMonthListener) {
        this.context = context;
        this.analysisOrderMonthListener = analysisOrderMonthListener;
    }

    @Override
    public void analysisOrderMonth(Map<String, Object> map) {
        // Acts on the caller's map in place and returns nothing, so it must run before the map is
        // passed to the API call.
        HttpUtils.signForObject(map);

        analysisOrderMonthListener.onRequestStart();

        // The subscription goes to the base class's addSubscription, which holds it alongside the
        // presenter's other requests.
        addSubscription(ApiManager.getInstence().getPlatformApiService().analysisOrderMonth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnalysisOrderMonthModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error so the view leaves its loading state
                        // before showing the message.
                        analysisOrderMonthListener.onRequestFinish();

                        // ExceptionHandle maps the raw throwable to a result whose message is the
                        // text shown.
                        analysisOrderMonthListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AnalysisOrderMonthModel model) {
                        analysisOrderMonthListener.onRequestFinish();

                        analysisOrderMonthListener.getData(model);
                    }
                }));
    }
}
