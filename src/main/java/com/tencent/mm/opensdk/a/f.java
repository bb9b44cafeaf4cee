package com.tencent.mm.opensdk.a;

import org.json.JSONObject;

/**
 * One pay event.
 */
public final class f {
   private final JSONObject H;

   public f(JSONObject event) {
      this.H = event;
   }

   // The event as JSON, null when it has none.
   public final JSONObject b() {
      return this.H;
   }
}
