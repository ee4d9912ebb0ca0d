/* Stand-in for AndroidX lifecycle's LifecycleRegistry (androidx.lifecycle.LifecycleRegistry): keeps
 * the owner's state and drives each observer's generated <Observer>_LifecycleAdapter up or down to it. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    public final LifecycleOwner owner;
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    /** Each observer's adapter and the state it was brought to. */
    public final Map<GeneratedAdapter, Lifecycle.State> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Finds the observer's generated adapter and brings it up to the current state. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        GeneratedAdapter adapter;
        try {
            Class<?> type = Class.forName(observer.getClass().getName() + "_LifecycleAdapter", true,
                    observer.getClass().getClassLoader());
            // Only an observer with a generated adapter works here, and any other observer throws.
            // AndroidX falls back to reflection or to LifecycleEventObserver.
            adapter = (GeneratedAdapter) type.getConstructor(observer.getClass()).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // The observer starts at INITIALIZED even when the owner is DESTROYED, so sync sends it
        // ON_DESTROY. AndroidX starts it at DESTROYED and sends nothing.
        observers.put(adapter, Lifecycle.State.INITIALIZED);
        sync(adapter);
    }

    /** Moves to the state the event leads to and tells every observer. */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = Lifecycle.State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = Lifecycle.State.STARTED;
                break;
            case ON_RESUME:
                state = Lifecycle.State.RESUMED;
                break;
            case ON_DESTROY:
                state = Lifecycle.State.DESTROYED;
                break;
            // ON_ANY leaves the state unchanged here, whereas AndroidX throws
            // IllegalArgumentException.
            default:
                break;
        }
        for (GeneratedAdapter adapter : new ArrayList<>(observers.keySet())) {
            sync(adapter);
        }
    }

    /** Sends the events between the observer's state and the current one, one step at a time. */
    public void sync(GeneratedAdapter adapter) {
        Lifecycle.State at = observers.get(adapter);
        while (at != state) {
            Lifecycle.Event event;
            if (at.compareTo(state) < 0) {
                event = at == Lifecycle.State.INITIALIZED ? Lifecycle.Event.ON_CREATE
                        : at == Lifecycle.State.CREATED ? Lifecycle.Event.ON_START : Lifecycle.Event.ON_RESUME;
                at = Lifecycle.State.values()[at.ordinal() + 1];
            } else {
                event = at == Lifecycle.State.RESUMED ? Lifecycle.Event.ON_PAUSE
                        : at == Lifecycle.State.STARTED ? Lifecycle.Event.ON_STOP : Lifecycle.Event.ON_DESTROY;
                at = at == Lifecycle.State.CREATED ? Lifecycle.State.DESTROYED : Lifecycle.State.values()[at.ordinal() - 1];
            }
            observers.put(adapter, at);
            adapter.callMethods(owner, event, false, null);
            adapter.callMethods(owner, event, true, null);
        }
    }
}
