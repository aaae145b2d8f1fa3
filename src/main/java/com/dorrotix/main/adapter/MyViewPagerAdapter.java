/*
 * Feeds an endless banner carousel. The page count is Integer.MAX_VALUE, and each page position
 * wraps onto the banner list by modulo. Pages are ImageViews: destroyItem puts them in a cache and
 * instantiateItem takes them back out, so a small number of views serves every page. Each banner
 * map gives its image under mImageUrl and a jump target under bannerUrl, and only the value
 * marketing opens MarketingActivity.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrotix.main.activity.marketing.MarketingActivity;
import com.dorrotix.main.util.OpenActManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyViewPagerAdapter extends PagerAdapter {

    private Context mContext ;
    public List<Map<String,Object>> bannerList = new ArrayList<>();

    /**
     * Holds views removed from the pager; they are reused oldest first before any new view is
     * built.
     */
    private ArrayList<ImageView> mImageViewCacheList ;

    public MyViewPagerAdapter(Context context , List<Map<String,Object>> bannerList){
        this.mContext = context;
        this.bannerList = bannerList ;
        mImageViewCacheList = new ArrayList<ImageView>() ;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object ;
        container.removeView(view);
        // 缓存移除的View以便复用
        mImageViewCacheList.add(view) ;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        try
        {
            // Wraps the virtual position onto the list, so with 3 banners position 7 shows banner
            // 1; an empty list makes the modulo throw, and the catch below turns that into a null
            // page.
            final int index = (position % bannerList.size());
            ImageView view = null ;
            // A new ImageView, with wrap-content size and centre-crop scaling, is made only when
            // no cached view is waiting.
            if(mImageViewCacheList.isEmpty()){
                view = new ImageView(mContext);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));// 设置宽高等属性
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }else {
                // 移除集合里面最开始的View对象
                view = mImageViewCacheList.remove(0) ;
            }
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is read when the click happens, from the list as it stands at
                    // that moment.
                    String jumpUrl = String.valueOf(bannerList.get(index).get("bannerUrl")) ;
                    if(jumpUrl != null && jumpUrl.equals("marketing")){
                        OpenActManager.get().goActivity(mContext, MarketingActivity.class);
                    }
                }
            });
            // toString needs mImageUrl to be present; if the key is missing this line throws, and
            // the page comes back as null.
            String bannerUrl = bannerList.get(index).get("mImageUrl").toString() ;
            Glide.with(mContext)
                    .load(bannerUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(view);
            return view;
        }
        catch (Exception e)
        {
           return null ;
        }
    }

    @Override
    public int getCount() {
        // Almost unbounded, so the user can keep swiping forward while the modulo above keeps
        // cycling through the banners.
        return Integer.MAX_VALUE ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key returned by instantiateItem is the ImageView itself, so identity is enough
        // to match a view to its page.
        return view == object ;
    }
}
