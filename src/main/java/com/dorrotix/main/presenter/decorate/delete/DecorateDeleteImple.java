/*
 * Deletes a decorate entry through the platform API by a String id and reports to a
 * DecorateDeleteListener. The listener gets onRequestStart, then onRequestFinish followed by
 * getData with the DecorateDeleteModel or showError with a message.
 */
package com.dorrotix.main.presenter.decorate.delete;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateDeleteModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateDeleteImple extends BasePresenterImpl implements DecorateDeletePresenter {
    private Context context;
    private DecorateDeleteListener decorateDeleteListener;

    public DecorateDeleteImple(Context context, DecorateDeleteListener decorateDeleteListener) {
        this.context = context;
        this.decorateDeleteListener = decorateDeleteListener;
    }

    @Override
    public void decorateDelete(String id) {
        // Called synchronously before the request is built, so start always precedes finish.
        decorateDeleteListener.onRequestStart();
        // The id is passed as given; the request runs on the io scheduler and callbacks return on
        // the Android main thread, with the Subscription handed to addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().decorateDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DecorateDeleteModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish precedes the error text that ExceptionHandle derives from the
                        // throwable.
                        decorateDeleteListener.onRequestFinish();
                        decorateDeleteListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DecorateDeleteModel decorateDeleteModel) {
                        // Finish is reported here and in onError, so the empty onCompleted adds no
                        // second signal.
                        decorateDeleteListener.onRequestFinish();
                        decorateDeleteListener.getData(decorateDeleteModel);
                    }
                }));
    }
}
