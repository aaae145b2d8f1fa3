/*
 * Fetches a list of evaluations for the caller's query map and reports to an EvaluateListListener.
 * evaluateList first passes the map to HttpUtils.signForObject and then signals the start. It then
 * sends the same map to the platform API service. Results come back on the main thread:
 * onRequestFinish is followed by getData for a model, or by showError with the message
 * ExceptionHandle derives from the failure.
 */
package com.dorrotix.main.presenter.evaluate.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.evaluate.EvaluateListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateListImple extends BasePresenterImpl implements EvaluateListPresenter {
    private Context context;
    private EvaluateListListener evaluateListListener;

    public EvaluateListImple(Context context, EvaluateListListener iEvaluateListView) {
        this.context = context;
        this.evaluateListListener = iEvaluateListView;
    }

    @Override
    public void evaluateList(Map<String, Object> map){
        // Called before the map is passed to the service, so whatever this call changes in the map
        // is part of the request sent.
        HttpUtils.signForObject(map);
        evaluateListListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().evaluateList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<EvaluateListModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    evaluateListListener.onRequestFinish();
                    evaluateListListener.showError(ExceptionHandle.handleException(e).message);
                }

                @Override
                public void onNext(EvaluateListModel evaluateListModel) {
                    evaluateListListener.onRequestFinish();
                    evaluateListListener.getData(evaluateListModel);
                }
            }));
    }
}
