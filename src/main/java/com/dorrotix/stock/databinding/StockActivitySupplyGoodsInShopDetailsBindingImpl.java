/*
 * Implements the goods-in-shop details binding by tracking which view model values changed and
 * refreshing only the views that depend on them. Listener callbacks from the view model's
 * observable fields, and calls to setViewModel, set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, reads only the affected view model values,
 * re-registers listeners on them and pushes the results into the views. The included title binding
 * is invalidated, checked for pending work, rebound and given the lifecycle owner together with
 * this binding.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;

public class StockActivitySupplyGoodsInShopDetailsBindingImpl extends StockActivitySupplyGoodsInShopDetailsBinding  {

    /**
     * Records that the root view in slot 0 includes the stock_include_title layout, whose binding
     * is placed in slot 12 of the 20-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {12},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title});
        // Views that carry an id but no bound expression, each mapped to a fixed slot from 13 to
        // 19 so mapBindings can put them into the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_rl_shop, 13);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_shop_cardview, 14);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_iv_shop_pic, 15);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_tv_shop_name, 16);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_tv_discount, 17);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_ll_freeze_tips, 18);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_tv_max_stock_num, 19);
    }
    /**
     * Bit layout: 0x1 to 0x80 stand for view model fields with local ids 0 to 7 (goodsEntity,
     * goodsSpecName, rebate, goodsDiscount, specCount, observableList, goodsStock, saleNum), 0x100
     * for the title include, 0x200 for a new view model and 0x400 for a full refresh. The initial
     * -1 is overwritten with 0x400 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root LinearLayout in slot 0 and the CheckBox in slot 10 are held privately because they
     * have no public field, yet both receive bound values or listeners.
     */
    @NonNull
    private final android.widget.CheckBox mboundView10;

    /**
     * mapBindings walks the inflated hierarchy once, filling the 20-slot array from the include
     * and id tables above, and the private constructor then reads that array.
     */
    public StockActivitySupplyGoodsInShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private StockActivitySupplyGoodsInShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of listener slots, ids 0 to 8, used by
        // updateRegistration and onFieldChange. Each cast picks the array slot for that view, so
        // the slot numbers must match the layout and the tables above.
        super(bindingComponent, root, 9
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on views that take bound values or listeners; the id-only views
        // from sViewsWithIds are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.myStockGoodsDetailsIvPic.setTag(null);
        this.myStockGoodsDetailsRlSpec.setTag(null);
        this.myStockGoodsDetailsRv.setTag(null);
        this.myStockGoodsDetailsTvDiscount1.setTag(null);
        this.myStockGoodsDetailsTvName.setTag(null);
        this.myStockGoodsDetailsTvRebate.setTag(null);
        this.myStockGoodsDetailsTvSoldNum.setTag(null);
        this.myStockGoodsDetailsTvSpec.setTag(null);
        this.myStockGoodsDetailsTvSpec1.setTag(null);
        this.myStockGoodsDetailsTvStockNum.setTag(null);
        // Links the included title binding to this one, so it is treated as part of this binding.
        setContainedBinding(this.stockIncludeTitle);
        setRootTag(root);
        // Sets the full-refresh bit so that the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, which drops any other pending
                // bits. That loses nothing, because every update block's mask includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // The title include is refreshed with this binding, so a full refresh of the screen also
        // repaints the title.
        stockIncludeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: work is still pending if only the include has changed, even
        // when this binding's own flags are clear.
        if (stockIncludeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings;
        // returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsSpecName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRebate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSpecCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelGoodsStock((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSaleNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStockIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A field counts as changed only when fieldId is BR._all; notifications for any other property
     * id set no bit and return false, so no rebind happens. The handlers below follow the same
     * rule for their own bits.
     */
    private boolean onChangeViewModelGoodsEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem> ViewModelGoodsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsSpecName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsSpecName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRebate(androidx.databinding.ObservableField<java.lang.String> ViewModelRebate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecCount(androidx.databinding.ObservableField<java.lang.String> ViewModelSpecCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsStock(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsStock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaleNum(androidx.databinding.ObservableField<java.lang.String> ViewModelSaleNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change reported for the title include sets 0x100. That bit lies outside the
     * 0x6ff read mask, so it re-reads no view model values.
     */
    private boolean onChangeStockIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding StockIncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change arriving while views are being
        // updated then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsSpecNameGet = null;
        java.lang.String viewModelGoodsEntityGoodsImg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelOnCheckChangedClick = null;
        java.lang.String viewModelRebateGet = null;
        java.lang.String viewModelGoodsEntityGoodsName = null;
        java.lang.String viewModelGoodsDiscountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsSpecName = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem> viewModelGoodsEntity = null;
        com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelSpecCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpecCount = null;
        java.lang.String viewModelGoodsStockGet = null;
        androidx.databinding.ObservableList viewModelObservableList = null;
        java.lang.String viewModelSaleNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRebate = null;
        com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem viewModelGoodsEntityGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSelectSpecClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsStock = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsDiscount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSaleNum = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // 0x6ff covers the eight field bits plus 0x200 and 0x400. When only the title bit 0x100 is
        // set, no view model value is read and only the include is rebound.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Example: goodsEntity set to a new item gives bit 0x1. 0x1 & 0x601 is not zero, so
            // this block reads the image and name; blocks such as 0x604 skip because 0x1 & 0x604
            // is zero.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsEntity
                        viewModelGoodsEntity = viewModel.goodsEntity;
                    }
                    // Moves slot 0's listener to the current goodsEntity field. After
                    // setViewModel, the old view model's field then stops triggering rebinds here.
                    updateRegistration(0, viewModelGoodsEntity);


                    if (viewModelGoodsEntity != null) {
                        // read viewModel.goodsEntity.get()
                        viewModelGoodsEntityGet = viewModelGoodsEntity.get();
                    }


                    // With a null view model, field or entity, both image URL and name stay null,
                    // and those nulls are what reach the image and name views below.
                    if (viewModelGoodsEntityGet != null) {
                        // read viewModel.goodsEntity.get().goodsImg
                        viewModelGoodsEntityGoodsImg = viewModelGoodsEntityGet.getGoodsImg();
                        // read viewModel.goodsEntity.get().goodsName
                        viewModelGoodsEntityGoodsName = viewModelGoodsEntityGet.getGoodsName();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsSpecName
                        viewModelGoodsSpecName = viewModel.goodsSpecName;
                    }
                    updateRegistration(1, viewModelGoodsSpecName);


                    if (viewModelGoodsSpecName != null) {
                        // read viewModel.goodsSpecName.get()
                        viewModelGoodsSpecNameGet = viewModelGoodsSpecName.get();
                    }
            }
            // itemBinding is read but never registered. Only observableList gets a listener in
            // slot 5, so replacing itemBinding alone does not refresh the list.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    updateRegistration(5, viewModelObservableList);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rebate
                        viewModelRebate = viewModel.rebate;
                    }
                    updateRegistration(2, viewModelRebate);


                    if (viewModelRebate != null) {
                        // read viewModel.rebate.get()
                        viewModelRebateGet = viewModelRebate.get();
                    }
            }
            // The two commands have no listener slot. They are re-read only when the view model is
            // replaced (0x200) or on a full refresh (0x400).
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCheckChangedClick
                        viewModelOnCheckChangedClick = viewModel.onCheckChangedClick;
                        // read viewModel.onSelectSpecClick
                        viewModelOnSelectSpecClick = viewModel.onSelectSpecClick;
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDiscount
                        viewModelGoodsDiscount = viewModel.goodsDiscount;
                    }
                    updateRegistration(3, viewModelGoodsDiscount);


                    if (viewModelGoodsDiscount != null) {
                        // read viewModel.goodsDiscount.get()
                        viewModelGoodsDiscountGet = viewModelGoodsDiscount.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.specCount
                        viewModelSpecCount = viewModel.specCount;
                    }
                    updateRegistration(4, viewModelSpecCount);


                    if (viewModelSpecCount != null) {
                        // read viewModel.specCount.get()
                        viewModelSpecCountGet = viewModelSpecCount.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsStock
                        viewModelGoodsStock = viewModel.goodsStock;
                    }
                    updateRegistration(6, viewModelGoodsStock);


                    if (viewModelGoodsStock != null) {
                        // read viewModel.goodsStock.get()
                        viewModelGoodsStockGet = viewModelGoodsStock.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saleNum
                        viewModelSaleNum = viewModel.saleNum;
                    }
                    updateRegistration(7, viewModelSaleNum);


                    if (viewModelSaleNum != null) {
                        // read viewModel.saleNum.get()
                        viewModelSaleNumGet = viewModelSaleNum.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

                // The checkbox change listener and the spec row click handler are attached from
                // the commands read above; both may be null when no view model is set.
                me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mboundView10, viewModelOnCheckChangedClick);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.myStockGoodsDetailsRlSpec, viewModelOnSelectSpecClick, false);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.myStockGoodsDetailsIvPic, viewModelGoodsEntityGoodsImg, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvName, viewModelGoodsEntityGoodsName);
        }
        // The linear layout manager and divider are applied only on a full refresh, not when
        // setViewModel sets 0x200, since they depend on no view model value.
        if ((dirtyFlags & 0x400L) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.myStockGoodsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
                me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.myStockGoodsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // The RecyclerView adapter receives the view model's item binding and observable
                // list; the remaining optional arguments are passed as null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.myStockGoodsDetailsRv, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x608L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvDiscount1, viewModelGoodsDiscountGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvRebate, viewModelRebateGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSoldNum, viewModelSaleNumGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSpec, viewModelGoodsSpecNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSpec1, viewModelSpecCountGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvStockNum, viewModelGoodsStockGet);
        }
        // The include is bound last, in the same pass, so the title and this screen refresh
        // together.
        executeBindingsOn(stockIncludeTitle);
    }
    // component lifecycle methods
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then it is passed to the title include, so both
        // bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        stockIncludeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and that value must be a StockGoodsInShopDetailsViewModel
        // or the cast throws. Any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 lies in every mask except the 0x400-only layout manager block. A new view
            // model therefore re-reads all values and moves every listener slot to the new view
            // model's fields.
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding's own viewModel property are told before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
