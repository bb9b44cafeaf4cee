/*
 * Collects payment report events and sends them as one form-encoded HTTPS POST to a fixed
 * reporting endpoint. Events either go out at once on a two-thread pool or wait in a shared queue
 * capped at 200, which sendQueued empties in one batch. Either way they pass through send, which
 * turns each event into JSON, wraps the array in a form body with a key id, and posts it. Every
 * failure is logged and swallowed, and a batch the server does not accept is not queued again.
 */
package com.tencent.mm.opensdk.a;

import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class b implements a {
   /**
    * Runs immediate sends and flushes off the caller's thread; when the pool rejects a task, the
    * caller logs it and drops it.
    */
   private final ExecutorService executor = Executors.newFixedThreadPool(2, new ReportThreadFactory(this));
   /**
    * Pending events. Every read and write holds this list's own lock, because callers and pool
    * threads both touch it.
    */
   final List<f> queue = new ArrayList<>();

   // Takes every queued event out of the queue and sends them.
   static void sendQueued(b report) {
      // The queue is copied and cleared under the lock, and the send runs after the lock is
      // released, so adders never wait on network I/O; a failed send loses the batch.
      List<f> events;
      synchronized (report.queue) {
         if (report.queue.isEmpty()) {
            return;
         }
         events = new ArrayList<>(report.queue);
         report.queue.clear();
      }
      send(events);
   }

   // Reads the stream to its end, then closes it.
   private static void drain(InputStream stream) {
      if (stream != null) {
         try {
            // Reads in 512-byte chunks and discards them; on a read error the stream is still
            // closed.
            byte[] buffer = new byte[512];

            while (stream.read(buffer) != -1) {
               ;
            }
         } catch (Throwable readError) {
            try {
               stream.close();
            } catch (Throwable ignored) {
            }

            return;
         }

         try {
            stream.close();
         } catch (Throwable ignored) {
         }
      }
   }

   /**
    * Nothing is posted when no event yields JSON or the body cannot be built, and the result of
    * post is not checked.
    */
   private static void send(List<f> events) {
      String json = buildEventsJson(events);
      if (json != null) {
         String body = buildBody(json);
         if (body != null) {
            post(body);
         }
      }
   }

   private static String buildBody(String events) {
      try {
         // The body has the form keyid=...&events=..., each value URL-encoded as UTF-8; for
         // example, events [{"a":1}] becomes %5B%7B%22a%22%3A1%7D%5D.
         StringBuilder builder = new StringBuilder("keyid=");
         builder.append(URLEncoder.encode("REPORT_KEY_ID_PLACEHOLDER", "UTF-8"));
         builder.append("&events=");
         builder.append(URLEncoder.encode(events, "UTF-8"));
         return builder.toString();
      } catch (Throwable e) {
         Log.w("MicroMsg.SDK.PayReport", "buildBody fail: " + e.getMessage());
         return null;
      }
   }

   private static String buildEventsJson(List<f> events) {
      try {
         JSONArray array = new JSONArray();

         // Null events and events whose b() returns null are skipped, so three events with one
         // null become a two-element array.
         for (int i = 0; i < events.size(); ++i) {
            f event = events.get(i);
            if (event != null) {
               JSONObject object = event.b();
               if (object != null) {
                  array.put(object);
               }
            }
         }

         // An empty array returns null, so send posts nothing.
         if (array.length() == 0) {
            return null;
         }

         return array.toString();
      } catch (Throwable e) {
         Log.w("MicroMsg.SDK.PayReport", "buildEventsJson fail: " + e.getMessage());
         return null;
      }
   }

   /**
    * Sends the given list on the calling thread, without copying it or using the queue.
    */
   static void sendNow(List events) {
      send(events);
   }

   private static boolean post(String body) {
      HttpURLConnection connection = null;
      OutputStream stream = null;

      try {
         connection = (HttpURLConnection) (new URL("https://log.wechatpay.cn/mmpayendpointreport/opensdkreport")).openConnection();
         connection.setRequestMethod("POST");
         // Connect and read each give up after 5000 ms.
         connection.setConnectTimeout(5000);
         connection.setReadTimeout(5000);
         connection.setDoOutput(true);
         connection.setUseCaches(false);
         connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
         byte[] bytes = body.getBytes("UTF-8");
         connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));
         stream = connection.getOutputStream();
         stream.write(bytes);
         stream.flush();
         int responseCode = connection.getResponseCode();
         // Only a 2xx code counts as success; the normal or the error stream is read to its end
         // before closing.
         boolean success = responseCode >= 200 && responseCode < 300;

         drain(success ? connection.getInputStream() : connection.getErrorStream());
         if (!success) {
            Log.w("MicroMsg.SDK.PayReport", "report http code=" + responseCode);
         }
         return success;
      } catch (IOException e) {
         Log.w("MicroMsg.SDK.PayReport", "report io ex: " + e.getMessage());
         return false;
      } catch (Throwable e) {
         Log.w("MicroMsg.SDK.PayReport", "report ex: " + e.getMessage());
         return false;
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (Throwable ignored) {
            }
         }

         if (connection != null) {
            try {
               connection.disconnect();
            } catch (Throwable ignored) {
            }
         }
      }
   }

   /**
    * With immediately set, the list is copied so later changes by the caller do not affect the
    * send. Otherwise the events join the queue, and past 200 the oldest are removed: 190 queued
    * plus 20 new drops the first 10. Null or empty lists are ignored.
    */
   @Override
   public final void a(List<f> events, boolean immediately) {
      if (events != null && !events.isEmpty()) {
         try {
            if (immediately) {
               List<f> copy = new ArrayList<>(events);
               this.executor.execute(new SendNowTask(this, copy));
               return;
            }

            synchronized (this.queue) {
               this.queue.addAll(events);

               while (this.queue.size() > 200) {
                  this.queue.remove(0);
               }
            }
         } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "report drop: " + e.getMessage());
         }
      }

   }

   /**
    * Hands a FlushTask built on this instance to the pool; if the pool rejects it, the rejection
    * is logged and nothing is sent.
    */
   @Override
   public final void flush() {
      try {
         this.executor.execute(new FlushTask(this));
      } catch (Throwable ex) {
         Log.w("MicroMsg.SDK.PayReport", "flush drop: " + ex.getMessage());
      }

   }
}
