/*
 * Pairs an operator_no with a month string, and is nested inside FamilyServiceReq.
 */
package com.evbelor.hospital.module.home.data.net.request

data class FamilyRequestParam(var operator_no:String,var month:String)
