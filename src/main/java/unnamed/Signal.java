/*
 * What a font/metadata loader hands to LoaderCallback.onEvent once loading succeeded (the loaded
 * emoji metadata). The loaded-metadata classes (MetadataRepo) implement it.
 */
package unnamed;

public interface Signal {
}
