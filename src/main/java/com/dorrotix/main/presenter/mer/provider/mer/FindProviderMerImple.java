/*
 * Runs the findProviderMer lookup for a screen. findProviderMer signals the listener that the
 * request has started and passes the string unchanged to the store API service on an IO thread.
 * The parsed model, or a readable error message, is returned to the listener on the Android main
 * thread. The subscription is registered through addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.mer.provider.mer;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.mer.FindProviderMerModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindProviderMerImple extends BasePresenterImpl implements FindProviderMerPresenter {
    private Context context;
    private FindProviderMerListener findProviderMerListener;

    /**
     * Every callback below uses the listener without a null check, so it must not be null.
     */
    public FindProviderMerImple(Context context, FindProviderMerListener findProviderMerListener) {
        this.context = context;
        this.findProviderMerListener = findProviderMerListener;
    }

    @Override
    public void findProviderMer(String s) {
        // This is sent synchronously before the request is built, so start always precedes finish.
        findProviderMerListener.onRequestStart();
        // The IO scheduler runs the call and observeOn delivers the callbacks on the main thread,
        // where the listener may update views.
        addSubscription(
                ApiManager.getInstence().getStoreApiService().findProviderMer(s)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<FindProviderMerModel>() {
                            // Empty because finish is signalled from onNext or onError.
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                // Finish is sent before the error text, so the loading state ends
                                // before the message is shown.
                                findProviderMerListener.onRequestFinish();
                                findProviderMerListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(FindProviderMerModel model) {
                                // Finish is sent before getData, keeping the same start, finish,
                                // result order as the error path.
                                findProviderMerListener.onRequestFinish();
                                findProviderMerListener.getData(model);
                            }
                        }));
    }
}
