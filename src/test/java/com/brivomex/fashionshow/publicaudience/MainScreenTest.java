/*
 * Robolectric tests of the main screen, each reached through the real guide and login flow against
 * the shared server seed, which the base class resets before every test. Tests that need other
 * data edit `server.state()` before `launchLoggedIn`, because the app fetches its config and home
 * data while starting. Then they press views and check the texts, fragments and started intents.
 * `started` only reads and removes the next queued intent, while `next` also builds that activity,
 * so a test uses `next` only where it goes on to drive the new screen.
 */
package com.brivomex.fashionshow.publicaudience;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.common.APIWebDetailActivity;
import com.brivomex.fashionshow.publicaudience.common.EFWebViewActivity;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.fragment.ExhibitorFragment;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.index.func.FuncAllShownActivity;
import com.brivomex.fashionshow.publicaudience.index.view.IndexFragment;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.news.view.ExhibitionNewsActivity;
import com.brivomex.fashionshow.publicaudience.scan.view.ScanActivity;
import com.brivomex.fashionshow.publicaudience.search.view.SearchActivity;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.model.response.NewsData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    @Test
    public void tabsFromTheConfigSwitchFragmentsShowTheDotAndOpenTheToolbarActions() throws Exception {
        MainActivity main = (MainActivity) launchLoggedIn();
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        // The tab bar is filled from the server config; this waits on nothing, so these labels
        // must already be on screen once login returns.
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("▲", "Home", "◇", "Exhibitors", "Exhibits", "Messages", "Mine")));
        // The second child of the fourth tab, its dot, becomes visible only after an answer
        // arrives, so this waits; the dot of the second tab must stay gone.
        waitFor(() -> ((ViewGroup) bar.getChildAt(3)).getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((ViewGroup) bar.getChildAt(1)).getChildAt(1).getVisibility());

        View home = fragment(main, IndexFragment.class).getView();
        home.findViewById(R.id.iv_main_tool_search).performClick();
        // Each press needs its own `started` call, since it removes the intent it reads; skipping
        // one would make the next assertion read the earlier press's intent.
        assertEquals(10, started(SearchActivity.class).getIntExtra("pageId", 0));
        // The permission is granted before the press, and the test expects the scan screen as the
        // very next start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.iv_main_tool_scan).performClick();
        assertEquals(10, started(ScanActivity.class).getIntExtra("pageId", 0));

        bar.getChildAt(1).performClick();
        waitFor(() -> fragment(main, ExhibitorFragment.class).isVisible() && fragment(main, IndexFragment.class).isHidden());
        // A real pause of over a second separates this press from the toolbar presses above, as
        // `start` idles a second before a screen's first press.
        Thread.sleep(1100);
        fragment(main, ExhibitorFragment.class).getView().findViewById(R.id.fl_main_tool_filter_root).performClick();
        assertEquals(10, started(FilterActivity.class).getIntExtra("pageId", 0));
    }

    @Test
    public void aRecreatedMainScreenKeepsOneFragmentPerTab() throws Exception {
        launchLoggedIn();
        // A second main screen is built directly, with no intent, beside the one the login
        // started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitForAnswers();
        shadowOf(Looper.getMainLooper()).idle();
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The seed's config gives six fragments in the main container; if recreation added fresh
        // fragments beside the restored ones, the count would be higher.
        assertEquals(6, main.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.view_main).count());
    }

    @Test
    public void aMissingTabListShowsNoTabs() throws Exception {
        // Set before launch so that the config request at start returns an empty tab list.
        server.state().getAsJsonObject("config").add("tabBars", new JsonArray());
        Activity main = launchLoggedIn();
        assertTrue(main instanceof MainActivity);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildCount());
        // Login still lands on the main screen, but it must build no tab views and add no
        // fragments.
        assertEquals(0, ((FragmentActivity) main).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theQrPopShowsForAnApprovedVisitorAndLoggingOutGoesBackToLogin() throws Exception {
        MainActivity main = (MainActivity) launchLoggedIn();
        // The popup is read twice per check; the wait ends only once the latest popup holds the QR
        // view.
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.qr_pop_view) != null);
        // The server marks the first seed user once the app reports the popup as shown.
        assertTrue(server.state().getAsJsonArray("users").get(0).getAsJsonObject().has("qrPopShown"));
        popup().dismiss(); // the back key or a touch outside
        // Closing the popup must bring the window back to full opacity.
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        // The logout broadcast must raise a confirmation dialog; its positive button must then
        // start the login screen.
        ReceiverManager.getIntance().sendBroadCastReceiver(main, "com.login.out");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);

        // Intents still queued from the first session are dropped, so `next` inside `logIn` picks
        // up the main screen that this second login starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main = (MainActivity) logIn(login, "13800138000");
        // `onNewIntent` is called by reflection; an intent with `loginOut` set must finish the
        // main screen and start login again.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("loginOut", true)));
        assertTrue(main.isFinishing());
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void theHomePageShowsBannerFunctionsHeadlinesExhibitsAndExhibitors() throws Exception {
        MainActivity main = (MainActivity) launchLoggedIn();
        View home = fragment(main, IndexFragment.class).getView();
        // This seed exhibitor name shows that the home data has arrived before the other texts are
        // checked.
        waitFor(() -> texts(main).contains("Silk Atelier"));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("Brivomex Fashion Show 2026", "Exhibitors", "Show news", "Publish a demand",
                "Show headlines", "Opening day schedule", "Recommended exhibits", "Double-faced wool coat", "Brand exhibitors", "Nordic Wool")));
        assertFalse(texts(main).contains("D404"));

        // The first child of the banner view holds the pages; pressing page 0 must open the web
        // screen at the seed's guide link with a query.
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bn_main_header)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertTrue(started(EFWebViewActivity.class).getStringExtra("url").startsWith("https://show.example.com/guide?"));
        RecyclerView functions = home.findViewById(R.id.rv_main_func);
        assertEquals(4, functions.getAdapter().getItemCount());
        functions.getChildAt(2).performClick();
        // The third and fourth function items start real screens, so `next` builds each one and
        // checks its type.
        assertTrue(next() instanceof ExhibitionNewsActivity);
        functions.getChildAt(3).performClick();
        assertTrue(next() instanceof FuncAllShownActivity);
        home.findViewById(R.id.tv_single_news_content).performClick();
        assertTrue(started(APIWebDetailActivity.class).getStringExtra("url").matches(".*id=n\\d+.*"));

        ((RecyclerView) home.findViewById(R.id.rv_main_exhibit)).getChildAt(1).performClick();
        // The second recommended exhibit item carries the seed product `p3` in its serializable
        // entry.
        assertEquals("p3", ((ExhibitDetailActivity.Entry) started(ExhibitDetailActivity.class).getSerializableExtra("data")).productId);
        ((RecyclerView) home.findViewById(R.id.rv_main_exhibitor)).getChildAt(0).performClick();
        assertTrue(started(ExhibitorDetailActivity.class) != null);
        home.findViewById(R.id.tv_main_item_exhibit_more).performClick();
        // The "more" press switches tabs, which hides the home fragment.
        waitFor(() -> fragment(main, IndexFragment.class).isHidden());

        // The server data is emptied first; then the refresh listener, a private field of the
        // support library, is called by reflection as a pull-down gesture would.
        server.state().getAsJsonObject("home").add("productors", new JsonArray());
        server.state().getAsJsonObject("home").getAsJsonArray("topActors").remove(0);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.srl_main_index_refresh))).onRefresh();
        // After the refresh the exhibit list must be empty.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_main_exhibit)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void anEmptyHomePageShowsNoListsAndNoNews() throws Exception {
        // Every list and the articles are emptied before launch.
        server.state().getAsJsonObject("home").add("productors", new JsonArray());
        server.state().getAsJsonObject("home").add("topActors", new JsonArray());
        server.state().add("articles", new JsonArray());
        MainActivity main = (MainActivity) launchLoggedIn();
        View home = fragment(main, IndexFragment.class).getView();
        // The demand section shows once the empty answer is handled; the full content and the news
        // title must stay gone.
        waitFor(() -> home.findViewById(R.id.ll_main_demand_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_main_full_content).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_main_news_list_title).getVisibility());
    }

    @Test
    public void allFunctionsOpenTheirScreens() throws Exception {
        launchLoggedIn();
        // Started directly after login, with no press on the home screen.
        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), FuncAllShownActivity.class));
        RecyclerView list = all.findViewById(R.id.index_func_rv_content);
        assertEquals(7, list.getAdapter().getItemCount());
        list.getChildAt(5).performClick();
        // The sixth item opens the filter with page id 12; the first item must return to the main
        // screen with the exhibitors tab as its target.
        assertEquals(12, started(FilterActivity.class).getIntExtra("pageId", 0));
        list.getChildAt(0).performClick();
        assertEquals("Exhibitor", started(MainActivity.class).getStringExtra(MainActivity.TARGET_TAG_NAME));
    }

    @Test
    public void showNewsListsTheArticlesPagedAndOpensOne() throws Exception {
        launchLoggedIn();
        Activity news = start(new Intent(RuntimeEnvironment.getApplication(), ExhibitionNewsActivity.class));
        RecyclerView list = news.findViewById(R.id.rv_exhibition_news);
        // The first page holds at least ten articles. Scrolling to the last one triggers the next
        // page, which brings the list to twelve.
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 12);
        assertEquals("Next year's dates", ((NewsData) ((BaseQuickAdapter) list.getAdapter()).getData().get(11)).getTitle());
        // The list is scrolled back and idled so that child 0 is laid out as item 0 before it is
        // pressed.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(0).performClick();
        String url = started(APIWebDetailActivity.class).getStringExtra("url");
        // The detail URL is fetched straight from the server; the `\A` delimiter makes the scanner
        // return the whole body as one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("opening day schedule"));
        }
    }

    private static PopupWindow popup() {
        // Returns the last popup window the application showed, or null if it has shown none.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return (T) each;
            }
        }
        return null;
    }

    /**
     * Waits until an intent is queued, removes it, and fails unless it names that class. Unlike
     * `next`, it does not skip intents without a component and does not start the activity.
     */
    private Intent started(Class<?> type) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
