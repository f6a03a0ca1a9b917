/*
 * A reference to one of GptFormatter's static table steps (Kotlin function reference: arity,
 * receiver, owner, name, signature, flags): kind 0 is writeGpt(device, built, problems), kind 1
 * verifyGpt(device, layout, problems); both answer a Boolean.
 */
package unnamed;

import java.util.List;

public final class GptMethodRef {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int kind;

    public GptMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    public final Object invoke(Object device, Object second, Object problems) {
        switch (this.kind) {
            case 0:
                return GptFormatter.writeGpt((BlockDevice) device, (GptLayout) second, (List) problems);
            case 1:
                return GptFormatter.verifyGpt((BlockDevice) device, (TextLayout) second, (List) problems);
            default:
                throw new IllegalStateException("no GPT method of kind " + this.kind);
        }
    }
}
