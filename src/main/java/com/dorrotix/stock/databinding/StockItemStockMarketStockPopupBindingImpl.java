/*
 * Binds a StockMarketStockPopupItemViewModel to a root ConstraintLayout and one
 * ShapeableImageView. The root gets the view model's itemClick command, and the image gets the
 * goods image URI from viewModel.entity. Changes are recorded as bits in mDirtyFlags under the
 * object's lock. executeBindings later snapshots and clears those bits, then reapplies only the
 * parts whose bits are set. setViewModel sets 0x2 and invalidateAll sets 0x4, and each refreshes
 * both views. The entity field, registered as slot 0, sets 0x1 on a change and refreshes only the
 * image.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockPopupItemViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class StockItemStockMarketStockPopupBindingImpl extends StockItemStockMarketStockPopupBinding  {

    /**
     * Both tables are null: there are no included layouts and no id-only views, so mapBindings
     * finds views through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the entity's goods image; it sits at index 1 in the bindings array.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;

    public StockItemStockMarketStockPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 tagged views into an array indexed by tag number: 0 is the root
        // layout and 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StockItemStockMarketStockPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of watched observable fields, matching the single registration slot 0
        // used in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that the layout put on the view, now that the view has been
        // located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a full first bind, because bit 0x4 falls inside both the 0x7 and 0x6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since this bit alone already selects every binding in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows it was not used; a viewModel
        // value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((StockMarketStockPopupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockMarketStockPopupItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes both the click command and the image, since a new view model can hold
            // a different entity field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entity ObservableField registered in executeBindings; unknown
                // slots report no change.
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity> ViewModelEntity, int fieldId) {
        // Only a whole-object change (BR._all) marks the image dirty, and returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under one lock means a change made during this pass sets fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelEntityGoodsImg = null;
        com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockPopupItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity> viewModelEntity = null;
        com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity viewModelEntityGet = null;

        // 0x7 is any dirty bit, and the inner 0x6 test rereads itemClick only for a view model
        // change or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Re-registers slot 0 on every pass so the listener follows whichever entity field
                // the current view model holds.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // If the view model, its entity field or the entity value is null, the URI stays
                // null and is still passed to setImageUri.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().getGoodsImg()
                    viewModelEntityGoodsImg = viewModelEntityGet.getGoodsImg();
                }
        }
        // Example: an entity-only change gives dirtyFlags 0x1, and 0x1 & 0x6 is 0, so the click
        // command is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityGoodsImg, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
