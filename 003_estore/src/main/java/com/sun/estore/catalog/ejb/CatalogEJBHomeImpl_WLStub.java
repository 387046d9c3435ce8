/*
 * Acts as the client-side proxy for the catalog home. Each interface method packs its arguments
 * into an Object array and passes them to ror.invoke, together with a reflective Method and an
 * index. Indices 0 to 9 match the positions in the static methods array and the skeleton's case
 * labels, so a change to one must be made in all three. The Method objects are looked up once per
 * class by ensureInitialized, which both constructors and wl_getMethods call. Remote failures pass
 * through unchanged when they are unchecked, a RemoteException or a declared checked exception;
 * any other exception is wrapped in UnexpectedException.
 */
package com.sun.estore.catalog.ejb;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

public class CatalogEJBHomeImpl_WLStub extends AbstractStub implements CatalogHome, RemoteHome, Remote, Externalizable, Stub
{
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * There is one Method field per remote operation; each holds the same object stored at its
    * index in methods.
    */
   private static Method usesBeanManagedTxMethod;
   private static Method createMethod;
   private static Method getEJBMetaDataMethod;
   private static Method allocateEJBObjectWithArgMethod;
   private static Method allocateEJBObjectMethod;
   private static Method getHomeHandleMethod;
   private static Method getDeployedJNDINameMethod;
   private static Method removeObjectMethod;
   private static Method removeHandleMethod;
   private static Method undeployMethod;
   /**
    * methods has ten entries, and entry i is the Method sent with index i.
    */
   private static Method[] methods;
   /**
    * lock is created in the static block; initialized is checked both outside and inside the lock,
    * so the lookups finish at most once per class.
    */
   private static volatile Object lock;
   private static volatile boolean initialized;
   static Class remoteHomeClass;
   static Class catalogHomeClass;
   static Class ejbHomeClass;
   static Class objectClass;
   static Class handleClass;

   /**
    * Externalizable requires a public no-argument constructor; this one still makes sure the
    * method table is filled.
    */
   public CatalogEJBHomeImpl_WLStub()
   {
      ensureInitialized();
   }

   public CatalogEJBHomeImpl_WLStub(RemoteReference ref) throws RemoteException
   {
      // The remote reference is handed to AbstractStub before the method table is checked.
      super(ref);
      ensureInitialized();
   }

