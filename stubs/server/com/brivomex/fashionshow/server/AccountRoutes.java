// Part of the replacement backend (see ShowServer): image upload (one URL per file, joined by commas), business card analysis (the card's QR code) and face verification.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

class AccountRoutes {

    /** A card's fields (MECARD or vCard) and the user's fields they fill. */
    private static final String[][] CARD_FIELDS = {{"N", "psjName"}, {"FN", "psjName"}, {"ORG", "psjComName"},
            {"TITLE", "psjRank"}, {"EMAIL", "psjEmail"}, {"TEL", "psjTel"}, {"ADR", "psjAddress"}};

    static void register(final ShowServer server) {
        server.route("api/upload/image", request -> {
            List<byte[]> files = fileParts(request.raw);
            if (files.isEmpty() || files.get(0).length == 0) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "no image");
            }
            JsonObject uploads = uploads(server);
            String type = multipartField(request.raw, "PicType");
            List<String> urls = new ArrayList<>();
            for (byte[] file : files) {
                String name = "upload/" + (type == null ? "image" : type) + "/" + (uploads.size() + 1) + ".jpg";
                uploads.addProperty(name, Base64.getEncoder().encodeToString(file));
                urls.add("http://localhost:" + ShowServer.port() + "/api/upload/file?name=" + name);
            }
            request.replyMessage = String.join(",", urls);
            return null;
        });
        server.route("api/upload/file", request -> {
            JsonElement file = uploads(server).get(request.param("name"));
            if (file == null) {
                throw new ShowServer.Failure(ShowServer.FAILED, "no such file");
            }
            return new ShowServer.Page(Base64.getDecoder().decode(file.getAsString()), "image/jpeg");
        });
        server.route("api/card/analyze", request -> {
            JsonObject user = server.user(request);
            String card = decodeQr(image(server, request.param("url")));
            if (card == null || !(card.startsWith("MECARD:") || card.startsWith("BEGIN:VCARD"))) {
                throw new ShowServer.Failure(ShowServer.FAILED, "no card found in the photo");
            }
            for (String field : card.replaceFirst("^MECARD:", "").split("[;\\n]")) {
                int colon = field.indexOf(':');
                String key = colon < 0 ? "" : field.substring(0, colon);
                for (String[] known : CARD_FIELDS) {
                    if (key.equals(known[0])) {
                        user.addProperty(known[1], field.substring(colon + 1).trim());
                    }
                }
            }
            user.addProperty("psjCardUrl", request.param("url"));
            user.addProperty("completeness", MineRoutes.completeness(server, user));
            return user;
        });
        server.route("api/face/verify", request -> {
            JsonObject user = server.user(request);
            if (image(server, request.param("imgUrl")) == null) {
                throw new ShowServer.Failure(ShowServer.FAILED, "no face found in the photo");
            }
            user.addProperty("faceIcon", request.param("imgUrl"));
            return null;
        });
    }

    private static JsonObject uploads(ShowServer server) {
        if (!server.state().has("uploads")) {
            server.state().add("uploads", new JsonObject());
        }
        return server.state().getAsJsonObject("uploads");
    }

    private static BufferedImage image(ShowServer server, String url) throws Exception {
        String name = url == null ? null : url.replaceAll("^.*[?&]name=", "");
        JsonElement file = name == null ? null : uploads(server).get(name);
        return file == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(file.getAsString())));
    }

    private static String decodeQr(BufferedImage image) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of a plain field of the multipart body. */
    private static String multipartField(byte[] raw, String name) {
        String text = new String(raw, StandardCharsets.UTF_8);
        int at = text.indexOf("name=\"" + name + "\"");
        int start = at < 0 ? -1 : text.indexOf("\r\n\r\n", at);
        return start < 0 ? null : text.substring(start + 4, text.indexOf("\r\n", start + 4));
    }

    /** The bytes of the multipart body's file parts (the ones with a filename), in order. */
    private static List<byte[]> fileParts(byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, Math.max(0, text.indexOf("\r\n")));
        List<byte[]> files = new ArrayList<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("filename=")) {
                byte[] bytes = part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                files.add(Arrays.copyOf(bytes, Math.max(0, bytes.length - 2)));
            }
        }
        return files;
    }
}
