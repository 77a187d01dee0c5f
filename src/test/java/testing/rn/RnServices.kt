package testing.rn

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * What Android does for the services the app binds and starts (Robolectric only records those
 * calls): each service is created, its binder answers bindService, and started intents reach
 * onStartCommand when [deliverStarts] runs.
 */
class RnServices(private val app: Application, vararg services: Class<out Service>) {
    private val controllers = HashMap<String, ServiceController<out Service>>()

    init {
        services.forEach { cls ->
            val controller = Robolectric.buildService(cls).create()
            controllers[cls.name] = controller
            val intent = Intent(app, cls)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app, cls), controller.get().onBind(intent)
            )
        }
    }

    fun deliverStarts() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            controllers[intent.component?.className]?.withIntent(intent)?.startCommand(0, 1)
        }
    }
}
