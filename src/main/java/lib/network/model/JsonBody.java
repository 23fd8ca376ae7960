package lib.network.model;

/**
 * The text of a response body, handed to the listener for parsing.
 */
public class JsonBody {

    private String text;

    public JsonBody(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
