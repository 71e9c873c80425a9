// Part of the replacement backend (see ShowServer): feedback and its answers, data export by e-mail, the app's update file.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SettingRoutes {

    static final int PAGE_SIZE = 10;
    static final int APK_SIZE = 64 * 1024;

    static void register(final ShowServer server) {
        server.route("api/mine/setting/feed/back", request -> {
            String userId = server.user(request).get("id").getAsString();
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "empty feedback");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", userId);
            feedback.addProperty("content", content);
            feedback.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            server.state().getAsJsonArray("feedback").add(feedback);
            return null;
        });
        server.route("api/feed/back/list", request -> {
            String userId = server.user(request).get("id").getAsString();
            int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
            JsonArray mine = new JsonArray();
            JsonArray all = server.state().getAsJsonArray("feedback");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (userId.equals(all.get(i).getAsJsonObject().get("userId").getAsString())) {
                    mine.add(all.get(i));
                }
            }
            JsonArray pageList = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, mine.size()); i++) {
                pageList.add(mine.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasNextPage", page * PAGE_SIZE < mine.size());
            data.add("pageList", pageList);
            return data;
        });
        server.route("api/export/data/exhibitor", request -> export(server, request, "exhibitor"));
        server.route("api/export/data/exhibit", request -> export(server, request, "exhibit"));
        server.route("download/app.apk", request -> {
            byte[] apk = new byte[APK_SIZE];
            for (int i = 0; i < apk.length; i++) {
                apk[i] = (byte) (i * 31);
            }
            return new ShowServer.Page(apk, "application/octet-stream");
        });
    }

    private static Object export(ShowServer server, ShowServer.Request request, String type) throws ShowServer.Failure {
        String userId = server.user(request).get("id").getAsString();
        String email = request.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "wrong e-mail address");
        }
        JsonObject export = new JsonObject();
        export.addProperty("userId", userId);
        export.addProperty("type", type);
        export.addProperty("email", email);
        for (String name : new String[]{"tagId", "searchtName"}) {
            JsonElement value = request.body.get(name);
            if (value != null) {
                export.add(name, value);
            }
        }
        // No e-mail is sent here, because the export request is only appended to the shared
        // state's exports list.
        server.state().getAsJsonArray("exports").add(export);
        return null;
    }
}
