/*
 * Shows one project's name as the page title and its details as body text, both taken from the
 * string extras "projectName" and "projectDetails". The back icon closes the screen.
 */
package com.dorrotix.main.activity.marketing.ecard.card

import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import kotlinx.android.synthetic.main.activity_e_card_project_details.*

class ECardProjectDetailsActivity : BaseActivity() {
    override fun getResourceId(): Int = R.layout.activity_e_card_project_details
    override fun isTitleBarShown(): Boolean  = true

    override fun initView() {
        title_top_iv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        val projectName = intent.getStringExtra("projectName")
        val projectDetails = intent.getStringExtra("projectDetails")

        title_top_tv_name.text= projectName

        tv.text= projectDetails
    }


}
