package result;

/**
 * The message and code of a failed call, as the server's status or an error body gives them.
 */
public interface ErrorDetail {
    String getMessage();

    Integer getCode();
}
