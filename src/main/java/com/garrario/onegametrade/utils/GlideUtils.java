/*
 * Loads images with Glide, using one placeholder while loading and on error. loadCirleImg also
 * center-crops and rounds the corners, converting the dp radius to pixels through DpUtils.
 */
package com.garrario.onegametrade.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtils {
    public static void loadImg(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** 圆角图片，radius 单位 dp */
    public static void loadCirleImg(String url, ImageView imageView, int placeholder, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(DpUtils.dip2px(imageView.getContext(), radius)))
                .into(imageView);
    }
}
