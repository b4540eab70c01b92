package listeners;

import org.java_websocket.exceptions.InvalidDataException;

/**
 * Receives the outcome of one request sent over a web socket; getToken() names the request it
 * listens for, and isReady() says whether it can take results now.
 */
public interface ResultListener {
    String getToken();

    void onSuccess(Integer code, Object id, String message);

    void onError(String message);

    void onThrowable(String message, Throwable throwable);

    void onData(Object list, String message);

    void onCancel(String message);

    void onInvalid(String message, InvalidDataException throwable);

    boolean isReady();
}
