/*
 * Runs blocking HTTP POST requests off the caller's thread. submitRequest queues each request on
 * one shared single-thread executor, so requests run one at a time in the order they were
 * submitted. The caller gets the UTF-8 response body from the returned Future, or the thrown
 * exception wrapped in an ExecutionException.
 */
package com.android.support;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncTaskRunner {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * POSTs payload to url on a background thread. The Future gives the response body, or the
     * connection's exception.
     */
    public Future<String> submitRequest(String url, String payload) {
        return executor.submit(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    // read returns -1 only at end of stream, and each pass appends the n bytes it
                    // got, which is at most 4096.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
                return body.toString("UTF-8");
            } finally {
                // Runs whether the write, the read or the response itself throws, so the
                // connection is released before the Future completes either way.
                connection.disconnect();
            }
        });
    }
}
