package host;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dorrotix.main.util.TouchEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import platform.standin.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until the app's answers (posted from RxJava's io threads) have arrived. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                settle();
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there within 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the answers to calls made alongside the awaited one arrive too, as they would before the user's next step. */
    private static void settle() {
        PlatformServer.start().awaitQuiet(50);
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The server stand-in, emptied once the calls of the test before have ended; the answers those calls
     * posted to the main looper meanwhile are dropped, so none reaches this test's screens. As on a device,
     * starting a screen the manifest does not declare fails; the phone's own dialler and document picker, and the
     * payment apps installed on it, answer the Intents the app hands them.
     */
    public static PlatformServer freshServer() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        phoneApp("com.android.dialer", dial);
        IntentFilter pick = IntentFilter.create(Intent.ACTION_GET_CONTENT, "*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        phoneApp("com.android.documentsui", pick);
        IntentFilter pay = new IntentFilter(Intent.ACTION_VIEW);
        pay.addDataScheme("alipays");
        phoneApp("com.eg.android.AlipayGphone", pay);
        IntentFilter miniProgram = new IntentFilter(Intent.ACTION_VIEW);
        miniProgram.addDataScheme("weixin");
        phoneApp("com.tencent.mm", miniProgram);
        // Robolectric keeps TouchEvent's instance, and the screen it navigates from, from one test to the next.
        ReflectionHelpers.setStaticField(TouchEvent.class, "touchEvent", null);
        PlatformServer server = PlatformServer.start();
        server.clear();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        return server;
    }

    private static void phoneApp(String pkg, IntentFilter filter) {
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        apps.addActivityIfNotPresent(app);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        apps.addIntentFilterForActivity(app, filter);
    }
}
