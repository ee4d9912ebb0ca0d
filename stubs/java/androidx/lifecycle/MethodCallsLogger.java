/* Stand-in for AndroidX lifecycle's MethodCallsLogger (androidx.lifecycle.MethodCallsLogger): which
 * generated-adapter calls were already made, by method name. */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no approveCall here, unlike AndroidX.
 */
public class MethodCallsLogger {
    /** Each method name and the bits of the call types already made for it. */
    public final Map<String, Integer> calledMethods = new HashMap<>();
}
