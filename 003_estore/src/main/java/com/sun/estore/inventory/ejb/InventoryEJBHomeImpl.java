/*
 * Home object for the inventory entity bean on the WebLogic EJB container. The constructor hands
 * `EntityEJBHome` the bean class, the EJB object class and `String` as the primary key type. The
 * finder and both remove methods forward to the superclass along with the matching
 * `MethodDescriptor` field.
 */
package com.sun.estore.inventory.ejb;

import java.rmi.RemoteException;

import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

public final class InventoryEJBHomeImpl extends EntityEJBHome implements InventoryHome, PlatformConstants {
   static Class ejbImplClass;
   static Class ejbEOImplClass;
   static Class stringClass;
   public MethodDescriptor md_eo_getDetails;
   public MethodDescriptor md_eo_updateQuantity_i;
   public MethodDescriptor md_ejbFindByPrimaryKey_S;
   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_ejbRemove_Handle;
   public MethodDescriptor md_ejbRemove_O;

   public InventoryEJBHomeImpl() {
      // The `String` key class given here matches the `String` parameter of `findByPrimaryKey`.
      super(ejbImplClass != null ? ejbImplClass : (ejbImplClass = classForName("com.sun.estore.inventory.ejb.InventoryEJBImpl")), ejbEOImplClass != null ? ejbEOImplClass : (ejbEOImplClass = classForName("com.sun.estore.inventory.ejb.InventoryEJBEOImpl")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
   }

   public Inventory findByPrimaryKey(String primaryKey) throws RemoteException, FinderException {
      try {
         // The superclass returns an untyped object, which is cast to `Inventory`.
         return (Inventory)super.findByPrimaryKey(this.md_ejbFindByPrimaryKey_S, primaryKey);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof FinderException) {
            throw (FinderException)e;
         } else {
            // Only the text of other checked exceptions survives; for example, an I/O error
            // becomes a `FinderException` whose message starts with "Error while finding bean:
            // java.io.IOException".
            throw new FinderException("Error while finding bean: " + e.toString());
         }
      }
   }

   public void remove(Object primaryKey) throws RemoteException, RemoveException {
      // Removal by key and removal by handle differ only in which descriptor and argument are
      // passed on.
      super.remove(this.md_ejbRemove_O, primaryKey);
   }

   public void remove(Handle handle) throws RemoteException, RemoveException {
      super.remove(this.md_ejbRemove_Handle, handle);
   }

   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
