/*
 * Presenter that sends a share-picture request through the app API service and reports the result
 * to a SharePicListener. sharePic signals the start, runs the call on the IO scheduler and
 * delivers results on the Android main thread. The listener's finish callback then runs before
 * either the model or an error message is passed on.
 */
package com.dorrotix.main.presenter.other.sharePic;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.SharePicModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharePicImple extends BasePresenterImpl implements SharePicPresenter {

    private Context context;
    /**
     * Receives every callback; sharePic calls it with no null check, so it must be non-null.
     */
    private SharePicListener sharePicListener;

    public SharePicImple(Context context, SharePicListener sharePicListener) {
        super();
        this.context = context;
        this.sharePicListener = sharePicListener;
    }

    @Override
    public void sharePic(Map<String, Object> map) {
        // Runs on the caller's thread before subscribing, so the start signal always comes before
        // any finish.
        sharePicListener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getAppApiService().sharePic(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SharePicModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish comes first so loading state clears; the text shown is
                                // ExceptionHandle's mapping of the throwable.
                                sharePicListener.onRequestFinish();
                                sharePicListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(SharePicModel model) {
                                // Each emitted model ends the request state before its data is
                                // delivered; the empty onCompleted adds no second finish.
                                sharePicListener.onRequestFinish();
                                sharePicListener.getData(model);
                            }
                        }));
    }
}
