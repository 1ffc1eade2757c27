/*
 * Forwards DownloadStatus values from posters to subscribers through one RxJava PublishSubject. A
 * shared instance is created lazily with double-checked locking on a volatile field.
 */
package download.model;

import com.peldavik.house.data.model.DownloadStatus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class DownloadStatusRelay {

    private static volatile DownloadStatusRelay instance;
    private final PublishSubject<DownloadStatus> statusSubject;

    public static DownloadStatusRelay getInstance() {
        if (instance == null) {
            synchronized (DownloadStatusRelay.class) {
                if (instance == null) {
                    instance = new DownloadStatusRelay();
                }
            }
        }
        return instance;
    }

    public DownloadStatusRelay() {
        statusSubject = PublishSubject.create();
    }

    /**
     * Subscribers see only statuses posted after they subscribe; a PublishSubject replays nothing.
     */
    public Observable<DownloadStatus> getStatusStream() {
        return statusSubject;
    }

    /**
     * Delivers the status right away, on the posting thread, to every current subscriber.
     */
    public void postStatus(DownloadStatus status) {
        statusSubject.onNext(status);
    }
}
