// Stand-in for the EJB server: a stateless session home: one EJB object, one bean made on first use.
package weblogic.ejb20.internal;

import javax.ejb.EJBObject;

public abstract class StatelessEJBHome extends BaseEJBHome {
  private EJBObject eo;
  private Object bean;

  public StatelessEJBHome(Class beanImplClass, Class eoImplClass) {
    super(beanImplClass, eoImplClass);
  }

  protected Object create(MethodDescriptor md) throws Exception {
    if (eo == null) eo = newEO(null);
    return eo;
  }

  Object bean(BaseEJBObject eo) throws Exception {
    if (bean == null) {
      Object b = newBean(new EJBContextImpl(this, eo));
      call(beanClass.getMethod("ejbCreate"), b, new Object[0]);
      bean = b;
    }
    return bean;
  }

  void removeNow(BaseEJBObject eo) {
  }
}
