/*
 * Mutable wrapper around one path string, set by the constructor and replaceable through setPath.
 */
package download.model;

public class DownloadPath extends Object {
    private String path;

    public DownloadPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String val) {
        this.path = val;
    }
}
