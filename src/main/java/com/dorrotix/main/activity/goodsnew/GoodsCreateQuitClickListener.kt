/*
 * Dismisses the dialog on any button press and does nothing else.
 */
package com.dorrotix.main.activity.goodsnew

import android.content.DialogInterface

/**
 * 关闭退出对话框
 */
object GoodsCreateQuitClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
