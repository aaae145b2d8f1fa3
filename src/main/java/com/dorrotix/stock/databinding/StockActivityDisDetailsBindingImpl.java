/*
 * Connects a goods-details view model to the views of one layout: it holds the layout's views,
 * watches seven observable fields of the view model, and copies their values into texts, images, a
 * click command and a text-view hand-off. Each change is recorded as a bit in mDirtyFlags by
 * setViewModel, invalidateAll or an onChange handler, always under a lock on this object.
 * requestRebind then schedules executeBindings, which takes and clears the bits and refreshes only
 * the views whose inputs changed. The constructor must run mapBindings before anything else so the
 * views exist before their tags are cleared and the first full bind is requested.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

/**
 * The view fields such as goodsDetailsTvName and mViewModel come from the parent type through the
 * super call; this class keeps the dirty-flag bookkeeping and the code that writes values into
 * those views.
 */
public class StockActivityDisDetailsBindingImpl extends StockActivityDisDetailsBinding  {

    /**
     * No included layouts, so mapBindings is given null here and resolves only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12 through 42 of the bindings array, so each view the parent needs
     * sits at a fixed index; slots 0 to 11 hold the root and the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number must match the bindings[] index cast in the private constructor, e.g.
        // ideaScrollView at 12 is the bindings[12] passed as the IdeaScrollView.
        sViewsWithIds.put(R.id.ideaScrollView, 12);
        sViewsWithIds.put(R.id.one, 13);
        sViewsWithIds.put(R.id.goods_details_rl_vp, 14);
        sViewsWithIds.put(R.id.goods_details_vp, 15);
        sViewsWithIds.put(R.id.goods_details_rl_goods, 16);
        sViewsWithIds.put(R.id.goods_details_ll_mer, 17);
        sViewsWithIds.put(R.id.goods_details_tv_mer, 18);
        sViewsWithIds.put(R.id.goods_details_tv_mer_price, 19);
        sViewsWithIds.put(R.id.goods_details_tv_shippingFee, 20);
        sViewsWithIds.put(R.id.goods_details_rl_open_shop, 21);
        sViewsWithIds.put(R.id.goods_details_tv_open_shop, 22);
        sViewsWithIds.put(R.id.goods_details_line1, 23);
        sViewsWithIds.put(R.id.goods_details_rl_coupon, 24);
        sViewsWithIds.put(R.id.goods_details_tv_coupon, 25);
        sViewsWithIds.put(R.id.goods_details_tv_coupon_name, 26);
        sViewsWithIds.put(R.id.goods_details_line2, 27);
        sViewsWithIds.put(R.id.goods_details_rl_evaluate, 28);
        sViewsWithIds.put(R.id.goods_details_tv_evaluate, 29);
        sViewsWithIds.put(R.id.two, 30);
        sViewsWithIds.put(R.id.goods_details_rl_video, 31);
        sViewsWithIds.put(R.id.goods_details_webview, 32);
        sViewsWithIds.put(R.id.goods_details_tv_content, 33);
        sViewsWithIds.put(R.id.headerParent, 34);
        sViewsWithIds.put(R.id.goods_details_title, 35);
        sViewsWithIds.put(R.id.goods_details_iv_back, 36);
        sViewsWithIds.put(R.id.goods_details_title_ll_goods, 37);
        sViewsWithIds.put(R.id.goods_details_tv_title_goods, 38);
        sViewsWithIds.put(R.id.goods_details_title_goods, 39);
        sViewsWithIds.put(R.id.goods_details_title_ll_details, 40);
        sViewsWithIds.put(R.id.goods_details_tv_title_details, 41);
        sViewsWithIds.put(R.id.goods_details_title_details, 42);
    }
    /**
     * Root RelativeLayout taken from slot 0; it is kept here only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 43 is the size of the bindings array, covering slots 0 through 42.
     */
    public StockActivityDisDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * 7 is the number of observable fields watched, matching registration ids 0 to 6 used by
     * executeBindings and onFieldChange; each cast must fit the view type actually at that slot,
     * or construction fails with ClassCastException.
     */
    private StockActivityDisDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (cn.qzb.richeditor.RichEditor) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (com.youth.banner.Banner) bindings[15]
            , (android.webkit.WebView) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (com.dorrotix.main.view.IdeaScrollView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            );
        // Clears the tags that mapBindings used to find these views, so the views don't keep them
        // after mapping.
        this.goodsDetailsIvDescribe1.setTag(null);
        this.goodsDetailsIvDescribe2.setTag(null);
        this.goodsDetailsIvDescribe3.setTag(null);
        this.goodsDetailsLlBottom.setTag(null);
        this.goodsDetailsTvAmount.setTag(null);
        this.goodsDetailsTvDisAmount.setTag(null);
        this.goodsDetailsTvDiscount.setTag(null);
        this.goodsDetailsTvEvaluateCount.setTag(null);
        this.goodsDetailsTvName.setTag(null);
        this.goodsDetailsTvPage.setTag(null);
        this.goodsDetailsTvSaleNum.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every view field is set; it replaces the all-ones initial value of
        // mDirtyFlags with the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Bit 8 (0x100) is part of every mask tested in executeBindings, so the next pass refreshes
     * every view; plain assignment instead of OR is enough because the full pass covers any
     * earlier bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a flag raised on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id changes nothing and returns false. A non-null
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.dis.goods.details.StockDisDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.dis.goods.details.StockDisDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, so case 0 is
     * goodsDiscount through case 6 disAmount; an unknown id returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEvaluateTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSaleNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity>) object, fieldId);
            case 4 :
                return onChangeViewModelBannerCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGoodsAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDisAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which ObservableField sends when set) raises bit 0 and
     * returns true to ask for a rebind; any other property id is ignored. The six handlers below
     * follow the same pattern with bits 1 to 6.
     */
    private boolean onChangeViewModelGoodsDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives only the evaluate-count text.
     */
    private boolean onChangeViewModelEvaluateTotal(androidx.databinding.ObservableField<java.lang.String> ViewModelEvaluateTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives only the sale-number text.
     */
    private boolean onChangeViewModelSaleNum(androidx.databinding.ObservableField<java.lang.String> ViewModelSaleNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is the only bit behind the three describe images and the name; it fires when the field
     * is set to an entity, not when properties inside the current entity change.
     */
    private boolean onChangeViewModelGoodsEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity> ViewModelGoodsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 drives only the page text fed by bannerCount.
     */
    private boolean onChangeViewModelBannerCount(androidx.databinding.ObservableField<java.lang.String> ViewModelBannerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives the amount text.
     */
    private boolean onChangeViewModelGoodsAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives the discounted-amount text.
     */
    private boolean onChangeViewModelDisAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelDisAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a bit raised while this pass runs
        // stays in mDirtyFlags for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; a view model set meanwhile raises bit 7 again, so a later
        // pass handles it.
        com.dorrotix.stock.ui.dis.goods.details.StockDisDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelGoodsDiscountGet = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity> viewModelGoodsEntity = null;
        java.lang.String viewModelSaleNumGet = null;
        java.lang.String viewModelEvaluateTotalGet = null;
        java.lang.String viewModelBannerCountGet = null;
        com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity viewModelGoodsEntity1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEvaluateTotal = null;
        java.lang.String viewModelDisAmountGet = null;
        java.lang.String viewModelGoodsAmountGet = null;
        java.lang.String viewModelGoodsEntityGoodsName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBannerCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsDiscount = null;
        java.lang.String viewModelGoodsEntityDescribeImg2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsAmount = null;
        java.lang.String viewModelGoodsEntityDescribeImg3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSaleNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisAmount = null;
        java.lang.String viewModelGoodsEntityDescribeImg1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<android.widget.TextView> viewModelTextview = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnDisGoodsAddClick = null;

        // 0x1ff covers bits 0 to 8, and each inner mask is one field bit plus 0x180 (new view
        // model or invalidate-all). Example: if only goodsDiscount fires, the flags are 0x1, so
        // only the 0x181 block and the discount text update run.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.goodsDiscount
                            viewModelGoodsDiscount = viewModel.goodsDiscount;
                        }
                        // Runs even when the field is null, so the listener for id 0 follows the
                        // current field object, which can change when the view model is replaced.
                        updateRegistration(0, viewModelGoodsDiscount);


                        // With a null view model or field the value stays null, and the discount
                        // text is then set to null.
                        if (viewModelGoodsDiscount != null) {
                            // read viewModel.goodsDiscount.get()
                            viewModelGoodsDiscountGet = viewModelGoodsDiscount.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.evaluateTotal
                            viewModelEvaluateTotal = viewModel.evaluateTotal;
                        }
                        updateRegistration(1, viewModelEvaluateTotal);


                        if (viewModelEvaluateTotal != null) {
                            // read viewModel.evaluateTotal.get()
                            viewModelEvaluateTotalGet = viewModelEvaluateTotal.get();
                        }
                }
                // textview and onDisGoodsAddClick are plain fields with no registration, so they
                // are reread only when the view model is replaced or everything is invalidated;
                // assigning them later on the same view model does not reach the views.
                if ((dirtyFlags & 0x180L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textview
                            viewModelTextview = viewModel.textview;
                            // read viewModel.onDisGoodsAddClick
                            viewModelOnDisGoodsAddClick = viewModel.onDisGoodsAddClick;
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.saleNum
                            viewModelSaleNum = viewModel.saleNum;
                        }
                        updateRegistration(2, viewModelSaleNum);


                        if (viewModelSaleNum != null) {
                            // read viewModel.saleNum.get()
                            viewModelSaleNumGet = viewModelSaleNum.get();
                        }
                }
                // All four values come from one entity taken from the field; if the field or the
                // entity is null, all four stay null and are still passed to the views.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.goodsEntity
                            viewModelGoodsEntity = viewModel.goodsEntity;
                        }
                        updateRegistration(3, viewModelGoodsEntity);


                        if (viewModelGoodsEntity != null) {
                            // read viewModel.goodsEntity.get()
                            viewModelGoodsEntity1 = viewModelGoodsEntity.get();
                        }


                        if (viewModelGoodsEntity1 != null) {
                            // read viewModel.goodsEntity.get().describeImg2
                            viewModelGoodsEntityDescribeImg2 = viewModelGoodsEntity1.getDescribeImg2();
                            // read viewModel.goodsEntity.get().goodsName
                            viewModelGoodsEntityGoodsName = viewModelGoodsEntity1.getGoodsName();
                            // read viewModel.goodsEntity.get().describeImg1
                            viewModelGoodsEntityDescribeImg1 = viewModelGoodsEntity1.getDescribeImg1();
                            // read viewModel.goodsEntity.get().describeImg3
                            viewModelGoodsEntityDescribeImg3 = viewModelGoodsEntity1.getDescribeImg3();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bannerCount
                            viewModelBannerCount = viewModel.bannerCount;
                        }
                        updateRegistration(4, viewModelBannerCount);


                        if (viewModelBannerCount != null) {
                            // read viewModel.bannerCount.get()
                            viewModelBannerCountGet = viewModelBannerCount.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.goodsAmount
                            viewModelGoodsAmount = viewModel.goodsAmount;
                        }
                        updateRegistration(5, viewModelGoodsAmount);


                        if (viewModelGoodsAmount != null) {
                            // read viewModel.goodsAmount.get()
                            viewModelGoodsAmountGet = viewModelGoodsAmount.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.disAmount
                            viewModelDisAmount = viewModel.disAmount;
                        }
                        updateRegistration(6, viewModelDisAmount);


                        if (viewModelDisAmount != null) {
                            // read viewModel.disAmount.get()
                            viewModelDisAmountGet = viewModelDisAmount.get();
                        }
                }
        }
        // The three image adapters and the name share mask 0x188, so a new entity always updates
        // all four together.
        if ((dirtyFlags & 0x188L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.goodsDetailsIvDescribe1, viewModelGoodsEntityDescribeImg1, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.goodsDetailsIvDescribe2, viewModelGoodsEntityDescribeImg2, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.goodsDetailsIvDescribe3, viewModelGoodsEntityDescribeImg3, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDetailsTvName, viewModelGoodsEntityGoodsName);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Wired only under 0x180; the amount view gets replyCurrentView here and its text in
            // the 0x1a0 block below, so a full pass does both, in that order.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goodsDetailsLlBottom, viewModelOnDisGoodsAddClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.goodsDetailsTvAmount, viewModelTextview);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDetailsTvAmount, viewModelGoodsAmountGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDetailsTvDisAmount, viewModelDisAmountGet);
        }
        // Each remaining text follows its own field bit plus 0x180, so one field firing touches
        // only its own text view.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDetailsTvDiscount, viewModelGoodsDiscountGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDetailsTvEvaluateCount, viewModelEvaluateTotalGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDetailsTvPage, viewModelBannerCountGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDetailsTvSaleNum, viewModelSaleNumGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x100;
     * every read and write happens under a lock on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsDiscount
        flag 1 (0x2L): viewModel.evaluateTotal
        flag 2 (0x4L): viewModel.saleNum
        flag 3 (0x8L): viewModel.goodsEntity
        flag 4 (0x10L): viewModel.bannerCount
        flag 5 (0x20L): viewModel.goodsAmount
        flag 6 (0x40L): viewModel.disAmount
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
