package unnamed;

// A video API, or a subscription that lists video APIs. status is set by the managers' test.
public final class ApiItem {
    public final String name;
    public final String url;
    public String status;

    public ApiItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
