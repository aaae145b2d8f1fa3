/*
 * Keeps the home screen's ViewPager in step with HomeViewModel using three dirty bits: 0x1 when
 * the observed items list changes, 0x2 when a new view model is set, and 0x4 to force everything.
 * Setters and list callbacks only set bits and request a rebind. executeBindings later takes and
 * clears the bits under the lock, reads the adapter, page titles, item binding and items from the
 * view model, and pushes them to the pager. The page-selected command is rebound only when the
 * view model itself changes or everything is invalidated.
 */
package com.dorrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrotix.task.BR;
import com.dorrotix.task.R;
import com.dorrotix.task.ui.adapter.ViewPagerBindingAdapter;
import com.dorrotix.task.ui.viewmodel.HomeViewModel;
import com.dorrotix.task.ui.viewmodel.ViewPagerItemViewModel;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.viewpager.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tabs view has an id but no bound expression, so it is found by id into slot 2 of the
        // three-slot bindings array; slot 0 is the root layout and slot 1 the ViewPager.
        sViewsWithIds.put(R.id.tabs, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the items list, registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers the layout used to locate bound views.
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings pushes all values, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means values have changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the items list, is watched; other ids are ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelItems((ObservableList<ViewPagerItemViewModel>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<ViewPagerItemViewModel> ViewModelItems, int fieldId) {
        // Only a notification carrying BR._all marks the list dirty. Returning true tells the base
        // class a rebind is needed, while false leaves the binding untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the update sets a
            // fresh bit and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field名称自动生成，跟xml中的属性保持一致
        ViewPagerBindingAdapter viewModelAdapter = null;
        BindingViewPagerAdapter.PageTitles viewModelPageTitles = null;
        ItemBinding<ViewPagerItemViewModel> viewModelItemBinding = null;
        HomeViewModel homeViewModel = this.homeViewModel;
        BindingCommand homeOnPageSelectWithObjectCommand = null;
        ObservableList<ViewPagerItemViewModel> viewModelItems = null;

        // 0x7 covers all three bits; for example, a list change that leaves only 0x1 still
        // re-reads the view model's fields.
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model, all read values stay null and those nulls are pushed to the
            // pager.
            if (homeViewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = homeViewModel.adapter;
                // read viewModel.pageTitles
                viewModelPageTitles = homeViewModel.pageTitles;
                // read viewModel.itemBinding
                viewModelItemBinding = homeViewModel.itemBinding;
                // read viewModel.items
                viewModelItems = homeViewModel.items;
            }


            // Moves the list listener from any previous list to the current one, or drops it when
            // the list is null, so later list changes come back through onFieldChange.
            updateRegistration(0, viewModelItems);

            // 0x6 excludes the list bit: with dirtyFlags 0x1, 0x1 & 0x6 is 0, so the command is
            // not read again.
            if ((dirtyFlags & 0x6L) != 0) {
                if (homeViewModel != null) {
                    // read viewModel.onPageSelectedCommand
                    homeOnPageSelectWithObjectCommand = homeViewModel.onPageSelectedCommand;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The pager adapter is refreshed on every pass that has any bit set, so item changes
            // reach the pages.
            BindingCollectionAdapters.setAdapter(this.viewPager, viewModelItemBinding, viewModelItems,
                    viewModelAdapter, viewModelPageTitles);
        }
        // Rebound only when the view model changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onScrollChangeCommand(this.viewPager, null,
                    homeOnPageSelectWithObjectCommand, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not set.
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Stores into the field that the base class's getViewModel reads.
        this.homeViewModel = ViewModel;
        synchronized (this) {
            // 0x2 falls inside both masks, so the next pass rebinds the adapter and the
            // page-selected command.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
