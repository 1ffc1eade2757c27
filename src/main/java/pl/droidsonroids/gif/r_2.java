package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class r_2 extends s_2 {
    r_2(e_2 drawable) {
        super(drawable);
    }

    @Override
    public void a() {
        long delay = this.a.g.y(this.a.f);
        if (delay >= 0) {
            this.a.c = SystemClock.uptimeMillis() + delay;
            if (this.a.isVisible() && this.a.b && !this.a.l) {
                // Removing the task first keeps at most one pending copy of it before it is
                // rescheduled.
                this.a.a.remove(this);
                this.a.p = this.a.a.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
            if (!this.a.h.isEmpty() && this.a.k() == this.a.g.l() - 1) {
                e_2 drawable = this.a;
                drawable.m.sendEmptyMessageAtTime(drawable.l(), this.a.c);
            }
        } else {
            // A negative delay stops further scheduling: the time is set to Long.MIN_VALUE and the
            // flag is dropped.
            this.a.c = Long.MIN_VALUE;
            this.a.b = false;
        }
        if (this.a.isVisible() && !this.a.m.hasMessages(-1)) {
            this.a.m.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
