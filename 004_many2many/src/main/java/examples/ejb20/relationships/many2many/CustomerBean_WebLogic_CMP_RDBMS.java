/*
 * Maps a customer entity whose only persistent field, name, is also its primary key, onto one
 * Customers row, and serves its many-to-many accounts relationship. Every container callback and
 * business method saves the method-state marker, sets its own, and restores it in finally.
 * ejbCreate inserts through __WL_create, getName lazily reads through __WL_loadGroup0, setName
 * only marks the field modified, and ejbStore writes back just the modified columns. Finders build
 * new instances with the private constructor and fill name from each row. The accounts collection
 * is built on demand from the bean manager and finder method that __WL_setup stores, so __WL_setup
 * must run before getAccounts or setAccounts.
 */
package examples.ejb20.relationships.many2many;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.EntityBean;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import weblogic.transaction.TxHelper;
import weblogic.transaction.internal.TransactionImpl;

/**
 * This class extends <code>CustomerBean</code>, which
 * is the class specified as the bean <code>ejb-class</code> in the
 * ejb-deployment descriptor.
 *
 * This class implements the <code>CMPBean</code> interface
 * and overrides the business methods of the ejb Bean.
 */
public class CustomerBean_WebLogic_CMP_RDBMS extends examples.ejb20.relationships.many2many.CustomerBean implements weblogic.ejb20.persistence.spi.CMPBean
{

	//
	// Constants for method states.  These constants are used
	// to track the current method state.
	//
	private static final int METHOD_SETENTITYCONTEXT = 1;
	private static final int METHOD_UNSETENTITYCONTEXT = 2;
	private static final int METHOD_CREATE = 4;
	private static final int METHOD_POSTCREATE = 8;
	private static final int METHOD_EJBREMOVE = 16;
	private static final int METHOD_EJBACTIVATE = 32;
	private static final int METHOD_EJBPASSIVATE = 64;
	private static final int METHOD_SETOPERATION = 128;
	/**
	 * Each constant is a single distinct bit, but __WL_method_state holds just one of them at a
	 * time, set by plain assignment rather than combined.
	 */
	private static final int METHOD_EJBLOAD = 16384;
	private static final int METHOD_EJBSTORE = 32768;
	//
	// private members
	//
	private static final boolean __WL_verbose = null != System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose");
	/**
	 * Both this flag and the verbose flag above are fixed when the class loads and are true
	 * whenever the named system property is set at all; debug only gates the assertions in
	 * __WL_setup.
	 */
	private static final boolean __WL_debug = null != System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug");

	/**
	 * Separates the message text from the appended stack trace in FinderException messages.
	 */
	private static java.lang.String EOL = System.getProperty("line.separator");

	//
	// ejb implements data members
	//
	private javax.ejb.EJBContext __WL_EJBContext;
	/**
	 * Each wrapper saves this, sets its own constant and restores the saved value in finally, so a
	 * nested call hands back the caller's state; setAccounts reads it to refuse calls made during
	 * ejbCreate.
	 */
	private int __WL_method_state;
	private boolean __WL_busy = false;

	/**
	 * tx and selectForUpdate are overwritten by every query method that checks for row locking, so
	 * they only hold the most recent lookup.
	 */
	private Transaction tx;
	private Boolean selectForUpdate;

	/**
	 * Assigned in setEntityContext; load, store and remove take the primary key from this context,
	 * not from the name field.
	 */
	private javax.ejb.EntityContext __WL_ctx;
	/**
	 * Assigned in __WL_setup; supplies connections, null parameter binding, store column fragments
	 * and resource release for every SQL path.
	 */
	private weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager __WL_pm;
	/**
	 * Bean manager of the related account beans, taken from the map passed to __WL_setup under a
	 * fixed key and handed to the accounts collection.
	 */
	private weblogic.ejb20.persistence.spi.CMPBeanManager __WL_accounts_bm;
	/**
	 * The only persistent field and also the primary key value returned by __WL_getPrimaryKey.
	 */
	public java.lang.String name;
	/**
	 * Lazily created by getAccounts and then reused; ejbLoad and ejbPassivate set it back to null
	 * so the next access builds a fresh one.
	 */
	public java.util.Collection __WL_accounts_field_;
	/**
	 * Finder on the account implementation class taking one String, resolved reflectively in
	 * __WL_setup.
	 */
	public java.lang.reflect.Method __WL_accounts_finder_;

	/**
	 * One slot per field group, slot 0 being name: setName sets it, and it is cleared only after a
	 * successful insert or update.
	 */
	private boolean[] __WL_isModified = new boolean[1];
	/**
	 * Slot 0 tells load and copy paths whether name already holds a usable value; getName queries
	 * the database only while it is false.
	 */
	private boolean[] __WL_isLoaded = new boolean[1];

	/**
	 * Set by __WL_init from the constructor argument and cleared in ejbLoad and ejbPassivate.
	 */
	public boolean __WL_accounts_isLoaded_ = false;


