package com.soldevel.sdk.api.dModel

import androidx.lifecycle.MutableLiveData
import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.bean.PayParam
import com.soldevel.sdk.bean.RoleParam
import com.soldevel.sdk.bean.UserInfoBean
import com.soldevel.sdk.entity.DHTopUpRecordEntity
import com.soldevel.sdk.entity.ServiceNumEntity
import com.soldevel.sdk.entity.UserWalletEntity

/**
 * SDK 通用 ViewModel
 */
class DHSDKViewModel : BaseViewModel(){

    /**
     * Created on first use. Every method below only delegates to it and returns its LiveData
     * unchanged.
     */
    private val userModel: DHSdkModel by lazy {
        DHSdkModel()
    }

    /**
     * 登录
     * @param nickName 第三方昵称
     * @param openId 第三方唯一ID，QQ时可获取到AppId
     * @param unionId 第三方unionId
     * @param headImgUrl 第三方头像
     * @param account 手机号或用户名
     * @param pwd 密码
     * @param mobile 手机号
     * @param code 验证码
     * @param token 一键登录token
     * @return 用户信息
     */
    fun login(loginType: Int, nickName: String? = null, openId: String? = null,
              unionId: String? = null, headImgUrl : String?=null,
              account: String? = null,
              pwd: String? = null,
              mobile:String?=null,
              code:String?= null,
              token:String?= null
        ) : MutableLiveData<HttpRespondBean<UserInfoBean>>{
        // All arguments are forwarded in the same order without checks. Any that are not passed
        // stay null, so the caller must supply what the chosen loginType needs.
        return userModel.login(loginType, nickName, openId, unionId, headImgUrl, account, pwd, mobile, code, token)
    }

    /**
     * 注册
     * @param account 手机号或用户名
     * @param phone 手机号
     * @param code 一键登录token
     * @param pwd 密码
     * @return 用户信息
     */
    fun register(account: String, phone: String, code: String, pwd: String) : MutableLiveData<HttpRespondBean<UserInfoBean>>{
        return userModel.register(account, phone, code, pwd)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() : MutableLiveData<HttpRespondBean<UserInfoBean?>>{
        return userModel.getUserInfo()
    }

    /**
     * 修改密码
     */
    fun updatePassword(newPwd: String,
                       oldPwd: String? = null,
                       phone : String?=null) : MutableLiveData<HttpRespondBean<*>>{
        // oldPwd and phone both default to null and are forwarded unchecked, so this method accepts
        // a call that gives neither.
        return userModel.updatePassword(newPwd, oldPwd, phone)
    }

    /**
     * 校验验证码
     * @param mobile 手机号
     * @param verifyCode 验证码
     * @param type 验证码类型 0 绑定信息时的验证  1 修改密码时的验证
     */
    fun checkCode(mobile: String, verifyCode: String, type: Int) : MutableLiveData<HttpRespondBean<*>> {
        return userModel.checkCode(mobile, verifyCode, type)
    }

    /**
     * 实名认证
     * @param realName 真实姓名
     * @param idNum 身份证号
     */
    fun realNameAttestation(realName: String, idNum: String) : MutableLiveData<HttpRespondBean<*>> {
        return userModel.realNameAttestation(realName, idNum)
    }

    /**
     * 发送验证码
     * @param mobile 手机号
     * @param type 验证码类型 0 绑定信息时的验证  1 修改密码时的验证
     */
    fun sendCode(mobile: String, type: Int) : MutableLiveData<HttpRespondBean<*>> {
        return userModel.sendCode(mobile, type)
    }

    /**
     * 获取实物对照表
     */
    fun getProducts() : MutableLiveData<HttpRespondBean<List<UserWalletEntity>>>{
        return userModel.getProducts()
    }

    /**
     * 创建订单
     * @param payWay 支付方式 (1 支付宝 2 微信)
     * @param param 支付透传参数集合
     */
    fun createOrder(payWay: String, param: PayParam) : MutableLiveData<HttpRespondBean<String?>> {
        // payWay is a String, so the documented values are passed as text, for example "1" or "2".
        return userModel.createOrder(payWay, param)
    }

    /**
     * 获取消费钱包余额列表
     */
    fun getTopUpRecord() : MutableLiveData<HttpRespondBean<List<DHTopUpRecordEntity>>>{
        return userModel.getTopUpRecord()
    }

    /**
     * 钱包余额充值
     * @param sid 账户ID
     * @param payMoney 金额
     * @param payType 充值方式
     */
    fun walletTopUp(sid: String, payMoney: String, payType: String) : MutableLiveData<HttpRespondBean<String?>>{
        // The amount is forwarded as text exactly as given, with no parsing or validation here.
        return userModel.walletTopUp(sid, payMoney, payType)
    }

    /**
     * 创建角色
     */
    fun createRole(params: RoleParam) : MutableLiveData<HttpRespondBean<*>> {
        return userModel.createRole(params)
    }

    /**
     * 更新角色
     */
    fun updateRole(params: RoleParam) : MutableLiveData<HttpRespondBean<*>>{
        return userModel.updateRole(params)
    }

    /**
     * 订单充值
     * @param payWay 充值方式
     * @param param 支付透传参数集合
     */
    fun payWithWallet(payWay: String, param: PayParam) : MutableLiveData<HttpRespondBean<*>> {
        // Only status fields such as code and msg carry meaning; the model sets no payload.
        return userModel.payWithWallet(payWay, param)
    }

    /**
     * 获取客服微信号
     */
    fun getServiceNum() : MutableLiveData<HttpRespondBean<ServiceNumEntity?>> {
        return userModel.getServiceNum()
    }

}
