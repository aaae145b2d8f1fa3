/*
 * Fetches a page of rebate records described by a caller-supplied parameter map and delivers the
 * ShareRebatePageModel, or an error message, to a ShareRebatePageListener. The steps happen in
 * this order: signing the map, announcing the start, running the call on the io scheduler, and
 * observing the result on the main thread.
 */
package com.dorrotix.main.presenter.rebate.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.rebate.ShareRebatePageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareRebatePageImple extends BasePresenterImpl implements ShareRebatePagePresenter {
	private Context context;
	private ShareRebatePageListener listener;
	
   
	public ShareRebatePageImple(Context context, ShareRebatePageListener listener) {
		this.context = context;
		this.listener = listener;
	}
	


	@Override
	public void shareRebatePage(Map<String, Object> map) {
   	 // Called before the map reaches shareRebatePage, so whatever it adds to the map is sent with
   	 // the request.
   	 HttpUtils.signForObject(map);

		listener.onRequestStart();
	   
		addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().shareRebatePage(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ShareRebatePageModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						listener.onRequestFinish();
						listener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(ShareRebatePageModel model) {
						// Finish comes before getData, so the loading state ends before the page
						// data is handed over.
						listener.onRequestFinish();
						listener.getData(model);
					}
		}));
	}
	
}
