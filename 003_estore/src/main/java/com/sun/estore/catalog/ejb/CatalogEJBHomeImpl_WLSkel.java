/*
 * Receives remote calls for the catalog home on the server side. Each call's method index selects
 * a case that reads any arguments from the request stream, calls the matching method on the server
 * reference's implementation object, and writes any result to the response stream. Indices 0 to 9
 * must match the numbers the stub sends with each call and the order of its methods table. Class
 * objects used to type arguments and results are loaded on first use and cached in static fields
 * shared by all calls.
 */
package com.sun.estore.catalog.ejb;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class CatalogEJBHomeImpl_WLSkel
   extends Skeleton
{
   private static final boolean verbose_methods = false;
   static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Each cached Class stays null until the first call that needs it, then loadClass fills it; if
    * two threads race, both store the same Class, so the cache needs no lock.
    */
   static Class catalogClass;
   static Class ejbMetaDataClass;
   static Class ejbObjectClass;
   static Class handleClass;
   static Class homeHandleClass;
   static Class objectClass;
   static Class nameClass;

   /**
    * Returns the same value as WEBLOGIC_TEMPLATE_VERSION; the stub also returns 4, so both sides
    * report one template version.
    */
   protected final int get_weblogic_template_version()
   {
      return 4;
   }

   // Dispatches a remote call by its method index to the home implementation.
   public OutboundResponse invoke(ServerReference wl_ref,
                                  int wl_methodIndex,
                                  InboundRequest wl_req,
                                  OutboundResponse wl_res)
      throws Throwable
   {
      // Declared before the switch because every case shares one block scope; each case assigns
      // only the locals it uses.
      boolean usesBeanManagedTx;
      Catalog catalog;
      EJBMetaData ejbMetaData;
      Object allocateKey;
      EJBObject ejbObject;
      HomeHandle homeHandle;
      Name jndiName;
      Object removeKey;
      Handle handle;
      switch (wl_methodIndex)
      {
         // Index 0 asks whether the bean uses bean-managed transactions; the implementation is
         // cast to RemoteHome, not CatalogHome.
         case 0:
            MsgOutput wl_out = wl_res.getMsgOutput();
            // Any exception from the implementation call leaves invoke before the transaction
            // context is associated or anything is written.
            usesBeanManagedTx = ((RemoteHome) wl_ref.getImplementation()).usesBeanManagedTx();
            // In each case the transaction context is associated after the implementation call
            // returns and before the result is marshalled.
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            try
            {
               wl_out.writeBoolean(usesBeanManagedTx);
               // The break leaves the switch to return wl_res; the catch wraps only failures of
               // writing the result.
               break;
            }
            catch (IOException e0)
            {
               throw new MarshalException("error marshalling return", e0);
            }

         case 1:
            // wl_out was declared in case 0; Java keeps it in scope for later case labels of the
            // same switch, but each case must assign it again.
            wl_out = wl_res.getMsgOutput();
            // Index 1 is the only case that casts to CatalogHome, because create is declared on
            // the bean's own home interface.
            catalog = ((CatalogHome) wl_ref.getImplementation())
               .create();
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            try
            {
               // The result is written with Catalog as its declared type, matching what the stub
               // casts it to.
               wl_out.writeObject(catalog, catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog")));
               break;
            }
            catch (IOException e0)
            {
               throw new MarshalException("error marshalling return", e0);
            }

         case 2:
            wl_out = wl_res.getMsgOutput();
            ejbMetaData = ((RemoteHome) wl_ref
               .getImplementation()).getEJBMetaData();
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            try
            {
               wl_out.writeObject(ejbMetaData, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
               break;
            }
            catch (IOException e0)
            {
               throw new MarshalException("error marshalling return", e0);
            }

         case 3:
            wl_out = wl_res.getMsgOutput();
            // Index 3 reads one argument, typed as Object, before calling the one-argument
            // allocateEJBObject.
            MsgInput wl_in = wl_req.getMsgInput();
            try
            {
               allocateKey = wl_in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            }
            catch (IOException e0)
            {
               // Both read failures become UnmarshalException, a RemoteException, so the caller
               // sees a remote failure and the implementation is never called.
               throw new UnmarshalException("error unmarshalling arguments", e0);
            }
            catch (ClassNotFoundException e0)
            {
               throw new UnmarshalException("error unmarshalling arguments", e0);
            }
            ejbObject = ((RemoteHome) wl_ref.getImplementation())
               .allocateEJBObject(allocateKey);
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            try
            {
               wl_out.writeObject(ejbObject, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
               break;
            }
            catch (IOException e0)
            {
               throw new MarshalException("error marshalling return", e0);
            }

         // Index 4 is the no-argument allocateEJBObject; it reads nothing from the request.
         case 4:
            wl_out = wl_res.getMsgOutput();
            ejbObject = ((RemoteHome) wl_ref
               .getImplementation()).allocateEJBObject();
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            try
            {
               wl_out.writeObject(ejbObject, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
               break;
            }
            catch (IOException e0)
            {
               throw new MarshalException("error marshalling return", e0);
            }

         case 5:
            wl_out = wl_res.getMsgOutput();
            homeHandle = ((RemoteHome) wl_ref
               .getImplementation()).getHomeHandle();
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            try
            {
               wl_out.writeObject(homeHandle, homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
               break;
            }
            catch (IOException e0)
            {
               throw new MarshalException("error marshalling return", e0);
            }

         case 6:
            wl_out = wl_res.getMsgOutput();
            jndiName = ((RemoteHome) wl_ref
               .getImplementation()).getDeployedJNDIName();
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            try
            {
               wl_out.writeObject(jndiName, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
               break;
            }
            catch (IOException e0)
            {
               throw new MarshalException("error marshalling return", e0);
            }

         case 7:
            // remove returns void, so no output stream is taken and the response goes back with
            // nothing written.
            wl_in = wl_req.getMsgInput();
            try
            {
               removeKey = wl_in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            }
            catch (IOException e0)
            {
               throw new UnmarshalException("error unmarshalling arguments", e0);
            }
            catch (ClassNotFoundException e0)
            {
               throw new UnmarshalException("error unmarshalling arguments", e0);
            }
            ((RemoteHome) wl_ref.getImplementation())
               .remove(removeKey);
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            break;

         case 8:
            wl_in = wl_req.getMsgInput();
            try
            {
               // The object read is cast to Handle; if it is some other type, a ClassCastException
               // leaves invoke.
               handle = (Handle) wl_in.readObject(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
            }
            catch (IOException e0)
            {
               throw new UnmarshalException("error unmarshalling arguments", e0);
            }
            catch (ClassNotFoundException e0)
            {
               throw new UnmarshalException("error unmarshalling arguments", e0);
            }
            ((RemoteHome) wl_ref.getImplementation())
               .remove(handle);
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            break;

         // Index 9 reads no arguments and writes no result.
         case 9:
            ((RemoteHome) wl_ref.getImplementation())
               .undeploy();
            BasicServerAdapter.associateTxContext(wl_req, wl_res);
            break;

         default:
            // Any index outside 0 to 9, such as 10, ends here; methodInfo, inherited from
            // Skeleton, formats the index for the message.
            throw new weblogic.rmi.UnmarshalException(new StringBuffer("Method identifier [").append(methodInfo(wl_methodIndex)).append("] out of range").toString());
      }
      // Every case that completes returns the same response object it was given.
      return wl_res;
   }

   /**
    * Converts the checked ClassNotFoundException into an Error, so loadClass can be called inside
    * field-caching expressions without a throws clause.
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
}
