// Part of the replacement backend (see ShowServer): the Mine page's counts, the profile, locations, image upload and card analysis.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

class MineRoutes {

    private static final String[][] VCARD_FIELDS = {{"FN", "psjName"}, {"ORG", "psjComName"}, {"TITLE", "psjRank"},
            {"EMAIL", "psjEmail"}, {"TEL", "psjTel"}, {"ADR", "psjAddress"}};

    static void register(final ShowServer server) {
        server.route("api/mine/count", request -> {
            JsonObject user = server.user(request);
            JsonObject counts = new JsonObject();
            counts.addProperty("collection", size(user, "collections"));
            counts.addProperty("trail", size(user, "footprints"));
            counts.addProperty("friend", size(user, "friends"));
            return counts;
        });
        server.route("api/user/data/motify", request -> {
            JsonObject user = server.user(request);
            for (Map.Entry<String, JsonElement> field : request.body.entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("exhibitionId")) {
                    user.add(field.getKey(), field.getValue());
                }
            }
            user.addProperty("completeness", completeness(server, user));
            return user;
        });
        server.route("api/country/list", request -> locations(server, "countries", null));
        server.route("api/province/list", request -> locations(server, "provinces", request.param("code")));
        server.route("api/city/list", request -> locations(server, "cities", request.param("code")));
        server.route("api/upload/image", request -> {
            server.user(request);
            String body = new String(request.raw, StandardCharsets.ISO_8859_1);
            String boundary = body.substring(0, body.indexOf("\r\n"));
            String picType = "image";
            byte[] file = null;
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4, part.length() - 2);
                if (headers.contains("filename=")) {
                    file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else if (headers.contains("name=\"PicType\"")) {
                    picType = content;
                }
            }
            if (file == null || file.length == 0) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "no file");
            }
            JsonObject uploads = object(server.state(), "uploads");
            String url = System.getProperty("fashionshow.api", "http://localhost:8090/")
                    + "upload/" + picType + "/" + (uploads.size() + 1) + ".jpg";
            uploads.addProperty(url, Base64.getEncoder().encodeToString(file));
            request.replyMessage = url;
            return null;
        });
        server.route("api/card/analyze", request -> {
            JsonObject user = server.user(request);
            String url = request.param("url");
            JsonElement image = object(server.state(), "uploads").get(url);
            if (image == null) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "no such card image");
            }
            BufferedImage card = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image.getAsString())));
            if (card == null) {
                throw new ShowServer.Failure(ShowServer.FAILED, "the card is not an image");
            }
            user.addProperty("psjCardUrl", url);
            for (String line : readQr(card).split("\\r?\\n")) {
                for (String[] field : VCARD_FIELDS) {
                    if (line.startsWith(field[0] + ":") || line.startsWith(field[0] + ";")) {
                        user.addProperty(field[1], line.substring(line.indexOf(':') + 1).replace(';', ' ').trim());
                    }
                }
            }
            user.addProperty("completeness", completeness(server, user));
            return user;
        });
    }

    private static String readQr(BufferedImage image) {
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return "";
        }
    }

    private static JsonArray locations(ShowServer server, String level, String code) {
        JsonElement list = server.state().getAsJsonObject("locations").get(level);
        if (code != null) {
            list = list.getAsJsonObject().get(code);
        }
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static String completeness(ShowServer server, JsonObject user) {
        int total = 0;
        int filled = 0;
        for (JsonElement module : server.state().getAsJsonObject("config").getAsJsonArray("userInfo")) {
            for (JsonElement info : module.getAsJsonObject().getAsJsonArray("infor")) {
                JsonElement value = user.get(info.getAsJsonObject().get("keyWord").getAsString());
                total++;
                if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) {
                    filled++;
                }
            }
        }
        return String.valueOf(total == 0 ? 100 : filled * 100 / total);
    }

    private static int size(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key).size() : 0;
    }

    private static JsonObject object(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }
}
