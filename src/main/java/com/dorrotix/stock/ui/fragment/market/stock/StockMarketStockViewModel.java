/*
 * Loads and holds the data of the stock market goods screen: a popup with a picture and its own
 * goods list, and a paged list of stock goods that grows with load-more. Each request goes through
 * the repository, shows a dialog on subscribe and dismisses it on error or completion. Results are
 * wrapped in item view models and appended to observable lists, which the layouts bind through the
 * matching item bindings. The page counter pageNo is shared by the refresh and load-more commands
 * and by requestGoods, so each command sets it before starting the request.
 */
package com.dorrotix.stock.ui.fragment.market.stock;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.popup.PopupInfoEntity;
import com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsPageVo;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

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

public class StockMarketStockViewModel extends BaseViewModel<StockRepository> {
    public ObservableField<String> imageUrl = new ObservableField<>();
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Opens the stock type screen route without passing any arguments.
     */
    public BindingCommand onTypeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance()
                    .build("/main/stock/type")
                    .navigation();
        }
    });
    public ObservableList<StockMarketStockPopupItemViewModel> observablePopupList = new ObservableArrayList<>();
    public ItemBinding<StockMarketStockPopupItemViewModel> itemPopupBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_stock_market_stock_popup);

    public ObservableList<StockMarketStockItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<StockMarketStockItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_stock_market_stock);
    //刷新-添加条目
    public BindingCommand onRefreshCommand;
    //加载更多-继续添加
    public BindingCommand onLoadMoreCommand;

    /**
     * This is the page requestGoods asks for next. It starts at 1, goes up by one per load-more
     * and is put back by a failed request.
     */
    private int pageNo;
    private int pageSize;

    public StockMarketStockViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
        onRefreshCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                //初始化
                pageNo = 1;     //页码
                // Clearing before the request lets the first page replace the old rows instead of
                // being appended after them, since results are always added to the end.
                observableList.clear();
                requestGoods();
                // The fragment closes the refresh indicator when it receives this event.
                uc.finishRefreshing.call();
            }
        });

        onLoadMoreCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Advancing first makes requestGoods ask for the next page; a failure rolls this
                // back in onError.
                pageNo++;
                requestGoods();
                uc.finishLoadmore.call();
            }
        });
        // pageSize stays at 20 for every request; only pageNo changes between pages.
        pageNo = 1; //页码
        pageSize = 20;  //每页条数
    }

    public void requestGoods() {
        //请求参数
        StockGoodsPageVo stockGoodsPageVo = new StockGoodsPageVo();
        //排除shopId
        stockGoodsPageVo.setExcludeShopId(SPUtils.getInstance().getString("shopId"));
        stockGoodsPageVo.setProviderId(Constants.PROVIDER_ID);
        stockGoodsPageVo.setState("1");
        stockGoodsPageVo.setShelf("1");
        //分页
        model.stockGoodsPage(pageNo, pageSize, stockGoodsPageVo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog is shown here and dismissed in both onError and onComplete,
                        // so it closes whichever way the request ends.
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<StockGoodsEntity>>>() {
                    @Override
                    public void onResult(BaseResponse<BasePageResponse<StockGoodsEntity>> basePageResponseBaseResponse) {
                        //empty
                        if (basePageResponseBaseResponse.getData().getTotal() == 0) {
                            return;
                        }
                        //list
                        List<StockGoodsEntity> list = basePageResponseBaseResponse.getData().getList();
                        for (int i = 0; i < list.size(); i++) {
                            StockMarketStockItemViewModel itemViewModel = new StockMarketStockItemViewModel(StockMarketStockViewModel.this, list.get(i));
                            observableList.add(itemViewModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // This undoes the load-more step so the same page is asked for again next
                        // time: if page 3 fails, pageNo goes back to 2 and the next load-more
                        // requests 3. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Only a ResponseThrowable shows a toast with its message; any other error
                        // just dismisses the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public void requestPopupInfo() {
        model.popupInfo(Constants.PROVIDER_ID, "stock")
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<PopupInfoEntity>>() {
                    @Override
                    public void onResult(BaseResponse<PopupInfoEntity> popupInfoEntityBaseResponse) {
                        // The picture is set before the goods check, so a popup with an empty
                        // goods list still gets its image; the goods list itself must not be null.
                        imageUrl.set(popupInfoEntityBaseResponse.getData().getPicture());
                        if (popupInfoEntityBaseResponse.getData().getGoodsList().isEmpty()) {
                            return;
                        }
                        List<PopupInfoGoodsEntity> list = popupInfoEntityBaseResponse.getData().getGoodsList();
                        for (int i = 0; i < list.size(); i++) {
                            StockMarketStockPopupItemViewModel itemViewModel = new StockMarketStockPopupItemViewModel(StockMarketStockViewModel.this, list.get(i));
                            observablePopupList.add(itemViewModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Holds the one-shot events the fragment observes. Calling call() on either one fires it with
     * no payload, and the observer receives it once.
     */
    public class UIChangeObservable {
        //刷新列表的完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //加载更多列表的完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
    }
}
