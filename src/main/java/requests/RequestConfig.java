package requests;

/**
 * A request sent over a web socket; id ties its result back to it.
 */
public final class RequestConfig {
    public final String id;

    public RequestConfig(String id) {
        this.id = id;
    }
}
