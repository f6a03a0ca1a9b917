/*
 * Compose's KeyboardActions under its letter name: the callbacks a text field runs for the IME
 * actions, a onDone, b onGo, c onNext, d onPrevious, e onSearch, f onSend (null: the default
 * behaviour of that action). Each is called with the KeyboardActionScope (the d41 runner).
 */
package unnamed;

public final class e41 {
    public final kr0 a;
    public final kr0 b;
    public final kr0 c;
    public final kr0 d;
    public final kr0 e;
    public final kr0 f;

    public e41(kr0 onDone, kr0 onGo, kr0 onNext, kr0 onPrevious, kr0 onSearch, kr0 onSend) {
        this.a = onDone;
        this.b = onGo;
        this.c = onNext;
        this.d = onPrevious;
        this.e = onSearch;
        this.f = onSend;
    }
}
