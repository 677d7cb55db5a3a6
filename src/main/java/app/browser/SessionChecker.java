package app.browser;

public final class SessionChecker {
   public final LogPayload.Builder factory;
   public final int priority;

   public SessionChecker(LogPayload.Builder factory, int priority) {
      this.factory = factory;
      this.priority = priority;
   }

   public final Object evaluate(OptionalValue ts) {
      Boolean bool;
      if (ts.isPresent()) {
         LogEvent event = ((EventLogger)ts.get()).newEvent(((LogPayload)this.factory.build()).serialize());
         event.eventCode = this.priority;
         event.log();
         bool = true;
      } else {
         bool = false;
      }
      return bool;
   }
}
