/*
 * Starts activities through one shared instance, using plain Intents that carry only the target
 * class.
 */
package com.dorrotix.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens: plainly, closing the current one, or for a result.
 */
public class OpenActManager {
    private static final OpenActManager INSTANCE = new OpenActManager();

    public static OpenActManager get() {
        return INSTANCE;
    }

    public void goActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public <T> void goActivityKill(Activity activity, Class<T> cls) {
        activity.startActivity(new Intent(activity, cls));
        // Finishing after the start removes the caller from the back stack, so Back does not
        // return to it.
        activity.finish();
    }

    public void goActivityResult(Activity activity, Class<?> cls, int requestCode) {
        // The outcome comes back to the calling activity's onActivityResult with this requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
