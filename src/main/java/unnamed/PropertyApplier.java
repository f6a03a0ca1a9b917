/*
 * A semantics callback that writes a fixed string into an Event2 in one of several ways chosen by
 * kind. Each branch casts its argument to Event2, which throws ClassCastException for any other
 * type. It then sets properties through Event2.b or SemanticsProps helpers and returns Unit. Kinds
 * 1, 5, 6 and any value outside 0 to 7 all do the same thing: one SemanticsProps.e call with the
 * string.
 */
package unnamed;

public final class PropertyApplier implements Transform {
    public final int kind;
    public final String value;

    /**
     * The string parameter comes first, so new PropertyApplier(s, 2) selects kind 2.
     */
    public PropertyApplier(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                Event2 event2 = (Event2) obj;
                PropertyRef[] props = SemanticsProps.a;
                SemanticsKey resultType = SemanticsKeys.k;
                PropertyRef prop = SemanticsProps.a[3];
                // Key k gets a new AssertiveMode on every call, before key d gets the string, so
                // calls share no mode object.
                AssertiveMode assertiveMode = new AssertiveMode();
                resultType.getClass();
                event2.b(resultType, assertiveMode);
                SemanticsKey resultType2 = SemanticsKeys.d;
                PropertyRef prop2 = SemanticsProps.a[2];
                String str = this.value;
                resultType2.getClass();
                event2.b(resultType2, str);
                return Unit.INSTANCE;
            case 1:
                SemanticsProps.e((Event2) obj, this.value);
                return Unit.INSTANCE;
            case 2:
                Event2 event22 = (Event2) obj;
                // The getClass call throws NullPointerException for a null argument before any
                // property is written.
                event22.getClass();
                PropertyRef[] props2 = SemanticsProps.a;
                SemanticsKey resultType3 = SemanticsKeys.b;
                PropertyRef prop3 = SemanticsProps.a[0];
                String str2 = this.value;
                resultType3.getClass();
                event22.b(resultType3, str2);
                return Unit.INSTANCE;
            case 3:
                SemanticsProps.e((Event2) obj, this.value);
                // Sets the string first, then passes 5 to SemanticsProps.h on the same event.
                SemanticsProps.h((Event2) obj, 5);
                return Unit.INSTANCE;
            case 4:
                Event2 event23 = (Event2) obj;
                PropertyRef[] props3 = SemanticsProps.a;
                SemanticsKey resultType4 = SemanticsKeys.d;
                PropertyRef prop4 = SemanticsProps.a[2];
                String str3 = this.value;
                resultType4.getClass();
                event23.b(resultType4, str3);
                // Along with the string under key d, each call sets key u to 0.0f.
                SemanticsKey resultType5 = SemanticsKeys.u;
                PropertyRef prop5 = SemanticsProps.a[11];
                Float valueOf = Float.valueOf(0.0f);
                resultType5.getClass();
                event23.b(resultType5, valueOf);
                return Unit.INSTANCE;
            case 5:
                SemanticsProps.e((Event2) obj, this.value);
                return Unit.INSTANCE;
            case 6:
                Event2 event24 = (Event2) obj;
                event24.getClass();
                SemanticsProps.e(event24, this.value);
                return Unit.INSTANCE;
            case 7:
                PropertyRef[] props4 = SemanticsProps.a;
                ((Event2) obj).b(SemanticsKeys.O, this.value);
                return Unit.INSTANCE;
            default:
                Event2 event25 = (Event2) obj;
                event25.getClass();
                SemanticsProps.e(event25, this.value);
                return Unit.INSTANCE;
        }
    }
}
