package com.Velmero.Photo.Frames.CoupleLove;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import tracking.MethodCallsLog;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLog logger) {
        // With no logger, every ON_START reaches onStart.
        boolean hasLogger = logger != null;
        // ON_ANY passes are ignored, and only ON_START is forwarded.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already delivered through this logger.
                Map calledMethods = (Map) logger.calledMethods;
                Integer mask = (Integer) calledMethods.get("onStart");
                int callMask = mask != null ? mask : 0;
                boolean alreadyCalled = (callMask & 1) != 0;
                // Bit 1 is stored before the early return. With no entry, the mask is 0 and the
                // call proceeds. Later calls see bit 1 and stop.
                calledMethods.put("onStart", callMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
