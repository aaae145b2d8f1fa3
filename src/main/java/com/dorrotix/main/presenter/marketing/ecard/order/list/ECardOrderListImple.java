/*
 * Loads the e-card order list for the query in an ECardOrderListVo and delivers it to an
 * ECardOrderListListener. The value object goes to the store API unchanged. onRequestStart is
 * signalled on the caller's thread. The call runs on an RxJava I/O thread and its outcome comes
 * back on the Android main thread. There onRequestFinish is always called before getData or
 * showError.
 */
package com.dorrotix.main.presenter.marketing.ecard.order.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListModel;
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardOrderListImple extends BasePresenterImpl implements ECardOrderListPresenter {

    private Context context;

    private ECardOrderListListener listener;

    public ECardOrderListImple(Context context, ECardOrderListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardOrderList(ECardOrderListVo orderListVo) {
        // This precedes subscribe, so the listener's start callback comes before any result, error
        // or finish.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardOrderList(orderListVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ECardOrderListModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before showError, which keeps start and finish paired on
                        // the failure path.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ECardOrderListModel model) {
                        // The listener hears that loading ended before it gets the list model.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                })
        );
    }
}
