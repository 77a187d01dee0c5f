package com.evbelor.hospital.module.home.data.net.response

/**
 * Groups one DoctorDto, one StatisticDto and one BoundDto into one response.
 */
data class SimpleBoundRights(
    var doctor: DoctorDto,
    var statistic: StatisticDto,
    var bound: BoundDto
)
