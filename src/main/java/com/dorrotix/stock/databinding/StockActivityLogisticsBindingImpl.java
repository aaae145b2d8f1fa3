/*
 * Binds the logistics screen layout to a StockLogisticsViewModel. It shows the model's name,
 * number and phone strings in three TextViews, feeds its observable list into a RecyclerView, and
 * drives an included title binding. Setters and field callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. The bits are 0x1 name, 0x2 no, 0x4 phone, 0x8 list, 0x10
 * title binding, 0x20 view model replaced and 0x40 full invalidation.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;

public class StockActivityLogisticsBindingImpl extends StockActivityLogisticsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the root at 0, bound views at 1 to 4, the included title at 5, and
        // the two id-only views at 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root layout in slot 0 includes the title layout, whose binding lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {5},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title});
        // Views with ids but no expressions still get slots, 6 and 7, so the base class
        // constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrotix.stock.R.id.logistics_details_tv_deliveryman, 6);
        sViewsWithIds.put(com.dorrotix.stock.R.id.logistics_details_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StockActivityLogisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StockActivityLogisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, matching the cases in
        // onFieldChange; each slot cast must match the layout's view type or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.logisticsDetailsRv.setTag(null);
        // Registers the included title binding as a child of this one.
        setContainedBinding(this.logisticsDetailsTitle);
        this.logisticsDetailsTvCompany.setTag(null);
        this.logisticsDetailsTvNum.setTag(null);
        this.logisticsDetailsTvPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind; without it the views would stay empty until some field
        // changed.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than ORing into them; every mask in executeBindings
     * covers that bit, so all views are refreshed, and the title binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        logisticsDetailsTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included title has changes not yet
     * applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logisticsDetailsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than viewModel and changes nothing in that case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.order.StockLogisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the texts then become null and the adapter gets a null list and item
     * binding. Bit 0x20 is in every field mask, so all fields are re-read and re-registered on the
     * next pass.
     */
    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.order.StockLogisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included title observes with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logisticsDetailsTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local field ids registered in executeBindings to the handler that sets the matching
     * dirty bit; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.order.StockLogisticsItemViewModel>) object, fieldId);
            case 4 :
                return onChangeLogisticsDetailsTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field change (BR._all), as ObservableField.set reports, marks the name dirty;
     * other property ids return false. The next three handlers follow the same rule for their own
     * bits.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNo(androidx.databinding.ObservableField<java.lang.String> ViewModelNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.order.StockLogisticsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogisticsDetailsTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding LogisticsDetailsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after the name field fires, the flags are 0x1, so only the 0x61 group matches. Only
     * the company TextView is refreshed, and the other fields are neither read nor re-registered.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes arriving during the pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.stock.ui.stock.sale.order.StockLogisticsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNo = null;
        java.lang.String viewModelNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.order.StockLogisticsItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.sale.order.StockLogisticsItemViewModel> viewModelItemBinding = null;

        // 0x7f covers all seven bits; when none is set, no model field is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelName = viewModel.name;
                    }
                    // Registers the current field, possibly null, under local id 0, so its later
                    // changes arrive through onFieldChange case 0; this re-registration also
                    // tracks a replaced view model.
                    updateRegistration(0, viewModelName);
                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelNo = viewModel.no;
                    }
                    updateRegistration(1, viewModelNo);
                    if (viewModelNo != null) {
                        viewModelNoGet = viewModelNo.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(2, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The list and its item binding are read together because the adapter needs both. Only
            // the list is observed, so a new itemBinding alone takes effect only when the list or
            // the view model changes.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelObservableList = viewModel.observableList;
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(3, viewModelObservableList);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsDetailsTvCompany, viewModelNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsDetailsTvNum, viewModelNoGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsDetailsTvPhone, viewModelPhoneGet);
        }
        // The layout manager is set only on full invalidation, not when the view model is
        // replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.logisticsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Runs on a list replacement, a new view model or a full invalidation; the trailing nulls
        // pass no optional adapter settings.
        if ((dirtyFlags & 0x68L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.logisticsDetailsRv, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // The included title applies its own pending bindings at the end of every pass.
        executeBindingsOn(logisticsDetailsTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
