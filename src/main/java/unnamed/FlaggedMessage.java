/*
 * A message class with two boolean flags and an int. A shared default instance is registered when
 * the class loads, and newMessage answers the runtime's numbered requests for initialization
 * state, schema, new instances, builders and the default.
 */
package unnamed;

public final class FlaggedMessage extends ProtoMessage {
   private static final FlaggedMessage DEFAULT_INSTANCE;
   private boolean enabled_;
   private int flags_;
   private boolean ready_;

   static {
      FlaggedMessage instance = new FlaggedMessage();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefault(FlaggedMessage.class, instance);
   }

   @Override
   public final Object newMessage(int method) {
      // The method number is one-based. 1 returns the byte 1, 3 the schema info, 4 a fresh
      // message, 5 a builder and 6 the shared default; 2 and any other value reach the default
      // branch.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new FlaggedMessage();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
