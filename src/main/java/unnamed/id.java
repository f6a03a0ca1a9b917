/*
 * Wraps an object in h and forwards the ye calls to it, adding f to the leading index arguments of
 * a, d, f and h only while g is 0. b raises g and l lowers it, so indexes are shifted only outside
 * any b and l pair; l reports through Assertions when g is not positive. indexDown and indexUp
 * delegate to h as Sized. The other constructors put an ActionCallback or nothing in h, and m
 * copies f, g and h into a Response, which needs h to hold a String.
 */
package unnamed;

public final class id implements ye, Sized {
    public int f;
    public int g;
    public Object h;

    public id(Sized sized, int f, int g) {
        this.h = sized;
        this.f = f;
        this.g = g;
    }

    @Override
    public void a(int i, Object obj) {
        ((ye) this.h).a(i + (this.g == 0 ? this.f : 0), obj);
    }

    @Override
    public void b(Object obj) {
        this.g++;
        ((ye) this.h).b(obj);
    }

    @Override
    public void c() {
        ((ye) this.h).c();
    }

    @Override
    public void d(int i, Object obj) {
        ((ye) this.h).d(i + (this.g == 0 ? this.f : 0), obj);
    }

    @Override
    public void f(int i, int i2, int i3) {
        // Both of the first two arguments shift by the same amount: with f 5 and g 0, f(1, 3, 2)
        // reaches the wrapped object as f(6, 8, 2).
        int shift = this.g == 0 ? this.f : 0;
        ((ye) this.h).f(i + shift, i2 + shift, i3);
    }

    @Override
    public Object g() {
        return ((ye) this.h).g();
    }

    @Override
    public void h(int i, int i2) {
        ((ye) this.h).h(i + (this.g == 0 ? this.f : 0), i2);
    }

    @Override
    public void i(Action2 action2, Object obj) {
        ((ye) this.h).i(action2, obj);
    }

    @Override
    public int indexDown(int i) {
        int indexDown = ((Sized) this.h).indexDown(i);
        if (i >= 0 && i <= this.g) {
            IndexMath.adjustDown(indexDown, this.f, i);
        }
        return indexDown;
    }

    @Override
    public int indexUp(int i) {
        int indexUp = ((Sized) this.h).indexUp(i);
        if (i >= 0 && i <= this.f) {
            IndexMath.adjustUp(indexUp, this.g, i);
        }
        return indexUp;
    }

    @Override
    public void l() {
        if (this.g <= 0) {
            Assertions.failWithMessage("OffsetApplier up called with no corresponding down");
        }
        this.g--;
        ((ye) this.h).l();
    }

    public Response m() {
        Response response = new Response();
        response.responseCode = this.f;
        response.sequence = this.g;
        response.debugMessage = (String) this.h;
        return response;
    }

    public id(int f, int g, ActionCallback actionCallback) {
        this.f = f;
        this.g = g;
        this.h = actionCallback;
    }

    public id() {
    }
}
