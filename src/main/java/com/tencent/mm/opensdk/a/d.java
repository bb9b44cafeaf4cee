package com.tencent.mm.opensdk.a;

import java.util.List;

/**
 * Sends the list it was given straight away, bypassing the queue.
 */
final class d implements Runnable {
   final b F;
   final List G;

   d(b report, List events) {
      this.F = report;
      this.G = events;
   }

   @Override
   public final void run() {
      b.access$6300(this.G);
   }
}
