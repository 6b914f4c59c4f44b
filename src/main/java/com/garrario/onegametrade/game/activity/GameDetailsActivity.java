/*
 * Shows one game's detail screen for either a "unid" or a "cid" passed by the two static
 * launchers. initData reads those extras, loadData asks the presenter for game info, and three
 * observers react to results told apart by their result number: 1 is game info, 2 is a card, 3 is
 * an account. The game-info result builds a GameDetailsHelp that fills linContent and returns a
 * listener, which gets this activity's pause, destroy and back events. Three tab labels scroll to
 * sections and are highlighted as the scroll position changes. The public View-taking handlers act
 * on the loaded data and do little or nothing before it arrives.
 */
package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garrario.library.utils.H5Url;
import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseActivity;
import com.garrario.onegametrade.game.bean.AccountBean;
import com.garrario.onegametrade.game.bean.CardgetBean;
import com.garrario.onegametrade.game.bean.GameDetailsBean;
import com.garrario.onegametrade.game.help.GameDetailsHelp;
import com.garrario.onegametrade.game.pop.CardInfoPop;
import com.garrario.onegametrade.game.pop.CardPop;
import com.garrario.onegametrade.game.pop.CardTipPop;
import com.garrario.onegametrade.game.pop.ConfirmUsernumgetPop;
import com.garrario.onegametrade.game.pop.DownloadGameTipPop;
import com.garrario.onegametrade.game.pop.UserNumgetErrPop;
import com.garrario.onegametrade.game.pop.UserNumgetPop;
import com.garrario.onegametrade.game.presenter.GameDetailsPresenter;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.kefu.H5Activity;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.login.activity.LoginActivity;
import com.garrario.onegametrade.main.Mainactivity;
import com.garrario.onegametrade.utils.MMkvUtils;
import com.lxj.xpopup.XPopup;

public class GameDetailsActivity extends BaseActivity<GameDetailsPresenter> {

    /**
     * Sets only the "unid" extra, so initData leaves cid null and userNumget later shows a
     * confirmation popup before requesting.
     */
    public static void toActivityForUid(Context context, String gameid) {
        Intent intent = new Intent(context, GameDetailsActivity.class);
        intent.putExtra("unid", gameid);
        context.startActivity(intent);
    }

    /**
     * Sets only the "cid" extra; a non-empty cid makes userNumget send its request without asking
     * for confirmation.
     */
    public static void toActivityForCid(Context context, String gameid) {
        Intent intent = new Intent(context, GameDetailsActivity.class);
        intent.putExtra("cid", gameid);
        context.startActivity(intent);
    }


    private LinearLayout linContent;
    private GameDetailsHelp help;
    /**
     * Returned by help.setView and null until game info arrives, so earlier pause, destroy or back
     * events are not forwarded.
     */
    private GameDetailsHelp.OnLifecycleListener onLifecycleListener;

    private String unid;
    private String cid;
    private NestedScrollView scrollView;
    private TextView mTvShopInfo;
    private TextView mTvLiucheng;
    private TextView mTvGameGift;

