/*
 * Handles String elements of a list through the inherited field b, casting each value to String on
 * every read and write. a(Object) checks values before they are stored: null passes, and any other
 * non-String is rejected.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class ap extends n {
    @Override
    public Object b(int i) {
        return a(i);
    }

    ap(a_2 realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    public String a(int location) {
        return (String) b.f(location);
    }

    // only String values or null are accepted
    @Override
    protected  void a(Object o) {
        // Null returns without error, so null elements are allowed here.
        if (o == null) {
            return;
        }

        if (!(o instanceof String)) {
            // Example: passing an Integer gives a message naming java.lang.String as acceptable
            // and java.lang.Integer as actual; Locale.ENGLISH fixes the formatting locale.
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    String.class.getName(),
                    o.getClass().getName()));
        }
    }

    @Override
    public void b(Object o) {
        b.a((String) o);
    }

    @Override
    public void a(int location, Object o) {
        b.a(location, (String) o);
    }

    @Override
    protected void b(int location, Object o) {
        b.b(location, (String) o);
    }

    @Override
    public boolean a() {
        return false;
    }
}
