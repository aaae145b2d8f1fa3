/*
 * Fills the logistics row by reading viewModel.entity, an observable holder of a
 * StockLogisticsEntity.X, and writing its content into the state text view and its time into the
 * time text view. Changes are kept as bits in mDirtyFlags: setViewModel, a change notice from the
 * entity holder, or invalidateAll each set a bit and request a rebind. executeBindings later
 * consumes those bits in one pass. The holder is the only field listened to (slot 0), and it is
 * re-registered on every pass so that a replaced model or holder is followed.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.entity.stock.sale.order.StockLogisticsEntity;
import com.dorrotix.stock.ui.stock.sale.order.StockLogisticsItemViewModel;

public class StockItemLogisticsBindingImpl extends StockItemLogisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expressions and are found by id; the numbers are their slots
        // in the bindings array. Slots 0 to 2 (root and the two text views) are found by tag.
        sViewsWithIds.put(R.id.item_logistics_rl, 3);
        sViewsWithIds.put(R.id.item_logistics_ll, 4);
        sViewsWithIds.put(R.id.item_logistics_line, 5);
        sViewsWithIds.put(R.id.item_logistics_iv, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StockItemLogisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two tagged text views and the four id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StockItemLogisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding listens to, viewModel.entity alone.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags so these views behave as ordinary views once they are mapped.
        this.itemLogisticsTvState.setTag(null);
        this.itemLogisticsTvTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the text views get values even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other bits, which is harmless here: 0x4
                // alone matches the 0x7 test in executeBindings and so refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StockLogisticsItemViewModel) variable);
        }
        else {
            // An unknown variable id is reported as unhandled instead of failing; a viewModel id
            // paired with an object of another type fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockLogisticsItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged informs listeners on this binding that viewModel changed; the
        // rebind then recomputes both texts.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<StockLogisticsEntity.X>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<StockLogisticsEntity.X> ViewModelEntity, int fieldId) {
        // ObservableField.set reports BR._all, so only a whole-value replacement marks the row
        // dirty; returning true lets the base class schedule the rebind.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityGetTime = null;
        com.dorrotix.stock.ui.stock.sale.order.StockLogisticsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityGetContent = null;
        StockLogisticsEntity.X viewModelEntityGet = null;
        androidx.databinding.ObservableField<StockLogisticsEntity.X> viewModelEntity = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Slot 0 is re-registered on every pass: a new holder replaces the old listener,
                // and null (when viewModel is null) removes it.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // If the model, the holder or the held entity is null, both strings stay null and
                // the text views are cleared. Example: setViewModel on a fresh row gives flags 0x4
                // | 0x2 = 0x6, which passes the 0x7 test, so both texts are filled.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().getTime()
                    viewModelEntityGetTime = viewModelEntityGet.getTime();
                    // read viewModel.entity.get().getContent()
                    viewModelEntityGetContent = viewModelEntityGet.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLogisticsTvState, viewModelEntityGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLogisticsTvTime, viewModelEntityGetTime);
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
