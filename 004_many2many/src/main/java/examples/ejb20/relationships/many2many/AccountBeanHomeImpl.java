/*
 * Implements the Account home: it creates accounts, runs finders, and removes entities by key or
 * by handle. Each of these operations delegates to the EntityEJBHome base class with a
 * MethodDescriptor of its own. The public md_* fields hold those descriptors, and
 * AccountBeanEOImpl also reads the md_eo_* ones when it brackets its business calls. A static
 * initializer resolves the bean's ejbCreate and ejbPostCreate methods once for the class, and
 * create passes both to the base along with the boxed arguments. Exceptions that are neither
 * remote nor of the declared kind become CreateException or FinderException, which keep only the
 * original's text.
 */
package examples.ejb20.relationships.many2many;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

public final class AccountBeanHomeImpl extends EntityEJBHome implements AccountHome, PlatformConstants
{
  /**
   * None of these descriptors is assigned in this class, so each must be set on the instance
   * before the matching operation is called.
   */
  public MethodDescriptor md_eo_deposit_d;
  public MethodDescriptor md_eo_balance;
  public MethodDescriptor md_eo_getAccountId;
  public MethodDescriptor md_eo_accountType;
  public MethodDescriptor md_eo_withdraw_d;
  public MethodDescriptor md_eo_addCustomer_Customer;
  public MethodDescriptor md_eo_getAllCustomers;
  public MethodDescriptor md_ejbCreate_SdS;
  public MethodDescriptor md_ejbFindByPrimaryKey_S;
  public MethodDescriptor md_ejbFindAccount_d;
  public MethodDescriptor md_ejbFindBigAccounts_d;
  public MethodDescriptor md_ejbFindNullAccounts;
  /**
   * These two Method fields are shared by every home instance and are filled once, by the static
   * initializer below.
   */
  private static Method mth_ejbCreate_SdS;
  private static Method mth_postejbCreate_SdS;

  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class beanClass = null;
  static Class stringClass = null;
  static Class eoImplClass = null;

