/*
 * Pairs a verification sequence number with a code that may be null.
 */
package com.evbelor.basic.model

data class VerificationCode(val verificationSeqNo:String, val verificationCode:String?)
