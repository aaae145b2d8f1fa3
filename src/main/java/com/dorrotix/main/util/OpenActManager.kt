package com.dorrotix.main.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts screens: plainly, closing the current one, or for a result.
 */
class OpenActManager {
    companion object {
        private val INSTANCE = OpenActManager()

        @JvmStatic
        fun get() = INSTANCE
    }

    fun goActivity(activity: Context?, UI: Class<*>?) {
        activity!!.startActivity(Intent(activity, UI))
    }

    fun <T> goActivityKill(activity: Activity?, UI: Class<T>?) {
        activity!!.startActivity(Intent(activity, UI))
        activity.finish()
    }

    fun goActivityResult(activity: Activity?, UI: Class<*>?, requestCode: Int) {
        activity!!.startActivityForResult(Intent(activity, UI), requestCode)
    }
}
