/*
 * Finds and taps on-screen text for tests. Each lookup first measures and lays out the whole tree
 * at a fixed 1080×1920 pixels, so views that only get sizes or children during layout have them.
 * The search is depth first and returns the first shown TextView whose entire text equals the
 * string. tap then climbs from that TextView to the nearest ancestor with a click listener and
 * clicks it.
 */
package host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds what a screen shows by its text, after laying the window out at phone size. */
public final class ScreenText {
    private ScreenText() {
    }

    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView().getRootView(), text);
    }

    public static TextView find(View root, String text) {
        // EXACTLY specs force the root to 1080×1920 regardless of its own layout params.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return search(root, text);
    }

    /** Taps the text as a finger does: the nearest view holding it that takes clicks. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView().getRootView(), text);
    }

    public static void tap(View root, String text) {
        View view = find(root, text);
        // If the text was not found, view is null and this throws NullPointerException. If no view
        // up the chain has a listener, the climb leaves the view tree and fails with an exception
        // instead of clicking.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static TextView search(View view, String text) {
        // The match is exact and case-sensitive on the whole text; "Pay" does not match "Pay now".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no shown TextView in this subtree carries the text.
        return null;
    }
}
