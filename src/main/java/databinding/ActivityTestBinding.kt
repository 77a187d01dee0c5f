/*
 * Holds the test screen's root and its views as plain constructor properties: buttons, a
 * container, a switch and a URL field. It has no inflate or bind function, so whoever builds it
 * must find each view in the inflated layout and pass it in.
 */
package databinding

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of activity_test (TestActivity), as the binding generator writes it: the views used. */
class ActivityTestBinding(
    private val rootView: ConstraintLayout,
    val clearButton: Button,
    val continuePayButton: Button,
    val consumeButton: Button,
    val schemeContainer: LinearLayout,
    val codeButton: Button,
    val debugButton: Button,
    val consultButton: Button,
    val actionButton: Button,
    val secondCodeButton: Button,
    val doctorButton: Button,
    val playerActionButton: Button,
    val secondActionButton: Button,
    val secondDebugButton: Button,
    val secondDoctorButton: Button,
    val activityButton: Button,
    val viewButton: Button,
    val clickHandlerButton: Button,
    val compressButton: Button,
    val userSwitch: Switch,
    val secondConsultButton: Button,
    val saveButton: Button,
    val resetButton: Button,
    val urlInput: EditText,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type, so callers get the stored root as a ConstraintLayout
     * with no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