   public EJBObject allocateEJBObject() throws RemoteException
   {
      try
      {
         // A no-argument call still sends an empty array; index 4 selects the skeleton's
         // no-argument allocateEJBObject case.
         Object[] args = new Object[0];
         return (EJBObject) ror.invoke(this, allocateEJBObjectMethod, args, 4);
      }
      catch (Throwable t)
      {
         // Checks run in order: an Error or RuntimeException is rethrown unchanged, then the
         // declared RemoteException, and any other checked exception is wrapped.
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   public EJBObject allocateEJBObject(Object arg0) throws RemoteException
   {
      try
      {
         Object[] args = new Object[1];
         args[0] = arg0;
         // Index 3 carries exactly one argument, which the skeleton reads back as an Object.
         return (EJBObject) ror.invoke(this, allocateEJBObjectWithArgMethod, args, 3);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   public Catalog create() throws RemoteException, CreateException
   {
      try
      {
         Object[] args = new Object[0];
         return (Catalog) ror.invoke(this, createMethod, args, 1);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         // create also declares CreateException, so that exception passes through unchanged
         // instead of being wrapped.
         if (t instanceof CreateException) throw (CreateException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   // Resolves the reflective Method objects once, indexed as the skeleton dispatches them.
   private static void ensureInitialized()
   {
      // This fast path skips the lock once a previous call has filled the table.
      if (initialized) return;
      try
      {
         synchronized (lock)
         {
            // The second check catches a thread that waited on the lock while another thread
            // filled the table.
            if (initialized) return;

         // Each Method is looked up on the interface that declares it (RemoteHome, CatalogHome or
         // EJBHome); the Class caches are filled on first use.
         usesBeanManagedTxMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("usesBeanManagedTx", new Class[0]);
         methods[0] = usesBeanManagedTxMethod;
         createMethod = (catalogHomeClass != null ? catalogHomeClass : (catalogHomeClass = loadClass("com.sun.estore.catalog.ejb.CatalogHome"))).getMethod("create", new Class[0]);
         methods[1] = createMethod;
         getEJBMetaDataMethod = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[0]);
         methods[2] = getEJBMetaDataMethod;
         allocateEJBObjectWithArgMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new Class[]{objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))});
         methods[3] = allocateEJBObjectWithArgMethod;
         allocateEJBObjectMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new Class[0]);
         methods[4] = allocateEJBObjectMethod;
         getHomeHandleMethod = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[0]);
         methods[5] = getHomeHandleMethod;
         getDeployedJNDINameMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("getDeployedJNDIName", new Class[0]);
         methods[6] = getDeployedJNDINameMethod;
         removeObjectMethod = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("remove", new Class[]{objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))});
         methods[7] = removeObjectMethod;
         removeHandleMethod = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("remove", new Class[]{handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle"))});
         methods[8] = removeHandleMethod;
         undeployMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("undeploy", new Class[0]);
         methods[9] = undeployMethod;
            // The flag is set only after all ten entries are stored. If a lookup throws, it stays
            // false and the next call tries again.
            initialized = true;
         }
         return;
      }
      catch (NoSuchMethodException e)
      {
         // A missing method becomes an Error, so the constructor that triggered the lookup fails.
         throw new java.lang.NoSuchMethodError(e.toString());
      }
   }

   public Name getDeployedJNDIName() throws RemoteException
   {
      try
      {
         Object[] args = new Object[0];
         // Index 6 returns the deployed JNDI name, which is cast to javax.naming.Name.
         return (Name) ror.invoke(this, getDeployedJNDINameMethod, args, 6);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   public EJBMetaData getEJBMetaData() throws RemoteException
   {
      try
      {
         Object[] args = new Object[0];
         // Index 2 returns the home's metadata, marshalled by the skeleton as EJBMetaData.
         return (EJBMetaData) ror.invoke(this, getEJBMetaDataMethod, args, 2);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   public HomeHandle getHomeHandle() throws RemoteException
   {
      try
      {
         Object[] args = new Object[0];
         // Index 5 returns the home handle.
         return (HomeHandle) ror.invoke(this, getHomeHandleMethod, args, 5);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   protected final int get_weblogic_template_version()
   {
      return 4;
   }

   /**
    * The Java compiler picks the remove overload from the argument's static type: a Handle held in
    * an Object variable goes out with index 7, not 8.
    */
   public void remove(Object arg0) throws RemoteException, RemoveException
   {
      try
      {
         Object[] args = new Object[1];
         args[0] = arg0;
         // The void result of ror.invoke is ignored; only exceptions matter here.
         ror.invoke(this, removeObjectMethod, args, 7);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         if (t instanceof RemoveException) throw (RemoveException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   public void remove(Handle arg0) throws RemoteException, RemoveException
   {
      try
      {
         Object[] args = new Object[1];
         args[0] = arg0;
         // Index 8 sends the handle, which the skeleton reads and casts back to Handle.
         ror.invoke(this, removeHandleMethod, args, 8);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         if (t instanceof RemoveException) throw (RemoveException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   public void undeploy() throws RemoteException
   {
      try
      {
         Object[] args = new Object[0];
         // undeploy sends no arguments under index 9, and its result is discarded.
         ror.invoke(this, undeployMethod, args, 9);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   public boolean usesBeanManagedTx() throws RemoteException
   {
      try
      {
         Object[] args = new Object[0];
         // The value comes back as a Boolean and is unboxed to the primitive return type; index 0
         // matches the skeleton's first case.
         return (Boolean) ror.invoke(this, usesBeanManagedTxMethod, args, 0);
      }
      catch (Throwable t)
      {
         if (t instanceof Error) throw (Error) t;
         if (t instanceof RuntimeException) throw (RuntimeException) t;
         if (t instanceof RemoteException) throw (RemoteException) t;
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) t);
      }
   }

   public Method[] wl_getMethods()
   {
      // The table is filled before it is returned; the caller gets the shared static array itself.
      ensureInitialized();
      return methods;
   }

   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, so lookups inside ensureInitialized
    * need only catch NoSuchMethodException.
    */
   static Class loadClass(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Runs before any constructor, so lock is non-null by the time ensureInitialized synchronizes
    * on it.
    */
   static
   {
      methods = new Method[10];
      lock = new Object();
      initialized = false;
   }
}
