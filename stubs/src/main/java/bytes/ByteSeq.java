// Stand-in for okio.ByteString: an immutable run of bytes.
package bytes;

public class ByteSeq {
    public final byte[] data;

    public ByteSeq(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }
}
