/*
 * Drives the invitation features through the real screens under Robolectric, against `server`,
 * whose JSON state each test reads and edits in place. Most tests start with openFunction, which
 * logs in and walks from the home page through the full function list to one feature. Screens are
 * then chained with next(), which waits for the next started activity and starts it. Assertions
 * check on-screen texts, the confirmed/rejected/unconfirmed counters and the `invites` array held
 * by the server. waitFor polls until asynchronous loads settle. The tests rely on edits to that
 * array showing up in later screens, as when an invite is set to APPROVE before the schedule
 * opens.
 */
package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.activity.ReceiveInviteActivity;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.activity.SendInviteActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here runs on a screen 1000dp tall, so more rows of each list are laid out at the same
 * time.
 */
@Config(qualifiers = "h1000dp")
public class InviteTest extends AppTestBase {

    @Test
    public void inviteAnExhibitorThenItShowsInManagementAndTheSchedule() throws Exception {
        Activity manage = openFunction("Invitations");
        Activity edit = inviteFromReceivedList(manage);
        assertEquals("Silk Atelier", text(edit, R.id.tv_invitation_edit_name));
        edit.findViewById(R.id.tv_invitation_edit_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The pickers are collected depth-first, so the day wheel is the third one found.
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        assertEquals("the show's days only", 10, wheels.get(2).getMinValue());
        assertEquals(14, wheels.get(2).getMaxValue());
        // Choosing day 12 within the 10..14 range and submitting writes "2026-12-12" into the time
        // field.
        wheels.get(2).setValue(12);
        picker.getWindow().getDecorView().findViewWithTag(BasePickerView.TAG_SUBMIT).performClick();
        assertEquals("2026-12-12", text(edit, R.id.tv_invitation_edit_time));
        // Lets the picker's dismissal and any posted work finish before the send click.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_invite_send).performClick();
        // The toast only appears once the server has accepted the new invite.
        waitFor(() -> "邀约提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server starts with four invites, so the one just sent is the fifth, inv5.
        JsonObject sent = invite("inv5");
        assertEquals("PENDING", sent.get("state").getAsString());
        assertEquals("a1", sent.get("actorId").getAsString());

        manage.findViewById(R.id.tv_launched).performClick();
        Activity sentList = next();
        // Only a date was picked, so the sent list shows the time as midnight.
        waitFor(() -> texts(sentList).contains("2026-12-12 00:00"));
        assertTrue(texts(sentList).contains("Silk Atelier"));

        // Sets the approval on the server side, so the schedule opened next shows it as accepted.
        sent.addProperty("state", "APPROVE");
        manage.findViewById(R.id.tv_schedule).performClick();
        Activity schedule = next();
        waitFor(() -> texts(schedule).contains("Silk Atelier接受了您的邀约"));
    }

    @Test
    public void sendingWithoutATimeIsRefused() throws Exception {
        // No time is chosen before pressing send.
        Activity edit = inviteFromReceivedList(openFunction("Invitations"));
        edit.findViewById(R.id.tv_invite_send).performClick();
        assertEquals("请选择邀约时间", ShadowToast.getTextOfLatestToast());
        // Idles first so that a request, if one had been posted, would have run before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Still the four seeded invites, so the app refused locally and sent nothing.
        assertEquals(4, server.state().getAsJsonArray("invites").size());
    }

    @Test
    public void manageSentAndReceivedInvitations() throws Exception {
        Activity manage = openFunction("Invitations");
        // The counters are confirmed, rejected and unconfirmed, in that order; the seed data gives
        // 1, 1 and 2.
        waitFor(() -> Arrays.asList("1", "1", "2").equals(counts(manage)));

        manage.findViewById(R.id.tv_launched).performClick();
        Activity sent = next();
        waitFor(() -> texts(sent).contains("Nordic Wool"));
        // Cancels the first visible unconfirmed row, which is Nordic Wool (inv2), so unconfirmed
        // drops from 2 to 1.
        click(sent, R.id.tv_invite_cancel, 0);
        waitFor(() -> Arrays.asList("1", "1", "1").equals(counts(manage)));
        assertEquals("CANCEL", invite("inv2").get("state").getAsString());
        assertFalse(texts(sent).contains("Nordic Wool"));
        // The rejected tab shows who refused and the reason the server holds.
        sent.findViewById(R.id.tv_rejected).performClick();
        waitFor(() -> texts(sent).contains("Savile Lines的Mr. Ford拒绝了您的邀约，拒绝理由：Fully booked"));
        sent.findViewById(R.id.tv_confirmed).performClick();
        waitFor(() -> texts(sent).contains("Jade & Gold"));

        manage.findViewById(R.id.tv_received).performClick();
        Activity received = next();
        waitFor(() -> texts(received).contains("Ms. Chen"));
        // With IM enabled, the advisory button on a received invite opens a chat.
        click(received, R.id.tv_invite_advisory, 0);
        assertTrue("IM is on: the chat opens", next() instanceof ChatActivity);
        // Confirming the first received invite (inv1) moves it from unconfirmed to confirmed:
        // 1,1,1 becomes 2,1,0.
        click(received, R.id.tv_invite_confirmed, 0);
        waitFor(() -> Arrays.asList("2", "1", "0").equals(counts(manage)));
        assertEquals("APPROVE", invite("inv1").get("state").getAsString());
        received.findViewById(R.id.tv_receive_confirmed).performClick();
        waitFor(() -> texts(received).contains("Silk Atelier"));
        // The AppTestBase click returns true only if a shown view carries that text; here it leads
        // to the exhibitor's detail.
        assertTrue(click(received.getWindow().getDecorView(), "Silk Atelier"));
        assertTrue(next() instanceof ExhibitorDetailActivity);
    }

    @Test
    public void recreatedInvitationScreensShowOneListAtATime() throws Exception {
        launchLoggedIn();
        // Both screens are fully created before they are recreated.
        ActivityController<ReceiveInviteActivity> received = Robolectric.buildActivity(ReceiveInviteActivity.class).setup();
        ActivityController<SendInviteActivity> sent = Robolectric.buildActivity(SendInviteActivity.class).setup();
        received.recreate();
        sent.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, exactly one of each screen's fragments is visible, so no second set is
        // stacked on the restored one.
        assertEquals(1, received.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertEquals(1, sent.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void sentInvitationsArePaged() throws Exception {
        JsonArray invites = server.state().getAsJsonArray("invites");
        // Adds eleven pending copies of inv2 (ids p0..p10), giving twelve unconfirmed sent invites
        // in all.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = invite("inv2").deepCopy();
            copy.addProperty("id", "p" + i);
            copy.addProperty("actor", "Exhibitor " + i);
            invites.add(copy);
        }
        Activity manage = openFunction("Invitations");
        manage.findViewById(R.id.tv_launched).performClick();
        Activity sent = next();
        RecyclerView list = sent.findViewById(R.id.rv_unconfirmed);
        // An item count of 11 marks the first page as shown.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        // The data reaches all 12 only after scrolling to the end makes the list load its next
        // page.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 12);
    }

    @Test
    public void cancellingAnInvitationAlreadyCancelledChangesNothing() throws Exception {
        Activity manage = openFunction("Invitations");
        manage.findViewById(R.id.tv_launched).performClick();
        Activity sent = next();
        waitFor(() -> texts(sent).contains("Nordic Wool"));
        // Cancels inv2 on the server before the app's cancel click.
        invite("inv2").addProperty("state", "CANCEL");
        click(sent, R.id.tv_invite_cancel, 0);
        // A fixed wait, because nothing changes that waitFor could poll for.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The row and the counters stay as they were, so the app does not drop a row the server
        // did not change.
        assertTrue(texts(sent).contains("Nordic Wool"));
        assertEquals("CANCEL", invite("inv2").get("state").getAsString());
        assertEquals(Arrays.asList("1", "1", "2"), counts(manage));
    }

    @Test
    public void scheduleMarksTheDaysAndListsTheChosenDaysMeetings() throws Exception {
        // Approves inv1 and moves inv4 to a different time, so the schedule has meetings in more
        // than one month.
        invite("inv1").addProperty("state", "APPROVE");
        invite("inv4").addProperty("inviteTime", 1799748000000L);
        Activity schedule = openFunction("My schedule");
        waitFor(() -> texts(schedule).containsAll(Arrays.asList("接受了Silk Atelier的邀约", "Ms. Chen", "Jade & Gold接受了您的邀约")));
        View months = schedule.findViewById(R.id.month_recyclerview);
        // Picks month "1" in the month strip; only the meeting in that month stays listed.
        assertTrue(click(months, "1"));
        waitFor(() -> texts(schedule).contains("Jade & Gold接受了您的邀约") && !texts(schedule).contains("Ms. Chen"));
        // Day views are tagged with their date as yyyyMMdd.
        TextView day = schedule.getWindow().getDecorView().findViewWithTag("20270112");
        assertEquals("a day with meetings is marked", Typeface.BOLD, day.getTypeface().getStyle());
        // Choosing a day with no meetings empties the list.
        schedule.getWindow().getDecorView().findViewWithTag("20270113").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(schedule).contains("Jade & Gold接受了您的邀约"));
        assertTrue(click(months, "12"));
        waitFor(() -> texts(schedule).contains("Ms. Chen"));
        // Completing the first row, inv1, sets its inviteState on the server and shows the
        // completion icon.
        click(schedule, R.id.tv_complete, 0);
        waitFor(() -> invite("inv1").get("inviteState").getAsBoolean());
        waitFor(() -> schedule.findViewById(R.id.iv_complete).getVisibility() == View.VISIBLE);
    }

    /** From invitation management: the received invitation's exhibitor detail, then its invite button. */
    private Activity inviteFromReceivedList(Activity manage) throws Exception {
        manage.findViewById(R.id.tv_received).performClick();
        Activity received = next();
        // The received list loads asynchronously, so the click is retried until the row is shown.
        waitFor(() -> click(received.getWindow().getDecorView(), "Silk Atelier"));
        Activity detail = next();
        detail.findViewById(R.id.base_fl_content).findViewById(R.id.tv_bottom_invite).performClick();
        return next();
    }

    /** The next activity the app starts, passing over the system screens it asks for (no component). */
    @Override
    protected Activity next() throws Exception {
        // A one-element array lets the lambda hand the intent out of waitFor.
        Intent[] started = new Intent[1];
        // Each poll takes one intent off Robolectric's queue, so intents with no component are
        // dropped as the loop goes on.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        return start(started[0]);
    }

    /**
     * Linear search by id that returns the object held in the server's array, so edits to it
     * change server state; returns null if the id is absent.
     */
    private JsonObject invite(String id) {
        for (JsonElement each : server.state().getAsJsonArray("invites")) {
            if (each.getAsJsonObject().get("id").getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** Confirmed, rejected and unconfirmed counts of invitation management. */
    private static List<String> counts(Activity manage) {
        return Arrays.asList(text(manage, R.id.tv_invite_manage_confirmed), text(manage, R.id.tv_invite_manage_rejected),
                text(manage, R.id.tv_invite_manage_unconfirmed));
    }

    /**
     * Depth-first pre-order walk that appends every NumberPicker to `out` and returns the same
     * list.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        }
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Clicks the index-th shown view with that id. */
    private static void click(Activity activity, int id, int index) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        found.get(index).performClick();
    }

    private static void collect(View view, int id, List<View> out) {
        // An invisible view prunes its whole subtree, so hidden rows are never counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** From the app's start, logged in: the home page's "All" functions, then the one titled so. */
    private Activity openFunction(String title) throws Exception {
        Activity main = launchLoggedIn();
        // The home page loads asynchronously, so clicking the "全部" entry is retried until it
        // appears.
        waitFor(() -> click(main.getWindow().getDecorView(), "全部"));
        Activity all = next();
        waitFor(() -> click(all.getWindow().getDecorView(), title));
        return next();
    }


    /** Clicks the visible view that shows the text (or its nearest clickable parent); false if none shows it. */
}
