package app.apiclient;

import java.util.HashMap;
import java.util.Map;

/**
 * The Play services API connections of the app, by API key.
 */
public final class ApiManager {
    public final Map<Object, ClientConnection> clients = new HashMap<>();
}