	/**
	 * public constructor; instances start out as loaded
	 */ 
	public CustomerBean_WebLogic_CMP_RDBMS() {
		super();
		// Passing true marks name as loaded, so getName on a freshly constructed instance returns
		// the field without querying.
		__WL_init(true);
	}

	/**
	 * private constructor for use in the finders. 
	 * Does not override user-defined super class constructors.
	 */
	private CustomerBean_WebLogic_CMP_RDBMS(boolean c) {
		super();
		// Finders pass false and then fill name from their result row and set the loaded flag
		// themselves.
		__WL_init(c);
	}


	/**
	 * copies the loaded fields of another instance of this bean.
	 */
	public void __WL_copyFrom(weblogic.ejb20.persistence.spi.CMPBean src) {
		// A source of another class fails the cast with ClassCastException, which the
		// RuntimeException branch rethrows unchanged.
		CustomerBean_WebLogic_CMP_RDBMS other = null;
		try {
			other = (CustomerBean_WebLogic_CMP_RDBMS) src;
		} catch (java.lang.RuntimeException e) {
			if (__WL_verbose) {
				weblogic.utils.Debug.say("rethrowing RuntimeException.");
				e.printStackTrace();
			}
			throw e;
		} catch (java.lang.Exception e) {
			if (__WL_verbose) {
				weblogic.utils.Debug.say("wrapping Exception in "+
					"EJBException.");
				e.printStackTrace();
			}
			throw new javax.ejb.EJBException(e);
		}
		// fields only get loaded if they are
		// not already loaded
		if( !__WL_isLoaded[0] &&
            !__WL_isModified[0] && other.__WL_isLoaded[0]) {
			if (__WL_verbose) {
			weblogic.utils.Debug.say("copying field 'name' " +
				"to bean '" + other.__WL_getPrimaryKey() + "'.");
			}
			// Copies only when this instance holds neither a loaded nor a pending value and the
			// source has a loaded one; if setName is pending here, the source's name is ignored so
			// the unsaved value survives.
			name = other.name;
			__WL_isLoaded[0] = true;
		}
		
	}

	/**
	 * This method creates the entity bean.  It is called from ejbCreate.
	 */
	private java.lang.Object __WL_create() throws java.lang.Exception {
		// Inserts one Customers row from the current name and returns that name as the key; a SQL
		// failure is turned into DuplicateKeyException when a row with the key already exists.
		Connection conn = null;
		PreparedStatement ps = null;
		String sqlString;
		String pk = null;

		try {
			if (__WL_verbose) weblogic.utils.Debug.say("called __WL_create.");

			// Captured before the insert so that both the success return and the duplicate-key
			// check use the same key.
			pk = (String) name;

			conn = __WL_pm.getConnection();
			if (__WL_verbose) weblogic.utils.Debug.say("__WL_create() got connection.");
			sqlString = "insert into " + "Customers" +
				" (cust_name) values (?)";

			if (__WL_verbose) weblogic.utils.Debug.say("__WL_create() produced sqlString " + sqlString);
			ps = conn.prepareStatement(sqlString);

			// When setParamNull returns false the value is bound here as a string; otherwise
			// setParamNull has already dealt with parameter 1.
			if (!__WL_pm.setParamNull(ps, 1, this.name, "name")) ps.setString(1, this.name);

			int ret = ps.executeUpdate();

			// Any row count other than exactly one, including zero, is reported as a failed
			// create.
			if (ret != 1) {
				throw new java.lang.Exception("Bean with primary key: '"+ pk + "' not created.");
			}

			// Clearing the flags keeps the next ejbStore from issuing an UPDATE for the value that
			// was just inserted.
			for (int i=0; i < __WL_isModified.length; i++) __WL_isModified[i] = false;

			return pk;

		} catch (java.sql.SQLException e) {
			// A failed insert may be a key collision or any other SQL error, so an existence query
			// decides which exception to raise.
			if (__WL_verbose) weblogic.utils.Debug.say("__WL_create() checking for duplicate key " + pk);

			// if the existence check fails, the original SQLException is thrown
			boolean exists;
			try {
				exists = __WL_exists(pk);
			} catch (java.lang.Exception ex) {
				// If the existence check itself fails, the insert's own SQLException is reported
				// instead of the check's error.
				throw e;
			}

			// DuplicateKeyException is a CreateException, which ejbCreate passes through unchanged
			// rather than wrapping.
			if (exists)
				throw new javax.ejb.DuplicateKeyException("Bean with primary key: '"+ pk + "' already exists.");

			throw e;
		} finally {
			// Runs on success, duplicate and error paths alike, so the connection and statement
			// are released exactly here.
			__WL_pm.releaseResources(conn, ps, null);
		}
	}



