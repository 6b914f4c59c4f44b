/*
 * Parses a SliderListDTO from JSON and opens it. A non-empty unid goes to GameDetailsActivity;
 * otherwise a non-empty url opens H5Activity with its title. With neither, nothing opens.
 */
package com.garrario.onegametrade.kefu;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrario.onegametrade.game.activity.GameDetailsActivity;
import com.garrario.onegametrade.home.bean.HomeBean;

public class AppJumpAction {
    private final Activity activity;

    public AppJumpAction(Activity activity) {
        this.activity = activity;
    }

    public void jumpAction(String json) {
        HomeBean.SliderListDTO item = new Gson().fromJson(json, HomeBean.SliderListDTO.class);
        if (!TextUtils.isEmpty(item.getUnid())) {
            GameDetailsActivity.toActivityForUid(activity, item.getUnid());
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            H5Activity.ToActivity(activity, item.getUrl(), item.getTitle());
        }
    }
}
