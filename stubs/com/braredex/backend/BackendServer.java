// Stands in for the app's backend: serves the endpoints ApiService calls, working from a JSON data file.
package com.braredex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> created = new ArrayList<JsonObject>();
    private final Map<String, JsonObject> installations = new HashMap<String, JsonObject>();

    private BackendServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = read(exchange.getRequestBody());
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.contains("x-www-form-urlencoded")) {
                    params.putAll(parse(body));
                }
                JsonObject answer;
                synchronized (BackendServer.this) {
                    answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), params, body);
                }
                int status = 200;
                if (answer == null) {
                    status = 404;
                    answer = reply(404, "接口不存在", null);
                }
                byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    /** Starts a server on the port (0 = any free one) with a fresh copy of the data file. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The orders made through /flight/order/create, oldest first. */
    public synchronized List<JsonObject> createdOrders() {
        return new ArrayList<JsonObject>(created);
    }

    /** The installation record last sent for this id, or null. */
    public synchronized JsonObject installation(String id) {
        return installations.get(id);
    }

    /** The answer to "METHOD /path", or null when there is no such endpoint. */
    private JsonObject answer(String call, Map<String, String> p, String body) {
        if (call.equals("GET /orders/find")) {
            JsonArray found = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (empty(p.get("schoolType")) || "school".equals(p.get("schoolType"))
                        && (atSchool(order, p.get("school1")) || atSchool(order, p.get("school2")))) {
                    found.add(order);
                }
            }
            return reply(0, "ok", found);
        }
        if (call.equals("GET /cooperation/status")) {
            JsonObject result = new JsonObject();
            JsonElement userType = p.get("custId") == null ? null : data.getAsJsonObject("cooperation").get(p.get("custId"));
            if (userType == null) {
                result.add("info", JsonNull.INSTANCE);
            } else {
                JsonObject info = new JsonObject();
                info.add("userType", userType);
                result.add("info", info);
            }
            return reply(0, "ok", result);
        }
        if (call.equals("GET /flight/order")) {
            JsonObject booking = flightOrder(p.get("orderId"));
            return booking == null ? reply(1, "订单不存在", null) : reply(0, "ok", booking);
        }
        if (call.equals("POST /flight/order/create")) {
            if (empty(p.get("phone"))) {
                return reply(2, "请输入手机号码", null);
            }
            if (empty(p.get("name"))) {
                return reply(2, "请输入联系人姓名", null);
            }
            if (empty(p.get("email"))) {
                return reply(2, "请输入邮箱", null);
            }
            JsonObject booking = flightOrder(p.get("orderId"));
            if (booking == null) {
                return reply(1, "订单不存在", null);
            }
            if (!booking.getAsJsonObject("flightDetail").get("id").getAsString().equals(p.get("flightId"))) {
                return reply(3, "航班与订单不符", null);
            }
            String id = "P" + (created.size() + 1);
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            for (String field : new String[]{"flightId", "orderId", "phone", "name", "countryCode", "email"}) {
                record.addProperty(field, p.get(field));
            }
            record.add("insurance1", split(p.get("insurance1")));
            record.add("insurance2", split(p.get("insurance2")));
            record.addProperty("paid", false);
            created.add(record);
            JsonObject result = new JsonObject();
            result.addProperty("orderId", id);
            return reply(0, "ok", result);
        }
        if (call.equals("POST /flight/passenger/update")) {
            JsonObject booking = flightOrder(p.get("orderId"));
            if (booking == null) {
                return reply(1, "订单不存在", null);
            }
            JsonObject passenger = JsonParser.parseString(body).getAsJsonObject();
            JsonArray passengers = booking.getAsJsonArray("passengers");
            for (int i = 0; i < passengers.size(); i++) {
                if (passengers.get(i).getAsJsonObject().get("id").equals(passenger.get("id"))) {
                    passengers.set(i, passenger);
                    return reply(0, "ok", null);
                }
            }
            return reply(4, "乘客不存在", null);
        }
        if (call.equals("POST /installation/update")) {
            if (empty(p.get("installationId"))) {
                return reply(5, "缺少installationId", null);
            }
            JsonObject record = new JsonObject();
            for (String field : new String[]{"appVersion", "installationId", "deviceType", "custId"}) {
                record.addProperty(field, p.get(field));
            }
            installations.put(p.get("installationId"), record);
            return reply(0, "ok", null);
        }
        return null;
    }

    private JsonObject flightOrder(String id) {
        for (JsonElement element : data.getAsJsonArray("flightOrders")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean atSchool(JsonObject order, String school) {
        return !empty(school) && (school.equals(order.get("schoolId").getAsString()) || school.equals(order.get("school").getAsString()));
    }

    private static JsonArray split(String text) {
        JsonArray items = new JsonArray();
        if (!empty(text)) {
            for (String item : text.split(",")) {
                items.add(item);
            }
        }
        return items;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static Map<String, String> parse(String text) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (empty(text)) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs on port args[0] (default 8765) with stubs/backend/data.json until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, "stubs/backend/data.json");
        System.out.println("Backend on port " + server.port());
    }
}
