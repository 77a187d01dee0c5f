/*
 * Supplies React Native with native modules and view managers chosen by kind. React Native calls
 * createNativeModules and createViewManagers on the package, and both switch on the same kind, so
 * one value picks a matching group. A kind of 0 gives the device-info module alone, 1 gives
 * twenty-five bridge modules, and any other value gives the gesture-handler module with its two
 * view managers. No state is kept between calls.
 */
package talnono

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.learnium.RNDeviceInfo.RNDeviceModule
import com.evbelor.rnbridge.common.ConfigureModule
import com.evbelor.rnbridge.common.RNAppInfoModule
import com.evbelor.rnbridge.common.RNBluStateBroadcastModule
import com.evbelor.rnbridge.common.RNCloudFileModule
import com.evbelor.rnbridge.common.RNDownloaderEmitter
import com.evbelor.rnbridge.common.RNLocationModule
import com.evbelor.rnbridge.common.RNLoginModule
import com.evbelor.rnbridge.common.RNMediaModule
import com.evbelor.rnbridge.common.RNQRCodeModule
import com.evbelor.rnbridge.common.RNVideoPlayerModule
import com.evbelor.rnbridge.common.RouterModule
import com.evbelor.rnbridge.common.STimageCropPickerModule
import com.evbelor.rnbridge.common.net.CommonRequestModule
import com.evbelor.rnbridge.common.weixin.RNwxApiModule
import com.evbelor.rnbridge.imkit.module.RNBroadcastModule
import com.evbelor.rnbridge.imkit.module.RNIMMessageModule
import com.evbelor.rnbridge.imkit.module.RNIMModule
import com.evbelor.rnbridge.imkit.module.RNMessageModule
import com.evbelor.rnbridge.imkit.module.RNPageLifeEmitter
import com.evbelor.rnbridge.imkit.module.RNRouterModule
import com.evbelor.rnbridge.imkit.module.RNUserInfoModule
import com.evbelor.rnbridge.msglist.RNIMLastMessageModule
import com.evbelor.rnbridge.msglist.RNMessageListEventsEmitter
import com.evbelor.rnbridge.msglist.RNNotificationMessageModule
import com.evbelor.rnbridge.photo.ImageCropPicker
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager

/**
 * kind is not checked against a range; for example, 2 and -1 both fall through to the
 * gesture-handler branches.
 */
class ModulePackage(@JvmField val kind: Int): ReactPackage {
    /**
     * Every call builds new module objects bound to the given reactContext; nothing is cached.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return when (kind) {
            0 -> {
                mutableListOf<NativeModule>().apply {
                    add(RNDeviceModule(reactContext))
                }
            }
            // Modules are returned in the order added. This list and the kind 0 list are mutable,
            // while the asList view in the last branch has a fixed size.
            1 -> mutableListOf<NativeModule>().apply {
                add(RNIMMessageModule(reactContext));
                add(RNBroadcastModule(reactContext));
                add(RNRouterModule(reactContext));
                add(RNUserInfoModule(reactContext));
                add(RNLoginModule(reactContext));
                add(CommonRequestModule(reactContext));
                add(RNwxApiModule(reactContext));
                add(RouterModule(reactContext));
                add(RNLocationModule(reactContext));
                add(RNVideoPlayerModule(reactContext));
                add(RNMediaModule(reactContext));
                add(RNMessageModule(reactContext));
                add(RNIMModule(reactContext))
                add(RNCloudFileModule(reactContext))
                add(STimageCropPickerModule(reactContext))
                add(RNPageLifeEmitter(reactContext))
                add(RNAppInfoModule(reactContext))
                add(RNDownloaderEmitter(reactContext))
                add(RNMessageListEventsEmitter(reactContext))
                add(RNNotificationMessageModule(reactContext))
                add(RNIMLastMessageModule(reactContext))
                add(ConfigureModule(reactContext))
                add(ImageCropPicker(reactContext))
                add(RNBluStateBroadcastModule(reactContext))
                add(RNQRCodeModule(reactContext))
            }
            else -> arrayOf<NativeModule>(
                RNGestureHandlerModule(reactContext),
            ).asList()
        }
    }

    /**
     * Only the gesture-handler group contributes views; kinds 0 and 1 return empty lists.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return when (kind) {
            0 -> emptyList()
            // Unlike emptyList above, this is a fresh mutable list, though it holds nothing.
            1 -> mutableListOf()
            else -> arrayOf<ViewManager<*, *>>(
                RNGestureHandlerRootViewManager(),
                RNGestureHandlerButtonViewManager()
            ).asList()
        }
    }
}
