/*
 * Keeps the views of the my-goods screen in step with a StockMyGoodsViewModel in both directions.
 * The observable fields content, num and observableList, the included title binding and
 * setViewModel each set a bit in mDirtyFlags and lead to a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose bit group is set. Text typed into etSearch
 * flows back into viewModel.content through an inverse listener, which is installed on the initial
 * bind. The constructor ends with invalidateAll so that the first pass reads every value.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivityMyGoodsBindingImpl extends StockActivityMyGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight views take part in binding, at indices 0 to 7, and the constructor unpacks them
        // from the array that mapBindings fills in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view at index 1 hosts the stock_include_title_trans layout, whose binding lands at
        // index 7 and becomes myGoodsTitle.
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {7},
            new int[] {R.layout.stock_include_title_trans});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

        /**
         * Runs when the search box text changes. It reads the current text and writes it into
         * viewModel.content, so the view model follows what the user types.
         */
        private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.content.get()
                //         is viewModel.content.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.content
                androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
                // viewModel
                com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsViewModel viewModel = mViewModel;
                // viewModel.content != null
                boolean viewModelContentJavaLangObjectNull = false;



                // If there is no view model, or it has no content field, the typed text is dropped
                // and nothing is written.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelContent = viewModel.content;

                    viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                    if (viewModelContentJavaLangObjectNull) {




                        viewModelContent.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.num
        flag 2 (0x4L): viewModel.observableList
        flag 3 (0x8L): myGoodsTitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial bind
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public StockActivityMyGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an eight-slot array with the tagged views and the
        // included binding, and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StockActivityMyGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves one observer slot for each local field id handled in onFieldChange:
        // content, num, observableList and the title binding. Indices 4, 7 and 5 fill the public
        // fields declared in the superclass.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the included title binding to this one as its container.
        setContainedBinding(this.myGoodsTitle);
        this.refresh.setTag(null);
        // Once the views are captured their tags are cleared, and setRootTag marks the root so
        // that it maps back to this binding.
        setRootTag(root);
        // Queues the first pass, which reads every view model value and installs the text watcher
        // and the list setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is needed here because every mask tested in executeBindings
                // includes it. For example, 0x20 & 0x31 is nonzero, so the content is read and
                // set, and the same holds for the other groups.
                mDirtyFlags = 0x20L;
        }
        // The title binding keeps its own flags, so it is invalidated separately before the rebind
        // is requested.
        myGoodsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers use. Pending work in the included
            // title binding also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myGoodsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout. Any other id changes nothing and
        // returns false so the caller can tell it was not applied. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next pass reads the new model.
        // Bit 0x10 is in the content, num, list and command masks, so swapping models refreshes
        // all of them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets anyone observing this binding's viewModel property hear about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        myGoodsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the slots passed to updateRegistration in executeBindings and the count
        // 4 given to the superclass. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsItemViewModel>) object, fieldId);
            case 3 :
                return onChangeMyGoodsTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty. A change reported for
        // a specific property id returns false and queues nothing. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.databinding.ObservableField<java.lang.String> ViewModelNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyGoodsTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding MyGoodsTitle, int fieldId) {
        // A whole-object change from the title binding marks bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are updating therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelNumGet = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsItemViewModel> viewModelObservableList = null;
        com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNum = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;

        // 0x37 joins the content, num, list, view model and initial-bind bits. When none of them
        // is set, no view model value is read and the locals stay null.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 combines content (0x1), view model (0x10) and initial bind (0x20). For example,
            // after setViewModel the flags hold 0x10, 0x10 & 0x31 is nonzero, and the content is
            // read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Registration runs even when the field is null. This drops the observer on a
                    // previous model's content, and slot 0 tracks the current field from then on.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.num
                        viewModelNum = viewModel.num;
                    }
                    updateRegistration(1, viewModelNum);


                    if (viewModelNum != null) {
                        // read viewModel.num.get()
                        viewModelNumGet = viewModelNum.get();
                    }
            }
            // The list and its item binding share one group, so a list change also re-reads
            // itemBinding, but only the list is observed.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(2, viewModelObservableList);
            }
            // The commands are plain fields that are not observed. They are read again only on the
            // initial bind or when the view model itself is replaced.
            if ((dirtyFlags & 0x30L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.onRefreshCommand
                            viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                            // read viewModel.onSearchClick
                            viewModelOnSearchClick = viewModel.onSearchClick;
                            // read viewModel.onLoadMoreCommand
                            viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged. This
            // keeps the cursor in place when the inverse listener's write comes back here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentGet);
        }
        // Runs on the initial bind only, so the text watcher and the RecyclerView layout and
        // divider setup are attached once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView6, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView6, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNumGet);
        }
        // The search icon click and the refresh and load-more callbacks are rewired whenever the
        // view model changes. With no view model, null commands are passed through.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnSearchClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter gets the item binding and the list together. The four nulls leave its
            // remaining options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // The included title binding runs its own pending work last, on every pass.
        executeBindingsOn(myGoodsTitle);
    }
}
