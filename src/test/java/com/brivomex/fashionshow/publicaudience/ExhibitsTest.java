/*
 * Robolectric tests of the exhibitor list (bottom tab 1), the exhibit list (tab 2), the label
 * filter, the web-based detail pages and the tag page after login. Lists are read through the
 * adapter's data, and laying a list out fully brings in the server's next page, growing it from 10
 * to 12. Detail pages are web views: a test fetches the loaded HTML from the fake server, finds a
 * link by its id, resolves it against the page URL and hands it to the web view client, as a real
 * tap would. Filter results reach the main screen through `receiveResult` after the filter
 * activity finishes.
 */
package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.brivomex.fashionshow.publicaudience.common.WebTagActivity;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExhibitsTest extends AppTestBase {

    @Test
    public void exhibitorListPagesShowsChatAndOpensTheDetail() throws Exception {
        Activity main = tab(1);
        RecyclerView list = main.findViewById(R.id.rv_main_exhibitor_content);
        // The first page holds ten items.
        waitFor(() -> count(list) == 10);
        // Laying out the whole list shows its end, and the count then reaching 12 shows that a
        // second page was fetched and appended.
        showAll(list);
        waitFor(() -> count(list) == 12);
        assertEquals(View.VISIBLE, holder(list, 0).findViewById(R.id.tv_exhibitor_item_message).getVisibility());
        assertTrue(texts(main).contains("Silk Atelier"));
        holder(list, 0).performClick();
        Activity detail = next();
        assertTrue(detail instanceof ExhibitorDetailActivity);
        // The detail screen loads its web page with the tapped exhibitor's id, `a1` for the first
        // row.
        assertTrue(loaded(detail).contains("page/exhibitor/detail") && loaded(detail).contains("id=a1"));
    }

    @Test
    public void imSwitchOffHidesTheChatButton() throws Exception {
        // The server's `isIM` switch decides whether each exhibitor row shows the chat button.
        server.state().getAsJsonObject("config").getAsJsonObject("message").addProperty("isIM", false);
        RecyclerView list = tab(1).findViewById(R.id.rv_main_exhibitor_content);
        waitFor(() -> count(list) == 10);
        showAll(list);
        assertEquals(View.GONE, holder(list, 0).findViewById(R.id.tv_exhibitor_item_message).getVisibility());
    }

    @Test
    public void exhibitListSwitchesGridAndLinearPagesAndOpensTheDetail() throws Exception {
        Activity main = tab(2);
        RecyclerView list = main.findViewById(R.id.rv_exhibit_content);
        waitFor(() -> count(list) == 10);
        // The starting layout is recorded, so the test holds whichever mode is the default and
        // only checks that the switch flips it.
        boolean grid = list.getLayoutManager() instanceof GridLayoutManager;
        ImageView showType = main.findViewById(R.id.iv_exhibit_show_type);
        // `ConstantState` identifies the drawable's resource, so a changed state shows the icon
        // itself changed.
        Drawable.ConstantState shown = showType.getDrawable().getConstantState(); // the switch shows its icon
        showType.performClick();
        assertEquals(!grid, list.getLayoutManager() instanceof GridLayoutManager);
        assertNotSame(shown, showType.getDrawable().getConstantState()); // and the other one after
        showAll(list);
        waitFor(() -> count(list) == 12);
        holder(list, 0).performClick();
        Activity detail = next();
        assertTrue(detail instanceof ExhibitDetailActivity);
        assertTrue(loaded(detail).contains("page/exhibit/detail") && loaded(detail).contains("id=p1"));
    }

    @Test
    public void chosenLabelsFilterTheExhibitorsAndClearingBringsAllBack() throws Exception {
        MainActivity main = tab(1);
        RecyclerView list = main.findViewById(R.id.rv_main_exhibitor_content);
        waitFor(() -> count(list) == 10);
        FilterActivity filter = openFilter(main);
        // Choosing a first-level label reveals its second-level labels; the first of those narrows
        // the list to four exhibitors.
        click(filter, 0, R.id.tfl_item_filter_label_level_one, 0);
        click(filter, 0, R.id.tfl_item_filter_label_level_two, 0);
        confirm(main, filter, R.id.tv_filter_confirm);
        waitFor(() -> count(list) == 4 && texts(main).contains("4 exhibitors"));
        // A marker shows that a filter is in use.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mv_filter_used).getVisibility());

        filter = openFilter(main);
        // Reset clears every chosen label, and confirming it restores the unfiltered first page of
        // ten.
        filter.findViewById(R.id.tv_filter_reset).performClick();
        confirm(main, filter, R.id.tv_filter_confirm);
        waitFor(() -> count(list) == 10);
    }

    @Test
    public void labelsThatNoExhibitHoldsLeaveAnEmptyList() throws Exception {
        MainActivity main = tab(2);
        RecyclerView list = main.findViewById(R.id.rv_exhibit_content);
        waitFor(() -> count(list) == 10);
        FilterActivity filter = openFilter(main);
        // Labels from two different questions combine to match no exhibit, which shows the
        // empty-state view and a count of 0.
        click(filter, 0, R.id.tfl_item_filter_label_level_one, 2);
        click(filter, 1, R.id.tfl_item_filter_label_level_one, 0);
        confirm(main, filter, R.id.tv_filter_confirm);
        waitFor(() -> texts(main).contains("0 exhibits"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ev_exhibit_state_view).getVisibility());
    }

    @Test
    public void exhibitorDetailCollectsUnCollectsAndShares() throws Exception {
        server.state().getAsJsonObject("collections").add("u1", new JsonObject()); // nothing collected yet
        RecyclerView list = tab(1).findViewById(R.id.rv_main_exhibitor_content);
        waitFor(() -> count(list) == 10);
        holder(list, 0).performClick();
        Activity detail = next();
        WebView web = detail.findViewById(R.id.web_view);
        // The first press collects a1 and the second removes it, each confirmed by its toast and
        // by the server's collection list for u1.
        pressLink(web, "collect");
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected("exhibitor").contains(new JsonPrimitive("a1")));
        pressLink(web, "collect");
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected("exhibitor").contains(new JsonPrimitive("a1")));

        // The share popup is read from the application shadow; no WeChat app is installed under
        // Robolectric, so that choice only toasts.
        detail.findViewById(R.id.exhibitor_detail_share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.base_tv_share_wechat).performClick();
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCollectTheServerRefusesShowsItsMessage() throws Exception {
        server.state().getAsJsonObject("collections").add("u1", new JsonObject());
        RecyclerView list = tab(1).findViewById(R.id.rv_main_exhibitor_content);
        waitFor(() -> count(list) == 10);
        holder(list, 0).performClick();
        WebView web = next().findViewById(R.id.web_view);
        // The link is read while a1 still exists; the exhibitor is removed afterwards, so the
        // server refuses the collect and its error text becomes the toast.
        String link = link(web, "collect");
        server.state().getAsJsonArray("exhibitors").remove(0);
        // The client is called directly and its return value ignored, because only the server call
        // matters here.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        waitFor(() -> "no such exhibitor".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, collected("exhibitor").size());
    }

    @Test
    public void exhibitDetailPageCollects() throws Exception {
        RecyclerView list = tab(2).findViewById(R.id.rv_exhibit_content);
        waitFor(() -> count(list) == 10);
        holder(list, 1).performClick();
        WebView web = next().findViewById(R.id.web_view);
        pressLink(web, "collect");
        // After collecting, the web view loads a page that shows the exhibit as collected, and the
        // server lists p2 for u1.
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains(">Collected<"));
        assertTrue(collected("exhibit").contains(new JsonPrimitive("p2")));
    }

    @Test
    public void loginWithoutAVisitorCardAnswersTheTagPageThenMain() throws Exception {
        // A user without a visitor card is sent to the tag page after login instead of to the main
        // screen.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().remove("psjVisitorCard");
        Activity tags = launchLoggedIn();
        assertTrue(tags instanceof WebTagActivity);
        WebView web = tags.findViewById(R.id.web_view);
        String answered = page(shadowOf(web).getLastLoadedUrl() + "&tagId=t11&tagId=t4"); // two boxes ticked
        // Skipping from the answered page still sends the ticked tags: the server stores them in
        // order and issues a visitor card.
        pressLink(web, answered, "skip");
        assertTrue(next() instanceof MainActivity);
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(user.get("psjVisitorCard").getAsString().startsWith("V2026"));
        assertEquals("t11,t4", user.get("tagId").getAsString());
    }

    private MainActivity tab(int index) throws Exception {
        MainActivity main = (MainActivity) launchLoggedIn();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(index).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    private FilterActivity openFilter(MainActivity main) throws Exception {
        // Waits over a second before pressing the filter button.
        Thread.sleep(1100);
        Fragment shown = null;
        // Of all the fragments, only the one shown (not hidden) with a filter button is used; if
        // there is none, `shown` stays null and the click throws.
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (!each.isHidden() && each.getView() != null && each.getView().findViewById(R.id.fl_main_tool_filter_root) != null) {
                shown = each;
            }
        }
        shown.getView().findViewById(R.id.fl_main_tool_filter_root).performClick();
        FilterActivity filter = (FilterActivity) next();
        RecyclerView labels = filter.findViewById(R.id.rv_filter);
        // Labels load asynchronously, so the list is laid out only once the adapter has items.
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getItemCount() > 0);
        showAll(labels);
        return filter;
    }

    private void click(FilterActivity filter, int question, int flow, int label) {
        RecyclerView labels = filter.findViewById(R.id.rv_filter);
        // Each filter row is one question, and `flow` chooses its first- or second-level label
        // container.
        ViewGroup tags = holder(labels, question).findViewById(flow);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tags.getChildAt(label).performClick();
        // Lays out again because a click can reveal second-level labels in the row.
        showAll(labels);
    }

    private void confirm(MainActivity main, FilterActivity filter, int button) throws Exception {
        filter.findViewById(button).performClick();
        // Confirm must finish the filter screen; its result is then delivered to the main screen,
        // which reloads the list.
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's data rather than laid-out views, so the number is right before any
        // layout.
        return ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private static void showAll(RecyclerView list) {
        // An exact 1080×100000 layout puts every item on screen, which also lets an attached list
        // reach its end and ask for its next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    private static View holder(RecyclerView list, int position) {
        showAll(list);
        // `showAll` comes first so the holder for `position` exists; otherwise the lookup returns
        // null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String loaded(Activity detail) {
        // Detail screens show their content in a web view, so the last URL it loaded tells which
        // page and id were opened.
        return shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private JsonArray collected(String kind) {
        return server.state().getAsJsonObject("collections").getAsJsonObject("u1").getAsJsonArray(kind);
    }

    /** What a user's press on the page's link with that id does: the web view's client decides where it goes. */
    private void pressLink(WebView web, String id) throws Exception {
        pressLink(web, page(shadowOf(web).getLastLoadedUrl()), id);
    }

    private void pressLink(WebView web, String html, String id) throws Exception {
        // Hrefs on the page may be relative, so they are resolved against the page's own URL.
        String url = URI.create(shadowOf(web).getLastLoadedUrl()).resolve(href(html, id)).toString();
        // When the client does not handle the URL itself, the web view loads it as ordinary
        // navigation.
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
    }

    private String link(WebView web, String id) throws Exception {
        return URI.create(shadowOf(web).getLastLoadedUrl()).resolve(href(page(shadowOf(web).getLastLoadedUrl()), id)).toString();
    }

    private static String href(String html, String id) {
        // The id must come directly before the `href` attribute, separated by one space; the id is
        // inserted into the regex as is.
        Matcher m = Pattern.compile("id=\"" + id + "\" href=\"([^\"]*)\"").matcher(html);
        // On a miss, the page HTML becomes the failure message.
        assertTrue(html, m.find());
        return m.group(1);
    }

    private static String page(String url) throws Exception {
        // The `\A` delimiter makes one `next()` return the whole stream; an empty response gives
        // "".
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
