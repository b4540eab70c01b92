package app.callbacks2;

/**
 * Where the measurement config reads server-side settings from; none are fetched in this app.
 */
public class ConfigProvider {
}
