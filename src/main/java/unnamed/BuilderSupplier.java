/*
 * Produces a value selected by _id. Ids 0 and 1 ask the owner's host for the "dataBuilder" and
 * "positioner" nodes. Each passes a Holder that the request must fill before it returns, and the
 * supplier returns that stored result. Any other id computes a rectangle from the owner's layout
 * node.
 */
package unnamed;

public final class BuilderSupplier implements ActionCallback {
    public final int _id;
    public final BuilderOwner owner;
    public final ChannelSource scope;

    public BuilderSupplier(BuilderOwner owner, ChannelSource scope, int _id) {
        this._id = _id;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object call() {
        switch (_id) {
            case 0: {
                NodeKey dataKey = owner.dataBuilderKey;
                NodeSupplier supplier = new NodeSupplier(
                        2,
                        scope
                );

                Holder holder = new Holder(0);
                owner.host.request("dataBuilder", dataKey, new SwitchTask(
                        2, holder, supplier
                ));

                // If the request left the holder empty, requireValue runs and then throw null
                // raises a NullPointerException.
                Object result = holder.value;
                if (result == null) {
                    Equality.requireValue("result");
                    throw null;
                } else {
                    return (BuilderResult) result;
                }
            }
            case 1: {
                NodeKey positionerKey = owner.positionerKey;
                // Id 2 sends the nested supplier to the default branch, which computes the
                // rectangle.
                BuilderSupplier positioner = new BuilderSupplier(owner, scope, 2);

                Holder holder = new Holder(0);
                owner.host.request("positioner", positionerKey, new SwitchTask(
                        2, holder, positioner
                ));

                Object result = holder.value;
                if (result == null) {
                    Equality.requireValue("result");
                    throw null;
                } else {
                    return (RectValue) result;
                }
            }
            default: {
                Object node = owner.layoutSource.get();
                // A node that is not placed is treated as absent, which yields RectValue.EMPTY.
                LayoutNode s = (LayoutNode) (((LayoutNode) node).isPlaced() ? node : null);
                return s == null ? RectValue.EMPTY : this.scope.boundsOf(s);
            }
        }
    }
}
