/*
 * Binds one sale-order list row to a StockOrderItemSaleViewModel by copying its observable texts,
 * visibilities, goods entity and click commands onto the row's views. Each of the fifteen
 * observables the row reads has a listener slot and a matching bit in mDirtyFlags. onFieldChange
 * sets that bit when the observable changes, setViewModel sets bit 15 and invalidateAll sets bit
 * 16. executeBindings then takes and clears the bits, re-reads only the values whose bits are set
 * (or all of them for bits 15 and 16), re-registers listeners on the current observables, and
 * writes the results to the views. Reads and writes of mDirtyFlags in the methods here are done
 * while synchronized on this binding.
 */
package com.dorrotix.stock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

/**
 * Concrete binding for the sale-order item layout; the view fields and mViewModel it assigns are
 * declared in the StockItemStockOrderSaleBinding base.
 */
public class StockItemStockOrderSaleBindingImpl extends StockItemStockOrderSaleBinding {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; the LinearLayout is put in slot
        // 13 of the bindings array so the base class can expose it even though nothing is bound to
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_my_stock_order_ll, 13);
    }
    /**
     * Root RelativeLayout from slot 0, kept here rather than in the base class and used only as
     * the target of the whole-row click command.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StockItemStockOrderSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree and fills a 14-entry array: slots 0 to 12 for the
        // root and the twelve bound child views, plus slot 13 for the id-only LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StockItemStockOrderSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 15 is the number of observable listener slots, ids 0 to 14, matching the cases in
        // onFieldChange and the ids passed to updateRegistration; the casts map array slots onto
        // the base constructor's view parameters in its own order, so slot numbers and parameter
        // order must stay in step with the layout.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags frees them for other use once mapBindings has used them to find each
        // bound view; the LinearLayout in slot 13 is not cleared since it was found by its id.
        this.itemMyStockOrderBtn1.setTag(null);
        this.itemMyStockOrderBtn2.setTag(null);
        this.itemMyStockOrderBtn3.setTag(null);
        this.itemMyStockOrderBtn4.setTag(null);
        this.itemMyStockOrderBtn5.setTag(null);
        this.itemMyStockOrderIvPic.setTag(null);
        this.itemMyStockOrderTvAmountTotal.setTag(null);
        this.itemMyStockOrderTvDiscount.setTag(null);
        this.itemMyStockOrderTvName.setTag(null);
        this.itemMyStockOrderTvNum.setTag(null);
        this.itemMyStockOrderTvSpecname.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of the binding from that view
        // return this instance.
        setRootTag(root);
        // Forces the first executeBindings to push every value, since no viewModel or field bits
        // are set yet.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting only bit 16; every mask tested in executeBindings contains
     * 0x10000 (for example 0x18800 for btn1Text), so all reads and view writes run on the next
     * pass, and plain assignment instead of |= loses nothing because bit 16 already selects every
     * branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set; this layout has no child bindings, so the flags alone
     * decide.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false without changing state, so a caller
     * setting variables generically can tell which ones this layout supports, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.order.page.StockOrderItemSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new viewModel and sets bit 15 (0x8000); since every read mask includes 0x8000,
     * the next pass re-reads all fifteen observables and the six commands from the new object and
     * moves each listener to it, notifyPropertyChanged tells observers of this binding's viewModel
     * property, and requestRebind schedules the pass, while null is accepted and leads to cleared
     * texts and visibility 0 (View.VISIBLE) on every bound view.
     */
    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.order.page.StockOrderItemSaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration and each case turns it into one dirty bit, for example slot 9 (entity)
     * into 0x200, and returning true tells the base class a rebind is needed while an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtn3Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtn5Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBtn4Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLineVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelBtn1Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelBtn2Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelBtn3Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelGoodsNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBtn2Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity>) object, fieldId);
            case 10 :
                return onChangeViewModelBtn5Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBtn1Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelGoodsAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelBtn4Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, btn3Text: sets bit 0 (0x1) only when the notification carries BR._all, which is what
     * ObservableField.set sends; any other property id is ignored and returns false, and the
     * fourteen handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelBtn3Text(androidx.databinding.ObservableField<java.lang.String> ViewModelBtn3Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, btn5Visibility, bit 0x2; executeBindings then re-reads it under mask 0x18002 and
     * sets the fifth button's visibility.
     */
    private boolean onChangeViewModelBtn5Visibility(androidx.databinding.ObservableInt ViewModelBtn5Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtn4Visibility(androidx.databinding.ObservableInt ViewModelBtn4Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, lineVisibility, bit 0x8, which drives the visibility of the line view.
     */
    private boolean onChangeViewModelLineVisibility(androidx.databinding.ObservableInt ViewModelLineVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, btn1Visibility, bit 0x10; bit order does not follow button order, so look up the
     * flag mapping below rather than counting buttons.
     */
    private boolean onChangeViewModelBtn1Visibility(androidx.databinding.ObservableInt ViewModelBtn1Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtn2Visibility(androidx.databinding.ObservableInt ViewModelBtn2Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtn3Visibility(androidx.databinding.ObservableInt ViewModelBtn3Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, goodsNum, bit 0x80, feeding the number text view.
     */
    private boolean onChangeViewModelGoodsNum(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtn2Text(androidx.databinding.ObservableField<java.lang.String> ViewModelBtn2Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, entity, bit 0x200; this fires only when the ObservableField itself is set, so
     * changing a property inside the current entity object does not reach the name, spec or image
     * views.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, btn5Text, bit 0x400, re-read under mask 0x18400.
     */
    private boolean onChangeViewModelBtn5Text(androidx.databinding.ObservableField<java.lang.String> ViewModelBtn5Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtn1Text(androidx.databinding.ObservableField<java.lang.String> ViewModelBtn1Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, totalAmount, bit 0x1000, re-read under mask 0x19000.
     */
    private boolean onChangeViewModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, goodsAmount, bit 0x2000; its value is shown in the discount text view.
     */
    private boolean onChangeViewModelGoodsAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, btn4Text, bit 0x4000, the highest observable bit; bit 15 belongs to the viewModel
     * itself.
     */
    private boolean onChangeViewModelBtn4Text(androidx.databinding.ObservableField<java.lang.String> ViewModelBtn4Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads every value whose bit (or bit 15 or 16) is set and
     * re-registers listeners, then it writes each view guarded by the same mask used to read its
     * value.
     */
    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving while the views are
        // being updated sets a fresh bit and schedules another pass, instead of being wiped by a
        // clear at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel during this pass cannot mix values from two
        // viewModels.
        com.dorrotix.stock.ui.stock.sale.order.page.StockOrderItemSaleViewModel viewModel = mViewModel;
        // Locals start as null or 0; when the viewModel or an observable is null they stay that
        // way, which clears the texts and passes 0 (View.VISIBLE) to setVisibility.
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBtn1Click = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBtn2Click = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBtn3Click = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBtn4Click = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBtn5Click = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtn3Text = null;
        java.lang.String viewModelBtn3TextGet = null;
        androidx.databinding.ObservableInt viewModelBtn5Visibility = null;
        int viewModelBtn5VisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelBtn4Visibility = null;
        int viewModelBtn4VisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelLineVisibility = null;
        int viewModelLineVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelBtn1Visibility = null;
        int viewModelBtn1VisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelBtn2Visibility = null;
        int viewModelBtn2VisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelBtn3Visibility = null;
        int viewModelBtn3VisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsNum = null;
        java.lang.String viewModelGoodsNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtn2Text = null;
        java.lang.String viewModelBtn2TextGet = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity> viewModelEntity = null;
        com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity viewModelEntityGet = null;
        java.lang.String stockOrderPageEntityGoodsName = null;
        java.lang.String stockOrderPageEntityGoodsImage = null;
        java.lang.String stockOrderPageEntityGoodsSpecName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtn5Text = null;
        java.lang.String viewModelBtn5TextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtn1Text = null;
        java.lang.String viewModelBtn1TextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalAmount = null;
        java.lang.String viewModelTotalAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsAmount = null;
        java.lang.String viewModelGoodsAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtn4Text = null;
        java.lang.String viewModelBtn4TextGet = null;

        // 0x1ffff covers bits 0 to 16, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Commands are plain fields, not observables, so they are re-read only on bit 15 or
            // 16; replacing a command object on the same viewModel has no effect until
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemClick()
                        viewModelItemClick = viewModel.getItemClick();
                    }


                    if (viewModel != null) {
                        // read viewModel.onBtn1Click
                        viewModelOnBtn1Click = viewModel.onBtn1Click;
                    }


                    if (viewModel != null) {
                        // read viewModel.onBtn2Click
                        viewModelOnBtn2Click = viewModel.onBtn2Click;
                    }


                    if (viewModel != null) {
                        // read viewModel.onBtn3Click
                        viewModelOnBtn3Click = viewModel.onBtn3Click;
                    }


                    if (viewModel != null) {
                        // read viewModel.onBtn5Click
                        viewModelOnBtn5Click = viewModel.onBtn5Click;
                    }


                    if (viewModel != null) {
                        // read viewModel.onBtn4Click
                        viewModelOnBtn4Click = viewModel.onBtn4Click;
                    }
            }
            // Each block's mask is its own bit plus 0x18000; for btn3Text that is 0x1 | 0x8000 |
            // 0x10000 = 0x18001, so it runs when btn3Text changed, the viewModel was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x18001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn3Text
                        viewModelBtn3Text = viewModel.btn3Text;
                    }
                    // Runs even when viewModel is null so the listener on a previous viewModel's
                    // observable is dropped, since registering null removes the slot's listener;
                    // without this an old object could keep marking slot 0 dirty.
                    updateRegistration(0, viewModelBtn3Text);


                    if (viewModelBtn3Text != null) {
                        // read viewModel.btn3Text.get()
                        viewModelBtn3TextGet = viewModelBtn3Text.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn5Visibility
                        viewModelBtn5Visibility = viewModel.btn5Visibility;
                    }
                    // The int read here is passed unchecked to setVisibility, so the viewModel
                    // must store one of View.VISIBLE, INVISIBLE or GONE.
                    updateRegistration(1, viewModelBtn5Visibility);


                    if (viewModelBtn5Visibility != null) {
                        // read viewModel.btn5Visibility.get()
                        viewModelBtn5VisibilityGet = viewModelBtn5Visibility.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn4Visibility
                        viewModelBtn4Visibility = viewModel.btn4Visibility;
                    }
                    updateRegistration(2, viewModelBtn4Visibility);


                    if (viewModelBtn4Visibility != null) {
                        // read viewModel.btn4Visibility.get()
                        viewModelBtn4VisibilityGet = viewModelBtn4Visibility.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.lineVisibility
                        viewModelLineVisibility = viewModel.lineVisibility;
                    }
                    updateRegistration(3, viewModelLineVisibility);


                    if (viewModelLineVisibility != null) {
                        // read viewModel.lineVisibility.get()
                        viewModelLineVisibilityGet = viewModelLineVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn1Visibility
                        viewModelBtn1Visibility = viewModel.btn1Visibility;
                    }
                    updateRegistration(4, viewModelBtn1Visibility);


                    if (viewModelBtn1Visibility != null) {
                        // read viewModel.btn1Visibility.get()
                        viewModelBtn1VisibilityGet = viewModelBtn1Visibility.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn2Visibility
                        viewModelBtn2Visibility = viewModel.btn2Visibility;
                    }
                    updateRegistration(5, viewModelBtn2Visibility);


                    if (viewModelBtn2Visibility != null) {
                        // read viewModel.btn2Visibility.get()
                        viewModelBtn2VisibilityGet = viewModelBtn2Visibility.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn3Visibility
                        viewModelBtn3Visibility = viewModel.btn3Visibility;
                    }
                    updateRegistration(6, viewModelBtn3Visibility);


                    if (viewModelBtn3Visibility != null) {
                        // read viewModel.btn3Visibility.get()
                        viewModelBtn3VisibilityGet = viewModelBtn3Visibility.get();
                    }
            }
            // goodsNum, slot 7: 0x80 | 0x18000 = 0x18080.
            if ((dirtyFlags & 0x18080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.goodsNum
                        viewModelGoodsNum = viewModel.goodsNum;
                    }
                    updateRegistration(7, viewModelGoodsNum);


                    if (viewModelGoodsNum != null) {
                        // read viewModel.goodsNum.get()
                        viewModelGoodsNumGet = viewModelGoodsNum.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn2Text
                        viewModelBtn2Text = viewModel.btn2Text;
                    }
                    updateRegistration(8, viewModelBtn2Text);


                    if (viewModelBtn2Text != null) {
                        // read viewModel.btn2Text.get()
                        viewModelBtn2TextGet = viewModelBtn2Text.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Listens to the entity field, not to the entity's own properties.
                    updateRegistration(9, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // Name, image and spec come from the entity value; if the field holds null
                    // they stay null, so the name and spec views are cleared and null is passed to
                    // the image adapter.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getGoodsName()
                        stockOrderPageEntityGoodsName = viewModelEntityGet.getGoodsName();
                        // read viewModel.entity.get().getGoodsImage()
                        stockOrderPageEntityGoodsImage = viewModelEntityGet.getGoodsImage();
                        // read viewModel.entity.get().getGoodsSpecName()
                        stockOrderPageEntityGoodsSpecName = viewModelEntityGet.getGoodsSpecName();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn5Text
                        viewModelBtn5Text = viewModel.btn5Text;
                    }
                    updateRegistration(10, viewModelBtn5Text);


                    if (viewModelBtn5Text != null) {
                        // read viewModel.btn5Text.get()
                        viewModelBtn5TextGet = viewModelBtn5Text.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn1Text
                        viewModelBtn1Text = viewModel.btn1Text;
                    }
                    updateRegistration(11, viewModelBtn1Text);


                    if (viewModelBtn1Text != null) {
                        // read viewModel.btn1Text.get()
                        viewModelBtn1TextGet = viewModelBtn1Text.get();
                    }
            }
            // totalAmount, slot 12: 0x1000 | 0x18000 = 0x19000.
            if ((dirtyFlags & 0x19000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        viewModelTotalAmount = viewModel.totalAmount;
                    }
                    updateRegistration(12, viewModelTotalAmount);


                    if (viewModelTotalAmount != null) {
                        // read viewModel.totalAmount.get()
                        viewModelTotalAmountGet = viewModelTotalAmount.get();
                    }
            }
            // goodsAmount, slot 13: 0x2000 | 0x18000 = 0x1a000.
            if ((dirtyFlags & 0x1a000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.goodsAmount
                        viewModelGoodsAmount = viewModel.goodsAmount;
                    }
                    updateRegistration(13, viewModelGoodsAmount);


                    if (viewModelGoodsAmount != null) {
                        // read viewModel.goodsAmount.get()
                        viewModelGoodsAmountGet = viewModelGoodsAmount.get();
                    }
            }
            // btn4Text, slot 14: 0x4000 | 0x18000 = 0x1c000.
            if ((dirtyFlags & 0x1c000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btn4Text
                        viewModelBtn4Text = viewModel.btn4Text;
                    }
                    updateRegistration(14, viewModelBtn4Text);


                    if (viewModelBtn4Text != null) {
                        // read viewModel.btn4Text.get()
                        viewModelBtn4TextGet = viewModelBtn4Text.get();
                    }
            }
        }
        // Write phase: a view is touched only when its source was re-read in this pass; for
        // example a lone btn1Text change (0x800) runs only this setText.
        if ((dirtyFlags & 0x18800L) != 0) {

            // The TextView adapter skips the write when the new text matches the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderBtn1, viewModelBtn1TextGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.itemMyStockOrderBtn1.setVisibility(viewModelBtn1VisibilityGet);
        }
        // All six click commands are rebound together, only when the viewModel is replaced or
        // everything is invalidated; with a null viewModel each command passed is null.
        if ((dirtyFlags & 0x18000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemMyStockOrderBtn1, viewModelOnBtn1Click, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemMyStockOrderBtn2, viewModelOnBtn2Click, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemMyStockOrderBtn3, viewModelOnBtn3Click, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemMyStockOrderBtn4, viewModelOnBtn4Click, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemMyStockOrderBtn5, viewModelOnBtn5Click, false);
            // The root RelativeLayout carries the whole-row click, separate from the five buttons.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderBtn2, viewModelBtn2TextGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            this.itemMyStockOrderBtn2.setVisibility(viewModelBtn2VisibilityGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderBtn3, viewModelBtn3TextGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.itemMyStockOrderBtn3.setVisibility(viewModelBtn3VisibilityGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderBtn4, viewModelBtn4TextGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            this.itemMyStockOrderBtn4.setVisibility(viewModelBtn4VisibilityGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderBtn5, viewModelBtn5TextGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            this.itemMyStockOrderBtn5.setVisibility(viewModelBtn5VisibilityGet);
        }
        // The three entity-derived values share one bit (0x200) and are written together; the
        // image is loaded from the goods-image string.
        if ((dirtyFlags & 0x18200L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemMyStockOrderIvPic, stockOrderPageEntityGoodsImage, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderTvName, stockOrderPageEntityGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderTvSpecname, stockOrderPageEntityGoodsSpecName);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderTvAmountTotal, viewModelTotalAmountGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // The discount text view shows goodsAmount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderTvDiscount, viewModelGoodsAmountGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockOrderTvNum, viewModelGoodsNumGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // lineVisibility applies to the view in slot 7.
            this.line.setVisibility(viewModelLineVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btn3Text
        flag 1 (0x2L): viewModel.btn5Visibility
        flag 2 (0x4L): viewModel.btn4Visibility
        flag 3 (0x8L): viewModel.lineVisibility
        flag 4 (0x10L): viewModel.btn1Visibility
        flag 5 (0x20L): viewModel.btn2Visibility
        flag 6 (0x40L): viewModel.btn3Visibility
        flag 7 (0x80L): viewModel.goodsNum
        flag 8 (0x100L): viewModel.btn2Text
        flag 9 (0x200L): viewModel.entity
        flag 10 (0x400L): viewModel.btn5Text
        flag 11 (0x800L): viewModel.btn1Text
        flag 12 (0x1000L): viewModel.totalAmount
        flag 13 (0x2000L): viewModel.goodsAmount
        flag 14 (0x4000L): viewModel.btn4Text
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
    flag mapping end*/
}
