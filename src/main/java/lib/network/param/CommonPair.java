package lib.network.param;

/**
 * A name and a text value: a param or a header.
 */
public class CommonPair {

    private String name;
    private String value;

    public CommonPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
