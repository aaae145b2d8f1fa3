/*
 * Deletes one content entry through the platform API by its Integer id and reports to a
 * DecorateContentDelListener. The listener gets onRequestStart, then onRequestFinish followed by
 * getData with the response or showError with a message.
 */
package com.dorrotix.main.presenter.decorate.content.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateContentDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateContentDelImple extends BasePresenterImpl implements DecorateContentDelPresenter {

    private Context context;
    private DecorateContentDelListener listener;

    public DecorateContentDelImple(Context context, DecorateContentDelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void decorateContentDel(Integer contentId) {
        // Called synchronously before the request is built, so start always precedes finish.
        listener.onRequestStart();
        // The id is passed unchanged to decorateContentDel; the call runs on the io scheduler and
        // callbacks arrive on the Android main thread, with the Subscription handed to
        // addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .decorateContentDel(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DecorateContentDelModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error text that ExceptionHandle derives from the
                        // throwable.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DecorateContentDelModel model) {
                        // Finish is signalled here, which is why onCompleted is left empty.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
