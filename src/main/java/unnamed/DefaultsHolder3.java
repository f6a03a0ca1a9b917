/*
 * Holds a shared Defaults value, assigned once from MainDispatchers.main at class load.
 */
package unnamed;

public abstract class DefaultsHolder3 {

	public static final LooperDispatcher defaults;

	static {
		ConstantsRef constantsRef = Constants.VALUE;
		defaults = MainDispatchers.main;
	}
}
