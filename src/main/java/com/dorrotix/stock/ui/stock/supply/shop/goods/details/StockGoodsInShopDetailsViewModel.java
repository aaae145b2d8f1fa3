/*
 * Loads a goods item's spec list by goods number and keeps one spec as the current selection. It
 * turns that spec into display strings and a list of lock-record rows. requestGoodsDetails stores
 * the list, picks the first entry and calls setData, which fills the strings and calls setLockData
 * to rebuild the rows. The spec button sends the stored list through a one-shot event to the
 * activity, and its dialog calls setData again. The checkbox sets isLocked, and setLockData uses
 * it together with goodsEntity.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockGoodsInShopDetailsViewModel extends BaseViewModel<StockRepository> {
    /**
     * The whole response list, used to fill the spec dialog. It is null until a non-empty response
     * arrives.
     */
    public ObservableField<StockGoodsDetailsSaleEntity> specEntityList = new ObservableField<>();
    /**
     * The current spec. setLockData does nothing while this is null.
     */
    public ObservableField<StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem> goodsEntity = new ObservableField<>();
    /**
     * Filled from the response size, so three entries give "共3规格".
     */
    public ObservableField<String> specCount = new ObservableField<>("");
    public ObservableField<String> goodsDiscount = new ObservableField<>("");
    /**
     * Shows "无" until a spec has been applied by setData.
     */
    public ObservableField<String> goodsSpecName = new ObservableField<>("无");
    public ObservableField<String> saleNum = new ObservableField<>("");
    public ObservableField<String> goodsStock = new ObservableField<>("");
    public ObservableField<String> rebate = new ObservableField<>("");
    public ObservableField<String> retailAmount = new ObservableField<>("");
    public ObservableField<String> shippingMode = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * SingleLiveEvent sends each dialog request once and does not send it again to a new observer.
     */
    public class UIChangeObservable {
        //显示型号对话框
        public SingleLiveEvent<StockGoodsDetailsSaleEntity> showSpecDialog = new SingleLiveEvent<>();
    }

    public BindingCommand onSelectSpecClick = new BindingCommand(() -> requestSpecDialog());

    /**
     * true shows only records whose isForceFree is "0"; false shows all of them.
     */
    public BindingCommand<Boolean> onCheckChangedClick = new BindingCommand<>((Boolean bool) -> applyLockFilter(bool));


    public ObservableList<StockGoodsInShopDetailsItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<StockGoodsInShopDetailsItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_goods_in_shop_details);
    //店铺名字
    public String shopName;
    /**
     * Set by the activity before the request and read by each row when it is clicked.
     */
    public String logo;

    public StockGoodsInShopDetailsViewModel(@NonNull Application application,StockRepository stockRepository) {
        super(application,stockRepository);
    }

    private void requestSpecDialog(){
        // Sends null before the first load, and the activity ignores null.
        uc.showSpecDialog.setValue(specEntityList.get());
    }

    /**
     * Starts false, so all records show until the checkbox is toggled.
     */
    private boolean isLocked;
    private void applyLockFilter(Boolean bool){
        isLocked = bool;
        //重新设置当前列表
        setLockData();
    }

    private void setLockData(){
        if(goodsEntity.get() == null){
            return;
        }
        //清空列表
       observableList.clear();
        // The list is cleared first so a rebuild does not add rows twice. With four records, two
        // of them "0", turning the filter on leaves two rows.
        StockGoodsDetailsSaleSpecEntity entity = goodsEntity.get().getGoodsSpecList();
        for (int i = 0; i < entity.size(); i++) {
            if(!isLocked){
                observableList.add(new StockGoodsInShopDetailsItemViewModel(this,entity.get(i)));
            }else{
                if(entity.get(i).isForceFree().equals("0")){
                    observableList.add(new StockGoodsInShopDetailsItemViewModel(this,entity.get(i)));
                }
            }
        }
    }

    //请求网络数据
    public void requestGoodsDetails(String goodsNo){
        // doOnSubscribe shows the loading dialog. onError and onComplete close it, and onResult
        // leaves it open.
        model.stockGoodsDetailsSale(goodsNo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StockGoodsDetailsSaleEntity>>() {
                    @Override
                    public void onResult(BaseResponse<StockGoodsDetailsSaleEntity> baseResponse) {
                        // A null or empty result leaves every field unchanged.
                        if (baseResponse.getData() == null || baseResponse.getData().isEmpty()) {
                        } else {
                            specCount.set("共" + baseResponse.getData().size() + "规格");
                            // The first entry is the default selection.
                            goodsEntity.set(baseResponse.getData().get(0));
                            // The discount comes only from the first entry, and setData does not
                            // change it when the spec changes.
                            goodsDiscount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(goodsEntity.get().getGoodsDiscount())));
                            //设置规格
                            specEntityList.set(baseResponse.getData());

                            setData(goodsEntity.get());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable messages are shown as a toast. Other errors just
                        // close the dialog.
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
     * Called after loading and after a dialog pick. It updates goodsEntity and the display
     * strings, then rebuilds the rows with the current isLocked filter.
     */
    public void setData(StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem entity) {
        goodsEntity.set(entity);
        goodsSpecName.set(CommUtil.getSpecName(entity.getGoodsSpecName(), entity.getGoodsSpecName2()));
        saleNum.set(String.valueOf(entity.getSaleNum()));
        goodsStock.set(String.valueOf(entity.getGoodsStock()));
        rebate.set(CommUtil.getCurrencyFormt(String.valueOf(entity.getGetRebate())));
        retailAmount.set(CommUtil.getCurrencyFormt(String.valueOf(entity.getRetailAmount())));

        // Must run after goodsEntity is set, because the rows are read from the new spec's goods
        // spec list.
        setLockData();
    }
}
