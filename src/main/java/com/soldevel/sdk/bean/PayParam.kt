/*
 * Holds the payment request fields as strings, filled either by setters or by parsing a JSON
 * string in the secondary constructor. Parsing goes through jsonToObj, which reads capitalized
 * keys and falls back to lowercase keys for the product id and name.
 */
package com.soldevel.sdk.bean

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

class PayParam {
    var orderId: String = ""
    var price: String = ""
    var exInfo: String = ""
    var roleId: String = ""
    var roleName: String = ""
    var serverId: String = ""
    var serverName: String = ""
    var productId: String = ""
    var productName: String = ""
    var subject: String = ""
    var body: String = ""


    constructor()

    /**
     * Empty input, or text that is not valid JSON, leaves every field as the empty string; the
     * parse error is only printed.
     */
    constructor(payJson: String) {
        if (!TextUtils.isEmpty(payJson)) {
            try {
                jsonToObj(JSONObject(payJson))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * optString yields "" for a missing key, so absent fields end up empty rather than null.
     */
    private fun jsonToObj(jsonObj: JSONObject) {
        var productId = jsonObj.optString("ProductId")// 商品id
        var productName = jsonObj.optString("ProductName")// 商品名称
        orderId = jsonObj.optString("CpTradeNo")// 订单号
        price = jsonObj.optString("CpFee")//商品价格
        exInfo = jsonObj.optString("ExInfo") // 游戏透传信息
        roleId = jsonObj.optString("RoleId")// 角色id
        roleName = jsonObj.optString("RoleName")// 角色名称
        serverId = jsonObj.optString("ServerId")// 服务器id
        serverName = jsonObj.optString("ServerName")// 服务器名称
        subject = jsonObj.optString("Subject")// 充值商品名称
        body = jsonObj.optString("Body")// 充值描述

        // 防止cp方法传了小写的productid和productname
        if (TextUtils.isEmpty(productId)) {
            productId = jsonObj.optString("productid")
        }
        if (TextUtils.isEmpty(productName)) {
            productName = jsonObj.optString("productname")
        }
        // The product values are kept in locals until both fallbacks have been tried, and only
        // then copied to the fields.
        this.productId = productId
        this.productName = productName
    }

    override fun toString(): String {
        return "PayParam(orderId='$orderId', price='$price', exInfo='$exInfo', roleId='$roleId', roleName='$roleName', serverId='$serverId', serverName='$serverName', productId='$productId', productName='$productName', subject='$subject', body='$body')"
    }

}
