/*
 * What the purchases found mean for the app: a = Pro is owned, b = a purchase is pending,
 * c = buying is closed (purchaseEnabled is its negation).
 */
package unnamed;

public final class ProStatus {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public ProStatus(boolean owned, boolean pending, boolean closed) {
        this.a = owned;
        this.b = pending;
        this.c = closed;
    }

    @Override
    public String toString() {
        return "ProStatus(owned=" + this.a + ", pending=" + this.b + ", closed=" + this.c + ")";
    }
}
