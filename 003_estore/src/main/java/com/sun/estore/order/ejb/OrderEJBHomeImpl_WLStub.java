/*
 * Acts as the client-side proxy for the order home: each of its thirteen call methods packs its
 * arguments into an Object array and passes them, with a reflective Method and that Method's slot
 * number, to the inherited remote reference's invoke. ensureInitialized runs from both
 * constructors and from wl_getMethods. It resolves the thirteen Methods once, under a shared lock,
 * into both named static fields and the methods array. The array's slot order matches the numbers
 * the call methods pass to invoke. Each call method then rethrows unchecked throwables,
 * RemoteException and any EJB exception it declares, and wraps any other checked exception in
 * UnexpectedException.
 */
package com.sun.estore.order.ejb;

import com.sun.estore.util.Address;
import com.sun.estore.util.CreditCard;

/**
 * Implements the application's OrderHome together with the EJBHome and WebLogic RemoteHome
 * operations, so one object serves both the bean's own finders and create and the container's home
 * calls.
 */
public class OrderEJBHomeImpl_WLStub
   extends weblogic.rmi.internal.AbstractStub
   implements
         OrderHome,
         weblogic.rmi.extensions.server.Stub,
         java.io.Externalizable,
         weblogic.ejb20.interfaces.RemoteHome,
         java.rmi.Remote
{
   private static final boolean verbose_methods = false;
   /**
    * Returned unchanged by get_weblogic_template_version.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * These Method fields start null and are filled only by ensureInitialized; a call method
    * invoked before that would pass a null Method to invoke.
    */
   private static java.lang.reflect.Method usesBeanManagedTxMethod;
   private static java.lang.reflect.Method createMethod;
   private static java.lang.reflect.Method findByPrimaryKeyMethod;
   private static java.lang.reflect.Method findByStatusMethod;
   private static java.lang.reflect.Method findUserOrdersMethod;
   private static java.lang.reflect.Method getEJBMetaDataMethod;
   private static java.lang.reflect.Method allocateEJBObjectWithKeyMethod;
   private static java.lang.reflect.Method allocateEJBObjectMethod;
   private static java.lang.reflect.Method getHomeHandleMethod;
   private static java.lang.reflect.Method getDeployedJNDINameMethod;
   private static java.lang.reflect.Method removeByKeyMethod;
   private static java.lang.reflect.Method removeByHandleMethod;
   private static java.lang.reflect.Method undeployMethod;
   /**
    * This initializer runs while every Method field above is still null, so the array starts as
    * thirteen null slots that ensureInitialized overwrites. Slot order is a contract with the call
    * methods: for example, create passes slot 1 and methods[1] holds createMethod, and undeploy
    * passes 12 for methods[12].
    */
   private static java.lang.reflect.Method[] methods = {
      usesBeanManagedTxMethod,
      createMethod,
      findByPrimaryKeyMethod,
      findByStatusMethod,
      findUserOrdersMethod,
      getEJBMetaDataMethod,
      allocateEJBObjectWithKeyMethod,
      allocateEJBObjectMethod,
      getHomeHandleMethod,
      getDeployedJNDINameMethod,
      removeByKeyMethod,
      removeByHandleMethod,
      undeployMethod
   };
   /**
    * Shared by all instances of the stub, so concurrent constructors in different threads resolve
    * the table only once.
    */
   private static volatile java.lang.Object lock = new java.lang.Object();
   /**
    * Being volatile, a true value read outside the lock also makes the Method fields written
    * before it visible to that thread.
    */
   private static volatile boolean initialized = false;
    /**
     * Class caches filled lazily by loadClass during resolution, so each class name is looked up
     * at most once per successful pass.
     */
    static java.lang.Class remoteHomeClass;
    static java.lang.Class orderHomeClass;
    static java.lang.Class collectionClass;
    static java.lang.Class addressClass;
    static java.lang.Class stringClass;
    static java.lang.Class creditCardClass;
    static java.lang.Class integerClass;
    static java.lang.Class ejbHomeClass;
    static java.lang.Class objectClass;
    static java.lang.Class handleClass;

   /**
    * The public no-argument constructor is what Externalizable needs to rebuild the stub during
    * deserialization, and it still resolves the Method table before use.
    */
   public OrderEJBHomeImpl_WLStub()
   {
      ensureInitialized();
   }

   /**
    * Binds the stub to a server-side reference, then resolves the Method table so no call method
    * ever passes a null Method.
    */
   public OrderEJBHomeImpl_WLStub(weblogic.rmi.extensions.server.RemoteReference param0)
      throws
         java.rmi.RemoteException
   {
      super(param0);
      ensureInitialized();
   }

   /**
    * Asks the server for an EJB object with no key, dispatched through slot 7.
    */
   public javax.ejb.EJBObject allocateEJBObject()
      throws
         java.rmi.RemoteException
   {
      try
      {
         java.lang.Object[] param0 = {};
         // The empty argument array matches the empty parameter list used when this Method was
         // resolved.
         return (javax.ejb.EJBObject)super.ror.invoke(this, allocateEJBObjectMethod, param0, 7);
      }
      catch (java.lang.Throwable th)
      {
         // Error and RuntimeException are tested first so they propagate unwrapped.
         // RemoteException passes through as the declared failure; the order of the three tests
         // does not matter because the types do not overlap.
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         // Reached only by a checked exception this method does not declare, which is wrapped so
         // it can still be thrown through the RemoteException-only signature.
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * Keyed variant of allocateEJBObject, dispatched through slot 6 rather than the no-argument
    * slot 7; the two share a name and are told apart only by the parameter lists given to
    * getMethod.
    */
   public javax.ejb.EJBObject allocateEJBObject(java.lang.Object param0)
      throws
         java.rmi.RemoteException
   {
      try
      {
         java.lang.Object[] param1 = {
               param0
            };
         return (javax.ejb.EJBObject)super.ror.invoke(this, allocateEJBObjectWithKeyMethod, param1, 6);
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * Sends the eleven order fields to the remote create through slot 1 and casts the returned
    * proxy to Order.
    */
   public Order create(java.util.Collection param0, Address param1, Address param2, java.lang.String param3, java.lang.String param4, java.lang.String param5, java.lang.String param6, CreditCard param7, java.lang.String param8, java.lang.String param9, double param10)
      throws
         java.rmi.RemoteException,
         javax.ejb.CreateException
   {
      try
      {
         // The argument order must match the parameter types resolved for createMethod. The
         // primitive double is boxed because invoke takes an Object array: a total of 19.99
         // travels as a Double holding 19.99 in element 10.
         java.lang.Object[] param11 = {
               param0,
               param1,
               param2,
               param3,
               param4,
               param5,
               param6,
               param7,
               param8,
               param9,
               new java.lang.Double(param10)
            };
         return (Order)super.ror.invoke(this, createMethod, param11, 1);
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         // CreateException passes through unchanged so callers can catch the declared failure
         // rather than an UnexpectedException.
         if (th instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   // Resolves, once, the reflective methods the remote calls are dispatched by.
   private static void ensureInitialized()
   {
      // This unlocked check lets later calls skip the lock entirely once resolution has been
      // completed.
      if (initialized) return;
      try
      {
         // Only the first thread through the lock resolves. The flag is set after every Method is
         // looked up, so a second entry waits for the lock and then returns rather than resolving again.
         synchronized (lock)
         {
            if (initialized) return;

            // Each lookup reuses a cached Class when one is set, otherwise loads it and stores it
            // in the cache inside the same expression.
            usesBeanManagedTxMethod = (remoteHomeClass != null ? remoteHomeClass :
                  (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).
                     getMethod("usesBeanManagedTx", new java.lang.Class[]{});
            methods[0] = usesBeanManagedTxMethod;
            // The Class list must match OrderHome.create exactly (Collection, two Address, four
            // String, CreditCard, two String, double), or getMethod throws NoSuchMethodException
            // and resolution stops here.
            createMethod = (orderHomeClass != null ? orderHomeClass :
                  (orderHomeClass = loadClass("com.sun.estore.order.ejb.OrderHome"))).
                     getMethod("create",
                              new java.lang.Class[]{
                                 (collectionClass != null ? collectionClass :
                 (collectionClass = loadClass("java.util.Collection"))),
                                 (addressClass != null ? addressClass :
                 (addressClass = loadClass("com.sun.estore.util.Address"))),
                                 (addressClass != null ? addressClass :
                 (addressClass = loadClass("com.sun.estore.util.Address"))),
                                 (stringClass != null ? stringClass :
                 (stringClass = loadClass("java.lang.String"))),
                                 (stringClass != null ? stringClass :
                 (stringClass = loadClass("java.lang.String"))),
                                 (stringClass != null ? stringClass :
                 (stringClass = loadClass("java.lang.String"))),
                                 (stringClass != null ? stringClass :
                 (stringClass = loadClass("java.lang.String"))),
                                 (creditCardClass != null ? creditCardClass :
                 (creditCardClass = loadClass("com.sun.estore.util.CreditCard"))),
                                 (stringClass != null ? stringClass :
                 (stringClass = loadClass("java.lang.String"))),
                                 (stringClass != null ? stringClass :
                 (stringClass = loadClass("java.lang.String"))),
                                 double.class,
                              });
            methods[1] = createMethod;
            // Resolved with an Integer parameter, matching the stub's findByPrimaryKey signature
            // rather than the Object key used by remove.
            findByPrimaryKeyMethod = (orderHomeClass != null ? orderHomeClass :
                  (orderHomeClass = loadClass("com.sun.estore.order.ejb.OrderHome"))).
                     getMethod("findByPrimaryKey", (integerClass != null ? integerClass :
                           (integerClass = loadClass("java.lang.Integer"))));
            methods[2] = findByPrimaryKeyMethod;
            findByStatusMethod = (orderHomeClass != null ? orderHomeClass :
                  (orderHomeClass = loadClass("com.sun.estore.order.ejb.OrderHome"))).
                     getMethod("findByStatus", (stringClass != null ? stringClass :
                           (stringClass = loadClass("java.lang.String"))));
            methods[3] = findByStatusMethod;
            findUserOrdersMethod = (orderHomeClass != null ? orderHomeClass :
                  (orderHomeClass = loadClass("com.sun.estore.order.ejb.OrderHome"))).
                     getMethod("findUserOrders", (stringClass != null ? stringClass :
                           (stringClass = loadClass("java.lang.String"))));
            methods[4] = findUserOrdersMethod;
            getEJBMetaDataMethod = (ejbHomeClass != null ? ejbHomeClass :
                  (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).
                     getMethod("getEJBMetaData", new java.lang.Class[]{});
            methods[5] = getEJBMetaDataMethod;
            // The keyed allocateEJBObject is looked up with an Object parameter, while the next
            // lookup uses an empty list; both come from RemoteHome.
            allocateEJBObjectWithKeyMethod = (remoteHomeClass != null ? remoteHomeClass :
                  (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).
                     getMethod("allocateEJBObject", (objectClass != null ? objectClass :
                           (objectClass = loadClass("java.lang.Object"))));
            methods[6] = allocateEJBObjectWithKeyMethod;
            allocateEJBObjectMethod = (remoteHomeClass != null ? remoteHomeClass :
                  (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).
                     getMethod("allocateEJBObject", new java.lang.Class[]{});
            methods[7] = allocateEJBObjectMethod;
            getHomeHandleMethod = (ejbHomeClass != null ? ejbHomeClass :
                  (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).
                     getMethod("getHomeHandle", new java.lang.Class[]{});
            methods[8] = getHomeHandleMethod;
            getDeployedJNDINameMethod = (remoteHomeClass != null ? remoteHomeClass :
                              (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).
                                 getMethod("getDeployedJNDIName", new java.lang.Class[]{});
            methods[9] = getDeployedJNDINameMethod;
            // The two remove overloads on EJBHome are distinguished only by their parameter type,
            // Object here and Handle next.
            removeByKeyMethod = (ejbHomeClass != null ? ejbHomeClass :
                  (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).
                     getMethod("remove", (objectClass != null ? objectClass :
                           (objectClass = loadClass("java.lang.Object"))));
            methods[10] = removeByKeyMethod;
            removeByHandleMethod = (ejbHomeClass != null ? ejbHomeClass :
                  (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).
                     getMethod("remove", (handleClass != null ? handleClass :
                           (handleClass = loadClass("javax.ejb.Handle"))));
            methods[11] = removeByHandleMethod;
            undeployMethod = (remoteHomeClass != null ? remoteHomeClass :
                              (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).
                                 getMethod("undeploy", new java.lang.Class[]{});
            methods[12] = undeployMethod;
            // Set only after all thirteen slots are filled. If any lookup throws, the flag stays
            // false, so the next constructor or wl_getMethods call retries the whole sequence;
            // slots filled earlier keep their values meanwhile.
            initialized = true;
         }
      }
      catch (java.lang.NoSuchMethodException e)
      {
         // Converts the checked lookup failure into an Error, since neither constructor nor
         // wl_getMethods declares NoSuchMethodException.
         throw new java.lang.NoSuchMethodError(e.toString());
      }
   }

   /**
    * Looks up one order by its Integer key through slot 2; FinderException is rethrown as
    * declared.
    */
   public Order findByPrimaryKey(Integer param0)
      throws
         java.rmi.RemoteException,
         javax.ejb.FinderException
   {
      try
      {
         java.lang.Object[] param1 = {
               param0
            };
         return (Order)super.ror.invoke(this, findByPrimaryKeyMethod, param1, 2);
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         if (th instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * Remote finder through slot 3; the returned Collection is whatever the server sends back, cast
    * without checking its elements.
    */
   public java.util.Collection findByStatus(java.lang.String param0)
      throws
         java.rmi.RemoteException,
         javax.ejb.FinderException
   {
      try
      {
         java.lang.Object[] param1 = {
               param0
            };
         return (java.util.Collection)super.ror.invoke(this, findByStatusMethod, param1, 3);
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         if (th instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * Remote finder through slot 4, taking a single String and returning a Collection the same way
    * as findByStatus.
    */
   public java.util.Collection findUserOrders(java.lang.String param0)
      throws
         java.rmi.RemoteException,
         javax.ejb.FinderException
   {
      try
      {
         java.lang.Object[] param1 = {
               param0
            };
         return (java.util.Collection)super.ror.invoke(this, findUserOrdersMethod, param1, 4);
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         if (th instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * RemoteHome query through slot 9 for the name the home is deployed under.
    */
   public javax.naming.Name getDeployedJNDIName()
      throws
         java.rmi.RemoteException
   {
      try
      {
         java.lang.Object[] param0 = {};
         return (javax.naming.Name)super.ror.invoke(this, getDeployedJNDINameMethod, param0, 9);
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * EJBHome call through slot 5 returning the bean's metadata.
    */
   public javax.ejb.EJBMetaData getEJBMetaData()
      throws
         java.rmi.RemoteException
   {
      try
      {
         java.lang.Object[] param0 = {};
         return (javax.ejb.EJBMetaData)super.ror.invoke(this, getEJBMetaDataMethod, param0, 5);
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * EJBHome call through slot 8; the returned HomeHandle comes from the server, not from this
    * stub.
    */
   public javax.ejb.HomeHandle getHomeHandle()
      throws
         java.rmi.RemoteException
   {
      try
      {
         java.lang.Object[] param0 = {};
         return (javax.ejb.HomeHandle)super.ror.invoke(this, getHomeHandleMethod, param0, 8);
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * Returns the constant template version (4) to the AbstractStub superclass.
    */
   protected final int get_weblogic_template_version()
   {
      return WEBLOGIC_TEMPLATE_VERSION;
   }

   /**
    * Removes a bean by primary key through slot 10; invoke's return value is discarded because the
    * remote method is void.
    */
   public void remove(Object param0)
      throws
         java.rmi.RemoteException,
         javax.ejb.RemoveException
   {
      try
      {
         java.lang.Object[] param1 = {
               param0
            };
         super.ror.invoke(this, removeByKeyMethod, param1, 10);
         return;
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         if (th instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * Removes a bean by its Handle through slot 11; RemoveException passes through unwrapped.
    */
   public void remove(javax.ejb.Handle param0)
      throws
         java.rmi.RemoteException,
         javax.ejb.RemoveException
   {
      try
      {
         java.lang.Object[] param1 = {
               param0
            };
         super.ror.invoke(this, removeByHandleMethod, param1, 11);
         return;
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         if (th instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * RemoteHome call through slot 12 with no arguments and no result.
    */
   public void undeploy()
      throws
         java.rmi.RemoteException
   {
      try
      {
         java.lang.Object[] param0 = {};
         super.ror.invoke(this, undeployMethod, param0, 12);
         return;
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * RemoteHome query through slot 0.
    */
   public boolean usesBeanManagedTx()
      throws
         java.rmi.RemoteException
   {
      try
      {
         java.lang.Object[] param0 = {};
         // The remote call returns a Boolean object, which is unboxed to the primitive the
         // signature promises.
         return ((java.lang.Boolean)super.ror.invoke(this, usesBeanManagedTxMethod, param0, 0)).booleanValue();
      }
      catch (java.lang.Throwable th)
      {
         if (th instanceof java.lang.Error) throw (java.lang.Error) th;
         if (th instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) th;
         if (th instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) th;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)th);
      }
   }

   /**
    * Resolves first so callers receive a filled table. The same static array is returned each
    * time, so changes made by a caller are seen by every stub.
    */
   public java.lang.reflect.Method[] wl_getMethods()
   {
      ensureInitialized();
      return methods;
   }

   /**
    * Shared by every lookup in ensureInitialized. ClassNotFoundException is converted to
    * NoClassDefFoundError so resolution needs no checked-exception handling for missing classes.
    */
   static java.lang.Class loadClass(java.lang.String className)
   {
      try
      {
         return java.lang.Class.forName(className);
      }
      catch (java.lang.ClassNotFoundException cnfe)
      {
         throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
      }
   }
}
