/*
 * Binds a screen made of a constraint-layout root, an included title layout and several fixed
 * views to one view model, whose onFinishClick command becomes the click handler of
 * stockTextview10. The constructor locates every view through mapBindings into a seven-slot array
 * and hands the typed references to the superclass. Setters and change callbacks then set bits in
 * mDirtyFlags (0x1 included title, 0x2 view model, 0x4 everything) and schedule a rebind.
 * executeBindings takes and clears those bits, reapplies only the bindings they cover, and then
 * rebinds the included title.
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

public class StockActivityShopKindApplySuccBindingImpl extends StockActivityShopKindApplySuccBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the text view that gets the click command, 2 the included
        // title, and 3 to 6 the plain views listed below; the include sits directly inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {2},
            new int[] {R.layout.stock_include_title});
        // These views have ids but no expressions, so they are only located and passed to the
        // superclass as typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stock_imageview6, 3);
        sViewsWithIds.put(R.id.stock_textview8, 4);
        sViewsWithIds.put(R.id.stock_textview9, 5);
        sViewsWithIds.put(R.id.stock_tv_phone, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StockActivityShopKindApplySuccBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StockActivityShopKindApplySuccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; index 0 is the included title, matching
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.stockTextview10.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x4 alone falls inside the
                // only mask executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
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
            setViewModel((com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplySuccViewModel) variable);
        }
        else {
            // Returning false tells the caller the variable id is not one this layout declares.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplySuccViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
    private boolean onChangeIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object notification marks the include dirty; any other field id returns
        // false and schedules nothing.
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
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplySuccViewModel viewModel = mViewModel;
        // 0x6 is viewModel | all. After setViewModel alone the flags are 0x2, and 0x2 & 0x6 is
        // nonzero, so the click command is rebound; a title-only change (0x1) skips it. A null
        // view model installs a null command.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.onFinishClick
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stockTextview10, (viewModel != null ? viewModel.onFinishClick : null), false);
        }
        // Runs on every pass whatever the flags, leaving the include to act on its own dirty
        // state.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
