/*
 * Screen that shows the integral value stored through spUtils, with a back button that finishes
 * the activity.
 */
package com.dorrotix.main.activity

import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import kotlinx.android.synthetic.main.activity_integral.*

class IntegralActivity : BaseActivity(), View.OnClickListener {

    override fun getResourceId(): Int {
        return R.layout.activity_integral
    }

    override fun initView() {
        integral_iv_back.setOnClickListener(this)
        integral_tv_transfer.setOnClickListener(this)

        // Shows the stored string as it is, with no formatting.
        integral_tv_num.text = spUtils.getString("integral")


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.integral_iv_back -> {
                finish()
            }
            R.id.integral_tv_transfer -> {

            }
        }
    }

}
