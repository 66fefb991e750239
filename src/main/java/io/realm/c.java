/*
 * Adapts list operations to Boolean elements. Reads cast the stored value to Boolean, a(Object)
 * lets only null or Boolean through, and each write unboxes the value with booleanValue() before
 * passing it to b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class c extends ManagedListOperator {

    c(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public Object b(int location) {
        // Delegates to a(int), which casts the value from b.f(location) to Boolean; a non-Boolean
        // value there throws ClassCastException.
        return a(location);
    }

    public Boolean a(int location) {
        return (Boolean) b.f(location);
    }

    // Accepts only null and Boolean values.
    @Override
    protected void a(Object object) {
        if (object == null || object instanceof Boolean) {
            return;
        }
        throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s," +
                        " actual: %2$s .",
                Boolean.class.getName(), object.getClass().getName()));
    }

    @Override
    public void b(Object object) {
        this.b.a(((Boolean) object).booleanValue());
    }

    @Override
    public void a(int index, Object object) {
        this.b.a(index, ((Boolean) object).booleanValue());
    }

    @Override
    protected void b(int pos, Object object) {
        this.b.b(pos, ((Boolean) object).booleanValue());
    }

    @Override
    public boolean a() {
        return false;
    }
}
