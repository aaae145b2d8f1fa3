/*
 * Shows a screen titled 企业资质 from the activity_contact layout and closes it when the back icon is
 * tapped.
 */
package com.dorrotix.main.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

class ContactActivity : BaseActivity() {
    override fun getResourceId(): Int {
        return R.layout.activity_contact
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).setText("企业资质")
        // An anonymous listener is needed because this activity does not itself implement
        // View.OnClickListener.
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
    }
}
