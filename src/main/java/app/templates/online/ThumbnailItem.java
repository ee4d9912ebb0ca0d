/*
 * Carries one image URL for a thumbnail list entry.
 */
package app.templates.online;

public class ThumbnailItem {
        public String url;

        public ThumbnailItem(String url){
            this.url=url;
        }
}
