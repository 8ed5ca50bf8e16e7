package unnamed;

/**
 * The order in which the player moves through its play list. The value is the mode's number
 * across the binder.
 */
public enum PlayMode2 {
    /**
     * Each song once, from the chosen one to the end of the list.
     */
    PLAY_IN_ORDER(0);

    private final int value;

    PlayMode2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown numbers give PLAY_IN_ORDER.
     */
    public static PlayMode2 fromValue(int value) {
        for (PlayMode2 mode : values()) {
            if (mode.value == value) return mode;
        }
        return PLAY_IN_ORDER;
    }
}
