// Stand-in for the app's three API servers (BFR, water, feedback), which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One HTTP server on 127.0.0.1 that works out every answer from the request:
 * POST /h5/demo/bfrsum/query, POST /luopanandsoyiso/system/water/add,
 * GET /luopanandsoyiso/system/water/list and POST /prod-api/system/feedback/submit.
 * Run it with the port as the only argument; port 0 picks a free one.
 */
public class StubServer {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final List<Water> water = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        StubServer stub = new StubServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/h5/demo/bfrsum/query", exchange -> stub.reply(exchange, stub.bfr(body(exchange))));
        server.createContext("/luopanandsoyiso/system/water/add", exchange -> stub.reply(exchange, stub.addWater(body(exchange))));
        server.createContext("/luopanandsoyiso/system/water/list", exchange -> stub.reply(exchange, stub.listWater()));
        server.createContext("/prod-api/system/feedback/submit", exchange -> stub.reply(exchange, stub.feedback(body(exchange))));
        server.start();
        return server;
    }

    /** Body-fat rate from BMI, age and sex: 1.2 × BMI + 0.23 × age − 10.8 × (1 for 男) − 5.4. */
    Map<String, Object> bfr(JsonObject request) {
        Double height = number(request, "height");
        Double weight = number(request, "weight");
        Double age = number(request, "age");
        if (height == null || weight == null || age == null || height <= 0 || weight <= 0 || age <= 0) {
            return answer(400, "请输入有效的身高、体重、年龄", null);
        }
        boolean male = "0".equals(text(request, "sex"));
        double meters = height / 100;
        double bfr = 1.2 * weight / (meters * meters) + 0.23 * age - 10.8 * (male ? 1 : 0) - 5.4;
        double low = male ? 10 : 20;
        double high = male ? 20 : 30;
        double ideal = male ? (height - 80) * 0.7 : (height - 70) * 0.6;
        String healthy = bfr < low ? "偏瘦" : bfr <= high ? "标准" : bfr <= high + 5 ? "偏胖" : "肥胖";

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bfr", format(bfr) + "%");
        data.put("normbfr", format(low) + "%-" + format(high) + "%");
        data.put("idealweight", format(ideal) + "kg");
        data.put("normweight", format(ideal * 0.9) + "kg-" + format(ideal * 1.1) + "kg");
        data.put("healthy", healthy);
        return answer(200, "查询成功", data);
    }

    synchronized Map<String, Object> addWater(JsonObject request) {
        Double value = number(request, "value");
        if (value == null || value <= 0) {
            return answer(400, "请输入有效的喝水量", null);
        }
        water.add(new Water(text(request, "value"), LocalDateTime.now()));
        return answer(200, "添加成功", null);
    }

    synchronized Map<String, Object> listWater() {
        LocalDate today = LocalDate.now();
        List<Map<String, String>> records = new ArrayList<>();
        for (Water record : water) {
            if (record.time().toLocalDate().equals(today)) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("value", record.value());
                item.put("time", record.time().format(TIME));
                records.add(item);
            }
        }
        return answer(200, "查询成功", records);
    }

    /** One drink record: the value as posted and when it was added. */
    private record Water(String value, LocalDateTime time) {
    }

    synchronized Map<String, Object> feedback(JsonObject request) {
        if (text(request, "suggestion").isEmpty() || text(request, "contactInfo").isEmpty()) {
            return answer(400, "反馈内容和联系方式不能为空", null);
        }
        feedbacks.add(request);
        return answer(200, "提交成功，感谢您的反馈", null);
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString().trim() : "";
    }

    private static Double number(JsonObject request, String key) {
        try {
            return Double.parseDouble(text(request, key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private void reply(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
