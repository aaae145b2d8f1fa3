/*
 * Hosts ClassifyDisFragment in the main_viewArea container of the activity_stock_classify layout,
 * reached through the "/main/dis/type" route.
 */
package com.dorrotix.main.activity.dis

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.dis.ClassifyDisFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/main/dis/type")
class DisClassifyActivity : BaseActivity(){
    override fun getResourceId(): Int {
        return R.layout.activity_stock_classify
    }

    override fun initView() {
        val fragment = ClassifyDisFragment()
        val ft=supportFragmentManager.beginTransaction()
        // The fragment is added only when the container is empty, so a fragment the
        // FragmentManager restored after recreation is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.main_viewArea) == null) {
            ft.add(R.id.main_viewArea,fragment).commit()
        }
    }

}
