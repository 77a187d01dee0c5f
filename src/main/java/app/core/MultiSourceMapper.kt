/*
 * A single RxJava Function whose behaviour depends on the selector given to the constructor.
 * Selector 0 turns a BaseResponse into an Observable of its result or an error. Selector 1
 * converts a MessageSend through LocalMessageClientImpl. Any other selector passes a String to
 * VideoTfsFileUpdload.trimResult. A value of the wrong type for the selector throws
 * ClassCastException.
 */
package app.core

import com.blankj.utilcode.util.ObjectUtils
import com.evbelor.hospital.module.home.data.net.BaseResponse
import com.evbelor.im.business.internal.room.entity.MessageSend
import com.evbelor.im.business.internal.store.LocalMessageClientImpl
import com.evbelor.im.business.internal.tfsupload.VideoTfsFileUpdload
import errors.MessageException
import errors.UnknownErrorException
import io.reactivex.Observable
import io.reactivex.functions.Function
import app.login.ValueObservableSource

class MultiSourceMapper(private val selector: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when(selector) {
            0 -> {
                with(value as BaseResponse<*>) {
                    when {
                        // A response counts as successful only when success is set and result is
                        // non-null. A success flag with a null result falls through to the error
                        // branches.
                        success && result != null -> {
                            Observable.create(ValueObservableSource(result))
                        }

                        !ObjectUtils.isEmpty(errorMsg) -> {
                            // Codes 105 and 106 map to a fixed Token missing message, and other
                            // codes carry the server's errorMsg. An empty errorMsg leads to
                            // UnknownErrorException regardless of the code.
                            if (errorCode == "105" || errorCode == "106")
                                Observable.error<Any>(MessageException("Token missing"))
                            else Observable.error<Any>(
                                MessageException(errorMsg)
                            )
                        }

                        else -> Observable.error<Any>(UnknownErrorException())
                    }
                }
            }

            1 -> {
                LocalMessageClientImpl.toImMessageByMsgId(value as MessageSend)
            }
            else -> {
                VideoTfsFileUpdload.trimResult(value as String)
            }
        }
    }
}
