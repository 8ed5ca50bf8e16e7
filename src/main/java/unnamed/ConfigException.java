/*
 * Checked exception holding a message and the ConfigManager it was created with.
 */
package unnamed;

final class ConfigException extends Exception {
    final ConfigManager owner;

    public ConfigException(ConfigManager owner, String message) {
        super(message);
        this.owner = owner;
    }
}
