/*
 * Backs a screen that shows and edits one goods item by its goods number. requestGoodsDetails
 * loads the item's specs from StockRepository, copies the first entry into bindable fields and
 * rebuilds observableList as one row view model per spec. Edits collect in goodsCreateVo: the
 * service mode comes back from a routed screen over RxBus, and the goods type comes from a dialog
 * fed by requestGoodsTypeList. requestGoodsUpdate sends that object, and requestGoodsShelf flips
 * the shelf state read at the last load. initData must run before any request, since every request
 * reads goodsNo or goodsCreateVo.
 */
package com.dorrotix.stock.ui.stock.sale.goods.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.base.enums.ActivityType;
import com.dorrotix.base.enums.MyEventBusEvent;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.GoodsShelfVo;
import com.dorrotix.stock.entity.GoodsTypeListEntity;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Each network call shows the progress dialog on subscribe and hides it on complete or error. Only
 * ResponseThrowable errors produce a toast; other errors just close the dialog.
 */
public class StockMyGoodsDetailsSaleViewModel extends BaseViewModel<StockRepository> {
    //商品编号
    public String goodsNo;
    //所有该商品规格数据
    public ObservableField<StockGoodsDetailsSaleEntity> specEntityList = new ObservableField<>();
    //单个商品信息
    public ObservableField<StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem> goodsEntity = new ObservableField<>();
    //规格数量
    public ObservableField<String> specCount = new ObservableField<>("");
    //折扣
    public ObservableField<String> goodsDiscount = new ObservableField<>("");
    /**
     * Starts as a fixed placeholder text until setData writes the spec name of the loaded item.
     */
    public ObservableField<String> goodsSpecName = new ObservableField<>("\u65e0");
    /**
     * Sales count as text, written by setData from the first detail entry.
     */
    public ObservableField<String> saleNum = new ObservableField<>("");
    /**
     * Remaining stock as text, written by setData.
     */
    public ObservableField<String> goodsStock = new ObservableField<>("");
    /**
     * Rebate amount formatted through CommUtil.getCurrencyFormt.
     */
    public ObservableField<String> rebate = new ObservableField<>("");
    /**
     * Reference retail price, taken from the first spec of the loaded item.
     */
    public ObservableField<String> retailAmount = new ObservableField<>("");
    /**
     * Shown goods type name; set from the detail response or later by setGoodsTypeData.
     */
    public ObservableField<String> goodsTypeName = new ObservableField<>("");
    /**
     * Shown service mode name; set from the detail response or from the RxBus reply in
     * selectExpressType.
     */
    public ObservableField<String> expressTypeName = new ObservableField<>("");



    /**
     * Defaults to false, so every spec is listed until the checkbox command sets it.
     */
    private boolean isLocked;//是否只显示非强制停售规格
    /**
     * Holds the shelf state from the last detail load; requestGoodsShelf sends the opposite value.
     */
    private boolean isShelf;//是否上架
    /**
     * Payload for requestGoodsUpdate. initData sets its goods number, the detail load fills
     * express type, goods type id, pickup ids and express id, and user choices overwrite those
     * fields.
     */
    private GoodsCreateVo goodsCreateVo = new GoodsCreateVo();
    /**
     * Listener waiting for the service mode screen's reply; removed after the first reply or in
     * onCleared.
     */
    private Disposable subscribe;
    /**
     * Listener for the lock success message; removed once that message arrives or in onCleared.
     */
    private Disposable lockSubscribe;
    //所有商品分类
    private GoodsTypeListEntity goodsTypeListEntity;

    public StockMyGoodsDetailsSaleViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    /**
     * One-shot events the view observes to open dialogs and update widgets that are not bound
     * directly.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Carries the discount as an already formatted currency string.
         */
        public SingleLiveEvent<String> setAmount = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> isShelf = new SingleLiveEvent<>();

