// Part of the replacement backend (see ShowServer): invitations between the visitor and exhibitors, kept in "invites", and the schedule.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InviteRoutes {

    static final String PENDING = "PENDING";
    static final String APPROVE = "APPROVE";
    static final String DISAPPROVE = "DISAPPROVE";
    static final String CANCEL = "CANCEL";

    static void register(final ShowServer server) {
        server.route("api/invite/start", request -> {
            String userId = server.user(request).get("id").getAsString();
            JsonObject actor = null;
            for (JsonElement each : server.state().getAsJsonArray("exhibitors")) {
                if (each.getAsJsonObject().get("actorId").getAsString().equals(request.param("inviteeSubjectId"))) {
                    actor = each.getAsJsonObject();
                }
            }
            if (actor == null) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "no such exhibitor");
            }
            String day = request.param("inviteTimeStr");
            if (day == null || !day.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "please choose the time");
            }
            JsonObject config = server.state().getAsJsonObject("config");
            if (day.compareTo(config.get("startDate").getAsString()) < 0 || day.compareTo(config.get("endDate").getAsString()) > 0) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "the time is not in the show's days");
            }
            JsonArray invites = server.state().getAsJsonArray("invites");
            JsonObject invite = new JsonObject();
            invite.addProperty("id", "inv" + (invites.size() + 1));
            invite.addProperty("userId", userId);
            invite.addProperty("sender", "VISITOR");
            invite.addProperty("actorId", actor.get("actorId").getAsString());
            invite.addProperty("actor", actor.get("atrName").getAsString());
            invite.addProperty("logo", actor.get("atrLogo").getAsString());
            invite.addProperty("bthCode", actor.get("bthCode").getAsString());
            invite.addProperty("actorImUserName", actor.get("imUserName").getAsString());
            invite.addProperty("receptionist", "");
            invite.addProperty("inviteTime", new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime());
            invite.addProperty("verifyContent", "");
            invite.addProperty("state", PENDING);
            invite.addProperty("inviteState", false);
            invites.add(invite);
            return invite.get("id");
        });
        server.route("api/mine/invite/manage/count", request -> {
            JsonObject count = new JsonObject();
            count.addProperty("approve", mine(server, request, APPROVE, null).size());
            count.addProperty("disapprove", mine(server, request, DISAPPROVE, null).size());
            count.addProperty("pending", mine(server, request, PENDING, null).size());
            return count;
        });
        server.route("api/mine/invite/manage/list", request -> {
            List<JsonObject> all = mine(server, request, request.param("verifyState"), request.param("subjectType"));
            int page = Integer.parseInt(request.param("page"));
            int pageSize = Integer.parseInt(request.param("pageSize"));
            JsonArray pageList = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
                JsonObject item = all.get(i).deepCopy();
                item.addProperty("verifyState", item.get("state").getAsString());
                pageList.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", all.size());
            answer.add("pageList", pageList);
            return answer;
        });
        server.route("api/cancel/invite", request -> {
            JsonObject invite = find(server, request, "VISITOR", PENDING);
            invite.addProperty("state", CANCEL);
            return null;
        });
        server.route("api/mine/invite/manage/update/state", request -> {
            String state = request.param("verifyState");
            if (!APPROVE.equals(state) && !DISAPPROVE.equals(state)) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "wrong state");
            }
            JsonObject invite = find(server, request, "ACTOR", PENDING);
            invite.addProperty("state", state);
            String receptionist = request.param("receptionist");
            if (receptionist != null && !receptionist.isEmpty()) {
                invite.addProperty("receptionist", receptionist);
            }
            String content = request.param("verifyContent");
            invite.addProperty("verifyContent", content == null ? "" : content);
            return state;
        });
        server.route("api/mine/schedule", request -> {
            Map<String, JsonObject> months = new LinkedHashMap<>();
            Map<String, JsonArray> days = new LinkedHashMap<>();
            Calendar time = Calendar.getInstance();
            String date = request.param("date");
            String receptionist = request.param("receptionist");
            for (JsonObject invite : mine(server, request, APPROVE, null)) {
                time.setTimeInMillis(invite.get("inviteTime").getAsLong());
                String year = String.valueOf(time.get(Calendar.YEAR));
                String month = String.valueOf(time.get(Calendar.MONTH) + 1);
                String day = String.valueOf(time.get(Calendar.DAY_OF_MONTH));
                if (date != null && !date.isEmpty() && !date.equals(new SimpleDateFormat("yyyy-MM-dd").format(time.getTime()))
                        || receptionist != null && !receptionist.isEmpty() && !receptionist.equals(invite.get("receptionist").getAsString())) {
                    continue;
                }
                if (!months.containsKey(year + "-" + month)) {
                    JsonObject monthData = new JsonObject();
                    monthData.addProperty("year", year);
                    monthData.addProperty("month", month);
                    monthData.add("daysListData", new JsonArray());
                    months.put(year + "-" + month, monthData);
                }
                if (!days.containsKey(year + "-" + month + "-" + day)) {
                    JsonObject dayData = new JsonObject();
                    dayData.addProperty("dayNum", day);
                    dayData.add("schedule", new JsonArray());
                    months.get(year + "-" + month).getAsJsonArray("daysListData").add(dayData);
                    days.put(year + "-" + month + "-" + day, dayData.getAsJsonArray("schedule"));
                }
                JsonObject meeting = new JsonObject();
                meeting.add("id", invite.get("id"));
                meeting.add("inviteSubjectId", invite.get("VISITOR".equals(invite.get("sender").getAsString()) ? "userId" : "actorId"));
                meeting.add("actor", invite.get("actor"));
                meeting.add("receptionist", invite.get("receptionist"));
                meeting.add("inviteState", invite.get("inviteState"));
                days.get(year + "-" + month + "-" + day).add(meeting);
            }
            return new ArrayList<>(months.values());
        });
        server.route("api/mine/invite/manage/receptionist", request -> {
            List<String> names = new ArrayList<>();
            JsonArray answer = new JsonArray();
            for (JsonObject invite : mine(server, request, APPROVE, null)) {
                String name = invite.get("receptionist").getAsString();
                if (!name.isEmpty() && !names.contains(name)) {
                    names.add(name);
                    JsonObject item = new JsonObject();
                    item.addProperty("name", name);
                    answer.add(item);
                }
            }
            return answer;
        });
        server.route("api/update/invite/state", request -> {
            JsonObject invite = find(server, request, null, APPROVE);
            invite.addProperty("inviteState", Boolean.parseBoolean(request.param("inviteState")));
            return null;
        });
    }

    /** The logged-in user's invitations in a state (null: any), sent by "VISITOR" or "ACTOR" (null: both), by time. */
    private static List<JsonObject> mine(ShowServer server, ShowServer.Request request, String state, String sender) throws ShowServer.Failure {
        String userId = server.user(request).get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement each : server.state().getAsJsonArray("invites")) {
            JsonObject invite = each.getAsJsonObject();
            if (invite.get("userId").getAsString().equals(userId)
                    && (state == null || state.equals(invite.get("state").getAsString()))
                    && (sender == null || sender.equals(invite.get("sender").getAsString()))) {
                out.add(invite);
            }
        }
        out.sort((a, b) -> Long.compare(a.get("inviteTime").getAsLong(), b.get("inviteTime").getAsLong()));
        return out;
    }

    /** The user's invitation that the request's "id" names, which must be in the given state to be changed. */
    private static JsonObject find(ShowServer server, ShowServer.Request request, String sender, String state) throws ShowServer.Failure {
        for (JsonObject invite : mine(server, request, null, sender)) {
            if (invite.get("id").getAsString().equals(request.param("id"))) {
                if (!state.equals(invite.get("state").getAsString())) {
                    throw new ShowServer.Failure(ShowServer.FAILED, "the invitation is no longer " + state.toLowerCase());
                }
                return invite;
            }
        }
        throw new ShowServer.Failure(ShowServer.FAILED, "no such invitation");
    }
}
