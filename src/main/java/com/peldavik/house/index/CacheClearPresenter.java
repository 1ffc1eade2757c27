/*
 * Presenter for a cache screen: subscribe reports the combined size of the app's internal cache
 * directory and, when external storage is mounted, its external cache directory, and clearCache
 * empties those same directories. Both jobs do their file work on the io scheduler and deliver
 * results to the CacheCallback on the main thread. Every subscription goes into the shared
 * CompositeDisposable, which unsubscribe clears.
 */
package com.peldavik.house.index;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import presenter.BasePresenter;
import onDynamicsClick.CacheCallback;

public class CacheClearPresenter implements BasePresenter {

    private final CacheCallback view;
    @NonNull
    private CompositeDisposable disposables;

    public CacheClearPresenter(CacheCallback view, @NonNull CompositeDisposable disposables) {
        this.view = view;
        this.disposables = disposables;
    }

    @Override
    public void subscribe() {
        loadCacheSize();
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending work but leaves the container usable, so subscribe can run again
        // afterwards.
        disposables.clear();
    }

    public void clearCache() {
        // This call happens synchronously; showCleared follows on the main thread once deletion
        // ends.
        view.showClearing();
        disposables.add(Observable.create(CacheClearPresenter::clearCacheDirs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCacheCleared, CacheClearPresenter::onClearCacheError));
    }

    private static void clearCacheDirs(ObservableEmitter<Integer> emitter) throws Exception {
        // Exceptions from deletion are caught here, so onNext still fires and the view is told the
        // cache is cleared even when some files remain.
        try {
            FileUtils.deleteDir(AppContext.getContext().getCacheDir(), false);
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                FileUtils.deleteDir(AppContext.getContext().getExternalCacheDir(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onNext(1);
        emitter.onComplete();
    }

    private void onCacheCleared(Object o) throws Exception {
        view.showCleared();
    }

    private static void onClearCacheError(Throwable e) throws Exception {

    }

    public void loadCacheSize() {
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    long cacheSize = FileUtils.getDirSize(AppContext.getContext().getCacheDir());
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        cacheSize += FileUtils.getDirSize(AppContext.getContext().getExternalCacheDir());
                    }
                    // If sizing throws, nothing is emitted and the stream just completes, so
                    // showCacheSize is not called.
                    String result = FileUtils.formatSize(cacheSize);
                    emitter.onNext(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showCacheSize, CacheClearPresenter::onCacheSizeError);
        disposables.add(subscribe);
    }

    private static void onCacheSizeError(Throwable e) throws Exception {

    }

}
