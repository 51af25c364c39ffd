// Stand-in for the site builder's server: answers POST /api/v1/hello?pkg=...&cc=... with the config
// of that package (a JSON file per package in a folder), URL-encoded, encrypted as the app's
// PayloadDecryptor decrypts and sent as hex text; 404 for a package with no file.
// Runs alone: java com.sitebuilder.server.SiteBuilderServer PORT CONFIG_FOLDER
package com.sitebuilder.server;

import com.QuaneRo.PayloadDecryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SiteBuilderServer {

    public static HttpServer start(int port, File configs) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/hello", exchange -> answer(exchange, configs));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, File configs) throws IOException {
        String pkg = queryValue(exchange.getRequestURI().getRawQuery(), "pkg");
        File config = new File(configs, pkg + ".json");
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "");
        } else if (pkg == null || !config.isFile()) {
            send(exchange, 404, "");
        } else {
            send(exchange, 200, encrypt(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8)));
        }
    }

    static String queryValue(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "="))
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The config as the app receives it: URL-encoded, AES-encrypted, hex
    public static String encrypt(String config) {
        try {
            Cipher cipher = Cipher.getInstance(PayloadDecryptor.TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(PayloadDecryptor.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(PayloadDecryptor.IV.getBytes(StandardCharsets.UTF_8)));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(URLEncoder.encode(config, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Site builder server on 127.0.0.1:" + args[0] + ", configs in " + args[1]);
    }
}
