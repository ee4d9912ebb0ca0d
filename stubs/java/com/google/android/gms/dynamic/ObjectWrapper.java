/* Stand-in for Google Play services: ObjectWrapper, an object handed across the SDK's remote calls. */
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T object) {
        this.wrapped = object;
    }
}
