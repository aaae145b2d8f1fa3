/*
 * Loads the details of one evaluation by its id and reports the outcome to an
 * EvaluateDetailsListener. evaluateDetails signals the start, calls the platform API service and
 * delivers the result on the Android main thread. A model goes to getData and a failure becomes a
 * message for showError, and onRequestFinish always comes first in both cases.
 */
package com.dorrotix.main.presenter.evaluate.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.evaluate.EvaluateDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateDetailsImple extends BasePresenterImpl implements EvaluateDetailsPresenter {
    private Context context;
    private EvaluateDetailsListener evaluateDetailsListener;

    public EvaluateDetailsImple(Context context, EvaluateDetailsListener iEvaluateDetailsView) {
        this.context = context;
        this.evaluateDetailsListener = iEvaluateDetailsView;
    }

    @Override
    public void evaluateDetails(String  evaluateId) {
        // Runs synchronously on the caller's thread before the request is built, so the listener
        // always sees the start before any finish.
        evaluateDetailsListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().evaluateDetails(evaluateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<EvaluateDetailsModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    evaluateDetailsListener.onRequestFinish();
                    evaluateDetailsListener.showError(ExceptionHandle.handleException(e).message);
                }

                @Override
                public void onNext(EvaluateDetailsModel evaluateDetailsModel) {
                    evaluateDetailsListener.onRequestFinish();
                    evaluateDetailsListener.getData(evaluateDetailsModel);
                }
            }));
    }
}
