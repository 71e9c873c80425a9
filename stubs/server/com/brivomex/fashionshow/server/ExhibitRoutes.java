// Part of the replacement backend (see ShowServer): exhibitor and exhibit lists, filter labels, collections, detail pages.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ExhibitRoutes {

    static final int PAGE_SIZE = 10;

    static void register(final ShowServer server) {
        server.route("api/exhibitor/list/include/filter", request -> {
            server.user(request);
            return page(server, "exhibitors", "tagId", "atrName", request.param("atrName"), request);
        });
        server.route("api/exhibit/list/include/filter", request -> {
            server.user(request);
            return page(server, "exhibits", "pdtKey", "productName", request.param("productName"), request);
        });
        server.route("api/product/filter", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("style", "PRODUCT_LIST".equals(request.param("showType")) ? "1" : "0");
            answer.add("data", server.state().get("labels"));
            return answer;
        });
        server.route("api/exhibitor/collection", request -> toggle(server, server.user(request).get("id").getAsString(),
                "ACTOR".equals(request.param("collectionSubjectType")), request.param("collectionSubjectId")));
        server.route("page/exhibitor/detail", request -> detail(server, request, true));
        server.route("page/exhibit/detail", request -> detail(server, request, false));
        server.route("page/tag/question", request -> {
            JsonElement userId = server.state().getAsJsonObject("sessions").get(String.valueOf(request.param("Token")));
            if (userId == null) {
                return html("timeout", "<script>location.href='timeout.html'</script>");
            }
            if (request.param("tagId") != null) {
                JsonObject user = find(server, "users", "id", userId.getAsString());
                user.addProperty("tagId", request.param("tagId"));
                user.addProperty("psjVisitorCard", "V2026" + (1000000 + server.state().getAsJsonArray("users").size()));
                String skip = "skip.html?psjVisitorCard=" + user.get("psjVisitorCard").getAsString();
                return html("Thank you", "<a id=\"skip\" href=\"" + skip + "\">OK</a><script>location.href='" + skip + "'</script>");
            }
            StringBuilder body = new StringBuilder("<form action=\"question\"><input type=hidden name=Token value=\"")
                    .append(request.param("Token")).append("\">");
            for (JsonElement question : server.state().getAsJsonArray("labels")) {
                body.append("<h3>").append(text(question.getAsJsonObject(), "qusName")).append("</h3>");
                for (JsonElement tag : question.getAsJsonObject().getAsJsonArray("qusActorTagRes")) {
                    body.append("<label><input type=checkbox name=tagId value=").append(text(tag.getAsJsonObject(), "tagId"))
                            .append(">").append(text(tag.getAsJsonObject(), "tagName")).append("</label>");
                }
            }
            return html("Your interests", body.append("<input type=submit></form>").toString());
        });
    }

    private static JsonObject page(ShowServer server, String key, String tagField, String nameField, String name,
                                   ShowServer.Request request) {
        List<Set<String>> groups = groups(server, request.param("tagId"));
        JsonArray matching = new JsonArray();
        for (JsonElement each : server.state().getAsJsonArray(key)) {
            JsonObject item = each.getAsJsonObject();
            Set<String> tags = new HashSet<>(Arrays.asList(text(item, tagField).split(",")));
            boolean match = name == null || name.isEmpty()
                    || text(item, nameField).toLowerCase().contains(name.toLowerCase());
            for (Set<String> group : groups) {
                match &= !Collections.disjoint(group, tags);
            }
            if (match) {
                matching.add(item);
            }
        }
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
            list.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", (matching.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.add("pageList", list);
        return answer;
    }

    /** The chosen label ids grouped by their question: an item must hold one label of every group. */
    private static List<Set<String>> groups(ShowServer server, String tagIds) {
        List<Set<String>> groups = new ArrayList<>();
        if (tagIds == null || tagIds.isEmpty()) {
            return groups;
        }
        Set<String> chosen = new HashSet<>(Arrays.asList(tagIds.split(",")));
        for (JsonElement question : server.state().getAsJsonArray("labels")) {
            Set<String> group = new HashSet<>();
            collect(question.getAsJsonObject().getAsJsonArray("qusActorTagRes"), chosen, group);
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    private static void collect(JsonArray tags, Set<String> chosen, Set<String> group) {
        for (JsonElement tag : tags) {
            String id = tag.getAsJsonObject().get("tagId").getAsString();
            if (chosen.contains(id)) {
                group.add(id);
            }
            if (tag.getAsJsonObject().has("childTagItem")) {
                collect(tag.getAsJsonObject().getAsJsonArray("childTagItem"), chosen, group);
            }
        }
    }

    /** Collects the exhibitor (actor) or exhibit, or un-collects it when collected: answers whether it is collected now. */
    static boolean toggle(ShowServer server, String userId, boolean actor, String id) throws ShowServer.Failure {
        if (find(server, actor ? "exhibitors" : "exhibits", actor ? "actorId" : "productId", id) == null) {
            throw new ShowServer.Failure(ShowServer.FAILED, "no such " + (actor ? "exhibitor" : "exhibit"));
        }
        JsonArray ids = kept(server, "collections", userId, actor ? "exhibitor" : "exhibit");
        JsonPrimitive item = new JsonPrimitive(id);
        if (!ids.remove(item)) {
            ids.add(item);
        }
        return ids.contains(item);
    }

    /** The user's list of one kind under state[key][user][kind] (collections, footprints), made when missing. */
    static JsonArray kept(ShowServer server, String key, String userId, String kind) {
        if (!server.state().has(key)) {
            server.state().add(key, new JsonObject());
        }
        JsonObject all = server.state().getAsJsonObject(key);
        if (!all.has(userId)) {
            all.add(userId, new JsonObject());
        }
        if (!all.getAsJsonObject(userId).has(kind)) {
            all.getAsJsonObject(userId).add(kind, new JsonArray());
        }
        return all.getAsJsonObject(userId).getAsJsonArray(kind);
    }

    private static ShowServer.Page detail(ShowServer server, ShowServer.Request request, boolean actor) {
        String id = request.param("id");
        JsonObject item = find(server, actor ? "exhibitors" : "exhibits", actor ? "actorId" : "productId", id);
        if (item == null) {
            return html("Not found", "");
        }
        StringBuilder body = new StringBuilder(actor
                ? "<p>Booth " + text(item, "bthCode") + "</p><p>" + text(item, "atrIntro") + "</p>"
                : "<p>" + text(item, "actorName") + "</p><p>" + text(item, "pdtIntro") + "</p>");
        if (actor) {
            for (JsonElement each : server.state().getAsJsonArray("exhibits")) {
                if (id.equals(text(each.getAsJsonObject(), "actorId"))) {
                    body.append("<p><a href=\"AudExhibits.html?id=").append(text(each.getAsJsonObject(), "productId"))
                            .append("\">").append(text(each.getAsJsonObject(), "productName")).append("</a></p>");
                }
            }
        }
        JsonElement userId = request.param("Token") == null ? null
                : server.state().getAsJsonObject("sessions").get(request.param("Token"));
        if (userId == null && request.param("Token") != null) {
            return html("timeout", "<script>location.href='timeout.html'</script>");
        }
        if (userId != null) {
            // a footprint: the exhibitors and exhibits whose details the user opened, the latest at the end
            JsonArray footprints = kept(server, "footprints", userId.getAsString(), actor ? "exhibitor" : "exhibit");
            footprints.remove(new JsonPrimitive(id));
            footprints.add(id);
            if (request.param("collect") != null) {
                try {
                    toggle(server, userId.getAsString(), actor, id);
                } catch (ShowServer.Failure refused) {
                    body.append("<p>").append(refused.getMessage()).append("</p>");
                }
            }
            boolean collected = kept(server, "collections", userId.getAsString(), actor ? "exhibitor" : "exhibit")
                    .contains(new JsonPrimitive(id));
            body.append("<p><a id=\"collect\" href=\"detail?id=").append(id).append("&Token=")
                    .append(request.param("Token")).append("&collect=").append(actor ? "ACTOR" : "PRODUCT")
                    .append("&collected=").append(collected ? 1 : 0).append("\">")
                    .append(collected ? "Collected" : "Collect").append("</a></p>");
        }
        return html(text(item, actor ? "atrName" : "productName"), body.toString());
    }

    private static JsonObject find(ShowServer server, String key, String field, String id) {
        for (JsonElement each : server.state().getAsJsonArray(key)) {
            if (each.getAsJsonObject().has(field) && each.getAsJsonObject().get(field).getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : "";
    }

    private static ShowServer.Page html(String title, String body) {
        return new ShowServer.Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}
