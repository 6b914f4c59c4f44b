/*
 * Sends HTTP requests through Http.get and puts every result into one LiveData, tagged with the
 * caller's request number, so observers tell replies apart by getNum. Observation is tied to the
 * activity's lifecycle.
 */
package com.garrario.onegametrade.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.http.Http;
import com.garrario.onegametrade.lifecycle.LiveObserver;

import java.lang.reflect.Type;
import java.util.List;

/** 结果都走一个 LiveData，num 区分请求 */
public class BasePresenter {
    private final FragmentActivity activity;
    private final MutableLiveData<BaseResult> liveData = new MutableLiveData<>();

    public BasePresenter(FragmentActivity activity) {
        this.activity = activity;
    }

    public void observe(LiveObserver observer) {
        liveData.observe(activity, observer);
    }

    /**
     * params alternate key and value, e.g. "gameid", gameid.
     */
    protected void get(int num, String path, Type type, String... params) {
        Http.get(path, type, result -> post(num, result), params);
    }

    protected void post(int num, BaseResult result) {
        result.setNum(num);
        liveData.setValue(result);
    }

    /**
     * Builds a Gson Type for a list of cls, e.g. GameListBean.class gives List<GameListBean>.
     */
    protected static Type listOf(Class<?> cls) {
        return TypeToken.getParameterized(List.class, cls).getType();
    }
}
