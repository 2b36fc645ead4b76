/*
 * Generic response envelope with a status code, message and optional typed payload; code 0 means
 * success.
 */
package com.soldevel.sdk.bean

class HttpRespondBean<T> {

    var code: Int = 0
    var msg: String = ""
    var data: T? = null

    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String {
        return "HttpRespondBean(code=$code, msg='$msg', data=$data)"
    }
}
