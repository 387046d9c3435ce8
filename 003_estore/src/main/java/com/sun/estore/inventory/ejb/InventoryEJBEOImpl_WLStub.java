/*
 * Client-side WebLogic RMI stub for a remote inventory entity bean. Each remote method takes a
 * request from the inherited `ror` reference, tagged with a `Method` and its index. It writes any
 * arguments, blocks in `sendReceive`, reads a typed result if there is one, and closes the reply.
 * The static `Class` caches and `Method` fields are shared by all instances. They are resolved
 * once by `ensureInitialized`, which both constructors call, so the table is filled before any
 * call. Transport failures are mapped to `MarshalException` while building the request,
 * `UnmarshalException` while reading the reply, and `UnexpectedException` for undeclared checked
 * exceptions.
 */
package com.sun.estore.inventory.ejb;

import com.sun.estore.inventory.model.InventoryModel;

import java.io.DataInput;
import java.io.DataOutput;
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

public class InventoryEJBEOImpl_WLStub extends AbstractStub implements BaseEJBObjectIntf,
   EntityEJBObjectIntf, Inventory, Remote, Externalizable, Stub {
   /**
    * Lazily filled class caches: each use site loads the class by name through `classForName` only
    * while the field is still null.
    */
   static Class ejbObjectClass;
   static Class inventoryClass;
   static Class entityEJBObjectIntfClass;
   static Class objectClass;
   static Class inventoryModelClass;
   static Class ejbHomeClass;
   static Class handleClass;
   private static Method isIdenticalMethod;
   private static Method getDetailsMethod;
   private static Method getPrimaryKeyMethod;
   private static Method getEJBHomeMethod;
   private static Method getHandleMethod;
   private static Method removeMethod;
   private static Method setPrimaryKeyMethod;
   private static Method updateQuantityMethod;
   /**
    * Built at class initialization, when every `Method` field is still null, so this holds eight
    * null slots until `ensureInitialized` fills them. The slot index equals the number each call
    * passes to `getOutboundRequest`, for example `getDetails` is slot 1.
    */
   private static Method[] methods = new Method[]{isIdenticalMethod, getDetailsMethod, getPrimaryKeyMethod, getEJBHomeMethod, getHandleMethod, removeMethod, setPrimaryKeyMethod, updateQuantityMethod};
   private static volatile Object lock = new Object();
   /**
    * Volatile so a thread that sees true also sees a completed lock write; it is set after the
    * methods are filled, not before.
    */
   private static volatile boolean initialized = false;
   /**
    * `get_weblogic_template_version` returns the literal 4 rather than this constant, so the two
    * values have to be kept equal by hand.
    */
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

   /**
    * `Externalizable` requires a public no-argument constructor; this one still resolves the
    * method table.
    */
   public InventoryEJBEOImpl_WLStub() {
      ensureInitialized();
   }

   /**
    * The call methods later reach the server through the inherited `ror` field.
    */
   public InventoryEJBEOImpl_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   // Resolves the remote methods once and fills the method table by index.
   private static void ensureInitialized() {
      // Fast path: once the flag is true, callers skip the lock entirely; the second check inside
      // the lock stops a thread that waited on it from repeating the lookups.
      if (!initialized) {
         try {
            synchronized(lock) {
               if (initialized) {
                  return;
               }

            // `getMethod` needs the exact parameter types, here one `EJBObject` argument; any
            // mismatch raises `NoSuchMethodException`.
            isIdenticalMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            methods[0] = isIdenticalMethod;
            getDetailsMethod = (inventoryClass != null ? inventoryClass : (inventoryClass = classForName("com.sun.estore.inventory.ejb.Inventory"))).getMethod("getDetails");
            methods[1] = getDetailsMethod;
            getPrimaryKeyMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getPrimaryKey");
            methods[2] = getPrimaryKeyMethod;
            getEJBHomeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getEJBHome");
            methods[3] = getEJBHomeMethod;
            getHandleMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getHandle");
            methods[4] = getHandleMethod;
            removeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("remove");
            methods[5] = removeMethod;
            // `setPrimaryKey` is looked up on `EntityEJBObjectIntf`, not on `EJBObject`, with a
            // single `Object` parameter.
            setPrimaryKeyMethod = (entityEJBObjectIntfClass != null ? entityEJBObjectIntfClass : (entityEJBObjectIntfClass = classForName("weblogic.ejb20.interfaces.EntityEJBObjectIntf"))).getMethod("setPrimaryKey", objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            methods[6] = setPrimaryKeyMethod;
            // `Integer.TYPE` is the primitive int class, so this matches `updateQuantity(int)` and
            // would not match an `Integer` parameter.
            updateQuantityMethod = (inventoryClass != null ? inventoryClass : (inventoryClass = classForName("com.sun.estore.inventory.ejb.Inventory"))).getMethod("updateQuantity", Integer.TYPE);
            methods[7] = updateQuantityMethod;
               // Set inside the lock, after every lookup above, so only one thread runs the
               // lookups and a thread that sees the flag true finds every slot filled.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // Turned into an unchecked `Error` so the constructors need not declare it;
            // `initialized` stays false, so a later call tries the lookups again.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Makes a no-argument call and returns the `InventoryModel` read from the reply.
    */
   public InventoryModel getDetails() throws RemoteException {
      try {
         InboundResponse response = null;

         Throwable failure;
         try {
            OutboundRequest request = null;

            try {
               // Index 1 matches `methods[1]`; no arguments follow, so the request goes straight
               // to `sendReceive`.
               request = super.ror.getOutboundRequest(getDetailsMethod, 1);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            // Blocks until the reply arrives; `response` is set only now, so a failure before this
            // point leaves nothing for the finally block to close.
            response = request.sendReceive();

            InventoryModel result;
            try {
               // `readObject` is given the expected class, and the result is cast to
               // `InventoryModel`.
               result = (InventoryModel)response.getMsgInput().readObject(inventoryModelClass != null ? inventoryModelClass : (inventoryModelClass = classForName("com.sun.estore.inventory.model.InventoryModel")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            InventoryModel returned = result;
            return returned;
         } catch (Throwable t) {
            // The failure is only recorded here; the finally block closes the reply first, and the
            // checks below then rethrow it by kind.
            failure = t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException ignored) {
            }

         }

         // `Error`, `RuntimeException` and `RemoteException` pass through unchanged; any other
         // checked exception is wrapped, since the method declares only `RemoteException`.
         if (failure instanceof Error) {
            throw (Error)failure;
         } else if (failure instanceof RuntimeException) {
            throw (RuntimeException)failure;
         } else if (failure instanceof RemoteException) {
            throw (RemoteException)failure;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)failure);
         }
      } catch (Throwable thrown) {
         // Throws the same throwable again, unchanged, so callers see exactly what the inner block
         // threw.
         throw rethrow(thrown);
      }
   }

   /**
    * Same request pattern as `getDetails`, using index 3 and reading the result as `EJBHome`.
    */
   public EJBHome getEJBHome() throws RemoteException {
      try {
         InboundResponse response = null;

         Throwable failure;
         try {
            OutboundRequest request = null;

            try {
               request = super.ror.getOutboundRequest(getEJBHomeMethod, 3);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            EJBHome result;
            try {
               result = (EJBHome)response.getMsgInput().readObject(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            EJBHome returned = result;
            return returned;
         } catch (Throwable t) {
            failure = t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException ignored) {
            }

         }

         if (failure instanceof Error) {
            throw (Error)failure;
         } else if (failure instanceof RuntimeException) {
            throw (RuntimeException)failure;
         } else if (failure instanceof RemoteException) {
            throw (RemoteException)failure;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)failure);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Same pattern using index 4, reading a `Handle` from the reply.
    */
   public Handle getHandle() throws RemoteException {
      try {
         InboundResponse response = null;

         Throwable failure;
         try {
            OutboundRequest request = null;

            try {
               request = super.ror.getOutboundRequest(getHandleMethod, 4);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            Handle result;
            try {
               result = (Handle)response.getMsgInput().readObject(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            Handle returned = result;
            return returned;
         } catch (Throwable t) {
            failure = t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException ignored) {
            }

         }

         if (failure instanceof Error) {
            throw (Error)failure;
         } else if (failure instanceof RuntimeException) {
            throw (RuntimeException)failure;
         } else if (failure instanceof RemoteException) {
            throw (RemoteException)failure;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)failure);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Same pattern using index 2; the key is read with the declared type `Object`, so any
    * serializable key type is accepted.
    */
   public Object getPrimaryKey() throws RemoteException {
      try {
         InboundResponse response = null;

         Throwable failure;
         try {
            OutboundRequest request = null;

            try {
               request = super.ror.getOutboundRequest(getPrimaryKeyMethod, 2);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            Object result;
            try {
               result = response.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            Object returned = result;
            return returned;
         } catch (Throwable t) {
            failure = t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException ignored) {
            }

         }

         if (failure instanceof Error) {
            throw (Error)failure;
         } else if (failure instanceof RuntimeException) {
            throw (RuntimeException)failure;
         } else if (failure instanceof RemoteException) {
            throw (RemoteException)failure;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)failure);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * The only value-returning call here that sends an argument; it writes the other `EJBObject`
    * and reads back a primitive boolean.
    */
   public boolean isIdentical(EJBObject object) throws RemoteException {
      try {
         InboundResponse response = null;

         Throwable failure;
         try {
            OutboundRequest request = null;

            try {
               // The outer catch below covers `getOutboundRequest` itself, and the inner one
               // covers writing the argument; both map plain I/O errors to `MarshalException`.
               request = super.ror.getOutboundRequest(isIdenticalMethod, 0);

               try {
                  // The argument is written with the declared type `EJBObject`, matching the
                  // parameter type used to look up `isIdenticalMethod`.
                  request.getMsgOutput().writeObject(object, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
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

            boolean result;
            try {
               // A primitive is read through `DataInput`, so there is no class to resolve and no
               // `ClassNotFoundException` case.
               result = ((DataInput)response.getMsgInput()).readBoolean();
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            boolean returned = result;
            return returned;
         } catch (Throwable t) {
            failure = t;
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException ignored) {
            }

         }

         if (failure instanceof Error) {
            throw (Error)failure;
         } else if (failure instanceof RuntimeException) {
            throw (RuntimeException)failure;
         } else if (failure instanceof RemoteException) {
            throw (RemoteException)failure;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)failure);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Sends a no-argument request at index 5 and waits for the reply, which is not read.
    */
   public void remove() throws RemoteException, RemoveException {
      InboundResponse response = null;

      try {
         OutboundRequest request = null;

         try {
            request = super.ror.getOutboundRequest(removeMethod, 5);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // The return value of `sendReceive` is discarded, because the call returns void.
         request.sendReceive();
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else if (t instanceof RemoveException) {
            throw (RemoveException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

      }

   }

   /**
    * Sends the key at index 6 and waits for the reply, which is not read.
    */
   public void setPrimaryKey(Object key) throws RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request = null;

         try {
            request = super.ror.getOutboundRequest(setPrimaryKeyMethod, 6);

            try {
               // The key is written with the declared type `Object`, matching the `Object`
               // parameter of `setPrimaryKeyMethod`.
               request.getMsgOutput().writeObject(key, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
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
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

      }

   }

   /**
    * Sends the quantity at index 7 and waits for the reply, which is not read.
    */
   public void updateQuantity(int quantity) throws RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request = null;

         try {
            request = super.ror.getOutboundRequest(updateQuantityMethod, 7);

            // The quantity goes out as a raw four-byte int through `DataOutput`; for example, 5
            // becomes the bytes 00 00 00 05.
            try {
               ((DataOutput)request.getMsgOutput()).writeInt(quantity);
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
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

      }

   }

   /**
    * Returns the shared static array itself, so writes into it affect every stub.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Turns the checked `ClassNotFoundException` into `NoClassDefFoundError`, so it can be called
    * inside field-caching expressions without a try block.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // Rethrows any throwable unchanged without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to `T` does nothing at run time, so the original throwable is thrown; the
      // `RuntimeException` return type only lets callers write `throw rethrow(x)`.
      throw (T)thrown;
   }
}
