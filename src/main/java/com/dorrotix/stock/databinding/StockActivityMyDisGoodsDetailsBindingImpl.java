/*
 * Maps the inflated goods-details layout onto the abstract binding's fields and keeps those views
 * in step with StockMyDisGoodsDetailsViewModel. All change state lives in one long bitmask,
 * mDirtyFlags, guarded by synchronized(this): setViewModel and the observable callbacks OR bits
 * into it, requestRebind schedules executeBindings, and executeBindings takes and clears the mask
 * and refreshes only the view groups whose bits are set. During that pass updateRegistration
 * subscribes to each observable under local ids 0 to 4, which onFieldChange turns back into bits.
 * The included title binding is invalidated, given the lifecycle owner and executed alongside this
 * one.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockActivityMyDisGoodsDetailsBindingImpl extends StockActivityMyDisGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover indices 0 to 12 of the bindings array; the title layout is included
        // under the root view (index 0) and its binding is stored at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {8},
            new int[] {R.layout.stock_include_title});
        // Views that only need an id lookup are placed at indices 9 to 12; indices 0 to 7 hold the
        // views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_stock_goods_details_rl_shop, 9);
        sViewsWithIds.put(R.id.my_stock_goods_details_shop_cardview, 10);
        sViewsWithIds.put(R.id.my_stock_goods_details_iv_shop_pic, 11);
        sViewsWithIds.put(R.id.my_stock_goods_details_tv_shop_name, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root view tree once, filling a 13-element array laid out as above,
     * then hands it to the private constructor.
     */
    public StockActivityMyDisGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StockActivityMyDisGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, 0 to 5, that onFieldChange handles; each
        // array index is cast to the type expected at that constructor position, e.g. index 1 is
        // the goods picture and index 11 the shop picture.
        super(bindingComponent, root, 6
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on views that carry bindings; the id-only views at indices 9 to 12
        // are not touched.
        this.mboundView0.setTag(null);
        this.myStockGoodsDetailsIvPic.setTag(null);
        this.myStockGoodsDetailsRlSpec.setTag(null);
        this.myStockGoodsDetailsRv.setTag(null);
        this.myStockGoodsDetailsTvDiscount1.setTag(null);
        this.myStockGoodsDetailsTvName.setTag(null);
        this.myStockGoodsDetailsTvSpec.setTag(null);
        this.myStockGoodsDetailsTvSpec1.setTag(null);
        // Links the included title binding to this one as its container.
        setContainedBinding(this.stockIncludeTitle);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so views are filled
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x80 rather than ORing is enough because every mask tested in executeBindings
        // contains 0x80 (e.g. 0xc1, 0xd0), so this single bit makes every block run, including the
        // one-time RecyclerView setup.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        stockIncludeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True when any bit is set here or the title binding has its own pending work; the lock is
     * released before the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stockIncludeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted; any other id returns false and leaves the binding
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockMyDisGoodsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x40 alone refreshes every model-backed view, because each model-dependent mask
        // (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0) contains it.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also forwarded to the included title binding so its own observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        stockIncludeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration; a true result asks for a rebind. Each
     * handler below reacts only to BR._all and returns false for any other field id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSpecCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsItemSpecViewModel>) object, fieldId);
            case 5 :
                return onChangeStockIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 limits the next pass to the picture and name, the views under mask 0xc1.
     */
    private boolean onChangeViewModelGoodsEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity> ViewModelGoodsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the discount text under mask 0xc2.
     */
    private boolean onChangeViewModelGoodsDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the spec text under mask 0xc4.
     */
    private boolean onChangeViewModelGoodsTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the second spec text under mask 0xc8.
     */
    private boolean onChangeViewModelSpecCount(androidx.databinding.ObservableField<java.lang.String> ViewModelSpecCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-runs the RecyclerView adapter block under mask 0xd0.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsItemSpecViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records bit 0x20; the title's own views are refreshed by executeBindingsOn at the end of
     * executeBindings.
     */
    private boolean onChangeStockIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding StockIncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsEntityGoodsImg = null;
        BindingCommand viewModelOnSelectSpecClick = null;
        com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity androidxDatabindingObservableFieldGetViewModelGoodsEntity = null;
        ItemBinding itemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsDiscount = null;
        java.lang.String goodsTypeNameText = null;
        java.lang.String viewModelGoodsEntityGoodsName = null;
        com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpecCount = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity> viewModelGoodsEntity1 = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsItemSpecViewModel> viewModelObservableList = null;
        java.lang.String specCountGet = null;
        java.lang.String viewModelGoodsDiscountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsTypeName = null;

        // Mask 0xff matches any bit, so the click command is read on every pass; it is applied to
        // the view only when 0x40 or 0x80 is set (mask 0xc0).
        if ((dirtyFlags & 0xffL) != 0) {


                if (viewModel != null) {
                    // read viewModel.onSelectSpecClick
                    viewModelOnSelectSpecClick = viewModel.onSelectSpecClick;
                }
        }
        // Example: goodsEntity.set(e) leaves dirtyFlags at 0x1; 0x1 & 0xc1 is non-zero, so this
        // block re-reads the entity and picture and name are updated below, while 0x1 & 0xc2 is
        // zero so the discount text is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {


                // read viewModel.goodsEntity
                viewModelGoodsEntity1 = null;
                if (viewModel != null) {
                    // read viewModel.goodsEntity
                    viewModelGoodsEntity1 = viewModel.goodsEntity;
                }
                // Points slot 0 at the current field object, dropping the listener on any previous
                // one, so replacing the model moves the subscription; a null model clears the
                // slot.
                updateRegistration(0, viewModelGoodsEntity1);


                if (viewModelGoodsEntity1 != null) {
                    // read viewModel.goodsEntity.get()
                    androidxDatabindingObservableFieldGetViewModelGoodsEntity = viewModelGoodsEntity1.get();
                }


                // With no entity the picture URL and name stay null and are passed on as null.
                if (androidxDatabindingObservableFieldGetViewModelGoodsEntity != null) {
                    // read viewModel.goodsEntity.get().goodsImg
                    viewModelGoodsEntityGoodsImg = androidxDatabindingObservableFieldGetViewModelGoodsEntity.getGoodsImg();
                    // read viewModel.goodsEntity.get().goodsName
                    viewModelGoodsEntityGoodsName = androidxDatabindingObservableFieldGetViewModelGoodsEntity.getGoodsName();
                }
        }
        // The adapter needs both the item binding and the list, so both are read under the same
        // mask 0xd0.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    itemBinding = viewModel.itemBinding;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
                // Slot 4 listens to the list itself; a change there sets bit 0x10 and re-runs
                // setAdapter below.
                updateRegistration(4, viewModelObservableList);
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.goodsDiscount
                    viewModelGoodsDiscount = viewModel.goodsDiscount;
                }
                // Slot 1 follows the discount field; a null model or field leaves the text null.
                updateRegistration(1, viewModelGoodsDiscount);


                if (viewModelGoodsDiscount != null) {
                    // read viewModel.goodsDiscount.get()
                    viewModelGoodsDiscountGet = viewModelGoodsDiscount.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                // read viewModel.goodsTypeName
                viewModelGoodsTypeName = null;
                if (viewModel != null) {
                    // read viewModel.goodsTypeName
                    viewModelGoodsTypeName = viewModel.goodsTypeName;
                }
                // Slot 2 follows the type-name field shown in the spec text.
                updateRegistration(2, viewModelGoodsTypeName);


                if (viewModelGoodsTypeName != null) {
                    // read viewModel.goodsTypeName.get()
                    goodsTypeNameText = viewModelGoodsTypeName.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                // read viewModel.specCount
                viewModelSpecCount = null;
                if (viewModel != null) {
                    // read viewModel.specCount
                    viewModelSpecCount = viewModel.specCount;
                }
                // Slot 3 follows the spec count shown in the second spec text.
                updateRegistration(3, viewModelSpecCount);


                if (viewModelSpecCount != null) {
                    // read viewModel.specCount.get()
                    specCountGet = viewModelSpecCount.get();
                }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            ViewAdapter.setImageUri(this.myStockGoodsDetailsIvPic, viewModelGoodsEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvName, viewModelGoodsEntityGoodsName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.myStockGoodsDetailsRlSpec, viewModelOnSelectSpecClick, false);
        }
        // Layout manager and divider depend on no model value, so they run only when 0x80 is set,
        // i.e. after invalidateAll, not on model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.myStockGoodsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.myStockGoodsDetailsRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Uses the list and item binding read from the model; when the model is null both are
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.myStockGoodsDetailsRv, itemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvDiscount1, viewModelGoodsDiscountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSpec, goodsTypeNameText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myStockGoodsDetailsTvSpec1, specCountGet);
        }
        // The title binding is executed on every pass, whatever bits were set.
        executeBindingsOn(stockIncludeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsEntity
        flag 1 (0x2L): viewModel.goodsDiscount
        flag 2 (0x4L): viewModel.goodsTypeName
        flag 3 (0x8L): viewModel.specCount
        flag 4 (0x10L): viewModel.observableList
        flag 5 (0x20L): stockIncludeTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
