/*
 * The conversion option tiers (wp0) under the name the drive card compares them by.
 */
package unnamed;

public interface OfferTier {
    wp0 Free = wp0.Free;
    wp0 Pro = wp0.Pro;
}