	/**
	 * Returns true when at least one Customers row has the given key; SQL failures become
	 * EJBException and RuntimeExceptions pass through.
	 */
	private boolean __WL_exists(Object pk) throws java.lang.Exception {
		if (__WL_verbose) weblogic.utils.Debug.say("exists: " + pk);
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// This local shadows the name field, so the existence check leaves the bean's own
			// state untouched.
			String name = (String) pk;
			conn = __WL_pm.getConnection();
			String sqlString = "select * from " + "Customers" + " where " +
				"cust_name = ?";


			// Reads the SELECT_FOR_UPDATE property of the current transaction; only a non-null
			// true value appends FOR UPDATE, locking the matched rows for the rest of the
			// transaction.
			tx = (Transaction) ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
			selectForUpdate = (Boolean) ((TransactionImpl) tx).getProperty("SELECT_FOR_UPDATE");
			if (selectForUpdate!=null && selectForUpdate) {
				sqlString += " FOR UPDATE ";
			}

			ps = conn.prepareStatement(sqlString);

			if (!__WL_pm.setParamNull(ps, 1, name, "name")) ps.setString(1, name);

			rs = ps.executeQuery();

			if (rs.next()) {
				return true;
			}
			return false;
		} catch (java.lang.RuntimeException e) {
			if (__WL_verbose) {
				weblogic.utils.Debug.say("rethrowing RuntimeException.");
				e.printStackTrace();
			}
			throw e;
		} catch (java.lang.Exception e) {
			if (__WL_verbose) {
				weblogic.utils.Debug.say("wrapping Exception in "+
					"EJBException.");
				e.printStackTrace();
			}
			throw new javax.ejb.EJBException(e);
		} finally {
			__WL_pm.releaseResources(conn, ps, rs);
		}

	}


	/**
	 * Returns the customers linked to one account id through the CUSTOMER_ACCOUNTS join table, as
	 * new instances with name loaded; no match yields an empty collection, not an exception. Each
	 * stage sits in its own try so failures release resources and raise a FinderException naming
	 * that stage.
	 */
	public java.util.Collection __WL_findByAccountBean_WebLogic_CMP_RDBMS_customers__WL_(java.lang.String __WL_arg) throws java.lang.Exception {
		if (__WL_verbose) weblogic.utils.Debug.say("called findByAccountBean_WebLogic_CMP_RDBMS_customers__WL_");
				Connection conn  = null;
		PreparedStatement ps = null;
		ResultSet rs 		 = null;

		// For an account id A1, this returns the cust_name of every Customers row that a
		// CUSTOMER_ACCOUNTS row pairs with the Accounts row whose acct_id is A1.
		String sqlString = "SELECT WL2.cust_name  FROM Customers WL2, CUSTOMER_ACCOUNTS WL1, Accounts WL0 WHERE WL0.acct_id = ?  AND WL0.acct_id = WL1.acct_id  AND WL1.cust_name = WL2.cust_name ";

    try {
		conn = __WL_pm.getConnection();
    } 
    catch(Exception ex) {
		__WL_pm.releaseResources(conn, ps, rs);
		throw new javax.ejb.FinderException("Couldn't get connection: "+
			weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(ex));
    }

    try {
		tx = (Transaction) ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
		selectForUpdate = (Boolean) ((TransactionImpl) tx).getProperty("SELECT_FOR_UPDATE");
		if (selectForUpdate!=null && selectForUpdate) {
			sqlString += " FOR UPDATE ";
		}
	} 
    catch (Exception e) {
		__WL_pm.releaseResources(conn, ps, rs);
		throw new javax.ejb.FinderException("Could not get Transaction info.  Exception executing " +
			"finder 'findByAccountBean_WebLogic_CMP_RDBMS_customers__WL_': " +
			weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(e));
	}

    try {
		ps = conn.prepareStatement(sqlString);

		// A null argument is bound as a VARCHAR null; in SQL an equality test against NULL is
		// never true, so the query then matches no rows.
		if (__WL_arg == null) ps.setNull(1, java.sql.Types.VARCHAR);
		else                  ps.setString(1, __WL_arg);

		rs = ps.executeQuery();
    } 
    catch(java.sql.SQLException se) {
		__WL_pm.releaseResources(conn, ps, rs);
		throw new javax.ejb.FinderException("Exception in findByAccountBean_WebLogic_CMP_RDBMS_customers__WL_ "+
			"while preparing or executing statement: '"+ps+"'"+EOL+
			weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(se));
    }

    try {

		java.util.Collection c = new java.util.ArrayList();
		CustomerBean_WebLogic_CMP_RDBMS bean = null;
		while(rs.next()) {
			// Built with loaded flags clear, so the row's column is copied into name and group 0
			// is then marked loaded.
			bean = new examples.ejb20.relationships.many2many.CustomerBean_WebLogic_CMP_RDBMS(false);
			// fields only get loaded if they are
			// not already loaded
			if( !bean.__WL_isLoaded[0] &&
        	    !bean.__WL_isModified[0]) {
					bean.name = rs.getString(1);
			// wasNull makes a SQL NULL column an explicit null name.
			if (rs.wasNull()) bean.name = null;
			} else {
			rs.getString(1);
			}
			bean.__WL_isLoaded[0] = true;

			if (__WL_verbose) {
				weblogic.utils.Debug.say("bean after finder load: " + bean);
		}
			c.add(bean);
		}
		return c;
    } 
    catch(java.sql.SQLException se) {
		// Only this stage relies on the finally below for release; the earlier stages sit outside
		// this try and release resources before throwing.
		throw new javax.ejb.FinderException("Exception in " +
			"'findByAccountBean_WebLogic_CMP_RDBMS_customers__WL_' " +
			"while using result set: '"+rs+"'"+EOL+
			weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(se));
    } 
    catch(java.lang.Exception e) {
		throw new javax.ejb.FinderException("Exception executing finder " +
			"'findByAccountBean_WebLogic_CMP_RDBMS_customers__WL_': " +
			weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(e));
    } 
    finally {
		__WL_pm.releaseResources(conn, ps, rs);
    }

	}

	/**
	 * Entity beans here use container-managed transactions only, so both accessors for a
	 * bean-managed transaction always throw.
	 */
	public Transaction __WL_getBeanManagedTransaction() {
		throw new weblogic.utils.AssertionError(
			"Entity beans can't have bean-managed transactions");
	}
	public javax.ejb.EJBContext __WL_getEJBContext() {
		return __WL_EJBContext;
	}

	public javax.ejb.EntityContext __WL_getEntityContext()
	{
		return __WL_ctx;
	}

	public int __WL_getMethodState() {
		return this.__WL_method_state;
	}

	/**
	 * The key is the current name value, which is null after ejbLoad or ejbPassivate until getName
	 * reloads it.
	 */
	public Object __WL_getPrimaryKey() {
		Object wl_return_val = null;
		wl_return_val = name;
		return wl_return_val;
	}

	/**
	 * private __WL_init is used by constructors to initialize instance values.
	 */
	private void __WL_init(boolean c) {
		// len of 1 matches the single-slot flag arrays; true means no database read is needed.
		int len = 1;
		for (int i=0; i < len;i++) __WL_isLoaded[i] = c;
		__WL_accounts_isLoaded_ = c;

	}
	public boolean __WL_isBusy() {
		return __WL_busy;
	}

	/**
	 * Reads name for the context's key, copies it only when the group is neither loaded nor
	 * modified, and throws EJBException if no row exists. The method state it sets is not restored
	 * here; getName puts its own state back in finally.
	 */
	public void __WL_loadGroup0()throws java.lang.Exception {
		//we always do a PK load for __WL_loadGroup0, so set the state to METHOD_EJBLOAD
		__WL_method_state = METHOD_EJBLOAD;
		if (__WL_verbose) weblogic.utils.Debug.say("__WL_loadGroup0" + __WL_ctx.getPrimaryKey());

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {

			// The key comes from the entity context, because name itself may have been cleared by
			// ejbLoad.
			String pk = (String) __WL_ctx.getPrimaryKey();
			conn = __WL_pm.getConnection();
			String sqlString = "select cust_name" + " from  " + "Customers" +
				" where " +
				"cust_name = ?";


			try {
				tx = (Transaction) ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
				selectForUpdate = (Boolean) ((TransactionImpl) tx).getProperty("SELECT_FOR_UPDATE");
				if (selectForUpdate!=null && selectForUpdate) {
					sqlString += " FOR UPDATE ";
				}
			}
			catch (Exception e) {
				// A failed transaction lookup is surfaced as SQLException, which getName wraps in
				// EJBException.
				__WL_pm.releaseResources(conn, ps, rs);
				throw new SQLException("Could not get Transaction info. " + weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(e));
			}


			ps = conn.prepareStatement(sqlString);

			if (!__WL_pm.setParamNull(ps, 1, pk, "name")) ps.setString(1, pk);

			rs = ps.executeQuery();

			if (rs.next()) {
				// A pending setName value is not overwritten by the row: for example, after
				// setName("Bob") the database's old name is read and discarded.
				if( !__WL_isLoaded[0] &&
        	        !__WL_isModified[0]) {
					this.name = rs.getString(1);
					if (rs.wasNull()) this.name = null;
				} else {
					rs.getString(1);
				}
					// Marked loaded even when the column was discarded, so getName will not query
					// again.
					__WL_isLoaded[0] = true;

			} else {
				if (__WL_verbose) weblogic.utils.Debug.say("__WL_loadGroup0 could not find primary key "+pk);
				// A missing row is a runtime EJBException here, unlike the ObjectNotFoundException
				// raised by the finder.
				throw new javax.ejb.EJBException("Bean with primary key: '"+ pk + "' not found.");
			}
		} finally {
			__WL_pm.releaseResources(conn, ps, rs);
		}
	}
	public void __WL_setBeanManagedTransaction(Transaction tx) {
		throw new weblogic.utils.AssertionError(
			"Entity beans can't have bean-managed transactions");
	}

	/**
	 * setBusy is used by the runtime to indicate whether an instance
	 * is currently being used or not.
	 */
	public void __WL_setBusy(boolean busy) {
		this.__WL_busy = busy;
	}
	public void __WL_setEJBContext(javax.ejb.EJBContext ctx) {
		__WL_EJBContext = ctx;
	}
	/**
	 * method used by the persistence manager to set the BeanManager 
	 * and other instance info on the newly created bean instance
	 */
	public void __WL_setup(java.util.Map beans,
		weblogic.ejb20.persistence.spi.PersistenceManager pm) {
		if (__WL_verbose) weblogic.utils.Debug.say("CustomerBean_WebLogic_CMP_RDBMS.setup called.");
		if (__WL_debug) {
			weblogic.utils.Debug.assert_(beans != null);
			weblogic.utils.Debug.assert_(pm != null);
		}

		// The manager must be the RDBMS persistence manager; any other type fails the cast and the
		// ClassCastException propagates unchanged.
		__WL_pm = (weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager)pm;

		Class c = null;
		try {
			// class$ raises NoClassDefFoundError when the class is absent; that is an Error, so
			// neither catch below handles it and it propagates as is.
			c = class$("examples.ejb20.relationships.many2many.AccountBean_WebLogic_CMP_RDBMS");
			Class args[] = new Class[1];
			args[0] = java.lang.String.class;

			// A missing method raises NoSuchMethodException, which the Exception branch below
			// wraps in EJBException.
			__WL_accounts_finder_ = c.getMethod("__WL_findByCustomerBean_WebLogic_CMP_RDBMS_accounts__WL_",args);
				// A missing entry for this key leaves the bean manager unset; only debug mode
				// asserts it is present.
				__WL_accounts_bm = (weblogic.ejb20.persistence.spi.CMPBeanManager) beans.get("AccountEJB-ManyToMany");
				if (__WL_debug) {
					weblogic.utils.Debug.assert_(beans.get("AccountEJB-ManyToMany") != null);
				}				
			} catch (java.lang.RuntimeException e) {
			if (__WL_verbose) {
				weblogic.utils.Debug.say("rethrowing RuntimeException.");
				e.printStackTrace();
			}
			throw e;
		} catch (java.lang.Exception e) {
			if (__WL_verbose) {
				weblogic.utils.Debug.say("wrapping Exception in "+
					"EJBException.");
				e.printStackTrace();
			}
			throw new javax.ejb.EJBException(e);
		}
	}
	/**
	 * super call calls the super's ejbLoad ().
	 */
	public void __WL_superEjbLoad() {
		// Unlike ejbLoad, this runs the superclass ejbLoad without clearing the cached name or
		// accounts collection.
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_EJBLOAD;

			super.ejbLoad ();

		} finally{
			__WL_method_state = oldState;
		} 
	}

	/**
	 * Business wrappers follow one pattern: mark SETOPERATION, delegate to the superclass, and
	 * restore the saved state even when the call throws.
	 */
	public void addAccount(Account account) {
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_SETOPERATION;

				super.addAccount (account);
		} finally{
			__WL_method_state = oldState;
		} 
	}

	public void ejbActivate() {
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_EJBACTIVATE;

				super.ejbActivate ();
		} finally{
			__WL_method_state = oldState;
		} 
	}

	/**
	 * The state is METHOD_CREATE while the superclass ejbCreate runs, so setAccounts called there
	 * fails; the row is then inserted with the resulting name and that name is returned as the
	 * key.
	 */
	public java.lang.String ejbCreate(String name) throws javax.ejb.CreateException
	{

		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_CREATE;

			super.ejbCreate(name);
			String wl_return_val = null;

			try {
						// CreateException, including DuplicateKeyException, is caught first so it
						// reaches the caller unchanged; other checked exceptions become
						// EJBException.
						wl_return_val = (java.lang.String)__WL_create();
			} catch (javax.ejb.CreateException e) {
				throw e;
			} catch (java.lang.RuntimeException e) {
				if (__WL_verbose) {
					weblogic.utils.Debug.say("rethrowing RuntimeException.");
					e.printStackTrace();
				}
				throw e;
			} catch (java.lang.Exception e) {
				if (__WL_verbose) {
					weblogic.utils.Debug.say("wrapping Exception in "+
						"EJBException.");
					e.printStackTrace();
				}
				throw new javax.ejb.EJBException(e);
			}

			return wl_return_val;

		} finally{
			__WL_method_state = oldState;
		} 
	}

	/**
	 * Returns a new instance holding the found name, or throws ObjectNotFoundException when no row
	 * matches; connection and transaction failures become FinderException.
	 */
	public javax.ejb.EntityBean ejbFindByPrimaryKey(java.lang.String __WL_pk) throws 
		javax.ejb.FinderException
	{
		if (__WL_verbose)
			weblogic.utils.Debug.say("called findByPrimaryKey.");

		Connection conn            = null;
		PreparedStatement ps       = null;
		ResultSet rs               = null;

		String sqlString = "SELECT WL0.cust_name  FROM Customers WL0 WHERE (WL0.cust_name = ?)";
	    try {
			conn = __WL_pm.getConnection();
	    } catch(Exception ex) {
			__WL_pm.releaseResources(conn, ps, rs);
			throw new javax.ejb.FinderException("Couldn't get connection: "+
				weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(ex));
	    }

	    try {
			tx = (Transaction) ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
			selectForUpdate = (Boolean) ((TransactionImpl) tx).getProperty("SELECT_FOR_UPDATE");
			if (selectForUpdate!=null && selectForUpdate) {
				sqlString += " FOR UPDATE ";
			}
		}catch (Exception e) {
			__WL_pm.releaseResources(conn, ps, rs);
			throw new javax.ejb.FinderException("Could not get Transaction info." +
				"  Exception executing " +
				"finder 'findByPrimaryKey': " +
				weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(e));
		}
		if (__WL_verbose) weblogic.utils.Debug.say("Finder produced statement string " + sqlString);

		CustomerBean_WebLogic_CMP_RDBMS result = null;

		try {
			ps = conn.prepareStatement(sqlString);

			if (__WL_pk == null) ps.setNull(1, java.sql.Types.VARCHAR);
			else                  ps.setString(1, __WL_pk);

			rs = ps.executeQuery();
			if( rs.next() ) {
				result = new CustomerBean_WebLogic_CMP_RDBMS(false);
				// fields only get loaded if they are
				// not already loaded
				if( !result.__WL_isLoaded[0] &&
        	        !result.__WL_isModified[0]) {
					result.name = rs.getString(1);
					if (rs.wasNull()) result.name = null;
				} else  {
					rs.getString(1);
				}
				result.__WL_isLoaded[0] = true;

				if (__WL_verbose) {
					weblogic.utils.Debug.say("bean after finder load: " + 
						result);
				}
			} else {
				if (__WL_verbose)
					weblogic.utils.Debug.say("Throwing FinderException because bean wasn't found.");
				throw new javax.ejb.ObjectNotFoundException("Bean not found in 'findByPrimaryKey'.");
			}
		} catch(javax.ejb.FinderException findEx) {
			// This catch comes before the generic one so that ObjectNotFoundException reaches the
			// caller as is instead of being rewrapped.
			throw findEx;
		} catch(java.sql.SQLException se) {
			throw new javax.ejb.FinderException("Problem in findByPrimaryKey "+
				"while preparing or executing statement: '"+ps+"': "+
				EOL+
				weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(se));
		} catch(Exception ex) {
			throw new javax.ejb.FinderException("Exception raised in "+
				"findByPrimaryKey "+EOL+
				weblogic.ejb20.cmp.rdbms.RDBMSUtils.throwable2StackTrace(ex));
		} finally {
			__WL_pm.releaseResources(conn, ps, rs);
		}

		EntityBean eb = (EntityBean) result;

		return eb;
	}


	/**
	 * ejbLoad -- we mark the beans to be loaded lazily
	 */
	public void ejbLoad(){
		// Clears the loaded flags, name and the accounts collection before calling the superclass,
		// so the next getName or getAccounts reads fresh data lazily.
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_EJBLOAD;

			int len = 1;
			for (int i=0; i < len;i++) __WL_isLoaded[i] = false;
			__WL_accounts_isLoaded_ = false;

			__WL_accounts_field_ = null;
			name = null;
			super.ejbLoad ();
		} finally{
			__WL_method_state = oldState;
		} 
	}
 	
	/**
	 * The superclass passivate runs while fields still hold values; only then is the cache cleared
	 * so a reactivated instance reloads.
	 */
	public void ejbPassivate() {
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_EJBPASSIVATE;

				super.ejbPassivate ();
			int len = 1;
			for (int i=0; i < len;i++) __WL_isLoaded[i] = false;
			__WL_accounts_isLoaded_ = false;

			__WL_accounts_field_ = null;
			name = null;
		} finally{
			__WL_method_state = oldState;
		} 
	}

	/**
	 * The state here is METHOD_POSTCREATE, which setAccounts accepts, so relationship assignments
	 * belong in this phase.
	 */
	public void ejbPostCreate(String name) throws javax.ejb.CreateException
	{
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_POSTCREATE;

			super.ejbPostCreate(name);
			
		} 
		finally{
			__WL_method_state = oldState;
		} 
	}

    /**
     * ejbRemove - call super.ejbRemove(), and then executes the
     * DELETE statement.
     */
    public void ejbRemove()
        throws javax.ejb.RemoveException
    {
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_EJBREMOVE;

			if (__WL_verbose)
				weblogic.utils.Debug.say("ejbRemove " + __WL_ctx.getPrimaryKey());

			// The superclass ejbRemove runs before the DELETE, while the row still exists.
			super.ejbRemove ();


			Connection conn = null;
			PreparedStatement ps = null;
			try { 
				String pk = (String) __WL_ctx.getPrimaryKey();
				conn = __WL_pm.getConnection();
				ps = conn.prepareStatement(
					"delete from Customers where cust_name = ?");
				if (!__WL_pm.setParamNull(ps, 1, pk, "name")) ps.setString(1, pk);
				int ret = ps.executeUpdate();
				// Zero deleted rows raises NoSuchEntityException, a RuntimeException, so the first
				// catch rethrows it unwrapped.
				if (ret == 0) {
					throw new javax.ejb.NoSuchEntityException("Bean with primary key: '"+ pk + "' not found.");
				}
			} catch (java.lang.RuntimeException e) {
				if (__WL_verbose) {
					weblogic.utils.Debug.say("rethrowing RuntimeException.");
					e.printStackTrace();
				}
				throw e;
			} catch (java.lang.Exception e) {
				if (__WL_verbose) {
					weblogic.utils.Debug.say("wrapping Exception in "+
						"EJBException.");
					e.printStackTrace();
				}
				throw new javax.ejb.EJBException(e);
			} finally { 
				__WL_pm.releaseResources(conn, ps, null);
			}

		} finally{
			__WL_method_state = oldState;
		} 
    }

	/**
	 * ejbStore() method called by EJBContainer to store values
	 * to the datastore
	 */
	public void ejbStore(){
		// The superclass ejbStore runs first so any setName it performs is included in the write.
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_EJBSTORE;

			if (__WL_verbose) {
				weblogic.utils.Debug.say("ejbStore " + __WL_ctx.getPrimaryKey());
			}

				super.ejbStore ();
			Connection conn = null;
			PreparedStatement ps = null;
			try {
				String pk = (String) __WL_ctx.getPrimaryKey();

	
				// build a string with all columns of the
				// fields that have been updated
				int changed=0;
				// Builds the SET clause from the modified groups; the binding below binds one
				// parameter per modified group, so each fragment from getStoreColumnString is
				// expected to carry one placeholder.
				StringBuffer sb = new StringBuffer();
				for (int i=0; i < __WL_isModified.length; i++) {
				   if (__WL_isModified[i]) {
					   // if we need to add a comma
					   if (changed++ > 0) {sb.append(", ");} 

					   // append the column
					  sb.append( __WL_pm.getStoreColumnString(i));
				   }
				}

				// nothing was modified, so there is nothing to store
				if (changed == 0) {
					if (__WL_verbose) weblogic.utils.Debug.say("ejbStore: avoided a store");
					// With nothing modified no connection is opened and no SQL runs; the finally
					// blocks still run and restore the state.
					return;
				}

				String sqlString = "update " + "Customers" + " set " + sb.toString() + " where " + 
					"cust_name = ?";

				if (__WL_verbose) weblogic.utils.Debug.say("sql: "+ sqlString);
				conn = __WL_pm.getConnection();
				ps = conn.prepareStatement(sqlString);
				// Example: bean keyed Ann after setName("Bob") gives changed 1, binds Bob as
				// parameter 1 and the key Ann as parameter 2.
				int count=1; // tracks what to set in the prepared stmt


				if (__WL_isModified[0]) {
					if( __WL_verbose ) weblogic.utils.Debug.say("setting 'name' using column "+count);

					if (!__WL_pm.setParamNull(ps, count, this.name, "name")) ps.setString(count, this.name);
					count++;
				}


				// The WHERE value is the context key, not the new name, so a renamed bean still
				// updates its original row.
				if (!__WL_pm.setParamNull(ps, count, pk, "name")) ps.setString(count, pk);

				count++;


				// exec
				int ret = ps.executeUpdate();


				// Zero updated rows raises NoSuchEntityException, rethrown unwrapped by the
				// RuntimeException branch.
				if (ret == 0) {
					throw new javax.ejb.NoSuchEntityException("Bean with primary key: '"+ pk + "' not found.");
				}

				// Flags are cleared only after a successful update; a failed store leaves them
				// set.
				for (int i=0; i < __WL_isModified.length; i++) __WL_isModified[i] = false;

			} catch (java.lang.RuntimeException e) {
				if (__WL_verbose) {
					weblogic.utils.Debug.say("rethrowing RuntimeException.");
					e.printStackTrace();
				}
				throw e;
			} catch (java.lang.Exception e) {
				if (__WL_verbose) {
					weblogic.utils.Debug.say("wrapping Exception in "+
						"EJBException.");
					e.printStackTrace();
				}
				throw new javax.ejb.EJBException(e);
			} finally {
				// An exception from closing or releasing replaces any exception already thrown in
				// the try, surfacing as EJBException.
				try {
					if (ps != null) ps.close();
					__WL_pm.releaseConnection(conn);
				} catch(Exception se) {
					if (__WL_verbose) se.printStackTrace();
					throw new javax.ejb.EJBException(se);
				}
			}
			
		} 
		finally{
			__WL_method_state = oldState;
		} 
	}
	
	
	
	public java.util.Collection getAccounts(){
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_SETOPERATION;

				try {
					// Created once per loaded lifetime and reused; it needs the bean manager,
					// finder and persistence manager set by __WL_setup.
					if (__WL_accounts_field_ == null) {
						if (__WL_verbose) weblogic.utils.Debug.say("\t__WL_accounts_field_ was null.");
						__WL_accounts_field_ = new examples.ejb20.relationships.many2many.CustomerBean_WebLogic_CMP_RDBMS_accounts_Set(this, __WL_accounts_bm,__WL_accounts_finder_,__WL_pm);
					}
				} catch (java.lang.RuntimeException e) {
					if (__WL_verbose) {
					weblogic.utils.Debug.say("rethrowing RuntimeException.");
					e.printStackTrace();
					}
					throw e;

				} catch (java.lang.Exception e) {
					if (__WL_verbose) {
						weblogic.utils.Debug.say("wrapping Exception in EJBException.");
						e.printStackTrace();
					}
					throw new javax.ejb.EJBException(e);
				}

			return __WL_accounts_field_;
		} finally{
			__WL_method_state = oldState;
		} 
	}

	public java.util.Collection getAllAccounts(){
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_SETOPERATION;

			java.util.Collection wl_return_val = null;
			wl_return_val = super.getAllAccounts ();
				return wl_return_val;
		} finally{
			__WL_method_state = oldState;
		} 
	}

	public double getBalance(){
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_SETOPERATION;

			double wl_return_val = 0;
			wl_return_val = super.getBalance ();
				return wl_return_val;
		} finally{
			__WL_method_state = oldState;
		} 
	}

	public java.lang.String getName(){
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_SETOPERATION;

				try {
			// Queries only when name is not yet loaded; instances from the public constructor or a
			// finder skip the query.
			if (!__WL_isLoaded[0]) {
						__WL_loadGroup0();
			}

				} catch (java.lang.RuntimeException e) {
		if (__WL_verbose) {
			weblogic.utils.Debug.say("rethrowing RuntimeException.");
			e.printStackTrace();
		}
		throw e;
				} catch (java.lang.Exception e) {
		if (__WL_verbose) {
			weblogic.utils.Debug.say("wrapping Exception in "+
				"EJBException.");
			e.printStackTrace();
		}
		throw new javax.ejb.EJBException(e);
				}
			return this.name;
		} finally{
			__WL_method_state = oldState;
		} 
	}

	public void removeAccount(Account account) {
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_SETOPERATION;

				super.removeAccount (account);
		} finally{
			__WL_method_state = oldState;
		} 
	}

	public void setAccounts(java.util.Collection accounts)
	{
		//method to set the field.  Throw an IllegalStateException if we are in ejbCreate.
		final int state = __WL_method_state;
		// Calls made while the state is METHOD_CREATE are refused, so relationships are only
		// assigned after the row exists.
		if( state == METHOD_CREATE) {
			throw new java.lang.IllegalStateException("The setXXX method for a cmr-field may not be called during ejbCreate.  The setXXX method should be called during ejbPostCreate instead.");
		}
		
		{
				int oldState = __WL_method_state;
				try{
					__WL_method_state = METHOD_SETOPERATION;

						try {
							getAccounts();
							// Passing the managed collection itself is a no-op, because clearing
							// it first would empty the source before addAll copies it.
							if( accounts != __WL_accounts_field_ )	{	
								__WL_accounts_field_.clear();
								__WL_accounts_field_.addAll(accounts);
							}
						} catch(java.lang.RuntimeException e) {
							if (__WL_verbose) {
								weblogic.utils.Debug.say("rethrowing RuntimeException.");
								e.printStackTrace();
							}
							throw e;
						} catch (java.lang.Exception e) {
							if (__WL_verbose) {
								weblogic.utils.Debug.say("wrapping Exception "+
									"in EJBException.");
								e.printStackTrace();
							}
							throw new javax.ejb.EJBException(e);
						}
				}
				finally{
					__WL_method_state = oldState;
				} 
			

		}
	}

	public void setEntityContext(javax.ejb.EntityContext ctx)
	{
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_SETENTITYCONTEXT;

			super.setEntityContext(ctx);
			// The superclass receives the context first; the stored context then supplies the key
			// for load, store and remove.
			__WL_ctx = ctx;
		} 
		finally{
			__WL_method_state = oldState;
		} 
	}
	public void setName(java.lang.String name) {
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_SETOPERATION;

				this.name = name;
			// Marks the field for ejbStore and stops a later lazy load from overwriting it, but
			// leaves the loaded flag alone.
			__WL_isModified[0] = true;
		} finally{
			__WL_method_state = oldState;
		} 
	}

	public void unsetEntityContext(){
		int oldState = __WL_method_state;
		try{
			__WL_method_state = METHOD_UNSETENTITYCONTEXT;

				super.unsetEntityContext ();
		} finally{
			__WL_method_state = oldState;
		} 
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need not
	 * catch it.
	 */
	static Class class$(String name)
	{
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
