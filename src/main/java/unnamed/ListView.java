/*
 * Presents one of two backing stores as a java.util.List, picking the store by kind. Kind 0 casts
 * target to zh1 and treats its array a and count b as the elements; any other kind casts it to MutableVector
 * and uses its array f and count h. Each method switches on kind and either works on those fields
 * directly or hands the call to a method of the store. Iterators and sublists are wh1 and yh1
 * objects given this list and the kind. A target of the wrong type for its kind fails with
 * ClassCastException on first use.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ListView implements List, o31 {
    public final int kind;
    public final Object target;

    public ListView(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void add(int i, Object obj) {
        int i2 = this.kind;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                zh1 objectArrayList = (zh1) obj2;
                // Index i may equal b, which appends; anything outside 0..b goes to q before the
                // throw.
                if (i < 0 || i > objectArrayList.b) {
                    objectArrayList.q(i);
                    throw null;
                }
                // Capacity must hold b + 1 elements before any element moves.
                if (objectArrayList.a.length < objectArrayList.b + 1) {
                    objectArrayList.n(objectArrayList.b + 1, objectArrayList.a);
                }
                Object[] objArr = objectArrayList.a;
                int i3 = objectArrayList.b;
                // Inserting at b needs no move, since nothing follows slot i.
                if (i != i3) {
                    qf.G0(i + 1, i, i3, objArr, objArr);
                }
                objArr[i] = obj;
                objectArrayList.b++;
                return;
            default:
                ((MutableVector) obj2).b(i, obj);
                return;
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // getClass throws NullPointerException on a null collection before anything
                // changes.
                collection.getClass();
                zh1 objectArrayList = (zh1) obj;
                // The index is checked before emptiness, so an empty collection at a bad index
                // still reaches q.
                if (i >= 0 && i <= objectArrayList.b) {
                    boolean z = false;
                    if (!collection.isEmpty()) {
                        int newSize = objectArrayList.b + collection.size();
                        if (objectArrayList.a.length < newSize) {
                            objectArrayList.n(newSize, objectArrayList.a);
                        }
                        // The array is fetched only after the capacity step, so it is whatever a
                        // holds by then.
                        Object[] objArr = objectArrayList.a;
                        if (i != objectArrayList.b) {
                            qf.G0(collection.size() + i, i, objectArrayList.b, objArr, objArr);
                        }
                        int i3 = 0;
                        // Elements land at i, i + 1, ... in iteration order, and b then grows by
                        // collection.size(), so the iteration count is taken to equal size().
                        for (Object obj2 : collection) {
                            int i4 = i3 + 1;
                            if (i3 >= 0) {
                                objArr[i3 + i] = obj2;
                                i3 = i4;
                            } else {
                                bt.u0();
                                throw null;
                            }
                        }
                        objectArrayList.b += collection.size();
                        z = true;
                    }
                    // This is false only for an empty collection at a valid index.
                    return z;
                }
                objectArrayList.q(i);
                throw null;
            default:
                return ((MutableVector) obj).f(i, collection);
        }
    }

    @Override
    public final void clear() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((zh1) obj).d();
                return;
            default:
                ((MutableVector) obj).h();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return ((zh1) obj2).e(obj);
            default:
                return ((MutableVector) obj2).i(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                collection.getClass();
                zh1 objectArrayList = (zh1) obj;
                // An empty collection yields true.
                for (Object obj2 : collection) {
                    if (!objectArrayList.e(obj2)) {
                        return false;
                    }
                }
                return true;
            default:
                MutableVector commandQueue = (MutableVector) obj;
                for (Object obj3 : collection) {
                    if (!commandQueue.i(obj3)) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public final Object get(int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                tr1.a(i, this);
                return ((zh1) obj).g(i);
            default:
                pi1.a(i, this);
                return ((MutableVector) obj).f[i];
        }
    }

    @Override
    public final int indexOf(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return ((zh1) obj2).h(obj);
            default:
                return ((MutableVector) obj2).j(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((zh1) obj).i();
            default:
                return ((MutableVector) obj).h == 0;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The last argument carries kind, and iteration starts at position 0.
                return new wh1((List) this, 0, 0);
            default:
                return new wh1((List) this, 0, 1);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                zh1 objectArrayList = (zh1) obj2;
                Object[] objArr = objectArrayList.a;
                int i2 = objectArrayList.b;
                // Null is matched by identity, since equals cannot be called on it. Otherwise the
                // argument's equals is tested against each element, scanning from b - 1 down, so
                // the last match wins.
                if (obj != null) {
                    for (int i3 = i2 - 1; -1 < i3; i3--) {
                        if (obj.equals(objArr[i3])) {
                            return i3;
                        }
                    }
                } else {
                    for (int i4 = i2 - 1; -1 < i4; i4--) {
                        if (objArr[i4] == null) {
                            return i4;
                        }
                    }
                }
                return -1;
            default:
                MutableVector commandQueue = (MutableVector) obj2;
                // Kind 1 compares each entry with g21.p, scanning from h - 1 down; -1 means no
                // match.
                for (int i5 = commandQueue.h - 1; i5 >= 0; i5--) {
                    if (g21.p(obj, commandQueue.f[i5])) {
                        return i5;
                    }
                }
                return -1;
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.kind) {
            case 0:
                return new wh1((List) this, 0, 0);
            default:
                return new wh1((List) this, 0, 1);
        }
    }

    @Override
    public final Object remove(int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                tr1.a(i, this);
                return ((zh1) obj).l(i);
            default:
                pi1.a(i, this);
                return ((MutableVector) obj).l(i);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                collection.getClass();
                zh1 objectArrayList = (zh1) obj;
                // Each collection element goes to k once; the result is whether the count b
                // changed at all.
                int i2 = objectArrayList.b;
                for (Object obj2 : collection) {
                    objectArrayList.k(obj2);
                }
                return i2 != objectArrayList.b;
            default:
                MutableVector commandQueue = (MutableVector) obj;
                // Kind 1 returns false at once for an empty collection, which matches kind 0,
                // whose loop would leave b unchanged.
                if (collection.isEmpty()) {
                    return false;
                }
                int i3 = commandQueue.h;
                for (Object obj3 : collection) {
                    commandQueue.k(obj3);
                }
                return i3 != commandQueue.h;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                collection.getClass();
                zh1 objectArrayList = (zh1) obj;
                int i2 = objectArrayList.b;
                Object[] objArr = objectArrayList.a;
                // The walk goes from the last index down, so a removal at i3 leaves the lower
                // indices still to visit in place; an empty collection removes every element.
                for (int i3 = i2 - 1; -1 < i3; i3--) {
                    if (!collection.contains(objArr[i3])) {
                        objectArrayList.l(i3);
                    }
                }
                return i2 != objectArrayList.b;
            default:
                MutableVector commandQueue = (MutableVector) obj;
                int i4 = commandQueue.h;
                // The same backward walk runs over f and h; the result is whether anything was
                // removed.
                for (int i5 = i4 - 1; -1 < i5; i5--) {
                    if (!collection.contains(commandQueue.f[i5])) {
                        commandQueue.l(i5);
                    }
                }
                return i4 != commandQueue.h;
        }
    }

    @Override
    public final Object set(int i, Object obj) {
        int i2 = this.kind;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                tr1.a(i, this);
                return ((zh1) obj2).o(i, obj);
            default:
                pi1.a(i, this);
                // Kind 1 writes the new value straight into f and returns the old one.
                Object[] objArr = ((MutableVector) obj2).f;
                Object obj3 = objArr[i];
                objArr[i] = obj;
                return obj3;
        }
    }

    @Override
    public final int size() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((zh1) obj).b;
            default:
                return ((MutableVector) obj).h;
        }
    }

    @Override
    public final List subList(int i, int i2) {
        switch (this.kind) {
            case 0:
                // Bounds go to tr1.b or pi1.b first; yh1 then receives the range, the kind and
                // this list.
                tr1.b(this, i, i2);
                return new yh1(i, i2, 0, this);
            default:
                pi1.b(this, i, i2);
                return new yh1(i, i2, 1, this);
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        switch (this.kind) {
            case 0:
                // Only kind 0 null-checks the array up front; both kinds then defer to xx1.T.
                objArr.getClass();
                return xx1.T(this, objArr);
            default:
                return xx1.T(this, objArr);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                return xx1.S(this);
            default:
                return xx1.S(this);
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 0:
                return new wh1(this, i, 0);
            default:
                return new wh1(this, i, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return ((zh1) obj2).k(obj);
            default:
                return ((MutableVector) obj2).k(obj);
        }
    }

    @Override
    public final boolean add(Object obj) {
        // Always returns true, as List.add requires for a list that accepted the element.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((zh1) obj2).a(obj);
                return true;
            default:
                ((MutableVector) obj2).c(obj);
                return true;
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                collection.getClass();
                zh1 objectArrayList = (zh1) obj;
                // Kind 0 appends one element at a time and reports whether b changed.
                int i2 = objectArrayList.b;
                for (Object obj2 : collection) {
                    objectArrayList.a(obj2);
                }
                return i2 != objectArrayList.b;
            default:
                MutableVector commandQueue = (MutableVector) obj;
                // h is the current count, so the collection is inserted after the last element.
                return commandQueue.f(commandQueue.h, collection);
        }
    }
}
