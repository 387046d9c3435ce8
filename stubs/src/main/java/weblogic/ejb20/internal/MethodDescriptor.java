// Stand-in for the EJB server: a home's descriptor of one method, with the bean method its field name names.
package weblogic.ejb20.internal;

import java.lang.reflect.Method;

public final class MethodDescriptor {
  private final Method method;

  public MethodDescriptor(Method beanMethod) {
    this.method = beanMethod;
  }

  /** The bean method, or null if the bean class has none of that name and signature. */
  public Method getMethod() {
    return method;
  }
}
