/*
 * Holds two measurements as String values rather than numeric types.
 */
package com.evbelor.hospital.module.home.data.net.response

data class HealthBase (
    val height:String,		//高
    val weight:String		//体重
)
