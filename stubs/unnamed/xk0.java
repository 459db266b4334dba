// Stand-in for the player library's range helper.
package unnamed;

public final class xk0 {
    public static float LoIoOlLLoO0(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
