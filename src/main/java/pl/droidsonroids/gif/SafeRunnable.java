/*
 * Base for GIF tasks run on an executor: run skips doWork once the drawable is recycled, and any
 * throwable goes to the default uncaught handler before being rethrown, so subclasses implement
 * only doWork.
 */
package pl.droidsonroids.gif;

abstract class SafeRunnable implements Runnable {
    final GifDrawable mGifDrawable;

    abstract void doWork();

    SafeRunnable(GifDrawable drawable) {
        this.mGifDrawable = drawable;
    }

    @Override
    public final void run() {
        try {
            if (!this.mGifDrawable.isRecycled()) {
                doWork();
            }
        } catch (Throwable th) {
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
            throw th;
        }
    }
}
