/*
 * Compression filter that accepts any non-empty path that does not end in .gif, ignoring case.
 */
package com.dorrotix.main.activity.goodsnew

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

object GoodsInfoCompressFilter : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
    }
}
