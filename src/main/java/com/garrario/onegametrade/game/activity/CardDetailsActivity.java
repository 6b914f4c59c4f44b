/*
 * Gift-pack detail screen opened with a game id and a platform id. loadData shows the overlay and
 * asks for the details as request 4; the reply fills the icon, name, content and expiry and stores
 * the expiry in time. Tapping get asks for the code as request 2, and that reply opens CardPop
 * with the code and the stored expiry.
 */
package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.game.bean.CardgetBean;
import com.garrario.onegametrade.game.pop.CardPop;
import com.garrario.onegametrade.game.presenter.GameDetailsPresenter;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.utils.GlideUtils;
import com.lxj.xpopup.XPopup;

public class CardDetailsActivity extends BaseTitleActivity<GameDetailsPresenter> {

    /**
     * Both extras are read back in initData before the first request.
     */
    public static void toActivity(Context context, String gameid, String plat_id) {
        Intent intent = new Intent(context, CardDetailsActivity.class);
        intent.putExtra("gameid", gameid);
        intent.putExtra("plat_id", plat_id);
        context.startActivity(intent);
    }

    private String gameid;
    private String plat_id;
    /**
     * Expiry taken from the detail reply and reused in the claim popup; null until that reply
     * arrives.
     */
    private String time;

    @Override
    public GameDetailsPresenter getPersenter() {
        return new GameDetailsPresenter(mActivity);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_card_details;
    }

    @Override
    public String getTitleName() {
        return "礼包详情";
    }

    @Override
    public void initData() {
        gameid = getIntent().getStringExtra("gameid");
        plat_id = getIntent().getStringExtra("plat_id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The claim sends only gameid; plat_id is not passed.
        findViewById(R.id.tv_get).setOnClickListener(v -> mPersenter.getCard(gameid));
        // num 4 礼包详情，2 领取
        mPersenter.observe(new LiveObserver<Object>() {
            @Override
            public void onSuccess(BaseResult<Object> t) {
                // Hides the overlay on every reply, including failures and claim replies.
                loadSuccess();
                // A failed reply to either request only shows the server message as a toast.
                if (!t.isOk()) {
                    ToastUtils.show(t.getMsg());
                } else if (t.getNum() == 4) {
                    HomeBean.CarlListDTO card = (HomeBean.CarlListDTO) t.getData();
                    time = card.getTime();
                    GlideUtils.loadImg(card.getGameicon(), findViewById(R.id.iv_img), R.drawable.ic_place_holder_game);
                    ((TextView) findViewById(R.id.tv_gamename)).setText(card.getGamename());
                    ((TextView) findViewById(R.id.tv_content)).setText(card.getContent());
                    ((TextView) findViewById(R.id.tv_time)).setText("有效期至 " + time);
                } else {
                    // Any successful reply not numbered 4 comes here, and its data is cast to
                    // CardgetBean.
                    new XPopup.Builder(mContext).asCustom(new CardPop(mContext, time, ((CardgetBean) t.getData()).getCard())).show();
                }
            }
        });
    }

    @Override
    public void loadData() {
        statLoad();
        mPersenter.cardinfo(gameid, plat_id);
    }
}
