/*
 * Acts as the client-side proxy for a remote Order entity bean, turning each local call into a
 * request and reply over the RemoteReference held in AbstractStub. Each call method takes its
 * reflected Method and a short index, gets an OutboundRequest from super.ror, writes any argument,
 * calls sendReceive, and reads the return value from the reply. The index passed with each Method
 * equals that Method's slot in the methods array, from isIdentical at 0 to setPrimaryKey at 7.
 * ensureInitialized must fill the Method fields before any call uses them, so both constructors
 * and wl_getMethods run it first. Failures are turned into the exceptions each method declares,
 * and the reply stream is closed on both the success and the failure path.
 */
package com.sun.estore.order.ejb;

import com.sun.estore.account.ejb.Account;
import com.sun.estore.order.model.OrderModel;

import java.io.DataInput;
import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

public class OrderEJBEOImpl_WLStub extends AbstractStub implements BaseEJBObjectIntf, EntityEJBObjectIntf, Order, Remote, Externalizable, Stub {
   /**
    * Reflected interface methods that name the operation in each outbound request; all are null
    * until ensureInitialized looks them up.
    */
   private static Method methodIsIdentical = null;
   private static Method methodGetDetails = null;
   private static Method methodGetPrimaryKey = null;
   private static Method methodGetAccount = null;
   private static Method methodGetEJBHome = null;
   private static Method methodGetHandle = null;
   private static Method methodRemove = null;
   private static Method methodSetPrimaryKey = null;
   /**
    * Built during class initialization while every Method field above is still null, so every slot
    * starts null and ensureInitialized writes each one by index.
    */
   private static Method[] methods = new Method[]{methodIsIdentical, methodGetDetails, methodGetPrimaryKey, methodGetAccount, methodGetEJBHome, methodGetHandle, methodRemove, methodSetPrimaryKey};
   /**
    * Guards the reflection lookups and the transition of initialized.
    */
   private static volatile Object lock = new Object();
   /**
    * Volatile, so a thread that reads true on the unlocked fast path also sees the Method fields
    * written before it was set.
    */
   private static volatile boolean initialized = false;
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Lazily loaded Class objects shared by ensureInitialized and the marshalling calls; a null
    * field is loaded through loadClass on first use and then reused.
    */
   static Class ejbObjectClass;
   static Class orderClass;
   static Class entityEJBObjectIntfClass;
   static Class objectClass;
   static Class accountClass;
   static Class orderModelClass;
   static Class ejbHomeClass;
   static Class handleClass;

   /**
    * Public no-arg constructor, which Externalizable requires so the stub can be rebuilt during
    * deserialization; it still runs ensureInitialized before any call.
    */
   public OrderEJBEOImpl_WLStub() {
      ensureInitialized();
   }

   /**
    * Hands the reference to AbstractStub; ensureInitialized runs after it so the Method fields are
    * ready before the first remote call.
    */
   public OrderEJBEOImpl_WLStub(RemoteReference rr) throws RemoteException {
      super(rr);
      ensureInitialized();
   }

