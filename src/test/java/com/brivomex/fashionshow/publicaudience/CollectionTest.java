/*
 * Exercises the mine tab's collection, footprint and friend lists and the business circle screens
 * by pressing real views, against the test server's seed for visitor u1. Each test logs in, opens
 * the screen under test and waits for network answers by idling the main looper. It then asserts
 * both what the screen shows and what the server state holds. Presses go through press, which lets
 * the app's fast-click guard pass, and each started screen is taken with next, so the order of
 * presses and next calls must match.
 */
package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.common.APIWebDetailActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.presentor.ExhibitorDetailPresenter;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.fashionshow.publicaudience.invite.view.InvitationEditActivity;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.view.BusinessCircleDetailActivity;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight.NineGridView;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionTest extends AppTestBase {

    @Test
    public void collectionsListTheCollectedExhibitorsLatestFirst() throws Exception {
        Activity collection = open(mine(), R.id.tv_mine_collection);
        waitFor(() -> texts(collection).contains("Silk Atelier"));
        // The exhibitor expected to have been collected later must sit higher in the list.
        assertTrue(texts(collection).indexOf("Nordic Wool") < texts(collection).indexOf("Silk Atelier"));
        // Each press starts one screen and next takes it, so the row, its invite button and its
        // message button are each checked against their own screen.
        press(item(collection, "Nordic Wool"));
        assertTrue(next() instanceof ExhibitorDetailActivity);
        press(item(collection, "Nordic Wool").findViewById(R.id.tv_exhibitor_item_invite));
        assertTrue(next() instanceof InvitationEditActivity);
        press(item(collection, "Silk Atelier").findViewById(R.id.tv_exhibitor_item_message));
        assertTrue(next() instanceof ChatActivity);
    }

    @Test
    public void anEmptyCollectionShowsNoData() throws Exception {
        Activity collection = open(mine(), R.id.tv_mine_collection);
        waitFor(() -> texts(collection).contains("Silk Atelier"));
        // The exhibits tab ("展品") of the same screen holds nothing for u1, so it shows the "暂无数据"
        // (no data) placeholder and no exhibitor rows.
        press(find(collection.getWindow().getDecorView(), "展品"));
        waitFor(() -> texts(collection).contains("暂无数据"));
        assertFalse(texts(collection).contains("Silk Atelier"));
    }

    @Test
    public void unCollectingTheLastItemEmptiesTheCollection() throws Exception {
        // Cuts u1's collection down to the single exhibitor a1 before logging in.
        server.state().getAsJsonObject("collections").add("u1", JsonParser.parseString("{\"exhibitor\":[\"a1\"]}"));
        Activity main = mine();
        Activity collection = open(main, R.id.tv_mine_collection);
        waitFor(() -> texts(collection).contains("Silk Atelier"));
        press(item(collection, "Silk Atelier"));
        ExhibitorDetailActivity detail = (ExhibitorDetailActivity) next();
        // Calls the presenter directly, as the detail page's collect button would; because a1 is
        // already collected, the call removes it.
        new ExhibitorDetailPresenter(detail).onFollowed("ACTOR", detail.mActorId); // the detail page's collect button
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, server.state().getAsJsonObject("collections").getAsJsonObject("u1").getAsJsonArray("exhibitor").size());
        // The mine tab's counter must fall to "0 收藏夹" without the tab being reopened.
        waitFor(() -> texts(main).contains("0 收藏夹"));
        // When reopened, the collection loads again and shows the empty placeholder.
        Activity again = open(main, R.id.tv_mine_collection);
        waitFor(() -> texts(again).contains("暂无数据"));
        assertFalse(texts(again).contains("Silk Atelier"));
    }

    @Test
    public void footprintsListTheVisitedExhibitorsAndExhibitsNewestFirst() throws Exception {
        Activity main = launchLoggedIn();
        RecyclerView exhibits = main.findViewById(R.id.rv_main_exhibit);
        waitFor(() -> exhibits.getChildCount() > 0);
        press(exhibits.getChildAt(0));
        // The first home exhibit opens a web view page. Robolectric's web view loads nothing, so
        // the test fetches the URL itself, and that fetch is what records the visit.
        WebView page = next().findViewById(R.id.web_view);
        new URL(shadowOf(page).getLastLoadedUrl()).openStream().close(); // the exhibit's page loads as the web view would
        Activity footprints = open(mine(main), R.id.tv_mine_footprint);
        // Entries are listed newest first; the top one must open exhibitor a3.
        waitFor(() -> names(footprints).size() == 3);
        assertEquals(Arrays.asList("Savile Lines", "Nordic Wool", "Silk Atelier"), names(footprints));
        press(item(footprints, "Savile Lines"));
        ExhibitorDetailActivity detail = (ExhibitorDetailActivity) next();
        assertEquals("a3", detail.mActorId);
        press(find(footprints.getWindow().getDecorView(), "展品"));
        waitFor(() -> texts(footprints).contains("Mulberry silk dress"));
        // The exhibit row shows its tag name, not the raw label ids it is stored with.
        assertTrue(texts(footprints).contains("Dresses")); // the exhibit's tag, not its label ids
    }

    @Test
    public void footprintsComeAPageAtATime() throws Exception {
        JsonArray visits = server.state().getAsJsonObject("footprints").getAsJsonObject("u1").getAsJsonArray("exhibitor");
        // Nine visits cycle through a1..a4 (i % 4 + 1 gives 1,2,3,4,1,2,3,4,1), so the two newest
        // are a1 and then a4.
        for (int i = 0; i < 9; i++) {
            visits.add("a" + (i % 4 + 1));
        }
        Activity footprints = open(mine(), R.id.tv_mine_footprint);
        // Only the first page, ten entries, arrives before any scrolling.
        waitFor(() -> names(footprints).size() == 10);
        RecyclerView list = footprints.findViewById(R.id.rv_mine_collection_exhibitor);
        // Each try scrolls to the last row and gives the looper 100 ms, so the load-more request
        // and its answer can run, until the second page brings the total to 12. Repeated visits to
        // the same exhibitor stay separate entries.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return names(footprints).size() == 12;
        });
        // Newest first: the last appended a1, then a4.
        assertEquals(Arrays.asList("Silk Atelier", "Jade & Gold"), names(footprints).subList(0, 2));
    }

    @Test
    public void friendsListTheExhibitorsAndVisitorsAdded() throws Exception {
        // Adds visitor p2 to u1's friends so that the visitors tab has an entry.
        server.state().getAsJsonObject("friends").getAsJsonArray("u1")
                .add(JsonParser.parseString("{\"subjectType\":\"VISITOR\",\"id\":\"p2\"}"));
        Activity friends = open(mine(), R.id.tv_mine_friends);
        waitFor(() -> texts(friends).contains("Jade & Gold"));
        // Exhibitor friend rows offer the same invite and message buttons as collection rows, and
        // the row itself opens exhibitor a4.
        press(item(friends, "Jade & Gold").findViewById(R.id.tv_exhibitor_item_invite));
        assertTrue(next() instanceof InvitationEditActivity);
        press(item(friends, "Jade & Gold").findViewById(R.id.tv_exhibitor_item_message));
        assertTrue(next() instanceof ChatActivity);
        press(item(friends, "Jade & Gold"));
        assertEquals("a4", ((ExhibitorDetailActivity) next()).mActorId);

        // The visitors tab ("观众") lists the added visitor together with the shop name the seed
        // gives them.
        press(find(friends.getWindow().getDecorView(), "观众"));
        waitFor(() -> texts(friends).contains("Chen Mo"));
        assertTrue(texts(friends).contains("Mo Boutique"));
        press(item(friends, "Chen Mo"));
        Activity person = next();
        assertTrue(person instanceof APIWebDetailActivity);
        // A visitor opens in a web detail page whose URL selects them by id.
        assertTrue(person.getIntent().getStringExtra(APIWebDetailActivity.PARAM_URL).contains("ids=p2"));
    }

    @Test
    public void anExhibitorsBusinessCirclePraiseAndComment() throws Exception {
        Activity collection = open(mine(), R.id.tv_mine_collection);
        waitFor(() -> texts(collection).contains("Silk Atelier"));
        press(item(collection, "Silk Atelier"));
        // From the collected exhibitor's detail page, the bottom business circle button opens that
        // exhibitor's posts.
        Activity circle = open(next(), R.id.tv_bottom_exhibitor_circle);
        waitFor(() -> texts(circle).contains("Our spring silk collection is here."));
        // "共3张" is the list's picture-count label for a post with three images.
        assertTrue(texts(circle).contains("共3张"));
        assertFalse("only Silk Atelier's posts", texts(circle).contains("Come and try our coats at booth B202."));
        press(item(circle, "Our spring silk collection is here."));
        Activity detail = next();
        waitFor(() -> texts(detail).contains("Our spring silk collection is here."));
        // The detail page lays out the same three images in its nine-grid.
        assertEquals(3, ((NineGridView) detail.findViewById(R.id.nine_grid_business_detail)).getChildCount());
        assertTrue(texts(detail).toString().contains("Beautiful colours!"));
        // "删除" (delete) appears only on the logged-in visitor's own posts.
        assertFalse("not one's own post", texts(detail).contains("删除"));

        // The praise icon toggles. The first press raises the count from 1 to 2 and adds u1 to the
        // praisers; the second press returns it to 1 with only u9 left.
        press(detail.findViewById(R.id.iv_praise_icon));
        waitFor(() -> "2".equals(text(detail, R.id.tv_text_praise_count)));
        assertTrue(post("c1").getAsJsonArray("praisers").toString().contains("u1"));
        press(detail.findViewById(R.id.iv_praise_icon));
        waitFor(() -> "1".equals(text(detail, R.id.tv_text_praise_count)));
        assertEquals("[\"u9\"]", post("c1").getAsJsonArray("praisers").toString());
        // The message icon opens the comment box before the text is typed and sent.
        press(detail.findViewById(R.id.iv_message_icon));
        ((TextView) detail.findViewById(R.id.et_comment_box_input)).setText("Lovely silk");
        press(detail.findViewById(R.id.tv_comment_box_send));
        // The comment is checked on the server first, then in the refreshed detail list.
        waitFor(() -> post("c1").getAsJsonArray("data").toString().contains("Lovely silk"));
        waitFor(() -> texts(detail).toString().contains("Lovely silk"));
    }

    @Test
    public void myBusinessCircleDeletesMyOwnPost() throws Exception {
        Activity main = mine();
        // The row holding the label is pressed, not the label itself.
        press((View) find(main.getWindow().getDecorView(), "My business circle").getParent());
        Activity circle = next();
        waitFor(() -> texts(circle).contains("Looking for silk suppliers."));
        // This list shows only u1's own posts, not exhibitors' posts.
        assertFalse(texts(circle).contains("Our spring silk collection is here."));
        press(item(circle, "Looking for silk suppliers."));
        BusinessCircleDetailActivity detail = (BusinessCircleDetailActivity) next();
        waitFor(() -> texts(detail).contains("删除"));
        press(find(detail.getWindow().getDecorView(), "删除"));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, two posts remain in the server's circle list.
        assertEquals(2, server.state().getAsJsonArray("circle").size());
        // The circle list behind the detail refreshes to the empty placeholder once its only post
        // is gone.
        waitFor(() -> texts(circle).contains("暂无数据"));
    }

    private Activity mine() throws Exception {
        return mine(launchLoggedIn());
    }

    private Activity mine(Activity main) throws Exception {
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        // The mine tab is the last item of the bottom bar.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        waitFor(() -> texts(main).toString().contains("收藏夹"));
        // Drops activities queued during login and the tab switch, so that the next call to next
        // returns the screen opened by the following press.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    private Activity open(Activity screen, int id) throws Exception {
        press(screen.findViewById(id));
        return next();
    }

    /** A user looks before pressing (the app's fast-click guard), then presses. */
    private static void press(View view) throws InterruptedException {
        // The sleep advances the real clock and idleFor advances the looper clock, each by 510 ms,
        // so a fast-click guard reading either clock treats this as a new press.
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
        view.performClick();
        // Idling afterwards runs whatever the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject post(String id) {
        // Reads the live server state on each call, so it sees changes made during the test;
        // returns null when no post has that id.
        for (int i = 0; i < server.state().getAsJsonArray("circle").size(); i++) {
            JsonObject post = server.state().getAsJsonArray("circle").get(i).getAsJsonObject();
            if (id.equals(post.get("commercialDistrictId").getAsString())) {
                return post;
            }
        }
        return null;
    }


    /** The names of the exhibitors that the footprint list holds, in order. */
    private static List<String> names(Activity activity) {
        List<String> out = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rv_mine_collection_exhibitor);
        // Reads the adapter's data rather than its views, so rows not yet laid out are still
        // counted; every item must be an ExhibitorListData.
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            out.add(((ExhibitorListData) item).getAtrName());
        }
        return out;
    }

    /** The list item (a RecyclerView's child) that shows the text. */
    private static View item(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the text view up to the direct child of the RecyclerView, so the text must
        // be inside a list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
