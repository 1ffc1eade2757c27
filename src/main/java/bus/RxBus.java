/*
 * A process-wide event bus: one lazily created instance wraps a serialized PublishSubject. post
 * pushes any object into it, and toObservable narrows the stream to one event class.
 */
package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 的事件按类型分发给 toObservable 的订阅者
 */
public class RxBus {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile RxBus instance;
    /**
     * toSerialized lets several threads call post at once without breaking the subject's call
     * ordering.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Only events posted after subscribing arrive.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
