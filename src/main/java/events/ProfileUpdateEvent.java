package events;

/**
 * EventBus event: action says what changed, source is the class name of the screen that posted
 * it, count carries a number for count updates (pending withdrawal requests).
 */
public class ProfileUpdateEvent {
    public String action;
    public String source;
    public int count;

    public ProfileUpdateEvent() {
    }

    public ProfileUpdateEvent(String action, String source) {
        this.action = action;
        this.source = source;
    }
}
