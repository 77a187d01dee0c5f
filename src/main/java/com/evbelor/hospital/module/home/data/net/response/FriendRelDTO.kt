/*
 * Pairs a mutable Boolean flag with a mutable Long id.
 */
package com.evbelor.hospital.module.home.data.net.response

data class FriendRelDTO (
    var added : Boolean,
    var doctorId : Long
)
