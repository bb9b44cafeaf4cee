/*
 * Holds one b and, when run, passes it to the static b.sendQueued on whichever thread runs it.
 */
package com.tencent.mm.opensdk.a;

/**
 * Sends what is queued, as flush() asks.
 */
final class FlushTask implements Runnable {
   final b report;

   FlushTask(b report) {
      this.report = report;
   }

   @Override
   public final void run() {
      b.sendQueued(this.report);
   }
}
