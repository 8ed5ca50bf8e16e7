/*
 * Formats a millisecond duration as zero-padded minutes and seconds.
 */
package unnamed;

public class TimeFormatter {

    public static String formatDuration(long ms) {
        long minutes = ms / 60000;
        int secondsInt = (int) (ms % 60000);
        // Integer division truncates, so 125999 ms gives 2 minutes and 5999 ms, then 5 seconds:
        // "02:05".
        long seconds = Math.round(secondsInt / 1000);

        String text = "";
        if (minutes < 10) {
            text += "0";
        }
        text += minutes + ":";
        if (seconds < 10) {
            text += "0";
        }
        text += seconds;
        return text;
    }
}
