/*
 * Loads the my-agreement list by sending a MyAgreementListVo to the store API service and reports
 * progress to a MyAgreementListListener. myAgreementList calls onRequestStart, runs the call on an
 * RxJava IO thread and hands results to the Android main thread. Both outcomes call
 * onRequestFinish before passing either the MyAgreementListModel to getData or an error message to
 * showError.
 */
package com.dorrotix.main.presenter.agreement.mine;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.agreement.MyAgreementListModel;
import com.dorrotix.main.model.agreement.MyAgreementListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAgreementListImple extends BasePresenterImpl implements MyAgreementListPresenter {

    private Context context;
    private MyAgreementListListener listener;


    public MyAgreementListImple(Context context, MyAgreementListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void myAgreementList(MyAgreementListVo vo) {
        listener.onRequestStart();
        // The vo object is passed to the service as it is. The resulting Subscription is
        // registered through the base class's addSubscription.
        addSubscription(ApiManager.getInstence().getStoreApiService().myAgreementList(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyAgreementListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MyAgreementListModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
