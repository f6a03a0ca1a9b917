/*
 * Exposes a state reference as a float. It equals any other wrapper whose state is equal.
 */
package unnamed;

public final class FloatStateWrapper implements StateProvider {
	public final StateRef state;

	public FloatStateWrapper(StateRef state) {
		this.state = state;
	}

	public final float getFloatValue() {
		// Throws ClassCastException if the state holds something other than a Number.
		Number value = (Number) this.state.get();
		return value.floatValue();
	}

	public final ReadableState getState() {
		return this.state;
	}

	public final boolean equals(Object o) {
		if (o instanceof FloatStateWrapper) {
			StateProvider provider = ((StateProvider) (o));
			ReadableState state = provider.getState();
			return this.state.equals(state);
		} else {
			return false;
		}
	}

	public final int hashCode() {
		return this.state.hashCode();
	}
}
