package com.tencent.mm.opensdk.a;

/**
 * Sends what is queued, as flush() asks.
 */
final class e implements Runnable {
   final b F;

   e(b report) {
      this.F = report;
   }

   @Override
   public final void run() {
      b.access$5700(this.F);
   }
}
