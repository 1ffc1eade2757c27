/*
 * Draws the next GIF frame into the drawable's buffer, then uses the delay returned by the frame
 * to schedule itself again and to ask the drawable's handler to redraw. It works only through the
 * drawable's shared fields: the next render time, the running flag, the executor and listeners.
 */
package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class RenderTask extends SafeRunnable {
    RenderTask(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public void doWork() {
        long delay = this.mGifDrawable.mNativeInfoHandle.renderFrame(this.mGifDrawable.mBuffer);
        if (delay >= 0) {
            this.mGifDrawable.mNextFrameRenderTime = SystemClock.uptimeMillis() + delay;
            if (this.mGifDrawable.isVisible() && this.mGifDrawable.mIsRunning && !this.mGifDrawable.mIsRenderingTriggeredOnDraw) {
                // Removes any queued run of this same task before scheduling the next run delay ms
                // from now.
                this.mGifDrawable.mExecutor.remove(this);
                this.mGifDrawable.mRenderTaskSchedule = this.mGifDrawable.mExecutor.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
            // On the last frame with listeners attached, posts the current loop number as the
            // message, due when the next frame renders.
            if (!this.mGifDrawable.mListeners.isEmpty() && this.mGifDrawable.getCurrentFrameIndex() == this.mGifDrawable.mNativeInfoHandle.getNumberOfFrames() - 1) {
                this.mGifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(this.mGifDrawable.getCurrentLoop(), this.mGifDrawable.mNextFrameRenderTime);
            }
        } else {
            // A negative delay stops playback, and Long.MIN_VALUE stands for no next render time.
            this.mGifDrawable.mNextFrameRenderTime = Long.MIN_VALUE;
            this.mGifDrawable.mIsRunning = false;
        }
        // Keeps at most one invalidation pending, and time 0 makes it due at once.
        if (this.mGifDrawable.isVisible() && !this.mGifDrawable.mInvalidationHandler.hasMessages(InvalidationHandler.MSG_TYPE_INVALIDATION)) {
            this.mGifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(InvalidationHandler.MSG_TYPE_INVALIDATION, 0);
        }
    }
}
