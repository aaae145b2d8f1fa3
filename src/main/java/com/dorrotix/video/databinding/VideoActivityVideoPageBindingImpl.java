/*
 * Binds a video page view model to a RelativeLayout root holding a bottom button, a refresh
 * layout, a RecyclerView, an included title and a tab container. A new view model or a change in
 * its observable list ORs a bit into mDirtyFlags. executeBindings uses those bits to decide which
 * parts to redo: the adapter, the commands, or the one-time layout manager and divider. As an
 * example, after setViewModel the flags are 0x4: the adapter and the commands are rebound, but the
 * layout manager is not, since 0x4 & 0x8 is zero. The included title always executes last.
 */
package com.dorrotix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.ui.video.VideoPageItemViewModel;
import com.dorrotix.video.ui.video.VideoPageViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

public class VideoActivityVideoPageBindingImpl extends VideoActivityVideoPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the title binding is slot 4, included under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"video_include_title"},
            new int[] {4},
            new int[] {R.layout.video_include_title});
        sViewsWithIds = new SparseIntArray();
        // The tab layout is found by its id and stored in slot 5, since it has no binding tag.
        sViewsWithIds.put(R.id.video_ll_tab, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;

    public VideoActivityVideoPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The casts below give the slot order: 0 root, 1 button, 2 refresh layout, 3 RecyclerView,
        // 4 title binding, 5 tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoActivityVideoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is the list and 1 is the title, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.dorrotix.video.databinding.VideoIncludeTitleBinding) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        setContainedBinding(this.includeTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used; the tab layout was found by id, so it has
        // no tag to clear.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refresh.setTag(null);
        this.videoBtnBottom.setTag(null);
        // Lets binding lookups on the root view return this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass sets the layout manager
        // and binds the adapter and commands, with nulls if no view model is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock; flags set by another thread during
        // the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPageViewModel viewModel = this.mViewModel;
        ObservableList<VideoPageItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<VideoPageItemViewModel> viewModelItemBinding = null;
        BindingCommand viewModelOnCreateVideoClick = null;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;

        // 0xd is 0x1 | 0x4 | 0x8: list change, new view model, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the slot-0 listener to the current list, or removes it when the list is
                // null.
                updateRegistration(0, viewModelObservableList);
        }
        // 0xc is 0x4 | 0x8; a list-only change (0x1) leaves all three commands unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onCreateVideoClick
                    viewModelOnCreateVideoClick = viewModel.onCreateVideoClick;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
        }

        // Only invalidateAll sets 0x8, so these setters run once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

                ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
                ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The trailing nulls leave the optional adapter, item ids, view holder factory and
                // diff config unset.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model all three commands stay null.
                me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoBtnBottom, viewModelOnCreateVideoClick, false);
        }
        // Runs after this binding's own views, in the same pass.
        executeBindingsOn(includeTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR; since 0x8 lies inside both 0xd and 0xc, every block
                // runs anyway.
                mDirtyFlags = 0x8L;
        }
        this.includeTitle.invalidateAll();
        // The title is invalidated too, so both bindings rebind together.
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
        // localFieldId is the registration slot; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<VideoPageItemViewModel>) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.dorrotix.video.databinding.VideoIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<VideoPageItemViewModel> ViewModelObservableList, int fieldId) {
        // Only BR._all marks the list dirty (0x1); true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dorrotix.video.databinding.VideoIncludeTitleBinding includeTitle, int fieldId) {
        // Only BR._all on the title binding sets 0x2.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((VideoPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoPageViewModel ViewModel) {
        // The field is written before the flag, so the pass requested below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the @Bindable viewModel property before the rebind is scheduled.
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
