/*
 * evaluate logs one event when an EventLogger is present: it builds and serializes the stored
 * payload, sets the stored priority as the event code, logs the event and returns true. Otherwise
 * it returns false without logging.
 */
package app.browser;

public final class SessionChecker {
   public final LogPayload.Builder payloadBuilder;
   public final int priority;

   public SessionChecker(LogPayload.Builder payloadBuilder, int priority) {
      this.payloadBuilder = payloadBuilder;
      this.priority = priority;
   }

   public final Object evaluate(OptionalValue logger) {
      Boolean bool;
      if (logger.isPresent()) {
         LogEvent event = ((EventLogger)logger.get()).newEvent(this.payloadBuilder.build().serialize());
         event.eventCode = this.priority;
         event.log();
         bool = true;
      } else {
         bool = false;
      }
      return bool;
   }
}
