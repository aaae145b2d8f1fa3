/*
 * Pages through the shop's in-stock goods with a shelf filter and an optional name search, turning
 * each result into a StockMyGoodsItemSaleViewModel in observableList. refreshData resets pageNo to
 * 1, bumps requestSeq and clears the rows before requesting; load-more bumps pageNo and appends.
 * Each request captures requestSeq and its own page, so responses from before a refresh are
 * dropped, and a failed load-more steps the page back only if nothing else has moved it. Items
 * also arm an RxBus listener on click, which reloads the list when STOCK_GOODS_UPDATE_SUCC is
 * posted.
 */
package com.dorrotix.stock.ui.stock.sale.goods;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.enums.ActivityType;
import com.dorrotix.base.enums.MyEventBusEvent;
import com.dorrotix.base.utils.Constants;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.dis.goods.GoodsPageEntity;
import com.dorrotix.stock.entity.dis.goods.GoodsPageVo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 进货商品ViewModel
 */
public class StockMyGoodsSaleViewModel extends BaseViewModel<StockRepository> {
    /**
     * Shelf filter sent with every request; the tab bar sets "1" for the first tab and "0" for the
     * others.
     */
    public ObservableField<String> isShelf = new ObservableField<>("1");
    /**
     * A null or empty value sends no name filter.
     */
    public ObservableField<String> content = new ObservableField<>("");// 搜索商品名称
    public UIChangeObservable uc = new UIChangeObservable();
    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
        }
    });

    // 进货或下架
    public ObservableList<StockMyGoodsItemSaleViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<StockMyGoodsItemSaleViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_stock_my_goods_sale);

    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The refresh-done signal is sent as soon as the request starts, not when it returns.
            refreshData();
            //结束下拉刷新状态
            uc.finishRefreshing.call();
        }
    });
    //上拉加载
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page is advanced before the request and is stepped back if the request fails. Its
            // results are appended to the existing rows.
            pageNo++;
            requestGoods();
            //结束上拉加载状态
            uc.finishLoadmore.call();

        }
    });
    /**
     * Next page to request; a refresh resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Only refreshData bumps this. Load-more requests keep the current value, so their results
     * pass the seq check and are appended.
     */
    private int requestSeq = 0;
    /**
     * Holds the latest RxBus subscription so that the listener can remove itself.
     */
    private Disposable subscribe;

    public StockMyGoodsSaleViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    public void addRxBusListener() {
        subscribe = RxBus.getDefault().toObservable(MyEventBusEvent.class)
                .subscribe(new Consumer<MyEventBusEvent>() {
                    @Override
                    public void accept(MyEventBusEvent event) throws Exception {
                        // Any other message is ignored and the subscription stays. After the first
                        // match the list reloads and the subscription is removed from
                        // RxSubscriptions.
                        if (event.getMessage().equals(ActivityType.STOCK_GOODS_UPDATE_SUCC.name())) {
                            refreshData();
                            RxSubscriptions.remove(subscribe);
                        }
                    }
                });
        RxSubscriptions.add(subscribe);
    }

    public void refreshData(String shelf) {
        this.isShelf.set(shelf);
        refreshData();
    }

    public void requestGoods() {
        final int seq = requestSeq;
        GoodsPageVo goodsPageVo = new GoodsPageVo();
        goodsPageVo.setProviderId(Constants.PROVIDER_ID);
        goodsPageVo.setShopId(SPUtils.getInstance().getString("shopId"));
        // These filters are fixed (stock "Y", state "1"); only the shelf and the name vary between
        // requests.
        goodsPageVo.setStock("Y");
        goodsPageVo.setState("1");
        goodsPageVo.setShelf(isShelf.get());
        if (!TextUtils.isEmpty(content.get())) {
            goodsPageVo.setGoodsName(content.get());
        }
        // The page this request asked for, which onError compares against pageNo.
        final int requestedPage = pageNo;
        model.goodsPage(pageNo, pageSize, goodsPageVo).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<GoodsPageEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Steps back only for a load-more whose page is still current: a failed
                        // page 3 returns pageNo to 2. If a refresh has reset pageNo to 1 in the
                        // meantime, it is left alone, and page 1 is never decremented.
                        if (requestedPage > 1 && pageNo == requestedPage) {
                            pageNo--;
                        }
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<BasePageResponse<GoodsPageEntity>> response) {
                        // Responses to requests started before the latest refresh are dropped.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A zero total adds nothing, and the rows already shown stay as they are.
                        if (response.getData().getTotal() == 0) {
                            return;
                        }
                        List<GoodsPageEntity> goodsList = response.getData().getList();
                        for (int i = 0; i < goodsList.size(); i++) {
                            // Rows are appended after the existing ones; refreshData clears first,
                            // so page 1 starts from an empty list.
                            observableList.add(new StockMyGoodsItemSaleViewModel(StockMyGoodsSaleViewModel.this, goodsList.get(i)));
                        }
                    }
                });
    }

    public void refreshData() {
        pageNo = 1;
        // pageNo and requestSeq change before the clear so that pending responses fail their
        // checks; page 1 is requested after that.
        requestSeq++;
        observableList.clear();
        requestGoods();
    }

    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //上拉加载完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
    }

}
