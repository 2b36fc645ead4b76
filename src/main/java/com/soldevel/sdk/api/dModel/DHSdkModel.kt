/*
 * Wraps each account, order, wallet, role and query request of the SDK in a LiveData result. Every
 * public method builds a parameter map, hands it to getHttpApi().okHttpData with an endpoint from
 * URLCons, and returns a MutableLiveData at once; that LiveData is filled only when the callback
 * fires. Replies become HttpRespondBean either wholesale through Gson or field by field with
 * org.json when only some fields are kept, and every transport failure goes through
 * getErrorRespond. login and getUserInfo write the parsed user into the DHSDKHelp singleton. The
 * order, wallet and role calls read userId and mAppConfig from that singleton to build their sign,
 * so they need it filled first.
 */
package com.soldevel.sdk.api.dModel

import androidx.lifecycle.MutableLiveData
import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.bean.PayParam
import com.soldevel.sdk.bean.RoleParam
import com.soldevel.sdk.bean.UserInfoBean
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.common.md5Encrypt
import com.soldevel.sdk.entity.DHTopUpRecordEntity
import com.soldevel.sdk.entity.ServiceNumEntity
import com.soldevel.sdk.entity.UserWalletEntity
import com.soldevel.sdk.net.HttpClientApi
import com.soldevel.sdk.net.URLCons
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Holds no fields of its own; each call creates its own LiveData, so observers of one request
 * never receive another request's result.
 */
internal class DHSdkModel : BaseModel() {

