package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import platform.standin.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, as a device starts it: the platform server's stand-in,
 * then the manifest's MAIN/LAUNCHER Activity. Prints the texts the screen shows and, where
 * Robolectric draws here (NATIVE graphics), writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // With this set, starting an Activity the manifest does not declare throws, as it would on
        // a device, instead of silently succeeding.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PlatformServer.start();
        // setPackage limits the query to this application's own launcher entries, ignoring any
        // other package registered with the shadow package manager.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; a manifest with no launcher entry makes get(0) throw
        // IndexOutOfBoundsException, which fails the test.
        String name = launchers.get(0).activityInfo.name;
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and makes the window visible, with the
        // MAIN Intent as the Activity's getIntent().
        Robolectric.buildActivity(launcher, main).setup();
        // The condition is true at the first check, so this idles the main looper once, then
        // settles: it waits for the server to go quiet, sleeps 30 ms and idles again.
        Wait.until(() -> true);
        // mViews is the window manager's hidden list of root views in the order they were added,
        // so a dialog opened after the Activity comes after the Activity's decor view.
        List<View> windows = ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        System.out.println("== " + name);
        for (View window : windows) {
            printTexts(window);
        }
        // The last root added is treated as the top; an empty list would throw here.
        View top = windows.get(windows.size() - 1);
        // The width check keeps Bitmap.createBitmap from throwing on a zero-sized window that was
        // never laid out.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && top.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
            top.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        }
    }

    /**
     * Pre-order walk; isShown is false when the view or any ancestor is not VISIBLE, so a hidden
     * subtree is skipped as a whole, and empty texts are never printed.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
