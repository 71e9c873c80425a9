// Part of the replacement backend (see ShowServer): the exhibitors matching labels, demand types and published demands, kept in "demands".
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class DemandRoutes {

    static void register(final ShowServer server) {
        server.route("api/actor/select", request -> {
            server.user(request);
            List<String> chosen = Arrays.asList(String.valueOf(request.param("tagIds")).split(","));
            JsonArray actors = new JsonArray();
            for (JsonElement each : server.state().getAsJsonArray("exhibitors")) {
                for (String tag : each.getAsJsonObject().get("tagId").getAsString().split(",")) {
                    if (chosen.contains(tag) && !actors.contains(each)) {
                        actors.add(each);
                    }
                }
            }
            return actors;
        });
        server.route("api/demand/message/type", request -> {
            server.user(request);
            return server.state().get("demandTypes");
        });
        server.route("api/demand/publish", request -> {
            JsonObject user = server.user(request);
            if (request.param("businessType") == null || request.param("businessType").isEmpty()) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "请选择需求类型");
            }
            if (request.param("content") == null || request.param("content").trim().isEmpty()) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "请输入需求内容");
            }
            JsonArray receivers = request.body.getAsJsonArray("data");
            if (receivers == null || receivers.size() == 0) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "请选择接收对象");
            }
            JsonArray demands = server.state().getAsJsonArray("demands");
            JsonObject demand = request.body.deepCopy();
            demand.addProperty("id", "d" + (demands.size() + 1));
            demand.addProperty("userId", user.get("id").getAsString());
            demands.add(demand);
            return demand.get("id");
        });
    }
}
