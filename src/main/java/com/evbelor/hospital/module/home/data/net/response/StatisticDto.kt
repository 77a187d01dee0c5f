package com.evbelor.hospital.module.home.data.net.response

/**
 * Three mutable Int statistics, compared field by field by generated equals.
 */
data class StatisticDto(
    var accompanyDays: Int,
    var serviceGroups: Int,
    var feedbackSpeed: Int
)
