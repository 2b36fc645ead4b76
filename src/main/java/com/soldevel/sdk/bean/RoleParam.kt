/*
 * Holds a game role's details as strings, filled either by setters or by parsing a JSON string
 * with all-lowercase keys. Unlike the payment bean, no alternate key spellings are tried.
 */
package com.soldevel.sdk.bean

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

class RoleParam {
       var serverId = ""
       var serverName = ""
       var roleId = ""
       var roleName = ""
       var roleCreateTime = ""
       var profession = ""
       var partName = ""
       var roleLevel = ""
       var vipLevel = ""
       var balance = ""
       var amount = ""

    constructor()
    /**
     * Blank or invalid JSON leaves all fields empty; the JSONException is printed and not
     * rethrown.
     */
    constructor(roleJson: String) {
        if (!TextUtils.isEmpty(roleJson)) {
            try {
                jsonToObj(JSONObject(roleJson))
            } catch (e:JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Some keys differ from the field names: "partyname" fills partName and "rolevip" fills
     * vipLevel. A missing key becomes "".
     */
    private fun jsonToObj(jsonObj: JSONObject) {
        roleId = jsonObj.optString("roleid")
        roleName = jsonObj.optString("rolename")
        serverId = jsonObj.optString("serverid")
        serverName = jsonObj.optString("servername")
        profession = jsonObj.optString("profession")
        partName = jsonObj.optString("partyname")
        roleLevel = jsonObj.optString("rolelevel")
        roleCreateTime = jsonObj.optString("rolecreatetime")
        vipLevel = jsonObj.optString("rolevip")
        balance = jsonObj.optString("balance")
        amount = jsonObj.optString("amount")

    }

    override fun toString(): String {
        return "RoleParam(serverId='$serverId', serverName='$serverName', roleId='$roleId', roleName='$roleName', profession='$profession', partName='$partName', level='$roleLevel', vipLevel='$vipLevel', balance='$balance', amount='$amount')"
    }


}
