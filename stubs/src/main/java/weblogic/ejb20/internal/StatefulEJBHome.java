// Stand-in for the EJB server: a stateful session home: each EJB object keeps its own bean until remove().
package weblogic.ejb20.internal;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;

import weblogic.ejb20.replication.ReplicatedHome;
import weblogic.rmi.internal.ServerReference;

public abstract class StatefulEJBHome extends BaseEJBHome implements ReplicatedHome {
  public StatefulEJBHome(Class beanImplClass, Class eoImplClass) {
    super(beanImplClass, eoImplClass);
  }

  protected Object create(MethodDescriptor md, Method ejbCreate, Object[] args) throws Exception {
    return inTx(() -> {
      StatefulEJBObject eo = (StatefulEJBObject) newEO(null);
      Object b = newBean(new EJBContextImpl(this, eo));
      call(ejbCreate, b, args);
      eo.bean = b;
      return eo;
    });
  }

  Object bean(BaseEJBObject eo) throws Exception {
    Object b = ((StatefulEJBObject) eo).bean;
    if (b == null) throw new NoSuchObjectException("The bean has been removed");
    return b;
  }

  void removeNow(BaseEJBObject eo) throws Exception {
    ((SessionBean) bean(eo)).ejbRemove();
    ((StatefulEJBObject) eo).bean = null;
    ServerReference.unexport(eo);
  }

  public Object createSecondary(Object key) throws RemoteException {
    throw new RemoteException("Replication is not supported");
  }

  public void becomePrimary(Object key) throws RemoteException {
    throw new RemoteException("Replication is not supported");
  }

  public void removeSecondary(Object key) throws RemoteException {
    throw new RemoteException("Replication is not supported");
  }

  public void updateSecondary(Object key, Serializable state) throws RemoteException {
    throw new RemoteException("Replication is not supported");
  }
}
