package sdk.core;

/**
 * One SDK instance as its log messages see it: the tag put before each message.
 */
public final class SdkInstance {
    public final String tag;

    public SdkInstance(String tag) {
        this.tag = tag;
    }
}
