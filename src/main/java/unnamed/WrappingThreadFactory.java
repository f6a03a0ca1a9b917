/*
 * Thread factory that wraps each given runnable in a new PoolThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WrappingThreadFactory implements ThreadFactory {
   @Override
   public final Thread newThread(Runnable runnable) {
      return new PoolThread(runnable);
   }

   public WrappingThreadFactory() {
      super();
   }
}
