/*
 * Holds sub-message text and a URL, all defaulting to empty, and is Java-Serializable.
 */
package com.evbelor.hospital.module.home.data.bean

import java.io.Serializable

data class SubMsg (
    var subContent: String = "",
    var subTitle: String = "",
    var subUrl: String = ""
) : Serializable
