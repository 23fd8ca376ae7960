package lib.network.error;

/**
 * An error found before anything was sent.
 */
public class LocalError extends NetworkError {

    public LocalError(String errorMessage) {
        super(errorMessage);
    }
}
