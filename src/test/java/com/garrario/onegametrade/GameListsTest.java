/*
 * Robolectric tests of the list screens: paging to the end, refresh, item clicks, the trade tab
 * pager, search, messages and card details, all served by StubServer. scrollToEnd keeps scrolling
 * to the last row and idling the looper until the load-more module reports End, which ended reads.
 * click calls the adapter's item listener directly, and next returns the intent that was started.
 * Several tests change server.data before opening a screen, so the expected counts follow from
 * those changes.
 */
package com.garrario.onegametrade;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garrario.onegametrade.game.activity.CardDetailsActivity;
import com.garrario.onegametrade.game.activity.CardListActivity;
import com.garrario.onegametrade.game.activity.GameKjListActivity;
import com.garrario.onegametrade.game.activity.GameListActivity;
import com.garrario.onegametrade.game.adapter.ViewPageAdapter;
import com.garrario.onegametrade.home.activity.MessageActivity;
import com.garrario.onegametrade.home.activity.SearchActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class GameListsTest extends TestBase {

    private static boolean ended(BaseQuickAdapter<?, ?> adapter) {
        // End means the load-more module has no further pages to ask for.
        return adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
    }

    private static void scrollToEnd(GameKjListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Scrolling inside the wait loop matters because each arriving page adds rows and
            // moves the last position, which triggers the next load.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ended(adapter(activity));
        });
    }

    @Test
    public void scrollingLoadsToTheEndRefreshStartsAtPageOneAndClicksPickCidThenUnid() throws Exception {
        // Blanking the second game's unid leaves that row with no usable id, which its click
        // reports as "id is null".
        server.data.getAsJsonArray("games").get(1).getAsJsonObject().addProperty("unid", "");
        GameKjListActivity activity = start(GameKjListActivity.class);
        BaseQuickAdapter<?, ?> adapter = adapter(activity);
        scrollToEnd(activity);
        // Six rows once every page has arrived.
        assertEquals(6, adapter.getData().size());
        click(adapter, 0);
        assertEquals("101", next().getStringExtra("unid"));
        click(adapter, 1);
        assertEquals("id is null", ShadowToast.getTextOfLatestToast());
        // Row 5 opens with its cid extra rather than unid.
        click(adapter, 5);
        assertEquals("c106", next().getStringExtra("cid"));

        // Removing one game before the refresh shows the refresh reloads from page one: the list
        // ends at five, not six plus new rows.
        server.data.getAsJsonArray("games").remove(0);
        SwipeRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        refresh(refreshLayout);
        waitFor(() -> !refreshLayout.isRefreshing());
        scrollToEnd(activity);
        assertEquals(5, adapter.getData().size());
    }

    @Test
    public void tradePageTabsPageOnTapAndRefreshOnlyWithTheAppBarOpen() {
        // Mainactivity opened on page 1, the trade page.
        View page = page("1", 1);
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.lin_content)).getChildCount() == 2);
        AppBarLayout appBar = page.findViewById(R.id.appbar_layout);
        SwipeRefreshLayout refreshLayout = page.findViewById(R.id.refreshLayout);
        // Collapsing the app bar disables pull-to-refresh and expanding enables it again; the
        // false argument skips animation, but the enabled flag can still change later, so the test
        // waits.
        appBar.setExpanded(false, false);
        waitFor(() -> !refreshLayout.isEnabled());
        appBar.setExpanded(true, false);
        waitFor(refreshLayout::isEnabled);
        // the first tab's footer, tapped, asks for each next page
        ViewPager tabPager = page.findViewById(R.id.viewPage);
        View tab = ((ViewPageAdapter) tabPager.getAdapter()).getItem(0).requireView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> adapter.getData().size() == 4);
        // Four rows at first, two more after the first call, and the second call finds no more and
        // ends the list at six.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 6);
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> ended(adapter));
        assertEquals(6, adapter.getData().size());
    }

    @Test
    public void listScreensShowTheirListsAndCardsOpenDetails() {
        // Built directly because type is an int extra, and start only passes string extras.
        GameListActivity games = Robolectric.buildActivity(GameListActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // The recyclerView is checked first because it may not exist until the screen's content
        // has loaded.
        waitFor(() -> games.findViewById(R.id.recyclerView) != null && adapter(games).getData().size() == 2);
        CardListActivity activity = start(CardListActivity.class);
        waitFor(() -> activity.findViewById(R.id.recyclerView) != null && adapter(activity).getData().size() == 2);
        click(adapter(activity), 0);
        Intent intent = next();
        // Expects the first card's gameid g1 and plat_id 1 as extras.
        assertEquals("g1", intent.getStringExtra("gameid"));
        assertEquals("1", intent.getStringExtra("plat_id"));
    }

    @Test
    public void searchFindsGamesByNameAndOpensThem() {
        SearchActivity activity = start(SearchActivity.class);
        BaseQuickAdapter<?, ?> adapter = adapter(activity);
        // An empty keyword is refused with a toast before any request is made.
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入游戏名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_keyword)).setText("王者");
        activity.findViewById(R.id.tv_search).performClick();
        // The keyword 王者 matches two games, and the second opens by cid c106.
        waitFor(() -> adapter.getData().size() == 2);
        click(adapter, 1);
        assertEquals("c106", next().getStringExtra("cid"));
        ((EditText) activity.findViewById(R.id.et_keyword)).setText("没有这个游戏");
        activity.findViewById(R.id.tv_search).performClick();
        // A keyword that matches nothing empties the list, replacing the earlier results.
        waitFor(() -> adapter.getData().isEmpty());
    }

    @Test
    public void messagesAreListed() {
        BaseQuickAdapter<?, ?> adapter = adapter(start(MessageActivity.class));
        // Two messages come back from the messages path.
        waitFor(() -> adapter.getData().size() == 2);
    }

    @Test
    public void cardDetailsShowTheCardAndHandOutACode() {
        CardDetailsActivity activity = start(CardDetailsActivity.class, "gameid", "g1", "plat_id", "1");
        TextView content = activity.findViewById(R.id.tv_content);
        waitFor(() -> content.getText().length() > 0);
        // The card's contents and game name fill the screen before tv_get hands out the first
        // code, WZ-7F3A.
        assertEquals("钻石x100 金币x5000", content.getText().toString());
        assertEquals("王者之剑", ((TextView) activity.findViewById(R.id.tv_gamename)).getText().toString());
        activity.findViewById(R.id.tv_get).performClick();
        popup("WZ-7F3A");
    }
}
