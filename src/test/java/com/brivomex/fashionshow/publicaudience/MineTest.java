/*
 * Robolectric tests for the logged-in user's own tab: the profile header, counts and entries,
 * editing and saving the profile, email checking, the personal QR code and replacing the business
 * card photo. Native graphics mode gives bitmaps real pixels, which photo() and the QR check need.
 * The helpers click after the fast-click window and then idle the main looper, read the class name
 * of the next started screen, and write QR images to external storage. pickImage chooses one of
 * those files in the gallery screen and hands the result back by hand. Assertions read both the
 * fake server's users array and the local GreenDao UserInfo table.
 */
package com.brivomex.fashionshow.publicaudience;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.mine.info.view.MyInfoActivity;
import com.brivomex.fashionshow.publicaudience.mine.setting.mycard.MyCardActivity;
import com.brivomex.fashionshow.publicaudience.widget.QRView;
import com.brivomex.fashionshow.publicaudience.widget.info.IDynamicEditListener;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE mode makes Bitmap hold real pixel data, so QR images written by photo() and drawn by
 * QRView can be encoded and decoded.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTestBase {

    @Test
    public void minePageShowsTheProfileCountsAndEntries() throws Exception {
        Activity main = mine();
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("Lin Yue", "Buyer", "Yue Studio",
                "信息完成度80%,请完善信息", "2 收藏夹", "3 足迹", "1 朋友", "My schedule", "Invitations", "Visitor service",
                "扫一扫", "设置", "我的二维码"))); // the entries show their words
        // The "My schedule" label sits inside the clickable entry, so the click goes to its
        // parent.
        assertEquals("ScheduleActivity", opened(main, (View) textView(main, "My schedule").getParent()));
        assertEquals("CollectionActivity", opened(main, main.findViewById(R.id.tv_mine_collection)));
        assertEquals("FootPrintActivity", opened(main, main.findViewById(R.id.tv_mine_footprint)));
        assertEquals("FriendActivity", opened(main, main.findViewById(R.id.tv_mine_friends)));
        assertEquals("MyInfoActivity", opened(main, main.findViewById(R.id.tv_mine_perfect)));
        assertEquals("SettingActivity", opened(main, main.findViewById(R.id.mine_setting)));
        assertEquals("QrCodeActivity", opened(main, main.findViewById(R.id.mine_qr_code)));
        // CALL_PHONE is granted before the call entry is tapped; the expected result is a dial
        // intent for the service number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main.findViewById(R.id.mine_call));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // Adding an actor friend for u1 on the server and sending the local friend-added broadcast
        // makes the tab load again, so the friend count goes from 1 to 2.
        server.state().getAsJsonObject("friends").getAsJsonArray("u1")
                .add(JsonParser.parseString("{\"subjectType\":\"ACTOR\",\"id\":\"a1\"}"));
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.friend.add.success"));
        waitFor(() -> texts(main).contains("2 朋友"));
    }

    @Test
    public void myInfoEditsTheProfileAndSavesIt() throws Exception {
        Activity info = myInfo();
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("我的信息", "Lin Yue", "13800138000",
                "lin@yue.example", "China", "Zhejiang", "Hangzhou")));
        // type() sets the edit text directly, and the multi-line address must be saved with its
        // newline intact.
        type(info, "psjName", "Lin Yue Chen");
        type(info, "psjAddress", "1 West Lake Road\nHangzhou");
        // Choosing a different country clears the city; province 0 and city 0 of that country then
        // give Paris.
        choose(info, "psjCountry", 1);
        assertEquals("", field(info, "psjCity").getContent());
        choose(info, "psjProvince", 0);
        choose(info, "psjCity", 0);
        assertEquals("Paris", field(info, "psjCity").getContent());

        // Tapping the portrait opens an image chooser; the portrait's tag is set only once the
        // chosen picture has been handled.
        click(info.findViewById(R.id.audience_head_portrait));
        pickImage(info, photo("face.png", "face"));
        waitFor(() -> info.findViewById(R.id.audience_head_portrait).getTag() != null);

        // Saving finishes the screen, then the server user holds the new codes (FR, IDF, PAR) and
        // an upload path for the avatar.
        click(info.findViewById(R.id.btn_next));
        waitFor(info::isFinishing);
        JsonObject user = user();
        assertEquals("Lin Yue Chen", user.get("psjName").getAsString());
        assertEquals("1 West Lake Road\nHangzhou", user.get("psjAddress").getAsString());
        assertEquals("FR", user.get("country").getAsString());
        assertEquals("IDF", user.get("province").getAsString());
        assertEquals("PAR", user.get("city").getAsString());
        assertTrue(user.get("headPortrait").getAsString().contains("upload/avatar/"));
        // unique() expects exactly one row in the local UserInfo table; it stores the province
        // name rather than its code.
        UserInfo saved = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().unique();
        assertEquals("Ile-de-France", saved.getPsjProvince());
        assertEquals("Lin Yue Chen", saved.getPsjName());
    }

    @Test
    public void myInfoRefusesAMalformedEmail() throws Exception {
        Activity info = myInfo();
        // An address without @ is refused with a toast on save, and the server keeps the old
        // email.
        type(info, "psjEmail", "lin.yue.example");
        click(info.findViewById(R.id.btn_next));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("lin@yue.example", user().get("psjEmail").getAsString());
    }

    @Test
    public void myQrCodeShowsTheCardAndDecodesToTheUser() throws Exception {
        Activity main = mine();
        click(main.findViewById(R.id.mine_qr_code));
        Activity qr = next();
        // The card screen shows the card number as text next to the QR view.
        assertTrue(texts(qr).contains("V20261210001"));
        QRView view = qr.findViewById(R.id.qr_view);
        Bitmap bitmap = null;
        // Keeps the bitmap of the last ImageView child of the QR view, which is the drawn code.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof ImageView) {
                bitmap = ((BitmapDrawable) ((ImageView) view.getChildAt(i)).getDrawable()).getBitmap();
            }
        }
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code decodes to an ADD_FRIEND payload for a VISITOR with the logged-in user's id.
        assertEquals("{\"type\":\"ADD_FRIEND\",\"subjectType\":\"VISITOR\",\"id\":\"u1\"}", text);
    }

    @Test
    public void myCardIsReplacedByANewPhotoAndAnalysed() throws Exception {
        Activity main = mine();
        click(main.findViewById(R.id.mine_setting));
        Activity setting = next();
        click(setting.findViewById(R.id.layout_setting_card));
        Activity card = next();
        assertTrue(card instanceof MyCardActivity);
        click(card.findViewById(R.id.iv_card));
        // The card photo is a QR code of a vCard, so reading it yields the fields checked below.
        pickImage(card, photo("card.png", "BEGIN:VCARD\nVERSION:3.0\nFN:Lin Yue\nORG:Yue Atelier\nTITLE:Buyer\n"
                + "EMAIL:lin@atelier.example\nEND:VCARD"));
        // The upload finishes asynchronously, so the test waits for the card URL on the server and
        // then in the local database.
        waitFor(() -> user().has("psjCardUrl"));
        waitFor(() -> GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().unique()
                .getPsjCardUrl() != null);
        UserInfo saved = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().unique();
        assertEquals(user().get("psjCardUrl").getAsString(), saved.getPsjCardUrl());
        // The ORG and EMAIL values from the vCard end up as the locally stored company name and
        // the server's email.
        assertTrue(saved.getPsjCardUrl().contains("upload/vcard/"));
        assertEquals("Yue Atelier", saved.getPsjComName());
        assertEquals("lin@atelier.example", user().get("psjEmail").getAsString());
    }

    private JsonObject user() {
        // The first entry of the server's users array is the logged-in user whose profile these
        // tests edit.
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private Activity mine() throws Exception {
        Activity main = launchLoggedIn();
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        // The last item in the bottom navigation bar is this tab; the favorites count text shows
        // that its data has loaded.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        waitFor(() -> texts(main).contains("2 收藏夹"));
        // Drains screens started during launch, so opened() and getNextStartedActivity read only
        // what a later click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    private Activity myInfo() throws Exception {
        Activity main = mine();
        click(main.findViewById(R.id.tv_mine_perfect));
        return next();
    }

    private String opened(Activity main, View view) throws Exception {
        click(view);
        // Strips everything up to the last dot, so ".mine.schedule.ScheduleActivity" becomes
        // "ScheduleActivity".
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", "");
    }

    private static void click(View view) throws InterruptedException {
        // 510 ms exceeds the app's 500 ms fast-click window; idling the main looper afterwards
        // runs what the click posted before the caller asserts.
        Thread.sleep(510);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static TextView textView(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a substring without regard to case, and only the first
        // match is returned; no match throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    private static IDynamicEditListener field(Activity info, String keyWord) {
        ViewGroup fields = info.findViewById(R.id.layout_basic_info);
        // Looks only at direct children of the basic-info layout and matches them by key word.
        for (int i = 0; i < fields.getChildCount(); i++) {
            View child = fields.getChildAt(i);
            if (child instanceof IDynamicEditListener && keyWord.equals(((IDynamicEditListener) child).getkeyWord())) {
                return (IDynamicEditListener) child;
            }
        }
        throw new AssertionError("no field " + keyWord);
    }

    private static void type(Activity info, String keyWord, String text) {
        ((TextView) ((View) field(info, keyWord)).findViewById(R.id.et_mine_info_content)).setText(text);
    }

    private void choose(Activity info, String keyWord, int option) throws Exception {
        // Tapping the field's name row opens the picker; its submit button carries a known tag, so
        // the test waits until that tag appears in the window.
        click(((View) field(info, keyWord)).findViewById(R.id.name_layout));
        View decor = info.getWindow().getDecorView();
        waitFor(() -> decor.findViewWithTag(BasePickerView.TAG_SUBMIT) != null);
        View submit = decor.findViewWithTag(BasePickerView.TAG_SUBMIT);
        // The wheel container is child 1 of the submit button's grandparent; the first wheel's
        // value is the option index.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) submit.getParent().getParent()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(option);
        submit.performClick();
    }

    private static File photo(String name, String qrText) throws Exception {
        // Builds a 400x400 QR code and copies it pixel by pixel into a bitmap, black for set
        // modules and white for the rest.
        BitMatrix matrix = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The file goes in the external storage root under the given name, replacing an existing
        // file of that name.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the code survives the
            // round trip.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void pickImage(Activity screen, File image) throws Exception {
        // Item 1 of the latest alert dialog opens the gallery screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity gallery = next();
        // In the gallery's root layout, child 1 is the image grid and child 0 the confirm control.
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Grid items are compared with the file by equals, so the picked file must be the same
            // path photo() wrote.
            if (image.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        root.getChildAt(0).performClick();
        // Robolectric does not return results between activities by itself, so the gallery's
        // result code and intent are passed to the calling screen by hand.
        shadowOf(screen).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }
}
