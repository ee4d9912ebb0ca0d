/*
 * Routes lifecycle events to AppOpenManager, forwarding only ON_START to onStart and ignoring
 * ON_ANY passes. When a MethodCallsLogger is given, a bit in its map keeps onStart from running
 * twice in one dispatch.
 */
package com.BelroRix.LogoMakerPro;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to AppOpenManager.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if this logger has already recorded it.
                Integer calledMask = logger.calledMethods.get("onStart");
                int mask = calledMask != null ? calledMask : 0;
                // Bit 1 marks onStart as called: the first pass reads 0, stores 1 and calls; a
                // second pass reads 1 and returns.
                boolean alreadyCalled = (mask & 1) != 0;
                logger.calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onStart();
            return;
        }
    }
}
