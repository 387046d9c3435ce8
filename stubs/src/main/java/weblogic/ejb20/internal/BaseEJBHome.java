// Stand-in for the EJB server: the server side of a home: deployment, export, transactions and bean set-up.
package weblogic.ejb20.internal;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.concurrent.Callable;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.transaction.SystemException;
import javax.transaction.TransactionRolledbackException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.ejb20.interfaces.WLEnterpriseBean;
import weblogic.rmi.internal.ServerReference;
import weblogic.transaction.internal.TransactionImpl;

public abstract class BaseEJBHome implements RemoteHome {
  Class beanClass;
  private final Class eoClass;
  private String ejbName;

  protected BaseEJBHome(Class beanClass, Class eoImplClass) {
    this.beanClass = beanClass;
    this.eoClass = eoImplClass;
  }

  /**
   * Deploys this home under ejbName (bean class: beanImplClassOrNull, else the constructor's) and fills
   * every public MethodDescriptor field with the bean method its name names: md_[eo_]name_codes.
   */
  public void deploy(String ejbName, Class beanImplClassOrNull) {
    this.ejbName = ejbName;
    if (beanImplClassOrNull != null) beanClass = beanImplClassOrNull;
    try {
      for (Field f : getClass().getFields()) {
        if (f.getType() == MethodDescriptor.class) f.set(this, new MethodDescriptor(beanMethod(f.getName())));
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private Method beanMethod(String field) {
    String s = field.substring(field.startsWith("md_eo_") ? 6 : 3);
    int u = s.indexOf('_');
    String name = u < 0 ? s : s.substring(0, u);
    String codes = u < 0 ? "" : s.substring(u + 1);
    if (name.equals("remove") || name.equals("ejbRemove")) {
      name = "ejbRemove"; // the home's remove(Object|Handle) and the object's remove() end in ejbRemove()
      codes = "";
    }
    for (Method m : beanClass.getMethods()) {
      StringBuilder c = new StringBuilder();
      for (Class p : m.getParameterTypes()) {
        c.append(p == String.class ? "S" : p == Object.class ? "O" : p == Integer.class ? "I"
            : p.isPrimitive() ? p.getName().substring(0, 1) : p.getSimpleName());
      }
      if (m.getName().equals(name) && c.toString().equals(codes)) return m;
    }
    return null;
  }

  /** The home's client stub. */
  public Object getStub() throws RemoteException {
    return ServerReference.stubFor(this);
  }

  /**
   * Always false in this stub, so every home runs with container-managed transactions; a real
   * WebLogic home answers from its deployment descriptor.
   */
  public boolean usesBeanManagedTx() {
    return false;
  }

  public EJBMetaData getEJBMetaData() throws RemoteException {
    return new MetaData((EJBHome) getStub(), iface(getClass(), EJBHome.class), iface(eoClass, EJBObject.class),
        this instanceof EntityEJBHome ? ((EntityEJBHome) this).pkClass : null, this instanceof StatelessEJBHome);
  }

  public HomeHandle getHomeHandle() throws RemoteException {
    EJBHome stub = (EJBHome) getStub();
    return () -> stub;
  }

  public Name getDeployedJNDIName() throws RemoteException {
    try {
      return new CompositeName(ejbName);
    } catch (InvalidNameException e) {
      throw new RemoteException(e.toString(), e);
    }
  }

  public void undeploy() {
    ServerReference.unexport(this);
  }

  public EJBObject allocateEJBObject() throws RemoteException {
    throw new RemoteException("allocateEJBObject() is not supported");
  }

  public EJBObject allocateEJBObject(Object pk) throws RemoteException {
    throw new RemoteException("allocateEJBObject is not supported by " + getClass().getName());
  }

  protected void remove(MethodDescriptor md, Object pk) throws RemoteException, RemoveException {
    throw new RemoveException("A session bean cannot be removed by primary key");
  }

  protected void remove(MethodDescriptor md, Handle h) throws RemoteException, RemoveException {
    h.getEJBObject().remove();
  }

  /** The bean that serves a business call on eo, in the caller's transaction or one begun here. */
  abstract Object bean(BaseEJBObject eo) throws Exception;

  /** Removes eo and its bean. */
  abstract void removeNow(BaseEJBObject eo) throws Exception;

  InvocationWrapper preInvoke(BaseEJBObject eo) throws RemoteException {
    TransactionImpl begun = TransactionImpl.current() == null ? TransactionImpl.begin() : null;
    try {
      return new InvocationWrapper(bean(eo), begun);
    } catch (Exception e) {
      try {
        end(begun, e);
      } catch (RemoteException r) {
        throw r;
      } catch (Exception other) {
        throw new RemoteException(other.toString(), other);
      }
      return null;
    }
  }

  void remove(BaseEJBObject eo) throws RemoteException, RemoveException {
    try {
      inTx(() -> {
        removeNow(eo);
        return null;
      });
    } catch (RemoteException | RemoveException e) {
      throw e;
    } catch (Exception e) {
      throw new RemoteException(e.toString(), e);
    }
  }

  /** Runs work in the caller's transaction or, without one, in its own. */
  Object inTx(Callable<Object> work) throws Exception {
    TransactionImpl begun = TransactionImpl.current() == null ? TransactionImpl.begin() : null;
    Object r = null;
    Throwable t = null;
    try {
      r = work.call();
    } catch (Throwable x) {
      t = x;
    }
    end(begun, t);
    return r;
  }

  /**
   * Commits begun (rolls it back after a system exception), then rethrows t: application exceptions
   * unchanged, runtime exceptions as RemoteException.
   */
  static void end(TransactionImpl begun, Throwable t) throws Exception {
    // Only a transaction begun here is rolled back after a system exception. A caller's
    // transaction is left unmarked, whereas the EJB rules have the container mark it for rollback.
    if (begun != null && (t instanceof RuntimeException || t instanceof Error)) {
      begun.rollback();
    } else if (begun != null) {
      try {
        begun.commit();
      } catch (RuntimeException | SystemException e) {
        if (t == null) t = new TransactionRolledbackException(e.toString());
      }
    }
    if (t instanceof Exception && !(t instanceof RuntimeException)) throw (Exception) t;
    if (t instanceof Error) throw (Error) t;
    if (t != null) throw new RemoteException("EJB Exception: " + t, t);
  }

  EJBObject newEO(Object pk) throws RemoteException {
    try {
      BaseEJBObject eo = (BaseEJBObject) eoClass.getConstructor().newInstance();
      eo.home = this;
      eo.pk = pk;
      return eo;
    } catch (ReflectiveOperationException e) {
      throw new RemoteException("Cannot create " + eoClass.getName(), e);
    }
  }

  /** A new bean instance with ctx as its context. */
  Object newBean(EJBContextImpl ctx) throws Exception {
    Object b = beanClass.getConstructor().newInstance();
    setUp(b);
    if (b instanceof WLEnterpriseBean) ((WLEnterpriseBean) b).__WL_setEJBContext(ctx);
    if (b instanceof EntityBean) ((EntityBean) b).setEntityContext(ctx);
    if (b instanceof SessionBean) ((SessionBean) b).setSessionContext(ctx);
    return b;
  }

  /** What a new bean instance needs before anything else. */
  void setUp(Object bean) {
  }

  /** Calls a bean method, with the exception it threw. */
  static Object call(Method m, Object bean, Object[] args) throws Exception {
    try {
      return m.invoke(bean, args);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof Error) throw (Error) e.getCause();
      throw (Exception) e.getCause();
    }
  }

  /** The application's interface of c that extends base (its home or remote interface). */
  private static Class iface(Class c, Class base) {
    for (Class i : c.getInterfaces()) {
      if (base.isAssignableFrom(i) && !i.getName().startsWith("weblogic.")) return i;
    }
    return null;
  }

  private static final class MetaData implements EJBMetaData, Serializable {
    private final EJBHome home;
    private final Class homeClass;
    private final Class remoteClass;
    private final Class pkClass;
    private final boolean stateless;

    MetaData(EJBHome home, Class homeClass, Class remoteClass, Class pkClass, boolean stateless) {
      this.home = home;
      this.homeClass = homeClass;
      this.remoteClass = remoteClass;
      this.pkClass = pkClass;
      this.stateless = stateless;
    }

    public EJBHome getEJBHome() {
      return home;
    }

    public Class getHomeInterfaceClass() {
      return homeClass;
    }

    public Class getRemoteInterfaceClass() {
      return remoteClass;
    }

    public Class getPrimaryKeyClass() {
      return pkClass;
    }

    public boolean isSession() {
      return pkClass == null;
    }

    public boolean isStatelessSession() {
      return stateless;
    }
  }
}
