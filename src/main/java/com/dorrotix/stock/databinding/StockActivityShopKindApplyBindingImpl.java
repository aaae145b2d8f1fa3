/*
 * Binds the shop kind apply screen to a StockShopKindApplyViewModel, wiring only the submit
 * button's click command and leaving the included title to its own binding. Dirty bits in
 * mDirtyFlags mark what changed: 0x1 for the included title, 0x2 when setViewModel runs and 0x4 on
 * invalidateAll. executeBindings takes and clears them under the lock and re-reads onSubmitClick
 * when 0x2 or 0x4 is set.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivityShopKindApplyBindingImpl extends StockActivityShopKindApplyBinding {

    /**
     * The whole root (slot 0) includes the title layout, whose binding lands in slot 2 of 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six views found by id into slots 3 to 8; the constructor hands them over in the base class's
     * parameter order, e.g. slot 4 becomes stockImageview5 and slot 3 stockImageview6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {2},
            new int[] {R.layout.stock_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stock_imageview6, 3);
        sViewsWithIds.put(R.id.stock_imageview5, 4);
        sViewsWithIds.put(R.id.stock_textview8, 5);
        sViewsWithIds.put(R.id.stock_textview9, 6);
        sViewsWithIds.put(R.id.stock_textview10, 7);
        sViewsWithIds.put(R.id.stock_textview11, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StockActivityShopKindApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StockActivityShopKindApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable, the included title, matching case 0 of onFieldChange; the button
        // sits in slot 1.
        super(bindingComponent, root, 1
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views located by tag have their tags cleared; the id-found image and text views are
        // not touched.
        this.stockButton.setTag(null);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x6, so a full invalidate re-reads the submit command.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setViewModel(vm) sets 0x2; 0x2 & 0x6 is nonzero, so the next pass reads
            // vm.onSubmitClick, or null if vm is null, and attaches it to the button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is outside mask 0x6, so a title change only reruns executeBindingsOn(includeTitle).
     */
    private boolean onChangeIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding IncludeTitle, int fieldId) {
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
        // Snapshot and reset under the lock, so bits raised during this pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplyViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSubmitClick = null;

        // The read and the apply share mask 0x6, so the command passed below is null whenever the
        // view model is null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onSubmitClick
                    viewModelOnSubmitClick = viewModel.onSubmitClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stockButton, viewModelOnSubmitClick, false);
        }
        // The included title is rebound on every pass regardless of the bits.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
