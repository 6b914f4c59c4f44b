/*
 * Shared base for the Robolectric tests. Each test gets a fresh StubServer on port 8090, and
 * afterwards H5Url.HOST is reset because some tests change it. Since Http delivers results from
 * worker threads through the main looper, waitFor idles that looper and polls a condition, failing
 * after ten seconds. The other helpers start activities with string extras, open a Mainactivity
 * page, read the next started intent, find list adapters, click rows, wait for dialogs, trigger a
 * refresh and log in.
 */
package com.garrario.onegametrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.library.utils.H5Url;
import com.garrario.onegametrade.game.adapter.ViewPageAdapter;
import com.garrario.onegametrade.login.activity.LoginActivity;
import com.garrario.onegametrade.main.Mainactivity;
import com.garrario.onegametrade.utils.MMkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stub.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
    /**
     * Captured at class load, before any test changes HOST, so stopServer can restore it.
     */
    protected static final String HOST = H5Url.HOST;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8090);
    }

    @After
    public void stopServer() {
        // Restored before stopping so a test that redirected HOST cannot affect the next one.
        H5Url.HOST = HOST;
        server.stop();
    }

    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs posted callbacks, such as Http's main-thread posts, before each check.
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            // Sleeps 10 ms between polls so worker threads can finish their requests.
            LockSupport.parkNanos(10_000_000);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras are read as name/value pairs, and a trailing unpaired name is ignored.
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Mainactivity opened at position, and the view of its page index. */
    protected static View page(String position, int index) {
        ViewPager pager = start(Mainactivity.class, "position", position).findViewById(R.id.viewPager);
        // requireView throws if the fragment has no view yet, so the page must already be created
        // by the activity's setup.
        return ((ViewPageAdapter) pager.getAdapter()).getItem(index).requireView();
    }

    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static BaseQuickAdapter<?, ?> adapter(Activity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    protected static void click(BaseQuickAdapter<?, ?> adapter, int position) {
        // The listener gets a null view, so listeners tested this way must not depend on the view
        // argument.
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    /** The newest popup, once its text holds want. */
    protected static Dialog popup(String want) {
        // Matches only the latest dialog's tv_content, so an older dialog with the same text does
        // not count once a newer one opens.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains(want));
        return ShadowDialog.getLatestDialog();
    }

    /** What a pull does: the spinner and the layout's listener. */
    protected static void refresh(SwipeRefreshLayout layout) throws Exception {
        // The listener field is private, so reflection reads it. setRefreshing(true) comes first
        // to mirror a pull, so tests can wait for isRefreshing to turn false.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static void login(String phone, String password) {
        // Each call sets up a new LoginActivity, so fields never carry over between logins.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }
}
