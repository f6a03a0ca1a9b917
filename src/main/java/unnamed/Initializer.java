/*
 * Initializing beginFlag reads EntryPoint.INSTANCE, forcing EntryPoint to load; the flag is always
 * true.
 */
package unnamed;

/** Loads the entry point class when this interface is initialized. */
public interface Initializer {
  public static final boolean beginFlag = initBeginFlag();

  static boolean initBeginFlag() {
    EntryPoint entryPoint = EntryPoint.INSTANCE;
    return true;
  }
}
