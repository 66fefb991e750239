/*
 * Handles list elements of type java.util.Date. Each read casts the element from b.f to Date, and
 * every write casts its value to Date before passing it to b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

final class e extends ManagedListOperator {
  @Override
  public Object b(int index) {
    return a(index);
  }

  e(BaseRealm realm, OsList osList, Class clazz) {
    super(realm, osList, clazz);
  }

  public Date a(int index) {
    return (Date) b.f(index);
  }

  @Override
  protected void a(Object value) {
    // A null passes the check. Any other non-Date value fails with a message naming java.util.Date
    // and its actual class, e.g. java.lang.String.
    if (value == null) {
      return;
    }
    if (!(value instanceof Date)) {
      throw new IllegalArgumentException(String.format(Locale.ENGLISH,
          "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
          "java.util.Date", value.getClass().getName()));
    }
  }

  @Override
  public void b(Object value) {
    Date date = (Date) value;
    b.a(date);
  }

  @Override
  public void a(int index, Object value) {
    Date date = (Date) value;
    b.a(index, date);
  }

  @Override
  protected void b(int index, Object value) {
    Date date = (Date) value;
    b.b(index, date);
  }

  @Override
  public boolean a() {
    return false;
  }
}
