/*
 * Runs each remote call on an inventory entity inside the container's invocation bracket.
 * preInvoke takes a per-method descriptor read from the home object and returns a wrapper that
 * carries the bean instance. The bean method is then called, and any Throwable it raises is
 * captured rather than thrown. That wrapper and Throwable go to postInvoke, which decides what the
 * caller sees. remove skips this bracket and passes its own descriptor to the superclass's remove.
 */
package com.sun.estore.inventory.ejb;

import com.sun.estore.inventory.model.InventoryModel;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.internal.EntityEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public class InventoryEJBEOImpl extends EntityEJBObject implements Inventory, PlatformConstants {

   @Override
public InventoryModel getDetails() throws RemoteException {
      Throwable t = null;
      InventoryModel retVal = null;

      InvocationWrapper wrapper = super.preInvoke(((InventoryEJBHomeImpl)this.getEJBHome()).md_eo_getDetails);

      InventoryEJB _bean = (InventoryEJB)wrapper.getBean();

      try {
         retVal = _bean.getDetails();
      } catch (Throwable invokeError) {
         t = invokeError;
      }

      try {
         super.postInvoke(wrapper, t);
      } catch (Exception postError) {
         // A RemoteException from postInvoke passes through unchanged, while any other Exception
         // is wrapped with its stack trace. Errors are not caught here and propagate directly.
         if (postError instanceof RemoteException) {
            throw (RemoteException)postError;
         }

         throw new UnexpectedException("Unexpected exception in com.sun.estore.inventory.ejb.InventoryEJB.getDetails():" + EOL + StackTraceUtils.throwable2StackTrace(postError), postError);
      }

      // Stays null if the bean threw and postInvoke still returned normally.
      return retVal;
   }

   @Override
public void remove() throws RemoveException, RemoteException {
      super.remove(((InventoryEJBHomeImpl)this.getEJBHome()).md_eo_remove);
   }

   @Override
public void updateQuantity(int quantity) throws RemoteException {
      Throwable t = null;

      InvocationWrapper wrapper = super.preInvoke(((InventoryEJBHomeImpl)this.getEJBHome()).md_eo_updateQuantity_i);

      InventoryEJB _bean = (InventoryEJB)wrapper.getBean();

      try {
         _bean.updateQuantity(quantity);
      } catch (Throwable invokeError) {
         t = invokeError;
      }

      try {
         super.postInvoke(wrapper, t);
      } catch (Exception postError) {
         if (postError instanceof RemoteException) {
            throw (RemoteException)postError;
         }

         throw new UnexpectedException("Unexpected exception in com.sun.estore.inventory.ejb.InventoryEJB.updateQuantity():" + EOL + StackTraceUtils.throwable2StackTrace(postError), postError);
      }
   }
}
