package com.dorrotix.main.dialog;

import android.content.Context;

/**
 * The same prompt as {@link CustomDialog}, for the screens that name this one.
 */
public class CustomDialog2 {

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
