/*
 * Robolectric tests for the search screen and the scan screen. Search checks cover the server's
 * hot keywords and the button that swaps in another batch, the type popup that picks between
 * exhibitors and exhibits, the history, a blank keyword and the offline toasts. Scan checks feed
 * decoded text straight into onScanQRCodeSuccess and assert the friend added on the server, the
 * detail screen opened and the list of scan records. Started intents are read from Robolectric's
 * queue with nextIntent, which consumes them, and are launched with start only when the target
 * screen matters. openSearch and openScan clear the queue first, so later reads see only the app's
 * answer.
 */
package com.brivomex.fashionshow.publicaudience;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.common.APIWebDetailActivity;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.FilterExhibitActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.fashionshow.publicaudience.scan.view.ScanActivity;
import com.brivomex.fashionshow.publicaudience.search.view.SearchActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchScanTest extends AppTestBase {

    /**
     * Friend-card payloads in the same form the personal QR code encodes; a VISITOR card leads to
     * a web detail and an ACTOR card to the exhibitor detail.
     */
    private static final String VISITOR_CARD = "{\"type\":\"ADD_FRIEND\",\"subjectType\":\"VISITOR\",\"id\":\"p2\"}";
    private static final String ACTOR_CARD = "{\"type\":\"ADD_FRIEND\",\"subjectType\":\"ACTOR\",\"id\":\"a2\"}";

    @Test
    public void searchShowsTheServersKeywordsAndOpensTheListOfTheChosenType() throws Exception {
        Activity search = openSearch(launchLoggedIn());
        waitFor(() -> texts(search).contains("Silk Atelier") && texts(search).contains("Denim Yard"));
        // The swap button replaces the first keyword batch with another, so a name from the first
        // batch disappears.
        search.findViewById(R.id.tv_huanyipi).performClick();
        waitFor(() -> texts(search).contains("Three-piece suit") && !texts(search).contains("Silk Atelier"));

        // The tag is clicked directly, so the fast-click window is waited out first.
        waitPastFastClickGuard();
        ((ViewGroup) search.findViewById(R.id.tagflow_hot_layout)).getChildAt(0).performClick();
        Intent list = nextIntent();
        assertEquals(FilterExhibitorActivity.class.getName(), list.getComponent().getClassName());
        // The tapped keyword reaches the exhibitor list as its filter code, and the list finds one
        // exhibitor for it.
        assertEquals("Cashmere Co", list.getStringExtra(FilterExhibitorActivity.DATA_FILTER_CODE));
        Activity exhibitors = start(list);
        waitFor(() -> texts(exhibitors).contains("共找到1家展商"));

        // The type popup offers two entries; entry 0 switches the search to exhibits, which opens
        // FilterExhibitActivity in search mode.
        search.findViewById(R.id.ll_search_type_root).performClick();
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, types.getAdapter().getCount());
        types.performItemClick(null, 0, 0);
        assertEquals("展品", ((TextView) search.findViewById(R.id.tv_search_check_type)).getText().toString());
        waitPastFastClickGuard();
        searchFor(search, "silk");
        list = nextIntent();
        assertEquals(FilterExhibitActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("silk", list.getStringExtra(FilterExhibitActivity.DATA_FILTER_CODE));
        assertEquals(FilterExhibitActivity.DATA_TYPE_SEARCH, list.getIntExtra(FilterExhibitActivity.DATA_TYPE, 0));
        Activity exhibits = start(list);
        waitFor(() -> texts(exhibits).contains("共找到1件展品"));
    }

    @Test
    public void aKeywordWithNoMatchIsStillSearchedAndKeptInTheHistory() throws Exception {
        Activity main = launchLoggedIn();
        Activity search = openSearch(main);
        waitPastFastClickGuard();
        // Each keyword is searched even when nothing matches, and it is kept in the history for
        // its type.
        searchFor(search, "Cashmere");
        assertEquals("Cashmere", nextIntent().getStringExtra(FilterExhibitorActivity.DATA_FILTER_CODE));
        // Switches the popup to entry 0 so the second keyword is saved under the other type.
        search.findViewById(R.id.ll_search_type_root).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 0, 0);
        waitPastFastClickGuard();
        searchFor(search, "silk");
        assertEquals("silk", nextIntent().getStringExtra(FilterExhibitActivity.DATA_FILTER_CODE));
        search.finish();

        waitPastFastClickGuard();
        Activity again = openSearch(main);
        assertTrue(again.findViewById(R.id.tagflow_history_layout).isShown());
        assertTrue(texts(again).containsAll(java.util.Arrays.asList("Cashmere", "silk")));
        // Clearing hides the history; reopening the screen shows that neither type's history came
        // back.
        again.findViewById(R.id.tv_main_search_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.findViewById(R.id.tagflow_history_layout).isShown());
        again.finish();
        waitPastFastClickGuard();
        assertFalse("both kinds of history are gone", openSearch(main).findViewById(R.id.tagflow_history_layout).isShown());
    }

    @Test
    public void anEmptyKeywordSearchesNothingAndNoNetworkIsToldOrKeepsTheSearchClosed() throws Exception {
        Activity main = launchLoggedIn();
        Activity search = openSearch(main);
        waitPastFastClickGuard();
        // A keyword of spaces starts no screen.
        searchFor(search, "  ");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // No active network makes the swap button and the search icon show their offline toasts,
        // and no search screen opens.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            search.findViewById(R.id.tv_huanyipi).performClick();
            assertEquals(search.getString(R.string.toast_none_netword_has_cache), ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.iv_main_tool_search).performClick();
            assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Restores the saved network info even when an assertion above fails.
            shadowOf(network).setActiveNetworkInfo(connected);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scanningAVisitorsCardAddsAFriendAndOpensTheVisitor() throws Exception {
        ScanActivity scan = openScan();
        scan.onScanQRCodeSuccess(VISITOR_CARD);
        waitFor(() -> "添加好友成功".equals(ShadowToast.getTextOfLatestToast()));
        // The friend is stored on the server with only subjectType and id, not the card's type
        // field.
        assertEquals(JsonParser.parseString("{\"subjectType\":\"VISITOR\",\"id\":\"p2\"}"),
                server.state().getAsJsonObject("friends").getAsJsonArray("u1").get(0));
        Intent visitor = nextIntent();
        assertEquals(APIWebDetailActivity.class.getName(), visitor.getComponent().getClassName());
        // A visitor opens the web detail, whose URL carries the visitor's id.
        assertTrue(visitor.getStringExtra(APIWebDetailActivity.PARAM_URL).contains("ids=p2"));
        // The scan records on the same screen then show the added visitor's name.
        waitFor(() -> texts(scan).contains("Chen Mo"));
    }

    @Test
    public void scanningAnExhibitorsCardAddsAFriendAndOpensTheExhibitor() throws Exception {
        ScanActivity scan = openScan();
        scan.onScanQRCodeSuccess(ACTOR_CARD);
        // An exhibitor opens the exhibitor detail with an Entry extra holding the id and the name
        // taken from the server.
        ExhibitorDetailActivity.Entry entry = (ExhibitorDetailActivity.Entry) nextIntent().getSerializableExtra("data");
        assertEquals("a2", entry.actorId);
        assertEquals("Nordic Wool", entry.actorName);
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(scan).contains("Nordic Wool"));
    }

    @Test
    public void aCodeThatIsNotACardIsReported() throws Exception {
        ScanActivity scan = openScan();
        scan.onScanQRCodeSuccess("https://www.example.com/ticket/42");
        // A plain link and a card of an unknown subject type are both reported with the same
        // toast; the reset makes the second check see only the second toast.
        assertEquals("无法识别二维码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan.onScanQRCodeSuccess("{\"type\":\"ADD_FRIEND\",\"subjectType\":\"SPONSOR\",\"id\":\"s1\"}");
        assertEquals("无法识别二维码", ShadowToast.getTextOfLatestToast());
        // u1 keeps its single seeded friend, so neither code added one, and no screen was started.
        assertEquals(1, server.state().getAsJsonObject("friends").getAsJsonArray("u1").size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void alwaysScanIsRemembered() throws Exception {
        // The checkbox state outlives the screen: a new ScanActivity shows it checked.
        ScanActivity scan = openScan();
        ((CheckBox) scan.findViewById(R.id.cb_isAlwayScan)).setChecked(true);
        scan.finish();
        Activity again = start(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("pageId", 10));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_isAlwayScan)).isChecked());
    }

    @Test
    public void scanRecordsListThePeopleAddedAndAPressOpensThem() throws Exception {
        // u1's friends are replaced with one actor and one visitor, which become rows 0 and 1 of
        // the scan records.
        server.state().getAsJsonObject("friends").add("u1", JsonParser.parseString(
                "[{\"subjectType\":\"ACTOR\",\"id\":\"a3\"},{\"subjectType\":\"VISITOR\",\"id\":\"p2\"}]"));
        ScanActivity scan = openScan();
        waitFor(() -> texts(scan).contains("Savile Lines") && texts(scan).contains("Chen Mo"));
        RecyclerView records = scan.findViewById(R.id.jilu_recyclerview);
        records.getChildAt(0).performClick();
        assertEquals("a3", ((ExhibitorDetailActivity.Entry) nextIntent().getSerializableExtra("data")).actorId);
        records.getChildAt(1).performClick();
        assertTrue(nextIntent().getStringExtra(APIWebDetailActivity.PARAM_URL).contains("ids=p2"));
    }

    private Activity openSearch(Activity main) throws Exception {
        main.findViewById(R.id.iv_main_tool_search).performClick();
        Activity search = next();
        assertTrue(search instanceof SearchActivity);
        // Drops screens started while the main screen opens, so nextIntent later returns what the
        // search screen starts.
        clearStarted();
        return search;
    }

    private ScanActivity openScan() throws Exception {
        Activity main = launchLoggedIn();
        // CAMERA is granted before the scan icon is tapped, so the scan screen opens rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_main_tool_scan).performClick();
        ScanActivity scan = (ScanActivity) next();
        clearStarted();
        return scan;
    }

    /** Forgets the other screens started so far (MainActivity asks to ignore battery optimizations). */
    private static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** AppUtil.isFastClick ignores a second press within 500 ms. */
    private static void waitPastFastClickGuard() throws InterruptedException {
        // 600 ms is safely past the 500 ms window.
        Thread.sleep(600);
    }

    private static void searchFor(Activity search, String keyword) {
        EditText edit = search.findViewById(R.id.searchView);
        edit.setText(keyword);
        // Fires the editor action listener as a keyboard search key would, without an IME.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The next activity that the app starts, not started. */
    private Intent nextIntent() throws Exception {
        // A one-element array lets the lambda keep the polled intent; getNextStartedActivity
        // removes it from the queue, so each intent is returned only once.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
