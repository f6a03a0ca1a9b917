package unnamed;

public abstract class Defaults3 {
   public static final vh1 defaultInstance = new vh1(0);

   public static final vh1 createDefault() {
      return new vh1();
   }
}
