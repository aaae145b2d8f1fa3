/*
 * Full-screen guide that moves through the images array one tap at a time. The skip label, tapping
 * past the last image, or any exception all lead to toMain. toMain opens LoginActivity through
 * goActivityKill.
 */
package com.dorrotix.main.activity

import com.dorrotix.main.R
import com.dorrotix.main.activity.account.LoginActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.LogTools
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_guide_first.*

class GuideFirstActivity : BaseActivity() {
    private var images = intArrayOf(R.drawable.guide1_new, R.drawable.guide2_new)
    // Index of the page currently shown; it starts at 0 and is incremented before use.
    private var count = 0
    override fun getResourceId(): Int {
        return R.layout.activity_guide_first
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        guide_first_tv_pass.setOnClickListener { toMain() }
        guide_first_iv.setOnClickListener { guide() }
    }


    private fun guide(){
        try {
            // With two images: the first tap sets count to 1 and shows guide2_new, and the second
            // tap makes count 2, which equals the size, so it leaves for login.
            count ++
            if(count == images.size){
                toMain()
            }else{
                val img = images[count]
                guide_first_iv.setImageResource(img)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogTools.e("guide", e.message)
            toMain()
        }


    }

    private fun toMain(){
        OpenActManager.get().goActivityKill(this, LoginActivity::class.java)
    }

}
