/*
 * Mutable data class for one interests entry; interestsName and usedInterestsSpecs are Any, so
 * readers cast.
 */
package com.evbelor.hospital.module.home.data.net.response

data class Record(
    var availableInterestsSpecs: String,
    var createTime: String,
    var id: Long,
    var interestsCode: String,
    var interestsName: Any,
    var interestsSpecsUnit: Int,
    var updateTime: String,
    var usedInterestsSpecs: Any
)
