package start

import com.evbelor.medical.MainActivity

/**
 * The splash's signature check refuses here (no readable appSignature) and stays so: the tests of
 * what lies behind it call what the code calls after the check passes.
 */
object BehindSignatureCheck {
    /** What the 5 s timer or the token listener call once the splash waited: the consent check. */
    fun checkPrivacyConsent(activity: MainActivity, isLoggedIn: Boolean) {
        val m = MainActivity::class.java.getDeclaredMethod("checkPrivacyConsent", Boolean::class.javaPrimitiveType)
        m.isAccessible = true
        m.invoke(activity, isLoggedIn)
    }
}
