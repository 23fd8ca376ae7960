package lib.network.error;

/**
 * Why a request failed, as a message for the user.
 */
public class NetworkError {

    private String errorMessage;

    public NetworkError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
