/*
 * Acts as the client-side proxy for a remote Account entity object: each business and EJBObject
 * method builds an OutboundRequest through the inherited remote reference, marshals any argument,
 * sends it, waits for the reply and unmarshals the result. The eight remote Method objects are
 * looked up once, under a lock, by ensureInitialized and kept both in static fields and in the
 * methods array, whose slot numbers are the numbers each call passes with its request. Type
 * objects used for marshalling are loaded lazily through loadClass and cached in static fields.
 * Every call maps failures the same way and closes the response in a finally block.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.account.model.AccountModel;
import com.sun.estore.util.ContactInformation;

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

/**
 * Implements Account along with the EJB object interfaces, so callers holding this instance use it
 * exactly as an Account.
 */
public class AccountEJBEOImpl_WLStub extends AbstractStub implements BaseEJBObjectIntf, Account, EntityEJBObjectIntf, Remote, Externalizable, Stub {

   /**
    * Externalizable needs a public no-argument constructor to rebuild an instance; it still fills
    * the method table, since a stub made this way relies on the same static Method fields.
    */
   public AccountEJBEOImpl_WLStub() {
      ensureInitialized();
   }

   /**
    * @param reference remote object reference associated with the stub
    */
   public AccountEJBEOImpl_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      // Both constructors run this, so every stub instance finds the Method fields filled before
      // its first remote call, whichever constructor made it.
      ensureInitialized();
   }

   /**
    * Sends changedInfo as the single argument under slot 5 and reads no reply body; the call still
    * waits in sendReceive, and the response is closed afterwards.
    */
   public void changeContactInformation(ContactInformation changedInfo) throws RemoteException {
      OutboundRequest request = null;
      InboundResponse response = null;
      try {
         try {
            try {
               // Slot 5 matches methods[5], which ensureInitialized sets to
               // changeContactInformationMethod.
               request = super.ror.getOutboundRequest(changeContactInformationMethod, 5);
               try {
                  // The declared parameter type, not the runtime class of changedInfo, is passed
                  // to writeObject; it is loaded on first use and cached in
                  // contactInformationClass.
                  request.getMsgOutput().writeObject(changedInfo, contactInformationClass != null ? contactInformationClass : (contactInformationClass = loadClass("com.sun.estore.util.ContactInformation")));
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
         } catch (Throwable e) {
            // Errors and unchecked exceptions are rethrown as they are, RemoteException subclasses
            // such as the MarshalException built above keep their type, and only any other checked
            // exception is wrapped, so the throws clause holds.
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      } finally {
         try {
            if (response != null) {
               // Response is still null if the request failed before sendReceive returned, hence
               // the check before closing.
               response.close();
            }
         } catch (IOException e) {
            // A failure while closing is dropped so it cannot replace the result or an exception
            // already on its way out.
            ;
         }

      }

   }

   /**
    * Double-checked locking: the unlocked test of the volatile flag is the fast path once set, and
    * the lookups below run under lock only until one thread completes them all.
    */
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               // Re-checked under the lock: a thread that waited here finds the work done by the
               // first and leaves without repeating the lookups.
               if (initialized) {
                  return;
               }

            // getMethod needs the exact parameter types, so isIdentical is found with EJBObject as
            // its parameter; a different signature would fail with NoSuchMethodException.
            isIdenticalMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            // Slot numbers set here are the numbers each stub method passes to getOutboundRequest,
            // e.g. getDetails passes 1 and methods[1] holds getDetailsMethod; moving a slot means
            // changing the matching call.
            methods[0] = isIdenticalMethod;
            getDetailsMethod = (accountClass != null ? accountClass : (accountClass = loadClass("com.sun.estore.account.ejb.Account"))).getMethod("getDetails");
            methods[1] = getDetailsMethod;
            getPrimaryKeyMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey");
            methods[2] = getPrimaryKeyMethod;
            getEJBHomeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome");
            methods[3] = getEJBHomeMethod;
            getHandleMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle");
            methods[4] = getHandleMethod;
            changeContactInformationMethod = (accountClass != null ? accountClass : (accountClass = loadClass("com.sun.estore.account.ejb.Account"))).getMethod("changeContactInformation", contactInformationClass != null ? contactInformationClass : (contactInformationClass = loadClass("com.sun.estore.util.ContactInformation")));
            methods[5] = changeContactInformationMethod;
            removeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("remove");
            methods[6] = removeMethod;
            // setPrimaryKey is found on EntityEJBObjectIntf with an Object parameter, unlike the
            // others, which come from EJBObject or Account.
            setPrimaryKeyMethod = (entityEJBObjectIntfClass != null ? entityEJBObjectIntfClass : (entityEJBObjectIntfClass = loadClass("weblogic.ejb20.interfaces.EntityEJBObjectIntf"))).getMethod("setPrimaryKey", objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            methods[7] = setPrimaryKeyMethod;
               // The flag is set while the lock is held and only after every lookup above
               // succeeded, so any later caller returns at once with every slot filled.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // The checked lookup failure becomes an Error so callers need no throws clause;
            // initialized is still false here, so the next call tries every lookup again.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Sends no arguments under slot 1 and reads back one object, cast to AccountModel.
    */
   public AccountModel getDetails() throws RemoteException {
      OutboundRequest request = null;
      InboundResponse response = null;
      try {
         try {
            request = super.ror.getOutboundRequest(getDetailsMethod, 1);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            // A ClassNotFoundException here means the reply names a class the client cannot load;
            // it is reported, like an I/O fault, as UnmarshalException.
            return (AccountModel)response.getMsgInput().readObject(accountModelClass != null ? accountModelClass : (accountModelClass = loadClass("com.sun.estore.account.model.AccountModel")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         throw new UnexpectedException("Undeclared checked exception", (Exception)e);
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
            ;
         }

      }
   }

   /**
    * Slot 3, no arguments; the reply is read with EJBHome as its declared type.
    */
   public EJBHome getEJBHome() throws RemoteException {
      OutboundRequest request = null;
      InboundResponse response = null;
      try {
         try {
            request = super.ror.getOutboundRequest(getEJBHomeMethod, 3);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            return (EJBHome)response.getMsgInput().readObject(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         throw new UnexpectedException("Undeclared checked exception", (Exception)e);
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
            ;
         }

      }
   }

   /**
    * Slot 4, no arguments; the reply is read with Handle as its declared type.
    */
   public Handle getHandle() throws RemoteException {
      OutboundRequest request = null;
      InboundResponse response = null;
      try {
         try {
            request = super.ror.getOutboundRequest(getHandleMethod, 4);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            return (Handle)response.getMsgInput().readObject(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         throw new UnexpectedException("Undeclared checked exception", (Exception)e);
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
            ;
         }

      }
   }

   /**
    * Slot 2; the key is read with Object as the declared type, so the caller gets whatever key
    * class the reply carries.
    */
   public Object getPrimaryKey() throws RemoteException {
      OutboundRequest request = null;
      InboundResponse response = null;
      try {
         try {
            request = super.ror.getOutboundRequest(getPrimaryKeyMethod, 2);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            return response.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         throw new UnexpectedException("Undeclared checked exception", (Exception)e);
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
            ;
         }

      }
   }

   /**
    * Returns 4, the same value as WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Slot 0 with other as the one argument, written with EJBObject as its declared type.
    */
   public boolean isIdentical(EJBObject other) throws RemoteException {
      OutboundRequest request = null;
      InboundResponse response = null;
      try {
         try {
            request = super.ror.getOutboundRequest(isIdenticalMethod, 0);

            try {
               request.getMsgOutput().writeObject(other, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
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
            // The result is a primitive, so it is read straight off the stream with readBoolean
            // after viewing the input as DataInput, with no class lookup and so no
            // ClassNotFoundException branch.
            return ((DataInput)response.getMsgInput()).readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         throw new UnexpectedException("Undeclared checked exception", (Exception)e);
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
            ;
         }

      }
   }

   /**
    * Slot 6, no arguments and no reply body.
    */
   public void remove() throws RemoteException, RemoveException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = super.ror.getOutboundRequest(removeMethod, 6);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         // RemoveException is checked but declared by remove, so it is let through before the
         // UnexpectedException fallback; the other methods lack this branch because they declare
         // only RemoteException.
         if (e instanceof RemoveException) {
            throw (RemoveException)e;
         }

         throw new UnexpectedException("Undeclared checked exception", (Exception)e);
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
            ;
         }

      }

   }

   /**
    * Slot 7 with primaryKey as the sole argument, written with Object as its declared type; no
    * reply body is read.
    */
   public void setPrimaryKey(Object primaryKey) throws RemoteException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = super.ror.getOutboundRequest(setPrimaryKeyMethod, 7);

            try {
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

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         throw new UnexpectedException("Undeclared checked exception", (Exception)e);
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
            ;
         }

      }

   }

   /**
    * Fills the table first if needed, then returns the shared static array itself, so a caller
    * writing into it changes it for every stub.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy type lookups
    * inside the stub methods need no extra catch.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Written only inside ensureInitialized and read by the stub methods without locking, after a
    * constructor has run ensureInitialized.
    */
   private static Method isIdenticalMethod;
   private static Method getDetailsMethod;
   private static Method getPrimaryKeyMethod;
   private static Method getEJBHomeMethod;
   private static Method getHandleMethod;
   private static Method changeContactInformationMethod;
   private static Method removeMethod;
   private static Method setPrimaryKeyMethod;
   /**
    * Index order is the slot numbering passed to getOutboundRequest.
    */
   private static Method[] methods;
   private static volatile Object lock;
   /**
    * Read outside the lock as the fast path; because it is volatile and written after the Method
    * fields, a thread that sees true also sees those fields.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Cached type objects, each filled on first use through loadClass; two threads may both load
    * before either assigns, which only repeats the lookup.
    */
   static Class contactInformationClass;
   static Class ejbObjectClass;
   static Class accountClass;
   static Class entityEJBObjectIntfClass;
   static Class objectClass;
   static Class accountModelClass;
   static Class ejbHomeClass;
   static Class handleClass;

   static {
      // At class initialisation the Method fields are all still null, so this array starts with
      // eight null slots that only ensureInitialized fills.
      methods = new Method[]{isIdenticalMethod, getDetailsMethod, getPrimaryKeyMethod, getEJBHomeMethod, getHandleMethod, changeContactInformationMethod, removeMethod, setPrimaryKeyMethod};
      lock = new Object();
      // Lock is created here, at class initialisation, so it exists before any constructor calls
      // ensureInitialized and synchronizes on it.
      initialized = false;
   }
}
