package testing.rn;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The RN host's native part: creating the JS context runs a JS engine, which the JVM lacks. Here
 * creating it only notes the request; the test hands in the context with {@link #contextReady}.
 */
@Implements(className = "com.facebook.react.ReactInstanceManager", isInAndroidSdk = false)
public class ShadowReactInstanceManager {
    @RealObject private ReactInstanceManager realManager;
    public boolean started;
    private ReactContext context;

    @Implementation
    protected void createReactContextInBackground() {
        started = true;
    }

    @Implementation
    protected boolean hasStartedCreatingInitialContext() {
        return started;
    }

    @Implementation
    protected ReactContext getCurrentReactContext() {
        return context;
    }

    /** The JS context is ready: the manager's listeners hear it, as after the engine ran the bundle. */
    @SuppressWarnings("unchecked")
    public void contextReady(ReactContext ready) throws Exception {
        context = ready;
        Field f = ReactInstanceManager.class.getDeclaredField("mReactInstanceEventListeners");
        f.setAccessible(true);
        for (ReactInstanceManager.ReactInstanceEventListener l :
                new ArrayList<>((Collection<ReactInstanceManager.ReactInstanceEventListener>) f.get(realManager))) {
            l.onReactContextInitialized(ready);
        }
    }
}
