/*
 * An immutable checkout effect that carries one URL string. Two effects are equal when their URLs
 * are equal, and the hash is the URL's hash. equals and hashCode both call methods on url, so a
 * null url throws NullPointerException there.
 */
package app.checkout6;

public final class NavigateToWebView implements CheckoutEffect {
    public final String url;

    public NavigateToWebView(String url) {
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToWebView) {
                NavigateToWebView effect = (NavigateToWebView)other;
                if (this.url.equals(effect.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return org.bouncycastle.jcajce.provider.digest.a.i("NavigateToWebView(title=, url=", this.url, ")");
    }
}
