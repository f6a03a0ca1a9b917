/*
 * Advances a damped spring by an elapsed time with closed-form solutions. The math works on the
 * displacement from target in double precision and converts back to float only at the end. The
 * three fields are mutable and read fresh on each call, so they may change between calls. Callers
 * unpack the result by splitting the long into its high and low 32 bits.
 */
package unnamed;

/**
 * A damped spring moving towards [target]. Depending on [dampingRatio] it uses the
 * overdamped, critically damped or underdamped closed-form solution.
 *
 * @property naturalFrequency the undamped angular frequency of the spring
 * @property dampingRatio the damping ratio of the spring
 * @property target the rest position of the spring
 */
public final class SpringSimulation
{
    public       double naturalFrequency;
    public       float  dampingRatio;
    public float target;

    /**
     * Given the spring's position and velocity, calculates its state after a time interval.
     *
     * @param lastPosition the spring's position from the beginning of the motion
     * @param lastVelocity the spring's velocity from the beginning of the motion
     * @param timeElapsedMillis the time elapsed from the beginning of the motion
     * @return the new position's float bits in the high 32 bits and the new velocity's float
     * bits in the low 32 bits
     */
    public final long simulate(float lastPosition, float lastVelocity, long timeElapsedMillis) {
        double position;
        double velocity;
        // All three branches solve for the displacement from target, and target is added back at
        // the end.
        float displacement = lastPosition - this.target;
        // Milliseconds become seconds, e.g. 16 ms gives 0.016 s.
        double seconds = timeElapsedMillis / 1000.0d;
        float ratio = this.dampingRatio;
        double ratioSquared = (double) ratio * ratio;
        double frequency = this.naturalFrequency;
        // decay is −ζω, the exponential rate shared by every branch, e.g. ζ = 0.5 and ω = 10 give
        // −5 per second.
        double decay = -ratio * frequency;
        if (ratio > 1.0f) {
            // In the overdamped case there are two real roots −ζω ± ω√(ζ²−1), e.g. ζ = 2 and ω =
            // 10 give about −2.68 and −37.32.
            double root = Math.sqrt(ratioSquared - 1.0d) * frequency;
            double gammaPlus = decay + root;
            double gammaMinus = decay - root;
            double x = displacement;
            // The coefficients are chosen so that at t = 0 the position is x and the velocity is
            // lastVelocity, since coeffA + coeffB = x.
            double coeffB = (gammaMinus * x - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = x - coeffB;
            double minusExponent = gammaMinus * seconds;
            double plusExponent = seconds * gammaPlus;
            position = Math.exp(plusExponent) * coeffB + Math.exp(minusExponent) * coeffA;
            velocity = Math.exp(plusExponent) * (coeffB * gammaPlus) + Math.exp(minusExponent) * (coeffA * gammaMinus);
        } else if (ratio == 1.0f) {
            double x = displacement;
            // In the critically damped case x(t) = (x + (ωx + v)t)e^(−ωt), and the velocity is its
            // derivative by the product rule.
            double coeffB = frequency * x + lastVelocity;
            double exponent = -frequency * seconds;
            double linear = seconds * coeffB + x;
            position = Math.exp(exponent) * linear;
            velocity = Math.exp(exponent) * coeffB + Math.exp(exponent) * linear * -frequency;
        } else {
            // In the underdamped case the spring oscillates at ω√(1−ζ²), e.g. ζ = 0.6 and ω = 10
            // give 8 rad/s; ζ = 0 gives an undamped oscillation.
            double dampedFrequency = Math.sqrt(1.0d - ratioSquared) * frequency;
            double x = displacement;
            // The sine coefficient (ζωx + v)/ωd makes the velocity at t = 0 come out as
            // lastVelocity.
            double sinCoeff = (-decay * x + lastVelocity) * (1.0d / dampedFrequency);
            double angle = dampedFrequency * seconds;
            double exponent = seconds * decay;
            position = (Math.sin(angle) * sinCoeff + Math.cos(angle) * x) * Math.exp(exponent);
            velocity = (Math.cos(angle) * (dampedFrequency * sinCoeff) + Math.sin(angle) * (-dampedFrequency * x)) * Math.exp(exponent) + decay * position;
        }
        long positionBits = Float.floatToRawIntBits((float) (position + this.target));
        // The velocity bits are masked to 32 bits so that sign extension of a negative value
        // cannot overwrite the position held in the high word.
        return Float.floatToRawIntBits((float) velocity) & 0xffffffffL | positionBits << 32;
    }
}
