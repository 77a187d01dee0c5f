/*
 * Pairs a name with a number; neither has a default, so both must be given.
 */
package com.evbelor.hospital.module.home.data.bean

data class SosInfo (
    var name: String,
    var number: String
)
