// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/** Builders of the app's plain dialogs; the callers add the callbacks and show them. */
public class MaterialDialogUtils {
    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context).title(title).content(content).positiveText("确定").negativeText("取消");
    }

    public static MaterialDialog.Builder showBasicDialogNoCancel(Context context, String title, String content) {
        return new MaterialDialog.Builder(context).title(title).content(content).positiveText("确定");
    }

    public static MaterialDialog.Builder showBasicDialogNoTitle(Context context, String content) {
        return new MaterialDialog.Builder(context).content(content).positiveText("确定").negativeText("取消");
    }

    public static MaterialDialog.Builder showBasicListDialog(Context context, String title, List<String> items) {
        return new MaterialDialog.Builder(context).title(title).items(items);
    }

    public static MaterialDialog showCustomDialog(Context context, int layoutRes) {
        return new MaterialDialog.Builder(context).customView(layoutRes, false).build();
    }
}
