/*
 * Robolectric tests of the game details, login and help pages, run against the StubServer that
 * TestBase starts. details opens GameDetailsActivity with one extra and waits until lin_content
 * has children, so each test acts on a loaded page. popup then waits for dialog text such as a
 * code, a cost or an error, so asynchronous replies are checked without fixed sleeps.
 */
package com.garrario.onegametrade;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garrario.library.utils.H5Url;
import com.garrario.onegametrade.game.activity.GameDetailsActivity;
import com.garrario.onegametrade.kefu.H5Activity;
import com.garrario.onegametrade.login.activity.LoginActivity;
import com.garrario.onegametrade.main.Mainactivity;
import com.garrario.onegametrade.utils.MMkvUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class GameDetailsTest extends TestBase {

    private static GameDetailsActivity details(String extra, String id) {
        GameDetailsActivity activity = start(GameDetailsActivity.class, extra, id);
        // The page fills from a background request, so nothing is checked before its first row
        // exists.
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.lin_content)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void giftTabShowsOnlyWhenCardsExistAndCardsAreHandedOut() {
        // Game 102 has no cards, so its gift tab stays hidden, while game 101 shows it.
        assertEquals(View.GONE, details("unid", "102").findViewById(R.id.tv_game_Gift).getVisibility());
        GameDetailsActivity activity = details("unid", "101");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_game_Gift).getVisibility());
        // Each tap on tv_get hands out the next code: first WZ-7F3A with its expiry date, then
        // WZ-9K2D. Tapping tv_content shows the card's contents.
        activity.findViewById(R.id.tv_get).performClick();
        popup("WZ-7F3A");
        popup("2027-06-30");
        activity.findViewById(R.id.tv_get).performClick();
        popup("WZ-9K2D");
        activity.findViewById(R.id.tv_content).performClick();
        popup("钻石x100");
    }

    @Test
    public void grabAsksForLoginThenSpendsPointsUntilStockAndPointsRunOut() {
        // With no token saved, grabbing starts LoginActivity instead of showing a dialog.
        details("unid", "101").userNumget(null);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        login("13800000000", "123456");
        waitFor(MMkvUtils::isLogin);
        // 100 points: 60 spent, 40 spent with no stock, none for free, 30 too many
        details("unid", "101").userNumget(null);
        // Confirming the cost dialog is what spends the points; the next popup shows the account
        // k8Qz21.
        popup("抢号将消耗60积分").findViewById(R.id.tv_confirm).performClick();
        popup("k8Qz21");
        details("unid", "102").userNumget(null);
        popup("40积分").findViewById(R.id.tv_confirm).performClick();
        popup("账号缺货");
        // A page opened by cid c106 hands out h6Yc13 straight away, with no cost dialog.
        details("cid", "c106").userNumget(null);
        popup("h6Yc13");
        details("unid", "103").userNumget(null);
        popup("30积分").findViewById(R.id.tv_confirm).performClick();
        // Confirming the shortage dialog opens Mainactivity with position "2", the free-account
        // page.
        popup("积分不足").findViewById(R.id.tv_confirm).performClick();
        Intent main = next();
        assertEquals(Mainactivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", main.getStringExtra("position"));
    }

    @Test
    public void downloadOpensTheUrlOrSaysThereIsNoneAndHelpOpensTheHelpPage() {
        // When a download url exists, the started intent's data is that url on the test server;
        // game 102 has none and shows a notice.
        details("unid", "101").download(null);
        assertEquals("http://127.0.0.1:8090/download/101", next().getDataString());
        details("unid", "102").download(null);
        popup("暂未提供下载地址");
        details("unid", "101").toKefu(null);
        Intent intent = next();
        assertEquals(H5Url.kefu, intent.getStringExtra("url"));
        // Builds H5Activity from the captured intent to check that the WebView really loads the
        // help url.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals(H5Url.kefu, shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswords() {
        // An empty password is refused before any request, so the toast can be read at once
        // without waiting.
        login("13800000000", "");
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        login("13800000000", "000000");
        // The wrong-password reply arrives asynchronously, hence waitFor and not a direct assert.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MMkvUtils.isLogin());
        login("13800000000", "123456");
        waitFor(MMkvUtils::isLogin);
    }
}
