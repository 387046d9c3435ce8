/*
 * Server-side dispatcher for inventory entity calls. invoke maps a method index to a call: 0
 * isIdentical, 1 getDetails, 2 getPrimaryKey, 3 getEJBHome, 4 getHandle, 5 remove, 6
 * setPrimaryKey, 7 updateQuantity. For each index it reads any arguments from the request and
 * calls the implementation held by serverRef. It then associates the transaction context and
 * writes any result to the response. Class objects needed for marshalling are loaded on first use
 * and kept in static fields. Argument read failures become UnmarshalException and result write
 * failures become MarshalException. Exceptions from the implementation itself leave invoke
 * unchanged.
 */
package com.sun.estore.inventory.ejb;

import com.sun.estore.inventory.model.InventoryModel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class InventoryEJBEOImpl_WLSkel extends Skeleton {
   private static final boolean verbose_methods = false;
   static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * These Class caches start null, and each is filled by loadClass the first time a case needs
    * it. objectClass is shared by cases 2 and 6.
    */
   static Class ejbObjectClass;
   static Class inventoryModelClass;
   static Class objectClass;
   static Class ejbHomeClass;
   static Class handleClass;

   /**
    * Returns the same value as WEBLOGIC_TEMPLATE_VERSION.
    */
   @Override
protected final int get_weblogic_template_version() {
      return 4;
   }

   @Override
public OutboundResponse invoke(ServerReference serverRef, int method, InboundRequest req, OutboundResponse res) throws Throwable {
      // Any index outside 0 to 7 reaches default and is rejected with an UnmarshalException that
      // names the method info.
      switch(method) {
      case 0:
         DataOutput out1 = res.getMsgOutput();
         MsgInput in0 = req.getMsgInput();

         EJBObject other;
         try {
            // The ternary loads javax.ejb.EJBObject only on the first call and reuses the cached
            // Class afterwards.
            other = (EJBObject)in0.readObject(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         boolean identical = ((Inventory)serverRef.getImplementation()).isIdentical(other);
         // In every case this runs after the implementation call returns and before any result is
         // written.
         BasicServerAdapter.associateTxContext(req, res);

         try {
            // The break sits inside the try, so a failed write throws MarshalException instead of
            // falling through into case 1.
            out1.writeBoolean(identical);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         MsgOutput out2 = res.getMsgOutput();
         InventoryModel details = ((Inventory)serverRef.getImplementation()).getDetails();
         BasicServerAdapter.associateTxContext(req, res);

         try {
            out2.writeObject(details, inventoryModelClass != null ? inventoryModelClass : (inventoryModelClass = loadClass("com.sun.estore.inventory.model.InventoryModel")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 2:
         MsgOutput msgOut = res.getMsgOutput();
         Object obj = ((Inventory)serverRef.getImplementation()).getPrimaryKey();
         BasicServerAdapter.associateTxContext(req, res);

         try {
            msgOut.writeObject(obj, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 3:
         // msgOut was declared in case 2 and stays in scope for the rest of the switch. It is not
         // initialised on this path, so it must be assigned again here.
         msgOut = res.getMsgOutput();
         EJBHome ejbHome = ((Inventory)serverRef.getImplementation()).getEJBHome();
         BasicServerAdapter.associateTxContext(req, res);

         try {
            msgOut.writeObject(ejbHome, ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 4:
         msgOut = res.getMsgOutput();
         Handle handle = ((Inventory)serverRef.getImplementation()).getHandle();
         BasicServerAdapter.associateTxContext(req, res);

         try {
            msgOut.writeObject(handle, handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 5:
         ((Inventory)serverRef.getImplementation()).remove();
         BasicServerAdapter.associateTxContext(req, res);
         break;
      case 6:
        MsgInput argInput1 = req.getMsgInput();

        Object primaryKey;
        try {
           primaryKey = argInput1.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
        } catch (IOException e) {
           throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
           throw new UnmarshalException("error unmarshalling arguments", e);
        }

        ((EntityEJBObjectIntf)serverRef.getImplementation()).setPrimaryKey(primaryKey);
        BasicServerAdapter.associateTxContext(req, res);
        break;
      case 7:
         DataInput quantityInput = req.getMsgInput();

         int quantity;
         try {
            // The quantity is read as a raw int with no object framing, and zero or negative
            // values are passed on unchanged.
            quantity = quantityInput.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((Inventory)serverRef.getImplementation()).updateQuantity(quantity);
         BasicServerAdapter.associateTxContext(req, res);
         break;
      default:
         throw new weblogic.rmi.UnmarshalException("Method identifier [" + this.methodInfo(method) + "] out of range");
      }

      // The same response object passed in is returned, now holding any marshalled result.
      return res;
   }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This lets the
    * lazy loads inside invoke run without checked handling.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
