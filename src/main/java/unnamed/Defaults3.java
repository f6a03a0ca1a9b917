package unnamed;

public abstract class Defaults3 {
   public static final vh1 defaultInstance = new vh1(0);
   /** The shared empty map (emptyObjectIntMap) under the name TaskRunner2 reads it by (U). */
   public static final ObjectIntMap emptyMap = defaultInstance;

   public static final vh1 createDefault() {
      return new vh1();
   }
}