        public SingleLiveEvent<StockGoodsDetailsSaleEntity> showSpecDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<GoodsTypeListEntity> showGoodsTypeDialog = new SingleLiveEvent<>();
    }

    //选择规格
    public BindingCommand onSelectSpecClick = new BindingCommand<>(() -> selectSpec());
    //选择服务方式
    public BindingCommand onExpressTypeClick = new BindingCommand<>(() -> selectExpressType());
    //选择商品分类
    public BindingCommand onGoodsTypeClick = new BindingCommand<>(() -> selectGoodsType());
    //提交更新
    public BindingCommand onUpdateClick = new BindingCommand<>(() -> requestGoodsUpdate());
    //是否强制停售
    public BindingCommand<Boolean> onCheckChangedClick = new BindingCommand<>((locked) -> setLocked(locked));

    //设置是否强制停售
    private void setLocked(Boolean locked) {
        // Rebuilds the list right away so the filter takes effect without a reload.
        isLocked = locked;
        setLockData();
    }

    //选择规格
    private void selectSpec() {
        // Does nothing until a detail response has filled the full spec list.
        if (specEntityList.get() == null) {
            return;
        }
        uc.showSpecDialog.setValue(specEntityList.get());
    }

    //选择服务方式
    private void selectExpressType() {
        // Navigation is asynchronous, so subscribing right after it still catches the reply the
        // other screen posts. Any earlier listener is removed first so repeated taps do not stack
        // handlers.
        ARouter.getInstance().build("/main/servicemode")
                .withParcelable("goodsCreateVo", goodsCreateVo)
                .navigation();
        //接收选择的服务方式
        if (subscribe != null) {
            RxSubscriptions.remove(subscribe);
        }
        RxSubscriptions.add(subscribe = RxBus.getDefault().toObservable(GoodsCreateVo.class)
                .subscribe(new Consumer<GoodsCreateVo>() {
                    @Override
                    public void accept(GoodsCreateVo createVo) throws Exception {
                        // The received object replaces the whole payload, so goods number, type
                        // and pickup fields are whatever the service mode screen posted back.
                        goodsCreateVo = createVo;
                        expressTypeName.set(CommUtil.getExpressTypeName(goodsCreateVo.getExpressType()));
                        // Unsubscribes after one reply, so later GoodsCreateVo posts do not change
                        // this screen.
                        RxSubscriptions.remove(subscribe);
                    }
                }));
    }

    //选择商品分类
    private void selectGoodsType() {
        // Passes null if the type list has not loaded yet or came back empty.
        uc.showGoodsTypeDialog.setValue(goodsTypeListEntity);
    }

    //转换数据类型，适配 recycleview 数据绑定
    private void setLockData() {
        if (goodsEntity.get() == null) {
            return;
        }
        // Cleared first so repeated calls replace rows instead of appending duplicates.
        observableList.clear();
        // Uses only the specs of the first detail entry held in goodsEntity.
        StockGoodsDetailsSaleSpecEntity goodsSpecList = goodsEntity.get().getGoodsSpecList();
        for (int j = 0; j < goodsSpecList.size(); j++) {
            if (!isLocked) {
                observableList.add(new StockMyGoodsDetailsSaleItemViewModel(this, goodsSpecList.get(j)));
            } else {
                //不是强制停售商品
                if (goodsSpecList.get(j).isForceFree().equals("0")) {
                    observableList.add(new StockMyGoodsDetailsSaleItemViewModel(this, goodsSpecList.get(j)));
                }
            }
        }
    }

    /**
     * Other MyEventBusEvent messages are ignored and leave the listener in place. On
     * STOCK_GOODS_LOCK_SUCC it reloads the details once and then unsubscribes, so addRxBusListener
     * must be called again to catch a later lock.
     */
    public void addRxBusListener() {
        //接收强制停售成功消息
        if (lockSubscribe != null) {
            RxSubscriptions.remove(lockSubscribe);
        }
        RxSubscriptions.add(lockSubscribe = RxBus.getDefault().toObservable(MyEventBusEvent.class).subscribe(new Consumer<MyEventBusEvent>() {
            @Override
            public void accept(MyEventBusEvent myEventBusEvent) throws Exception {
                if (myEventBusEvent.getMessage().equals(ActivityType.STOCK_GOODS_LOCK_SUCC.name())) {
                    requestGoodsDetails();
                    RxSubscriptions.remove(lockSubscribe);
                }
            }
        }));
    }

    /**
     * 初始化
     *
     * @param id 商品编号
     */
    public void initData(String id) {
        // The number is also copied into goodsCreateVo so the update request names the same goods.
        this.goodsNo = id;
        goodsCreateVo.setGoodsNo(goodsNo);
    }

    //列表
    public ObservableList<StockMyGoodsDetailsSaleItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each row inflates the item layout with its view model bound to the viewModel variable.
     */
    public ItemBinding<StockMyGoodsDetailsSaleItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_my_stock_goods_details);

    //已售商品详情接口
    public void requestGoodsDetails() {
        // Fetches all detail entries for goodsNo.
        model.stockGoodsDetailsSale(goodsNo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StockGoodsDetailsSaleEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<StockGoodsDetailsSaleEntity> response) {
                        // A null or empty response leaves every field and the list as they were.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            // Only the first entry drives the editable payload and the header
                            // fields; the full list is kept for the spec dialog.
                            StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem goodsDetailItem = response.getData().get(0);

                            //更新默认服务方式
                            goodsCreateVo.setExpressType(goodsDetailItem.getExpressType());
                            //更新商品分类
                            goodsCreateVo.setGoodsTypeId(goodsDetailItem.getGoodsTypeId());
                            //用户选择的上门自提点
                            goodsCreateVo.setSelfPickUpIds(goodsDetailItem.getSelfPickUpIds());
                            //用户选择的物流
                            goodsCreateVo.setExpressId(goodsDetailItem.getExpressId());


                            //更新是否上架
                            isShelf = goodsDetailItem.isShelf() != null && goodsDetailItem.isShelf().equals("1");
                            // A null or any value other than "1" is treated as off the shelf.
                            uc.isShelf.setValue(isShelf);


                            //更新规格数量
                            specCount.set("\u5171" + response.getData().size() + "\u89c4\u683c");
                            goodsEntity.set(response.getData().get(0));
                            //更新折扣
                            uc.setAmount.setValue(CommUtil.getCurrencyFormt(String.valueOf(goodsEntity.get().getGoodsDiscount())));

                            //商品分类
                            goodsTypeName.set(goodsDetailItem.getGoodsTypeName());
                            //服务方式
                            expressTypeName.set(CommUtil.getExpressTypeName(goodsDetailItem.getExpressType()));


                            // Stored so selectSpec can offer every returned entry.
                            specEntityList.set(response.getData());
                            //设置数据
                            setData(goodsEntity.get());
                        }
                    }
                });
    }

    //商品上下架接口
    public void requestGoodsShelf() {
        //逻辑 shelf = 1 要修改成上架 shelf = 0 要修改成下架
        String shelf = isShelf ? "0" : "1";

        // The shelf value computed above is the opposite of the loaded state: when isShelf is true
        // it sends "0", otherwise "1". The request is built as a batch of one goods number.
        List<String> goodsNoList = new ArrayList<>();
        goodsNoList.add(goodsNo);

        GoodsShelfVo goodsShelfVo = new GoodsShelfVo();
        goodsShelfVo.setGoodsNoList(goodsNoList);
        goodsShelfVo.setShelf(shelf);

        // On success it posts STOCK_GOODS_UPDATE_SUCC so other screens can refresh, then closes
        // this one. The Boolean in the response is not checked.
        model.updateGoodsBatch(goodsShelfVo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);

                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        RxBus.getDefault().post(new MyEventBusEvent(ActivityType.STOCK_GOODS_UPDATE_SUCC.name()));
                        ToastUtils.showLong("\u5546\u54c1\u66f4\u65b0\u6210\u529f");
                        finish();
                    }
                });
    }

    //    商品分类列表接口
    public void requestGoodsTypeList() {
        // Passes 0L and the shop id saved under "shopId" in SPUtils. The result is only stored
        // here; the dialog opens later through selectGoodsType.
        model.goodsTypeList(0L, SPUtils.getInstance().getString("shopId"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<GoodsTypeListEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onResult(BaseResponse<GoodsTypeListEntity> response) {
                        // An empty result keeps any type list that was loaded before.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            goodsTypeListEntity = response.getData();
                        }

                    }
                });
    }


    //商品编辑更新接口
    public void requestGoodsUpdate() {
        // Sends goodsCreateVo with whatever edits have been made so far. Unlike requestGoodsShelf,
        // success posts no RxBus event; it only shows a toast and finishes.
        model.goodsUpdate(goodsCreateVo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);

                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        ToastUtils.showLong("\u5546\u54c1\u66f4\u65b0\u6210\u529f");
                        finish();
                    }
                });
    }

    /**
     * Fills the display fields from one detail entry. The retail price reads index 0 of the spec
     * list, so the entry needs at least one spec.
     */
    public void setData(StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem goodsEntity) {
        this.goodsEntity.set(goodsEntity);
        //规格
        goodsSpecName.set(CommUtil.getSpecName(goodsEntity.getGoodsSpecName(), goodsEntity.getGoodsSpecName2()));
        //销量
        saleNum.set(String.valueOf(goodsEntity.getSaleNum()));
        //总剩余：
        goodsStock.set(String.valueOf(goodsEntity.getGoodsStock()));
        //团长返利:
        rebate.set(CommUtil.getCurrencyFormt(String.valueOf(goodsEntity.getGetRebate())));
        //款式参考价
        retailAmount.set(CommUtil.getCurrencyFormt(String.valueOf(goodsEntity.getGoodsSpecList().get(0).getRetailAmount())));

        // Rebuilds the rows using the current isLocked filter.
        setLockData();
    }

    @Override
    protected void onCleared() {
        // Both RxBus listeners are removed here so they do not outlive the view model when the
        // screen closes before a reply arrives.
        super.onCleared();
        if (subscribe != null) {
            RxSubscriptions.remove(subscribe);
        }
        if (lockSubscribe != null) {
            RxSubscriptions.remove(lockSubscribe);
        }
    }

    /**
     * Called with the user's choice from the goods type dialog.
     */
    public void setGoodsTypeData(GoodsTypeListEntity.GoodsTypeListEntityItem goodsTypeListEntityItem) {
        // Changes only the payload and the shown name; nothing is sent until the update command
        // runs.
        goodsCreateVo.setGoodsTypeId(goodsTypeListEntityItem.getGoodsTypeId());
        goodsTypeName.set(goodsTypeListEntityItem.getGoodsTypeName());


    }


}
