/*
 * Robolectric tests that drive the logged-in app through its message tab, its notice lists and
 * detail screens, the exhibitors' circle feed and push broadcasts. They check both the screen text
 * and the fake server's JSON state. The helpers open a bottom tab, find the visible RecyclerView
 * by walking the view tree, click inside a list row once the app's double-click guard has passed,
 * and poll until text appears. Tests often edit server.state() before opening a screen so the
 * first load sees the change, and read it back afterwards to see what the app wrote.
 */
package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyListActivity;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyTodoDetailActivity;
import com.brivomex.fashionshow.publicaudience.message.utils.DotHelper;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleData;
import com.brivomex.fashionshow.publicaudience.splash.view.SplashActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A 2000dp-tall screen lets lists lay out more rows at once, so row() can get view holders for
 * lower positions without scrolling; findViewHolderForAdapterPosition returns null for rows that
 * are not laid out.
 */
@Config(qualifiers = "h2000dp")
public class MessageTest extends AppTestBase {

    /** Logs in and opens the bottom tab at the position; returns the main screen. */
    private Activity openTab(int position) throws Exception {
        // The index is the child's position in the bottom navigation bar: the tests here use 3 for
        // the notices tab and 4 for the exhibitors' circle.
        Activity main = launchLoggedIn();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(position).performClick();
        return main;
    }

    /** Waits out the app's guard against fast double clicks, then clicks the view with the id in the list's row. */
    private void click(Activity screen, int row, int id) throws Exception {
        // 550 ms is longer than the 500 ms window in which a second press is ignored, so this
        // click is never dropped as a double click.
        Thread.sleep(550);
        // Rows are bound after the list loads asynchronously, so the test waits until the view
        // holder exists before it looks for the target view inside it.
        waitFor(() -> row(screen, row) != null);
        row(screen, row).findViewById(id).performClick();
    }

    /** Waits until the screen shows the text. */
    private void see(Activity screen, String text) throws Exception {
        try {
            // Matching against the string form of the whole collection means a substring of any
            // single text is enough.
            waitFor(() -> texts(screen).toString().contains(text));
        } catch (AssertionError e) {
            // Rethrows with the texts actually on screen, so a failed wait shows what was
            // displayed instead.
            throw new AssertionError("no " + text + " in " + texts(screen));
        }
    }

    /**
     * Returns null while no visible list exists or the position has not been laid out yet; click()
     * polls on that null.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = findShown(screen.getWindow().getDecorView());
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Depth-first search that drops any subtree whose root is not VISIBLE, so lists in hidden tabs
     * or collapsed containers are skipped; the first visible RecyclerView in child order wins.
     */
    private static RecyclerView findShown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, which
        // have no children to cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findShown(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the live server object, so it reflects changes the app has made through requests; it
     * throws if the key or index is absent.
     */
    private JsonObject item(String key, int index) {
        return server.state().getAsJsonArray(key).get(index).getAsJsonObject();
    }

