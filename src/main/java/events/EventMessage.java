package events;

import requests.RequestConfig;

/**
 * The outcome of one request, queued for the thread that sent it: the request and the values its
 * result carried (null when it failed).
 */
public final class EventMessage {
    public RequestConfig request;
    public Object[] params;
}
