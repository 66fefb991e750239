/*
 * Adapts the object passed in as schema to the a_2 interface: each of the three methods forwards
 * to one call on it, and b returns the native pointer of what d gives.
 */
package io.realm;

class an implements io.realm.internal.a.c.a_2 {

    // schema the lookups are delegated to
    private final am a;

    public an(am schema) {
        this.a = schema;
    }

    @Override
    public boolean a() {
        return a.b();
    }

    @Override
    public io.realm.internal.c a(String className) {
        return a.f(className);
    }

    @Override
    public long b(String className) {
        return a.d(className).getNativePtr();
    }
}
