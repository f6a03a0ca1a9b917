/*
 * Layout node holding an alignment and a ready flag; as parent data it always supplies itself,
 * whatever value is passed in.
 */
package unnamed;

public final class ContentState extends Node implements ParentDataProvider {
    public BiasAlignment content;
    public boolean ready;

    @Override
    public final Object resolve(Object obj) {
        return this;
    }
}
