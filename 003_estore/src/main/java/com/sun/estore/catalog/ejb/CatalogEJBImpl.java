/*
 * Wraps each callback and catalog query of CatalogEJB so that a method-state code is held in a
 * field while the superclass method runs. It also keeps the EJB context, a busy flag and a
 * bean-managed transaction in fields that have plain getters and setters. Every override saves the
 * current code, sets its own, delegates to super, and restores the saved value in a finally block,
 * so the code comes back even when super throws. All eight catalog queries set 128, while
 * setSessionContext, ejbCreate, ejbRemove, ejbActivate and ejbPassivate set 1, 4, 16, 32 and 64.
 */
package com.sun.estore.catalog.ejb;

public class CatalogEJBImpl extends com.sun.estore.catalog.ejb.CatalogEJB
  implements weblogic.ejb20.interfaces.WLEnterpriseBean
{
  /**
   * Code of the method now running through this wrapper. As an int field it starts at 0, and each
   * override puts back whatever value it found on entry.
   */
  private int __WL_method_state;
  /**
   * Only __WL_setBusy changes this flag; no override in this class touches it.
   */
  private boolean __WL_busy = false;
  private javax.ejb.EJBContext __WL_EJBContext;

  public CatalogEJBImpl() { }

  // EJB implementation methods

  private javax.transaction.Transaction __WL_bmtx;

  public javax.transaction.Transaction __WL_getBeanManagedTransaction() {
    return __WL_bmtx;
  }
  public javax.ejb.EJBContext __WL_getEJBContext() {
    return __WL_EJBContext;
  }
  public int __WL_getMethodState() {
    return __WL_method_state;
  }
  public boolean __WL_isBusy() {
    return __WL_busy;
  }
  public void __WL_setBeanManagedTransaction(javax.transaction.Transaction t) {
    __WL_bmtx = t;
  }
  public void __WL_setBusy(boolean b) {
    __WL_busy = b;
  }
  public void __WL_setEJBContext(javax.ejb.EJBContext ctx) {
    __WL_EJBContext = ctx;
  }

  public void ejbActivate() {
    // Saving the prior code lets a call made from inside another wrapped method hand the field
    // back to the outer method, e.g. 128 becomes 32 during activation and returns to 128
    // afterwards.
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 32;
      super.ejbActivate();
    } finally {
      // In finally so the saved code is restored even if the superclass callback throws.
      __WL_method_state = oldMethodState;
    }
  }

  public void ejbCreate() {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 4;
      super.ejbCreate();
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public void ejbPassivate() {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 64;
      super.ejbPassivate();
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public void ejbRemove() {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 16;
      super.ejbRemove();
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public java.util.Collection getCategories()
   {
    int oldMethodState = __WL_method_state;
    try {
      // Every catalog query uses the same code 128, so the field tells queries apart from
      // callbacks but not from each other.
      __WL_method_state = 128;
      try {
        return super.getCategories();
      } finally { }
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public com.sun.estore.catalog.model.Category getCategory(
     java.lang.String categoryId )
   {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        return super.getCategory(categoryId);
      } finally { }
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public com.sun.estore.inventory.ejb.Inventory getInventory(
     java.lang.String itemId) throws javax.ejb.FinderException
   {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        return super.getInventory(itemId);
      } finally { }
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public com.sun.estore.catalog.model.Item getItem(
     java.lang.String itemId )
   {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        return super.getItem(itemId);
      } finally { }
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public java.util.Collection getItems(
     java.lang.String productId,
     int                    start,
     int                    count)
   {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        // start and count pass through unchanged; this wrapper checks neither their range nor
        // productId.
        return super.getItems(productId, start, count);
      } finally { }
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public com.sun.estore.catalog.model.Product getProduct(
     java.lang.String productId )
   {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        return super.getProduct(productId);
      } finally { }
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public java.util.Collection getProducts(
     java.lang.String categoryId,
     int                    start,
     int                    count)
   {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        return super.getProducts(categoryId, start, count);
      } finally { }
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public java.util.Collection searchProducts(
     java.util.Collection strings,
     int                 start,
     int                 count )
   {
    int oldMethodState = __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        return super.searchProducts(strings, start, count);
      } finally { }
    } finally {
      __WL_method_state = oldMethodState;
    }
  }

  public void setSessionContext(javax.ejb.SessionContext c) {
    int oldMethodState = __WL_method_state;
    try {
      // setSessionContext runs under code 1, the lowest value any override here uses.
      __WL_method_state = 1;
      super.setSessionContext(c);
    } finally {
      __WL_method_state = oldMethodState;
    }
  }
}
