/*
 * Shows a dialog with a title and a phone number. Its positive button ("拨打") dismisses the dialog
 * and opens the dialer through ACTION_DIAL with a tel: URI, which fills in the number without
 * placing the call, and the negative button only dismisses. One overload reads the number stored
 * under "tel" in SPUtils and uses a fixed title; the other takes both from the caller.
 */
package com.dorrotix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.jetbrains.annotations.NotNull;

public class TelPhoneUtils {


    public static final void telPhone(Context context) {
        // Read once when the dialog is built; the click handler dials this captured value even if
        // the stored number changes while the dialog is open.
        String phone= SPUtils.getInstance().getString("tel");
        MaterialDialogUtils.showBasicDialog(context,"客服热线",phone).positiveText("拨打")
                .negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull @NotNull MaterialDialog dialog, @NonNull @NotNull DialogAction which) {
                dialog.dismiss();
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent(Intent.ACTION_DIAL,uri);
                context.startActivity(intent);
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull @NotNull MaterialDialog dialog, @NonNull @NotNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Same dialog and buttons as above, but the title and the number come from the caller, and
     * nothing is read from storage.
     */
    public static final void telPhone(Context context,String title,String phone) {
        MaterialDialogUtils.showBasicDialog(context,title,phone).positiveText("拨打")
                .negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull @NotNull MaterialDialog dialog, @NonNull @NotNull DialogAction which) {
                dialog.dismiss();
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent(Intent.ACTION_DIAL,uri);
                context.startActivity(intent);
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull @NotNull MaterialDialog dialog, @NonNull @NotNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }
}
