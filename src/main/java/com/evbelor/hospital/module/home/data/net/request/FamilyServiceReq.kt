/*
 * Request naming a path and carrying a FamilyRequestParam as its parameters.
 */
package com.evbelor.hospital.module.home.data.net.request

data class FamilyServiceReq(var path: String,var requestParam: FamilyRequestParam):BaseReq()
