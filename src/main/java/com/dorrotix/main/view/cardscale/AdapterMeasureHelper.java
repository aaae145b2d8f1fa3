/*
 * Sizes RecyclerView cards so that one card sits centered and its neighbours show at the sides.
 * onCreateViewHolder narrows each item by 2 × (padding + side width) dp. onBindViewHolder pads
 * every item and gives only the first and last items an outer margin of padding + side width. The
 * setters take effect only on later create and bind calls.
 */
package com.dorrotix.main.view.cardscale;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.util.DisplayUtil;

public class AdapterMeasureHelper {
    //默认panding
    private int mPagePadding = 5;
    //默认左侧显示大小
    private int mShowLeftCardWidth = 60;


    /**
     * 设置View的margin
     */
    private void setViewMargin(View v ,int l , int t , int r , int b) {
        // The cast needs margin-capable layout params. Layout params are set again only when a
        // margin has changed.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if (marginLayoutParams.leftMargin != l || marginLayoutParams.topMargin != t || marginLayoutParams.rightMargin != r || marginLayoutParams.bottomMargin != b) {
            marginLayoutParams.setMargins(l, t, r, b);
            v.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * 绑定到ViewHolder
     *
     * @param item View
     * @param position 位置
     * @param mItemCount 数量
     */
    public void onBindViewHolder(View item,int position,int mItemCount){
        //屏幕最左边向右偏移是 padding + mShowLeftCardWidth
        //屏幕第一个View 一般的左边距离应该是 padding + mShowLeftCardWidth ，所以又向有偏移padding
        item.setPadding(DisplayUtil.dp2Px(item.getContext(), mPagePadding), 0, DisplayUtil.dp2Px(item.getContext(), mPagePadding), 0);
        // Example at density 3 with a 1080 px parent: the item is 690 px wide and this margin is
        // 65 dp = 195 px, which equals (1080 − 690) / 2, so the first card is centered. A single
        // item gets both margins.
        int leftMarin = position == 0 ? DisplayUtil.dp2Px(item.getContext(), mShowLeftCardWidth) + DisplayUtil.dp2Px(item.getContext(), mPagePadding) : 0;
        int rightMarin = position == mItemCount - 1 ? DisplayUtil.dp2Px(item.getContext(), mPagePadding) + DisplayUtil.dp2Px(item.getContext(), mShowLeftCardWidth) : 0;
        setViewMargin(item, leftMarin, 0, rightMarin, 0);

    }

    /**
     * 创建VewHolder
     */
    public void onCreateViewHolder(ViewGroup parent, View view){
        //居中处理
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Reads the parent's current width, so the parent must already be laid out.
        lp.width = parent.getWidth() - DisplayUtil.dp2Px(view.getContext(), 2 * (mPagePadding + mShowLeftCardWidth));
        view.setLayoutParams(lp);
    }

    /**
     * 设置view的padding
     */
    public void setPagePadding(int padding) {
        this.mPagePadding = padding;
    }

    /**
     * 设置显示左边卡片的width
     */
    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.mShowLeftCardWidth = showLeftCardWidth;
    }

}
