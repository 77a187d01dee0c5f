/*
 * Every emitted upload result, whatever its value, stores the current time string under
 * key_oxygen_sycn_time in shared preferences.
 */
package app.scheme3

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.flow.FlowCollector
/**
 * 血氧数据同步 - 收集上传结果 Flow (Collector)，记录同步时间
 */
object OxygenSyncCollector : FlowCollector<Any> {
    override suspend fun emit(response: Any) {
        SPUtils.getInstance().put("key_oxygen_sycn_time", TimeUtils.getNowString())
    }
}
