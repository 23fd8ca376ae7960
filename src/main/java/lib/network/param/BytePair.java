package lib.network.param;

/**
 * Bytes to upload as a file under a name.
 */
public class BytePair {

    private String name;
    private byte[] bytes;

    public BytePair(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    public String getName() {
        return name;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
