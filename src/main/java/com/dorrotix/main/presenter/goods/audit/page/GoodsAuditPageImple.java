/*
 * Fetches one page of goods audit records from the platform API service and reports it to a
 * GoodsAuditPageListener. The page number, page size and GoodsAuditPageVo are forwarded unchanged
 * to the service, which defines their meaning. The call is subscribed on the io scheduler,
 * observed on the Android main thread and registered through addSubscription, so listener
 * callbacks run on the UI thread.
 */
package com.dorrotix.main.presenter.goods.audit.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsAuditPageModel;
import com.dorrotix.main.model.goods.GoodsAuditPageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsAuditPageImple extends BasePresenterImpl implements GoodsAuditPagePresenter {

    private Context context;
    private GoodsAuditPageListener listener;

    public GoodsAuditPageImple(Context context, GoodsAuditPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void goodsAuditPage(Integer page,Integer limit,GoodsAuditPageVo goodsAuditPageVo) {
        // Start is signalled before the request is built, so the listener sees it before any
        // result.
        listener.onRequestStart();

        // page and limit are boxed Integers and go to the service as given, null included.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsAuditPage(page,limit,goodsAuditPageVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsAuditPageModel>() {
                    // Completion needs no handling because both other paths already call
                    // onRequestFinish.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path ends the request before showing the message
                        // ExceptionHandle produces.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsAuditPageModel goodsAuditPageModel) {
                        // On success the request is ended before the page model is delivered.
                        listener.onRequestFinish();
                        listener.getData(goodsAuditPageModel);
                    }
                }));
    }
}
