/*
 * Home for the Catalog bean, built on StatelessEJBHome. The constructor gives the superclass the
 * CatalogEJBImpl and CatalogEJBEOImpl classes. create and both remove overloads delegate to
 * superclass methods along with a MethodDescriptor field. A static initializer looks up
 * CatalogEJB.ejbCreate by reflection when the class is first initialized.
 */
package com.sun.estore.catalog.ejb;

public final class CatalogEJBHomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements CatalogHome,weblogic.utils.PlatformConstants
{
   /**
    * Of these descriptors, only md_ejbCreate, md_ejbRemove_O and md_ejbRemove_Handle are read in
    * this class, by create and the two remove overloads.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getProducts_Sii;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getInventory_S;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getItem_S;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_searchProducts_Collectionii;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getProduct_S;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getItems_Sii;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getCategory_S;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getCategories;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
   private static java.lang.reflect.Method mth_ejbCreate;
   private static java.lang.reflect.Method mth_postejbCreate;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_Handle;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

static Class catalogEJBClass;
     static {
       try {
         // A null parameter array makes getMethod find the no-argument ejbCreate; a missing method
         // becomes an AssertionError, which fails initialization of this class.
         mth_ejbCreate = (catalogEJBClass != null ? catalogEJBClass : (catalogEJBClass = loadClass("com.sun.estore.catalog.ejb.CatalogEJB"))).getMethod("ejbCreate",null);
       }
       catch(Exception e) {
         throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
       }
     }
static Class catalogEJBImplClass;
static Class catalogEJBEOImplClass;
   public CatalogEJBHomeImpl()
   {
      // Each Class is loaded through loadClass on first use and cached in its static field for
      // later constructions.
      super((catalogEJBImplClass != null ? catalogEJBImplClass : (catalogEJBImplClass = loadClass("com.sun.estore.catalog.ejb.CatalogEJBImpl"))),(catalogEJBEOImplClass != null ? catalogEJBEOImplClass : (catalogEJBEOImplClass = loadClass("com.sun.estore.catalog.ejb.CatalogEJBEOImpl"))));
   }

   public com.sun.estore.catalog.ejb.Catalog create() throws java.rmi.RemoteException, javax.ejb.CreateException 
   {
      try {
         return (com.sun.estore.catalog.ejb.Catalog) super.create(md_ejbCreate);
      }
      catch (Exception e) {
         if (e instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)e;
         }
         else if (e instanceof javax.ejb.CreateException) {
            throw (javax.ejb.CreateException)e;
         }
         else {
            throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
         }
      }
   }

   /**
    * The overload taking a primary key uses md_ejbRemove_O, and the one taking a Handle uses
    * md_ejbRemove_Handle.
    */
   public void remove(Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException 
   {
      super.remove(md_ejbRemove_O, primaryKey);
   }

   public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException 
   {
      super.remove(md_ejbRemove_Handle, handle);
   }
   /**
    * Converts ClassNotFoundException into NoClassDefFoundError so the constructor needs no checked
    * exception for class loading.
    */
   static Class loadClass(String className)
   {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }

}
