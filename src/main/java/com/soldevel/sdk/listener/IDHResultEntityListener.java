/*
 * Receives one HttpRespondBean whose payload type is T.
 */
package com.soldevel.sdk.listener;

import com.soldevel.sdk.bean.HttpRespondBean;

public interface IDHResultEntityListener<T> {
    void onResultEntity(HttpRespondBean<T> httpRespondBean);
}
