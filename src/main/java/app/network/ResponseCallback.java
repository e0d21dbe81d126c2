package app.network;

/**
 * Receives a server reply: the body with success true, or the error text with success false.
 */
public interface ResponseCallback {
    String onResponse(String response, boolean success);
}
