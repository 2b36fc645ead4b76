/*
 * Base for models, giving a lazily obtained shared HTTP client and a factory for failure
 * responses.
 */
package com.soldevel.sdk.api.dModel

import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.net.HttpClientApi

open class BaseModel {

    private val mHttpApi: HttpClientApi by lazy {
        HttpClientApi.getInstance()
    }

    fun getHttpApi(): HttpClientApi = mHttpApi

    fun <T> getErrorRespond(msg: String?): HttpRespondBean<T> {
        val error = HttpRespondBean<T>()
        // Code -1 marks a failure built locally.
        error.code = -1
        error.msg = msg ?: "未知错误"
        return error
    }
}
