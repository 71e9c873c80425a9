package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.splash.view.GuideActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): the backend replacement, then the app from its manifest as a new user sees it:
 * splash (loads the config), guide, login. Prints the texts of the screen it reaches and saves it as target/start.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen));
        screen = next();
        // Clicks through the guide pages until another screen opens.
        while (screen instanceof GuideActivity) {
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen));
            screen.findViewById(R.id.guide_btn_enter).performClick();
            screen = next();
        }
        waitFor(() -> true);
        System.out.println("== " + screen.getClass().getSimpleName() + (screen instanceof LoginActivity ? " (login)" : "")
                + ": " + texts(screen));
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, which a window not yet laid out can have,
        // so each is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved as target/start.png");
    }
}
