/*
 * Binds a StockMyGoodsDetailsSaleViewModel to the goods-detail sale layout, showing its text
 * fields, image, list and click commands. The constructor receives the inflated view tree as a
 * 24-slot array. Observable fields of the model are registered under local ids 0 to 10. When one
 * of them changes, onFieldChange sets its bit in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears those flags and rereads and writes only the views whose
 * masks match. The included title binding is invalidated, polled for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivityMyGoodsDetailsSaleBindingImpl extends StockActivityMyGoodsDetailsSaleBinding  {

    /**
     * The layout has 24 binding slots; the root (slot 0) includes stock_include_title, and
     * mapBindings stores that child binding in slot 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {15},
            new int[] {R.layout.stock_include_title});
        // Views that have an id but no binding expression, mapped to slots 16 to 23 so mapBindings
        // places them where the parent constructor expects them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_stock_goods_details_rl_shop, 16);
        sViewsWithIds.put(R.id.my_stock_goods_details_shop_cardview, 17);
        sViewsWithIds.put(R.id.my_stock_goods_details_iv_shop_pic, 18);
        sViewsWithIds.put(R.id.my_stock_goods_details_tv_shop_name, 19);
        sViewsWithIds.put(R.id.tv_discount1, 20);
        sViewsWithIds.put(R.id.my_stock_goods_details_tv_discount, 21);
        sViewsWithIds.put(R.id.my_stock_goods_details_ll_freeze_tips, 22);
        sViewsWithIds.put(R.id.my_stock_goods_details_tv_max_stock_num, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0, 9, 10, 11, 12 and 14 hold views that get values or commands in executeBindings but
     * have no id, so they are kept here and not as public fields of the parent class.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.CheckBox mboundView12;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root once and fills the 24-slot array using sIncludes and
     * sViewsWithIds; the private constructor then takes views from that array by index.
     */
    public StockActivityMyGoodsDetailsSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private StockActivityMyGoodsDetailsSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable slots, ids 0 to 10, shared by updateRegistration
        // and onFieldChange; the array indexes passed here must match the parent constructor's
        // parameter order.
        super(bindingComponent, root, 11
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        // Every bit is set here, but the invalidateAll call at the end of this constructor
        // overwrites the value with 0x1000.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapping, so the view's tag is
        // free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.myStockGoodsDetailsIvPic.setTag(null);
        this.myStockGoodsDetailsRlSpec.setTag(null);
        this.myStockGoodsDetailsRv.setTag(null);
        this.myStockGoodsDetailsTvName.setTag(null);
        this.myStockGoodsDetailsTvRebate.setTag(null);
        this.myStockGoodsDetailsTvSoldNum.setTag(null);
        this.myStockGoodsDetailsTvSpec.setTag(null);
        this.myStockGoodsDetailsTvSpec1.setTag(null);
        this.myStockGoodsDetailsTvStockNum.setTag(null);
        // Registers the included title binding as a child of this binding.
        setContainedBinding(this.stockIncludeTitle);
        // Stores this binding on the root view so it can be looked up again from the root.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops earlier bits, which loses nothing because 0x1000
                // alone selects every block.
                mDirtyFlags = 0x1000L;
        }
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
        if (stockIncludeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stockIncludeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackObservableList, int _internalCallbackFieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsSpecName((androidx.databinding.ObservableField<java.lang.String>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 1 :
                return onChangeViewModelExpressTypeName((androidx.databinding.ObservableField<java.lang.String>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 2 :
                return onChangeViewModelGoodsTypeName((androidx.databinding.ObservableField<java.lang.String>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 3 :
                return onChangeViewModelSpecCount((androidx.databinding.ObservableField<java.lang.String>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 4 :
                return onChangeViewModelSaleNum((androidx.databinding.ObservableField<java.lang.String>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 5 :
                return onChangeStockIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) _internalCallbackObservableList, _internalCallbackFieldId);
            case 6 :
                return onChangeViewModelRetailAmount((androidx.databinding.ObservableField<java.lang.String>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 7 :
                return onChangeViewModelGoodsEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 8 :
                return onChangeViewModelRebate((androidx.databinding.ObservableField<java.lang.String>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 9 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleItemViewModel>) _internalCallbackObservableList, _internalCallbackFieldId);
            case 10 :
                return onChangeViewModelGoodsStock((androidx.databinding.ObservableField<java.lang.String>) _internalCallbackObservableList, _internalCallbackFieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, which is what ObservableField.set reports. For example,
     * goodsSpecName.set("M") sets bit 0x1, and in the next pass 0x1801 & 0x1 is nonzero, so
     * myStockGoodsDetailsTvSpec gets the new text. Any other field id returns false and no rebind
     * happens.
     */
    private boolean onChangeViewModelGoodsSpecName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsSpecName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpressTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelExpressTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecCount(androidx.databinding.ObservableField<java.lang.String> ViewModelSpecCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaleNum(androidx.databinding.ObservableField<java.lang.String> ViewModelSaleNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is absent from 0x1fdf and from every mask in executeBindings, so this flag alone
     * updates no view here; the title's own bindings run through executeBindingsOn.
     */
    private boolean onChangeStockIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding StockIncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetailAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelRetailAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem> ViewModelGoodsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRebate(androidx.databinding.ObservableField<java.lang.String> ViewModelRebate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is part of mask 0x1a00, so when this handler fires, the adapter call is repeated
     * with the current item binding and list.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsStock(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsStock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsSpecNameGet = null;
        java.lang.String viewModelRebateGet = null;
        androidx.databinding.ObservableList viewModelObservableList = null;
        java.lang.String viewModelExpressTypeNameGet = null;
        java.lang.String viewModelGoodsTypeNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnExpressTypeClickOnExpressTypeClick = null;
        java.lang.String viewModelSaleNumGet = null;
        java.lang.String viewModelRetailAmountGet = null;
        java.lang.String viewModelSpecCountGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnUpdateClickOnUpdateClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        java.lang.String viewModelGoodsStockGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCheckChangedClickOnCheckChangedClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSelectSpecClickOnSelectSpecClick = null;
        java.lang.String viewModelGoodsEntityGoodsImgGet = null;
        java.lang.String viewModelGoodsEntityGoodsName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnGoodsTypeClickOnGoodsTypeClick = null;
        // The model is read once, so every expression in this pass comes from the same instance.
        com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleViewModel viewModel = this.mViewModel;

        // 0x1fdf combines all read masks: bits 0 to 4 and 6 to 12, which leaves out only the
        // include bit 0x20.
        if ((dirtyFlags & 0x1fdfL) != 0) {


            // 0x1801 is goodsSpecName (bit 0), viewModel (bit 11) and invalidateAll (bit 12).
            // After setViewModel, dirtyFlags is 0x800, and 0x800 & 0x1801 = 0x800, so this block
            // runs.
            if ((dirtyFlags & 0x1801L) != 0) {

                    // read viewModel.goodsSpecName.get()
                    java.lang.String viewModelGoodsSpecNameGet1 = null;
                    // read viewModel.goodsSpecName
                    androidx.databinding.ObservableField<java.lang.String> viewModelGoodsSpecName = null;
                    // With a null model the field stays null, the text becomes null and the
                    // listener from slot 0 is removed.
                    if (viewModel != null) {
                        // read viewModel.goodsSpecName
                        viewModelGoodsSpecName = viewModel.goodsSpecName;
                    }
                    // Moves the slot 0 listener to this field, so later set calls on it reach
                    // onFieldChange with id 0.
                    updateRegistration(0, viewModelGoodsSpecName);



                    if (viewModelGoodsSpecName != null) {
                        // read viewModel.goodsSpecName.get()
                        viewModelGoodsSpecNameGet1 = viewModelGoodsSpecName.get();
                    }

                    viewModelGoodsSpecNameGet = viewModelGoodsSpecNameGet1;
            }
            // The commands are plain fields and are not registered as observables, so they are
            // reread only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // read viewModel.onExpressTypeClick
                    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnExpressTypeClickOnExpressTypeClick1 = null;
                    // read viewModel.onSelectSpecClick
                    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSelectSpecClickOnSelectSpecClick1 = null;
                    // read viewModel.onUpdateClick
                    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnUpdateClickOnUpdateClick1 = null;
                    // read viewModel.onGoodsTypeClick
                    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnGoodsTypeClickOnGoodsTypeClick1 = null;
                    // read viewModel.onCheckChangedClick
                    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCheckChangedClickOnCheckChangedClick1 = null;
                    // With a null model each command stays null and is passed as null to the view
                    // adapters below.
                    if (viewModel != null) {
                        // read viewModel.onExpressTypeClick
                        viewModelOnExpressTypeClickOnExpressTypeClick1 = viewModel.onExpressTypeClick;
                        // read viewModel.onSelectSpecClick
                        viewModelOnSelectSpecClickOnSelectSpecClick1 = viewModel.onSelectSpecClick;
                        // read viewModel.onUpdateClick
                        viewModelOnUpdateClickOnUpdateClick1 = viewModel.onUpdateClick;
                        // read viewModel.onGoodsTypeClick
                        viewModelOnGoodsTypeClickOnGoodsTypeClick1 = viewModel.onGoodsTypeClick;
                        // read viewModel.onCheckChangedClick
                        viewModelOnCheckChangedClickOnCheckChangedClick1 = viewModel.onCheckChangedClick;
                    }


                    viewModelOnExpressTypeClickOnExpressTypeClick = viewModelOnExpressTypeClickOnExpressTypeClick1;
                    viewModelOnSelectSpecClickOnSelectSpecClick = viewModelOnSelectSpecClickOnSelectSpecClick1;
                    viewModelOnUpdateClickOnUpdateClick = viewModelOnUpdateClickOnUpdateClick1;
                    viewModelOnGoodsTypeClickOnGoodsTypeClick = viewModelOnGoodsTypeClickOnGoodsTypeClick1;
                    viewModelOnCheckChangedClickOnCheckChangedClick = viewModelOnCheckChangedClickOnCheckChangedClick1;
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read viewModel.expressTypeName.get()
                    java.lang.String viewModelExpressTypeNameGet1 = null;
                    // read viewModel.expressTypeName
                    androidx.databinding.ObservableField<java.lang.String> viewModelExpressTypeName = null;
                    if (viewModel != null) {
                        // read viewModel.expressTypeName
                        viewModelExpressTypeName = viewModel.expressTypeName;
                    }
                    updateRegistration(1, viewModelExpressTypeName);



                    if (viewModelExpressTypeName != null) {
                        // read viewModel.expressTypeName.get()
                        viewModelExpressTypeNameGet1 = viewModelExpressTypeName.get();
                    }

                    viewModelExpressTypeNameGet = viewModelExpressTypeNameGet1;
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    // read viewModel.goodsTypeName.get()
                    java.lang.String viewModelGoodsTypeNameGet1 = null;
                    // read viewModel.goodsTypeName
                    androidx.databinding.ObservableField<java.lang.String> viewModelGoodsTypeName = null;
                    if (viewModel != null) {
                        // read viewModel.goodsTypeName
                        viewModelGoodsTypeName = viewModel.goodsTypeName;
                    }
                    updateRegistration(2, viewModelGoodsTypeName);



                    if (viewModelGoodsTypeName != null) {
                        // read viewModel.goodsTypeName.get()
                        viewModelGoodsTypeNameGet1 = viewModelGoodsTypeName.get();
                    }

                    viewModelGoodsTypeNameGet = viewModelGoodsTypeNameGet1;
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read viewModel.specCount.get()
                    java.lang.String viewModelSpecCountGet1 = null;
                    // read viewModel.specCount
                    androidx.databinding.ObservableField<java.lang.String> viewModelSpecCount = null;
                    if (viewModel != null) {
                        // read viewModel.specCount
                        viewModelSpecCount = viewModel.specCount;
                    }
                    updateRegistration(3, viewModelSpecCount);



                    if (viewModelSpecCount != null) {
                        // read viewModel.specCount.get()
                        viewModelSpecCountGet1 = viewModelSpecCount.get();
                    }

                    viewModelSpecCountGet = viewModelSpecCountGet1;
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read viewModel.saleNum.get()
                    java.lang.String viewModelSaleNumGet1 = null;
                    // read viewModel.saleNum
                    androidx.databinding.ObservableField<java.lang.String> viewModelSaleNum = null;
                    if (viewModel != null) {
                        // read viewModel.saleNum
                        viewModelSaleNum = viewModel.saleNum;
                    }
                    updateRegistration(4, viewModelSaleNum);



                    if (viewModelSaleNum != null) {
                        // read viewModel.saleNum.get()
                        viewModelSaleNumGet1 = viewModelSaleNum.get();
                    }

                    viewModelSaleNumGet = viewModelSaleNumGet1;
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    // read viewModel.retailAmount.get()
                    java.lang.String viewModelRetailAmountGet1 = null;
                    // read viewModel.retailAmount
                    androidx.databinding.ObservableField<java.lang.String> viewModelRetailAmount = null;
                    if (viewModel != null) {
                        // read viewModel.retailAmount
                        viewModelRetailAmount = viewModel.retailAmount;
                    }
                    updateRegistration(6, viewModelRetailAmount);



                    if (viewModelRetailAmount != null) {
                        // read viewModel.retailAmount.get()
                        viewModelRetailAmountGet1 = viewModelRetailAmount.get();
                    }

                    viewModelRetailAmountGet = viewModelRetailAmountGet1;
            }
            // Only the goodsEntity field is registered. Changes inside the entity object after it
            // has been set do not trigger a rebind; calling goodsEntity.set again does. Name and
            // image come from the same entity and are refreshed together.
            if ((dirtyFlags & 0x1880L) != 0) {

                    // read viewModel.goodsEntity
                    androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem> viewModelGoodsEntity = null;
                    // read viewModel.goodsEntity.get()
                    com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem viewModelGoodsEntityGet1 = null;
                    // read viewModel.goodsEntity.getGoodsName()
                    java.lang.String viewModelGoodsEntityGoodsName1 = null;
                    // read viewModel.goodsEntity.getGoodsImg()
                    java.lang.String viewModelGoodsEntityGoodsImg = null;
                    if (viewModel != null) {
                        // read viewModel.goodsEntity
                        viewModelGoodsEntity = viewModel.goodsEntity;
                    }
                    updateRegistration(7, viewModelGoodsEntity);



                    if (viewModelGoodsEntity != null) {
                        // read viewModel.goodsEntity.get()
                        viewModelGoodsEntityGet1 = viewModelGoodsEntity.get();
                    }


                    // A null entity leaves both name and image null instead of failing on the
                    // getter calls.
                    if (viewModelGoodsEntityGet1 != null) {
                        // read viewModel.goodsEntity.getGoodsName()
                        viewModelGoodsEntityGoodsName1 = viewModelGoodsEntityGet1.getGoodsName();
                        // read viewModel.goodsEntity.getGoodsImg()
                        viewModelGoodsEntityGoodsImg = viewModelGoodsEntityGet1.getGoodsImg();
                    }

                    viewModelGoodsEntityGoodsName = viewModelGoodsEntityGoodsName1;
                    viewModelGoodsEntityGoodsImgGet = viewModelGoodsEntityGoodsImg;
            }
            // 0x1a00 covers observableList (bit 9), viewModel and invalidateAll. itemBinding is
            // read here but not observed, so replacing it on a live model is only picked up by one
            // of the other two bits.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // read viewModel.itemBinding
                    me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding1 = null;
                    // read viewModel.observableList
                    androidx.databinding.ObservableList viewModelObservableList1 = null;
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding1 = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList1 = viewModel.observableList;
                    }
                    updateRegistration(9, viewModelObservableList1);



                    viewModelItemBinding = viewModelItemBinding1;
                    viewModelObservableList = viewModelObservableList1;
            }
            // 0x1900 covers rebate (bit 8), registered in slot 8, together with viewModel and
            // invalidateAll.
            if ((dirtyFlags & 0x1900L) != 0) {

                    // read viewModel.rebate.get()
                    java.lang.String viewModelRebateGet1 = null;
                    // read viewModel.rebate
                    androidx.databinding.ObservableField<java.lang.String> viewModelRebate = null;
                    if (viewModel != null) {
                        // read viewModel.rebate
                        viewModelRebate = viewModel.rebate;
                    }
                    updateRegistration(8, viewModelRebate);



                    if (viewModelRebate != null) {
                        // read viewModel.rebate.get()
                        viewModelRebateGet1 = viewModelRebate.get();
                    }

                    viewModelRebateGet = viewModelRebateGet1;
            }
            // 0x1c00 covers goodsStock (bit 10), registered in slot 10, together with viewModel
            // and invalidateAll.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    // read viewModel.goodsStock.get()
                    java.lang.String viewModelGoodsStockGet1 = null;
                    // read viewModel.goodsStock
                    androidx.databinding.ObservableField<java.lang.String> viewModelGoodsStock = null;
                    if (viewModel != null) {
                        // read viewModel.goodsStock
                        viewModelGoodsStock = viewModel.goodsStock;
                    }
                    updateRegistration(10, viewModelGoodsStock);



                    if (viewModelGoodsStock != null) {
                        // read viewModel.goodsStock.get()
                        viewModelGoodsStockGet1 = viewModelGoodsStock.get();
                    }

                    viewModelGoodsStockGet = viewModelGoodsStockGet1;
            }
        }
        // The write phase starts here. Views whose masks did not match keep their current content,
        // even though their local values are still null.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelGoodsTypeNameGet);
        }
        // The click and checked-change commands are bound only when the model changes or
        // everything is invalidated, matching the read mask above.
        if ((dirtyFlags & 0x1800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelOnGoodsTypeClickOnGoodsTypeClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelOnExpressTypeClickOnExpressTypeClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mboundView12, viewModelOnCheckChangedClickOnCheckChangedClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelOnUpdateClickOnUpdateClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.myStockGoodsDetailsRlSpec, viewModelOnSelectSpecClickOnSelectSpecClick, false);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelExpressTypeNameGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRetailAmountGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.myStockGoodsDetailsIvPic, viewModelGoodsEntityGoodsImgGet, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvName, viewModelGoodsEntityGoodsName);
        }
        // 0x1000 is set only by invalidateAll, so the linear layout manager and horizontal divider
        // are applied on a full invalidation and not on every model swap.
        if ((dirtyFlags & 0x1000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.myStockGoodsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.myStockGoodsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // The adapter is driven by the model's item binding and observable list; the four
            // trailing nulls leave the optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.myStockGoodsDetailsRv, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvRebate, viewModelRebateGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSoldNum, viewModelSaleNumGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSpec, viewModelGoodsSpecNameGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSpec1, viewModelSpecCountGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvStockNum, viewModelGoodsStockGet);
        }
        // The included title binding is executed last, so its pending changes are applied in the
        // same pass as this layout's.
        ViewDataBinding.executeBindingsOn(stockIncludeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsSpecName
        flag 1 (0x2L): viewModel.expressTypeName
        flag 2 (0x4L): viewModel.goodsTypeName
        flag 3 (0x8L): viewModel.specCount
        flag 4 (0x10L): viewModel.saleNum
        flag 5 (0x20L): stockIncludeTitle
        flag 6 (0x40L): viewModel.retailAmount
        flag 7 (0x80L): viewModel.goodsEntity
        flag 8 (0x100L): viewModel.rebate
        flag 9 (0x200L): viewModel.observableList
        flag 10 (0x400L): viewModel.goodsStock
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
