/*
 * Shared touch listener returning false, so no touch is ever consumed here.
 */
package com.dorrotix.main.fragment

import android.view.MotionEvent
import android.view.View

object MenuTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
