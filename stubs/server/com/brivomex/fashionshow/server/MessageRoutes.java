// Part of the replacement backend (see ShowServer): the user's notices ("notices", read state kept) with invitation
// answers (also set in "invites"), and the exhibitors' circle ("circle": posts, praises and comments).
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MessageRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(final ShowServer server) {
        server.route("api/notify/list/type", request -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject notice : notices(server, request, null)) {
                JsonObject row = types.get(notice.get("noticeType").getAsString());
                if (row == null) {
                    row = notice.deepCopy();
                    types.put(notice.get("noticeType").getAsString(), row);
                }
                row.addProperty("read", row.get("read").getAsBoolean() && notice.get("read").getAsBoolean());
            }
            return new ArrayList<>(types.values());
        });
        server.route("api/notify/list", request -> {
            List<JsonObject> list = notices(server, request, request.param("noticeType"));
            JsonObject page = new JsonObject();
            page.addProperty("totalCount", list.size());
            page.add("pageList", server.gson.toJsonTree(list));
            return page;
        });
        server.route("api/notify/detail", request -> {
            JsonObject notice = notice(server, request, "id", request.param("id"));
            notice.addProperty("read", true);
            return notice;
        });
        server.route("api/notify/delete", request -> {
            server.state().getAsJsonArray("notices").remove(notice(server, request, "id", request.param("id")));
            return null;
        });
        server.route("api/notice/invite/handle", request -> {
            String state = request.param("verifyState");
            if (!"APPROVE".equals(state) && !"DISAPPROVE".equals(state)) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "wrong state");
            }
            JsonObject notice = notice(server, request, "businessId", request.param("id"));
            if (!"PENDING".equals(notice.get("verifyState").getAsString())) {
                throw new ShowServer.Failure(ShowServer.FAILED, "the invitation has been answered");
            }
            notice.addProperty("verifyState", state);
            JsonArray invites = server.state().getAsJsonArray("invites");
            for (int i = 0; invites != null && i < invites.size(); i++) {
                if (request.param("id").equals(invites.get(i).getAsJsonObject().get("id").getAsString())) {
                    invites.get(i).getAsJsonObject().addProperty("state", state);
                }
            }
            return null;
        });
        server.route("api/notice/todo/list", request -> notices(server, request, "TODOLIST"));
        server.route("api/notice/todo/detail", request -> {
            JsonObject todo = notice(server, request, "inviteTime", request.param("inviteTime"));
            todo.addProperty("read", true);
            return todo;
        });

        server.route("api/exhibitor/circle/list", request -> {
            String user = server.user(request).get("id").getAsString();
            JsonArray circle = server.state().getAsJsonArray("circle");
            int page = Integer.parseInt(request.param("page"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(circle.size(), page * PAGE_SIZE); i++) {
                JsonObject post = circle.get(i).getAsJsonObject().deepCopy();
                post.addProperty("iSure", post.remove("praisers").getAsJsonArray().contains(new JsonPrimitive(user)) ? 1 : 0);
                list.add(post);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", circle.size());
            answer.add("pageList", list);
            return answer;
        });
        server.route("api/exhibitor/circle/praise", request -> {
            JsonElement user = server.user(request).get("id");
            JsonObject post = post(server, request.param("commercialDistrictId"));
            JsonArray praisers = post.getAsJsonArray("praisers");
            boolean praised = praisers.remove(user);
            if (!praised) {
                praisers.add(user);
            }
            post.addProperty("likeTotal", praisers.size());
            return null;
        });
        server.route("api/exhibitor/circle/comment", request -> {
            JsonObject user = server.user(request);
            String content = request.param("commentContent");
            if (content == null || content.trim().isEmpty()) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "empty comment");
            }
            JsonObject post = post(server, request.param("commercialDistrictId"));
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", "cm" + System.nanoTime());
            comment.add("commentSubjectId", user.get("id"));
            comment.add("commentName", user.get("psjName"));
            comment.addProperty("commentSubjectType", "VISITOR");
            comment.addProperty("commentContent", content);
            JsonArray comments = new JsonArray();
            comments.add(comment);
            for (JsonElement each : post.getAsJsonArray("data")) {
                comments.add(each);
                if (each.getAsJsonObject().get("commentSubjectId").getAsString().equals(request.param("receiveCommentSubjectId"))) {
                    comment.add("receiveCommentSubjectId", each.getAsJsonObject().get("commentSubjectId"));
                    comment.add("receiveCommentName", each.getAsJsonObject().get("commentName"));
                }
            }
            post.add("data", comments);
            return comment;
        });
        server.route("api/exhibitor/circle/delete", request -> {
            String user = server.user(request).get("id").getAsString();
            String id = request.param("id");
            for (JsonElement each : server.state().getAsJsonArray("circle")) {
                JsonObject post = each.getAsJsonObject();
                if (id.equals(post.get("commercialDistrictId").getAsString()) && user.equals(post.get("operateSubjectId").getAsString())) {
                    server.state().getAsJsonArray("circle").remove(each);
                    return null;
                }
                for (JsonElement comment : post.getAsJsonArray("data")) {
                    if (id.equals(comment.getAsJsonObject().get("commentId").getAsString())
                            && user.equals(comment.getAsJsonObject().get("commentSubjectId").getAsString())) {
                        post.getAsJsonArray("data").remove(comment);
                        return null;
                    }
                }
            }
            throw new ShowServer.Failure(ShowServer.FAILED, "no such post or comment of yours");
        });
    }

    /** The logged-in user's notices of a type (null: all), newest first as kept. */
    private static List<JsonObject> notices(ShowServer server, ShowServer.Request request, String type) throws ShowServer.Failure {
        String user = server.user(request).get("id").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement each : server.state().getAsJsonArray("notices")) {
            JsonObject notice = each.getAsJsonObject();
            if (user.equals(notice.get("userId").getAsString())
                    && (type == null || type.equals(notice.get("noticeType").getAsString()))) {
                list.add(notice);
            }
        }
        return list;
    }

    private static JsonObject notice(ShowServer server, ShowServer.Request request, String field, String value) throws ShowServer.Failure {
        for (JsonObject notice : notices(server, request, null)) {
            if (notice.has(field) && notice.get(field).getAsString().equals(value)) {
                return notice;
            }
        }
        throw new ShowServer.Failure(ShowServer.FAILED, "no such notice");
    }

    private static JsonObject post(ShowServer server, String id) throws ShowServer.Failure {
        for (JsonElement each : server.state().getAsJsonArray("circle")) {
            if (each.getAsJsonObject().get("commercialDistrictId").getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        throw new ShowServer.Failure(ShowServer.FAILED, "no such post");
    }
}
