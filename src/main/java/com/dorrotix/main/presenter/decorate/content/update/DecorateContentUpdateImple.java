/*
 * Sends an edited DecorateContentUpdateVo to the platform API's update endpoint and reports to a
 * DecorateContentUpdateListener. For each decorateContentUpdate call the listener sees
 * onRequestStart, then onRequestFinish followed by getData with the response or showError.
 */
package com.dorrotix.main.presenter.decorate.content.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateContentUpdateModel;
import com.dorrotix.main.model.decorate.DecorateContentUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateContentUpdateImple extends BasePresenterImpl implements DecorateContentUpdatePresenter {

    private Context context;
    private DecorateContentUpdateListener listener;

    public DecorateContentUpdateImple(Context context, DecorateContentUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void decorateContentUpdate(DecorateContentUpdateVo updateVo) {
        // Raised on the caller's thread before the request exists, so start always comes first.
        listener.onRequestStart();
        // The call runs on the io scheduler and callbacks are delivered on the Android main
        // thread; the resulting Subscription is registered through the base class's
        // addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .decorateContentUpdate(updateVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DecorateContentUpdateModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes first, then only the message field from ExceptionHandle
                        // goes to the listener.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DecorateContentUpdateModel model) {
                        // Finish is signalled here and in onError, so onCompleted has nothing left
                        // to do.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
