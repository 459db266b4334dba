// Stand-in for the video player library's player (published only as Android archives, and a player
// renders video, which nothing here can). It keeps the media address, position, play-when-ready,
// repeat mode and volume, and renders nothing. Members carry the names the first commit calls.
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class ui {
    public String media;
    public boolean playWhenReady;
    public int repeatMode;
    public float IlO1OolIolloI1 = 1.0f;
    public float playbackVolume = 1.0f;
    public Object lastEvent;
    public final Playback Ll1o10IOlOOlOo = new Playback();
    public final Listeners LolLOoll1010IO0 = new Listeners();
    private long position;
    private long since;

    public void setMedia(String address) {
        media = address;
        oOI11LloOoOLL(0L);
    }

    public void release() {
        OlI1I011l0OOOoO(false);
        media = null;
    }

    // Seeks to a position in milliseconds.
    public void oOI11LloOoOLL(long positionMs) {
        position = positionMs;
        since = SystemClock.uptimeMillis();
    }

    // The current position: it advances while playing.
    public long o0lLIl1011OlLoL() {
        return playWhenReady && media != null ? position + SystemClock.uptimeMillis() - since : position;
    }

    public boolean I1l0Ill110L() {
        return playWhenReady;
    }

    public void OlI1I011l0OOOoO(boolean play) {
        oOI11LloOoOLL(o0lLIl1011OlLoL());
        playWhenReady = play;
    }

    public void O1LoI1OolOl01(int mode) {
        repeatMode = mode;
    }

    // The player may only be used on the main thread.
    public void olLI0l0100l1OL() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    // The playback side: a message 32 carries a new volume, which it then plays at.
    public final class Playback {
        public final Playback IOIo1oLOIo0OOoI1 = this;

        public Message lo0OollL10oO0L(int what, float value) {
            return new Message(what, value);
        }
    }

    public final class Message {
        final int what;
        final float value;

        Message(int what, float value) {
            this.what = what;
            this.value = value;
        }

        public void o11l0l0LIlO() {
            if (what == 32) {
                playbackVolume = value;
            }
        }
    }

    // The player's listeners; the stand-in keeps the last event it was told.
    public final class Listeners {
        public void o01loL1IIIO10(int eventId, Object event) {
            lastEvent = event;
        }
    }
}
