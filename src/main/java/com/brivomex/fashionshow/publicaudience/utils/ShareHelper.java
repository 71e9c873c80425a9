/*
 * Shares a web page link to a WeChat chat or to Moments through the open SDK. The public method
 * first checks that the app is installed. It then loads a thumbnail with Glide if a URL is given,
 * and ends in share() whether the thumbnail loads or fails. share() builds the webpage message and
 * sends the request; without a bitmap the message simply goes out with no thumbnail.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivomex.fashionshow.baselib.widget.SharePopWindow;
import com.brivomex.fashionshow.publicaudience.base.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareHelper {

    /**
     * Thumbnail edge length in pixels, used both as the Glide load size and for the final scaling.
     */
    private static final int THUMB_SIZE = 120;

    public static void pictureUrlToBitmapAndShare(final Activity activity, String pictureUrl, final int flag,
                                                  final String title, final String description, final String webUrl) {
        IWXAPI api = App.getApp().getWXAPI();
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(activity, "未安装微信，无法分享", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no picture URL nothing is loaded, and the message is sent at once without a
        // thumbnail.
        if (TextUtils.isEmpty(pictureUrl)) {
            share(api, null, flag, title, description, webUrl);
            return;
        }
        // A final copy, so the anonymous Glide target can use the API instance.
        final IWXAPI wxApi = api;
        Glide.with(activity).load(pictureUrl).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                share(wxApi, resource, flag, title, description, webUrl);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                share(wxApi, null, flag, title, description, webUrl);
            }
        });
    }

    /**
     * The thumbnail is rescaled to THUMB_SIZE even when Glide already delivered that size, so its
     * dimensions stay fixed.
     */
    private static void share(IWXAPI api, Bitmap thumb, int flag, String title, String description, String webUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only the Moments flag selects the timeline scene; any other flag value shares to a chat.
        req.scene = flag == SharePopWindow.SHARE_WECHAT_MOMENTS
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
