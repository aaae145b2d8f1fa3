/*
 * Posts a MarketingCircleUpdateFailedVo to the platform marketing API service and forwards the
 * response or error to a listener. The request executes on the RxJava io scheduler, and observers
 * run on the Android main thread. Each path calls onRequestFinish before handing over its result,
 * so the listener sees start, then finish, then data or error.
 */
package com.dorrotix.main.presenter.marketingcircle.failed;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateFailedModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateFailedVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleUpdateFailedImple extends BasePresenterImpl implements MarketingCircleUpdateFailedPresenter {

    private MarketingCircleUpdateFailedListener listener;
    private Context context;

    public MarketingCircleUpdateFailedImple(Context context, MarketingCircleUpdateFailedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void marketingCircleUpdateFailed(MarketingCircleUpdateFailedVo data) {
        // The start signal goes out before subscribing, so it always comes before either result
        // callback.
        listener.onRequestStart();

        // The data object is passed as-is to the service call, and the resulting subscription is
        // registered through the inherited addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleUpdateFailed(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleUpdateFailedModel>() {
                    // This is left empty because finishing is already handled in onNext and
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error yields one finish call followed by showError. The text shown is
                        // the message field of the object ExceptionHandle builds from the
                        // throwable.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MarketingCircleUpdateFailedModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

}
