package lib.network.error;

/**
 * An error whose message is meant to be toasted.
 */
public class ToastError extends NetworkError {

    public ToastError(String errorMessage) {
        super(errorMessage);
    }
}
