package examples.ejb20.relationships.many2many;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.EJBObject;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;
import weblogic.ejb20.cmp.rdbms.RDBMSSet;
import weblogic.ejb20.persistence.spi.CMPBeanManager;
import weblogic.ejb20.persistence.spi.EoWrapper;
import weblogic.utils.Debug;

/**
 * Set view of the customers related to one account, backed by the CUSTOMER_ACCOUNTS join table.
 * Writes go straight to the table; reads use a lazily filled cache of EoWrapper objects that stays
 * null until a read operation needs it.
 */
public final class AccountBean_WebLogic_CMP_RDBMS_customers_Set implements RDBMSSet, java.util.Set {
    // constants
    private static final boolean __WL_debug   = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug")   != null;
    private static final boolean __WL_verbose = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null;

    // fields to manage interaction with container
    private CMPBeanManager __WL_bm;
    private RDBMSPersistenceManager __WL_pm;
    private java.lang.reflect.Method __WL_finder;
    private Object __WL_createPk;
    private EJBObject __WL_createEo;

    // true if this is a symmetric relationship (ie. uses same join table)
    private boolean __WL_symmetric = false;

    // cache for this collection
    private java.util.Collection __WL_cache;

	private javax.transaction.Transaction tx = null;

	private java.lang.Boolean selectForUpdate = null;


//**************** constructor ********************
    public AccountBean_WebLogic_CMP_RDBMS_customers_Set(
        AccountBean_WebLogic_CMP_RDBMS targetBean,
        CMPBeanManager beanManager,
        java.lang.reflect.Method finder,
        RDBMSPersistenceManager persistenceManager
    ) {
        final String __WL_METHOD = "AccountBean_WebLogic_CMP_RDBMS_customers_Set()";
        boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        try {
       
        __WL_bm = beanManager;
        __WL_pm = persistenceManager;
        __WL_finder = finder;
        javax.ejb.EntityContext ctx = targetBean.__WL_getEntityContext();
        __WL_createPk = ctx.getPrimaryKey();
        __WL_createEo = ctx.getEJBObject();

                                                  
        } catch (java.lang.RuntimeException e) {
        if (verbose) {
            Debug.say("rethrowing RuntimeException.");
            e.printStackTrace();
        }
        throw e;
        } catch (java.lang.Exception e) {
        if (verbose) {
            Debug.say("wrapping Exception in EJBException.");
            e.printStackTrace();
        }
        throw new javax.ejb.EJBException(e);
        }
    }


//****************** public instance methods ******************************

    /** Ensures that this collection contains the specified element (optional operation).
    */
    public boolean add(Object obj) {
        final String __WL_METHOD = "add()";
        boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (obj == null) {
            throw new IllegalArgumentException();
        }
        if (!(obj instanceof Customer)) {
              throw new IllegalArgumentException("Attempted to add an object of type '" + obj.getClass().getName() + "' to collection, but the type must be '" + "examples.ejb20.relationships.many2many.Customer" + "' instead.");
        }
        try {

Customer argObj = (Customer) obj;
        boolean didAdd = false;
        // The pk and target are later cast to String, so both primary keys must be Strings or a
        // ClassCastException is wrapped in EJBException.
        didAdd = addJoinTable(__WL_createPk, argObj.getPrimaryKey());
        
        // __WL_symmetric is always false here, so this branch never runs; when true, each pair is
        // stored in both directions, except a self-pair, which needs only one row.
        if (__WL_symmetric) {
            // two t.joins are required on each side
            if (!__WL_createPk.equals(argObj.getPrimaryKey())) {
                addJoinTable(argObj.getPrimaryKey(), __WL_createPk);
            }
        }

        // A duplicate row means the pair already existed, so neither cache is touched and the Set
        // contract's false is returned.
        if (!didAdd) {
            return false;
        }

        // Only updates the cache if it is already loaded; an unloaded cache will read the new row
        // from the database later.
        doAdd(argObj);

        // after adding to join table, add to bizlogic collection object.
        CustomerBean_WebLogic_CMP_RDBMS symBean =  (CustomerBean_WebLogic_CMP_RDBMS)
            __WL_bm.lookup(argObj.getPrimaryKey());
        // Keep the other side of the many-to-many pair in step: the customer's accounts set gets
        // this account added in memory only, because the join-table row written above already
        // serves both sides.
        RDBMSSet symSet = (RDBMSSet) symBean.getAccounts();
        symSet.doAdd(__WL_createEo);
        return true;

        } catch (java.lang.RuntimeException e) {
        if (verbose) {
            Debug.say("rethrowing RuntimeException.");
            e.printStackTrace();
        }
        throw e;
        } catch (java.lang.Exception e) {
        if (verbose) {
            Debug.say("wrapping Exception in EJBException.");
            e.printStackTrace();
        }
        throw new javax.ejb.EJBException(e);
        }
    }

