/*
 * Replaces ARouter.init under Robolectric with a reset followed by the real init. Before init
 * runs, it clears the init flag and singleton of ARouter and of its internal _ARouter and empties
 * Warehouse. It then calls ARouter's real init through a Direct reflector. Robolectric gives each
 * test a new Application while these statics persist, so without the reset the next test's init
 * would start from the previous test's state.
 */
package host;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric keeps ARouter's static state from one test's Application to the next: each init
 * starts from a clean state, then runs ARouter's own init.
 */
@Implements(ARouter.class)
public class ShadowARouter {
    @Implementation
    protected static void init(Application application) {
        // The flags are reset before the real init below, which therefore sees a state with
        // nothing initialised.
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(ARouter.class, "instance", null);
        Class<?> inner = ReflectionHelpers.loadClass(ARouter.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(inner, "hasInit", false);
        ReflectionHelpers.setStaticField(inner, "instance", null);
        Class<?> warehouse = ReflectionHelpers.loadClass(ARouter.class.getClassLoader(), "com.alibaba.android.arouter.core.Warehouse");
        // Empties the route tables the previous Application's init filled, so stale entries from
        // the last test are not found.
        ReflectionHelpers.callStaticMethod(warehouse, "clear");
        // @Direct calls ARouter's own init rather than this @Implementation, so the shadow does
        // not call itself again.
        reflector(ARouterReflector.class).init(application);
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
