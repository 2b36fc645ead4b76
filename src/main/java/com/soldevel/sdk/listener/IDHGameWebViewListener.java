package com.soldevel.sdk.listener;

public interface IDHGameWebViewListener {

    void createRole(String str);

    void doPay(String str);

    void logOut();

    void updateRole(String str);
}
