/*
 * Holds one Config in a final field set by the constructor.
 */
package app.messages;

public final class ConfigWrapper {
    public final Config config;

    public ConfigWrapper(Config config) {
        this.config = config;
    }
}
