/*
 * Presenter that signs a pension recharge request and sends it to the platform API service,
 * reporting to a PensionRechargeListener. pensionRecharge first passes the parameter map to
 * HttpUtils.signForObject, then signals start. The call runs on the IO scheduler with results on
 * the Android main thread. On success or error the listener's finish hook runs before it receives
 * the model or an error message.
 */
package com.dorrotix.main.presenter.pension.recharge;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.pension.PensionRechargeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 功能描述：养老充值
 */

public class PensionRechargeImple extends BasePresenterImpl implements PensionRechargePresenter {

    private Context context;
    private PensionRechargeListener pensionRechargeListener;

    public PensionRechargeImple(Context context, PensionRechargeListener pensionRechargeListener) {
        super();
        this.context = context;
        this.pensionRechargeListener = pensionRechargeListener;
    }

    /**
     * Delegates to HttpUtils.signForObject with the same map instance that is later sent, so any
     * entries it writes travel with the request.
     */
    private void sign(Map<String, Object> params) {
        HttpUtils.signForObject(params);
    }

    @Override
    public void pensionRecharge(Map<String, Object> params) {
        // Signing happens before the service call is built; moving it after would send the map as
        // it was before signing.
        sign(params);
        // Start is reported after signing, so an exception thrown while signing leaves the
        // listener without a start or finish call.
        pensionRechargeListener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().pensionRecharge(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<PensionRechargeModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish comes before the ExceptionHandle message so the view's
                                // loading state clears first.
                                pensionRechargeListener.onRequestFinish();
                                pensionRechargeListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(PensionRechargeModel pensionRechargeModel) {
                                // Each emitted model ends the request state before delivery;
                                // onCompleted stays empty.
                                pensionRechargeListener.onRequestFinish();
                                pensionRechargeListener.getData(pensionRechargeModel);
                            }
                        }));
    }
}