    /**
     * The unread dot is child 1 of the fourth bottom-navigation item (index 3), the notices tab.
     */
    private static boolean dotShown(Activity main) {
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3)).getChildAt(1)
                .getVisibility() == View.VISIBLE;
    }

    @Test
    public void noticeTypesWithUnreadDotListsAndDelete() throws Exception {
        Activity main = openTab(3);
        waitFor(() -> texts(main).containsAll(java.util.Arrays.asList("Invitations", "Sponsor notices", "To-do")));
        // All three seeded notice types start unread, so the shared unread count is 3 and the tab
        // dot shows.
        assertEquals(3, DotHelper.getNoticeUnReadNum());
        assertTrue(dotShown(main));

        click(main, 1, R.id.rl_notify_item_message);
        Activity sponsors = next();
        assertTrue(sponsors instanceof NotifyListActivity);
        see(sponsors, "Free coffee at the sponsor lounge.");
        assertTrue(texts(sponsors).contains("The opening show starts at 9:00 in hall 1."));

        // Deleting row 0 removes the invitations entry both on screen and on the server; the
        // unread count drops by one to 2, so the dot stays.
        click(main, 0, R.id.tv_item_notify_delete);
        waitFor(() -> !texts(main).contains("Invitations"));
        assertEquals(3, server.state().getAsJsonArray("notices").size());
        assertEquals(2, DotHelper.getNoticeUnReadNum());
        assertTrue(dotShown(main));
    }

    @Test
    public void deletingTheLastNoticeShowsTheEmptyListAndHidesTheDot() throws Exception {
        // The notices are replaced by the sponsor notice alone before the tab opens, so the first
        // load shows a single type.
        JsonArray only = new JsonArray();
        only.add(item("notices", 1));
        server.state().add("notices", only);
        Activity main = openTab(3);
        see(main, "Sponsor notices");
        assertTrue(dotShown(main));

        click(main, 0, R.id.tv_item_notify_delete);
        // With nothing left, the list view is GONE, the server array is empty, the unread count
        // reaches 0 and the dot hides.
        waitFor(() -> main.findViewById(R.id.rv_message_notify_content).getVisibility() == View.GONE);
        assertEquals(0, server.state().getAsJsonArray("notices").size());
        assertEquals(0, DotHelper.getNoticeUnReadNum());
        assertFalse(dotShown(main));
    }

    @Test
    public void acceptingAnInvitationShowsInTheListAndInInvitations() throws Exception {
        // Adds a pending invite only when the seed lacks one, so accepting has an invite record to
        // change.
        if (!server.state().has("invites")) {
            server.state().add("invites", JsonParser.parseString("[{\"id\":\"inv1\",\"state\":\"PENDING\"}]"));
        }
        Activity main = openTab(3);
        click(main, 0, R.id.rl_notify_item_message);
        Activity list = next();
        see(list, "待接受");
        click(list, 0, R.id.tv_item_notify_invite_detail);
        Activity detail = next();
        assertTrue(detail instanceof NotifyInviteDetailActivity);
        see(detail, "Silk Atelier invites you to booth A101.");

        // The first agree button opens a confirmation dialog, and that dialog's button with the
        // same id is what performs the accept.
        detail.findViewById(R.id.tv_notice_detail_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice_detail_agree).performClick();
        see(detail, "已接受");
        // Accepting writes APPROVE to both the notice and its invite and marks the notice read.
        assertEquals("APPROVE", item("notices", 0).get("verifyState").getAsString());
        assertEquals("APPROVE", item("invites", 0).get("state").getAsString());
        assertTrue(item("notices", 0).get("read").getAsBoolean());

        // Reopening the list from the main screen makes it load again, so the accepted label must
        // come from the server rather than from cached state.
        click(main, 0, R.id.rl_notify_item_message);
        Activity again = next();
        see(again, "已接受");
    }

    @Test
    public void sponsorAndToDoListsAndDetails() throws Exception {
        Activity main = openTab(3);
        click(main, 1, R.id.rl_notify_item_message);
        Activity sponsors = next();
        click(sponsors, 0, R.id.tv_item_notify_invite_detail);
        Activity sponsor = next();
        see(sponsor, "The opening show starts at 9:00 in hall 1.");
        // Opening a sponsor notice's detail marks that notice read on the server.
        assertTrue(item("notices", 1).get("read").getAsBoolean());

        // The main screen stays behind the screens opened so far, so its rows can still be clicked
        // directly.
        click(main, 2, R.id.rl_notify_item_message);
        Activity todos = next();
        see(todos, "1. Visit Silk Atelier at A101");
        click(todos, 0, R.id.tv_item_notify_invite_detail);
        Activity todo = next();
        assertTrue(todo instanceof NotifyTodoDetailActivity);
        see(todo, "2. Meet Ms. Chen at 10:00");
        assertTrue(texts(todo).containsAll(java.util.Arrays.asList("2026-12-11", "To-do for Lin Yue")));
        // Opening the to-do detail marks notice 3 read, just as the sponsor detail did for notice
        // 1.
        assertTrue(item("notices", 3).get("read").getAsBoolean());
    }

    /** Posts enough for three pages (the seed has three), then opens the exhibitors' circle tab (5th). */
    private Activity openCircle() throws Exception {
        // Copies of post 1 with ids c4 to c26 add 23 posts to the three seeded ones, 26 in all;
        // the distinct commercialDistrictId values let the test spot a page that loaded twice.
        for (int i = 4; i <= 26; i++) {
            JsonObject post = item("circle", 1).deepCopy();
            post.addProperty("commercialDistrictId", "c" + i);
            post.addProperty("content", "Post " + i);
            server.state().getAsJsonArray("circle").add(post);
        }
        Activity main = openTab(4);
        // Waits for the first page before callers look for the list.
        see(main, "Our spring silk");
        return main;
    }

    @Test
    public void exhibitorsCirclePagesPraisesCommentsAndPictures() throws Exception {
        Activity main = openCircle();
        RecyclerView list = findShown(main.getWindow().getDecorView());
        // getData returns the adapter's own list, so its size grows as more pages are appended.
        List<ExhibitorCircleData> posts = ((BaseQuickAdapter) list.getAdapter()).getData();
        // Scrolling to the last position triggers loading of the next page; the test waits for 20
        // rows and then for all 26.
        for (int rows : new int[]{20, 26}) {
            list.scrollToPosition(posts.size());
            waitFor(() -> posts.size() >= rows);
        }
        // 26 distinct ids among 26 rows shows that every page arrived once and none was repeated.
        assertEquals(26, posts.stream().map(ExhibitorCircleData::getCommercialDistrictId).distinct().count());
        assertEquals(26, posts.size());
        // Scrolls back so row 0 is laid out again for the clicks below.
        list.scrollToPosition(0);

        // Praising raises row 0's count from 1 to 2 and puts u1 in the post's praisers; the second
        // press takes it back to 1.
        click(main, 0, R.id.message_iv_item_exhibitors_follow);
        waitFor(() -> ((TextView) row(main, 0).findViewById(R.id.tv_support_count_text)).getText().toString().equals("2"));
        assertTrue(item("circle", 0).getAsJsonArray("praisers").toString().contains("u1"));
        click(main, 0, R.id.message_iv_item_exhibitors_follow);
        waitFor(() -> ((TextView) row(main, 0).findViewById(R.id.tv_support_count_text)).getText().toString().equals("1"));

        // The comment icon opens the comment box at the bottom of the main screen.
        click(main, 0, R.id.message_iv_item_exhibitors_content);
        assertEquals(View.VISIBLE, main.findViewById(R.id.box_comment).getVisibility());
        ((TextView) main.findViewById(R.id.et_comment_box_input)).setText("Lovely scarves");
        main.findViewById(R.id.tv_comment_box_send).performClick();
        see(main, "Lovely scarves");
        // The new comment is stored as the first entry of the post's data array on the server.
        assertEquals("Lovely scarves", item("circle", 0).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("commentContent").getAsString());

        // Row 0's picture grid holds three images.
        ViewGroup grid = (ViewGroup) row(main, 0).findViewById(R.id.rv_item_message_im_img);
        assertEquals(3, grid.getChildCount());
        // The grid item is clicked directly rather than through click(), so the double-click guard
        // has to be waited out here.
        Thread.sleep(550);
        grid.getChildAt(1).performClick();
        Activity pictures = next();
        assertTrue(pictures instanceof PicScanActivity);
        // Opening the second image (index 1) shows the counter 2/3; paging to index 2 then shows
        // 3/3.
        assertTrue(texts(pictures).contains("2/3"));
        ((ViewPager) pictures.findViewById(R.id.vp_pic_scan)).setCurrentItem(2);
        assertTrue(texts(pictures).contains("3/3"));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        Activity main = openCircle();
        // Sending with an empty input closes the box (GONE) and adds no comment to post 1 on the
        // server.
        click(main, 1, R.id.message_iv_item_exhibitors_content);
        main.findViewById(R.id.tv_comment_box_send).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.box_comment).getVisibility());
        waitFor(() -> true);
        assertEquals(0, item("circle", 1).getAsJsonArray("data").size());
    }

    /**
     * The explicit package limits delivery to this app's own receivers, and the package name is
     * added as a category the receiver can match.
     */
    private Intent push(String action) {
        return new Intent(action).addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void pushRefreshesNoticesOpensTheirDetailAndFollowsLogin() throws Exception {
        Activity main = openTab(3);
        // After login the push alias is the user's id, u1.
        assertEquals("u1", JPushInterface.getAlias());
        // A registration id broadcast and a custom message must not disturb the screen; the notice
        // list still shows.
        main.sendBroadcast(push(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "r1"));
        main.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "hello"));
        see(main, "Invitations");
        // A SYSTEM copy of the sponsor notice is added on the server, and a received-notification
        // broadcast makes the list load again and show it.
        JsonObject notice = item("notices", 1).deepCopy();
        notice.addProperty("noticeType", "SYSTEM");
        notice.addProperty("title", "System notices");
        server.state().getAsJsonArray("notices").add(notice);
        main.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        see(main, "System notices");

        // Opening a notification whose extras describe an INVITE notice starts the invite detail
        // for that notice.
        main.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"id\":\"n1\",\"noticeType\":\"INVITE\",\"exhibitionId\":\"7b7cb5b44b6f40fe8b318bca34738d8d\"}"));
        Activity detail = next();
        assertTrue(detail instanceof NotifyInviteDetailActivity);
        // Waits until the detail has laid out its buttons before refusing.
        waitFor(() -> detail.findViewById(R.id.tv_notice_detail_refuse) != null);
        detail.findViewById(R.id.tv_notice_detail_refuse).performClick();
        see(detail, "已拒绝");
        // Refusing writes DISAPPROVE to notice 0 on the server.
        assertEquals("DISAPPROVE", item("notices", 0).get("verifyState").getAsString());

        // Extras that are not JSON make the open action start the splash screen instead of a
        // detail.
        main.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
        assertTrue(next() instanceof SplashActivity);

        // After the sessions object is replaced with an empty one, the refresh caused by the next
        // push brings up an alert dialog; confirming it clears the push alias.
        server.state().add("sessions", new JsonObject());
        main.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> JPushInterface.getAlias() == null);
    }
}
