/*
 * Sends a text message to the store service for printing and reports progress to a
 * TextPrintListener. Each TextPrint call signals start, runs the request off the main thread, and
 * then, back on the main thread, signals finish before passing on either the result or an error
 * text.
 */
package com.dorrotix.main.presenter.receipt.order.print;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.TextPrintModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TextPrintImple extends BasePresenterImpl implements TextPrintPresenter {

    private Context context;
    private TextPrintListener listener;

    public TextPrintImple(Context context, TextPrintListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void TextPrint(String message) {
        listener.onRequestStart();
        // The request runs on the io scheduler, and callbacks are delivered on the Android main
        // thread, so listener methods may update views.
        addSubscription(ApiManager.getInstence().getStorePreApiService().textPrint(message).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TextPrintModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(TextPrintModel model) {
                        // Finish is signalled before getData, in the same order as in onError.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
