/*
 * Callbacks from a login view: back, two third-party sign-in choices, and login success with a
 * UserInfoBean.
 */
package com.soldevel.sdk.listener;

import com.soldevel.sdk.bean.UserInfoBean;

public interface IDHLoginViewListener {

    void onBackClick();

    void onLoginSuccess(UserInfoBean userInfoBean);

    void onQQClick();

    void onWeChatClick();
}
