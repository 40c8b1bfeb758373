/*
 * Tags a URL with a kind and an applink flag. Only kind 2, which the two-argument constructor
 * fixes, gets its own toString text: Applink or Unclassified, then the URL in parentheses when
 * there is one.
 */
package app.common3;

public final class UrlClassification {

    public final boolean isApplink;
    public final int kind;

    public final String url;

    public UrlClassification(int kind, String url, boolean isApplink) {
        this.kind = kind;
        this.isApplink = isApplink;
        this.url = url;
    }

    public UrlClassification(String url, boolean isApplink) {
        this.kind = 2;
        this.url = url;
        this.isApplink = isApplink;
    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 2: {
                // For example, isApplink false with url "/p" gives Unclassified(/p), while a null
                // url gives just Unclassified.
                String label = this.isApplink ? "Applink" : "Unclassified";
                String url = this.url;
                if(url == null) {
                    return label;
                }

                return new StringBuilder(label).append('(').append(url).append(')').toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
