// Part of the replacement backend (see ShowServer): the home page, the show's articles, the QR pop state.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(final ShowServer server) {
        server.route("api/home/page", request -> {
            server.user(request);
            JsonObject home = server.state().getAsJsonObject("home");
            JsonObject data = new JsonObject();
            data.add("news", articles(server, 1, home.get("news").getAsInt()));
            data.add("topActors", actors(server, home.getAsJsonArray("topActors")));
            data.add("actors", actors(server, home.getAsJsonArray("actors")));
            data.add("productors", products(server, home.getAsJsonArray("productors")));
            return data;
        });
        server.route("api/home/page/article/list", request -> {
            server.user(request);
            String page = request.param("page");
            return articles(server, page == null ? 1 : Integer.parseInt(page), PAGE_SIZE);
        });
        server.route("page/news/detail", request -> {
            for (JsonElement each : server.state().getAsJsonArray("articles")) {
                JsonObject article = each.getAsJsonObject();
                if (article.get("id").getAsString().equals(request.param("id"))) {
                    return new ShowServer.Page("<html><body><h1>" + article.get("title").getAsString()
                            + "</h1><p>" + article.get("content").getAsString() + "</p></body></html>");
                }
            }
            return new ShowServer.Page("<html><body>No such article</body></html>");
        });
        server.route("api/get/show/pop/state", request -> {
            JsonObject user = server.user(request);
            boolean show = "APPROVE".equals(user.get("psjFlag").getAsString()) && !user.has("qrPopShown");
            user.addProperty("qrPopShown", true);
            return show;
        });
    }

    private static JsonArray articles(ShowServer server, int page, int size) {
        JsonArray all = server.state().getAsJsonArray("articles");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject article = all.get(i).getAsJsonObject().deepCopy();
            article.remove("content");
            out.add(article);
        }
        return out;
    }

    private static JsonArray actors(ShowServer server, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject actor = find(server.state().getAsJsonArray("exhibitors"), "actorId", id.getAsString());
            JsonObject item = new JsonObject();
            item.add("actorId", actor.get("actorId"));
            item.add("actorName", actor.get("atrName"));
            item.add("icon", actor.get("atrLogo"));
            item.add("bthCode", actor.get("bthCode"));
            item.add("imUserName", actor.get("imUserName"));
            out.add(item);
        }
        return out;
    }

    private static JsonArray products(ShowServer server, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            out.add(find(server.state().getAsJsonArray("exhibits"), "productId", id.getAsString()));
        }
        return out;
    }

    private static JsonObject find(JsonArray items, String key, String id) {
        for (JsonElement each : items) {
            if (each.getAsJsonObject().get(key).getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no item " + id);
    }
}
