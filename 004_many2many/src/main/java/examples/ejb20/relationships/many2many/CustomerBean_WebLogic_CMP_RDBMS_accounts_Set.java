/*
 * Presents one customer's linked accounts as a java.util.Set of Account EJB objects, backed by
 * rows in the CUSTOMER_ACCOUNTS join table. Add and remove first write or delete a join row
 * through a connection from the persistence manager. Only when that succeeds do they update this
 * set's cache and the account bean's customers set, through doAdd and doRemove, so both sides of
 * the relationship stay consistent. The cache of EoWrapper entries is loaded lazily by a finder
 * the first time a read needs it, and contains queries the table directly while the cache is still
 * unloaded. Runtime exceptions are rethrown and checked ones are wrapped in EJBException.
 */
package examples.ejb20.relationships.many2many;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.ejb.EntityContext;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;
import weblogic.ejb20.cmp.rdbms.RDBMSSet;
import weblogic.ejb20.persistence.spi.CMPBeanManager;
import weblogic.ejb20.persistence.spi.EoWrapper;
import weblogic.transaction.TxHelper;
import weblogic.transaction.internal.TransactionImpl;
import weblogic.utils.Debug;

/**
 * Implements RDBMSSet so that doAdd and doRemove can be called as hooks. They only touch the
 * in-memory cache and never the join table.
 */
