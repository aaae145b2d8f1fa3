/*
 * Fetches the e-card consumption list for a condition string from the store API and passes it to
 * an ECardConListListener. The condition goes to the API as given. onRequestStart fires first. The
 * request then runs on an RxJava I/O thread and its callbacks come back on the Android main
 * thread. Both outcomes call onRequestFinish before getData or showError.
 */
package com.dorrotix.main.presenter.marketing.ecard.order.cnosumption;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.order.ECardConListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardConListImple extends BasePresenterImpl implements ECardConListPresenter {

    private Context context;

    private ECardConListListener listener;

    public ECardConListImple(Context context, ECardConListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void eCardConList(String condition) {
        // Runs before the subscription exists, so start always comes before finish.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardConList(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ECardConListModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the request before the error is shown, so start and finish stay
                        // paired when the call fails.
                        listener.onRequestFinish();
                        // ExceptionHandle turns the Throwable into the message shown to the user.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ECardConListModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                })
        );
    }
}
