/*
 * Checks chatting with exhibitors end to end. A logged-in visitor opens an exhibitor's detail page
 * and its chat. An incoming message lights the unread dot on the bottom bar until that chat is
 * read. The chat entry is refused with a toast when the server config turns isIM off.
 */
package com.brivomex.fashionshow.publicaudience;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestBase {

    /** Logged in, opens the seed's first exhibitor (a1, chat name actor_a1) as a list press does. */
    private Activity exhibitorDetail(Activity main) throws Exception {
        // The seed's first exhibitor is converted to the list model and opened the way a list
        // press opens it, through IntentUtils.
        ExhibitorListData exhibitor = new com.google.gson.Gson().fromJson(
                server.state().getAsJsonArray("exhibitors").get(0), ExhibitorListData.class);
        IntentUtils.intentToExhibitorDetail(main, exhibitor);
        return next();
    }

    private View messageDot(Activity main) {
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        // The unread dot is the second child of the fourth bottom-bar item, so any change to the
        // bar's layout order moves it.
        return ((ViewGroup) bar.getChildAt(3)).getChildAt(1);
    }

    @Test
    public void sendsAMessageToAnExhibitorAndKeepsIt() throws Exception {
        Activity main = launchLoggedIn();
        // Logging in also signs the chat client in as visitor_u1.
        assertEquals("visitor_u1", EMClient.getInstance().getCurrentUser());
        exhibitorDetail(main).findViewById(R.id.tv_bottom_im).performClick();
        Activity chat = next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals("Silk Atelier", ((TextView) chat.findViewById(R.id.moblib_tv_chat_title)).getText().toString());

        // Sending with an empty input must store nothing in the conversation.
        chat.findViewById(R.id.moblib_btn_chat_send).performClick();
        int kept = EMClient.getInstance().chatManager().getConversation("actor_a1").getAllMessages().size();
        assertEquals("an empty message is not sent", 0, kept);

        ((TextView) chat.findViewById(R.id.moblib_et_chat_content)).setText("Do you ship to Europe?");
        chat.findViewById(R.id.moblib_btn_chat_send).performClick();
        // A condition that is true at once still idles the main looper once, which lets posted
        // list updates run.
        waitFor(() -> true);
        assertEquals("Do you ship to Europe?",
                EMClient.getInstance().chatManager().getConversation("actor_a1").getAllMessages().get(0).getText());
        assertEquals(1, ((ListView) chat.findViewById(R.id.moblib_lv_chat_messages)).getCount());
    }

    @Test
    public void anIncomingMessageRaisesTheDotUntilItIsRead() throws Exception {
        // With no unread notices, the dot can only reflect chat messages.
        server.state().add("notices", new com.google.gson.JsonArray()); // no unread notice: the dot is the chat's
        Activity main = launchLoggedIn();
        waitFor(() -> true);
        assertEquals(View.GONE, messageDot(main).getVisibility());
        // An incoming message from a second exhibitor is handed straight to the chat manager.
        EMClient.getInstance().chatManager().receiveMessages(
                Collections.singletonList(new EMMessage("actor_a2", "visitor_u1", "Welcome to booth B202")));
        waitFor(() -> messageDot(main).getVisibility() == View.VISIBLE);

        ChatActivity.toChat(main, "actor_a2", "Nordic Wool");
        Activity chat = next();
        assertEquals(1, ((ListView) chat.findViewById(R.id.moblib_lv_chat_messages)).getCount());
        chat.finish();
        // onResume is called directly so that the main screen refreshes as it would on returning
        // from the chat.
        ReflectionHelpers.callInstanceMethod(main, "onResume");
        assertEquals(View.GONE, messageDot(main).getVisibility());
    }

    @Test
    public void chatIsRefusedWhenTheImSwitchIsOff() throws Exception {
        // Setting isIM to false in the config before login makes the chat button show a toast
        // instead of opening a chat.
        server.state().getAsJsonObject("config").getAsJsonObject("message").addProperty("isIM", false);
        Activity main = launchLoggedIn();
        exhibitorDetail(main).findViewById(R.id.tv_bottom_im).performClick();
        assertEquals(main.getString(R.string.exhibitor_consulting_unused), ShadowToast.getTextOfLatestToast());
    }
}
