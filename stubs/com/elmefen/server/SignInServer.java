/*
 * Stand-in for the SDK's sign-in server, which is not part of this program: HTTP on 127.0.0.1,
 * accounts kept in memory. POST /register creates an account (a name that exists is refused),
 * POST /login checks the password; each answers {"code":1,"uid","timestamp","sign"} or
 * {"code":0,"msg"} with the reason.
 */
package com.elmefen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class SignInServer {
    /** name -> {uid, password} */
    private final Map<String, String[]> accounts = new HashMap<>();
    private int nextUid = 100001;

    public SignInServer(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", exchange -> answer(exchange, false));
        server.createContext("/register", exchange -> answer(exchange, true));
        server.start();
    }

    private void answer(HttpExchange exchange, boolean register) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            form.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        byte[] reply = reply(form.get("userName"), form.get("password"), register).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private synchronized String reply(String name, String password, boolean register) {
        String[] account = accounts.get(name);
        if (register) {
            if (account != null) {
                return refusal("账号已存在");
            }
            account = new String[] {String.valueOf(nextUid++), password};
            accounts.put(name, account);
        } else if (account == null) {
            return refusal("账号不存在");
        } else if (!account[1].equals(password)) {
            return refusal("密码错误");
        }
        String uid = account[0];
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return "{\"code\":1,\"uid\":\"" + uid + "\",\"timestamp\":\"" + timestamp
            + "\",\"sign\":\"" + sign(uid, timestamp) + "\"}";
    }

    private static String refusal(String msg) {
        return "{\"code\":0,\"msg\":\"" + msg + "\"}";
    }

    /** md5 of uid and timestamp, in hex */
    public static String sign(String uid, String timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((uid + timestamp).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
