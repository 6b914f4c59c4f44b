/*
 * Supplies banner pages from slider entries, each page being one full-size, center-cropped image
 * loaded from the entry's picture with a placeholder.
 */
package com.garrario.onegametrade.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.onegametrade.R;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeBean.SliderListDTO, ImageAdapter.ViewHolder> {
    /**
     * Holder whose root view is the image itself; the constructor's cast holds because
     * onCreateHolder always passes an ImageView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view;
        }
    }

    public ImageAdapter(List<HomeBean.SliderListDTO> mDatas) {
        super(mDatas);

    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }


    @Override
    public void onBindView(ViewHolder holder, HomeBean.SliderListDTO data, int position, int size) {
        // Only the picture is bound; position and size are unused, so every page is drawn the same
        // way from its own entry.
        GlideUtils.loadImg(data.getPic(), holder.img,R.drawable.ic_place_holder);
    }
}
