/*
 * Shows a screen titled 社区 that has no behavior except closing when the title bar back icon is
 * tapped.
 */
package com.dorrotix.main.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

/***
 *
 * 社区
 *
 */
class CommunityActivity : BaseActivity(),View.OnClickListener {
    override fun getResourceId(): Int {
        return R.layout.activity_community
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).setText("社区")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
    }

    /**
     * Only the back icon is registered, so other ids fall through the when and do nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.title_top_iv_back->finish()
        }
    }
}
