/*
 * Binds one goods row to a StockMyGoodsItemViewModel. The row shows the entity's image and name,
 * the supply cost text and the credit text, and the row itself runs the item click command. Three
 * observable fields of the view model are registered as local fields 0 to 2. Their change
 * callbacks, setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the sources whose masks match,
 * and writes only the views that depend on them.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;

public class StockItemStockMyGoodsBindingImpl extends StockItemStockMyGoodsBinding {

    /**
     * Both tables are null, so mapBindings works without any included layouts or extra views
     * looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1-0x4: observed fields, 0x8: view model, 0x10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the row layout's five views into an array whose indexes 0 to 4 feed the private
     * constructor.
     */
    public StockItemStockMyGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StockItemStockMyGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Three local fields are reserved for the observable registrations made in
        // executeBindings, and array indexes 1 to 4 become the public views.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each mapped view's tag so the tags used to find the views do not stay on them.
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        // Index 0 is the row's root ConstraintLayout, kept privately as the target of the click
        // command.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.workTextview.setTag(null);
        this.workTextview2.setTag(null);
        // Marks the root as belonging to this binding. invalidateAll then replaces the starting
        // all-ones flags with the full-rebind bit, so the first executeBindings reads and writes
        // everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because 0x10 by itself matches every mask in
                // executeBindings, which makes any narrower pending bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the first argument of updateRegistration: 0 is stockCreditPre, 1 is entity
        // and 2 is stockSupplyCost. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStockCreditPre((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelStockSupplyCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStockCreditPre(androidx.databinding.ObservableField<java.lang.String> ViewModelStockCreditPre, int fieldId) {
        // Only the whole-value notification, BR._all, counts as a change. Returning true makes the
        // base class schedule a rebind, and notifications with other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 later selects the image and name branch, whose mask is 0x1a.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockSupplyCost(androidx.databinding.ObservableField<java.lang.String> ViewModelStockSupplyCost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 later selects the supply cost branch, whose mask is 0x1c.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while views are
            // being written then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelStockCreditPre = null;
        java.lang.String entityGoodsName = null;
        com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelStockCreditPreGet = null;
        com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity entityGet = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelStockSupplyCostGet = null;
        java.lang.String entityGoodsImg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockSupplyCost = null;

        // 0x1f is the union of all five bits. Each inner mask is one source bit plus 0x8 and 0x10,
        // so a new view model or a full rebind re-reads everything. For example, a change to
        // stockCreditPre alone leaves 0x1, which matches only 0x19, so only workTextview2 is
        // rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockCreditPre
                        viewModelStockCreditPre = viewModel.stockCreditPre;
                    }
                    // This runs even with null, so that the field of a replaced or removed view
                    // model stops reporting here and the new field starts.
                    updateRegistration(0, viewModelStockCreditPre);


                    if (viewModelStockCreditPre != null) {
                        // read viewModel.stockCreditPre.get()
                        viewModelStockCreditPreGet = viewModelStockCreditPre.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(1, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        entityGet = viewModelEntity.get();
                    }


                    // With no view model or no entity, the name and image stay null and are still
                    // passed to the adapters below.
                    if (entityGet != null) {
                        // read viewModel.entity.get().goodsName
                        entityGoodsName = entityGet.getGoodsName();
                        // read viewModel.entity.get().goodsImg
                        entityGoodsImg = entityGet.getGoodsImg();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    // itemClick is a plain field and is not observed, so it is re-read only when
                    // the view model is set or everything is invalidated (mask 0x18).
                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockSupplyCost
                        viewModelStockSupplyCost = viewModel.stockSupplyCost;
                    }
                    updateRegistration(2, viewModelStockSupplyCost);


                    if (viewModelStockSupplyCost != null) {
                        // read viewModel.stockSupplyCost.get()
                        viewModelStockSupplyCostGet = viewModelStockSupplyCost.get();
                    }
            }
        }
        // The writes reuse the read masks, so a view is updated only when its source was re-read
        // in this same pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, entityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, entityGoodsName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Attaches the item click command to the whole row rather than to a single child view.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTextview, viewModelStockSupplyCostGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTextview2, viewModelStockCreditPreGet);
        }
    }
    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches every branch mask, so all sources are re-read from the new view
            // model on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, so callers can tell that the
        // variable does not belong to this layout. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
