package it.dralefen.sdk.internal;

/**
 * How the items of one data set map to a result item: a JSON path for each field.
 */
public class MappingSpec {

    private final String id;

    private final String name;

    private final String headline;

    private final String description;

    private final String price;

    private final String url;

    private final String imageUrl;

    private final String thumbnailUrl;

    public MappingSpec(String id, String name, String headline, String description, String price,
                       String url, String imageUrl, String thumbnailUrl) {
        this.id = id;
        this.name = name;
        this.headline = headline;
        this.description = description;
        this.price = price;
        this.url = url;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
