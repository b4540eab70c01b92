// Stand-in for the Pusher Channels service (a hosted real-time service, not rebuilt here): a small server on loopback
// speaking the part of the Pusher protocol (version 7, JSON messages over a WebSocket) that the app's client
// (pusher-java-client) uses: connection established, subscribe and unsubscribe to public channels, ping/pong, and
// events triggered on a channel by the backend stand-in (see backend.PushEndpoints). The app's Pusher client reaches
// it when the system property quanonix.pusher holds its "host:port" (see com.google.android.material.timepicker.PusherHolder).
package pusher;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class PusherServer extends WebSocketServer {

    private static final Gson GSON = new Gson();

    /** The application key clients must connect with (the path /app/<key>). */
    public final String key;
    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicInteger lastSocketId = new AtomicInteger();

    private PusherServer(String key) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.key = key;
        setReuseAddr(true);
    }

    /** Starts a server on a free loopback port for clients of the application key. */
    public static PusherServer start(String key) throws InterruptedException {
        PusherServer server = new PusherServer(key);
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("Pusher stand-in did not start");
        }
        return server;
    }

    /** Where clients connect: "host:port" (plain WebSocket, no TLS). */
    public String address() {
        return "127.0.0.1:" + getPort();
    }

    public void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends the event with its data (sent as a JSON string, as Pusher does) to every client subscribed to the channel. */
    public void trigger(String channel, String event, Object data) {
        String message = message(event, channel, data instanceof String ? (String) data : GSON.toJson(data));
        for (WebSocket socket : getConnections()) {
            if (channels(socket).contains(channel) && socket.isOpen()) {
                try {
                    socket.send(message);
                } catch (WebsocketNotConnectedException closedMeanwhile) {
                    // The client went away: it gets what it missed by asking again once reconnected.
                }
            }
        }
    }

    /** Whether some client is subscribed to the channel now. */
    public boolean hasSubscribers(String channel) {
        return getConnections().stream().anyMatch(socket -> channels(socket).contains(channel));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> channels(WebSocket socket) {
        Set<String> channels = socket.getAttachment();
        return channels == null ? Set.of() : channels;
    }

    private static String message(String event, String channel, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        if (channel != null) {
            message.addProperty("channel", channel);
        }
        message.addProperty("data", data);
        return message.toString();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String appKey = path.replaceFirst("^/app/([^?]*).*$", "$1");
        if (!path.startsWith("/app/") || !appKey.equals(key)) {
            socket.send(message("pusher:error", null, "{\"code\":4001,\"message\":\"App key " + appKey + " not in this cluster.\"}"));
            socket.close(4001, "App key not in this cluster");
            return;
        }
        socket.setAttachment(ConcurrentHashMap.newKeySet());
        socket.send(message("pusher:connection_established", null,
                "{\"socket_id\":\"" + lastSocketId.incrementAndGet() + "." + System.identityHashCode(socket) + "\",\"activity_timeout\":120}"));
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String event = message.get("event").getAsString();
        JsonElement data = message.get("data");
        String channel = data != null && data.isJsonObject() && data.getAsJsonObject().has("channel")
                ? data.getAsJsonObject().get("channel").getAsString() : null;
        switch (event) {
            case "pusher:subscribe":
                if (channel.startsWith("private-") || channel.startsWith("presence-")) {
                    socket.send(message("pusher:error", null, "{\"code\":4009,\"message\":\"Channels of this kind need an authorizer.\"}"));
                    return;
                }
                channels(socket).add(channel);
                socket.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
                return;
            case "pusher:unsubscribe":
                channels(socket).remove(channel);
                return;
            case "pusher:ping":
                socket.send(message("pusher:pong", null, "{}"));
                return;
            default:
                // Client events (client-*) are for private channels only: none here.
                return;
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception exception) {
        if (socket == null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