    /** Adds all of the elements in the specified collection to this collection (optional operation).
    */
    public boolean addAll(java.util.Collection objs) {
        final String __WL_METHOD = "addAll()";
        boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (objs == null) {
            return false;
        }
        boolean rc = false;
        for (java.util.Iterator iterator = objs.iterator(); iterator.hasNext();) {
            // Non-short-circuit OR so every element is added even after one succeeds; an element
            // that is null or not a Customer aborts the loop midway, leaving earlier adds in
            // place.
            rc = rc | add(iterator.next());
        }
        return rc;
    }

    /** insert a record into the join table.
     * return true if added, false if it already existed. 
     * Throw an exception if some other error occurred.
     */
    private boolean addJoinTable(Object pk, Object target) {
        final String __WL_METHOD = "addJoinTable()";
        boolean verbose = __WL_verbose;
        Connection conn = null;
        PreparedStatement stmt = null;

        try {
            if (verbose) Debug.say(__WL_METHOD + " called.");
            conn = __WL_pm.getConnection();
            String sqlString =  "insert into CUSTOMER_ACCOUNTS (acct_id, cust_name) values (?, ?)";
            
            if (verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS_customers_Set." + __WL_METHOD + " produced sqlString: " + sqlString);
        
            stmt = conn.prepareStatement(sqlString);
            stmt.setString(1, (String) pk);
            stmt.setString(2, (String) target);
            int rowsAffected = stmt.executeUpdate();
            if (rowsAffected != 1) {
                throw new javax.ejb.EJBException(

                        "Creation of Many-To-Many relationship for primary key: '" + pk
                        + "' and '" + target + "' effected " + rowsAffected
                        + " rows in CUSTOMER_ACCOUNTS, instead of just 1.");
            }
            return true;
        } catch (java.sql.SQLException se) {
            // before writing an error, we should check if this failed because it already exists

            try {
                if (verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS_customers_Set." + __WL_METHOD +
                    " checking for duplicate key " + conn);

                // check if constraint failed
                boolean exists = existsJoinTable(pk, target);
                if (!exists) {
                    // Rethrowing the checked SQLException lands in the generic catch below, which
                    // wraps it in EJBException.
                    throw se;  // rethrow original error
                }
                return false;
            // rethrow any errors
            } catch (java.lang.RuntimeException e) {
            if (verbose) {
                Debug.say("rethrowing RuntimeException.");
                e.printStackTrace();
            }
            throw e;
            } catch (java.lang.Exception e) {
            if (verbose) {
                Debug.say("wrapping Exception in EJBException.");
                e.printStackTrace();
            }
            throw new javax.ejb.EJBException(e);
            }
      } finally {
          // Runs on every path, including the duplicate-key return, so the connection and
          // statement are never left open.
          __WL_pm.releaseResources(conn, stmt, null);
      }
  }
  
  public void clear() {
      final String __WL_METHOD = "clear()";
      boolean verbose = __WL_verbose;

      if (verbose) Debug.say(__WL_METHOD + " called.");
      if (__WL_cache == null) {
          populateCache();
      }

      // make a copy, and clean it out using remove, so that
      // we reuse code and don't have to worry about the
      // behaviour changing in remove() later.
      //
      java.util.HashSet copy = (java.util.HashSet) ((java.util.HashSet)__WL_cache).clone();
      java.util.Iterator iterator = copy.iterator();
      while(iterator.hasNext()) {
        EoWrapper wrapper = (EoWrapper) iterator.next();
        Customer o = (Customer) wrapper.getEJBObject();
        // Each remove deletes one join-table row and also updates the customer's side.
        remove(o);
    }
  }
        
    /** Returns true if this collection contains the specified element.
    */
    public boolean contains(Object obj) {
        final String __WL_METHOD = "contains()";
        boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (obj == null) {
            throw new IllegalArgumentException();
        }
        try {
        
        // A non-EJBObject argument throws ClassCastException, which is rethrown as is rather than
        // returning false.
        EJBObject ejbo = (EJBObject) obj;
    
        // if the cache has been populated, then use a local check, otherwise
        // consult the database to avoid overhead of the entire collection
        //      
        boolean rc = false;
        // A loaded cache answers in memory; otherwise a single-row query avoids loading the whole
        // collection just for one lookup.
        if (__WL_cache != null) {
            EoWrapper wrapper = new EoWrapper(ejbo);
            rc = __WL_cache.contains(wrapper);
        } else {
            rc = existsJoinTable(__WL_createPk, ejbo.getPrimaryKey());
        }
        return rc;
        
        } catch (java.lang.RuntimeException e) {
        if (verbose) {
            Debug.say("rethrowing RuntimeException.");
            e.printStackTrace();
        }
        throw e;
        } catch (java.lang.Exception e) {
        if (verbose) {
            Debug.say("wrapping Exception in EJBException.");
            e.printStackTrace();
        }
        throw new javax.ejb.EJBException(e);
        }
    }

    /** Returns true if this collection contains all of the elements in the specified collection.
    */
    public boolean containsAll(java.util.Collection objs) {
        final String __WL_METHOD = "containsAll()";
        boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (objs == null) {
            // A null collection counts as contained; an empty one also yields true.
            return true;
        }
        for (java.util.Iterator iterator = objs.iterator(); iterator.hasNext();) {
            if (contains(iterator.next()) == false) {
                return false;
            }
        }
        return true;
    }

    /** simulate a set.add, but don't touch the database.
    */
    public void doAdd(EJBObject ejbo) {
        final String __WL_METHOD = "doAdd()";
        final boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        final EoWrapper wrapper = new EoWrapper(ejbo);

        if (__WL_cache != null) {
                if (verbose) Debug.say(__WL_METHOD + " adding to cached collection.");
                // In debug mode, checks that callers never add an element that is already cached.
                if (__WL_debug) Debug.assert_(!__WL_cache.contains(wrapper));
                __WL_cache.add(wrapper);
        }
     }

     /** simulate a set.remove, but don't touch the database.
    */
    public void doRemove(EJBObject ejbo) {
        final String __WL_METHOD = "doRemove()";
        final boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        final EoWrapper wrapper = new EoWrapper(ejbo);

        if (__WL_cache != null) {
            if (verbose) Debug.say(__WL_METHOD + " adding to cached collection.");
            // In debug mode, checks that the element being removed is actually cached.
            if (__WL_debug) Debug.assert_(__WL_cache.contains(wrapper));
            __WL_cache.remove(wrapper);
        }
     }
     
    /** compares two collections of elements by comparing their cached contents.
        If there are any differences, they are not equal, and vice versa.
    */
    public boolean equals(Object obj) {
        final String __WL_METHOD = "equals()";
        final boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");      
        // Only another set of this same class can be equal; both caches are loaded so the
        // comparison is on contents, not on load state.
        if (!(obj instanceof AccountBean_WebLogic_CMP_RDBMS_customers_Set)) {
            return false;
        }
        AccountBean_WebLogic_CMP_RDBMS_customers_Set other = (AccountBean_WebLogic_CMP_RDBMS_customers_Set) obj;
        
        if (__WL_cache == null) {
            populateCache();
        }
        if (other.__WL_cache == null) {
            other.populateCache();
        }
            
        return __WL_cache.equals(other.__WL_cache);
    }

                

     /** check if an exact match exists in join table.
      * return true if we find it.
      */
      private boolean existsJoinTable(Object pk, Object target) {
          final String __WL_METHOD = "existsJoinTable()";
          boolean verbose = __WL_verbose;
          Connection conn = null;
          PreparedStatement stmt  = null;
          ResultSet rs = null;
          try {
              if (verbose) Debug.say(__WL_METHOD + " called. (" + pk + ", " + target + ")");
              conn = __WL_pm.getConnection();
              String sqlString = "SELECT * FROM " +
        " CUSTOMER_ACCOUNTS" +
      " WHERE" +
      " (acct_id = ?)" +
      " AND (cust_name = ?)";
                // The current transaction is read on every call and kept in fields, so these
                // fields only hold the values from the latest lookup.
                tx = ((javax.transaction.TransactionManager)weblogic.transaction.TxHelper.getTransactionManager()).getTransaction();

                selectForUpdate = (java.lang.Boolean) ((weblogic.transaction.internal.TransactionImpl)tx).getProperty( "SELECT_FOR_UPDATE" );

                // lock the row when the transaction asks for select-for-update
                if ( (selectForUpdate != null) && selectForUpdate) {

                sqlString += " FOR UPDATE ";

                }

              stmt = conn.prepareStatement(sqlString);
              stmt.setString(1, (String) pk);
              stmt.setString(2, (String) target);
              rs = stmt.executeQuery();

              // Only the presence of a row matters; its columns are never read.
              boolean rc = rs.next();
              if (rc) {
                  if (verbose) System.out.println(
                     "AccountBean_WebLogic_CMP_RDBMS_customers_Set.existsJoinTable found relation: " + "(" + pk + ", " + target + ")");
                  return true;
              } else {
                  if (verbose) System.out.println(
                     "AccountBean_WebLogic_CMP_RDBMS_customers_Set.existsJoinTable could not find relation: " + "(" + pk + ", " + target + ")");
                  return false;
              }

              } catch (java.lang.RuntimeException e) {
                  if (verbose) {
                      Debug.say("rethrowing RuntimeException.");
                      e.printStackTrace();
                  }
                  throw e;
              } catch (java.lang.Exception e) {
                  if (verbose) {
                      Debug.say("wrapping Exception in EJBException.");
                      e.printStackTrace();
                  }
                  throw new javax.ejb.EJBException(e);
              } finally {
                  __WL_pm.releaseResources(conn, stmt, rs);
          }
      }
      
    /** Returns the hash-code value for this collection.
    */
    public int hashCode() {
        final String __WL_METHOD = "hashCode()";
        final boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (__WL_cache == null) {
            populateCache();
        }
        // Loads the cache first so the hash agrees with equals(), which also compares loaded
        // caches.
        return __WL_cache.hashCode();
    }

    /** Returns true if this collection contains no elements.
    */
    public boolean isEmpty() {
        final String __WL_METHOD = "isEmpty()";
        final boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (__WL_cache == null) {
            populateCache();
        }
        return __WL_cache.isEmpty();
    }

    public java.util.Iterator iterator() {
        final String __WL_METHOD = "iterator()";
        final boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (__WL_cache == null) {
            populateCache();
        }
        // The raw cache iterator yields EoWrappers; the wrapping iterator is what callers see.
        return new AccountBean_WebLogic_CMP_RDBMS_customers_Iterator(__WL_cache.iterator());
    }

    /** populate the cache of EJBObjects in this collection with a
     * call to the __WL_finder method.
     */
    private void populateCache() {
        final String __WL_METHOD = "populateCache()";
        boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        try {
        
        if (!__WL_debug) {
            // no assertions
        } else {
            Debug.assert_(__WL_createPk != null);
        }
        
        if (verbose) Debug.say("calling wrapperSetFinder with pk: " + __WL_createPk);

        // The finder receives this account's primary key as its only argument and returns the
        // current related customers wrapped as EoWrappers.
        __WL_cache = __WL_bm.wrapperSetFinder(
            __WL_finder,
            new Object[] {__WL_createPk}
        );
        
        } catch (java.lang.RuntimeException e) {
        if (verbose) {
            Debug.say("rethrowing RuntimeException.");
            e.printStackTrace();
        }
        throw e;
        } catch (java.lang.Exception e) {
        if (verbose) {
            Debug.say("wrapping Exception in EJBException.");
            e.printStackTrace();
        }
        throw new javax.ejb.EJBException(e);
        }
    }

    /**
     * Removes all instances of the specified element from this collection.
     */
    public boolean remove(Object obj) {
        final String __WL_METHOD = "remove()";
        boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (obj == null) {
            throw new IllegalArgumentException("Null value passed to AccountBean_WebLogic_CMP_RDBMS_customers_Set.remove.");
        } else if (!(obj instanceof Customer)) {
            throw new IllegalArgumentException("AccountBean_WebLogic_CMP_RDBMS_customers_Set.remove called with argument of type '"
            + obj.getClass().getName()
            + "', must be '" + "examples.ejb20.relationships.many2many.Customer" + "'.");
        }

        try {

Customer argObj = (Customer) obj;
        
        // A false result means no row existed for the pair, so nothing is removed from either
        // cache.
        boolean rc = removeJoinTable(__WL_createPk, argObj.getPrimaryKey());

        if (__WL_symmetric) {
            // two t.joins are required on each side
            if (!__WL_createPk.equals(argObj.getPrimaryKey())) {
                removeJoinTable(argObj.getPrimaryKey(), __WL_createPk);
            }
        }
        
        if (!rc) {
            return false;
        }

        doRemove(argObj);

        // after removing from join table, remove from bizlogic collection object.
        CustomerBean_WebLogic_CMP_RDBMS symBean =  (CustomerBean_WebLogic_CMP_RDBMS)
            __WL_bm.lookup(argObj.getPrimaryKey());
        RDBMSSet symSet = (RDBMSSet) symBean.getAccounts();
        // Mirrors the in-memory removal on the customer side; the deleted row served both sides.
        symSet.doRemove(__WL_createEo);

        return true;
        
        } catch (java.lang.RuntimeException e) {
        if (verbose) {
            Debug.say("rethrowing RuntimeException.");
            e.printStackTrace();
        }
        throw e;
        } catch (java.lang.Exception e) {
        if (verbose) {
            Debug.say("wrapping Exception in EJBException.");
            e.printStackTrace();
        }
        throw new javax.ejb.EJBException(e);
        }
    }

    /**
     * Removes all of this collection's elements that are also contained in the
     * specified collection.  Optional operation.
     */
    public boolean removeAll(java.util.Collection objs) {
        final String __WL_METHOD = "removeAll()";
        boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (objs == null) {
            return false;
        }
        boolean rc = false;
        for (java.util.Iterator iterator = objs.iterator(); iterator.hasNext();) {
            // Every element is attempted; the result is true if any one removal deleted a row.
            rc |= remove(iterator.next());
        }
        return rc;
    }

    /** delete a record from the join table.
     * return true if deleted, false if it did not exist.
     * Throw an exception if some other error occurred.
     */
    private boolean removeJoinTable(Object pk, Object target) {
        final String __WL_METHOD = "removeJoinTable()";
        boolean verbose = __WL_verbose;
        Connection conn = null;
        PreparedStatement stmt = null;
        int rowsAffected = 0;

        try {
            if (verbose) Debug.say(__WL_METHOD + " called.");
            conn = __WL_pm.getConnection();
            String sqlString =  "delete from CUSTOMER_ACCOUNTS where (acct_id = ?) AND (cust_name = ?)";
                                       
            if (verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS_customers_Set." + __WL_METHOD + " produced sqlString: " + sqlString);
    
            stmt = conn.prepareStatement(sqlString);
            stmt.setString(1, (String) pk);
            stmt.setString(2, (String) target);
            rowsAffected = stmt.executeUpdate();
            // Any count other than exactly 1, including 0 for a missing pair, is reported as not
            // removed.
            if (rowsAffected == 1) {
              return true;
            } else {
              return false;
            }
        } catch (java.lang.RuntimeException e) {
        if (verbose) {
            Debug.say("rethrowing RuntimeException.");
            e.printStackTrace();
        }
        throw e;
        } catch (java.lang.Exception e) {
        if (verbose) {
            Debug.say("wrapping Exception in EJBException.");
            e.printStackTrace();
        }
        throw new javax.ejb.EJBException(e);
        } finally {
            __WL_pm.releaseResources(conn, stmt, null);
        }
    }

    /**
     * Retains only the elements in this collection that are contained in the
     * specified collection.  In other words, removes from this collection all
     * of its elements that are not contained in the specified collection.
     * Optional operation.
     */
    public boolean retainAll(java.util.Collection objs) {
        final String __WL_METHOD = "retainAll()";
        boolean verbose = __WL_verbose;
        if (verbose) Debug.say(__WL_METHOD + " called.");
           
        // put each element in our local set
        java.util.Set s = new java.util.HashSet();
        Customer eo = null;

        if (objs == null) {
            // ignore
        } else {
            java.util.Iterator iterator = objs.iterator();
            while (iterator.hasNext()) {
                Object o = iterator.next();
                // Elements that are not Customers are skipped, so a null or all-foreign argument
                // causes every cached element to be removed.
                if (o instanceof Customer) {
                    eo = (Customer) o;
                    s.add(new EoWrapper(eo));
                }
            }
        }
        // make sure the cache is valid
        if (__WL_cache == null) {
            populateCache();
        }
        
        // walk through cache removing everything we dont want to retain.
        // we can't remove during the iteration, so save in 'toRemove'.
        //
        java.util.Iterator iterator = __WL_cache.iterator();
        EoWrapper wrapper = null;
        // Targets are collected first because remove() changes the cache through doRemove(), which
        // would break the live iteration.
        java.util.List toRemove = new java.util.ArrayList();
        while(iterator.hasNext()) {
            wrapper = (EoWrapper)iterator.next();
            if (s.contains(wrapper) == false) {
                toRemove.add(wrapper.getEJBObject());
            }
        }

        // actually do the removal here
        java.util.Iterator iter = toRemove.iterator();
        boolean rc = false;
        while(iter.hasNext()) {
            eo = (Customer) iter.next();
            rc |= remove(eo);
        }
        return rc;   
    }

    /** Returns the number of elements in this collection.
    */
    public int size() {
        final String __WL_METHOD = "size()";
        final boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (__WL_cache == null) {
            populateCache();
        }
        return __WL_cache.size();
    }

    /** Returns an array containing all of the elements in this collection.
        The elements in the resulting array are in the same order returned by the iterator.
        The array will contain references to the real EJBObjects, not EoWrappers.
    */
    public Object[]  toArray() {
        final String __WL_METHOD = "toArray()";
        final boolean verbose = __WL_verbose;

        if (verbose) Debug.say(__WL_METHOD + " called.");
        if (__WL_cache == null) {
            populateCache();
        }
        int i = 0;
        EoWrapper wrapper = null;
        // Sized from the cache, so the array holds unwrapped EJBObjects in exactly the iteration
        // order of the cache.
        Object[] array = new Object[__WL_cache.size()];
        java.util.Iterator iterator = __WL_cache.iterator();
        while(iterator.hasNext()) {
                wrapper = (EoWrapper) iterator.next();
                array[i++] = wrapper.getEJBObject();
        }
        return array;
    }

    /** Returns an array of the contents of this collection.
        The elements in the array are in the same order as the iterator.
        The array will contain references to the real EJBObjects, not EoWrappers.
    */
    public Object[] toArray(Object[] a) {

        final String __WL_METHOD = "toArray()";

        final boolean verbose = __WL_verbose;
        if (verbose) Debug.say(__WL_METHOD + " called.");

        if (a == null) {

            throw new java.lang.ArrayStoreException("Null argument passed to AccountBean_WebLogic_CMP_RDBMS_customers_Set.toArray");

        }

	try {

        // The component type is read before any reallocation so a new array keeps the caller's
        // element type.
        java.lang.Class aClazz = a.getClass().getComponentType();

        if (__WL_cache == null) {
            populateCache();
        }
        
        // verify that there is enough room to copy into
        if (a.length < __WL_cache.size()) {
            a = (Object[]) java.lang.reflect.Array.newInstance(aClazz, __WL_cache.size());
        }

        int i = 0;
        EoWrapper wrapper = null;
        Customer eo = null;
      
        java.util.Iterator iterator = __WL_cache.iterator();
        while(iterator.hasNext()) {
            wrapper = (EoWrapper) iterator.next();
            eo = (Customer) wrapper.getEJBObject();
            // The type check runs only on the first element, assuming all elements share one
            // class; an empty cache skips it entirely.
            if (i == 0) {
                // check that argument is compatible component type right before
                // first assignment
                java.lang.Class objectClazz = eo.getClass();
                if (!aClazz.isAssignableFrom(objectClazz)) {
                    throw new java.lang.ArrayStoreException("Argument type '" + aClazz.getName() + "' passed to AccountBean_WebLogic_CMP_RDBMS_customers_Set.toArray is " +
                                                            "not a superclass of the element type of the collection '" +
                                                            objectClazz.getName() + "'.");
                }
            }
            a[i++] = eo;
        }
        // now init rest of array
            while(i < a.length) {
                a[i++] = null;
            }
            return a;

        } catch (java.lang.RuntimeException e) {
        if (verbose) {
            Debug.say("rethrowing RuntimeException.");
            e.printStackTrace();
        }
        throw e;
        } catch (java.lang.Exception e) {
        if (verbose) {
            Debug.say("wrapping Exception in EJBException.");
            e.printStackTrace();
        }
        throw new javax.ejb.EJBException(e);
        }

    }

} // end class
