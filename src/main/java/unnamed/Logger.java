/*
 * Logging hook whose log method has an empty body, so calls do nothing.
 */
package unnamed;

public class Logger {
    public static void log(String v) {
    }
}
