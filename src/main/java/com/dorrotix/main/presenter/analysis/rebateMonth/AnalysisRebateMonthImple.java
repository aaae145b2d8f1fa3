/*
 * Requests monthly commission statistics through the platform API service's analysisRebateMonth
 * call and reports to an AnalysisRebateMonthListener. The parameter map is signed, onRequestStart
 * is called, and the call is subscribed with work on an IO thread and delivery on the Android main
 * thread. The listener then sees onRequestFinish followed by getData with the model, or
 * onRequestFinish followed by showError with a message.
 */
package com.dorrotix.main.presenter.analysis.rebateMonth;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.analysis.AnalysisRebateMonthModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收益统计-业务实现
 */
public class AnalysisRebateMonthImple extends BasePresenterImpl implements AnalysisRebateMonthPresenter {
    private Context context;
    private AnalysisRebateMonthListener analysisRebateMonthListener;

    public AnalysisRebateMonthImple(Context context, AnalysisRebateMonthListener analysisRebateMonthListener) {
        this.context = context;
        this.analysisRebateMonthListener = analysisRebateMonthListener;
    }

    @Override
    public void analysisRebateMonth(Map<String, Object> map) {
        // Changes the map in place before the request is built, so the caller's map is altered
        // after this call.
        HttpUtils.signForObject(map);

        analysisRebateMonthListener.onRequestStart();

        // The API service instance comes from ApiManager's shared getInstence accessor.
        addSubscription(ApiManager.getInstence().getPlatformApiService().analysisRebateMonth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnalysisRebateMonthModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling finish first keeps the start and finish callbacks paired on the
                        // error path.
                        analysisRebateMonthListener.onRequestFinish();

                        analysisRebateMonthListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AnalysisRebateMonthModel model) {
                        // Same order as onError: the view is told loading ended before it receives
                        // the data.
                        analysisRebateMonthListener.onRequestFinish();

                        analysisRebateMonthListener.getData(model);
                    }
                }));
    }
}
