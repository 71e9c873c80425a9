// Part of the replacement backend (see ShowServer): search keywords, adding friends by scanning their card, the friends added.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SearchRoutes {

    static final int KEYWORD_PAGE_SIZE = 8;

    static void register(final ShowServer server) {
        server.route("api/search/keyword", request -> {
            JsonArray all = new JsonArray();
            for (JsonElement each : server.state().getAsJsonArray("exhibitors")) {
                all.add(keyword(each.getAsJsonObject().get("atrName").getAsString()));
            }
            for (JsonElement each : server.state().getAsJsonArray("exhibits")) {
                all.add(keyword(each.getAsJsonObject().get("productName").getAsString()));
            }
            int pages = Math.max(1, (all.size() + KEYWORD_PAGE_SIZE - 1) / KEYWORD_PAGE_SIZE);
            String page = request.param("page");
            int start = (Math.max(1, page == null ? 1 : Integer.parseInt(page)) - 1) % pages * KEYWORD_PAGE_SIZE;
            JsonArray out = new JsonArray();
            for (int i = start; i < Math.min(all.size(), start + KEYWORD_PAGE_SIZE); i++) {
                out.add(all.get(i));
            }
            return out;
        });
        server.route("api/add/friend/with/visitor", request -> {
            String id = request.param("friendPersonJoinId");
            if (find(server, "users", "psjId", id) == null) {
                throw new ShowServer.Failure(ShowServer.FAILED, "no such visitor");
            }
            addFriend(server, server.user(request), "VISITOR", id);
            return null;
        });
        server.route("api/add/friend/with/actor", request -> {
            String id = request.param("actorId");
            if (find(server, "exhibitors", "actorId", id) == null) {
                throw new ShowServer.Failure(ShowServer.FAILED, "no such exhibitor");
            }
            addFriend(server, server.user(request), "ACTOR", id);
            return null;
        });
        server.route("api/add/friends/record", request -> {
            JsonArray out = new JsonArray();
            for (JsonElement each : friends(server, server.user(request))) {
                String type = each.getAsJsonObject().get("subjectType").getAsString();
                String id = each.getAsJsonObject().get("id").getAsString();
                JsonObject person = "ACTOR".equals(type) ? find(server, "exhibitors", "actorId", id)
                        : find(server, "users", "psjId", id);
                JsonObject record = new JsonObject();
                record.addProperty("id", id);
                record.addProperty("subjectType", type);
                record.add("name", person.get("ACTOR".equals(type) ? "atrName" : "psjName"));
                record.add("imUserName", person.get("imUserName"));
                record.add("logo", person.get("atrLogo"));
                record.add("bthCode", person.get("bthCode"));
                record.add("atrIntro", person.get("atrIntro"));
                out.add(record);
            }
            return out;
        });
    }

    private static JsonObject keyword(String word) {
        JsonObject keyword = new JsonObject();
        keyword.addProperty("keyword", word);
        return keyword;
    }

    static JsonObject find(ShowServer server, String key, String field, String value) {
        for (JsonElement each : server.state().getAsJsonArray(key)) {
            JsonElement found = each.getAsJsonObject().get(field);
            if (found != null && found.getAsString().equals(value)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's friends, the latest added first: state "friends" {"userId": [{"subjectType", "id"}]}. */
    static JsonArray friends(ShowServer server, JsonObject user) {
        JsonElement friends = server.state().getAsJsonObject("friends").get(user.get("id").getAsString());
        return friends == null ? new JsonArray() : friends.getAsJsonArray();
    }

    private static void addFriend(ShowServer server, JsonObject user, String type, String id) {
        JsonArray old = friends(server, user);
        JsonArray updated = new JsonArray();
        JsonObject friend = new JsonObject();
        friend.addProperty("subjectType", type);
        friend.addProperty("id", id);
        updated.add(friend);
        for (JsonElement each : old) {
            if (!each.equals(friend)) {
                updated.add(each);
            }
        }
        server.state().getAsJsonObject("friends").add(user.get("id").getAsString(), updated);
    }
}
