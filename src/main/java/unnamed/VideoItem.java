/*
 * One video: its name and its episode addresses in play order, the list kept as given rather than
 * copied.
 */
package unnamed;

import java.util.List;

public final class VideoItem {
    public final String name;
    public final List<String> playUrls;

    public VideoItem(String name, List<String> playUrls) {
        this.name = name;
        this.playUrls = playUrls;
    }
}
