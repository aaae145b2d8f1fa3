/*
 * Binds a goods-details sale screen's view model to its views and to an included title binding. A
 * long bitmask records what changed: bits 0–5 are set by onFieldChange for observed fields, bit 6
 * by setViewModel, and bit 7 by invalidateAll. executeBindings copies and clears that mask under
 * the lock on this. It then rereads only the view-model members whose bits are set, moves their
 * observers, pushes the values into the views, and finally runs the included title. Every write to
 * the mask and the copy-and-clear share that one monitor.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;

public class StockActivityMyDisGoodsDetailsSaleBindingImpl extends StockActivityMyDisGoodsDetailsSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1–7 are tagged views, 8 holds the included title binding,
        // and 9–12 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The title layout is included inside slot 0, the root LinearLayout, and its binding lands
        // in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {8},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title});
        // These four views are located by resource id into slots 9–12. They are handed to the base
        // class, but nothing in executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_rl_shop, 9);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_shop_cardview, 10);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_iv_shop_pic, 11);
        sViewsWithIds.put(com.dorrotix.stock.R.id.my_stock_goods_details_tv_shop_name, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public StockActivityMyDisGoodsDetailsSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills the 13-slot array that the private
        // constructor casts from, so each cast index must match that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StockActivityMyDisGoodsDetailsSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots (0–5) shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.myStockGoodsDetailsIvPic.setTag(null);
        this.myStockGoodsDetailsRlSpec.setTag(null);
        this.myStockGoodsDetailsRv.setTag(null);
        this.myStockGoodsDetailsTvDiscount1.setTag(null);
        this.myStockGoodsDetailsTvName.setTag(null);
        this.myStockGoodsDetailsTvSpec.setTag(null);
        this.myStockGoodsDetailsTvSpec1.setTag(null);
        // Marks the included title as a child binding of this one.
        setContainedBinding(this.stockIncludeTitle);
        setRootTag(root);
        // Schedules the first bind; without it no value reaches the views until some field
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. 0x80 alone still passes
                // every read mask below (0xc1, 0xd0, 0xc2, 0xc4, 0xc8, 0xc0), because each one
                // contains 0x80.
                mDirtyFlags = 0x80L;
        }
        // The title is invalidated here as well, because executeBindings only runs it and never
        // marks it dirty.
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
        // Pending work in the included title counts as pending work for this binding.
        if (stockIncludeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // slot n sets bit 1<<n. Each case must stay paired with that bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSpecCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsItemSpecSaleViewModel>) object, fieldId);
            case 5 :
                return onChangeStockIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelGoodsEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity> ViewModelGoodsEntity, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty. A change reported for
        // any other property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsDiscount, int fieldId) {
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
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsItemSpecSaleViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeStockIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding StockIncludeTitle, int fieldId) {
        // Bit 0x20 is in none of the read masks. A title-only change therefore leads to a pass
        // that skips every view-model read and just runs the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included title binding.
        stockIncludeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts. Any other id returns false, so a
        // caller can tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsSaleViewModel ViewModel) {
        // The new view model's members are not read here. Bit 0x40 makes the next executeBindings
        // reread all of them and move their observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // First notifies listeners of this binding's own viewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under the same lock as the flag writes. A change that
            // arrives during the bind therefore sets fresh bits for another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsDiscount = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsItemSpecSaleViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity> viewModelGoodsEntity = null;
        com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsSaleViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsTypeName = null;
        java.lang.String viewModelSpecCountJavaLangStringGet = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsItemSpecSaleViewModel> viewModelObservableList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSelectSpecClick = null;
        java.lang.String viewModelGoodsDiscountJavaLangStringGet = null;
        com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity viewModelGoodsEntityGet = null;
        java.lang.String viewModelGoodsEntityGoodsName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpecCount = null;
        java.lang.String viewModelGoodsTypeNameJavaLangStringGet = null;
        java.lang.String viewModelGoodsEntityGoodsImg = null;

        // 0xdf is every bit except 0x20, so a change only in the included title skips all
        // view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 = goodsEntity (0x1) | viewModel (0x40) | full invalidate (0x80). For example,
            // after setViewModel the mask holds 0x40, and 0x40 & 0xc1 = 0x40, so the entity is
            // read again.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.goodsEntity
                    viewModelGoodsEntity = (viewModel != null) ? viewModel.goodsEntity : null;
                    // Moves slot 0's observer to the current field, or drops it when the view
                    // model is null. Later changes to that field come back through onFieldChange
                    // case 0.
                    updateRegistration(0, viewModelGoodsEntity);


                    if (viewModelGoodsEntity != null) {
                        // read viewModel.goodsEntity.get()
                        viewModelGoodsEntityGet = viewModelGoodsEntity.get();
                    }


                    // A null view model, field or entity leaves image and name null, and those
                    // nulls are then passed to the views.
                    if (viewModelGoodsEntityGet != null) {
                        // read viewModel.goodsEntity.get().goodsImg
                        viewModelGoodsEntityGoodsImg = viewModelGoodsEntityGet.getGoodsImg();
                        // read viewModel.goodsEntity.get().goodsName
                        viewModelGoodsEntityGoodsName = viewModelGoodsEntityGet.getGoodsName();
                    }
            }
            // 0xd0 = observableList (0x10) | viewModel | full invalidate. itemBinding is read
            // alongside the list but has no observer of its own.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Registers the list on slot 4, so its change notifications reach
                    // onFieldChange case 4.
                    updateRegistration(4, viewModelObservableList);
            }
            // 0xc2 = goodsDiscount (0x2) | viewModel | full invalidate.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDiscount
                        viewModelGoodsDiscount = viewModel.goodsDiscount;
                    }
                    updateRegistration(1, viewModelGoodsDiscount);


                    if (viewModelGoodsDiscount != null) {
                        // read viewModel.goodsDiscount.get()
                        viewModelGoodsDiscountJavaLangStringGet = viewModelGoodsDiscount.get();
                    }
            }
            // 0xc4 = goodsTypeName (0x4) | viewModel | full invalidate.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsTypeName
                        viewModelGoodsTypeName = viewModel.goodsTypeName;
                    }
                    updateRegistration(2, viewModelGoodsTypeName);


                    if (viewModelGoodsTypeName != null) {
                        // read viewModel.goodsTypeName.get()
                        viewModelGoodsTypeNameJavaLangStringGet = viewModelGoodsTypeName.get();
                    }
            }
            // 0xc8 = specCount (0x8) | viewModel | full invalidate.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.specCount
                        viewModelSpecCount = viewModel.specCount;
                    }
                    updateRegistration(3, viewModelSpecCount);


                    if (viewModelSpecCount != null) {
                        // read viewModel.specCount.get()
                        viewModelSpecCountJavaLangStringGet = viewModelSpecCount.get();
                    }
            }
            // The click command is a plain member with no observer. It is reread only when the
            // view model is replaced or everything is invalidated (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSelectSpecClick
                        viewModelOnSelectSpecClick = viewModel.onSelectSpecClick;
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.myStockGoodsDetailsIvPic, viewModelGoodsEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvName, viewModelGoodsEntityGoodsName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.myStockGoodsDetailsRlSpec, viewModelOnSelectSpecClick, false);
        }
        // The layout and divider managers depend on no view-model value. They are set only on a
        // full invalidation (0x80), not on a view-model swap.
        if ((dirtyFlags & 0x80L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.myStockGoodsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.myStockGoodsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The adapter gets the item binding and the list together; both are null when the view
            // model is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.myStockGoodsDetailsRv, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvDiscount1, viewModelGoodsDiscountJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSpec, viewModelGoodsTypeNameJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSpec1, viewModelSpecCountJavaLangStringGet);
        }
        // Runs the included title's pending bindings on every pass, after this layout's own views
        // are updated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(stockIncludeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsEntity
        flag 1 (0x2L): viewModel.goodsDiscount
        flag 2 (0x4L): viewModel.goodsTypeName
        flag 3 (0x8L): viewModel.specCount
        flag 4 (0x10L): viewModel.observableList
        flag 5 (0x20L): stockIncludeTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
