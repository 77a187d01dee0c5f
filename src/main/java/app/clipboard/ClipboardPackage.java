/*
 * Hands React Native its native modules and views for the clipboard: createNativeModules builds a
 * fresh list holding one ClipboardModule bound to the given context, and createViewManagers
 * returns an empty list, so the package adds no views.
 */
package app.clipboard;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativecommunity.clipboard.ClipboardModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClipboardPackage implements ReactPackage {
    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext context) {
        ArrayList<NativeModule> modules = new ArrayList<>();
        modules.add(new ClipboardModule(context));
        return modules;
    }

    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext context) {
        return Collections.emptyList();
    }
}
