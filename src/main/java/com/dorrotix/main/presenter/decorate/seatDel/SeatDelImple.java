/*
 * Deletes a seat through the platform API from a map of request parameters. seatDel signs the map,
 * reports the start, runs the call on the IO scheduler and switches to the Android main thread for
 * callbacks. The listener then sees onRequestFinish followed by getData, or onRequestFinish
 * followed by showError.
 */
package com.dorrotix.main.presenter.decorate.seatDel;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.SeatDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeatDelImple extends BasePresenterImpl implements SeatDelPresenter{
    private Context context;
    private SeatDelListener seatDelListener;

    public SeatDelImple(Context context, SeatDelListener seatDelListener) {
        this.context = context;
        this.seatDelListener = seatDelListener;
    }

    @Override
    public void seatDel(Map<String, Object> map) {
        // Signing works on the caller's own map before the service builds the request, so entries
        // must be in place before seatDel is called.
        HttpUtils.signForObject(map);
        seatDelListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().seatDel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeatDelModel>() {
                    // No work on completion; finish is signalled only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        seatDelListener.onRequestFinish();
                        // Only the message text from ExceptionHandle's result is passed on, not
                        // the Throwable itself.
                        seatDelListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeatDelModel seatDelModel) {
                        seatDelListener.onRequestFinish();
                        seatDelListener.getData(seatDelModel);
                    }
                }));
    }
}
