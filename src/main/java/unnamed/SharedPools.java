/*
 * Holds one shared PrimaryPool and one SecondaryPool, both created when the class loads.
 */
package unnamed;

public abstract class SharedPools {
   public static final PrimaryPool primary = new PrimaryPool();
   public static final SecondaryPool secondary = new SecondaryPool();
}
