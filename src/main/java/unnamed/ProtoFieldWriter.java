/*
 * The field writer a protobuf message writes itself through (protobuf's CodedOutputStreamWriter):
 * output is the encoder the bytes go to.
 */
package unnamed;

public final class ProtoFieldWriter {
    public final OutputEncoder output;

    public ProtoFieldWriter(OutputEncoder output) {
        this.output = output;
    }
}
