package app.config;

/**
 * The configuration an SdkInstanceHolder keeps for its SDK instance. The holder only stores it;
 * nothing reads a setting from it.
 */
public final class SdkConfig {
}
