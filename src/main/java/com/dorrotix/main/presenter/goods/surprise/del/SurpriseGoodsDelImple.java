/*
 * Deletes one goods entry from a surprise through the goods API service and reports to a
 * SurpriseGoodsDelListener. surpriseGoodsDel signals start on the caller's thread and runs the
 * request on the IO scheduler. Callbacks come back on the Android main thread. There, finish
 * precedes either the result model or an error message.
 */
package com.dorrotix.main.presenter.goods.surprise.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurpriseGoodsDelImple extends BasePresenterImpl implements SurpriseGoodsDelPresenter {

    /**
     * Receives all callbacks. It is assigned once and used without a null check.
     */
    private SurpriseGoodsDelListener listener;
    private Context context;

    public SurpriseGoodsDelImple(Context mContext, SurpriseGoodsDelListener mListener) {
        this.context = mContext;
        this.listener = mListener;
    }

    @Override
    public void surpriseGoodsDel(String surprise_id, String goods_id) {
        listener.onRequestStart();
        // The two ids go to the service in the order they arrive: surprise_id first, then
        // goods_id. The Subscription goes to addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService().surpriseGoodsDel(surprise_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SurpriseGoodsDelModel>() {
                    // Completion is ignored; finish is signalled only in onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Finish comes before the message that ExceptionHandle derives from the
                        // throwable.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(SurpriseGoodsDelModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
