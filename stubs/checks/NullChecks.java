// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (checks.NullChecks): checkNotNull.
package checks;

public final class NullChecks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
