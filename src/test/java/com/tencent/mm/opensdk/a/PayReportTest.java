/*
 * Checks the pay report's queuing and batching by catching its HTTPS POSTs inside this JVM.
 * catchPosts installs, once per JVM, a URL stream handler factory that swaps every https
 * connection for a fake. The fake keeps the written body and, when the response code is read,
 * records "method body" in POSTS and answers 200 with an empty response. sentEvents waits for one
 * recorded POST, checks its form-encoded prefix and decodes the events array it carries.
 */
package com.tencent.mm.opensdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The report's POSTs are caught on this machine: https connections record their body instead of
 * going out.
 */
public class PayReportTest {

    private static final BlockingQueue<String> POSTS = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void catchPosts() {
        // setURLStreamHandlerFactory may be called only once per JVM, hence @BeforeClass;
        // returning null for other protocols keeps their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                return new HttpURLConnection(url) {
                    @Override
                    public OutputStream getOutputStream() {
                        return body;
                    }

                    @Override
                    public int getResponseCode() {
                        // Recorded here because the body is complete once the response is asked
                        // for; method is HttpURLConnection's field set by setRequestMethod.
                        POSTS.add(method + " " + body);
                        return 200;
                    }

                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(new byte[0]);
                    }

                    @Override
                    public void connect() {
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public boolean usingProxy() {
                        return false;
                    }
                };
            }
        });
    }

    /**
     * The range is half-open: events(0, 190) gives i from 0 to 189.
     */
    private static List<f> events(int from, int to) throws Exception {
        List<f> events = new ArrayList<>();
        for (int i = from; i < to; i++) {
            events.add(new f(new JSONObject().put("i", i)));
        }
        return events;
    }

    private static JSONArray sentEvents() throws Exception {
        // Sends happen on background threads, so this waits up to 10 s; a timeout returns null,
        // and the substring below then throws.
        String post = POSTS.poll(10, TimeUnit.SECONDS);
        String prefix = "POST keyid=REPORT_KEY_ID_PLACEHOLDER&events=";
        assertEquals(prefix, post.substring(0, prefix.length()));
        return new JSONArray(URLDecoder.decode(post.substring(prefix.length()), "UTF-8"));
    }

    @Test
    public void flushSendsTheNewest200QueuedEventsInOnePost() throws Exception {
        b report = new b();
        report.a(events(0, 190), false);
        report.a(events(190, 210), false);
        // Now 190 + 20 = 210 events are queued, and a quiet 200 ms shows that queuing alone does
        // not send.
        assertNull(POSTS.poll(200, TimeUnit.MILLISECONDS));

        report.flush();
        JSONArray sent = sentEvents();
        // Of the 210 queued, only the newest 200 go: i 0 to 9 are dropped, so the batch runs from
        // 10 to 209.
        assertEquals(200, sent.length());
        assertEquals(10, sent.getJSONObject(0).getInt("i"));
        assertEquals(209, sent.getJSONObject(199).getInt("i"));

        // The flush above emptied the queue, so this one must stay silent.
        report.flush();
        assertNull("an empty queue sends nothing", POSTS.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void immediateEventsGoAtOnce() throws Exception {
        // No flush is called; true makes the report send both events in one POST by itself.
        new b().a(events(0, 2), true);
        assertEquals("[{\"i\":0},{\"i\":1}]", sentEvents().toString());
    }
}
