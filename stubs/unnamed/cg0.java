// Stand-in for a text helper of the Kotlin library: true when the text is empty or white space only.
package unnamed;

public final class cg0 {
    public static boolean L0ooIlO01ooL(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}
