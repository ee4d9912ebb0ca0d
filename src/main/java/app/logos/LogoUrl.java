/*
 * Holds one online logo's image address as read from the server's JSON array.
 */
package app.logos;

public class LogoUrl {
    public String url;

    public LogoUrl(String url) {
        this.url = url;
    }
}
