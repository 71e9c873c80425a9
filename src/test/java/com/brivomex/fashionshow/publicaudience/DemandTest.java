/*
 * Robolectric tests of publishing a demand. Each test walks from the home page through the label
 * filter screen to the publish screen, then checks the fake server's state (`server.state()`),
 * which it may edit before the app reads it. The filter activity is kept in a field, so a second
 * receiver choice goes back to the same filter screen. A successful publish hands its result back
 * to that filter screen, which then finishes. Gallery picks are fed back with `receiveResult`, and
 * uploaded pictures are read back from the server's `uploads` map.
 */
package com.brivomex.fashionshow.publicaudience;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.demand.view.DemandPublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give `Bitmap` real pixels and real PNG/JPEG encoding, which `picture` and the
 * JPEG marker check rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemandTest extends AppTestBase {

    /**
     * Null at the start of each test, because JUnit makes a new instance per test; set on the
     * first `chooseReceivers` call and reused after that.
     */
    private Activity filter;

    @After
    public void removePictures() {
        // The returned boolean is ignored, so a file that a failed test never wrote causes no
        // error.
        for (String name : new String[]{"big.png", "small.png", "extra.png"}) {
            new File(Environment.getExternalStorageDirectory(), name).delete(); // other tests pick the gallery's first
        }
    }

    @Test
    public void publishToTwoExhibitorsWithTwoPictures() throws Exception {
        JsonArray exhibitors = server.state().getAsJsonArray("exhibitors");
        // Keeps the first two entries, so the label choices below can match at most these two
        // exhibitors.
        while (exhibitors.size() > 2) {
            exhibitors.remove(2); // one exhibitor with dresses (a1), one with coats (a2)
        }
        // Label 0 alone matches one exhibitor, as the "已选择" text shows.
        Activity publish = chooseReceivers(0);
        assertTrue(texts(publish).contains("已选择：Silk Atelier"));
        ((TextView) publish.findViewById(R.id.et_message_content)).setText("Looking for silk dresses and wool coats");
        // Editing the receivers closes the publish screen, and its result goes back to the filter
        // screen the same way the framework would deliver it.
        press(publish.findViewById(R.id.iv_demand_edit_receiver));
        shadowOf(filter).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        // The first-level label is still chosen on the kept filter screen, so adding label 1
        // yields both exhibitors; the typed message survives the round trip.
        publish = chooseReceivers(1);
        assertTrue(texts(publish).containsAll(Arrays.asList("已选择：Silk Atelier、Nordic Wool",
                "您选择的数量为: 2", "Looking for silk dresses and wool coats")));
        ViewGroup types = publish.findViewById(R.id.rg_msgtype);
        // The type buttons come from the server's `demandTypes`, so this waits until all three
        // exist; the second one is later stored as `dt2`.
        waitFor(() -> types.getChildCount() == 3);
        types.getChildAt(1).performClick();

        // 800×800 random noise makes a large PNG; the 40-pixel ones stay small.
        File big = picture("big.png", 800);
        File small = picture("small.png", 40);
        File extra = picture("extra.png", 40);
        RecyclerView pictures = publish.findViewById(R.id.gridview);
        // Without the camera permission already granted, the add-image click would stop at a
        // permission request instead of opening the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        cell(pictures, 0).findViewById(R.id.iv_add_image).performClick();
        pick(publish, big, small, extra);
        // Four cells after picking three pictures; deleting cell 2 leaves three and two uploads,
        // and the asserts below show `small.png` and `big.png` were kept.
        waitFor(() -> pictures.getAdapter().getItemCount() == 4);
        cell(pictures, 2).findViewById(R.id.iv_del_image).performClick();
        assertEquals(3, pictures.getAdapter().getItemCount());

        press(publish.findViewById(R.id.tv_demand_publish));
        waitFor(publish::isFinishing);
        assertEquals("提交成功，正在审核中", ShadowToast.getTextOfLatestToast());
        // Delivering the publish result makes the filter screen finish too.
        shadowOf(filter).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        assertTrue(filter.isFinishing());
        JsonObject demand = demands().get(0).getAsJsonObject();
        assertEquals("dt2", demand.get("businessType").getAsString());
        assertEquals("Looking for silk dresses and wool coats", demand.get("content").getAsString());
        // Receivers are stored in selection order, each with its id and name.
        assertEquals("[{\"actorId\":\"a1\",\"actorName\":\"Silk Atelier\"},{\"actorId\":\"a2\",\"actorName\":\"Nordic Wool\"}]",
                demand.get("data").toString());
        String[] urls = demand.get("imgUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        byte[] first = upload(urls[0]);
        byte[] kept = Files.readAllBytes(small.toPath());
        // Either URL may hold either picture, so the first upload is compared with `small.png` to
        // work out which one is which.
        byte[] compressed = Arrays.equals(first, kept) ? upload(urls[1]) : first; // the parts' order is the map's
        assertArrayEquals(kept, Arrays.equals(first, kept) ? first : upload(urls[1]));
        // The large picture was uploaded as JPEG (SOI marker FF D8) and smaller than its PNG file;
        // the small one was uploaded byte for byte.
        assertTrue(compressed[0] == (byte) 0xFF && compressed[1] == (byte) 0xD8 && compressed.length < big.length());
    }

    @Test
    public void publishWithoutTypeIsRefused() throws Exception {
        // With no demand types, the type row is hidden and publishing must stop at the type check.
        server.state().add("demandTypes", new JsonArray());
        Activity publish = chooseReceivers(0);
        waitFor(() -> publish.findViewById(R.id.ll_publish_message_type_root).getVisibility() == View.GONE);
        ((TextView) publish.findViewById(R.id.et_message_content)).setText("Looking for silk dresses");
        press(publish.findViewById(R.id.tv_demand_publish));
        waitFor(() -> "请选择需求类型".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
        assertEquals(0, demands().size());
    }

    @Test
    public void publishWithEmptyTextIsRefused() throws Exception {
        Activity publish = chooseReceivers(0);
        press(publish.findViewById(R.id.tv_demand_publish));
        // Empty content is refused first; the next case shows that a phone number inside the text
        // is refused with its own message.
        assertEquals(publish.getString(R.string.publish_deman_no_content), ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.et_message_content)).setText("Call me: 13900001111");
        press(publish.findViewById(R.id.tv_demand_publish));
        assertEquals("消息内容不能包含手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertEquals(0, demands().size());
    }

    /** Opens the function from the home page (first time), chooses Womenswear and its second label, confirms. */
    private Activity chooseReceivers(int secondLabel) throws Exception {
        // Only the first call navigates from the home page and picks the first-level label; later
        // calls reuse the open filter screen and its selection.
        if (filter == null) {
            Activity main = launchLoggedIn();
            // `waitFor` retries the text click until "全部" is shown and clicked.
            waitFor(() -> click(main.getWindow().getDecorView(), "全部"));
            Activity all = next();
            waitFor(() -> click(all.getWindow().getDecorView(), "Publish a demand"));
            filter = next();
            RecyclerView labels = filter.findViewById(R.id.rv_filter);
            // Labels come from the server asynchronously, so cell 0 can only be laid out once the
            // adapter has items.
            waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getItemCount() > 0);
            ((ViewGroup) cell(labels, 0).findViewById(R.id.tfl_item_filter_label_level_one)).getChildAt(0).performClick();
        }
        RecyclerView labels = filter.findViewById(R.id.rv_filter);
        ((ViewGroup) cell(labels, 0).findViewById(R.id.tfl_item_filter_label_level_two)).getChildAt(secondLabel).performClick();
        // Confirming opens the publish screen, which `next()` returns.
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        Activity publish = next();
        assertTrue(publish instanceof DemandPublishActivity);
        return publish;
    }

    private void pick(Activity screen, File... images) throws Exception {
        // The add-image click started the gallery screen; its content root has the confirm control
        // as child 0 and the picture grid as child 1.
        Activity gallery = next();
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (File image : images) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Grid items are `File` objects, so each wanted file is found by equality; files
                // are selected in argument order.
                if (image.equals(grid.getAdapter().getItem(i))) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        root.getChildAt(0).performClick();
        // Passes the gallery's result to the screen that asked for it, as the framework would
        // after the gallery finishes.
        shadowOf(screen).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    private static File picture(String name, int side) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // The seed is the side length, so pictures of equal size get identical pixels; `small.png`
        // and `extra.png` hold the same image.
        Random random = new Random(side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Alpha is forced opaque and the RGB is random.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private JsonArray demands() {
        return server.state().getAsJsonArray("demands");
    }

    private byte[] upload(String url) {
        // The greedy regex drops everything up to the last `name=` query parameter, leaving the
        // key under which the server stored the upload.
        String name = url.replaceAll("^.*[?&]name=", "");
        // Uploads are kept in server state as Base64 strings, and the decoded bytes are compared
        // with the files on disk.
        return Base64.getDecoder().decode(server.state().getAsJsonObject("uploads").get(name).getAsString());
    }

    /** A press after the user has looked at the screen for a moment (the app's fast-click guard reads the clock). */
    private static void press(View view) throws InterruptedException {
        // Waits just over half a second before each press.
        Thread.sleep(510);
        view.performClick();
        // Runs the main-looper work the click posted, such as toasts and finishing, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(RecyclerView list, int position) {
        // Runs pending adapter updates first, so the requested position exists before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A 100000-pixel-tall exact layout puts every item on screen, so
        // `findViewHolderForAdapterPosition` finds a holder instead of returning null for
        // off-screen rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the visible view that shows the text (or its nearest clickable parent); false if none shows it. */
}
