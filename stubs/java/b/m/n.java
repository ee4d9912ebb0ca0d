/* Stand-in for AndroidX lifecycle's MethodCallsLogger (shrunk name b.m.n): which generated-adapter
 * calls were already made, by method name. */
package b.m;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final Map<String, Integer> a = new HashMap<>();
}
