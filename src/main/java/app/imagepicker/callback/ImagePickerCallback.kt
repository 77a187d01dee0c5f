/*
 * The picker reports either a list of results, or an error code with an optional message.
 */
package app.imagepicker.callback

import com.evbelor.commonui.enter.params.ResultData

interface ImagePickerCallback {
        fun onResult(list:ArrayList<ResultData>)

        fun onError(code:Int, message:String?)
}
