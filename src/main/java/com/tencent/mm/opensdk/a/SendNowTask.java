/*
 * Keeps the list reference it was built with, not a copy, and on run passes it to the static
 * b.sendNow on the running thread.
 */
package com.tencent.mm.opensdk.a;

import java.util.List;

/**
 * Sends the list it was given straight away, bypassing the queue.
 */
final class SendNowTask implements Runnable {
   final b report;
   final List events;

   SendNowTask(b report, List events) {
      this.report = report;
      this.events = events;
   }

   @Override
   public final void run() {
      b.sendNow(this.events);
   }
}
