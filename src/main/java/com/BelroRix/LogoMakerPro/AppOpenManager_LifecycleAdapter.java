package com.BelroRix.LogoMakerPro;

import b.m.d_2;
import b.m.e_2;
import b.m.i;
import b.m.n;

/**
 * Dispatches lifecycle events to AppOpenManager.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    /**
     * Only ON_START is forwarded. Calls with onAny set, and every other event, do nothing.
     */
    @Override
    public void a(i owner, e_2.a_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == e_2.a_2.ON_START) {
            if (hasLogger) {
                // Skip the call if this logger has already recorded it.
                Integer calledMask = logger.a.get("onStart");
                int mask = calledMask != null ? calledMask : 0;
                // Bit 1 of the "onStart" entry marks a call already made, so one logger lets
                // onStart run once. Without a logger it runs every time.
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onStart();
            return;
        }
    }
}
