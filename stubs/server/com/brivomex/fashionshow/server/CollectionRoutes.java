// Part of the replacement backend (see ShowServer): the lists of the user's collections ("collections"), footprints ("footprints",
// the latest visit last; both by kind, exhibitor or exhibit) and friends ("friends", added by scanning), listed a page at a time; a visitor's page.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CollectionRoutes {

    static final int PAGE_SIZE = 10;

    static void register(final ShowServer server) {
        server.route("api/mine/collection/exhibitor", request ->
                page(request, items(server, latestFirst(kept(server, request, "collections", "exhibitor")), "exhibitors", "actorId")));
        server.route("api/mine/collection/exhibits", request ->
                page(request, items(server, latestFirst(kept(server, request, "collections", "exhibit")), "exhibits", "productId")));
        server.route("api/foot/print/exhibitor", request -> {
            boolean actor = !"PRODUCT".equals(request.param("showType"));
            JsonArray visits = latestFirst(kept(server, request, "footprints", actor ? "exhibitor" : "exhibit"));
            return page(request, items(server, visits, actor ? "exhibitors" : "exhibits", actor ? "actorId" : "productId"));
        });
        server.route("api/friend/actor/list", request -> page(request, friends(server, request, "ACTOR")));
        server.route("api/friend/audience/list", request -> page(request, friends(server, request, "VISITOR")));
        server.route("page/visitor/detail", request -> {
            JsonObject visitor = SearchRoutes.find(server, "users", "psjId", request.param("ids"));
            return new ShowServer.Page(visitor == null ? "<html><body>No such visitor</body></html>"
                    : "<html><body><h1>" + visitor.get("psjName").getAsString() + "</h1><p>"
                    + visitor.get("psjComName").getAsString() + "</p></body></html>");
        });
    }

    private static JsonArray kept(ShowServer server, ShowServer.Request request, String key, String kind) throws ShowServer.Failure {
        return ExhibitRoutes.kept(server, key, server.user(request).get("id").getAsString(), kind);
    }

    private static JsonArray latestFirst(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            out.add(ids.get(i));
        }
        return out;
    }

    /** The seed's items (exhibitors or exhibits) of the ids, in their order; ids of other kinds are passed over. */
    private static JsonArray items(ShowServer server, JsonArray ids, String key, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = SearchRoutes.find(server, key, field, id.getAsString());
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonArray friends(ShowServer server, ShowServer.Request request, String type) throws ShowServer.Failure {
        JsonArray out = new JsonArray();
        for (JsonElement each : SearchRoutes.friends(server, server.user(request))) {
            String id = each.getAsJsonObject().get("id").getAsString();
            if (!type.equals(each.getAsJsonObject().get("subjectType").getAsString())) {
                continue;
            }
            if ("ACTOR".equals(type)) {
                out.add(SearchRoutes.find(server, "exhibitors", "actorId", id));
                continue;
            }
            JsonObject user = SearchRoutes.find(server, "users", "psjId", id);
            JsonObject visitor = new JsonObject();
            visitor.addProperty("id", id);
            for (String field : new String[]{"psjName", "psjComName", "psjRank", "imUserName", "headPortrait"}) {
                visitor.add(field, user.get(field));
            }
            out.add(visitor);
        }
        return out;
    }

    static JsonObject page(ShowServer.Request request, JsonArray all) {
        String page = request.param("page");
        String size = request.param("pageSize");
        int rows = size == null || Integer.parseInt(size) <= 0 ? PAGE_SIZE : Integer.parseInt(size);
        int start = (Math.max(1, page == null ? 1 : Integer.parseInt(page)) - 1) * rows;
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + rows); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", all.size());
        answer.add("pageList", list);
        return answer;
    }
}
