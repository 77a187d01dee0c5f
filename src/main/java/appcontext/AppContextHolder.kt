package appcontext

import android.content.Context

/** The application context, kept at the React Native start (ALHReactNativeInit.initialize). */
object AppContextHolder {
    var appContext: Context? = null
}
