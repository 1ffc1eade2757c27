/*
 * Builds a CursorWindow with the richest constructor the running Android version offers, so
 * windowSizeBytes takes effect only on P and later.
 */
package database;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CursorWindows {
    private CursorWindows() {
    }

    @NonNull
    public static CursorWindow create(@Nullable String name, long windowSizeBytes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new CursorWindow(name, windowSizeBytes);
        }
        // Below P the name is kept but the size request is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return new CursorWindow(name);
        }
        // Oldest fallback drops both name and size.
        return new CursorWindow(false);
    }
}
