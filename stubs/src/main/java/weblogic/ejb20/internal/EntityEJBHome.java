// Stand-in for the EJB server: an entity home: one EJB object per primary key, one bean instance per key and transaction.
package weblogic.ejb20.internal;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.RemoveException;
import javax.transaction.Synchronization;

import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.CMPBeanManager;
import weblogic.ejb20.persistence.spi.EoWrapper;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.rmi.internal.ServerReference;
import weblogic.transaction.internal.TransactionImpl;

public abstract class EntityEJBHome extends BaseEJBHome implements CMPBeanManager {
  final Class pkClass;
  private PersistenceManager pm;
  private Map beanManagers;
  private final Map<Object, EJBObject> eos = new HashMap<>();
  private final Map<Map.Entry<TransactionImpl, Object>, EntityBean> beans = new HashMap<>();

  public EntityEJBHome(Class beanClass, Class eoImplClass, Class pkClass) {
    super(beanClass, eoImplClass);
    this.pkClass = pkClass;
  }

  /** Deploys a CMP home: its beans are cmpClass, persisted through pm; it joins beanManagers as ejbName. */
  public void deploy(String ejbName, Class cmpClass, PersistenceManager pm, Map beanManagers) {
    this.pm = pm;
    this.beanManagers = beanManagers;
    beanManagers.put(ejbName, this);
    deploy(ejbName, cmpClass);
  }

  void setUp(Object bean) {
    if (bean instanceof CMPBean) ((CMPBean) bean).__WL_setup(beanManagers, pm);
  }

  protected Object create(MethodDescriptor md, Method ejbCreate, Method ejbPostCreate, Object[] args) throws Exception {
    return inTx(() -> {
      EJBContextImpl ctx = new EJBContextImpl(this, null);
      EntityBean b = (EntityBean) newBean(ctx);
      Object pk = call(ejbCreate, b, args);
      if (b instanceof CMPBean) pk = ((CMPBean) b).__WL_getPrimaryKey();
      ctx.eo = (BaseEJBObject) allocateEJBObject(pk);
      call(ejbPostCreate, b, args);
      enlist(pk, b);
      return ctx.eo;
    });
  }

  protected Object findByPrimaryKey(MethodDescriptor md, Object pk) throws Exception {
    return inTx(() -> findByPrimaryKey(md.getMethod(), pk));
  }

  /** kind 1: the one EJB object found; otherwise a Collection of them. */
  protected Object finder(MethodDescriptor md, Object[] args, int kind) throws Exception {
    return inTx(() -> {
      Object r = call(md.getMethod(), newBean(new EJBContextImpl(this, null)), args);
      if (kind == 1) return found(r);
      Collection<Object> list = new ArrayList<>();
      for (Object o : (Collection<?>) r) {
        list.add(found(o));
      }
      return list;
    });
  }

  protected void remove(MethodDescriptor md, Object pk) throws RemoteException, RemoveException {
    remove((BaseEJBObject) allocateEJBObject(pk));
  }

  public EJBObject allocateEJBObject(Object pk) throws RemoteException {
    EJBObject eo = eos.get(pk);
    if (eo == null) eos.put(pk, eo = newEO(pk));
    return eo;
  }

  /** The bean instance for pk in the current transaction; on first use activated, loaded and enlisted. */
  public Object lookup(Object pk) throws Exception {
    EntityBean b = beans.get(new SimpleImmutableEntry<>(TransactionImpl.current(), pk));
    if (b == null) {
      b = (EntityBean) newBean(new EJBContextImpl(this, (BaseEJBObject) allocateEJBObject(pk)));
      b.ejbActivate();
      b.ejbLoad();
      enlist(pk, b);
    }
    return b;
  }

  public Collection wrapperSetFinder(Method finder, Object[] args) throws Exception {
    HashSet<EoWrapper> set = new HashSet<>();
    for (Object o : (Collection<?>) call(finder, newBean(new EJBContextImpl(this, null)), args)) {
      set.add(new EoWrapper((EJBObject) found(o)));
    }
    return set;
  }

  public Object findByPrimaryKey(Method finder, Object pk) throws Exception {
    return found(call(finder, newBean(new EJBContextImpl(this, null)), new Object[] {pk}));
  }

  Object bean(BaseEJBObject eo) throws Exception {
    return lookup(eo.pk);
  }

  void removeNow(BaseEJBObject eo) throws Exception {
    ((EntityBean) lookup(eo.pk)).ejbRemove();
    beans.remove(new SimpleImmutableEntry<>(TransactionImpl.current(), eo.pk));
    eos.remove(eo.pk);
    ServerReference.unexport(eo);
  }

  /** The EJB object of a finder's result: a primary key (BMP) or a loaded CMP bean. */
  private Object found(Object r) throws RemoteException {
    if (r instanceof CMPBean) r = ((CMPBean) r).__WL_getPrimaryKey();
    return r == null ? null : allocateEJBObject(r);
  }

  /** b is the instance of pk in the current transaction; ejbStore runs at commit. */
  private void enlist(Object pk, EntityBean b) {
    TransactionImpl tx = TransactionImpl.current();
    Map.Entry<TransactionImpl, Object> key = new SimpleImmutableEntry<>(tx, pk);
    beans.put(key, b);
    tx.registerSynchronization(new Synchronization() {
      public void beforeCompletion() {
        try {
          if (beans.get(key) == b) b.ejbStore();
        } catch (RemoteException e) {
          throw new EJBException(e);
        }
      }

      public void afterCompletion(int status) {
        beans.remove(key, b);
      }
    });
  }
}