   /**
    * Does the lookups under the lock and sets the flag only after all of them succeed, so exactly
    * one thread does the work. A second thread that sees initialized already true returns at once,
    * with every Method field and slot filled. A lookup failure leaves the flag false, so a later
    * call retries.
    */
   private static void ensureInitialized() {
      // Unlocked check that skips the lock on every call after the first success; the repeat check
      // inside the lock stops a second thread from redoing the lookups.
      if (!initialized) {
         try {
            synchronized(lock) {
               if (initialized) {
                  return;
               }

            // Each lookup uses the same pattern: take the cached Class, and load and cache it only
            // when the field is still null.
            Class declaringClass = ejbObjectClass;
            if (ejbObjectClass == null) {
               declaringClass = ejbObjectClass = loadClass("javax.ejb.EJBObject");
            }

            // isIdentical is declared on EJBObject and also takes an EJBObject, so the declaring
            // class and the parameter class are the same.
            Class parameterClass = ejbObjectClass;
            if (ejbObjectClass == null) {
               parameterClass = ejbObjectClass = loadClass("javax.ejb.EJBObject");
            }

            methodIsIdentical = declaringClass.getMethod("isIdentical", parameterClass);
            methods[0] = methodIsIdentical;
            declaringClass = orderClass;
            if (orderClass == null) {
               declaringClass = orderClass = loadClass("com.sun.estore.order.ejb.Order");
            }

            methodGetDetails = declaringClass.getMethod("getDetails");
            methods[1] = methodGetDetails;
            declaringClass = ejbObjectClass;
            if (ejbObjectClass == null) {
               declaringClass = ejbObjectClass = loadClass("javax.ejb.EJBObject");
            }

            methodGetPrimaryKey = declaringClass.getMethod("getPrimaryKey");
            methods[2] = methodGetPrimaryKey;
            declaringClass = orderClass;
            if (orderClass == null) {
               declaringClass = orderClass = loadClass("com.sun.estore.order.ejb.Order");
            }

            methodGetAccount = declaringClass.getMethod("getAccount");
            methods[3] = methodGetAccount;
            declaringClass = ejbObjectClass;
            if (ejbObjectClass == null) {
               declaringClass = ejbObjectClass = loadClass("javax.ejb.EJBObject");
            }

            methodGetEJBHome = declaringClass.getMethod("getEJBHome");
            methods[4] = methodGetEJBHome;
            declaringClass = ejbObjectClass;
            if (ejbObjectClass == null) {
               declaringClass = ejbObjectClass = loadClass("javax.ejb.EJBObject");
            }

            methodGetHandle = declaringClass.getMethod("getHandle");
            methods[5] = methodGetHandle;
            declaringClass = ejbObjectClass;
            if (ejbObjectClass == null) {
               declaringClass = ejbObjectClass = loadClass("javax.ejb.EJBObject");
            }

            methodRemove = declaringClass.getMethod("remove");
            methods[6] = methodRemove;
            // setPrimaryKey is looked up on EntityEJBObjectIntf with an Object parameter, not on
            // Order or EJBObject.
            declaringClass = entityEJBObjectIntfClass;
            if (entityEJBObjectIntfClass == null) {
               declaringClass = entityEJBObjectIntfClass = loadClass("weblogic.ejb20.interfaces.EntityEJBObjectIntf");
            }

            parameterClass = objectClass;
            if (objectClass == null) {
               parameterClass = objectClass = loadClass("java.lang.Object");
            }

            methodSetPrimaryKey = declaringClass.getMethod("setPrimaryKey", parameterClass);
            methods[7] = methodSetPrimaryKey;
               // Set only after all eight slots are filled, so a reader that sees true never finds
               // a null slot.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // Turns the checked reflection failure into an Error, because ensureInitialized is
            // called from constructors that do not declare it.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Sends a request with no arguments and reads back an Account; the call-and-close steps below
    * are repeated in every other call method.
    */
   public Account getAccount() throws RemoteException {
      Object unused = null;
      InboundResponse response = null;

      Account account;
      try {
         OutboundRequest request;
         try {
            // Index 3 matches methods[3], which holds methodGetAccount.
            request = super.ror.getOutboundRequest(methodGetAccount, (short)3);
         } catch (RemoteException e) {
            // RemoteException extends IOException, so it is caught first and passed on unchanged;
            // otherwise it would be wrapped in a MarshalException.
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // Blocks until the reply arrives; response is kept in the outer variable so both close
         // paths can reach it.
         response = request.sendReceive();

         try {
            // The expected class is given to readObject, and Account is loaded once and cached in
            // accountClass; a missing class raises NoClassDefFoundError from loadClass rather than
            // the ClassNotFoundException handled below.
            account = (Account)response.getMsgInput().readObject(accountClass != null ? accountClass : (accountClass = loadClass("com.sun.estore.account.ejb.Account")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable caught) {
         // Errors, RuntimeExceptions and RemoteExceptions pass through unchanged; any other
         // checked exception, which this method cannot declare, is wrapped in UnexpectedException.
         Throwable t = caught;

         try {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (!(t instanceof RuntimeException)) {
               if (t instanceof RemoteException) {
                  throw (RemoteException)t;
               }

               throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }

            throw (RuntimeException)t;
         } finally {
            // Closes the reply before the exception leaves the method; an IOException from close
            // is ignored so it cannot replace the original exception.
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      }

      // Success path: the reply is closed here because the finally above belongs only to the catch
      // block; close errors are ignored so the value already read is still returned.
      try {
         if (response != null) {
            response.close();
         }
      } catch (IOException e) {
      }

      return account;
   }

   /**
    * Same steps as getAccount with index 1, reading the reply as an OrderModel.
    */
   public OrderModel getDetails() throws RemoteException {
      Object unused = null;
      InboundResponse response = null;

      OrderModel model;
      try {
         OutboundRequest request;
         try {
            request = super.ror.getOutboundRequest(methodGetDetails, (short)1);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            model = (OrderModel)response.getMsgInput().readObject(orderModelClass != null ? orderModelClass : (orderModelClass = loadClass("com.sun.estore.order.model.OrderModel")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable caught) {
         Throwable t = caught;

         try {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (!(t instanceof RuntimeException)) {
               if (t instanceof RemoteException) {
                  throw (RemoteException)t;
               }

               throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }

            throw (RuntimeException)t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      }

      try {
         if (response != null) {
            response.close();
         }
      } catch (IOException e) {
      }

      return model;
   }

   /**
    * Same steps with index 4, reading an EJBHome whose class is cached in ejbHomeClass.
    */
   public EJBHome getEJBHome() throws RemoteException {
      Object unused = null;
      InboundResponse response = null;

      EJBHome home;
      try {
         OutboundRequest request;
         try {
            request = super.ror.getOutboundRequest(methodGetEJBHome, (short)4);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            home = (EJBHome)response.getMsgInput().readObject(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable caught) {
         Throwable t = caught;

         try {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (!(t instanceof RuntimeException)) {
               if (t instanceof RemoteException) {
                  throw (RemoteException)t;
               }

               throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }

            throw (RuntimeException)t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      }

      try {
         if (response != null) {
            response.close();
         }
      } catch (IOException e) {
      }

      return home;
   }

   /**
    * Same steps with index 5, reading a Handle whose class is cached in handleClass.
    */
   public Handle getHandle() throws RemoteException {
      Object unused = null;
      InboundResponse response = null;

      Handle handle;
      try {
         OutboundRequest request;
         try {
            request = super.ror.getOutboundRequest(methodGetHandle, (short)5);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            handle = (Handle)response.getMsgInput().readObject(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable caught) {
         Throwable t = caught;

         try {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (!(t instanceof RuntimeException)) {
               if (t instanceof RemoteException) {
                  throw (RemoteException)t;
               }

               throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }

            throw (RuntimeException)t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      }

      try {
         if (response != null) {
            response.close();
         }
      } catch (IOException e) {
      }

      return handle;
   }

   /**
    * Same steps with index 2, returning the key as a plain Object.
    */
   public Object getPrimaryKey() throws RemoteException {
      Object unused = null;
      InboundResponse response = null;

      Object primaryKey;
      try {
         OutboundRequest request;
         try {
            request = super.ror.getOutboundRequest(methodGetPrimaryKey, (short)2);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            // Object is given as the expected class, so a key of any serializable type is returned
            // as it was read.
            primaryKey = response.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable caught) {
         Throwable t = caught;

         try {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (!(t instanceof RuntimeException)) {
               if (t instanceof RemoteException) {
                  throw (RemoteException)t;
               }

               throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }

            throw (RuntimeException)t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      }

      try {
         if (response != null) {
            response.close();
         }
      } catch (IOException e) {
      }

      return primaryKey;
   }

   /**
    * Returns 4, the same value as WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * The only call method whose return value is a primitive; the argument is written before the
    * request is sent.
    */
   public boolean isIdentical(EJBObject object) throws RemoteException {
      Object unused = null;
      InboundResponse response = null;

      boolean identical;
      try {
         OutboundRequest request;
         try {
            request = super.ror.getOutboundRequest(methodIsIdentical, (short)0);

            try {
               // The argument is written with EJBObject as its declared type, which loads and
               // caches ejbObjectClass if ensureInitialized has not already set it.
               request.getMsgOutput().writeObject(object, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            // A boolean is read straight from the message stream through DataInput, so no class
            // lookup is needed and ClassNotFoundException cannot arise here.
            identical = ((DataInput)response.getMsgInput()).readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable caught) {
         Throwable t = caught;

         try {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (!(t instanceof RuntimeException)) {
               if (t instanceof RemoteException) {
                  throw (RemoteException)t;
               }

               throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }

            throw (RuntimeException)t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      }

      try {
         if (response != null) {
            response.close();
         }
      } catch (IOException e) {
      }

      return identical;
   }

   /**
    * Sends index 6 with no arguments and returns nothing, so the reply from sendReceive is not
    * kept or read.
    */
   public void remove() throws RemoteException, RemoveException {
      Object unused = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = super.ror.getOutboundRequest(methodRemove, (short)6);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable caught) {
         Throwable t = caught;

         try {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (t instanceof RuntimeException) {
               throw (RuntimeException)t;
            }

            if (t instanceof RemoteException) {
               throw (RemoteException)t;
            }

            // RemoveException is the one checked exception remove declares, so it alone is
            // rethrown as it is; any other checked exception becomes UnexpectedException.
            if (!(t instanceof RemoveException)) {
               throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }

            throw (RemoveException)t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      }

   }

   /**
    * Sends index 7 with the key as its one argument; there is no return value to read.
    */
   public void setPrimaryKey(Object primaryKey) throws RemoteException {
      Object unused = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = super.ror.getOutboundRequest(methodSetPrimaryKey, (short)7);

            try {
               // The key is written with Object as its declared type, so a key of any serializable
               // class can be sent.
               request.getMsgOutput().writeObject(primaryKey, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable caught) {
         Throwable t = caught;

         try {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (t instanceof RuntimeException) {
               throw (RuntimeException)t;
            }

            if (t instanceof RemoteException) {
               throw (RemoteException)t;
            }

            // setPrimaryKey declares only RemoteException, so every other checked exception is
            // wrapped.
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      }

   }

   /**
    * Returns the shared static array, in which index i is the short sent with that method's
    * request.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Loads through Class.forName and turns ClassNotFoundException into NoClassDefFoundError, so
    * callers that cannot declare the checked exception still report a missing class as an Error.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
