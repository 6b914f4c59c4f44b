/*
 * Builds the game detail body into a given container: it clears the container, inflates the shared
 * layout and fills the screenshot banner, name and price. It then adds one row per gift pack, and
 * each row's buttons call back into the listener. setView returns lifecycle hooks that stop or
 * destroy the banner, and the host must forward its own lifecycle events to them. The data passed
 * in is kept for getGamename and getData, so call those only after setView.
 */
package com.garrario.onegametrade.game.help;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrario.onegametrade.R;
import com.garrario.onegametrade.game.bean.GameDetailsBean;
import com.garrario.onegametrade.home.adapter.ImageAdapter;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.youth.banner.Banner;

/**
 * 游戏详情的各板块：商品信息、礼包、交易流程
 */
public class GameDetailsHelp {
    /**
     * giftView is set only when gift packs exist; otherwise it keeps its earlier value, which is
     * null at first.
     */
    public View giftView;
    public View lcView;
    private GameDetailsBean data;

    public interface OnClickListener {
        void getCard(String time, String gameid);

        void showCardTip();

        void showCardInfo(String gameid);
    }

    public interface OnLifecycleListener {
        void onPause();

        void onDestroy();

        void onBackPressed();
    }

    public OnLifecycleListener setView(LinearLayout linContent, Activity activity, GameDetailsBean data, OnClickListener listener) {
        this.data = data;
        // Clearing first lets setView run again without stacking a second copy of the sections.
        linContent.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.layout_game_details_help, linContent);
        GameDetailsBean.GameinfoDTO info = data.getGameinfo();
        Banner banner = linContent.findViewById(R.id.banner);
        // The next lines fill the banner, name and price. free equal to 1 shows the free label;
        // any other value shows need_integral with the points suffix, so free 0 with need_integral
        // "30" shows 30 followed by that suffix.
        banner.setAdapter(new ImageAdapter(info.getPics()));
        ((TextView) linContent.findViewById(R.id.tv_gamename)).setText(info.getGamename());
        ((TextView) linContent.findViewById(R.id.tv_integral)).setText(data.getFree() == 1 ? "免费" : data.getNeed_integral() + "积分");
        lcView = linContent.findViewById(R.id.lin_lc);
        // The gift section stays hidden when cardlist is null or empty.
        if (data.getCardlist() != null && data.getCardlist().size() > 0) {
            LinearLayout linGift = linContent.findViewById(R.id.lin_gift);
            linGift.setVisibility(View.VISIBLE);
            giftView = linGift;
            for (HomeBean.CarlListDTO card : data.getCardlist()) {
                // attachToRoot false takes layout params from linGift, and the row is added
                // explicitly after its views are set.
                View item = inflater.inflate(R.layout.item_details_gift, linGift, false);
                ((TextView) item.findViewById(R.id.tv_content)).setText(card.getContent() + "\n有效期至 " + card.getTime());
                // Each lambda captures its own card, so a tap reports that row's gameid and
                // expiry.
                item.findViewById(R.id.tv_content).setOnClickListener(v -> listener.showCardInfo(card.getGameid()));
                item.findViewById(R.id.tv_tip).setOnClickListener(v -> listener.showCardTip());
                item.findViewById(R.id.tv_get).setOnClickListener(v -> listener.getCard(card.getTime(), card.getGameid()));
                linGift.addView(item);
            }
        }
        // The hooks hold the banner created here: onPause and onBackPressed both stop it, and
        // onDestroy releases it.
        return new OnLifecycleListener() {
            @Override
            public void onPause() {
                banner.stop();
            }

            @Override
            public void onDestroy() {
                banner.destroy();
            }

            @Override
            public void onBackPressed() {
                banner.stop();
            }
        };
    }

    /**
     * Throws NullPointerException if setView has not run yet.
     */
    public String getGamename() {
        return data.getGameinfo().getGamename();
    }

    public GameDetailsBean getData() {
        return data;
    }
}
