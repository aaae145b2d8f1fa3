/*
 * Requests order-date analysis data from the platform API service and reports progress to an
 * AnalysisOrderDateListener. analysisOrderDate passes paramsMap to HttpUtils.signForObject and
 * signals onRequestStart. It then sends the same map on an RxJava IO thread and observes the
 * result on the Android main thread. Success and failure each call onRequestFinish before passing
 * on the AnalysisOrderDateModel or an error message.
 */
package com.dorrotix.main.presenter.analysis.orderDate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.analysis.AnalysisOrderDateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnalysisOrderDateImple extends BasePresenterImpl implements AnalysisOrderDatePresenter {
    private Context context;

    private AnalysisOrderDateListener analysisOrderDateListener;

    public AnalysisOrderDateImple(Context context, AnalysisOrderDateListener analysisOrderDateListener) {
        this.context = context;
        this.analysisOrderDateListener = analysisOrderDateListener;
    }

    @Override
    public void analysisOrderDate(final Map<String, Object> paramsMap) {
        // This step comes before both onRequestStart and the service call, and it works on the map
        // instance that is later sent.
        HttpUtils.signForObject(paramsMap);
        analysisOrderDateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().analysisOrderDate(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnalysisOrderDateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        analysisOrderDateListener.onRequestFinish();
                        // ExceptionHandle.handleException turns any Throwable into an object whose
                        // message field is passed to showError.
                        analysisOrderDateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AnalysisOrderDateModel model) {
                        analysisOrderDateListener.onRequestFinish();
                        analysisOrderDateListener.getData(model);
                    }
                }));
    }
}
