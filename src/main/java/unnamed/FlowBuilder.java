/*
 * Implements or0 as six node-emitting bodies chosen by kind; first and second hold each body's
 * captured values, and g takes a composer and an int flags value. Every case first asks the
 * composer via N whether to do work, using bit 0 of the flags and whether the low two bits equal
 * 2, and calls Q instead when N declines. Cases 0, 1, 3 and the default emit one node in a fixed
 * order. They build a measure policy, take the key hash and locals, materialize a modifier and
 * call Y. They then create or reuse the node, set the measure policy, locals, key hash and
 * modifier, run the content, and finish with p(true).
 */
package unnamed;

public final class FlowBuilder implements or0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public FlowBuilder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Object empty = cw.a;
        rf1 modifier = rf1.a;
        pw nodeFactory = k51.U;
        ur2 unit = ur2.a;
        switch (this.kind) {
            case 0: {
                js0 composer = (js0) obj;
                int intValue = ((Number) obj2).intValue();
                String str = (String) this.first;
                // Flags 2 give (2 & 3) == 2, so N's second argument is false; flags 3 or 0 give
                // true.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.f(str);
                    Object remembered = composer.K();
                    // The PropertyApplier is rebuilt whenever str differs from the last pass or
                    // nothing has been stored yet, and it is then stored for reuse.
                    if (changed || remembered == empty) {
                        remembered = new PropertyApplier(str, 0);
                        composer.f0(remembered);
                    }
                    uf1 boxModifier = jb2.a(modifier, false, (kr0) remembered);
                    fv content = (fv) this.second;
                    // Emits a layout node holding the content.
                    td1 measurePolicy = zm.d(lt0.h, false);
                    int keyHash = g21.D(composer);
                    PersistentCompositionLocalMap locals = composer.l();
                    uf1 materialized = bt.h0(composer, boxModifier);
                    composer.Y();
                    // When S is set the node comes from nodeFactory via k; otherwise i0 is called.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    qc2.D(s62.n, composer, measurePolicy);
                    qc2.D(s62.m, composer, locals);
                    i setKeyHash = s62.o;
                    // The key hash is written only when S is set or the stored value differs from
                    // keyHash, so an unchanged hash costs no write.
                    if (composer.S || !g21.p(composer.K(), keyHash)) {
                        sl0.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    qc2.D(s62.l, composer, materialized);
                    content.g(composer, 0);
                    // p(true) ends the sequence that Y began; the content runs between them.
                    composer.p(true);
                } else {
                    composer.Q();
                }
                // Every case returns the same ur2.a value.
                return unit;
            }
            case 1: {
                js0 composer = (js0) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    uf1 rowModifier = fd1.U(je2.a(modifier, ButtonDefaults.c, ButtonDefaults.d), (PaddingValues) this.first);
                    lt0 arrangement = bt.c;
                    jj alignment = lt0.r;
                    fv content = (fv) this.second;
                    // Case 1 builds its modifier from je2.a plus first, and passes 54 along with
                    // the arrangement and alignment to b72.a.
                    c72 measurePolicy = b72.a(arrangement, alignment, composer, 54);
                    int keyHash = g21.D(composer);
                    PersistentCompositionLocalMap locals = composer.l();
                    uf1 materialized = bt.h0(composer, rowModifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    qc2.D(s62.n, composer, measurePolicy);
                    qc2.D(s62.m, composer, locals);
                    i setKeyHash = s62.o;
                    if (composer.S || !g21.p(composer.K(), keyHash)) {
                        sl0.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    qc2.D(s62.l, composer, materialized);
                    // The content here takes e72.a, the composer and 6.
                    content.f(e72.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 2: {
                js0 composer = (js0) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    // Case 2 emits no node itself; it hands first's j and second to cn2.a.
                    cn2.a(((gr2) this.first).j, (fv) this.second, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 3: {
                js0 composer = (js0) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    float weight = 1.0f;
                    // The weight is the constant 1.0, so this check never fails and the clamp to
                    // Float.MAX_VALUE never applies.
                    if (!(1.0f > 0.0d)) {
                        vz0.a("invalid weight; must be greater than zero");
                    }
                    // The 12.0f value is used only when first is non-null; otherwise 0 is passed.
                    uf1 boxModifier = fd1.Z(new a61(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                            (or0) this.first != null ? 12.0f : 0.0f, 0.0f, 0.0f, 0.0f, 10);
                    fv content = (fv) this.second;
                    td1 measurePolicy = zm.d(lt0.h, false);
                    int keyHash = g21.D(composer);
                    PersistentCompositionLocalMap locals = composer.l();
                    uf1 materialized = bt.h0(composer, boxModifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    qc2.D(s62.n, composer, measurePolicy);
                    qc2.D(s62.m, composer, locals);
                    i setKeyHash = s62.o;
                    if (composer.S || !g21.p(composer.K(), keyHash)) {
                        sl0.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    qc2.D(s62.l, composer, materialized);
                    content.g(composer, 0);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 4: {
                js0 composer = (js0) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ((pr0) this.first).f(this.second, composer, 6);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                js0 composer = (js0) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    mi1 mutableState = (mi1) this.first;
                    Object remembered = composer.K();
                    // The g9 is built only when nothing is stored, then reused on every later
                    // pass, with no key to rebuild it.
                    if (remembered == empty) {
                        remembered = new g9(mutableState, 15);
                        composer.f0(remembered);
                    }
                    uf1 boxModifier = z00.G(modifier, (kr0) remembered);
                    fv content = (fv) this.second;
                    td1 measurePolicy = zm.d(lt0.h, false);
                    int keyHash = g21.D(composer);
                    PersistentCompositionLocalMap locals = composer.l();
                    uf1 materialized = bt.h0(composer, boxModifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    qc2.D(s62.n, composer, measurePolicy);
                    qc2.D(s62.m, composer, locals);
                    i setKeyHash = s62.o;
                    if (composer.S || !g21.p(composer.K(), keyHash)) {
                        sl0.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    qc2.D(s62.l, composer, materialized);
                    content.g(composer, 0);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
