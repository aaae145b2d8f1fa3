/*
 * Builds a dialog from the dialog_custom layout: Builder collects title, message, button texts
 * with their listeners and flags, and create() applies them to a new CustomDialog. A title that is
 * null or empty hides the title view, and a null button text hides that button. Buttons with no
 * listener just dismiss the dialog.
 */
package com.dorrotix.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dorrotix.main.R;

/**
 * A prompt with an optional title, a message and up to two buttons, built through {@link Builder}.
 */
public class CustomDialog extends AppCompatDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Cancelable by default, so back and outside taps close the dialog unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;
        /**
         * Off by default, so the window keeps its normal background.
         */
        private boolean background;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** With true, the window around the dialog's card is transparent. */
        public Builder setBackground(boolean background) {
            this.background = background;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values, so one builder can make
         * several dialogs.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // The no-title feature has to be requested before setContentView, since window
            // features can't be changed once content is set.
            dialog.supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);
            if (background) {
                // Only done when background is true; without it the window keeps its default
                // background around the card.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            TextView titleView = dialog.findViewById(R.id.dialog_custom_tv_title);
            titleView.setText(title);
            // TextUtils.isEmpty hides the title for both null and "", so a message-only prompt has
            // no empty title gap.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.dialog_custom_tv_message)).setText(message);
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_custom_btn_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            // The negative button is bound the same way as the positive one, passing
            // BUTTON_NEGATIVE as which.
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_custom_btn_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides a button; an empty string still shows a button with no text.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                // With a listener, the click does not dismiss the dialog, so the listener has to
                // call dismiss itself if it should close.
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    // Without a listener, a click on a shown button just closes the dialog.
                    dialog.dismiss();
                }
            });
        }
    }
}
