package com.evbelor.commonui.enter.params

import java.io.Serializable

/**
 * 一般封装Serializable 对象
 */
interface ResultData : Serializable
