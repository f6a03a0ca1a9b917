/*
 * The big-endian readers of ByteReader2 under the name Number_extensionsKt (inherited statics).
 */
package unnamed;

public final class Number_extensionsKt extends ByteReader2 {
    private Number_extensionsKt() {
    }
}
