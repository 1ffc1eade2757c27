package pl.droidsonroids.gif;

abstract class s_2 implements Runnable {
    final e_2 a;

    abstract void a();

    s_2(e_2 drawable) {
        this.a = drawable;
    }

    @Override
    public final void run() {
        try {
            if (!this.a.x()) {
                a();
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