    @Override
    public GameDetailsPresenter getPersenter() {
        return new GameDetailsPresenter(mActivity);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_game_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linContent = findViewById(R.id.lin_content);
        scrollView = findViewById(R.id.scrollView);
        mTvShopInfo = findViewById(R.id.tv_shop_info);
        mTvLiucheng = findViewById(R.id.tv_liucheng);
        mTvGameGift = findViewById(R.id.tv_game_Gift);

        // Jumping to the top also fires the scroll listener's scrollY == 0 branch, which
        // highlights this first tab.
        this.mTvShopInfo.setOnClickListener(v -> scrollView.setScrollY(0));

        this.mTvLiucheng.setOnClickListener(v -> {
            if (help != null&&help.lcView!=null){
                // Does nothing before game info arrives or when the helper built no process
                // section.
                scrollView.setScrollY(help.lcView.getTop());
            }
        });

        this.mTvGameGift.setOnClickListener(v -> {
            if (help != null&&help.giftView!=null){
                scrollView.setScrollY(help.giftView.getTop());
            }
        });


        // help is null until game info arrives. Later sections win: the lcView check comes before
        // giftView, and scrolling back to the top always reselects the first tab.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Example: lcView top 1200, giftView top 800, scrollY 900, so the first check fails
            // and the second selects tab 2; at scrollY 1300 tab 3 wins.
            if (help != null&&help.lcView!=null&&help.lcView.getTop() <= scrollY){
                resetTapView(3);
            }else if (help != null&&help.giftView!=null&&help.giftView.getTop() <= scrollY){
                resetTapView(2);
            }
            if (scrollY == 0){
                resetTapView(1);
            }
        });

        // Each observer checks getNum so it handles only its own request's result; 1 is the reply
        // to gameinfo.
        mPersenter.observe(new LiveObserver<GameDetailsBean>() {
            @Override
            public void onSuccess(BaseResult<GameDetailsBean> t) {
                if (t.getNum() == 1) {
                    if (t.isOk()) {
                        // The gift tab is made visible only when the card list is non-empty;
                        // otherwise it keeps the visibility it was given in the layout.
                        if (t.getData() != null&&t.getData().getCardlist()!=null&&t.getData().getCardlist().size()>0){
                            mTvGameGift.setVisibility(View.VISIBLE);
                        }

                        // A fresh helper is made for each successful info result, and
                        // onClickListener is passed so card buttons in the views it builds call
                        // back into this activity.
                        help = new GameDetailsHelp();
                        onLifecycleListener = help.setView(linContent, mActivity, t.getData(), onClickListener);
                    } else {
                        ToastUtils.show(t.getMsg());
                    }
                }
            }
        });

        //获取点卡
        mPersenter.observe(new LiveObserver<CardgetBean>() {
            @Override
            public void onSuccess(BaseResult<CardgetBean> t) {
                // 2 is the reply to getCard; the popup uses the cardTime stored by
                // onClickListener.getCard just before the request.
                if (t.getNum() == 2) {
                    if (t.isOk()) {
                        new XPopup.Builder(mContext).asCustom(new CardPop(mContext, cardTime, t.getData().getCard())).show();
                    } else {
                        ToastUtils.show(t.getMsg());
                    }
                }
            }
        });

        //抢号
        mPersenter.observe(new LiveObserver<AccountBean>() {
            @Override
            public void onSuccess(BaseResult<AccountBean> t) {
                // 3 is the reply to usernumget. Success shows the credentials in mode 1, state
                // "ok1" shows mode 2 with empty credentials, "err1" offers to open the main screen
                // with position "2", and any other failure shows the message.
                if (t.getNum() == 3) {
                    if (t.isOk()) {
                        new XPopup.Builder(mContext).asCustom(new UserNumgetPop(mContext, 1,
                                help.getGamename(), t.getData().getUsername(), t.getData().getPassword())).show();
                    } else if (t.getState().equals("ok1")) {
                        new XPopup.Builder(mContext).asCustom(new UserNumgetPop(mContext, 2,
                                help.getGamename(), "", "")).show();
                    } else if (t.getState().equals("err1")) {
                        new XPopup.Builder(mContext).asCustom(new UserNumgetErrPop(mContext, new UserNumgetErrPop.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(mContext, Mainactivity.class);
                                intent.putExtra("position", "2");
                                startActivity(intent);
                            }
                        })).show();
                    } else {
                        ToastUtils.show(t.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both extras are read, but each launcher sets only one, so the other is null when passed
        // to the presenter.
        if (getIntent() != null) {
            unid = getIntent().getStringExtra("unid");
            cid = getIntent().getStringExtra("cid");
        }
    }

    @Override
    public void loadData() {
        // The loading state is cleared before the request, so the info observer only has to fill
        // in content.
        loadSuccess();
        mPersenter.gameinfo(unid, cid);
    }

    /**
     * Written in getCard and read when result 2 arrives; a second getCard before the first reply
     * overwrites it.
     */
    private String cardTime;
    /**
     * Given to GameDetailsHelp.setView so that views the helper builds can start card requests and
     * open popups here.
     */
    private GameDetailsHelp.OnClickListener onClickListener = new GameDetailsHelp.OnClickListener() {
        @Override
        public void getCard(String time, String gameid) {
            cardTime = time;
            mPersenter.getCard(gameid);
        }

        @Override
        public void showCardTip() {
            new XPopup.Builder(mContext).asCustom(new CardTipPop(mContext)).show();
        }

        @Override
        public void showCardInfo(String gameid) {
            new XPopup.Builder(mContext).asCustom(new CardInfoPop(mContext, gameid)).show();
        }

    };


    @Override
    protected void onPause() {
        super.onPause();
        if (onLifecycleListener != null) onLifecycleListener.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onLifecycleListener != null) onLifecycleListener.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The helper is told first because the default back handling finishes the activity.
        if (onLifecycleListener != null) onLifecycleListener.onBackPressed();
        super.onBackPressed();
    }

    /**
     * 提交抢号
     */
    public void userNumget(View view) {
        // A user who is not logged in is sent to the login screen and no request is made.
        if (!MMkvUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (help != null) {
            // need_integral stays empty when free is 1; otherwise it takes the data's value, which
            // the confirmation popup receives.
            String need_integral = "";
            int free = help.getData().getFree();
            if (free != 1) {
                need_integral = help.getData().getNeed_integral();
            }
            free = help.getData().getFree();
            // An empty cid (a unid launch) asks for confirmation first; a present cid requests at
            // once.
            if (TextUtils.isEmpty(cid)) {
                new XPopup.Builder(mContext).asCustom(new ConfirmUsernumgetPop(mContext, need_integral, new ConfirmUsernumgetPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPersenter.usernumget(unid, cid);
                    }
                })).show();
            } else {
                mPersenter.usernumget(unid, cid);
            }

        }

    }

    /**
     * 客服
     */
    public void toKefu(View view) {
        H5Activity.ToActivity(mActivity, H5Url.kefu, "帮助中心");
    }

    /**
     * 手机下载
     */
    public void download(View view) {
        // Nothing happens before game info loads. An empty download URL shows a tip popup;
        // otherwise the URL opens through an ACTION_VIEW intent.
        if (help != null && help.getData() != null) {
            if (TextUtils.isEmpty(help.getData().getGameinfo().getDownload_url())) {
                new XPopup.Builder(mContext).asCustom(new DownloadGameTipPop(mContext)).show();
            } else {
                if (help.getData().getGameinfo() != null) {
                    Uri uri = Uri.parse(help.getData().getGameinfo().getDownload_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Greys all three tabs and then highlights one: 1 shop info, 2 gift, 3 process. Any other
     * value leaves all three grey, and nothing changes before help exists.
     */
    private void resetTapView(int i) {
        if (help != null) {
            mTvShopInfo.setTextColor(getC(R.color.c_B3B2BC));
            mTvGameGift.setTextColor(getC(R.color.c_B3B2BC));
            mTvLiucheng.setTextColor(getC(R.color.c_B3B2BC));
            if (i == 1) {
                mTvShopInfo.setTextColor(getC(R.color.teal_200));
            } else if (i == 2) {
                mTvGameGift.setTextColor(getC(R.color.teal_200));
            } else if (i == 3) {
                mTvLiucheng.setTextColor(getC(R.color.teal_200));

            }
        }
    }
}
