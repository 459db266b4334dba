/*
 * Holds one category from a video API reply: its numeric type id and display label.
 */
package unnamed;

public final class CategoryItem {
    public final int id;
    public final String label;

    public CategoryItem(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
