/*
 * Holds the current chat user's nick and avatar in the shared MobModel. An avatar upload writes
 * the bytes to a PNG file in the app's files directory, then stores that file's URI as the avatar.
 * The stored nick, when present, is sent to the client's push settings.
 */
package com.brivomex.fashionshow.moblib.model;

import android.net.Uri;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.BaseApp;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserProfileManager {
    private final MobModel model;

    public UserProfileManager(MobModel model) {
        this.model = model;
    }

    public void updateCurrentUserNickName(String nickname) {
        model.setCurrentUserNick(nickname);
    }

    public String uploadUserAvatar(byte[] data) {
        // The file name carries the current chat user id, e.g. user alice gives avatar_alice.png,
        // and a later upload for the same user overwrites the file.
        File file = new File(BaseApp.getInstance().getFilesDir(), "avatar_" + EMClient.getInstance().getCurrentUser() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // On a write failure nothing is stored, and the caller gets null instead of a URI.
            return null;
        }
        return saveUserAvatarLocal(Uri.fromFile(file).toString());
    }

    public String saveUserAvatarLocal(String avatarUrl) {
        model.setCurrentUserAvatar(avatarUrl);
        return avatarUrl;
    }

    public void asyncGetCurrentUserInfo() {
        String nick = model.getCurrentUserNick();
        // The push update is skipped when the nick is null or empty, e.g. before any nick was
        // saved.
        if (!TextUtils.isEmpty(nick)) {
            EMClient.getInstance().pushManager().updatePushNickname(nick);
        }
    }

    public void reset() {
        model.clearCurrentUser();
    }
}
