/*
 * Requests the express list for one express number from the platform API service and reports the
 * outcome to an ExpressListListener. The call runs on the RxJava io scheduler and its result is
 * observed on the Android main thread, so the listener's callbacks can update views directly. The
 * subscription is registered through addSubscription, inherited from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.express.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.express.ExpressListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressListImple extends BasePresenterImpl implements ExpressListPresenter {

    private Context context;
    private ExpressListListener expressListListener;

    public ExpressListImple(Context context, ExpressListListener expressListListener) {
        this.context = context;
        this.expressListListener = expressListListener;
    }

    @Override
    public void expressList(String expressNo) {
        // Start is signalled before subscribing, so the listener sees onRequestStart before either
        // finish path can run.
        expressListListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().expressList(expressNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpressListModel>() {
                    // Nothing happens here because onNext and onError already end the request for
                    // the listener.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error message, so a loading state is cleared
                        // first; ExceptionHandle turns the raw Throwable into display text.
                        expressListListener.onRequestFinish();
                        expressListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ExpressListModel model) {
                        // Finish is also signalled on success, ahead of handing over the model.
                        expressListListener.onRequestFinish();
                        expressListListener.getData(model);
                    }
                }));
    }
}
