// Part of the replacement backend (see ShowServer): graphic code, SMS code, login and the user's status.
package com.brivomex.fashionshow.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

class LoginRoutes {

    private static final Random RANDOM = new Random();

    static void register(final ShowServer server) {
        server.route("api/graphic/code", request -> {
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            server.state().addProperty("graphicCode", code);
            return "data:image/png;base64," + draw(code);
        });
        server.route("api/sms/code", request -> {
            JsonElement graphic = server.state().get("graphicCode");
            if (graphic == null || !graphic.getAsString().equalsIgnoreCase(request.param("graphicCode"))) {
                throw new ShowServer.Failure("2001", "wrong graphic code");
            }
            String phone = request.param("phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "wrong phone number");
            }
            String sms = String.valueOf(100000 + RANDOM.nextInt(900000));
            server.state().getAsJsonObject("smsCodes").addProperty(phone, sms);
            server.state().remove("graphicCode");
            System.out.println("[show-server] SMS code for " + phone + ": " + sms);
            return null;
        });
        server.route("api/login", request -> {
            String phone = request.param("phoneNumber");
            JsonElement sms = server.state().getAsJsonObject("smsCodes").get(phone);
            if (sms == null || !sms.getAsString().equals(request.param("smsCode"))) {
                throw new ShowServer.Failure(ShowServer.PARAM_ERROR, "wrong SMS code");
            }
            server.state().getAsJsonObject("smsCodes").remove(phone);
            JsonObject user = null;
            for (JsonElement each : server.state().getAsJsonArray("users")) {
                if (phone.equals(each.getAsJsonObject().get("psjMobile").getAsString())) {
                    user = each.getAsJsonObject();
                }
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", "u" + (server.state().getAsJsonArray("users").size() + 1));
                user.addProperty("psjMobile", phone);
                user.addProperty("registered", "false");
                user.addProperty("psjFlag", "PENDING");
                server.state().getAsJsonArray("users").add(user);
            }
            request.replyToken = "token-" + user.get("id").getAsString() + "-" + RANDOM.nextInt(1 << 30);
            server.state().getAsJsonObject("sessions").addProperty(request.replyToken, user.get("id").getAsString());
            return user;
        });
        server.route("api/user/status/query", request -> server.user(request).get("psjFlag"));
    }

    private static String draw(String code) throws Exception {
        BufferedImage image = new BufferedImage(90, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 90, 36);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(code, 12, 27);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
