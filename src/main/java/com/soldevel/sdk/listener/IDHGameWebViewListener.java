/*
 * Receives role creation and role updates, payments as JSON strings, and logout.
 */
package com.soldevel.sdk.listener;

public interface IDHGameWebViewListener {

    void createRole(String roleJson);

    void doPay(String payJson);

    void logOut();

    void updateRole(String roleJson);
}
