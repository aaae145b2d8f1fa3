/*
 * Hosts the market area: a four-tab bottom bar over one content frame that shows one of three
 * fragments at a time. initData builds the fragments first and then the bar, whose listener routes
 * each tab. Tabs 0 and 1 swap fragments through setItem, and tab 3 closes the screen. Tab 2 is
 * gated by the cached supplier state and may hand off to MarketMainViewModel. The view model
 * answers through two events: uc.setSelect moves the highlight back, and uc.supply shows the
 * supply fragment.
 */
package com.dorrotix.stock.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.ActivityMarketMainBinding;
import com.dorrotix.stock.ui.fragment.StockDisFragment;
import com.dorrotix.stock.ui.fragment.StockSupplyFragment;
import com.dorrotix.stock.ui.fragment.market.StockMarketFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

@Route(path = "/market/market")
public class MarketMainActivity extends BaseActivity<ActivityMarketMainBinding, MarketMainViewModel> {

    /**
     * Fragments in tab order: 0 market, 1 sales, 2 supply. Indexes match the first three bottom
     * tabs, and tab 3 has no entry. The list is filled in initFragment and must exist before any
     * setItem call.
     */
    private List<Fragment> mFragments;

    public static BaseViewModel viewModelOf(MarketMainActivity activity) {
        return activity.viewModel;
    }

    /**
     * Delegates to setItem, so index must be 0 to 2. Any other value makes mFragments.get throw
     * IndexOutOfBoundsException.
     */
    public static void selectTab(MarketMainActivity activity, int index) {
        activity.setItem(index);
    }

    private StockDisFragment stockDisFragment;

    private OnSelectListener onSelectListener;

    /**
     * Resets both the highlighted tab and the content to the market fragment. It then passes the
     * clicked index on to the registered listener, if one is set.
     */
    private void onStockClicked(NavigationController mNavigationController, int index) {
        mNavigationController.setSelect(0);
        setItem(0);
        if (onSelectListener != null) {
            this.onSelectListener.onSelect(index);
        }
    }

    /**
     * The state text is ignored; this always shows the supply fragment at index 2. It runs when
     * the view model's supplier lookup returns state "1".
     */
    private void showSupply(String state) {
        setItem(2);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_market_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        // initFragment must run first: initBottomTab registers a click listener on
        // stockDisFragment, which is null until initFragment assigns it.
        initFragment();
        initBottomTab();
    }

    private void initBottomTab() {

        PageNavigationView.CustomBuilder customBuilder = binding.pagerBottomTab.custom();

        // Item order fixes the tab indexes: 0 market, 1 sales, 2 supply, 3 workbench. The
        // workbench item uses one icon and one color for both states, so it looks the same whether
        // selected or not.
        NavigationController mNavigationController = customBuilder
                .addItem(newItem(R.mipmap.market_main_home, R.mipmap.market_main_home_s, "市场", getResources().getColor(R.color.textColorVice), getResources().getColor(R.color.stock_orange)))
                .addItem(newItem(R.mipmap.market_main_dis, R.mipmap.market_main_dis_s, "销货", getResources().getColor(R.color.textColorVice), getResources().getColor(R.color.stock_orange)))
                .addItem(newItem(R.mipmap.market_main_supply, R.mipmap.market_main_supply_s, "供货", getResources().getColor(R.color.textColorVice), getResources().getColor(R.color.stock_orange)))
                .addItem(newItem(R.mipmap.market_main_work, R.mipmap.market_main_work, "工作台", getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary)))
                .build();
        mNavigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // The workbench tab shows no fragment; it closes this screen with a top/bottom
                // transition instead.
                if (index == 3) {
                    finish();
                    overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
                } else {
                    if (index == 2) {
                        // The supply tab opens only when the cached "supplierState" is "Y". "B"
                        // goes straight to the application route, and any other value asks the
                        // view model to look up the application.
                        String supplierState = SPUtils.getInstance().getString("supplierState");
                        if (supplierState.equals("B")) {
                            //供货权限申请
                            ARouter.getInstance().build("/main/shop/kinid").navigation();
                            return;
                        } else if (!supplierState.equals("Y")) {
                            // Passes the previously selected tab so the view model can post it
                            // back through uc.setSelect when the supply page is not shown.
                            viewModel.requestShopKindApplyList(old);
                            return;
                        }
                    }
                    selectTab(MarketMainActivity.this, index);
                }

            }

            @Override
            public void onRepeat(int index) {

            }
        });

        // Moves the bar's highlight to an index posted by the view model, for example back to the
        // old tab after a supply check that opens another screen.
        viewModel.uc.setSelect.observe(this, integer -> {
            mNavigationController.setSelect(integer);
        });

        // Clicks from the sales fragment switch back to the market tab and forward the clicked
        // index to onSelectListener.
        stockDisFragment.setOnStockClickListener(index -> onStockClicked(mNavigationController, index));
    }

    /**
     * Creates all three fragments but adds only the market one. The others are attached later by
     * setItem.
     */
    private void initFragment() {

        StockMarketFragment stockMarketFragment = new StockMarketFragment();
        stockDisFragment = new StockDisFragment();
        StockSupplyFragment stockSupplyFragment = new StockSupplyFragment();

        mFragments = new ArrayList<>();
        mFragments.add(stockMarketFragment);
        mFragments.add(stockDisFragment);
        mFragments.add(stockSupplyFragment);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A rotation or a process restore puts back the tab shown before. It is removed, so the
        // market fragment is not added on top of it.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.frameLayout) {
                fragmentTransaction.remove(restored);
            }
        }
        fragmentTransaction.add(R.id.frameLayout, stockMarketFragment);
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // at the cost of losing this change if the activity is then restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Builds one bar item with separate icons and text colors for the unchecked and checked
     * states.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text, int defaultTextColor, int checkedTextColor) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(defaultTextColor);
        normalItemView.setTextCheckedColor(checkedTextColor);
        return normalItemView;
    }

    @Override
    public void initViewObservable() {
        // The supply event carries no meaningful value; it only triggers showing the supply
        // fragment.
        viewModel.uc.supply.observe(this, state -> {
            showSupply(state);
        });
    }

    /**
     * 设置内容区域的fragment
     */
    private void setItem(int position) {
        // replace takes the current fragment out of frameLayout. The instances stay in mFragments,
        // so returning to a tab reuses the same object.
        Fragment fragment = mFragments.get(position);
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameLayout, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }



    @Override
    public MarketMainViewModel initViewModel() {
        // Uses the app-wide factory so the view model receives its repository; the instance is
        // scoped to this activity.
        AppViewModelFactory appViewModelFactory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, appViewModelFactory).get(MarketMainViewModel.class);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }

}
