/*
 * Keeps the login token and the home section order in a private SharedPreferences file. init must
 * run before any other call, since sp stays null until then. Missing values read as empty strings,
 * so isLogin is false until a non-empty token is saved.
 */
package com.garrario.onegametrade.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class MMkvUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        sp.edit().putString("token", token).apply();
    }

    public static String getToken() {
        return sp.getString("token", "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /** 首页板块顺序 */
    public static void setLbSort(String sort) {
        sp.edit().putString("lb_sort", sort).apply();
    }

    public static String getLbSort() {
        return sp.getString("lb_sort", "");
    }
}
