package com.ralvanix.play;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import app.network.ResponseCallback;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * The app's request helper: sends body as JSON with the Volley method given (0 GET, 1 POST,
 * 2 PUT) and hands the reply to the callback on the main thread. When the system property
 * play.server is set (for example http://127.0.0.1:8080), it replaces the scheme and host of
 * every URL.
 */
public final class RequestSender {
    private static RequestQueue queue;

    public static void send(ResponseCallback callback, Context context, String url, JSONObject body, int method) {
        String server = System.getProperty("play.server");
        if (server != null && !server.isEmpty()) {
            url = url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
        }
        StringRequest request = new StringRequest(method, url,
                response -> callback.onResponse(response, true),
                error -> {
                    NetworkResponse reply = error.networkResponse;
                    callback.onResponse(reply != null && reply.data != null
                            ? new String(reply.data, StandardCharsets.UTF_8) : String.valueOf(error), false);
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        synchronized (RequestSender.class) {
            if (queue == null) {
                // Replies are never served from a cache: balances and lists change between calls.
                queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
                queue.start();
            }
        }
        queue.add(request);
    }
}
