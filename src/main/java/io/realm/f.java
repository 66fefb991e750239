/*
 * Double list adapter over an OsList held in b. a(Object) rejects any non-null value that is not a
 * Number with IllegalArgumentException. Writes convert with Number.doubleValue, and a() reports
 * false.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class f
  extends n
{
  @Override
  public Object b(int index)
  {
    return a(index);
  }
  
  f(a_2 realm, OsList osList, Class clazz)
  {
    super(realm, osList, clazz);
  }
  
  public Double a(int index)
  {
    return (Double)this.b.f(index);
  }
  
  @Override
  protected void a(Object value)
  {
    if (value == null) {
      return;
    }
    if (!(value instanceof Number)) {
      throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", new Object[] { Number.class.getName(), value.getClass().getName() }));
    }
  }
  
  @Override
  public boolean a()
  {
    return false;
  }
  
  @Override
  public void b(Object value)
  {
    // Any Number is converted to double before storing, so a Long 7 is stored as 7.0.
    this.b.a(((Number)value).doubleValue());
  }
  
  @Override
  public void a(int index, Object value)
  {
    this.b.a(index, ((Number)value).doubleValue());
  }
  
  @Override
  protected void b(int index, Object value)
  {
    this.b.b(index, ((Number)value).doubleValue());
  }
}
