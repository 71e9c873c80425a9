/*
 * Covers login and what follows it: phone login with a graphic code and an SMS code, rejected
 * inputs, registration of a new phone from a business-card photo, face verification, the
 * pending-audit dialog and logout on an expired session. Each test configures `server`'s JSON
 * state first, then goes through guideToLogin and logIn from AppTestBase, and checks both the
 * started screens and the server's or GreenDao's stored users. Photos are written as QR-code
 * images to external storage; choosePhoto then picks them through the chooser dialog and the
 * gallery screen and delivers the result by hand.
 */
package com.brivomex.fashionshow.publicaudience;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.account.view.CardLoginActivity;
import com.brivomex.fashionshow.publicaudience.account.view.FaceVerifyActivity;
import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.mine.info.view.MyInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void phoneLoginStoresTheUserAndOpensTheMainScreen() throws Exception {
        Activity login = guideToLogin();
        // The graphic code has loaded once its image has a drawable; the server keeps the current
        // code under graphicCode.
        waitFor(() -> ((ImageView) login.findViewById(R.id.iv_graphics_verify)).getDrawable() != null);
        String first = server.state().get("graphicCode").getAsString();
        login.findViewById(R.id.iv_reset).performClick();
        // A reset asks the server for a new code, so the stored value changes.
        waitFor(() -> !first.equals(server.state().get("graphicCode").getAsString()));

        assertTrue(logIn(login, "13800138000") instanceof MainActivity);
        // unique() requires exactly one stored user row.
        UserInfo user = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
        assertEquals("Lin Yue", user.getPsjName());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void malformedPhoneWrongGraphicCodeAndWrongSmsCodeAreRefused() throws Exception {
        Activity login = guideToLogin();
        waitFor(() -> server.state().has("graphicCode"));
        TextView phone = login.findViewById(R.id.edit_phonenum);
        TextView hint = login.findViewById(R.id.error_hint);
        phone.setText("12345");
        assertEquals("15dp, scaled once", 30f, phone.getTextSize(), 0.5f);
        login.findViewById(R.id.btn_code).performClick();
        // An invalid phone number is rejected before any request, so the hint is already set when
        // the click returns.
        assertEquals("手机号格式不正确", hint.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        phone.setText("13800138000");
        ((TextView) login.findViewById(R.id.et_graphics_verify)).setText("wrong");
        String shown = server.state().get("graphicCode").getAsString();
        login.findViewById(R.id.btn_code).performClick();
        // A wrong graphic code makes the server issue a new one and makes the app show the failure
        // toast.
        waitFor(() -> !shown.equals(server.state().get("graphicCode").getAsString()));
        assertEquals("短信验证码获取失败，请重试", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_graphics_verify)).setText(server.state().get("graphicCode").getAsString());
        login.findViewById(R.id.btn_code).performClick();
        Button code = login.findViewById(R.id.btn_code);
        // A successful SMS request turns the button into a countdown label.
        waitFor(() -> code.getText().toString().endsWith("秒"));
        ((TextView) login.findViewById(R.id.edit_code)).setText("000000");
        login.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong SMS code leaves the login screen in place, with no activity started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newPhoneRegistersWithABusinessCard() throws Exception {
        // Configures one form section whose two fields map to psjName and psjComName.
        server.state().getAsJsonObject("config").add("userInfo", JsonParser.parseString("[{\"title\":\"Card\",\"infor\":["
                + "{\"name\":\"Name\",\"keyWord\":\"psjName\"},{\"name\":\"Company\",\"keyWord\":\"psjComName\"}]}]"));
        Activity cardLogin = logIn(guideToLogin(), "13900139000");
        assertTrue(cardLogin instanceof CardLoginActivity);
        // The photo encodes a MECARD, from which the name, company and email are read.
        putPhoto("card.png", "MECARD:N:Zhao Min;ORG:Min Textiles;EMAIL:zhao@min.example;;");

        cardLogin.findViewById(R.id.img_card_login).performClick();
        choosePhoto(cardLogin);
        Activity myInfo = next();
        assertTrue(myInfo instanceof MyInfoActivity);
        assertTrue(texts(myInfo).contains("Zhao Min"));
        assertTrue(texts(myInfo).contains("Min Textiles"));
        JsonArray users = server.state().getAsJsonArray("users");
        // The newly registered user is the last entry in the users array.
        JsonObject user = users.get(users.size() - 1).getAsJsonObject();
        assertEquals("zhao@min.example", user.get("psjEmail").getAsString());

        Thread.sleep(510); // a user looks before pressing (the app's fast-click guard)
        myInfo.findViewById(R.id.btn_next).performClick(); // the saved form ends the registration: the tag page
        WebView tags = next().findViewById(R.id.web_view);
        // Requests the tag page's loaded URL with tagId=t11 added, so the server records a tag for
        // this user; logging in with the same phone then reaches MainActivity.
        new URL(shadowOf(tags).getLastLoadedUrl() + "&tagId=t11").openStream().close();
        Activity again = logIn(start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), "13900139000");
        assertTrue(again instanceof MainActivity);
    }

    @Test
    public void faceVerificationUploadsAPhotoThenGoesOn() throws Exception {
        // With faceRecognition enabled, login leads to FaceVerifyActivity instead of the main
        // screen.
        server.state().getAsJsonObject("config").addProperty("faceRecognition", true);
        Activity face = logIn(guideToLogin(), "13800138000");
        assertTrue(face instanceof FaceVerifyActivity);
        putPhoto("face.png", "a face");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        face.findViewById(R.id.fl_face_verify_upload_root).performClick();
        choosePhoto(face);
        // The next button becomes clickable only after the upload succeeds.
        waitFor(() -> ((TextView) face.findViewById(R.id.btn_face_verify_next)).isClickable());
        face.findViewById(R.id.btn_face_verify_next).performClick();
        assertTrue(next() instanceof MainActivity);
        assertTrue(server.state().getAsJsonArray("users").get(0).getAsJsonObject().has("faceIcon"));
    }

    @Test
    public void pendingUserSeesTheAuditingDialog() throws Exception {
        // personVerify together with a PENDING flag makes the main screen show the auditing
        // dialog.
        server.state().getAsJsonObject("config").addProperty("personVerify", true);
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("psjFlag", "PENDING");
        assertTrue(launchLoggedIn() instanceof MainActivity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_user_approve_tips) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.dialog_tv_user_approve_tips).getVisibility());
    }

    @Test
    public void expiredTokenLogsOutBackToLogin() throws Exception {
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("psjFlag", "PENDING");
        launchLoggedIn();
        // Empties sessions after the first login, so the token stored on the device is no longer
        // known to the server.
        server.state().add("sessions", new JsonObject());
        server.state().getAsJsonObject("config").addProperty("personVerify", true);

        // The relaunch reaches MainActivity first; the logout dialog appears only after a request
        // fails with the old token.
        launch();
        assertTrue(next() instanceof MainActivity);
        waitFor(() -> ShadowAlertDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowAlertDialog.getLatestDialog().isShowing());
        ((android.support.v7.app.AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(next() instanceof LoginActivity);
        // Confirming the logout also deletes the locally stored user.
        assertEquals(0, GreenDaoManager.getInstance().getSession().getUserInfoDao().count());
    }

    /** Puts an image file (a QR code of the text) where the gallery stand-in finds it. */
    private static void putPhoto(String name, String content) throws Exception {
        // Encodes the text as a 400x400 QR matrix.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // Set modules are painted black and the rest white.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        // Written to the root of external storage.
        ImageIO.write(image, "png", new File(Environment.getExternalStorageDirectory(), name));
    }

    /** Picks the gallery in the chooser dialog, selects the first photo there and hands it back to the screen. */
    private Activity choosePhoto(Activity screen) throws Exception {
        // Item 1 of the chooser dialog is the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity gallery = next();
        // The gallery's layout is reached by child index: child 1 is the photo grid, child 0 is
        // the button pressed after selecting.
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        root.getChildAt(0).performClick();
        // Robolectric does not return results to the caller by itself, so the gallery's result
        // code and intent are handed to the screen here.
        shadowOf(screen).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        return screen;
    }
}
