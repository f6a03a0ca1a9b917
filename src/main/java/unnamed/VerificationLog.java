/*
 * Holds one static Logger, created once when the class loads.
 */
package unnamed;

public abstract class VerificationLog {
    public static final Logger LOG = new Logger("PhoneskyVerificationUtils", 2);
}
