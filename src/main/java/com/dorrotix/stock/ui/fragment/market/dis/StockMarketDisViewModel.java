/*
 * Backs the Dis goods screen by loading a popup banner with its goods, plus pages of goods, from
 * StockRepository. Each record is wrapped in an item view model and appended to an observable
 * list, which ItemBinding renders with the matching item layout. Refresh resets pageNo to 1 and
 * clears the goods list before requesting; load more increments pageNo first, and a failed page
 * request rolls that increment back. Each request shows a dialog on subscribe and dismisses it on
 * error or completion. Item view models call back into requestDisGoodsAdd and startActivity here.
 */
package com.dorrotix.stock.ui.fragment.market.dis;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.dis.goods.GoodsPageEntity;
import com.dorrotix.stock.entity.dis.goods.GoodsPageVo;
import com.dorrotix.stock.entity.popup.PopupInfoEntity;
import com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockMarketDisViewModel extends BaseViewModel<StockRepository> {
    public ObservableField<String> imageUrl = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();
    public BindingCommand onTypeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/main/dis/type").navigation();
        }
    });

    /**
     * Filled only by requestPopupInfo, which appends without clearing, so each call adds that
     * response's entries after any already present.
     */
    public ObservableList<StockMarketDisPopupItemViewModel> observablePopupList = new ObservableArrayList<>();
    public ItemBinding<StockMarketDisPopupItemViewModel> itemPopupBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_stock_market_dis_popup);

    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> showDisDialog = new SingleLiveEvent<>();
    }

    /**
     * Goods rows in response order across pages; only onRefreshCommand clears it.
     */
    public ObservableList<StockMarketDisItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<StockMarketDisItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_stock_market_dis);

    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The list is cleared synchronously, so it stays empty until the first page's response
            // arrives. finishRefreshing fires right after the request is issued, not when it
            // returns.
            pageNo = 1;
            observableList.clear();
            requestGoods();
            uc.finishRefreshing.call();
        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Advanced before the request so requestGoods reads the new page; onError in
            // requestGoods restores it if this page fails.
            pageNo++;
            requestGoods();
            uc.finishLoadmore.call();
        }
    });

    /**
     * One-based page counter sent to goodsPage; pageSize stays at 20 for every request.
     */
    private int pageNo;
    private int pageSize;

    public StockMarketDisViewModel(@NonNull Application application, StockRepository repository) {
        super(application, repository);
        pageNo = 1;
        pageSize = 20;
    }

    public void requestDisGoodsAdd(GoodsPageEntity entity) {
        // The shop id is read from SPUtils storage under "shopId"; goodsNo and disAmount come from
        // the clicked row's record.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", SPUtils.getInstance().getString("shopId"));
        params.put("goodsNo", entity.getGoodsNo());
        params.put("disAmount", entity.getDisAmount());
        model.disGoodsAdd(params)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Boolean> dataResponse) {
                        // Three outcomes: code GOODS-DIS-HAS-EXIST shows a fixed long toast, any
                        // other code except "0" shows the server's message, and "0" shows the
                        // success toast.
                        if (dataResponse.getCode().equals("GOODS-DIS-HAS-EXIST"))
                            ToastUtils.showLong("此商品已分销，您可在我的分销中查看");
                        else if (!dataResponse.getCode().equals("0"))
                            ToastUtils.showShort(dataResponse.getMessage());
                        else
                            ToastUtils.showLong("推荐成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The dialog opened in doOnSubscribe is dismissed on both error and
                        // completion. Errors other than ResponseThrowable close it without a
                        // toast.
                        dismissDialog();
                        if (t instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) t).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public void requestGoods() {
        GoodsPageVo vo = new GoodsPageVo();
        // Fills the query filter with the stored shopId as excludeShopId, the constant provider
        // id, state "1" and dis "Y".
        vo.setExcludeShopId(SPUtils.getInstance().getString("shopId"));
        vo.setProviderId(Constants.PROVIDER_ID);
        vo.setState("1");
        vo.setDis("Y");
        // Captured so onError knows which page failed, even if pageNo changes while the request is
        // in flight.
        final int requestedPage = pageNo;
        model.goodsPage(pageNo, pageSize, vo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<GoodsPageEntity>>>() {
                    @Override
                    public void onResult(BaseResponse<BasePageResponse<GoodsPageEntity>> response) {
                        // A total of 0 adds nothing, so after a refresh the list stays empty.
                        if (response.getData().getTotal() == 0)
                            return;
                        List<GoodsPageEntity> goodsList = response.getData().getList();
                        for (int i = 0; i < goodsList.size(); i++) {
                            // Each record gets its own item view model holding a reference back to
                            // this view model, which its click and add commands use.
                            observableList.add(new StockMarketDisItemViewModel(StockMarketDisViewModel.this, goodsList.get(i)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        // Rolls back only a load-more that is still current, and never below page
                        // 1. At page 3, load more sets 4, and if page 4 fails pageNo returns to 3.
                        // If a refresh has reset pageNo to 1 in the meantime, the check fails and
                        // 1 is kept.
                        if (requestedPage > 1 && pageNo == requestedPage)
                            pageNo = requestedPage - 1;
                        if (t instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) t).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Requests the popup for PROVIDER_ID with type "sell", using the same dialog and error
     * handling as requestGoods but without paging.
     */
    public void requestPopupInfo() {
        model.popupInfo(Constants.PROVIDER_ID, "sell")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<PopupInfoEntity>>() {
                    @Override
                    public void onResult(BaseResponse<PopupInfoEntity> response) {
                        // The picture is set before the empty check, so the banner image updates
                        // even when the response has no goods.
                        imageUrl.set(response.getData().getPicture());
                        if (response.getData().getGoodsList().isEmpty())
                            return;
                        List<PopupInfoGoodsEntity> popupList = response.getData().getGoodsList();
                        for (int i = 0; i < popupList.size(); i++) {
                            observablePopupList.add(new StockMarketDisPopupItemViewModel(StockMarketDisViewModel.this, popupList.get(i)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        if (t instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) t).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
