/*
 * Format-validation error letter (ClusterTooLarge2 implements it): an ErrorDetail that an exFAT
 * refusal (InvalidResult3) carries.
 */
package unnamed;

public interface vd0 extends ErrorDetail {
}
