/*
 * Sends an evaluate-update request for one text id through the platform marketing API service and
 * reports the outcome to a listener. The call runs on the RxJava io scheduler, and its result is
 * delivered on the Android main thread. onRequestStart fires first, then onRequestFinish runs on
 * both the success and error paths, before getData or showError.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleEvaluateUpdateImple extends BasePresenterImpl implements MarketingCircleEvaluateUpdatePresenter {

    private MarketingCircleEvaluateUpdateListener listener;
    private Context context;

    public MarketingCircleEvaluateUpdateImple(Context context, MarketingCircleEvaluateUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void marketingCircleEvaluateUpdate(String textId) {
        // This is called on the caller's thread before the observable is built, so it comes before
        // any finish callback.
        listener.onRequestStart();

        // The subscription is handed to the inherited addSubscription. textId is forwarded as
        // given, with no check for null or empty.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleEvaluateUpdate(textId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleEvaluateUpdateModel>() {
                    // Nothing happens here, because onNext and onError already report finish.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error text. That text is the message field
                        // of whatever ExceptionHandle.handleException returns for the throwable.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MarketingCircleEvaluateUpdateModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

}
