// Stand-in for the player library's volume-changed event.
package unnamed;

public final class ji {
    public final float volume;

    public ji(float volume) {
        this.volume = volume;
    }
}
