package kotlinx.coroutines.debug.internal;

import kotlin.Metadata;

import kotlin.jvm.JvmField;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0006\b\u0002\u0018\u00002\u00020\u0001B\u0011\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0001\u00a2\u0006\u0004\b\u0005\u0010\u0006R\u0018\u0010\u0004\u001a\u0004\u0018\u00010\u00018\u0006@\u0007X\u0087\u0004\u00a2\u0006\u0006\n\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0007"}, d2 = {"Lkotlinx/coroutines/debug/internal/i;", "", "a", "Ljava/lang/Object;", "ref", "<init>", "(Ljava/lang/Object;)V", "kotlinx-coroutines-core"}, k = 1, mv = {1, 4, 0})
final class Marked {
    @JvmField
    @Nullable
    public final Object ref;

    public Marked(@Nullable Object ref) {
        this.ref = ref;
    }
}
