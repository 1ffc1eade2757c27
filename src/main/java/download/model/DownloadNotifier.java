/*
 * Single process-wide Observable that broadcasts string messages to its registered observers;
 * getInstance creates it on first use, checking again under a class lock.
 */
package download.model;

import java.util.Observable;

public class DownloadNotifier extends Observable {

    private static DownloadNotifier instance;

    private DownloadNotifier() {
    }

    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    public void notifyChange(String val) {
        // Must come first: java.util.Observable skips notifying unless the changed flag is set,
        // and clears the flag after notifying.
        setChanged();
        notifyObservers(val);
    }
}
