// Stand-in for android.databinding.DynamicUtil from the data binding runtime
// (com.android.databinding:library), which no registry serves: unboxing that reads null as the
// primitive's default.
package android.databinding;

public class DynamicUtil {
    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }
}
