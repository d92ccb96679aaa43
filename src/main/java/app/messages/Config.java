package app.messages;

/**
 * The configuration that ConfigWrapper carries.
 */
public final class Config {
}
