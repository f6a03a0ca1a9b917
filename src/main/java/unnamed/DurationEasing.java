/*
 * Animates a float over a fixed, whole-second duration with an easing curve and no delay. sample
 * gives the value at a play time, decode estimates its rate of change from two samples, and encode
 * gives the total length.
 */
package unnamed;

public final class DurationEasing implements FloatSampler {
	public final int durationSeconds;
	public final Easing easing;
	public final long durationMicros;
	public final long delayMicros;

	public DurationEasing(int durationSeconds, Easing easing) {
		this.durationSeconds = durationSeconds;
		this.easing = easing;
		// Duration is kept in microseconds; e.g. 2 seconds gives 2,000,000.
		this.durationMicros = (long) durationSeconds * 1000000L;
		this.delayMicros = 0L;
	}

	public final float decode(long playTime, float initialValue, float targetValue, float initialVelocity) {
		long elapsedMicros = playTime - this.delayMicros;
		if (elapsedMicros < 0L) {
			elapsedMicros = 0L;
		}
		if (elapsedMicros > this.durationMicros) {
			elapsedMicros = this.durationMicros;
		}
		// At time zero the supplied initial velocity is returned unchanged.
		if (elapsedMicros == 0L) {
			return initialVelocity;
		} else {
			// Compares the value now with the value 1,000,000 microseconds earlier and scales the
			// difference by 1000; e.g. with an easing that returns its input, 2 seconds, 0 to 10
			// at 1,500,000 gives (7.5 - 2.5) * 1000 = 5000. A negative earlier time is clamped to
			// zero by sample.
			long endTime = elapsedMicros - 1000000L;
			float startFraction = this.sample(endTime, initialValue, targetValue, initialVelocity);
			float endFraction = this.sample(elapsedMicros, initialValue, targetValue, initialVelocity);
			float delta = (endFraction - startFraction) * 1000.0f;
			return delta;
		}
	}

	public final long encode(float initialValue, float targetValue, float initialVelocity) {
		long delay = this.delayMicros;
		long duration = this.durationMicros;
		return delay + duration;
	}

	public final float sample(long playTime, float initialValue, float targetValue, float initialVelocity) {
		long timeMicros = playTime - this.delayMicros;
		if (timeMicros < 0L) {
			timeMicros = 0L;
		}
		long durationMicros = this.durationMicros;
		long clamped = timeMicros > durationMicros ? durationMicros : timeMicros;
		float progress;
		// A zero duration goes straight to progress 1, which avoids dividing 0 by 0.
		if (this.durationSeconds == 0) {
			progress = 1.0f;
		} else {
			progress = (float) clamped / (float) durationMicros;
		}
		float easedProgress = this.easing.transform(progress);
		float interpolated = easedProgress * targetValue + (1.0f - easedProgress) * initialValue;
		return interpolated;
	}
}
