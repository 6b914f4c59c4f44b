package com.garrario.onegametrade;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.garrario.onegametrade.game.adapter.ViewPageAdapter;
import com.garrario.onegametrade.main.Mainactivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainactivityTest extends TestBase {

    private static ViewPager pager(Mainactivity activity) {
        return activity.findViewById(R.id.viewPager);
    }

    @Test
    public void startsWithThreePagesAndTheHomePageFilled() {
        ViewPager pager = pager(start(Mainactivity.class));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("首页", pager.getAdapter().getPageTitle(0));
        assertEquals(0, pager.getCurrentItem());
        LinearLayout content = ((ViewPageAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.lin_content);
        waitFor(() -> content.getChildCount() > 0);
    }

    @Test
    public void positionExtraOpensThatPage() {
        assertEquals(2, pager(start(Mainactivity.class, "position", "2")).getCurrentItem());
    }
}
