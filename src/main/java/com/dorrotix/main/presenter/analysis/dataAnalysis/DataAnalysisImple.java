/*
 * Requests data analysis from the platform API service and reports progress to a
 * DataAnalysisListener. dataAnalysis first hands paramsMap to HttpUtils.signForObject, then calls
 * onRequestStart and sends the same map. The call runs on an RxJava IO thread, and its result is
 * observed on the Android main thread. Either outcome calls onRequestFinish before getData or
 * showError.
 */
package com.dorrotix.main.presenter.analysis.dataAnalysis;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.analysis.DataAnalysisModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataAnalysisImple extends BasePresenterImpl implements DataAnalysisPresenter {

    private Context context;

    private DataAnalysisListener dataAnalysisListener;

    public DataAnalysisImple(Context context, DataAnalysisListener dataAnalysisListener) {
        this.context = context;
        this.dataAnalysisListener = dataAnalysisListener;
    }

    @Override
    public void dataAnalysis(final Map<String, Object> paramsMap) {
        // Called before onRequestStart and before the service call, on the same map instance that
        // is then sent.
        HttpUtils.signForObject(paramsMap);
        dataAnalysisListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().dataAnalysis(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataAnalysisModel>() {
                    // Nothing to do on completion, because the other two callbacks already finish
                    // the request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dataAnalysisListener.onRequestFinish();
                        dataAnalysisListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DataAnalysisModel model) {
                        dataAnalysisListener.onRequestFinish();
                        dataAnalysisListener.getData(model);
                    }
                }));
    }
}
