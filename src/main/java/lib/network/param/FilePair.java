package lib.network.param;

/**
 * A file to upload under a name; the value is its path.
 */
public class FilePair extends CommonPair {

    public FilePair(String name, String path) {
        super(name, path);
    }

    public String getPath() {
        return getValue();
    }
}
