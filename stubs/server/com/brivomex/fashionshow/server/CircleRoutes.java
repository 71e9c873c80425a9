// Part of the replacement backend (see ShowServer): one exhibitor's (or the user's own) business circle, read from the
// exhibitors' circle posts ("circle", whose praises, comments and deletes MessageRoutes keeps), and a post's detail.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class CircleRoutes {

    static void register(final ShowServer server) {
        server.route("api/mine/business/circle", request ->
                CollectionRoutes.page(request, posts(server, server.user(request).get("id").getAsString())));
        server.route("api/mine/business/circle/actor", request -> {
            server.user(request);
            return CollectionRoutes.page(request, posts(server, request.param("actorId")));
        });
        server.route("api/mine/business/circle/detail", request -> {
            String user = server.user(request).get("id").getAsString();
            for (JsonElement each : server.state().getAsJsonArray("circle")) {
                if (each.getAsJsonObject().get("commercialDistrictId").getAsString().equals(request.param("id"))) {
                    JsonObject post = each.getAsJsonObject().deepCopy();
                    JsonArray praisers = post.remove("praisers").getAsJsonArray();
                    post.addProperty("iSure", praisers.contains(new JsonPrimitive(user)) ? 1 : 0);
                    JsonArray likes = new JsonArray();
                    for (JsonElement praiser : praisers) {
                        JsonObject person = SearchRoutes.find(server, "users", "id", praiser.getAsString());
                        JsonElement logo = person == null ? null : person.get("headPortrait");
                        JsonObject like = new JsonObject();
                        like.add("id", praiser);
                        like.addProperty("atrLogo", logo == null ? "" : logo.getAsString());
                        likes.add(like);
                    }
                    post.add("likes", likes);
                    return post;
                }
            }
            throw new ShowServer.Failure(ShowServer.FAILED, "no such post");
        });
    }

    /** The posts of one sender (an exhibitor's actorId or a user's id), as kept (newest first). */
    private static JsonArray posts(ShowServer server, String sender) {
        JsonArray out = new JsonArray();
        for (JsonElement each : server.state().getAsJsonArray("circle")) {
            if (each.getAsJsonObject().get("operateSubjectId").getAsString().equals(sender)) {
                out.add(each);
            }
        }
        return out;
    }
}
