/*
 * The handlers a finish-windows screen reports to: state handlers get the whole state, key handlers its key, the list handler its entries.
 */
package unnamed;

public final class StateCallbacks {
    public Object stateHandler;
    public Object secondStateHandler;
    public Object thirdStateHandler;
    public Object resolvedStateHandler;
    public Object keyHandler;
    public Object secondKeyHandler;
    public Object thirdKeyHandler;
    public Object listHandler;
}
