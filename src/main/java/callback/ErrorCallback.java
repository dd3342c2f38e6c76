/*
 * Errors arrive as four strings: request number, code, message and tag.
 */
package callback;

/** Transport and server errors of a request, reported by the services. */
public interface ErrorCallback {
    void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag);
}
