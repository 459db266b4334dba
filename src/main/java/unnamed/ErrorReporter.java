package unnamed;

// Reports a layout that lacks a required view.
public final class ErrorReporter {
    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
