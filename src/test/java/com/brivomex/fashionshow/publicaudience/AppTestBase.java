package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.publicaudience.data.HttpManager;
import com.brivomex.fashionshow.publicaudience.widget.dialog.ExitDialog;
import com.brivomex.fashionshow.server.ShowServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as it starts on a phone: from its manifest, against the backend replacement (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShowServer server;

    /** A new run of the app: the server's seed again, and the app's static state as a new process has it. */
    @Before
    public void startServer() throws Exception {
        server = ShowServer.shared();
        server.reset();
        // ButterKnife's click guard is static: an earlier test may have left it shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setField(ExitDialog.getInstance(), "mDialog", null); // nor a dialog of its last screen
        ReflectionHelpers.setStaticField(AppUtil.class, "sLastClickTime", 0L); // nor a press of its own clock
    }

    /** The app's requests end with the run: none answers into the next test. */
    @After
    public void cancelRequests() throws Exception {
        for (Dispatcher dispatcher : dispatchers()) {
            dispatcher.cancelAll();
            for (int i = 0; i < 100 && dispatcher.runningCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until every request that the app has sent is answered. */
    protected void waitForAnswers() throws Exception {
        waitFor(() -> dispatchers().stream().allMatch(each -> each.runningCallsCount() + each.queuedCallsCount() == 0));
    }

    private static List<Dispatcher> dispatchers() {
        List<Dispatcher> out = new ArrayList<>();
        for (String name : new String[]{"sRetrofit", "sTokenRetrofit"}) {
            Retrofit retrofit = ReflectionHelpers.getStaticField(HttpManager.class, name);
            if (retrofit != null) {
                out.add(((OkHttpClient) retrofit.callFactory()).dispatcher());
            }
        }
        return out;
    }

    /** Starts the launcher activity that the manifest names. */
    protected Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** From the app's start, logs in through the login screen as the seed's visitor (u1) and returns the next screen. */
    protected Activity launchLoggedIn() throws Exception {
        return logIn(guideToLogin(), "13800138000");
    }

    /** From the app's start (first run) through the guide to the login screen. */
    protected Activity guideToLogin() throws Exception {
        launch();
        Activity guide = next();
        guide.findViewById(R.id.guide_btn_enter).performClick();
        return next();
    }

    /** Types the phone, the graphic code (read from the server) and the SMS code (from the server's log) and logs in. */
    protected Activity logIn(Activity login, String phone) throws Exception {
        waitFor(() -> server.state().has("graphicCode"));
        ((TextView) login.findViewById(R.id.edit_phonenum)).setText(phone);
        ((TextView) login.findViewById(R.id.et_graphics_verify)).setText(server.state().get("graphicCode").getAsString());
        login.findViewById(R.id.btn_code).performClick();
        waitFor(() -> server.state().getAsJsonObject("smsCodes").has(phone));
        ((TextView) login.findViewById(R.id.edit_code)).setText(server.state().getAsJsonObject("smsCodes").get(phone).getAsString());
        login.findViewById(R.id.btn_next).performClick();
        return next();
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a user looks before pressing (fast-click guard)
        return activity;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity of the app that the app starts and starts it. */
    protected Activity next() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) { // system screens (settings, dialer) are passed over
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return start(started[0]);
    }

    /** The texts of the visible text views of an activity, in screen order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of a text view of the screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses what shows that text, as a finger would: its nearest clickable view. */
    protected static boolean click(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /** The first visible text view that shows that text. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
