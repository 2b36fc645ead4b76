/*
 * Wraps one SharedPreferences file, opened in private mode from the context returned by DHSDKHelp,
 * as a lazily built singleton. Callers get the instance, then read with typed getters that take a
 * default, or store with the put methods. Objects are saved as Gson JSON through putString and
 * read back through getString. Booleans, ints and removals are written with commit, while longs,
 * and strings by default, use apply.
 */
package com.soldevel.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SPUtils {

    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * lock in getInstance assigns it.
     */
    private static volatile SPUtils mInstance;
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;

    private static final String ACCOUNT_FILE = "DH_GameSDK_Share_file";

    private SPUtils() {
        // The first getInstance call needs DHSDKHelp to return a non-null context, or the next
        // line throws.
        this.mContext = DHSDKHelp.getInstance().getAppContext();
        mSharedPreferences = mContext.getSharedPreferences(ACCOUNT_FILE, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (mInstance == null) {
            synchronized (SPUtils.class) {
                if (mInstance == null) {
                    mInstance = new SPUtils();
                }
            }
        }
        return mInstance;
    }

    public boolean getBoolean(String name, boolean defValue) {
        return mSharedPreferences.getBoolean(name, defValue);
    }

    public int getInt(String name, int defValue) {
        return mSharedPreferences.getInt(name, defValue);
    }

    public long getLong(String name, long defValue) {
        return mSharedPreferences.getLong(name, defValue);
    }

    /**
     * 获取实体类
     *
     * @param name 存储在SP中的key
     * @param classOfT 需要转为哪个类型
     * @return 实体类对象
     */
    public <T> T getObject(String name, Class<T> classOfT) {
        // A missing key yields the empty-string default; malformed JSON or a type mismatch throws
        // inside fromJson and ends in null.
        String json = getString(name);
        try {
            return new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getString(String name) {
        return mSharedPreferences.getString(name, "");
    }

    public void putBoolean(String name, boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(name, value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public void putInt(String name, int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public void putLong(String name, long value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(name, value);
        // apply writes to disk asynchronously, though reads see the new value at once.
        editor.apply();
    }

    /**
     * 存放对象
     *
     * @param name 存放的key值
     * @param value 存放的值
     */
    public void putObject(String name, Object value) {
        String json = new Gson().toJson(value);
        putString(name, json);
    }

    public void putString(String name, String value) {
        putString(name, value, true);
    }

    /**
     * isFast true chooses apply and false chooses commit; putString and putObject always pass
     * true.
     */
    public void putString(String name, String value, boolean isFast) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(name, value);
        if (isFast) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public void remove(String name) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(name);
        editor.commit();
    }
}
