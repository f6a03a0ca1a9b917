/*
 * Holds one shared FsUtils built with 3, created at class load.
 */
package unnamed;

public final class Defaults2 {
  public static final FsUtils DEFAULT  = new FsUtils(3);
}
