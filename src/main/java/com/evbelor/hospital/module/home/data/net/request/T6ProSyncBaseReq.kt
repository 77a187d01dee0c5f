/*
 * Adds outBizId, outBizType and outBizName to BaseReq; the T6Pro history requests inherit these
 * default values.
 */
package com.evbelor.hospital.module.home.data.net.request

open class T6ProSyncBaseReq(
    var outBizId: String="T6Pro",
    var outBizType: String="DEVICE",
    var outBizName: String="T6Pro"
) : BaseReq()
