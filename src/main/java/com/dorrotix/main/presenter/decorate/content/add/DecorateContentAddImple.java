/*
 * Sends a DecorateContentUpdateVo to the platform API's add endpoint and reports to a
 * DecorateContentAddListener. Each decorateContentAdd call gives the listener onRequestStart, then
 * onRequestFinish followed by either getData or showError.
 */
package com.dorrotix.main.presenter.decorate.content.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateContentAddModel;
import com.dorrotix.main.model.decorate.DecorateContentUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateContentAddImple extends BasePresenterImpl implements DecorateContentAddPresenter {

    private Context context;
    private DecorateContentAddListener listener;

    public DecorateContentAddImple(Context context, DecorateContentAddListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void decorateContentAdd(DecorateContentUpdateVo updateVo) {
        // Raised on the caller's thread before the request is built, so it always comes before the
        // finish callbacks.
        listener.onRequestStart();
        // The request runs on the io scheduler and callbacks return on the Android main thread, so
        // the listener can touch views; the Subscription is passed to the base class's
        // addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .decorateContentAdd(updateVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DecorateContentAddModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is signalled first, then only the message field of the
                        // ExceptionHandle result reaches the listener.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DecorateContentAddModel model) {
                        // Finish is reported here rather than in onCompleted, so the listener
                        // hears it together with the data.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
