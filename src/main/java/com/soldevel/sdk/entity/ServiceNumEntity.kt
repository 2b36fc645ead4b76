package com.soldevel.sdk.entity

/**
 * 联系的服务号实体
 *
 */
data class ServiceNumEntity(
    // 服务号QQ
    var qq: String,
    // 服务号手机
    var mobile: String
)
