/*
 * Abstract base for closeable resources; loading the class first touches ResourceBase.instance.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableResource extends ResourceBase implements Closeable, AutoCloseable {

	static {
		ResourceBase.instance.getClass();
	}

}
