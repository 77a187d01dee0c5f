/*
 * Login confirmation request; source and appClassification default from Constants unless the
 * caller passes them.
 */
package com.evbelor.hospital.module.home.data.net.request

import app.constants.Constants

data class ConfirmLoginReq(
    var targetUserId: String,
    val source: String = Constants.source,
    val appClassification: String = Constants.appClassification,
) : BaseReq()