  static {
    try{
      Class[] args13;
      args13 = new Class[3];
      // Both lookups use the parameter list (String, double, String) that create accepts.
      // getMethod finds only public methods, so both bean methods must be public with exactly
      // these types.
      args13[0] = stringClass != null? stringClass : (stringClass = lookupClass("java.lang.String"));
      args13[1] = Double.TYPE;
      args13[2] = stringClass != null? stringClass : (stringClass = lookupClass("java.lang.String"));
      mth_ejbCreate_SdS = (beanClass != null? beanClass : (beanClass = lookupClass("examples.ejb20.relationships.many2many.AccountBean"))).getMethod("ejbCreate", args13);
      args13 = new Class[3];
      args13[0] = stringClass != null? stringClass : (stringClass = lookupClass("java.lang.String"));
      args13[1] = Double.TYPE;
      args13[2] = stringClass != null? stringClass : (stringClass = lookupClass("java.lang.String"));
      mth_postejbCreate_SdS = (beanClass != null? beanClass : (beanClass = lookupClass("examples.ejb20.relationships.many2many.AccountBean"))).getMethod("ejbPostCreate", args13);
    } catch(Exception e) {
      // Any Exception, such as NoSuchMethodException, becomes an AssertionError thrown during
      // class initialization, so the class fails to load. A NoClassDefFoundError from lookupClass
      // is an Error, so it escapes this catch unchanged.
      throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check your " +
                                              "classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  public AccountBeanHomeImpl() {
    // The base receives the bean class, the object implementation class, and String, which is the
    // type findByPrimaryKey accepts. A missing class aborts construction with
    // NoClassDefFoundError.
    super((beanClass != null? beanClass : (beanClass = lookupClass("examples.ejb20.relationships.many2many.AccountBean"))),
    (eoImplClass != null? eoImplClass : (eoImplClass = lookupClass("examples.ejb20.relationships.many2many.AccountBeanEOImpl"))),
    (stringClass != null? stringClass : (stringClass = lookupClass("java.lang.String"))));
  }

  public examples.ejb20.relationships.many2many.Account create(String arg0,
                                                               double arg1,
                                                               String arg2)
    throws javax.ejb.CreateException, java.rmi.RemoteException
  {
    try{
      // arg1 is boxed into a Double for the Object[] list, and the order arg0, arg1, arg2 follows
      // the reflected parameter list.
      return (examples.ejb20.relationships.many2many.Account)super.create(md_ejbCreate_SdS,
                                                                           mth_ejbCreate_SdS,
                                                                           mth_postejbCreate_SdS,
                                                                           new Object[] {
                                                                           arg0,
                                                                           new Double(arg1),
                                                                           arg2});
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if(e instanceof javax.ejb.CreateException) {
        throw (javax.ejb.CreateException)e;
      } else {
        // Anything else, including a ClassCastException from the cast above, becomes a
        // CreateException carrying only the original's toString text, with no cause set.
        throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
      }
    }
  }

  public examples.ejb20.relationships.many2many.Account findAccount(double arg0)
    throws javax.ejb.FinderException, java.rmi.RemoteException
  {
    try{
      // The third argument differs between the single-result finder (1 here) and the collection
      // finders (4 below), and each method casts its result to match.
      return (examples.ejb20.relationships.many2many.Account)super.finder(md_ejbFindAccount_d,
                                               new Object[] { new Double(arg0) },
                                               1);
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if(e instanceof javax.ejb.FinderException) {
        throw (javax.ejb.FinderException)e;
      } else {
        throw new javax.ejb.FinderException("Error while finding bean: " + e.toString());
      }
    }
  }

  public java.util.Collection findBigAccounts(double arg0)
    throws javax.ejb.FinderException, java.rmi.RemoteException
  {
    try{
      // The threshold is boxed into a Double in the same way as in findAccount. A
      // ClassCastException from the cast is turned into FinderException below.
      return (java.util.Collection)super.finder(md_ejbFindBigAccounts_d,
                                                new Object[] { new Double(arg0) },
                                                4);
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if(e instanceof javax.ejb.FinderException) {
        throw (javax.ejb.FinderException)e;
      } else {
        throw new javax.ejb.FinderException("Error while finding bean: " + e.toString());
      }
    }
  }

  public examples.ejb20.relationships.many2many.Account findByPrimaryKey(String arg0)
    throws javax.ejb.FinderException, java.rmi.RemoteException
  {
    try{
      return (examples.ejb20.relationships.many2many.Account)super.findByPrimaryKey(md_ejbFindByPrimaryKey_S,
                                                                                    arg0);
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if(e instanceof javax.ejb.FinderException) {
        throw (javax.ejb.FinderException)e;
      } else {
        throw new javax.ejb.FinderException("Error while finding bean: " + e.toString());
      }
    }
  }

  public java.util.Collection findNullAccounts()
    throws javax.ejb.FinderException, java.rmi.RemoteException
  {
    try{
      // This no-argument finder passes an empty argument array, not null.
      return (java.util.Collection)super.finder(md_ejbFindNullAccounts,
                                                new Object[] { },
                                                4);
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if(e instanceof javax.ejb.FinderException) {
        throw (javax.ejb.FinderException)e;
      } else {
        throw new javax.ejb.FinderException("Error while finding bean: " + e.toString());
      }
    }
  }

  public void remove(Object arg0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    // Removal by key and removal by handle are not wrapped, so RemoteException and RemoveException
    // from the base reach the caller unchanged.
    super.remove(md_ejbRemove_O, arg0);
  }

  public void remove(javax.ejb.Handle arg0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    super.remove(md_ejbRemove_Handle, arg0);
  }

  // Resolves a class by name; a missing class is reported as a linkage error.
  static Class lookupClass(String name) {
    try {
      // Class.forName(name) resolves the class through the loader that defined this class.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
