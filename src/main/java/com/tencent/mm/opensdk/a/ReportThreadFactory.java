/*
 * Every thread it makes shares one fixed name and is a daemon, so a send still pending never keeps
 * the process from exiting.
 */
package com.tencent.mm.opensdk.a;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the daemon threads of b's send pool.
 */
final class ReportThreadFactory implements ThreadFactory {

   ReportThreadFactory(b report) {
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, "MicroMsg.SDK.PayReport");
      thread.setDaemon(true);
      return thread;
   }
}
