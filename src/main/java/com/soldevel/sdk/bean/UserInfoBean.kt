/*
 * Immutable-identity user profile whose account fields are read-only while binding flags, contact
 * data and balance can be reassigned.
 */
package com.soldevel.sdk.bean

/**
 * 用户信息bean
 */
data class UserInfoBean(
    var avatar: String,//头像
    var isBindMobile: Int,//是否进行手机绑定
    var isBindQQ: Int,//是否进行qq绑定
    var isBindWx: Int,// 是否进行微信绑定
    var isRealAuth: Int,//是否实名认证
    var isSetPwd: Int,//是否进行了设置密码
    var mobile: String,//手机号
    var realname: String,//真实姓名
    var rnickname: String,//游戏昵称
    val safelevel: Int,//安全等级
    val status: Int,//账号状态
    val token: String,//token
    val userid: String,//用户id
    val username: String,//用户账号
    var canUpdateAccount:Int,//是否可修改账号
    var money: String// 可用游戏币
) {
    /**
     * Replaces the data-class toString, so the printed text is this fixed template rather than the
     * generated form.
     */
    override fun toString(): String {
        return "UserInfoBean(avatar='$avatar', isBindMobile=$isBindMobile, isBindQQ=$isBindQQ, isBindWx=$isBindWx, isRealAuth=$isRealAuth, isSetPwd=$isSetPwd, mobile='$mobile', realname='$realname', rnickname='$rnickname', safelevel=$safelevel, status=$status, token='$token', userid=$userid, username='$username', money='$money')"
    }
}
