/*
 * Stores the given JSONObject itself rather than a copy, so later changes to that object show
 * through b().
 */
package com.tencent.mm.opensdk.a;

import org.json.JSONObject;

/**
 * One pay event.
 */
public final class f {
   private final JSONObject event;

   public f(JSONObject event) {
      this.event = event;
   }

   // The event as JSON, null when it has none.
   public final JSONObject b() {
      return this.event;
   }
}