    // ---2.用户注册接口---用户注册
    fun register(account: String, phone: String, code: String, pwd: String): MutableLiveData<HttpRespondBean<UserInfoBean>> {
        // The returned LiveData starts with no value and is set only from the callback, so callers
        // must observe it rather than read value right after the call. LiveData's value setter
        // requires the main thread, so okHttpData has to deliver its callbacks there.
        val liveData = MutableLiveData<HttpRespondBean<UserInfoBean>>()
        val params = mapOf(
            "username" to account,
            "password" to pwd,
            "againpwd" to pwd,
            "mobile" to phone,
            "verify" to code
        )
        getHttpApi().okHttpData(URLCons.register.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                // Gson returns null for a null body, so in that case observers receive null rather
                // than an error bean.
                val hb: HttpRespondBean<UserInfoBean>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<UserInfoBean>>() {})
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond(msg)
            }

        })
        return liveData
    }

    //3.用户登录接口
    fun login(
        type: Int, nickName: String? = null, openID: String? = null,
        unionID: String? = null, headImgUrl: String? = null, account: String? = null,
        pwd: String? = null, mobile: String? = null, code: String? = null,
        token: String? = null
    ): MutableLiveData<HttpRespondBean<UserInfoBean>> {
        //用户登录接口
        val liveData = MutableLiveData<HttpRespondBean<UserInfoBean>>()
        // Every optional argument is put in as a key even when it is null, and type is sent as
        // text, e.g. 2 becomes "2".
        val params = mapOf(
            "stype" to "$type",
            "nickname" to nickName,
            "openid" to openID,
            "unionid" to unionID,
            "headimgurl" to headImgUrl,
            "account" to account,
            "pwd" to pwd,
            "mobile" to mobile,
            "verify" to code,
            "token" to token
        )
        getHttpApi().okHttpData(URLCons.login.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                val hb: HttpRespondBean<UserInfoBean>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<UserInfoBean>>() {})
                // Only a successful reply replaces the shared user in DHSDKHelp; a failed login
                // leaves any earlier user in place.
                if (hb != null && hb.isSuccess) DHSDKHelp.getInstance().userInfo = hb.data
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond(msg)
            }

        })
        return liveData
    }

    // ---4.获取用户信息---
    fun getUserInfo(): MutableLiveData<HttpRespondBean<UserInfoBean?>> {
        //4.获取用户信息
        val liveData = MutableLiveData<HttpRespondBean<UserInfoBean?>>()
        val params = emptyMap<String, String?>()
        getHttpApi().okHttpData(URLCons.userInfo.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                // The data type is nullable here, so a successful reply without data sets the
                // shared userInfo to null.
                val hb: HttpRespondBean<UserInfoBean?>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<UserInfoBean?>>() {})
                if (hb != null && hb.isSuccess) DHSDKHelp.getInstance().userInfo = hb.data
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond(msg)
            }

        })
        return liveData
    }

    // ---5.创建订单接口---创建游戏订单接口
    fun createOrder(payWay: String, param: PayParam): MutableLiveData<HttpRespondBean<String?>> {
        val liveData = MutableLiveData<HttpRespondBean<String?>>()
        //用户ID
        val userID = DHSDKHelp.getInstance().userId
        //应用配置
        val appConfig = DHSDKHelp.getInstance().mAppConfig
        //应用Id
        val appId = appConfig?.appId
        //签名
        val sign = md5Encrypt(userID + appId + param.serverId)
        // sign is made by joining userId, appId and serverId in that order and passing the text to
        // md5Encrypt; e.g. userId "42", appId "7" and serverId "3" give md5Encrypt("4273").
        // Changing any of these values or their order changes the signature.
        val params = mapOf(
            "userid" to userID,
            "orderid" to param.orderId,
            "roleid" to param.roleId,
            "serverid" to param.serverId,
            "servername" to param.serverName,
            "productid" to param.productId,
            "productname" to param.productName,
            "custominfo" to param.exInfo,
            "money" to param.price,
            "subject" to param.subject,
            "body" to param.body,
            "way" to payWay,
            "sign" to sign
        )
        getHttpApi().okHttpData(URLCons.createOrder.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                // 用jsonObject 方式取值
                json?.let {
                    // The body is parsed by hand so that only data.payurl is kept; optInt gives 0
                    // when code is missing, which the check below treats as success, and optString
                    // gives an empty msg when msg is missing.
                    val root = JSONObject(json)
                    val code = root.optInt("code")
                    val msg = root.optString("msg")

                    var payUrl: String? = null
                    // A non-zero code leaves payUrl null. With code 0, a missing data object also
                    // gives null, while a data object without payurl gives an empty string.
                    if (code == 0) {
                        val data = root.optJSONObject("data");
                        payUrl = data?.optString("payurl")
                    }
                    // The let block ends in an assignment and so yields Unit, never null, which
                    // means the run branch after the elvis operator is taken only when the body
                    // itself is null.
                    val bean = HttpRespondBean<String?>()
                    bean.code = code
                    bean.msg = msg
                    bean.data = payUrl

                    liveData.value = bean
                } ?: run {
                    //服务端返回为空
                    liveData.value = getErrorRespond("订单创建异常")
                }

            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond(msg)
            }

        })
        return liveData
    }

    // ---6.钱包支付---使用钱包余额支付
    fun payWithWallet(payWay: String, param: PayParam): MutableLiveData<HttpRespondBean<*>> {
        val liveData = MutableLiveData<HttpRespondBean<*>>()
        //用户ID
        val userID = DHSDKHelp.getInstance().userId
        //应用配置
        val appConfig = DHSDKHelp.getInstance().mAppConfig
        //应用Id
        val appId = appConfig?.appId
        //签名
        val sign = md5Encrypt(userID + appId + param.serverId)
        // This is the same map and sign as in createOrder; only the endpoint and the reply
        // handling differ, so edits to one map usually belong in the other as well.
        val params = mapOf(
            "userid" to userID,
            "orderid" to param.orderId,
            "roleid" to param.roleId,
            "serverid" to param.serverId,
            "servername" to param.serverName,
            "productid" to param.productId,
            "productname" to param.productName,
            "custominfo" to param.exInfo,
            "money" to param.price,
            "subject" to param.subject,
            "body" to param.body,
            "way" to payWay,
            "sign" to sign
        )
        getHttpApi().okHttpData(URLCons.walletPay.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                // 用jsonObject 方式取值
                json?.let {
                    val root = JSONObject(json)
                    val code = root.optInt("code")
                    val msg = root.optString("msg")
                    // Only code and msg are copied; data is left unset, and the bean is typed Any?
                    // to fit the star-projected LiveData.
                    val bean = HttpRespondBean<Any?>()
                    bean.code = code
                    bean.msg = msg

                    liveData.value = bean
                } ?: run {
                    //服务端返回为空
                    liveData.value = getErrorRespond<Any?>("支付异常")
                }

            }

            override fun onFailure(msg: String?) {
                // The type argument is given explicitly because the star-projected target leaves
                // nothing to infer it from.
                liveData.value = getErrorRespond<Any?>(msg)
            }

        })
        return liveData
    }

    /**
     * Sends the shared role fields from getRoleParam plus VIP level, balance and amount, whereas
     * createRole sends only the shared fields.
     */
    fun updateRole(params: RoleParam): MutableLiveData<HttpRespondBean<*>> {
        //8.更新角色  (用户角色接口)
        val liveData = MutableLiveData<HttpRespondBean<*>>()
        // getRoleParam builds a fresh HashMap on each call, so the keys added below do not leak
        // into other requests.
        val reqParams: HashMap<String, String> = getRoleParam(params)
        reqParams["viplevel"] = params.vipLevel
        reqParams["balance"] = params.balance
        reqParams["amount"] = params.amount
        getHttpApi().okHttpData(URLCons.updaterole.url, reqParams, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                // No concrete data type is given, so whatever data holds is left to Gson's default
                // mapping; callers can rely only on code and msg.
                val hb: HttpRespondBean<*>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<*>>() {})
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond<Any?>(msg)
            }
        })
        return liveData
    }

    fun createRole(params: RoleParam): MutableLiveData<HttpRespondBean<*>> {
        //9.创建角色
        val liveData = MutableLiveData<HttpRespondBean<*>>()
        val reqParams: HashMap<String, String> = getRoleParam(params)
        getHttpApi().okHttpData(URLCons.createrole.url, reqParams, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                val hb: HttpRespondBean<*>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<*>>() {})
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond<Any?>(msg)
            }
        })
        return liveData
    }

    fun getProducts(): MutableLiveData<HttpRespondBean<List<UserWalletEntity>>> {
        //12.充值商品接口
        // 获取点卡产品列表
        val liveData = MutableLiveData<HttpRespondBean<List<UserWalletEntity>>>()
        val params = HashMap<String, String>()
        params["systemos"] = "1"
        getHttpApi().okHttpData(URLCons.products.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                // handled records whether the body was non-null, so the fallback below runs only
                // for a null body.
                var handled = false
                json?.let {
                    handled = true

                    val root = JSONObject(it)
                    val code = root.optInt("code")
                    val msg = root.optString("msg")
                    val list = ArrayList<UserWalletEntity>()
                    // A non-zero code keeps the list empty, so observers get an empty list rather
                    // than null along with the error code.
                    if (code == 0) {
                        val items = root.optJSONArray("data")
                        // A missing data entry, or one that is not an array, gives size 0 and so
                        // an empty list.
                        val size = items?.length() ?: 0
                        for (i in 0 until size) {
                            // optJSONObject yields null for an entry that is not an object; each
                            // field then falls back to an empty string, so such an entry still
                            // adds a blank product. Keys missing from an object also come out
                            // empty, because optString returns an empty string.
                            val ob = items.optJSONObject(i)
                            val id = ob?.optString("id") ?: ""
                            val title = ob?.optString("title") ?: ""
                            val price = ob?.optString("price") ?: ""
                            val sdesc = ob?.optString("sdesc") ?: ""
                            val iosId = ob?.optString("iosId") ?: ""
                            list.add(UserWalletEntity(id, title, price, sdesc, iosId))
                        }

                    }

                    val bean = HttpRespondBean<List<UserWalletEntity>>()
                    bean.code = code
                    bean.msg = msg
                    bean.data = list

                    liveData.value = bean
                }
                // A null body yields an error bean from getErrorRespond with an empty message,
                // unlike createOrder, which passes a named message.
                if (!handled) {
                    //服务端返回为空
                    liveData.value = getErrorRespond("")
                }
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond(msg)
            }
        })
        return liveData;
    }

    fun getServiceNum(): MutableLiveData<HttpRespondBean<ServiceNumEntity?>> {
        //13.获取平台客服QQ信息
        val liveData = MutableLiveData<HttpRespondBean<ServiceNumEntity?>>()
        val params = emptyMap<String, String?>()
        getHttpApi().okHttpData(URLCons.service.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                var handled = false
                json?.let {
                    handled = true
                    val root = JSONObject(it)
                    val code = root.optInt("code")
                    val msg = root.optString("msg")

                    var entity: ServiceNumEntity? = null
                    // With code 0 the entity is created even when data is absent, and then qq and
                    // mobile are both empty; with any other code, data stays null.
                    if (code == 0) {
                        val data = root.optJSONObject("data")
                        val qq = data?.optString("qq") ?: ""
                        val mobile = data?.optString("mobile") ?: ""
                        entity = ServiceNumEntity(qq, mobile)
                    }

                    val bean = HttpRespondBean<ServiceNumEntity?>()
                    bean.code = code
                    bean.msg = msg
                    bean.data = entity

                    liveData.value = bean
                }

                if (!handled) {
                    //服务端返回为空
                    liveData.value = getErrorRespond("")
                }
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond(msg)
            }
        })
        return liveData
    }

    fun getTopUpRecord(): MutableLiveData<HttpRespondBean<List<DHTopUpRecordEntity>>> {
        //15.获取充值记录
        // 获取点卡充值记录
        val liveData = MutableLiveData<HttpRespondBean<List<DHTopUpRecordEntity>>>()
        val params = emptyMap<String, String?>()
        getHttpApi().okHttpData(URLCons.topUpLog.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                var handled = false
                json?.let {
                    handled = true

                    val root = JSONObject(it)
                    val code = root.optInt("code")
                    val msg = root.optString("msg")
                    val list = ArrayList<DHTopUpRecordEntity>()
                    // This follows the same pattern as getProducts: a non-zero code or a missing
                    // array gives an empty list, and each entry's fields fall back to empty
                    // strings. All six fields, money included, are kept as strings, so no number
                    // parsing happens here.
                    if (code == 0) {
                        val items = root.optJSONArray("data")
                        val size = items?.length() ?: 0
                        for (i in 0 until size) {
                            val ob = items.optJSONObject(i)
                            val id = ob?.optString("id") ?: ""
                            val in_trade_no = ob?.optString("in_trade_no") ?: ""
                            val money = ob?.optString("money") ?: ""
                            val pay_gmt_payment = ob?.optString("pay_gmt_payment") ?: ""
                            val pay_trade_no = ob?.optString("pay_trade_no") ?: ""
                            val paytype = ob?.optString("paytype") ?: ""
                            list.add(
                                DHTopUpRecordEntity(
                                    id,
                                    in_trade_no,
                                    money,
                                    pay_gmt_payment,
                                    pay_trade_no,
                                    paytype
                                )
                            )
                        }

                    }

                    // The bean is always built with a list, never null, so observers can iterate
                    // it without a null check.
                    val bean = HttpRespondBean<List<DHTopUpRecordEntity>>()
                    bean.code = code
                    bean.msg = msg
                    bean.data = list

                    liveData.value = bean
                }

                if (!handled) {
                    //服务端返回为空
                    liveData.value = getErrorRespond("")
                }
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond(msg)
            }
        })
        return liveData;
    }

    fun sendCode(mobile: String, stype: Int): MutableLiveData<HttpRespondBean<*>> {
        //获取短信验证码
        val liveData = MutableLiveData<HttpRespondBean<*>>()
        // stype is sent as text, e.g. 1 becomes "1"; checkCode sends the same mobile and stype
        // keys along with the code.
        val params = mapOf(
            "mobile" to mobile,
            "stype" to "$stype"
        )
        getHttpApi().okHttpData(URLCons.verify.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                val hb: HttpRespondBean<*>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<*>>() {})
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond<Any?>(msg)
            }

        })
        return liveData
    }

    fun checkCode(mobile: String, verifyCode: String, stype: Int): MutableLiveData<HttpRespondBean<*>> {
        //  校验验证码
        val liveData = MutableLiveData<HttpRespondBean<*>>()
        // verify is the same key that register and login use for the SMS code.
        val params = mapOf(
            "mobile" to mobile,
            "verify" to verifyCode,
            "stype" to "$stype"
        )
        getHttpApi().okHttpData(URLCons.checkcode.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                val hb: HttpRespondBean<*>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<*>>() {})
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond<Any?>(msg)
            }

        })
        return liveData
    }

    fun walletTopUp(sid: String, payMoney: String, payType: String): MutableLiveData<HttpRespondBean<String?>> {
        // 钱包充值
        val liveData = MutableLiveData<HttpRespondBean<String?>>()
        // All three values are passed through as given; amount formatting is left to the caller.
        val params = mapOf(
            "sid" to sid,
            "paymoney" to payMoney,
            "paytype" to payType
        )
        getHttpApi().okHttpData(URLCons.walletTopup.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                var handled = false
                json?.let {
                    handled = true

                    val root = JSONObject(it)
                    val code = root.optInt("code")
                    val msg = root.optString("msg")
                    var urlStr = ""
                    // Here data is read as a plain string, not as an object as in createOrder. A
                    // non-zero code leaves urlStr empty rather than null, and if data were a JSON
                    // object optString would return its text.
                    if (code == 0) {
                        urlStr = root.optString("data")
                    }
                    val bean = HttpRespondBean<String?>()
                    bean.code = code
                    bean.msg = msg
                    bean.data = urlStr

                    liveData.value = bean
                }

                // This runs only for a null body; a reply with any code is already handled above.
                if (!handled) {
                    liveData.value = getErrorRespond("")
                }
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond(msg)
            }

        })
        return liveData
    }

    fun realNameAttestation(realName: String, idCard: String): MutableLiveData<HttpRespondBean<*>> {
        //防沉迷
        val liveData = MutableLiveData<HttpRespondBean<*>>()
        // Only the name and ID number are sent, and the reply is left untyped, so callers can rely
        // only on code and msg.
        val params = mapOf(
            "realname" to realName,
            "id_card" to idCard
        )
        getHttpApi().okHttpData(URLCons.realcheck.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                val hb: HttpRespondBean<*>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<*>>() {})
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond<Any?>(msg)
            }

        })
        return liveData
    }

    fun updatePassword(newPwd: String, oldPwd: String? = null, mobile: String? = null): MutableLiveData<HttpRespondBean<*>> {
        //修改密码
        val liveData = MutableLiveData<HttpRespondBean<*>>()
        // oldPwd and mobile are both optional and are put in as keys even when null; againpwd
        // always repeats newPwd.
        val params = mapOf(
            "oldpwd" to oldPwd,
            "newpwd" to newPwd,
            "againpwd" to newPwd,
            "mobile" to mobile
        )
        getHttpApi().okHttpData(URLCons.uppwd.url, params, object : HttpClientApi.OnRequestCallBackListener {
            override fun onSuccess(json: String?) {
                val hb: HttpRespondBean<*>? = Gson().fromJson(json, object : TypeToken<HttpRespondBean<*>>() {})
                liveData.value = hb
            }

            override fun onFailure(msg: String?) {
                liveData.value = getErrorRespond<Any?>(msg)
            }

        })

        return liveData
    }

    /**
     * Builds the fields shared by createRole and updateRole from RoleParam and the DHSDKHelp
     * singleton. Every value must be a non-null String because the map is HashMap<String, String>.
     */
    private fun getRoleParam(param: RoleParam): HashMap<String, String> {
        val appConfig = DHSDKHelp.getInstance().mAppConfig
        val userID = DHSDKHelp.getInstance().userId
        //请求上报参数
        val reqParams = HashMap<String, String>()
        //区id
        reqParams["serverid"] = param.serverId

        reqParams["servername"] = param.serverName
        //角色id
        reqParams["roleid"] = param.roleId
        //玩家昵称
        reqParams["rolename"] = param.roleName
        //职业
        reqParams["profession"] = param.profession
        //帮会名
        reqParams["sociaty"] = param.partName
        //角色等级
        reqParams["level"] = param.roleLevel
        //签名类型 (取角色等级)
        reqParams["signtype"] = param.roleLevel

        //签名
        var sign = appConfig?.appId + appConfig?.appKey + userID + param.roleId;
        // This sign joins appId, appKey, userId and roleId in that order, a different recipe from
        // the order calls; e.g. appId "7", appKey "ab", userId "42" and roleId "9" give
        // md5Encrypt("7ab429").
        sign = md5Encrypt(sign)
        reqParams["sign"] = sign
        return reqParams;
    }
}
