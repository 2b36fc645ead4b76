package com.soldevel.sdk.entity

/**
 * 钱包套餐实体类
 *
 */
data class UserWalletEntity(
    // 套餐id
    var id: String,
    // 套餐名
    val title: String,
    // 价格
    val price: String,
    val sdesc: String,
    val iosId: String
)
