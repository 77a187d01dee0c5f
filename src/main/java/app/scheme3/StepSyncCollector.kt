/*
 * Records the current time under "key_step_sync_time" each time a step sync response is emitted;
 * the response content itself is not read.
 */
package app.scheme3

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SPUtils
import com.evbelor.hospital.module.home.data.net.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class StepSyncCollector : FlowCollector<BaseResponse<*>> {
    override suspend fun emit(value: BaseResponse<*>) {
        SPUtils.getInstance().put("key_step_sync_time", TimeUtils.getNowString())
    }

}
