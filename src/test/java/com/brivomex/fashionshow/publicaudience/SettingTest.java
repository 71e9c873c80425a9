/*
 * Robolectric tests that drive the settings, upgrade, feedback and export screens through their
 * views. Each test checks what the screens show and the server's JSON state from server.state(),
 * which a test may seed before launching and reads back afterwards. Screens are reached through
 * openFromTab, which clicks a bottom-navigation child and then a view inside the matching
 * fragment, and through click, which waits before every click. started drains the shadow
 * application's queue of started activities until one matches, and texts flattens a view tree into
 * its strings for looser checks on lists and dialogs.
 */
package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.moblib.MobHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.data.API;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.exhibit.view.fragment.ExhibitFragment;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.fragment.ExhibitorFragment;
import com.brivomex.fashionshow.publicaudience.export.view.ExportDataActivity;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.mine.mine.view.MineFragment;
import com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.activity.FeedbackActivity;
import com.brivomex.fashionshow.publicaudience.mine.setting.setting.SettingActivity;
import com.brivomex.fashionshow.publicaudience.splash.view.GuideActivity;
import com.brivomex.fashionshow.publicaudience.utils.UpdateManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTestBase {

    @Test
    public void settingsShowAndClearTheCacheThenSignOut() throws Exception {
        Activity main = launchLoggedIn();
        // A 4096-byte file in the cache directory makes tv_caching show something other than "0B"
        // before the delete row is clicked, so the later "0B" check proves the delete took effect.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "pictures.cache"))) {
            out.write(new byte[4096]);
        }
        // Tab index 5 is the sixth child of bottom_navigation; its MineFragment holds the
        // mine_setting view that opens the settings screen.
        Activity setting = openFromTab(main, 5, MineFragment.class, R.id.mine_setting);
        assertTrue(setting instanceof SettingActivity);
        assertEquals("Lin Yue", text(setting, R.id.tv_setting_name));
        assertNotEquals("0B", text(setting, R.id.tv_caching));
        click(setting.findViewById(R.id.layout_setting_delete));
        assertEquals("0B", text(setting, R.id.tv_caching));

        // These checks before signing out make the matching checks at the end show a change rather
        // than a state that was already empty.
        assertTrue(MobHelper.getInstance().isLoggedIn());
        assertEquals("u1", JPushInterface.getAlias());
        click(setting.findViewById(R.id.iv_setting_close));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Signing out starts MainActivity with loginOut set to true. The test hands that intent to
        // the running main screen itself through Instrumentation, then expects LoginActivity next
        // and the stored login state, token, user table, MobHelper session and push alias all
        // cleared.
        Intent back = started(MainActivity.class.getName());
        assertTrue(back.getBooleanExtra("loginOut", false));
        new Instrumentation().callActivityOnNewIntent(main, back);
        assertTrue(next() instanceof LoginActivity);
        assertFalse(SharePreferHelper.getLoginState());
        assertEquals("", SharePreferHelper.getToken());
        assertEquals(0, GreenDaoManager.getInstance().getSession().getUserInfoDao().count());
        assertFalse(MobHelper.getInstance().isLoggedIn());
        assertNull(JPushInterface.getAlias());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        launchLoggedIn();
        // 1.2.0 is above both 0.9.8 and 1.0.0, the versions that
        // anOlderOrEqualVersionOffersNothing expects to offer nothing, so an offer dialog is
        // expected here.
        upgrade("1.2.0");
        Activity splash = launch();
        // The offer arrives asynchronously after launch, so the test polls until the latest dialog
        // is an AlertDialog before casting it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("1.2.0"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer must end in an ACTION_VIEW intent carrying the APK MIME type,
        // matched by action because it names no component.
        Intent install = started(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must be 64 * 1024 = 65536 bytes, and the progress dialog must report
        // max 64 and progress 64, so a complete download leaves progress equal to max.
        assertEquals(64 * 1024, new File(UpdateManager.getDownloadApkFile(splash)).length());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(64, progress.getMax());
        assertEquals(64, progress.getProgress());
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOlderOrEqualVersionOffersNothing() throws Exception {
        // Both versions are launched in turn, and after each launch the next screen must be the
        // guide. The final null check shows that neither run ever showed a dialog.
        upgrade("0.9.8");
        launch();
        assertTrue(next() instanceof GuideActivity);
        upgrade("1.0.0");
        launch();
        assertTrue(next() instanceof GuideActivity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackIsSubmittedAndListedWithAnswersPaged() throws Exception {
        // The server's feedback list already holds one entry, as emptyFeedbackIsRefused shows.
        // After these ten are appended there are eleven, at indices 0 to 10, each with a distinct,
        // increasing createTime.
        JsonArray feedback = server.state().getAsJsonArray("feedback");
        for (int i = 1; i <= 10; i++) {
            JsonObject old = new JsonObject();
            old.addProperty("userId", "u1");
            old.addProperty("content", "Old note " + i);
            old.addProperty("createTime", String.valueOf(1765300000000L + i));
            feedback.add(old);
        }
        Activity setting = openFromTab(launchLoggedIn(), 5, MineFragment.class, R.id.mine_setting);
        click(setting.findViewById(R.id.layout_setting_feedback));
        Activity page = next();
        assertTrue(page instanceof FeedbackActivity);
        ((TextView) page.findViewById(R.id.et_content)).setText("Lockers at the north gate?");
        click(page.findViewById(R.id.tv_feedback_action_submit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 11 is the twelfth entry: the one already there plus the ten seeded, so the
        // submitted note must land right after them.
        assertEquals("Lockers at the north gate?", feedback.get(11).getAsJsonObject().get("content").getAsString());

        page.findViewById(R.id.rb_feedback_title_history).performClick();
        RecyclerView list = page.findViewById(R.id.rv_feedback_content);
        waitFor(() -> list.getVisibility() == View.VISIBLE && texts(list).contains("Lockers at the north gate?"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The history list first shows a page of 10. Scrolling to position 10 must load the rest,
        // 12 in all (1 + 10 + 1).
        assertEquals(10, adapter.getData().size());
        list.scrollToPosition(10);
        waitFor(() -> adapter.getData().size() == 12);
        list.scrollToPosition(11);
        // These two strings are not written by this test; they come from the server's starting
        // state and must appear once the last row is on screen.
        waitFor(() -> texts(list).contains("Added for tomorrow"));
        assertTrue(texts(list).contains("More seats in hall 2, please"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        Activity setting = openFromTab(launchLoggedIn(), 5, MineFragment.class, R.id.mine_setting);
        click(setting.findViewById(R.id.layout_setting_feedback));
        Activity page = next();
        click(page.findViewById(R.id.tv_feedback_action_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The pause and the looper idle give any request that was wrongly sent time to finish. The
        // list must then still hold only its one starting entry.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.state().getAsJsonArray("feedback").size());
    }

    @Test
    public void collectedExhibitorsAndExhibitsAreExportedByEmail() throws Exception {
        Activity main = launchLoggedIn();
        // Tab 1 shows ExhibitorFragment and tab 2 shows ExhibitFragment. Each has an export icon
        // that opens ExportDataActivity with the email field prefilled with the user's address.
        Activity export = openFromTab(main, 1, ExhibitorFragment.class, R.id.iv_main_tool_export);
        assertTrue(export instanceof ExportDataActivity);
        assertEquals("lin@yue.example", text(export, R.id.et_export_email));
        export.findViewById(R.id.btn_export_confirm).performClick();
        waitFor(() -> "已发送到邮箱".equals(ShadowToast.getTextOfLatestToast()));

        export = openFromTab(main, 2, ExhibitFragment.class, R.id.iv_main_tool_export);
        ((TextView) export.findViewById(R.id.et_export_email)).setText("buyer@shop.example");
        export.findViewById(R.id.btn_export_confirm).performClick();
        // The exports list records requests in the order they were sent, so index 0 is the
        // exhibitor export and index 1 is the exhibit export to the edited address.
        JsonArray exports = server.state().getAsJsonArray("exports");
        waitFor(() -> exports.size() == 2);
        assertEquals("exhibitor", exports.get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("lin@yue.example", exports.get(0).getAsJsonObject().get("email").getAsString());
        assertEquals("exhibit", exports.get(1).getAsJsonObject().get("type").getAsString());
        assertEquals("buyer@shop.example", exports.get(1).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void aMalformedAddressIsRefused() throws Exception {
        Activity export = openFromTab(launchLoggedIn(), 1, ExhibitorFragment.class, R.id.iv_main_tool_export);
        ((TextView) export.findViewById(R.id.et_export_email)).setText("lin.yue.example");
        export.findViewById(R.id.btn_export_confirm).performClick();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.state().getAsJsonArray("exports").size());
    }

    /** The next intent that the app starts for an activity class or (with no class named) for an action. */
    private Intent started(String name) throws Exception {
        // A one-element array lets the lambda hand the matching intent out. Each poll removes one
        // started intent from the queue, so intents that don't match are dropped, not kept for
        // later calls.
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && name.equals(found[0].getComponent() != null ? found[0].getComponent().getClassName() : found[0].getAction()));
        return found[0];
    }

    private void upgrade(String version) {
        // Writes the offered version and a download URL under the server's base address into
        // config.upgrade; the app only sees them on its next launch.
        JsonObject upgrade = server.state().getAsJsonObject("config").getAsJsonObject("upgrade");
        upgrade.addProperty("androidVersion", version);
        upgrade.addProperty("androidUrl", API.BASE_API + "download/app.apk");
    }

    /** Selects a tab of the main screen and clicks a view of the page it shows; returns the screen that opens. */
    private Activity openFromTab(Activity main, int tab, Class<? extends Fragment> page, int id) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(tab).performClick();
        // Every fragment that is an instance of the page class gets the click, after waiting until
        // it is no longer hidden. If none match, nothing is clicked, and next() still decides what
        // is returned.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                waitFor(() -> !fragment.isHidden());
                click(fragment.getView().findViewById(id));
            }
        }
        return next();
    }

    /** Clicks as a person would: not faster than the app's guard against double clicks. */
    private static void click(View view) throws InterruptedException {
        // Each call costs 520 ms of real time, so a test that clicks five times waits about 2.6
        // seconds.
        Thread.sleep(520);
        view.performClick();
    }


    /**
     * Walks the tree depth first, in child order. Any TextView, including buttons and edit fields,
     * adds its text; a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
