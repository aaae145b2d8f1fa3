/*
 * Binds a goods page view model to a layout made of a root LinearLayout, an included title bar, a
 * refresh layout and a RecyclerView. Setting a view model, or a change in its registered
 * observable list, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those flags under the lock. It pushes the list and item binding into the RecyclerView
 * adapter and the refresh and load-more commands into the refresh layout. It then runs the title
 * binding's own pending work, so the title is always bound after this binding's views.
 */
package com.dorrotix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.ui.goods.page.VideoGoodsPageItemViewModel;
import com.dorrotix.video.ui.goods.page.VideoGoodsPageViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

public class VideoActivityGoodsPageBindingImpl extends VideoActivityGoodsPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four slots match the four views found by mapBindings; the title layout is recorded
        // as included under the view at index 0, and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"video_include_title"},
            new int[] {3},
            new int[] {R.layout.video_include_title});
        // No view here is located by id, so every slot is filled from tagged views and the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;

    public VideoActivityGoodsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns Object[4]; the casts below show the order: 0 root LinearLayout, 1
        // refresh layout, 2 RecyclerView, 3 title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoActivityGoodsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the view model's list and slot 1 is the title binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dorrotix.video.databinding.VideoIncludeTitleBinding) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Registers the title binding as a child of this binding.
        setContainedBinding(this.includeTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; the same is done for each view
        // below.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refresh.setTag(null);
        // Stores this binding on the root view, so binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Instance fields are initialised after super(), so mDirtyFlags starts at all ones and is
        // then overwritten here with 0x8; the first pass sets up the layout manager and sets the
        // adapter and commands, with nulls if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a flag set by another thread during
        // this pass is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoGoodsPageViewModel viewModel = this.mViewModel;
        ObservableList<VideoGoodsPageItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<VideoGoodsPageItemViewModel> viewModelItemBinding = null;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;

        // 0xd is 0x1 | 0x4 | 0x8: the list changed, the view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the slot-0 listener onto the current list, or drops it when the list is
                // null, so later list changes reach onFieldChange case 0.
                updateRegistration(0, viewModelObservableList);
        }
        // 0xc is 0x4 | 0x8, so the commands are reread only on a new view model or full
        // invalidation; a list change alone (0x1) skips this block.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
        }

        // Only a full invalidation sets 0x8, so the layout manager and divider are not reset when
        // the view model or list changes.
        if ((dirtyFlags & 0x8L) != 0) {

                ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
                ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null view model both arguments stay null; the trailing nulls leave the
                // optional adapter, ids, view holder factory and diff config unset.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Both commands are null when no view model is set.
                me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        // Runs after this binding's views so the included title finishes in the same pass.
        executeBindingsOn(includeTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR; because 0x8 is inside both 0xd and 0xc, every block
                // still runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the parent also invalidates the included title, so both rebind together.
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or the included title has dirty flags.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or set up for the include; unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<VideoGoodsPageItemViewModel>) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.dorrotix.video.databinding.VideoIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<VideoGoodsPageItemViewModel> ViewModelObservableList, int fieldId) {
        // Only BR._all marks the list dirty; returning true lets the base class schedule a rebind,
        // and false does nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dorrotix.video.databinding.VideoIncludeTitleBinding includeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the include so the title shares the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; false tells the caller this layout has no variable with
        // that id.
        if (BR.viewModel == variableId) {
            setViewModel((VideoGoodsPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoGoodsPageViewModel ViewModel) {
        // The field is written before the flag is set, so the pass triggered by requestRebind
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the @Bindable viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
