/*
 * Shows the home slider as an image banner. The entries passed in become pages through
 * ImageAdapter, and a tap hands the tapped entry, serialized to JSON with Gson, to AppJumpAction,
 * which decides where to go.
 */
package com.garrario.onegametrade.home.help;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseHelp;
import com.garrario.onegametrade.home.adapter.ImageAdapter;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.kefu.AppJumpAction;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 图片banner
 */
public class ImageBannerHelp extends BaseHelp {
    private Banner banner;
    private ImageAdapter adapter;
    private List<HomeBean.SliderListDTO> lists;

    public ImageBannerHelp(ViewGroup parent, List<HomeBean.SliderListDTO> sliderList) {
        super(parent);
        this.lists = sliderList;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_main_banner;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate() {
        banner = findViewById(R.id.banner);
        adapter = new ImageAdapter(lists);
        banner.setAdapter(adapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // mContext is cast to Activity, so this helper must be created with an Activity
                // context, or a tap throws ClassCastException.
                new AppJumpAction((Activity) mContext).jumpAction(new Gson().toJson(lists.get(position)));
            }
        });
    }


    @Override
    public String setTitle() {
        // The banner has no section title, so both title methods return null.
        return null;
    }

    @Override
    public String setTitle2() {
        return null;
    }
}
