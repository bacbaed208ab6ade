package com.nj.baijiayun.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, which cannot be had here. On 127.0.0.1, at a port chosen at start,
 * it answers PlayInfoApi's request with the play id's entry in stubs/play_info.json (HTTP 404 for an
 * unknown id), and serves the files of stubs/ (the covers and avatars that course data names).
 */
public class StubServer {
    private static final Path DIR = Paths.get("stubs").toAbsolutePath();
    private static final Pattern PLAY_ID = Pattern.compile("(?:^|&)play_id=([^&]*)");
    private final HttpServer server;

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/play/info", this::playInfo);
        server.createContext("/", this::file);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void playInfo(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Matcher playId = PLAY_ID.matcher(query == null ? "" : query);
        JsonObject playInfos = new Gson().fromJson(Files.readString(DIR.resolve("play_info.json")), JsonObject.class);
        JsonElement playInfo = playId.find() ? playInfos.get(playId.group(1)) : null;
        if (playInfo == null) {
            send(exchange, 404, "{\"msg\":\"unknown play id\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, ("{\"data\":" + playInfo + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (file.startsWith(DIR) && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
