/*
 * Runs GET requests on a cached thread pool and hands each BaseResult back on the main thread. get
 * builds the URL from H5Url.HOST, the path and URL-encoded name/value pairs, then lets Gson read
 * the body as a BaseResult of the given data type.
 */
package com.garrario.onegametrade.http;

import android.os.Handler;
import android.os.Looper;

import com.garrario.library.utils.H5Url;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/** 子线程 GET，结果回到主线程 */
public class Http {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** params: 参数名, 值, 参数名, 值 ... */
    public static <T> void get(String path, Type dataType, Consumer<BaseResult<T>> callback, String... params) {
        EXECUTOR.execute(() -> {
            BaseResult<T> result;
            try {
                StringBuilder url = new StringBuilder(H5Url.HOST).append(path).append('?');
                // Reads params two at a time. A trailing unpaired name is dropped and a null value
                // becomes empty. For example, path indexMore with ("page","2") gives HOST +
                // "indexMore?page=2&".
                for (int i = 0; i + 1 < params.length; i += 2) {
                    String value = params[i + 1] == null ? "" : params[i + 1];
                    url.append(params[i]).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
                try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    // getParameterized builds BaseResult<dataType> at runtime, so data is parsed
                    // as the requested type and not as a plain map.
                    result = new Gson().fromJson(reader, TypeToken.getParameterized(BaseResult.class, dataType).getType());
                }
            } catch (Exception e) {
                // A network or parse exception becomes an "err" result with a fixed message, so
                // the callback still runs.
                result = new BaseResult<>();
                result.state = "err";
                result.msg = "网络异常，请稍后重试";
            }
            BaseResult<T> r = result;
            // The result is posted to the main looper, so callbacks may touch views.
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(r));
        });
    }
}
