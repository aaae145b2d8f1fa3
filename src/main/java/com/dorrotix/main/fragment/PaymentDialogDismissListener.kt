/*
 * Shared singleton button handler that dismisses the clicked dialog, ignoring which button.
 */
package com.dorrotix.main.fragment

import android.content.DialogInterface

object PaymentDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
