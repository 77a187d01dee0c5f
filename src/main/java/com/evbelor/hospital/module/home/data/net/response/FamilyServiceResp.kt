/*
 * Mutable data class holding one record: text fields plus two Int and two Float figures, compared
 * by value.
 */
package com.evbelor.hospital.module.home.data.net.response

data class FamilyServiceResp(
    var operator_no:String,
    var user_name:String,
    var group_id:String,
    var doctor_name:String,
    var practice_years:Int,
    var professional_title:String,
    var  head_pic:String,
    var doc_service_num:Int,
    var month_chain_ratio:Float,
    var doc_active_order:Float,
    var month:String
)
