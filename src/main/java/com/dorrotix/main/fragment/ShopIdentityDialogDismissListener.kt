/*
 * Instantiable dialog button handler that dismisses its dialog regardless of the button index.
 */
package com.dorrotix.main.fragment

import android.content.DialogInterface

class ShopIdentityDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
