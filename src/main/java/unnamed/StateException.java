/*
 * Checked exception holding a message and the ConfigManager it was created with.
 */
package unnamed;

final class StateException extends Exception {
    final ConfigManager owner;

    public StateException(ConfigManager owner, String message) {
        super(message);
        this.owner = owner;
    }
}
