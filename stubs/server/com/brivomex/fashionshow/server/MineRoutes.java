// Part of the replacement backend (see ShowServer): the Mine page's counts, the profile, locations, image upload and card analysis.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;


class MineRoutes {

    static void register(final ShowServer server) {
        server.route("api/mine/count", request -> {
            JsonObject user = server.user(request);
            JsonObject counts = new JsonObject();
            String id = user.get("id").getAsString();
            JsonObject collections = object(object(server.state(), "collections"), id);
            counts.addProperty("collection", size(collections, "exhibitor") + size(collections, "exhibit"));
            JsonObject footprints = object(object(server.state(), "footprints"), id);
            counts.addProperty("trail", size(footprints, "exhibitor") + size(footprints, "exhibit"));
            counts.addProperty("friend", SearchRoutes.friends(server, user).size());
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
            user.addProperty("registered", "true"); // the profile saved: the card registration is done
            return user;
        });
        server.route("api/country/list", request -> locations(server, "countries", null));
        server.route("api/province/list", request -> locations(server, "provinces", request.param("code")));
        server.route("api/city/list", request -> locations(server, "cities", request.param("code")));
    }

    private static JsonArray locations(ShowServer server, String level, String code) {
        JsonElement list = server.state().getAsJsonObject("locations").get(level);
        if (code != null) {
            list = list.getAsJsonObject().get(code);
        }
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    static String completeness(ShowServer server, JsonObject user) {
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
