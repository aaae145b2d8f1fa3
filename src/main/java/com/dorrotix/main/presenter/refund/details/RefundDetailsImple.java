/*
 * Fetches the details of one refund by its refund number and reports them to a
 * RefundDetailsListener. refundDetails signals start and runs the platform request on the io
 * scheduler. On the Android main thread it then signals finish before passing on either the
 * details model or an error message.
 */
package com.dorrotix.main.presenter.refund.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.refund.RefundDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundDetailsImple extends BasePresenterImpl implements RefundDetailsPresenter{
    private Context context;
    private RefundDetailsListener refundDetailsListener;
    public RefundDetailsImple(Context context, RefundDetailsListener listener) {
        super();
        this.context = context;
        this.refundDetailsListener = listener;
    }

    @Override
    public void refundDetails(String refundNo) {
        // Unlike the map-based refund calls, nothing goes through HttpUtils.signForObject here;
        // only the refund number string is sent.
        refundDetailsListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().refundDetails(refundNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RefundDetailsModel>() {
                    // Completion does nothing; the finish signal comes only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        refundDetailsListener.onRequestFinish();
                        refundDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(RefundDetailsModel model) {
                        refundDetailsListener.onRequestFinish();
                        refundDetailsListener.getData(model);
                    }
                }));
    }
}
