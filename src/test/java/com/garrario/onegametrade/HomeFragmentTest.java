/*
 * Robolectric tests of the main pager and the home page sections. sections waits for lin_content
 * to fill, then reads each child's tv_title, using "" for the banner, which has no title. Tests
 * change StubServer's data or lbsort before opening the page, then check section order, left-out
 * sections, item clicks and the failure view with retry.
 */
package com.garrario.onegametrade;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrario.library.utils.H5Url;
import com.garrario.onegametrade.game.activity.GameDetailsActivity;
import com.garrario.onegametrade.main.Mainactivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomeFragmentTest extends TestBase {

    /** Section titles in order, "" for the banner, once the footer is there. */
    private static List<String> sections(View page) {
        ViewGroup content = page.findViewById(R.id.lin_content);
        waitFor(() -> content.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        // The bound is one short of the child count, so the footer child is left out of the
        // titles.
        for (int i = 0; i < content.getChildCount() - 1; i++) {
            TextView title = content.getChildAt(i).findViewById(R.id.tv_title);
            titles.add(title == null ? "" : title.getText().toString());
        }
        return titles;
    }

    @Test
    public void startsWithThreePagesAndPositionOpensOne() {
        // With no position extra the pager starts on page 0.
        assertEquals(0, ((ViewPager) start(Mainactivity.class).findViewById(R.id.viewPager)).getCurrentItem());
        // recreated, as on a rotation
        Mainactivity main = Robolectric.buildActivity(Mainactivity.class, new Intent().putExtra("position", "2")).setup().recreate().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // The list that adapter(main) finds still loads its one item after recreation.
        waitFor(() -> adapter(main).getData().size() == 1);
    }

    @Test
    public void buildsSectionsInTheFixedOrderAndRefreshRebuildsThemOnce() throws Exception {
        View page = page("0", 0);
        // With no lbsort in the data, the titled sections follow the default order 每日更新, 热门,
        // 高氪金账号, 礼包.
        List<String> fixed = Arrays.asList("", "每日更新", "热门", "高氪金账号", "礼包");
        assertEquals(fixed, sections(page));
        SwipeRefreshLayout refreshLayout = page.findViewById(R.id.refreshLayout);
        // The refresh must rebuild the sections in place, so the same five titles come back and
        // not a second set.
        refresh(refreshLayout);
        waitFor(() -> !refreshLayout.isRefreshing());
        assertEquals(fixed, sections(page));
    }

    @Test
    public void buildsSectionsInTheSavedOrder() {
        // lbsort "2143" reorders the four titled sections by their default positions: 2 热门, then 1
        // 每日更新, 4 礼包, 3 高氪金账号.
        server.data.addProperty("lbsort", "2143");
        assertEquals(Arrays.asList("", "热门", "每日更新", "礼包", "高氪金账号"), sections(page("0", 0)));
    }

    @Test
    public void dailyUpdateShowsWithoutHighKryptonList() {
        // Dropping every type 2 game leaves 热门 and 高氪金账号 out, while 每日更新 still shows.
        server.data.getAsJsonArray("games").asList().removeIf(g -> g.getAsJsonObject().get("type").getAsInt() == 2);
        assertEquals(Arrays.asList("", "每日更新", "礼包"), sections(page("0", 0)));
    }

    @Test
    public void tappingADailyUpdateItemOpensItsDetails() {
        View page = page("0", 0);
        sections(page);
        // Child 1 is the 每日更新 section in the default order.
        RecyclerView list = ((ViewGroup) page.findViewById(R.id.lin_content)).getChildAt(1).findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        assertEquals(GameDetailsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void failedRequestShowsTheFailureViewAndRetries() {
        // Pointing HOST at port 1 makes the request fail, so Http returns its network error
        // message.
        H5Url.HOST = "http://127.0.0.1:1/";
        View page = page("0", 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.refreshLayout)).isRefreshing());
        // HOST is restored before the retry so the second load reaches the server.
        H5Url.HOST = HOST;
        // The failure view is the page's second child, and tapping it reloads.
        TextView failure = (TextView) ((ViewGroup) page).getChildAt(1);
        assertEquals("加载失败，点击重试", failure.getText().toString());
        failure.performClick();
        assertEquals(5, sections(page).size());
    }
}
