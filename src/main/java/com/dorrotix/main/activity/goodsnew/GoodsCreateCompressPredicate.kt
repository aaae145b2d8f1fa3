/*
 * Tells the image compressor to skip empty paths and any path ending in .gif, in any letter case,
 * and to compress all others.
 */
package com.dorrotix.main.activity.goodsnew

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

/**
 * 商品图片压缩验证
 */
object GoodsCreateCompressPredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return !(TextUtils.isEmpty(path) || path!!.toLowerCase().endsWith(".gif"))
    }
}
