/*
 * Lists the server endpoint paths the SDK calls, each paired with a short description, and offers
 * a lookup from a path string back to its description.
 */
package com.soldevel.sdk.net

/**
 * 接口常量
 *
 */
enum class URLCons(val url: String, val comment: String) {
    verify("v1/verify.php", "验证码"),
    register("v1/register.php", "注册"),
    userInfo("v1/userinfo.php", "用户信息"),
    uppwd("v1/uppwd.php", "修改密码"),
    realcheck("v1/realcheck.php", "认证"),
    checkcode("v1/checkcode.php", "验证码验证"),
    login("v1/login.php", "登录"),
    service("v1/service.php", "服务号"),
    createrole("v1/createrole.php", "创建角色"),
    updaterole("v1/updaterole.php", "更新角色"),
    createOrder("v1/createorder.php", "创建订单"),
    walletPay("v1/walletpay.php", "钱包订单"),
    products("v1/subject.php", "产品列表"),
    walletTopup("v1/payorder.php", "钱包充值"),
    topUpLog("v1/paylog.php", "充值记录");

    companion object {
        @JvmStatic
        fun getComment(url: String): String {
            if (url.startsWith("http://", true) || url.startsWith("https://", true)) {
                return url
            }
            // Exact-match linear scan: "v1/login.php" yields "登录", while "v1/login.php?x=1"
            // matches no entry and falls through to the empty string.
            values().forEach {
                if (it.url == url) {
                    return it.comment
                }
            }
            return ""
        }
    }
}
