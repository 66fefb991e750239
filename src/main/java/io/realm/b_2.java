/*
 * Each read and write goes to the inherited field b with a byte[] cast, and a(Object) admits null
 * or a byte[] and rejects anything else.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List implementation for byte[].
 */
final class b_2 extends n<byte[]> {
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public Object b(int index) {
        return a(index);
    }
    b_2(a_2 realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    public byte[] a(int location) {
        //noinspection unchecked
        return (byte[]) b.f(location);
    }

    /**
     * Null is accepted here. A String, for example, throws IllegalArgumentException reporting
     * byte[] as acceptable and java.lang.String as actual.
     */
    @Override
    protected void a(Object value) {
        if (value == null) {
            return;
        }

        if (!(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    byte[].class.getSimpleName(), value.getClass().getName()));
        }
    }

    @Override
    public void b(Object value) {
        b.a((byte[]) value);
    }

    @Override
    public void a(int pos, Object value) {
        b.a(pos, (byte[]) value);
    }

    @Override
    protected void b(int location, Object object) {
        b.b(location, (byte[]) object);
    }
}
