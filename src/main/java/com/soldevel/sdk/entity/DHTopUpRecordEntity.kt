package com.soldevel.sdk.entity

/**
 * 充值记录实体
 *
 */
data class DHTopUpRecordEntity(
    val id: String,
    // 商户订单号
    val in_trade_no: String,
    // 订单总金额
    val money: String,
    // 充值时间
    val pay_gmt_payment: String,
    // 支付订单号
    val pay_trade_no: String,
    // 支付方式
    val paytype: String
)
