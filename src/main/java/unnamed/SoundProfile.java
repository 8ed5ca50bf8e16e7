/*
 * Six sound profiles, each labelled with its own name. fromLabel matches labels while ignoring
 * case and falls back to MAX for unknown or null text. indexOf maps the result to a fixed 0 to 5
 * order that differs from the declaration order.
 */
package unnamed;

public enum SoundProfile {
    GAME("GAME"),
    MUSIC("MUSIC"),
    MEETING("MEETING"),
    SLEEP("SLEEP"),
    MAX("MAX"),
    MESSAGE("MESSAGE");
    private String label;

    SoundProfile(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public static SoundProfile fromLabel(String label) {
        for (SoundProfile soundProfile : SoundProfile.values()) {
            if (soundProfile.getLabel().equalsIgnoreCase(label)) {
                return soundProfile;
            }
        }
        return MAX;
    }

    /**
     * Example: "sleep" resolves to SLEEP and gives 2, while "xyz" resolves to MAX and gives 5.
     */
    public static int indexOf(String value){

            switch (SoundProfile.fromLabel(value)) {
                case MUSIC:
                    return 0;
                case MEETING:
                    return 1;
                case SLEEP:
                    return 2;
                case MESSAGE:
                    return 3;
                case GAME:
                    return 4;
                case MAX:
                    return 5;
            }
            return 0;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
