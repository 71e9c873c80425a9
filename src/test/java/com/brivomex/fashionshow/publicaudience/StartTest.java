/*
 * Checks the first run and a later run: the config title set on the server reaches AppConfig, the
 * tab list has six entries, and the guide leads to login. A second launch goes straight to login.
 */
package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;

import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.main.utils.Mapper;
import com.brivomex.fashionshow.publicaudience.splash.view.GuideActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunLoadsTheConfigShowsTheGuideThenLogin() throws Exception {
        // The title is set before launch so that the config loaded at start carries it.
        server.state().getAsJsonObject("config").addProperty("title", "Spring show");
        launch();
        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        assertEquals("Spring show", AppConfig.getTitle());
        assertEquals(6, Mapper.getTabList().size());

        guide.findViewById(R.id.guide_btn_enter).performClick();
        assertTrue(next() instanceof LoginActivity);

        // This second launch runs in the same test, so the state left by the first run decides the
        // screen.
        launch();
        assertTrue("the guide shows only on the first run", next() instanceof LoginActivity);
    }
}