public final class CustomerBean_WebLogic_CMP_RDBMS_accounts_Set
    implements RDBMSSet, Set
{
    /**
     * Each flag is read once when the class loads, and the property being present at all turns it
     * on. The debug flag enables assertions and the verbose flag enables tracing.
     */
    private static final boolean __WL_debug = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug")   != null;
    private static final boolean __WL_verbose = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null;

    private CMPBeanManager __WL_bm;
    private RDBMSPersistenceManager __WL_pm;
    private Method          __WL_finder;
    /**
     * Primary key of the owning customer. It is bound as cust_name in every join-table statement
     * and passed as the finder argument, and addJoinTable casts it to String.
     */
    private Object          __WL_createPk;
    /**
     * EJB object of the owning customer, handed to the account side's doAdd and doRemove after a
     * successful change.
     */
    private EJBObject      __WL_createEo;
    /**
     * Stays null until populateCache runs. After that it holds EoWrapper elements, so membership
     * tests depend on EoWrapper equality.
     */
    private Collection      __WL_cache;
    /**
     * When true, add and remove also write or delete the reversed key pair, skipping pairs where
     * both keys are the same.
     */
    private boolean         __WL_symmetric = false;
    /**
     * Both fields are refreshed from the current transaction on each existsJoinTable call.
     */
    private Transaction tx; 
        private Boolean selectForUpdate;

    /**
     * Binds the set to one customer for its whole life by capturing the key and EJB object from
     * the bean's entity context. The cache starts null and nothing is read from the database here.
     */
    public CustomerBean_WebLogic_CMP_RDBMS_accounts_Set(
        CustomerBean_WebLogic_CMP_RDBMS rbi,
        CMPBeanManager __WL_bm,
        Method finder,
        RDBMSPersistenceManager __WL_pm
    )
    {
        if (__WL_verbose) {
            Debug.say("CustomerBean_WebLogic_CMP_RDBMS_accounts_Set() called.");
        }

        try
        {
            this.__WL_bm     = __WL_bm;
            this.__WL_pm     = __WL_pm;
            this.__WL_finder = finder;
            EntityContext ejbContext = rbi.__WL_getEntityContext();
            __WL_createPk = ejbContext.getPrimaryKey();
            __WL_createEo = ejbContext.getEJBObject();
        }
        catch (RuntimeException e)
        {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                e.printStackTrace();
            }

            throw e;
        }
        catch (Exception e)
        {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in EJBException.");
                e.printStackTrace();
            }

            throw new EJBException(e);
        }
    }


    /**
     * Returns true only when a new join row was actually inserted. Adding an account that is
     * already linked returns false and changes nothing in memory.
     */
    public boolean add(
        Object jo
    )
    {
        if (__WL_verbose) {
            Debug.say("add() called.");
        }

            if (jo == null)
            {
                throw new IllegalArgumentException();
            }

        // Checks the type before any cast or database work, so a wrong type never reaches the join
        // table.
        if (!(jo instanceof examples.ejb20.relationships.many2many.Account)) {

                throw new IllegalArgumentException(
                    "Attempted to add an object of type '"+
                    jo.getClass().getName()+
                    "' to collection, but the type must be '"+
                    "examples.ejb20.relationships.many2many.Account"+
                    "' instead."
                );
        }

                try
{                
        EJBObject ejbObject = (EJBObject)jo;
                
        boolean result = false;


            // addJoinTable returns false, rather than throwing, when the pair already exists.
            result = addJoinTable(
                this.__WL_createPk,
                ejbObject.getPrimaryKey()
            );


            if (this.__WL_symmetric)
            {
                if (!this.__WL_createPk.equals(ejbObject.getPrimaryKey())) {
                   addJoinTable(
                       ejbObject.getPrimaryKey(),
                       this.__WL_createPk
                   );
                }
             }


            // Caches are updated only after a real insert, so a duplicate add leaves both sides
            // untouched. The account bean is looked up by its primary key, and this customer is
            // added to that account's cached customers set without re-querying the database.
            if (result) {
                    doAdd(ejbObject);
                ((RDBMSSet)((AccountBean_WebLogic_CMP_RDBMS)this.__WL_bm.lookup(ejbObject.getPrimaryKey())).getCustomers()).doAdd(__WL_createEo);
            }


            return result;
        }
        catch (RuntimeException e)
        {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                e.printStackTrace();
            }

            throw e;
        }
        catch (Exception e)
        {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in EJBException.");
                e.printStackTrace();
            }

            throw new EJBException(e);
        }
    }


    /**
     * A null collection returns false. Results are OR-ed, so adding [a1, a2] where only a1 is
     * already linked gives false | true = true. An exception stops the loop, and rows already
     * inserted for earlier elements stay in place.
     */
    public boolean addAll(
        Collection c
    )
    {
        if (__WL_verbose) {
            Debug.say("addAll() called.");
        }


        if (c == null)
        {
            return false;
        }

        boolean result = false;

        Iterator i = c.iterator();

        while (i.hasNext()) {
            result |= add(i.next());
        }

        return result;
    }


    /**
     * Inserts the (keyOne, keyTwo) pair and returns true. A pair that already exists is reported
     * as false instead of as an error.
     */
    private boolean addJoinTable(
        Object __WL_keyOne,
        Object __WL_keyTwo
    )
    {
        if (__WL_verbose) {
            Debug.say("addJoinTable() called.");
        }


            Connection conn = null;
            PreparedStatement stmt = null;

            try
            {
                conn = __WL_pm.getConnection();

    
            String sqlString = "insert into CUSTOMER_ACCOUNTS (cust_name, acct_id) values (?, ?)";

            if (__WL_verbose) { System.out.println("CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.addJoinTable() produced sqlString: "+sqlString); }

            stmt = conn.prepareStatement(sqlString);
            stmt.setString(1, (String)__WL_keyOne);
            stmt.setString(2, (String)__WL_keyTwo);

            int rowCount = stmt.executeUpdate();

            // An affected-row count other than 1 raises EJBException. That is not an SQLException,
            // so it passes by the duplicate check below.
            if (rowCount != 1) {
                throw new EJBException(
                   "Creation of Many-To-Many relationship for "+
                   "primary key: '"+
                   __WL_keyOne+
                   "' and '"+
                   __WL_keyTwo+
                   "' effected "+
                   rowCount+
                   " rows in CUSTOMER_ACCOUNTS, instead of just 1."
                );
            }

            return true;
        }
        catch (SQLException e)
        {
            try 
            {
                if (__WL_verbose) { System.out.println("CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.addJoinTable() checking for duplicate key "+conn);}

                // A failed insert counts as a duplicate only if the row can be found afterwards.
                // existsJoinTable takes its own connection while this one is still held until the
                // finally block. Any other SQLException is rethrown here and then wrapped in
                // EJBException by the catch below.
                if (existsJoinTable(__WL_keyOne, __WL_keyTwo)) { 
                    return false; 
                } else { 
                    throw e; 
                }
            }
            catch (RuntimeException ex)
            {
                if (__WL_verbose) {
                    Debug.say("rethrowing RuntimeException.");
                    ex.printStackTrace();
                }
                throw ex;
            }
            catch (Exception ex)
            {
                if (__WL_verbose) {
                    Debug.say("wrapping Exception in EJBException.");
                    ex.printStackTrace();
                }
                throw new EJBException(ex);
            }
            
        }
        finally 
        {
            // Runs on success, on a duplicate and on failure alike, so the connection and
            // statement are always released.
            __WL_pm.releaseResources(conn, stmt, null);     
        }
    }


    /**
     * Removes every linked account one at a time, so each removal deletes its row and also updates
     * the account's side.
     */
    public void clear()
    {
        if (__WL_verbose) {
            Debug.say("clear() called.");
        }


                    if (__WL_cache == null) 
                    {
                        populateCache();
                    }

                    // Iterates over a clone because each remove calls doRemove, which shrinks the
                    // cache. Iterating the live set would hit a ConcurrentModificationException.
                    // The casts assume the finder returned a HashSet.
                    java.util.Iterator i = ((HashSet)((HashSet)__WL_cache).clone()).iterator();

                    while (i.hasNext())
                    {
                        remove(((EoWrapper)i.next()).getEJBObject());
                    }
    }


    /**
     * Null raises IllegalArgumentException, and an argument that is not an EJBObject raises
     * ClassCastException through the rethrow path. Unlike add, there is no Account type check.
     */
    public boolean contains(
        Object object
    )
    {
        if (__WL_verbose) {
            Debug.say("contains() called.");
        }

            if (object == null)
            {
                throw new IllegalArgumentException();
            }


        try
        {
            EJBObject ejbObject = (EJBObject)object;



                        // A loaded cache answers from memory. Otherwise one row lookup is done
                        // without loading the whole cache.
                        if (__WL_cache != null) 
                        {
                            EoWrapper eow = new EoWrapper(ejbObject);
                            return __WL_cache.contains(eow);
                        }

                        else 
                        {
            return existsJoinTable(
                this.__WL_createPk,
                ejbObject.getPrimaryKey()
            );
            }
        }
        catch (RuntimeException e)
        {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                e.printStackTrace();
            }

            throw e;
        }
        catch (Exception e)
        {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in EJBException.");
                e.printStackTrace();
            }

            throw new EJBException(e);
        }
    }


    public boolean containsAll(
        Collection c
    )
    {
        if (__WL_verbose) {
            Debug.say("containsAll() called.");
        }


        // A null collection counts as contained. The loop returns at the first element that is
        // missing.
        if (c == null)
        {
            return true;
        }

        Iterator i = c.iterator();

        while (i.hasNext()) {
            if (!contains(i.next())) {
                return false;
            }
        }

        return true;

    }


    /**
     * Does nothing while the cache is unloaded, because a later populateCache will read the new
     * row from the table anyway.
     */
    public void doAdd(
        EJBObject eo
    )
    {
        if (__WL_verbose) {
            Debug.say("doAdd() called.");
        }

        EoWrapper ew = new EoWrapper(eo);

        if (__WL_cache != null)
        {
            if (__WL_verbose) {
                Debug.say("doAdd() adding to cached collection.");
            }

            // In debug mode, asserts that the element was not already cached, which catches double
            // notification.
            if (__WL_debug) { Debug.assert_(!__WL_cache.contains(ew)); }

            __WL_cache.add(ew);
        }
    }


    /**
     * Like doAdd, this skips an unloaded cache. In debug mode it asserts that the element was
     * cached before removing it.
     */
    public void doRemove(
        EJBObject eo
    )
    {
        if (__WL_verbose) {
            Debug.say("doRemove() called.");
        }

        EoWrapper ew = new EoWrapper(eo);

        if (__WL_cache != null)
        {
            if (__WL_verbose) {
                Debug.say("doRemove() adding to cached collection.");
            }

            if (__WL_debug) { Debug.assert_(__WL_cache.contains(ew)); }

            __WL_cache.remove(ew);
        }
    }


    /**
     * Equal only to another set of this class. It loads both caches, which may run two finder
     * queries, and compares the wrapper sets. Two different customers linked to the same accounts
     * therefore compare equal.
     */
    public boolean equals(
        Object obj
    )
    {
        if (__WL_verbose) {
            Debug.say("equals() called.");
        }


        if (!(obj instanceof CustomerBean_WebLogic_CMP_RDBMS_accounts_Set)) { return false; }

        CustomerBean_WebLogic_CMP_RDBMS_accounts_Set another = (CustomerBean_WebLogic_CMP_RDBMS_accounts_Set)obj;

        if (__WL_cache == null) { populateCache(); }
        if (another.__WL_cache == null) { another.populateCache(); }

        return __WL_cache.equals(another.__WL_cache);
    }


    /**
     * Returns true if at least one row matches the pair. It is used both by contains and to
     * identify duplicate-key failures in addJoinTable.
     */
    private boolean existsJoinTable(
        Object __WL_keyOne,
        Object __WL_keyTwo
    )
    {
        if (__WL_verbose) {
            Debug.say("existsJoinTable() called. " +
                      "("+__WL_keyOne+", "+__WL_keyTwo+")");
        }

    
            Connection conn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try
            {
                conn = __WL_pm.getConnection();

                String sqlString = "SELECT * FROM  CUSTOMER_ACCOUNTS WHERE (cust_name = ?) AND (acct_id = ?)";
                
                // See if SelectForUpdate is set and if yes create an update lock for the records fetched from
		        // the join table.
		    	tx = (Transaction)((TransactionManager)TxHelper.getTransactionManager()).getTransaction();
			    // Reads the transaction's SELECT_FOR_UPDATE property. This relies on the
			    // transaction manager's transaction being a TransactionImpl.
			    selectForUpdate = (Boolean)((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");
			
			    // The null check comes before unboxing, so a transaction without the property runs
			    // a plain SELECT. A TRUE value appends FOR UPDATE so that the matched row is
			    // locked.
			    if (selectForUpdate != null && selectForUpdate) {
			        sqlString= sqlString + " FOR UPDATE ";
			    } 	

    
            stmt = conn.prepareStatement(sqlString);
            stmt.setString(1, (String)__WL_keyOne);
            stmt.setString(2, (String)__WL_keyTwo);

            rs = stmt.executeQuery();

            // Only the first row is inspected; whether there are more matches does not change the
            // answer.
            if (rs.next()) {
                if (__WL_verbose) { 
                    System.out.println(
                        "CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.existsJoinTable found relation: "+
                        "("+__WL_keyOne+", "+__WL_keyTwo+")"
                    );
                } 

                return true;
            } else {
                if (__WL_verbose) { 
                    System.out.println(
                        "CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.existsJoinTable could not find relation: "+
                        "("+__WL_keyOne+", "+__WL_keyTwo+")"
                    );
                } 

                return false;
            }
        }
        catch (RuntimeException e)
        {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                e.printStackTrace();
            }

            throw e;
        }
        catch (Exception e)
        {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in EJBException.");
                e.printStackTrace();
            }

            throw new EJBException(e);
        }
        finally
        {
            // Releases the connection, statement and result set on every path, including early
            // returns.
            __WL_pm.releaseResources(conn, stmt, rs);
        }
    }


    public int hashCode()
    {
        if (__WL_verbose) {
            Debug.say("hashCode() called.");
        }

        // Builds the hash from the loaded cache, the same data equals compares, so equal sets give
        // equal hashes.
        if (__WL_cache == null) { populateCache(); }

        return __WL_cache.hashCode();
    }


    public boolean isEmpty()
    {
        if (__WL_verbose) {
            Debug.say("isEmpty() called.");
        }

        if (__WL_cache == null) { populateCache(); }

        return __WL_cache.isEmpty();
    }


    public Iterator iterator()
    {
        if (__WL_verbose) {
            Debug.say("iterator() called.");
        }

        if (__WL_cache == null) { populateCache(); }

        // The wrapper receives the live cache iterator, so the cache must be loaded first.
        return new CustomerBean_WebLogic_CMP_RDBMS_accounts_Iterator(__WL_cache.iterator());
    }


    /**
     * Replaces the cache with the result of the bean manager's wrapperSetFinder, called with the
     * customer key as its only argument. Every read except contains, and except when the cache is
     * already loaded, triggers this.
     */
    private void populateCache()
    {
        if (__WL_verbose) {
            Debug.say("populateCache() called.");
        }


        try
        {
            if (__WL_debug) {
			    Debug.assert_(__WL_createPk != null);
			}

            if (__WL_verbose) {
                Debug.say("calling wrapperSetFinder with pk: "+this.__WL_createPk);
            }

            __WL_cache = __WL_bm.wrapperSetFinder(__WL_finder, new Object[] {
			    this.__WL_createPk
			});
        }
        catch (RuntimeException e)
        {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                e.printStackTrace();
            }

            throw e;
        }
        catch (Exception e)
        {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in EJBException.");
                e.printStackTrace();
            }

            throw new EJBException(e);
        }
    }


    /**
     * Mirrors add. Only a deleted row leads to cache updates, and an unlinked account returns
     * false.
     */
    public boolean remove(
        Object jo
    )
    {
        if (__WL_verbose) {
            Debug.say("remove() called.");
        }


        // Null is rejected with a message, whereas add throws without one.
        if (jo == null)
        {
            throw new IllegalArgumentException(
                "Null value passed to CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.remove."
            );
        }

        if (!(jo instanceof examples.ejb20.relationships.many2many.Account)) {

                throw new IllegalArgumentException(
                    "CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.remove"+
                    " called with argument of type '"+
                    jo.getClass().getName()+
                    "', must be '"+
                    "examples.ejb20.relationships.many2many.Account"+
                    "'."
                );
        }

            try
            {
                EJBObject ejbObject = (EJBObject)jo;
                boolean result = false;


                result = removeJoinTable(
                    this.__WL_createPk,
                    ejbObject.getPrimaryKey()
                );


                if (this.__WL_symmetric)
                {
                    if (!this.__WL_createPk.equals(ejbObject.getPrimaryKey())) {
                       removeJoinTable(
                           ejbObject.getPrimaryKey(),
                           this.__WL_createPk
                       );
                     }
                }


                // After a real delete, this customer is dropped from the account's cached
                // customers set and the account from this one.
                if (result) {
                    doRemove(ejbObject);
                    ((RDBMSSet)((AccountBean_WebLogic_CMP_RDBMS)this.__WL_bm.lookup(ejbObject.getPrimaryKey())).getCustomers()).doRemove(__WL_createEo);
                }


                return result;
            }
            catch (RuntimeException e)
            {
                if (__WL_verbose) {
                    Debug.say("rethrowing RuntimeException.");
                    e.printStackTrace();
                }

            throw e;
            }
            catch (Exception e)
            {
                if (__WL_verbose) {
                    Debug.say("wrapping Exception in EJBException.");
                    e.printStackTrace();
                }

            throw new EJBException(e);
            }
    }


    /**
     * A null collection returns false. Results are OR-ed as in addAll, and an exception leaves
     * earlier deletions in place.
     */
    public boolean removeAll(
        Collection c
    )
    {
        if (__WL_verbose) {
            Debug.say("removeAll() called.");
        }


        if (c == null)
        {
            return false;
        }

        boolean result = false;

        Iterator i = c.iterator();

        while (i.hasNext()) {
            result |= remove(i.next());
        }

        return result;
    }


    /**
     * Deletes the pair and returns true only when exactly one row was affected. Zero rows, meaning
     * the pair was not linked, gives false.
     */
    private boolean removeJoinTable(
        Object __WL_keyOne,
        Object __WL_keyTwo
    )
    {
        if (__WL_verbose) {
            Debug.say("removeJoinTable() called.");
        }


            Connection conn = null;
            PreparedStatement stmt = null;

            try
            {
                conn = __WL_pm.getConnection();

    
        String sqlString = "delete from CUSTOMER_ACCOUNTS where (cust_name = ?) AND (acct_id = ?)";

        if (__WL_verbose) { System.out.println("CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.removeJoinTable() produced sqlString: "+sqlString); }

        stmt = conn.prepareStatement(sqlString);
        stmt.setString(1, (String)__WL_keyOne);
        stmt.setString(2, (String)__WL_keyTwo);

        if(stmt.executeUpdate()==1) { return true; } else { return false; }
        }
        catch (RuntimeException e)
        {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                e.printStackTrace();
            }

            throw e;
        }
        catch (Exception e)
        {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in EJBException.");
                e.printStackTrace();
            }

            throw new EJBException(e);
        }
        finally
        {
            __WL_pm.releaseResources(conn, stmt, null);
        }
    }


    /**
     * Keeps only the accounts present in c and removes every other linked account. Non-Account
     * elements of c are ignored, and a null c retains nothing, so all links are removed.
     */
    public boolean retainAll(
        Collection c
    )
    {
        if (__WL_verbose) {
            Debug.say("retainAll() called.");
        }


        Set retainedElements = new HashSet();
        EoWrapper ew = null;

        if (c != null)
        {
            Iterator i = c.iterator();
            Object nextObj = null;
            EJBObject next = null;
            while (i.hasNext())
            {
                nextObj= i.next();
                if (nextObj instanceof examples.ejb20.relationships.many2many.Account)
                {
                    next = (EJBObject)nextObj;
                    retainedElements.add(new EoWrapper(next));
                }
            }
        }

        // Candidates for removal are gathered into a list first, because remove shrinks the cache
        // while this iteration is running. For example, with a cache of {a1, a2, a3} and c = [a2,
        // "x"], a1 and a3 are removed and the method returns true.
        if (__WL_cache == null) { populateCache(); }

        Iterator i = __WL_cache.iterator();
        List ejbObjectsToRemove = new ArrayList();

        while (i.hasNext())
        {
            EoWrapper ejbObjectWrapper = (EoWrapper)i.next();
            if (!retainedElements.contains(ejbObjectWrapper))
            {
                ejbObjectsToRemove.add(ejbObjectWrapper.getEJBObject());
            }
        }

        boolean result = false;

        i = ejbObjectsToRemove.iterator();

        while (i.hasNext()) {
            result |= remove(i.next());
        }

        return result;
    }


    public int size()
    {
        if (__WL_verbose) {
            Debug.say("size() called.");
        }

        // Counts the loaded cache rather than querying rows.
        if (__WL_cache == null) { populateCache(); }

        return __WL_cache.size();
    }


    public Object[] toArray()
    {
        if (__WL_verbose) {
            Debug.say("toArray() called.");
        }

        if (__WL_cache == null) { populateCache(); }

        int i = 0;

        // Unwraps each EoWrapper, so callers get EJB objects in cache iteration order.
        Object[] objs = new Object[__WL_cache.size()];

        Iterator eos = __WL_cache.iterator();

        while (eos.hasNext())
        {
            objs[i++] = ((EoWrapper)eos.next()).getEJBObject();
        }

        return objs;
    }


    public Object[] toArray(
        Object[] objs
    )
    {
        if (__WL_verbose) {
            Debug.say("toArray() called.");
        }


        // A null array raises ArrayStoreException instead of a NullPointerException.
        if (objs == null)
        {
            throw new ArrayStoreException(
                "Null argument passed to CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.toArray"
            );
        }

        try
        {
    
            Class componentType = objs.getClass().getComponentType();

            if (__WL_cache == null) { populateCache(); }

            int i = 0;

            // An array that is too short is replaced by a new one with the same component type,
            // sized to the cache.
            if (objs.length < __WL_cache.size())
            {
                objs = (Object[])Array.newInstance(
                   componentType,
                   __WL_cache.size()
                );
            }

            Iterator eos = __WL_cache.iterator();

            while (eos.hasNext())
            {
                // Each element is cast to Account, so a non-Account entry raises
                // ClassCastException.
                Account eo2 = (Account)((EoWrapper)eos.next()).getEJBObject();

                // Only the first element is checked against the component type, and an empty cache
                // skips the check entirely.
                if (i == 0)
                {
                    // checking first element in collection for compatible type
                    Class elementClazz = eo2.getClass();

                    if (!componentType.isAssignableFrom(elementClazz))
                    {
                        throw new ArrayStoreException(
                            "Argument type '"+
                            componentType.getName()+
                            "' passed to CustomerBean_WebLogic_CMP_RDBMS_accounts_Set.toArray "+
                            "is not a superclass of the element type of the collection '"+
                            elementClazz.getName()+
                            "'."
                        );
                    }
                }

                objs[i++] = eo2;
            }

            // Every slot after the last element is set to null. For example, an array of length 5
            // with 2 cached accounts gets slots 2 through 4 cleared.
            while (i < objs.length)
            {
                objs[i++] = null;
            }

            return objs;
        }
        catch (RuntimeException e)
        {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                e.printStackTrace();
            }

            throw e;
        }
        catch (Exception e)
        {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in EJBException.");
                e.printStackTrace();
            }

            throw new EJBException(e);
        }
    }


}
