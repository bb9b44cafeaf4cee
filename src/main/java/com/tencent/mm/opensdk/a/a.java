/*
 * Both calls return nothing, so a caller never learns whether or when events were sent.
 */
package com.tencent.mm.opensdk.a;

import java.util.List;

/**
 * Pay-event reporter: a(events, false) queues, flush() sends the queue, a(events, true) sends at
 * once.
 */
public interface a {

   void a(List<f> events, boolean immediately);

   void flush();
}
