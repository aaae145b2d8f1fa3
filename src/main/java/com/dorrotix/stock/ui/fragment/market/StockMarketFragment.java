/*
 * Hosts two child fragments, a stock list and a Dis list, and swaps them inside stock_frameLayout
 * while changing the header image to match. initData builds both children once and shows the one
 * at selectIndex. After that, the view model's marketSwitch event maps true to index 1 and false
 * to index 0, and its back event finishes the host activity. The host activity's select listener
 * only stores an index, which is read the next time initFragment runs.
 */
package com.dorrotix.stock.ui.fragment.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.databinding.FragmentStockMarketBinding;
import com.dorrotix.stock.ui.MarketMainActivity;
import com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisFragment;
import com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class StockMarketFragment extends BaseFragment<FragmentStockMarketBinding, StockMarketViewModel> {
    private List<Fragment> mFragments;
    /**
     * Starts at 0, so the stock child is shown unless the activity listener stored another index
     * first.
     */
    private int selectIndex;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_stock_market;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        initFragment();
    }

    @Override
    public void initViewObservable() {
        addListener();
        viewModel.uc.back.observe(this, o -> finishActivity(o));
        viewModel.uc.marketSwitch.observe(this, on -> onMarketSwitched(on));
    }

    /**
     * The cast requires the host to be a MarketMainActivity; any other activity throws
     * ClassCastException here.
     */
    private void addListener() {
        ((MarketMainActivity) getActivity()).setOnSelectListener(this::setSelectIndex);
    }

    private void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    private void finishActivity(Object o){
        getActivity().finish();
    }

    private void onMarketSwitched(Boolean on){
        if (on)
            selectIndex(1);
        else
            selectIndex(0);
    }

    private void initFragment() {
        StockMarketStockFragment stockFragment = new StockMarketStockFragment();
        StockMarketDisFragment disFragment = new StockMarketDisFragment();

        mFragments = new ArrayList<>();
        mFragments.add(stockFragment);
        mFragments.add(disFragment);

        selectIndex(selectIndex);
    }

    /**
     * The index must be 0 or 1, matching the two entries built in initFragment, and mFragments
     * must already exist. The isAdded guard drops calls that arrive while the fragment is
     * detached. commitAllowingStateLoss lets a switch made after state saving go through instead
     * of throwing.
     */
    private void selectIndex(int index){
        if (!isAdded())
            return;
        if (index == 0)
            binding.stockImageview.setImageResource(R.drawable.market_stock);
        else
            binding.stockImageview.setImageResource(R.drawable.market_dis);
        Fragment targetFragment = mFragments.get(index);
        if (targetFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.stock_frameLayout, targetFragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
