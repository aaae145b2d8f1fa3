/*
 * Loads the pension card type list for one store from the store API service and reports it to the
 * PensionCardTypeListListener. The store id is the only input and is sent as given, with no
 * signing step. Results and errors arrive on the Android main thread, and each is preceded by
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.vip.pensioncard;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.PensionCardTypeListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PensionCardTypeListImple extends BasePresenterImpl implements PensionCardTypeListPresenter {

    private Context context;
    private PensionCardTypeListListener pensionCardTypeListListener;

    public PensionCardTypeListImple(Context context, PensionCardTypeListListener pensionCardTypeListListener) {
        this.context = context;
        this.pensionCardTypeListListener = pensionCardTypeListListener;
    }

    @Override
    public void pensionCardTypeList(String storeId) {
        // Called on the caller's thread before the subscription exists, so the start is reported
        // before any callback can arrive.
        pensionCardTypeListListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService()
                .pensionCardTypeList(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PensionCardTypeListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error ends the stream, so no onNext follows it; the listener gets
                    // onRequestFinish and then a message.
                    @Override
                    public void onError(Throwable e) {
                        pensionCardTypeListListener.onRequestFinish();
                        pensionCardTypeListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PensionCardTypeListModel model) {
                        pensionCardTypeListListener.onRequestFinish();
                        pensionCardTypeListListener.getData(model);
                    }
                }));
    }

    /**
     * Static accessor that returns the listener held by the given instance.
     */
    public static PensionCardTypeListListener getPensionCardTypeListListener(PensionCardTypeListImple pensionCardTypeListImple) {
        return pensionCardTypeListImple.pensionCardTypeListListener;
    }
}
