/*
 * Static URL constants; kefu is fixed from HOST once, when the class first loads.
 */
package com.garrario.library.utils;

public class H5Url {
    /** 服务器地址，默认本机 */
    public static String HOST = "http://127.0.0.1:8090/";
    /** 帮助中心 */
    public static String kefu = HOST + "kefu";
}
