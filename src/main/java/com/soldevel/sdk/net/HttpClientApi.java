/*
 * Sends each SDK request as an asynchronous POST through one shared OkHttp client and reports the
 * outcome to an OnRequestCallBackListener. okHttpData adds device and configuration fields from
 * DHSDKHelp and DHConfig to the caller's parameters and serializes them to JSON. By default it
 * sends that JSON AES-encrypted as plain text; with encryption off it sends the parameters as a
 * form. Responses are decrypted the same way, and both outcomes are posted to the handler from
 * getMainHandler rather than delivered on OkHttp's worker thread.
 */
package com.soldevel.sdk.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soldevel.sdk.api.config.DHConfig;
import com.soldevel.sdk.common.AESEncrypt;
import com.soldevel.sdk.common.DHSDKHelp;
import com.soldevel.sdk.common.SystemUtils;
import com.soldevel.sdk.common.UtilsKt;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//http客户端工具类
public final class HttpClientApi {

    /**
     * Base URL for relative paths; the system property dh.sdk.host replaces it and is read on
     * every request.
     */
    private static final String host = "http://api.sdk.example/";
    //请求秘钥
    private static final String request_key = "YOUR_AES_KEY_16B";
    //请求向量
    private static final String request_iv = "YOUR_AES_IV_16BY";

    /**
     * Built on the first getHttpClient call and then reused for every request, so all requests
     * share its connection pool and timeouts.
     */
    private OkHttpClient mOkHttpClient;

    private HttpClientApi() {
    }

    //okhttp client
    private OkHttpClient getHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient().newBuilder()
                    .proxy(Proxy.NO_PROXY)
                    //连接
                    .connectTimeout(20, TimeUnit.SECONDS)
                    //读取
                    .readTimeout(20, TimeUnit.SECONDS)
                    //写入
                    .writeTimeout(20, TimeUnit.SECONDS)
                    //自动重连
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return mOkHttpClient;
    }

    private static volatile HttpClientApi mInstance;

    /**
     * Double-checked locking; volatile makes the fully constructed instance visible to other
     * threads.
     */
    public static HttpClientApi getInstance() {
        if (mInstance == null) {
            synchronized (HttpClientApi.class) {
                if (mInstance == null) {
                    mInstance = new HttpClientApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Used only to label log lines.
     */
    private String getUrlComment(String urlPath) {
        return URLCons.getComment(urlPath);
    }

    //默认加密请求参数
    public void okHttpData(String url, Map<String, String> map, final OnRequestCallBackListener onRequestCallBackListener) {
        // Encryption is on unless the four-argument overload is called with false.
        okHttpData(url, map, true, onRequestCallBackListener);
    }

    //按 encryptInfo 决定是否加密请求参数
    public void okHttpData(final String url, Map<String, String> map, final boolean encryptInfo, final OnRequestCallBackListener onRequestCallBackListener) {

        // A null or empty map is replaced, so an empty map the caller passes stays untouched. A
        // non-empty map is itself filled with the common fields, so a map that rejects put fails
        // here.
        if (map == null || map.isEmpty()) map = new HashMap<>();

        DHConfig dhConfig = DHSDKHelp.getInstance().getMAppConfig();

        // Logs only the caller's parameters, before the common fields are added, and logs nothing
        // when the caller sent none.
        if (dhConfig.isDebug() && !map.isEmpty()) {
            String requestParam = new Gson().toJson(map);
            UtilsKt.logI("HttpLog", getUrlComment(url) + " 参数：" + requestParam);
        }

        String userId = DHSDKHelp.getInstance().getUserId();

        String token = DHSDKHelp.getInstance().getToken();

        String packageName = DHSDKHelp.getInstance().getAppContext().getPackageName();

        String appId = dhConfig.getAppId();

        String appKey = dhConfig.getAppKey();
        //渠道号
        String channelId = dhConfig.getChannelId();
        //oaId
        String oaId = dhConfig.getOaid();

        String gameId = dhConfig.getGameId();

        // The common fields are put after the caller's, so they overwrite caller entries with the
        // same key. ip, gameid, appKey, usertoken, appid, oaid, userid and token are added only
        // when non-empty; os, type, packageName and channel are always put.
        map.put("imei", SystemUtils.getImei(DHSDKHelp.getInstance().getAppContext()));

        map.put("androidId", SystemUtils.getAndroidID(DHSDKHelp.getInstance().getAppContext()));

        map.put("mac", SystemUtils.getMac(DHSDKHelp.getInstance().getAppContext()));

        String ip = SystemUtils.getPhoneIP();
        if (!TextUtils.isEmpty(ip)) {
            map.put("ip", ip);
        }

        if (!TextUtils.isEmpty(gameId)) {
            map.put("gameid", gameId);
        }

        if (!TextUtils.isEmpty(appKey)) {
            map.put("appKey", appKey);
            map.put("usertoken", appKey);
        }
        if (!TextUtils.isEmpty(appId)) {
            map.put("appid", appId);
        }
        if (!TextUtils.isEmpty(oaId)) {
            map.put("oaid", oaId);
        }

        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("os", "Android");
        map.put("type", "android");
        map.put("packageName", packageName);
        map.put("channel", channelId);

        // The JSON is serialized after every field is present, and only the encrypted branch sends
        // it.
        final String requestParam = new Gson().toJson(map);

        String requestUrl;

        if (url.startsWith("http://") || url.startsWith("https://")) {
            requestUrl = url;
        } else {
            requestUrl = System.getProperty("dh.sdk.host", host) + url;
        }

        RequestBody requestBody;

        // The whole JSON string is encrypted with the fixed key and IV and sent as text/plain. In
        // the form branch each map entry becomes a form field instead.
        if (encryptInfo) {
            String encryptResult = AESEncrypt.encrypt(requestParam, request_key, request_iv);
            //加密传输
            requestBody = RequestBody.create(MediaType.parse("text/plain"), encryptResult);
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            map.forEach(builder::add);
            requestBody = builder.build();
        }

        Request request = new Request.Builder().url(requestUrl).post(requestBody).build();

        // enqueue returns at once. Callbacks run on an OkHttp background thread, which is why both
        // outcomes are posted to the handler.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures are logged even when debug is off.
                UtilsKt.logI("HttpLog", getUrlComment(url) + " http出错：" + e.getMessage());
                DHSDKHelp.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (onRequestCallBackListener != null) {
                            onRequestCallBackListener.onFailure(e.getMessage());

                        }
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // OkHttp calls this for every HTTP status, so an error status also reaches
                // onSuccess with its body. Decryption matches the request flag.
                String result = null;
                try {
                    result = response.body().string();
                    if (encryptInfo) {
                        result = AESEncrypt.decrypt(result, request_key, request_iv);
                    }
                    // the decrypted response may carry user tokens, so it is only logged in debug mode
                    if (dhConfig.isDebug()) {
                        UtilsKt.logI("HttpLog", getUrlComment(url) + " 返回结果：" + result);
                    }
                    String finalJsonResult = result;
                    DHSDKHelp.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (onRequestCallBackListener != null) {
                                onRequestCallBackListener.onSuccess(finalJsonResult);
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only an IOException leads to the fixed failure message.
                    DHSDKHelp.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (onRequestCallBackListener != null) {
                                onRequestCallBackListener.onFailure("响应数据异常");
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * For each request, exactly one of these runs on the handler's thread when one of the shown
     * paths completes.
     */
    public interface OnRequestCallBackListener {
        void onFailure(String message);

        void onSuccess(String data);
    }
}
