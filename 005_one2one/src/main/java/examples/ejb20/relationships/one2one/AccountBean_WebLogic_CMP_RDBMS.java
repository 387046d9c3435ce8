/*
 * Persists an Account entity bean to the Accounts table over JDBC, extending AccountBean so that
 * its accessors work on plain fields tracked by per-field loaded and modified flags. On first
 * access a getter reads the whole row, keeping any field that is already loaded or changed.
 * ejbPostCreate inserts the row once ejbCreate has filled the fields, and ejbStore writes only the
 * changed columns with an UPDATE keyed by acct_id. The one-to-one customer link is stored as the
 * customer's primary key string in cust_name: setCustomer clears the old partner's back link, sets
 * this side, then points the new partner back at this bean through the bean manager found in
 * __WL_setup. Each lifecycle and business method saves __WL_method_state, sets its own value and
 * restores the old one on exit, and setAccountId and setCustomer check that value.
 */
package examples.ejb20.relationships.one2one;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.CMPBeanManager;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.transaction.TxHelper;
import weblogic.transaction.internal.TransactionImpl;
import weblogic.utils.Debug;

/**
 * This is the CMP 2.0 version of AccountBean.
 * 
 **/

public class AccountBean_WebLogic_CMP_RDBMS extends AccountBean implements CMPBean
{
	/**
	 * True when this system property is present with any value; it only enables the Debug.assert_
	 * checks in __WL_setup.
	 */
	private final static boolean __WL_debug= 
		System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null;
	/**
	 * True when this system property is present at all; it gates every Debug.say trace and printed
	 * stack trace in this class.
	 */
	private final static boolean __WL_verbose= 
		System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null;

	/**
	 * Used only in finder exception messages, to put the wrapped stack trace text on its own line.
	 */
	private static String EOL = System.getProperty("line.separator");

	//Instance variables
	private EJBContext  __WL_EJBContext;

	// bit flags used to determine which methods are allowed
	// to execute at any given time.
	private  int __WL_method_state = 0;

	// bit flag to indicate that the bean is in busy (reentrant) state
	private boolean __WL_busy = false;

	// Used to decide whether selects append FOR UPDATE
	private Transaction tx;
	/**
	 * Like tx, this is overwritten by every query that checks the current transaction and is read
	 * right after being set, so neither field carries state from one call to the next.
	 */
	private Boolean selectForUpdate;

	/**
	 * Set by setEntityContext. Its primary key, not the accountId field, is what load, store and
	 * remove bind, because accountId may not have been loaded yet.
	 */
	private EntityContext __WL_ctx;

	/**
	 * Set in __WL_setup, which must run before any database method. It supplies connections,
	 * null-parameter binding, the SET column fragments for ejbStore and the release of JDBC
	 * resources.
	 */
	private RDBMSPersistenceManager __WL_pm;
	/**
	 * Fetched in __WL_setup and otherwise only checked by a debug assertion.
	 */
	private ClassLoader __WL_classLoader;
	/**
	 * Bean manager for the related customer beans, taken from the setup map under the key
	 * CustomerEJB-OneToOne. It is used to look up related instances and for the lazy fetch in
	 * getCustomer.
	 */
	private CMPBeanManager __WL_customer_bm;

	/**
	 * Persistent fields. In the two flag arrays accountId is index 0, balance index 1, accountType
	 * index 2 and the customer link index 3.
	 */
	public String accountId;
	public double balance;
	public String accountType;
	/**
	 * Primary key of the related customer, stored in the cust_name column. This string, not the
	 * cached reference, is what gets loaded, copied, inserted and updated; null means no related
	 * customer.
	 */
	public String __WL_customer_name;
	/**
	 * Cached Customer reference, filled lazily by getCustomer or directly by __WL_doSetCustomer.
	 * __WL_initialize clears it, so after ejbLoad or ejbPassivate it is fetched again from
	 * __WL_customer_name.
	 */
	public Customer __WL_customer_field_;
	/**
	 * Finder method on the customer bean class, resolved by reflection in __WL_setup and handed to
	 * the bean manager's findByPrimaryKey in getCustomer.
	 */
	public Method __WL_customer_finder_;

	/**
	 * Flags per field index. A true isModified entry marks a field for the next ejbStore and stops
	 * loads and copies from overwriting it. isLoaded tells getters whether to call
	 * __WL_loadGroup0. Both arrays have length 4, and the loops in create and store run over the
	 * whole array.
	 */
	private boolean __WL_isModified[] = new boolean[4];
	private boolean __WL_isLoaded[] = new boolean[4];
	public boolean __WL_customer_isLoaded_ = false;

	/**
	 * Starts with every flag false and every field cleared. The finders rely on this so that each
	 * column of a row is taken into a new instance.
	 */
	public AccountBean_WebLogic_CMP_RDBMS() {
		__WL_initialize();
	}

	/**
	 * Merges state from another instance of this class: a field is copied only when this bean has
	 * neither loaded nor changed it and the source has loaded it. Example: if this bean has
	 * setBalance(50) pending and the source has all four fields loaded, accountId, accountType and
	 * the customer key are copied, while balance stays 50. A source of another class raises
	 * ClassCastException, which is rethrown unchanged.
	 */
	public void __WL_copyFrom(CMPBean __WL_source_bean) {
		AccountBean_WebLogic_CMP_RDBMS __WL_source;

		try {
			__WL_source = 
				(AccountBean_WebLogic_CMP_RDBMS)__WL_source_bean;
		}

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		// copy accountId to bean.

		if ( !__WL_isLoaded[0] && !__WL_isModified[0] &&
				__WL_source.__WL_isLoaded[0]) {
			if(__WL_verbose) {
				Debug.say("copying field 'accountId' to bean '"
						+ __WL_source.__WL_getPrimaryKey() + "'.");
			}
			accountId = __WL_source.accountId;
			__WL_isLoaded[0] = true;
		}
		// copy balance to bean.

		if ( !__WL_isLoaded[1] && !__WL_isModified[1] &&
				__WL_source.__WL_isLoaded[1]) {
			if(__WL_verbose) {
				Debug.say("copying field 'balance' to bean '"
						+ __WL_source.__WL_getPrimaryKey() + "'.");
			}
			balance = __WL_source.balance;
			__WL_isLoaded[1] = true;
		}
		// copy accountType to bean.

		if ( !__WL_isLoaded[2] && !__WL_isModified[2] &&
				__WL_source.__WL_isLoaded[2]) {
			if(__WL_verbose) {
				Debug.say("copying field 'accountType' to bean '"
						+ __WL_source.__WL_getPrimaryKey() + "'.");
			}
			accountType = __WL_source.accountType;
			__WL_isLoaded[2] = true;
		}
		// copy customer to bean.

		if ( !__WL_isLoaded[3] && !__WL_isModified[3] &&
				__WL_source.__WL_isLoaded[3]) {
			if(__WL_verbose) {
				Debug.say("copying field 'customer' to bean '"
						+ __WL_source.__WL_getPrimaryKey() + "'.");
			}
			// Only the foreign key string is copied. The cached Customer reference is left as it
			// is, so getCustomer can fetch it from the key later.
			__WL_customer_name = __WL_source.__WL_customer_name;
			__WL_isLoaded[3] = true;
		}
	}

	/**
	 * Inserts a bean's state into the persistent store.
	 */
	private Object __WL_create() throws Exception {
		// Inserts one row from the current field values and returns accountId as the primary key.
		// ejbPostCreate calls it after the superclass's ejbPostCreate, so values set in both
		// ejbCreate and ejbPostCreate are part of the insert.
		if(__WL_verbose) {
			Debug.say("called __WL_create.");
		}

		//connection and statement fields used for database access
		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;

		// create string.
		java.lang.String __WL_sqlString = null;

		// primary key object.
		Object __WL_primaryKey = null;

		int __WL_rowcount = 0;
		try {

			//create string initialization
			__WL_primaryKey = accountId;

			//execution
			__WL_connection = __WL_pm.getConnection();

			if(__WL_verbose) {
				Debug.say("__WL_create() got connection.");
			}

			//construct SQL statement
			__WL_sqlString = 
				new String("insert into Accounts (acct_id, bal, type, cust_name)" +
						" values (?, ?, ?, ?)");

			if(__WL_verbose) {
				Debug.say("__WL_create() produced sqlString "+__WL_sqlString);
			}

			__WL_statement = __WL_connection.prepareStatement(__WL_sqlString);

			// The running index takes the same values 1 to 4 as the literal indexes in the
			// setString calls. When setParamNull returns true it has bound the parameter itself,
			// and setString is skipped.
			int __WL_parameterIndex = 1;

			if (!(__WL_pm.setParamNull(__WL_statement, __WL_parameterIndex,
							accountId, "accountId"))) {

				__WL_statement.setString(1, accountId);
			}


			__WL_parameterIndex++;

			__WL_statement.setDouble(2, balance);

			__WL_parameterIndex++;

			if (!(__WL_pm.setParamNull(__WL_statement, __WL_parameterIndex,
							accountType, "accountType"))) {

				__WL_statement.setString(3, accountType);
			}


			__WL_parameterIndex++;

			if (!(__WL_pm.setParamNull(__WL_statement, __WL_parameterIndex,
							__WL_customer_name, "__WL_customer_name"))) {

				__WL_statement.setString(4, __WL_customer_name);
			}


			__WL_parameterIndex++;


			__WL_rowcount= __WL_statement.executeUpdate();

			//handle unexpected insert length
			if( __WL_rowcount !=  1) {
				// Any update count other than exactly one raises a plain Exception, which
				// ejbPostCreate wraps in an EJBException.
				throw 
					new Exception("Bean with primary key: '" + 
							__WL_primaryKey + 
							"' not created.");
			}

			// Clears every modified flag once the row is in the table, so an ejbStore with no
			// further changes returns without issuing an UPDATE.
			for(int __WL_i = 0; __WL_i < __WL_isModified.length; __WL_i++) 
				__WL_isModified[__WL_i] = false;
		} // end try

		//handle SQLException thrown by executeUpdate
		catch (java.sql.SQLException __WL_e) {
			if(__WL_verbose) {
				Debug.say("__WL_create() checking for duplicate key "+__WL_primaryKey);
			}

			// On a SQLException, a row lookup tells a duplicate key apart from other failures. If
			// the row exists, a DuplicateKeyException is thrown; it is a CreateException, so
			// ejbPostCreate passes it on unchanged. If the lookup itself fails, the original
			// SQLException is rethrown instead.
			boolean __WL_duplicateKey=false;

			try {
				__WL_duplicateKey= __WL_exists(__WL_primaryKey);
			} 
			catch (Exception ignore) {
				throw __WL_e;
			} 

			if(__WL_duplicateKey) {
				throw new DuplicateKeyException("Bean with primary key: '" + 
						__WL_primaryKey + 
						"' already exists.");
			}
			else throw __WL_e;
		} // end catch

		finally {
			// Runs on success and on failure. The result set argument is null because an insert
			// has none.
			__WL_pm.releaseResources( __WL_connection, __WL_statement, null );
		}

		return __WL_primaryKey;
	} // end __WL_create


	/**
	 * Sets only this side of the relationship. It caches val, takes the foreign key from val's
	 * EJBObject primary key (cast to String) and marks index 3 modified, so the next ejbStore
	 * writes cust_name. A null val clears the key. A val that is not an EJBObject, or whose key is
	 * not a String, raises ClassCastException.
	 */
	public void __WL_doSetCustomer( Customer val) {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			// The state stays at 128 for the call and is restored in the finally block, including
			// after an exception.
			__WL_method_state= 128;
			if(!__WL_isLoaded[3])
				__WL_loadGroup0();
			if(__WL_verbose) {
				Debug.say(
						"["+__WL_ctx.getPrimaryKey() +
						"]called __WL_doSetCustomer...");
			}

			__WL_customer_field_= val;

			if(__WL_customer_field_== null) {
				if(__WL_verbose) {
					Debug.say("setting field variable to null.");
				}

				__WL_customer_name= null;
				__WL_isModified[3] = true;
			}
			else {
				if(__WL_verbose) {
					Debug.say("setting field variable to new value.");
				}

				Object __WL_fkey = 
					((EJBObject)__WL_customer_field_).getPrimaryKey();
				__WL_customer_name = (java.lang.String)__WL_fkey;
				__WL_isModified[3] = true;
			}



		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_method_state= __WL_initialState;
		}

	}



	/**
	 *   Checks whether a row with the given primary key exists.
	 */
	private boolean __WL_exists(Object __WL_primaryKey) throws Exception {
		// Returns whether a row with this acct_id exists; __WL_create uses it to detect a
		// duplicate key. Checked failures come out as EJBException, which __WL_create catches to
		// rethrow its own SQLException.
		if(__WL_verbose) {
			Debug.say("exists: " + __WL_primaryKey);
		}

		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;

		ResultSet __WL_resultSet = null;

		try
		{
			//primary key conversion
			String accountID_1_pk;
			// The key must be a String; any other type raises ClassCastException, which is
			// rethrown unchanged.
			accountID_1_pk = (String)__WL_primaryKey;

			//connection acquisition/statement preparation
			__WL_connection = __WL_pm.getConnection();

			StringBuffer __WL_sqlBuf=
				new StringBuffer("select * from Accounts where acct_id = ?");

			// When the current transaction's SELECT_FOR_UPDATE property is Boolean true, FOR
			// UPDATE is appended; a null or false property leaves the query as it is.
			tx = ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
			selectForUpdate = 
				(Boolean) ((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE"); 
			if(selectForUpdate != null && selectForUpdate.booleanValue()) {
				__WL_sqlBuf.append(" FOR UPDATE ");
			}
			__WL_statement = __WL_connection.prepareStatement(__WL_sqlBuf.toString());
			if (!(__WL_pm.setParamNull( __WL_statement, 1,
							accountID_1_pk, "accountId"))) {

				__WL_statement.setString(1,accountID_1_pk);
			}


			__WL_resultSet = __WL_statement.executeQuery();

			//handle empty finder results
			if(__WL_resultSet.next())
				return true;
			else
				return false;
		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_pm.releaseResources(__WL_connection, __WL_statement, __WL_resultSet);
		}

	} // end __WL_exists

	public Transaction __WL_getBeanManagedTransaction() {
		// Entity beans here always run in container transactions, so both bean-managed transaction
		// accessors throw.
		throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
	}

	public EJBContext __WL_getEJBContext() {
		return __WL_EJBContext;
	}

	public EntityContext __WL_getEntityContext() {
		return __WL_ctx;
	}

	public int __WL_getMethodState() {
		return this.__WL_method_state;
	}

	/**
	 * Returns the accountId field as it stands, without loading, so it is null on an instance
	 * whose index 0 has not been loaded.
	 */
	public Object __WL_getPrimaryKey() {
		Object __WL_primaryKey= null;
		__WL_primaryKey = accountId;
		return __WL_primaryKey;
	}

	/**
	 * Clears all flags and persistent fields and drops the cached customer reference. Any unsaved
	 * change is lost, so ejbLoad, ejbPassivate and ejbRemove call this only where pending writes
	 * are no longer wanted.
	 */
	private void __WL_initialize() {
		for(int __WL_i= 0; __WL_i < __WL_isLoaded.length; __WL_i++) {
			__WL_isLoaded[__WL_i] = false;
			__WL_isModified[__WL_i] = false;
		}

		__WL_customer_isLoaded_ = false;

		// Initialize Persistent State
		accountType = null;
		balance= 0;
		__WL_customer_name = null;
		accountId = null;
		__WL_customer_field_= null;
	}

	/**
	 * The busy flag is only stored and returned in this class.
	 */
	public boolean __WL_isBusy() {
		return __WL_busy;
	}

	/**
	 *
	 *   Loads the fields of group0 from the database.
	 **/
	public void __WL_loadGroup0() throws Exception
	{

		// Reads the row for the context's primary key and fills each field that is neither loaded
		// nor modified, then marks all four loaded. Getters and relationship setters call it when
		// their field's loaded flag is false, for example after ejbLoad has cleared the flags.
		String __WL_sqlString = null;

		//connection and statement fields used for database access
		Connection   __WL_connection = null;
		PreparedStatement __WL_statement = null;

		ResultSet __WL_resultSet = null;

		// Sets the state and does not restore it; each caller shown here restores its own saved
		// state in its finally block.
		__WL_method_state = 16384;

		try
		{

			if(__WL_verbose) {
				Debug.say("__WL_loadGroup0" + __WL_ctx.getPrimaryKey());

			}
			//execution
			String accountID_1_pk = (String)__WL_ctx.getPrimaryKey();

			//connection acquisition
			__WL_connection = __WL_pm.getConnection();
			// The columns come back in the order acct_id, type, bal, cust_name, which is field
			// index 0, 2, 1, 3. That is why the flag checks below run in that order.
			__WL_sqlString = "select acct_id, type, bal, cust_name   "  +
				"from  Accounts where acct_id = ?";

			// Add FOR UPDATE if appropriate.

			try {
				tx = ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
				selectForUpdate = 
					(Boolean) ((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE"); 
				if(selectForUpdate != null && selectForUpdate.booleanValue()) {
					__WL_sqlString += " FOR UPDATE ";
				}
			}
			catch (Exception e) 
			{
				// Releases what was acquired so far and reports the transaction lookup failure as
				// a SQLException carrying the stack trace text.
				__WL_pm.releaseResources(__WL_connection, __WL_statement, __WL_resultSet);
				throw new SQLException("Could not get Transaction info. " +
						RDBMSUtils.throwable2StackTrace(e));
			}
			__WL_statement = __WL_connection.prepareStatement( __WL_sqlString) ; 

			if (!(__WL_pm.setParamNull( __WL_statement, 1,
							accountID_1_pk, "accountId"))) {

				__WL_statement.setString(1,accountID_1_pk);
			}


			__WL_resultSet = __WL_statement.executeQuery();

			// A missing row becomes an EJBException. It is unchecked, so the getters that called
			// this method rethrow it unchanged.
			if(!__WL_resultSet.next()) {
				if(__WL_verbose) {
					Debug.say(
							"__WL_loadGroup0 could not find primary key "+
							accountID_1_pk);
				}

				throw new EJBException("Bean with primary key: '" +
						accountID_1_pk + "' not found.");
			}


			// The column counter moves on for every column, whether the value is kept or thrown
			// away, so later columns stay aligned.
			int __WL_i = 1;

			if(!__WL_isLoaded[0]  && !__WL_isModified[0]) {
				accountId = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					accountId = null;
				}
			}
			else {
				// A loaded or modified value wins over the database. Example: after
				// setBalance(50), a row holding bal 10 is read, but balance stays 50 and is still
				// written by ejbStore.
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;

			if(!__WL_isLoaded[2]  && !__WL_isModified[2]) {
				accountType = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					accountType = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;

			if(!__WL_isLoaded[1]  && !__WL_isModified[1]) {
				balance =  __WL_resultSet.getDouble(__WL_i);
			}
			else {
				__WL_resultSet.getDouble(__WL_i);
			}
			__WL_i++;

			if(!__WL_isLoaded[3]  && !__WL_isModified[3]) {
				__WL_customer_name = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_customer_name = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;



			// All four fields are marked loaded, including those that kept a value not taken from
			// this row.
			__WL_isLoaded[0]= true;
			__WL_isLoaded[2]= true;
			__WL_isLoaded[1]= true;
			__WL_isLoaded[3]= true;


		} // end try

		finally
		{
			__WL_pm.releaseResources(__WL_connection, __WL_statement, __WL_resultSet);
		}
	}

	/**
	 * Once this side's key is set, tells the new customer to point back at this bean's EJBObject
	 * through __WL_setRestAccount; a null key does nothing. It needs __WL_ctx.getEJBObject, which
	 * setCustomer reaches only outside ejbCreate.
	 */
	private void __WL_postSetCustomer()
		throws Exception 
	{
		Object __WL_customer_PK=null;

		__WL_customer_PK= __WL_customer_name;

		if(__WL_customer_PK != null) {
			CustomerBean_WebLogic_CMP_RDBMS __WL_relatedBean=null;

			__WL_relatedBean=
				(CustomerBean_WebLogic_CMP_RDBMS)__WL_customer_bm.lookup(__WL_customer_PK);

			__WL_relatedBean.__WL_setRestAccount((Account) __WL_ctx.getEJBObject());
		}

	}

	public void __WL_setBeanManagedTransaction(Transaction tx) {
		// Always throws, as with the getter above.
		throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
	}

	public void __WL_setBusy(boolean busy) {
		__WL_busy = busy;
	}

	public void __WL_setEJBContext(EJBContext ejbCtx) {
		__WL_EJBContext = ejbCtx;
	}

	/**
	 * Clears the account link on the currently related customer, if any, found by bean-manager
	 * lookup on the foreign key. This bean's own key is left unchanged. With doStore true, as from
	 * ejbRemove, the partner's ejbStore runs at once so its change is written now. setCustomer
	 * passes false.
	 */
	public void __WL_setNullCustomer(boolean doStore) 
	{
		try {
			if(!__WL_isLoaded[3])
				__WL_loadGroup0();

			Object __WL_customer_PK = __WL_customer_name;

			if(__WL_customer_PK != null) {
				CustomerBean_WebLogic_CMP_RDBMS __WL_relatedBean=
					(CustomerBean_WebLogic_CMP_RDBMS)__WL_customer_bm.lookup(__WL_customer_PK);

				__WL_relatedBean.__WL_doSetAccount(null);
				if(doStore)
					__WL_relatedBean.ejbStore();

			}
		} 
		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

	}

	/**
	 * Works like setCustomer but without __WL_postSetCustomer: it clears the account link on the
	 * current partner, then sets this side's key. It makes no call to a related bean's
	 * __WL_setRestAccount.
	 */
	public void __WL_setRestCustomer( Customer val) {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 128;
			if(!__WL_isLoaded[3])
				__WL_loadGroup0();
			if(__WL_verbose) {
				Debug.say(
						"["+__WL_ctx.getPrimaryKey() +
						"]called __WL_setRestCustomer...");
			}

			Object __WL_customer_PK = __WL_customer_name;
			if(__WL_customer_PK != null) {
				if(__WL_verbose) {
					Debug.say("\tvariable for field is not null.");
				}

				CustomerBean_WebLogic_CMP_RDBMS __WL_relatedBean=
					(CustomerBean_WebLogic_CMP_RDBMS)__WL_customer_bm.lookup(__WL_customer_PK);

				__WL_relatedBean.__WL_doSetAccount(null);
			}

			__WL_doSetCustomer(val);

		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Must run before any database or relationship method. It resolves the customer finder method
	 * by reflection and fetches the customer bean manager from the map. The static Class caches
	 * are filled on first use. A missing method surfaces as an EJBException. A missing class
	 * surfaces as NoClassDefFoundError, an Error, which passes both catch blocks.
	 */
	public void __WL_setup(Map __WL_isPresent, PersistenceManager pm) {
		if(__WL_verbose) {
			Debug.say("AccountBean_WebLogic_CMP_RDBMS.setup called.");
		}

		if(__WL_debug) {
			Debug.assert_(__WL_isPresent!=null);
			Debug.assert_(pm!=null);
		}

		__WL_pm = (RDBMSPersistenceManager) pm;
		__WL_classLoader = __WL_pm.getClassLoader();

		if(__WL_debug) {
			Debug.assert_(__WL_classLoader!=null);
		}

		try {
			__WL_customer_finder_ = 
				(customerBeanClass != null ? customerBeanClass
						: (customerBeanClass = 
							classForName("examples.ejb20.relationships.one2one.CustomerBean_WebLogic_CMP_RDBMS")))
							.getMethod("ejbFindByAccountBean_WebLogic_CMP_RDBMS_customer__WL_"
							, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
						);

			__WL_customer_bm = 
				(CMPBeanManager)__WL_isPresent.get("CustomerEJB-OneToOne");
			if(__WL_debug) {
				Debug.assert_(__WL_isPresent.get("CustomerEJB-OneToOne")!=null);
			}
		} 
		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

	}

	/**
	 * Runs the superclass's ejbLoad without __WL_initialize, so the loaded and modified flags and
	 * any pending changes survive, unlike in ejbLoad.
	 */
	public void __WL_superEjbLoad() {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 16384;
			super.ejbLoad();
		} 
		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Business methods delegate to AccountBean with the state set to 128, so a setAccountId call
	 * made inside them throws IllegalStateException. The old state is restored even when the
	 * superclass throws.
	 */
	public String accountType() 

	{
		int __WL_initialState= __WL_method_state; 
		try {



			__WL_method_state= 128;
			java.lang.String __WL_string_return_value= null;


			__WL_string_return_value = super.accountType();

			return __WL_string_return_value;
		} // end try

		finally {

			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Same wrapper as accountType(), for a double result.
	 */
	public double balance() 

	{
		int __WL_initialState= __WL_method_state; 
		try {



			__WL_method_state= 128;
			double __WL_double_return_value= 0;


			__WL_double_return_value = super.balance();

			return __WL_double_return_value;
		} // end try

		finally {

			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Returns whatever the superclass deposit returns. Any field changes it makes through the
	 * setters are marked modified and written by the next ejbStore.
	 */
	public double deposit( double amount) 

	{
		int __WL_initialState= __WL_method_state; 
		try {



			__WL_method_state= 128;
			double __WL_double_return_value= 0;


			__WL_double_return_value = super.deposit(amount);

			return __WL_double_return_value;
		} // end try

		finally {

			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Sets the state to 32 while the superclass runs. No fields are reset here; passivation has
	 * already cleared them, so the first getter after activation loads the row.
	 */
	public void ejbActivate() 

	{
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 32;



			super.ejbActivate();

		} // end try

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Prepares a fresh instance for a row that does not exist yet; no database access happens
	 * here, because the insert is done in ejbPostCreate. Setters that the superclass calls run
	 * with the state at 4, the only state that setAccountId accepts.
	 */
	public String ejbCreate( java.lang.String id, double orgBal, java.lang.String type) 
		throws CreateException 

	{
		int __WL_initialState= __WL_method_state; 
		try {

			__WL_method_state= 4;
			java.lang.String __WL_string_return_value= null;


			// Marking every field loaded keeps getters called during creation from trying to read
			// a row that is not yet in the table.
			for(int __WL_i= 0; __WL_i < __WL_isLoaded.length; __WL_i++) {
				__WL_isLoaded[__WL_i] = true;
				__WL_isModified[__WL_i] = false;
			}
			__WL_customer_isLoaded_ = false;

			// Initialize Persistent State
			accountType = null;
			balance= 0;
			__WL_customer_name = null;
			accountId = null;
			__WL_customer_field_= null;
			__WL_string_return_value = super.ejbCreate(id, orgBal, type);

			// The superclass's return value is replaced by the accountId field as it stands after
			// the superclass has run.
			__WL_string_return_value = (String)__WL_getPrimaryKey();

			return __WL_string_return_value;
		} // end try

		finally {

			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Single-object finder matching the exact balance. It builds a new instance from the first
	 * matching row only, ignores any further rows, and throws ObjectNotFoundException when no row
	 * matches.
	 */
	public EntityBean ejbFindAccount( double inBal) throws FinderException {
		if(__WL_verbose) {
			Debug.say("called findAccount.");
		}

		PreparedStatement __WL_statement = null;
		Connection __WL_connection = null;
		ResultSet __WL_resultSet = null;

		AccountBean_WebLogic_CMP_RDBMS __WL_result_bean = null;
		String __WL_sqlBase;
		String __WL_sqlString;

		// SQL Query String
		StringBuffer __WL_sqlBuf = null;

		// sql base    
		__WL_sqlBase="SELECT WL0.acct_id, WL0.type, WL0.bal, "+
			"WL0.cust_name  FROM Accounts WL0 ";


		try {
			// get the connection
			__WL_connection = __WL_pm.getConnection();

			// generate the finder string
			__WL_sqlBuf= new StringBuffer(__WL_sqlBase);
			// This is exact equality on the bal column. Example: with 100.0 as the argument, a row
			// holding 100.00000001 does not match.
			__WL_sqlBuf.append("WHERE (WL0.bal = ?)");

			__WL_sqlString = __WL_sqlBuf.toString();
		} catch (Exception e) {
			// A failure getting the connection releases whatever is held and becomes a
			// FinderException.
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Couldn't get connection: " +
					RDBMSUtils.throwable2StackTrace(e));
		}
		try {
			tx = ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
			selectForUpdate = 
				(Boolean) ((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE"); 
			if(selectForUpdate != null && selectForUpdate.booleanValue()) {
				__WL_sqlString = __WL_sqlString + " FOR UPDATE ";
			}
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			// Any failure reading the transaction or its SELECT_FOR_UPDATE property ends the
			// finder with a FinderException after the resources are released.
			throw new FinderException("Could not get Transaction info.  Exception executing finder 'findAccount': " +
					RDBMSUtils.throwable2StackTrace(e));
		}

		if(__WL_verbose) {
			Debug.say("Finder produced statement string " + __WL_sqlString);
		}

		try {

			__WL_statement = __WL_connection.prepareStatement( __WL_sqlString ) ;

			// 1 is the first parameter index
			int __WL_colIndex= 1;

			__WL_statement.setDouble( __WL_colIndex++, inBal);

			// execute the beast
			__WL_resultSet = __WL_statement.executeQuery();

			if ( !__WL_resultSet.next())   {

				if(__WL_verbose) {
					Debug.say("Throwing FinderException because bean wasn't found.");
				}

				throw new ObjectNotFoundException("Bean not found in " +
						"'findAccount'.");
			}

			// The new instance's flags are all false from its constructor, so every branch below
			// takes the column value rather than discarding it.
			__WL_result_bean= new AccountBean_WebLogic_CMP_RDBMS();

			int __WL_i = 1;

			if(!__WL_result_bean.__WL_isLoaded[0]  && !__WL_result_bean.__WL_isModified[0]) {
				__WL_result_bean.accountId = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.accountId = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[2]  && !__WL_result_bean.__WL_isModified[2]) {
				__WL_result_bean.accountType = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.accountType = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[1]  && !__WL_result_bean.__WL_isModified[1]) {
				__WL_result_bean.balance =  __WL_resultSet.getDouble(__WL_i);
			}
			else {
				__WL_resultSet.getDouble(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[3]  && !__WL_result_bean.__WL_isModified[3]) {
				__WL_result_bean.__WL_customer_name = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.__WL_customer_name = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;



			__WL_result_bean.__WL_isLoaded[0]= true;
			__WL_result_bean.__WL_isLoaded[2]= true;
			__WL_result_bean.__WL_isLoaded[1]= true;
			__WL_result_bean.__WL_isLoaded[3]= true;

			if(__WL_verbose) {
				Debug.say("bean after finder load: "+__WL_result_bean);
			}

		} // end try

		// WARNING: Rethrow checked Exception !!!
		catch (javax.ejb.FinderException fe) {
			// ObjectNotFoundException is a FinderException, so it passes through here unchanged
			// and is not wrapped by the later catch blocks.
			throw fe;
		}

		// WARNING: Rethrow SQLException !!!
		catch (java.sql.SQLException __WL_e) {
			// SQL errors become FinderException, with the statement text and stack trace in the
			// message.
			throw 
				new javax.ejb.FinderException("Problem in " +
						"findAccount" + " while "
						+ "preparing or executing statement: '" + __WL_statement + "': " + EOL +
						RDBMSUtils.throwable2StackTrace(__WL_e));
		}

		catch (java.lang.Exception e) {
			throw new javax.ejb.FinderException("Exception raised in " +
					"findAccount" + " " + EOL + RDBMSUtils.throwable2StackTrace(e));
		}

		finally {

			// Releases connection, statement and result set on every path, including success.
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
		}

		return __WL_result_bean;

	} //end ejbFindAccount 

	/**
	 * Multi-object finder for balances strictly greater than the argument. It returns an ArrayList
	 * of new instances and an empty list when no row matches; it never throws
	 * ObjectNotFoundException.
	 */
	public Collection ejbFindBigAccounts( double minBalance) 
		throws FinderException 

	{
		if(__WL_verbose) {
			Debug.say("called findBigAccounts");
		}

		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		ResultSet __WL_resultSet = null;

		// finder result list
		ArrayList __WL_result_list = null;

		AccountBean_WebLogic_CMP_RDBMS __WL_result_bean = null;
		String __WL_sqlBase;
		String __WL_sqlString;

		// SQL Query String
		StringBuffer __WL_sqlBuf = null;

		// sql base    
		__WL_sqlBase="SELECT WL0.acct_id, WL0.type, WL0.bal, "+
			"WL0.cust_name  FROM Accounts WL0 ";


		try {
			// get the connection
			__WL_connection = __WL_pm.getConnection();

			// generate the finder string
			__WL_sqlBuf= new StringBuffer(__WL_sqlBase);
			__WL_sqlBuf.append("WHERE (WL0.bal > ?)");

			__WL_sqlString = __WL_sqlBuf.toString();
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Couldn't get connection: " +
					RDBMSUtils.throwable2StackTrace(e));
		}
		try {
			tx = ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
			selectForUpdate = 
				(Boolean) ((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE"); 
			if(selectForUpdate != null && selectForUpdate.booleanValue()) {
				__WL_sqlString = __WL_sqlString + " FOR UPDATE ";
			}
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Could not get Transaction info.  Exception executing finder 'findBigAccounts': " +
					RDBMSUtils.throwable2StackTrace(e));
		}
		try {

			__WL_statement = __WL_connection.prepareStatement( __WL_sqlString ) ;

			int __WL_colIndex= 1;

			__WL_statement.setDouble( __WL_colIndex++, minBalance);

			__WL_resultSet = __WL_statement.executeQuery();

		} // end try

		// WARNING: Rethrow SQLException !!!
		catch (java.sql.SQLException __WL_e) {
			// Resources are released here because this try has no finally; the finally on the next
			// try covers only row processing.
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw 
				new javax.ejb.FinderException("Exception in " +
						"findBigAccounts" + " while preparing or executing statement: '" +
						__WL_statement + "'" + EOL + RDBMSUtils.throwable2StackTrace(__WL_e));
		}

		try {

			__WL_result_list = new ArrayList();

			// Each row produces a separately built instance, filled in the same column order as
			// the single-object finders.
			while (__WL_resultSet.next()) {
				__WL_result_bean = new AccountBean_WebLogic_CMP_RDBMS();

				int __WL_i = 1;

				if(!__WL_result_bean.__WL_isLoaded[0]  && !__WL_result_bean.__WL_isModified[0]) {
					__WL_result_bean.accountId = __WL_resultSet.getString(__WL_i);

					if(__WL_resultSet.wasNull()) {
						__WL_result_bean.accountId = null;
					}
				}
				else {
					__WL_resultSet.getString(__WL_i);
				}
				__WL_i++;

				if(!__WL_result_bean.__WL_isLoaded[2]  && !__WL_result_bean.__WL_isModified[2]) {
					__WL_result_bean.accountType = __WL_resultSet.getString(__WL_i);

					if(__WL_resultSet.wasNull()) {
						__WL_result_bean.accountType = null;
					}
				}
				else {
					__WL_resultSet.getString(__WL_i);
				}
				__WL_i++;

				if(!__WL_result_bean.__WL_isLoaded[1]  && !__WL_result_bean.__WL_isModified[1]) {
					__WL_result_bean.balance =  __WL_resultSet.getDouble(__WL_i);
				}
				else {
					__WL_resultSet.getDouble(__WL_i);
				}
				__WL_i++;

				if(!__WL_result_bean.__WL_isLoaded[3]  && !__WL_result_bean.__WL_isModified[3]) {
					__WL_result_bean.__WL_customer_name = __WL_resultSet.getString(__WL_i);

					if(__WL_resultSet.wasNull()) {
						__WL_result_bean.__WL_customer_name = null;
					}
				}
				else {
					__WL_resultSet.getString(__WL_i);
				}
				__WL_i++;



				__WL_result_bean.__WL_isLoaded[0]= true;
				__WL_result_bean.__WL_isLoaded[2]= true;
				__WL_result_bean.__WL_isLoaded[1]= true;
				__WL_result_bean.__WL_isLoaded[3]= true;

				if(__WL_verbose) {
					Debug.say("bean after finder load: "+__WL_result_bean);
				}

				// Instances are added in the order the database returns the rows; the query has no
				// ORDER BY.
				__WL_result_list.add(__WL_result_bean);

			}

		} // end try


		// WARNING: Rethrow SQLException !!!
		catch (java.sql.SQLException __WL_e) {
			throw 
				new FinderException("Exception in " +
						"'findBigAccounts'" + " while using result set: '" + __WL_resultSet
						+ "'" + EOL + 
						RDBMSUtils.throwable2StackTrace(__WL_e));
		}

		catch (java.lang.Exception e) {
			throw new FinderException("Exception executing finder " +
					"'findBigAccounts': " + RDBMSUtils.throwable2StackTrace(e));
		}

		finally {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
		}

		return __WL_result_list;

	} //end ejbFindBigAccounts 

	/**
	 * Same query and row mapping as ejbFindByPrimaryKey, matching acct_id. A null argument is
	 * bound as SQL NULL, and acct_id = NULL matches no row in SQL, so null ends in
	 * ObjectNotFoundException.
	 */
	public EntityBean ejbFindByCustomerBean_WebLogic_CMP_RDBMS_account__WL_( String __WL_id_line) throws Exception {
		if(__WL_verbose) {
			Debug.say("called findByCustomerBean_WebLogic_CMP_RDBMS_account__WL_.");
		}

		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		ResultSet __WL_resultSet = null;

		AccountBean_WebLogic_CMP_RDBMS __WL_result_bean = null;
		String __WL_sqlBase;
		String __WL_sqlString;

		// SQL Query String
		StringBuffer __WL_sqlBuf = null;

		// sql base    
		__WL_sqlBase="SELECT WL0.acct_id, WL0.type, WL0.bal, "+
			"WL0.cust_name  FROM Accounts WL0 ";


		try {
			// get the connection
			__WL_connection = __WL_pm.getConnection();

			// generate the finder string
			__WL_sqlBuf= new StringBuffer(__WL_sqlBase);
			__WL_sqlBuf.append("WHERE (WL0.acct_id = ?)");

			__WL_sqlString = __WL_sqlBuf.toString();
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Couldn't get connection: " +
					RDBMSUtils.throwable2StackTrace(e));
		}
		try {
			tx = ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
			selectForUpdate = 
				(Boolean) ((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE"); 
			if(selectForUpdate != null && selectForUpdate.booleanValue()) {
				__WL_sqlString = __WL_sqlString + " FOR UPDATE ";
			}
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Could not get Transaction info.  Exception executing finder 'findByCustomerBean_WebLogic_CMP_RDBMS_account__WL_': " +
					RDBMSUtils.throwable2StackTrace(e));
		}

		if(__WL_verbose) {
			Debug.say("Finder produced statement string " + __WL_sqlString);
		}

		try {

			__WL_statement = __WL_connection.prepareStatement( __WL_sqlString ) ;

			// 1 is the first parameter index
			int __WL_colIndex= 1;

			// Binds a null argument explicitly as VARCHAR, because setString cannot carry the
			// type.
			if (__WL_id_line == null) {
				__WL_statement.setNull(__WL_colIndex++, java.sql.Types.VARCHAR);
			} else {
				__WL_statement.setString( __WL_colIndex++, __WL_id_line);
			}

			// execute the beast
			__WL_resultSet = __WL_statement.executeQuery();

			if ( !__WL_resultSet.next())   {

				if(__WL_verbose) {
					Debug.say("Throwing FinderException because bean wasn't found.");
				}

				throw new ObjectNotFoundException("Bean not found in " +
						"'findByCustomerBean_WebLogic_CMP_RDBMS_account__WL_'.");
			}

			__WL_result_bean= new AccountBean_WebLogic_CMP_RDBMS();

			int __WL_i = 1;

			if(!__WL_result_bean.__WL_isLoaded[0]  && !__WL_result_bean.__WL_isModified[0]) {
				__WL_result_bean.accountId = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.accountId = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[2]  && !__WL_result_bean.__WL_isModified[2]) {
				__WL_result_bean.accountType = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.accountType = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[1]  && !__WL_result_bean.__WL_isModified[1]) {
				__WL_result_bean.balance =  __WL_resultSet.getDouble(__WL_i);
			}
			else {
				__WL_resultSet.getDouble(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[3]  && !__WL_result_bean.__WL_isModified[3]) {
				__WL_result_bean.__WL_customer_name = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.__WL_customer_name = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;



			__WL_result_bean.__WL_isLoaded[0]= true;
			__WL_result_bean.__WL_isLoaded[2]= true;
			__WL_result_bean.__WL_isLoaded[1]= true;
			__WL_result_bean.__WL_isLoaded[3]= true;

			if(__WL_verbose) {
				Debug.say("bean after finder load: "+__WL_result_bean);
			}

		} // end try

		// WARNING: Rethrow checked Exception !!!
		catch (javax.ejb.FinderException fe) {
			throw fe;
		}

		// WARNING: Rethrow SQLException !!!
		catch (java.sql.SQLException __WL_e) {
			throw 
				new javax.ejb.FinderException("Problem in " +
						"findByCustomerBean_WebLogic_CMP_RDBMS_account__WL_" + " while "
						+ "preparing or executing statement: '" + __WL_statement + "': " + EOL +
						RDBMSUtils.throwable2StackTrace(__WL_e));
		}

		catch (java.lang.Exception e) {
			throw new javax.ejb.FinderException("Exception raised in " +
					"findByCustomerBean_WebLogic_CMP_RDBMS_account__WL_" + " " + EOL + RDBMSUtils.throwable2StackTrace(e));
		}

		finally {

			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
		}

		return __WL_result_bean;

	} //end ejbFindByCustomerBean_WebLogic_CMP_RDBMS_account__WL_


	/**
	 * Builds an instance with all four fields loaded from the row for this acct_id, so the
	 * returned bean needs no further query until ejbLoad clears its flags. No match raises
	 * ObjectNotFoundException.
	 */
	public EntityBean ejbFindByPrimaryKey( String id)
		throws FinderException {
		if(__WL_verbose) {
			Debug.say("called findByPrimaryKey.");
		}

		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		ResultSet __WL_resultSet = null;

		AccountBean_WebLogic_CMP_RDBMS __WL_result_bean = null;
		String __WL_sqlBase;
		String __WL_sqlString;

		// SQL Query String
		StringBuffer __WL_sqlBuf = null;

		// sql base    
		__WL_sqlBase="SELECT WL0.acct_id, WL0.type, WL0.bal, "+
			"WL0.cust_name  FROM Accounts WL0 ";


		try {
			// get the connection
			__WL_connection = __WL_pm.getConnection();

			// generate the finder string
			__WL_sqlBuf= new StringBuffer(__WL_sqlBase);
			__WL_sqlBuf.append("WHERE (WL0.acct_id = ?)");

			__WL_sqlString = __WL_sqlBuf.toString();
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Couldn't get connection: " +
					RDBMSUtils.throwable2StackTrace(e));
		}
		try {
			tx = ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
			selectForUpdate = 
				(Boolean) ((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE"); 
			if(selectForUpdate != null && selectForUpdate.booleanValue()) {
				__WL_sqlString = __WL_sqlString + " FOR UPDATE ";
			}
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Could not get Transaction info.  Exception executing finder 'findByPrimaryKey': " +
					RDBMSUtils.throwable2StackTrace(e));
		}

		if(__WL_verbose) {
			Debug.say("Finder produced statement string " + __WL_sqlString);
		}

		try {

			__WL_statement = __WL_connection.prepareStatement( __WL_sqlString ) ;

			// 1 is the first parameter index
			int __WL_colIndex= 1;

			// Same null handling as the customer-keyed finder: a null id matches nothing.
			if (id == null) {
				__WL_statement.setNull(__WL_colIndex++, java.sql.Types.VARCHAR);
			} else {
				__WL_statement.setString( __WL_colIndex++, id);
			}

			// execute the beast
			__WL_resultSet = __WL_statement.executeQuery();

			if ( !__WL_resultSet.next())   {

				if(__WL_verbose) {
					Debug.say("Throwing FinderException because bean wasn't found.");
				}

				throw new ObjectNotFoundException("Bean not found in " +
						"'findByPrimaryKey'.");
			}

			__WL_result_bean= new AccountBean_WebLogic_CMP_RDBMS();

			int __WL_i = 1;

			if(!__WL_result_bean.__WL_isLoaded[0]  && !__WL_result_bean.__WL_isModified[0]) {
				__WL_result_bean.accountId = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.accountId = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[2]  && !__WL_result_bean.__WL_isModified[2]) {
				__WL_result_bean.accountType = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.accountType = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[1]  && !__WL_result_bean.__WL_isModified[1]) {
				__WL_result_bean.balance =  __WL_resultSet.getDouble(__WL_i);
			}
			else {
				__WL_resultSet.getDouble(__WL_i);
			}
			__WL_i++;

			if(!__WL_result_bean.__WL_isLoaded[3]  && !__WL_result_bean.__WL_isModified[3]) {
				__WL_result_bean.__WL_customer_name = __WL_resultSet.getString(__WL_i);

				if(__WL_resultSet.wasNull()) {
					__WL_result_bean.__WL_customer_name = null;
				}
			}
			else {
				__WL_resultSet.getString(__WL_i);
			}
			__WL_i++;



			__WL_result_bean.__WL_isLoaded[0]= true;
			__WL_result_bean.__WL_isLoaded[2]= true;
			__WL_result_bean.__WL_isLoaded[1]= true;
			__WL_result_bean.__WL_isLoaded[3]= true;

			if(__WL_verbose) {
				Debug.say("bean after finder load: "+__WL_result_bean);
			}

		} // end try

		// WARNING: Rethrow checked Exception !!!
		catch (javax.ejb.FinderException fe) {
			throw fe;
		}

		// WARNING: Rethrow SQLException !!!
		catch (java.sql.SQLException __WL_e) {
			throw 
				new javax.ejb.FinderException("Problem in " +
						"findByPrimaryKey" + " while "
						+ "preparing or executing statement: '" + __WL_statement + "': " + EOL +
						RDBMSUtils.throwable2StackTrace(__WL_e));
		}

		catch (java.lang.Exception e) {
			throw new javax.ejb.FinderException("Exception raised in " +
					"findByPrimaryKey" + " " + EOL + RDBMSUtils.throwable2StackTrace(e));
		}

		finally {

			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
		}

		return __WL_result_bean;

	} //end ejbFindByPrimaryKey

	/**
	 * Takes no parameters and returns every account whose type is NULL, ordered by balance, as a
	 * possibly empty list.
	 */
	public Collection ejbFindNullAccounts() 
		throws FinderException 

	{
		if(__WL_verbose) {
			Debug.say("called findNullAccounts");
		}

		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		ResultSet __WL_resultSet = null;

		// finder result list
		ArrayList __WL_result_list = null;

		AccountBean_WebLogic_CMP_RDBMS __WL_result_bean = null;
		String __WL_sqlBase;
		String __WL_sqlString;

		// SQL Query String
		StringBuffer __WL_sqlBuf = null;

		// sql base    
		__WL_sqlBase="SELECT WL0.acct_id, WL0.type, WL0.bal, "+
			"WL0.cust_name  FROM Accounts WL0 ";


		try {
			// get the connection
			__WL_connection = __WL_pm.getConnection();

			// generate the finder string
			__WL_sqlBuf= new StringBuffer(__WL_sqlBase);
			__WL_sqlBuf.append("WHERE WL0.type IS NULL ORDER BY WL0.bal  ");

			__WL_sqlString = __WL_sqlBuf.toString();
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Couldn't get connection: " +
					RDBMSUtils.throwable2StackTrace(e));
		}
		try {
			tx = ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
			selectForUpdate = 
				(Boolean) ((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE"); 
			if(selectForUpdate != null && selectForUpdate.booleanValue()) {
				// Here FOR UPDATE is appended after the ORDER BY clause.
				__WL_sqlString = __WL_sqlString + " FOR UPDATE ";
			}
		} catch (Exception e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw new FinderException("Could not get Transaction info.  Exception executing finder 'findNullAccounts': " +
					RDBMSUtils.throwable2StackTrace(e));
		}
		try {

			__WL_statement = __WL_connection.prepareStatement( __WL_sqlString ) ;

			__WL_resultSet = __WL_statement.executeQuery();

		} // end try

		// WARNING: Rethrow SQLException !!!
		catch (java.sql.SQLException __WL_e) {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
			throw 
				new javax.ejb.FinderException("Exception in " +
						"findNullAccounts" + " while preparing or executing statement: '" +
						__WL_statement + "'" + EOL + RDBMSUtils.throwable2StackTrace(__WL_e));
		}

		try {

			__WL_result_list = new ArrayList();

			while (__WL_resultSet.next()) {
				__WL_result_bean = new AccountBean_WebLogic_CMP_RDBMS();

				int __WL_i = 1;

				if(!__WL_result_bean.__WL_isLoaded[0]  && !__WL_result_bean.__WL_isModified[0]) {
					__WL_result_bean.accountId = __WL_resultSet.getString(__WL_i);

					if(__WL_resultSet.wasNull()) {
						__WL_result_bean.accountId = null;
					}
				}
				else {
					__WL_resultSet.getString(__WL_i);
				}
				__WL_i++;

				if(!__WL_result_bean.__WL_isLoaded[2]  && !__WL_result_bean.__WL_isModified[2]) {
					__WL_result_bean.accountType = __WL_resultSet.getString(__WL_i);

					if(__WL_resultSet.wasNull()) {
						__WL_result_bean.accountType = null;
					}
				}
				else {
					__WL_resultSet.getString(__WL_i);
				}
				__WL_i++;

				if(!__WL_result_bean.__WL_isLoaded[1]  && !__WL_result_bean.__WL_isModified[1]) {
					__WL_result_bean.balance =  __WL_resultSet.getDouble(__WL_i);
				}
				else {
					__WL_resultSet.getDouble(__WL_i);
				}
				__WL_i++;

				if(!__WL_result_bean.__WL_isLoaded[3]  && !__WL_result_bean.__WL_isModified[3]) {
					__WL_result_bean.__WL_customer_name = __WL_resultSet.getString(__WL_i);

					if(__WL_resultSet.wasNull()) {
						__WL_result_bean.__WL_customer_name = null;
					}
				}
				else {
					__WL_resultSet.getString(__WL_i);
				}
				__WL_i++;



				__WL_result_bean.__WL_isLoaded[0]= true;
				__WL_result_bean.__WL_isLoaded[2]= true;
				__WL_result_bean.__WL_isLoaded[1]= true;
				__WL_result_bean.__WL_isLoaded[3]= true;

				if(__WL_verbose) {
					Debug.say("bean after finder load: "+__WL_result_bean);
				}

				__WL_result_list.add(__WL_result_bean);

			}

		} // end try


		// WARNING: Rethrow SQLException !!!
		catch (java.sql.SQLException __WL_e) {
			throw 
				new FinderException("Exception in " +
						"'findNullAccounts'" + " while using result set: '" + __WL_resultSet
						+ "'" + EOL + 
						RDBMSUtils.throwable2StackTrace(__WL_e));
		}

		catch (java.lang.Exception e) {
			throw new FinderException("Exception executing finder " +
					"'findNullAccounts': " + RDBMSUtils.throwable2StackTrace(e));
		}

		finally {
			__WL_pm.releaseResources( __WL_connection, __WL_statement, __WL_resultSet );
		}

		return __WL_result_list;

	} //end ejbFindNullAccounts 

	/**
	 * Clears all fields and flags before the superclass runs, so nothing is read here. The row is
	 * fetched lazily when the first getter runs, including any getter called by the superclass's
	 * ejbLoad.
	 */
	public void ejbLoad() 

	{
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 16384;
			__WL_initialize();

			super.ejbLoad();

		} // end try

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * The superclass runs first so it can still read the fields; clearing afterwards leaves the
	 * pooled instance with no state from this entity.
	 */
	public void ejbPassivate() 

	{
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 64;



			super.ejbPassivate();
			__WL_initialize();

		} // end try

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * The superclass runs first, and setCustomer is allowed in this phase because the state is 8,
	 * not 4. Any customer it sets therefore goes into the inserted row. CreateException, including
	 * DuplicateKeyException, is rethrown unchanged; other checked failures become EJBException.
	 */
	public void ejbPostCreate( java.lang.String id, double orgBal, java.lang.String type) 
		throws CreateException 

	{
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 8;



			super.ejbPostCreate(id, orgBal, type);

			__WL_create();


		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Rethrow CreateException !!!
		catch (javax.ejb.CreateException ce) {
			throw ce;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 *
	 *   This method is used to remove a bean from the datastore.
	 */
	public void ejbRemove() 
		throws RemoveException 

	{
		// Removes the row and detaches the related customer. The order matters: the superclass
		// first, then the partner's back link, then the field reset, then the DELETE.
		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;


		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 16;

			if(__WL_verbose) {
				Debug.say("ejbRemove "+__WL_ctx.getPrimaryKey());
			}

			super.ejbRemove();

			try {


				// Must come before __WL_initialize because it reads the foreign key, loading the
				// row if needed. Passing true writes the partner's cleared link immediately.
				__WL_setNullCustomer(true);






				// Resetting here discards pending changes, so nothing for this row is stored after
				// it is deleted.
				__WL_initialize();

				String accountID_1_pk = (String)__WL_ctx.getPrimaryKey();

				__WL_connection = __WL_pm.getConnection();

				__WL_statement = __WL_connection.prepareStatement("delete from Accounts where acct_id = ?");

				if (!(__WL_pm.setParamNull( __WL_statement, 1,
								accountID_1_pk, "accountId"))) {

					__WL_statement.setString(1,accountID_1_pk);
				}

				int removeCount = __WL_statement.executeUpdate();
				// Zero deleted rows become NoSuchEntityException; it is a RuntimeException, so the
				// catch below rethrows it unchanged.
				if (removeCount == 0) {
					//if there was no error, yet zero rows affected we can throw an exception
					throw new NoSuchEntityException("Bean with primary key: '" +
							accountID_1_pk + "' not found.");
				};

			} // end try

			// WARNING: Rethrow Runtime Exception !!!
			catch (java.lang.RuntimeException re) {
				if(__WL_verbose) {
					Debug.say("rethrowing RuntimeException.");
					re.printStackTrace();
				}

				throw re;
			}

			// WARNING: Nothing can be thrown
			// by a non-remote method.  Any unchecked
			// exceptions that are not RuntimeExceptions
			// must be caught here and then wrapped
			// in an EJBException.
			//
			catch (java.lang.Exception e) {
				if(__WL_verbose) {
					Debug.say("wrapping Exception in EJBException.");
					e.printStackTrace();
				}

				throw new EJBException(e);
			}

		} // end try

		finally {
			__WL_method_state= __WL_initialState;
			// The saved state is restored and the JDBC resources released on every path, including
			// an exception.
			__WL_pm.releaseResources( __WL_connection, __WL_statement, null );
		}

	}

	/**
	 * store dirty state into the database.
	 */
	public void ejbStore() 

	{
		// Writes only the fields marked modified, in one UPDATE keyed by the context's primary
		// key. Nothing is written when no field is modified.
		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;


		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 32768;

			if(__WL_verbose) {
				Debug.say("ejbStore "+__WL_ctx.getPrimaryKey());
			}
			// The superclass runs first, so changes it makes through the setters are included in
			// this UPDATE.
			super.ejbStore();

			try {

				String accountID_1_pk = (String)__WL_ctx.getPrimaryKey();

				StringBuffer __WL_colStrings = new StringBuffer();
				int __WL_modifiedCount= 0;



				// SET fragments are joined in index order using the persistence manager's column
				// string for each modified index. Example: with indexes 1 and 3 modified, the
				// statement becomes update Accounts set <column for 1>, <column for 3> where
				// acct_id = ?; balance goes in parameter 1, the customer key in 2 and the primary
				// key in 3.
				for(int __WL_i =0; __WL_i < __WL_isModified.length; __WL_i++) {
					if(__WL_isModified[__WL_i]) {
						if(__WL_modifiedCount > 0) 
							__WL_colStrings.append(", ");

						String __WL_currentColStr = 
							__WL_pm.getStoreColumnString(__WL_i);

						__WL_colStrings.append(__WL_currentColStr);
						__WL_modifiedCount++;
					}
				}

				if (__WL_modifiedCount == 0) {
					if(__WL_verbose) {
						Debug.say("ejbStore: avoided a store");
					}
					// Returns before any connection is taken; the finally still restores the
					// state.
					return;
				}


				String __WL_sql = new String("update Accounts set "+__WL_colStrings.toString() + " where acct_id = ?" );

				if(__WL_verbose) {
					Debug.say("sql: "+__WL_sql);
				}


				__WL_connection = __WL_pm.getConnection();
				__WL_statement = __WL_connection.prepareStatement( __WL_sql) ;
				int __WL_colIndex= 1;

				// Values are bound in the same index order 0 to 3 used to build the SET clause,
				// which keeps each parameter aligned with its column.
				if(__WL_isModified[0]) {
					if(__WL_verbose) {
						Debug.say("setting 'accountId' using column "+__WL_colIndex );
					}

					if (!(__WL_pm.setParamNull(__WL_statement, __WL_colIndex,
									accountId, "accountId"))) {

						__WL_statement.setString(__WL_colIndex, accountId);
					}




					__WL_colIndex++;
				}

				if(__WL_isModified[1]) {
					if(__WL_verbose) {
						Debug.say("setting 'balance' using column "+__WL_colIndex );
					}

					__WL_statement.setDouble(__WL_colIndex, balance);




					__WL_colIndex++;
				}

				if(__WL_isModified[2]) {
					if(__WL_verbose) {
						Debug.say("setting 'accountType' using column "+__WL_colIndex );
					}

					if (!(__WL_pm.setParamNull(__WL_statement, __WL_colIndex,
									accountType, "accountType"))) {

						__WL_statement.setString(__WL_colIndex, accountType);
					}




					__WL_colIndex++;
				}

				if(__WL_isModified[3]) {
					if(__WL_verbose) {
						Debug.say("setting '__WL_customer_name' using column "+__WL_colIndex );
					}

					if (!(__WL_pm.setParamNull(__WL_statement, __WL_colIndex,
									__WL_customer_name, "__WL_customer_name"))) {

						__WL_statement.setString(__WL_colIndex, __WL_customer_name);
					}




					__WL_colIndex++;
				}



				// The primary key is always the last parameter, right after the modified columns.
				if (!(__WL_pm.setParamNull(__WL_statement, __WL_colIndex,
								accountID_1_pk, "accountId"))) {

					__WL_statement.setString(__WL_colIndex++, accountID_1_pk);
				}



				int __WL_rows_updated =  __WL_statement.executeUpdate();

				// Zero updated rows mean the row is gone; NoSuchEntityException is thrown and the
				// modified flags stay set.
				if (__WL_rows_updated == 0) {
					throw new javax.ejb.NoSuchEntityException("Bean with primary key: '" +
							accountID_1_pk + "' not found.");
				};

				// Flags are cleared only after a successful update, so after a failure the same
				// columns are written again on the next store.
				for(int __WL_i =0; __WL_i < __WL_isModified.length; __WL_i++) 
					__WL_isModified[__WL_i] = false;

			} // end try

			// WARNING: Rethrow Runtime Exception !!!
			catch (java.lang.RuntimeException re) {
				if(__WL_verbose) {
					Debug.say("rethrowing RuntimeException.");
					re.printStackTrace();
				}

				throw re;
			}

			// WARNING: Nothing can be thrown
			// by a non-remote method.  Any unchecked
			// exceptions that are not RuntimeExceptions
			// must be caught here and then wrapped
			// in an EJBException.
			//
			catch (java.lang.Exception e) {
				if(__WL_verbose) {
					Debug.say("wrapping Exception in EJBException.");
					e.printStackTrace();
				}

				throw new EJBException(e);
			}

		} // end try

		finally {
			__WL_method_state= __WL_initialState;
			__WL_pm.releaseResources( __WL_connection, __WL_statement, null );
		}

	} //end store

	/**
	 * Lazy getter: loads the row only if index 0 is not loaded, then returns the field. Any
	 * checked failure comes out as EJBException.
	 */
	public String getAccountId() {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			java.lang.String __WL_stringVal= null;
			__WL_method_state= 128;
			if(!__WL_isLoaded[0])
				__WL_loadGroup0();

			__WL_stringVal= accountId;
			return __WL_stringVal;
		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Same lazy pattern for index 2.
	 */
	public String getAccountType() {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			java.lang.String __WL_stringVal= null;
			__WL_method_state= 128;
			if(!__WL_isLoaded[2])
				__WL_loadGroup0();

			__WL_stringVal= accountType;
			return __WL_stringVal;
		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Same lazy pattern for index 1; after ejbCreate or a finder, no query is made.
	 */
	public double getBalance() {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			double __WL_doubleVal;
			__WL_method_state= 128;
			if(!__WL_isLoaded[1])
				__WL_loadGroup0();

			__WL_doubleVal= balance;
			return __WL_doubleVal;
		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Returns the related customer, fetching it through the bean manager and the finder method
	 * from __WL_setup only when a key is present and no reference is cached. It returns null when
	 * the key is null.
	 */
	public Customer getCustomer() {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			Customer __WL_EJBVal= null;
			__WL_method_state= 128;
			if(!__WL_isLoaded[3])
				__WL_loadGroup0();

			// The fetched reference is cached, so later calls skip the lookup until
			// __WL_initialize clears it.
			if(__WL_customer_field_== null && __WL_customer_name != null) {
				__WL_customer_field_= (Customer) __WL_customer_bm.findByPrimaryKey(__WL_customer_finder_, __WL_customer_name);
			}

			__WL_EJBVal= __WL_customer_field_;
			return __WL_EJBVal;
		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Allowed only while the state is 4, which only ejbCreate sets. Any other call, including one
	 * from a business method, throws IllegalStateException.
	 */
	public void setAccountId( java.lang.String val) {
		if( __WL_method_state != 4) {
			throw 
				new IllegalStateException("The setXXX method for a primary key field may only be called during ejbCreate.");
		}



		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 128;
			accountId = (String) val;
			__WL_isModified[0] = true;
		} // end try

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Does not load the row first. The value is marked modified, so a later __WL_loadGroup0 keeps
	 * it and ejbStore writes it.
	 */
	public void setAccountType( java.lang.String val) {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 128;
			accountType = (String) val;
			__WL_isModified[2] = true;
		} // end try

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Same as setAccountType for index 1.
	 */
	public void setBalance( double val) {
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 128;
			balance = (double) val;
			__WL_isModified[1] = true;
		} // end try

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Rejected during ejbCreate because __WL_postSetCustomer needs this bean's EJBObject. Example
	 * flow: with old customer A and new customer B, A's account link is cleared, this bean's key
	 * becomes B's key, then B is pointed back at this bean.
	 */
	public void setCustomer( Customer val) {
		if( __WL_method_state == 4) {
			throw 
				new IllegalStateException("The setXXX method for a cmr-field may not be called during ejbCreate.  The setXXX method should be called during ejbPostCreate instead.");
		}

		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 128;
			if(__WL_verbose) {
				Debug.say(
						"["+__WL_ctx.getPrimaryKey() +
						"]called setCustomer...");
			}

			// Passing false leaves A's cleared link to be written by A's own store, not written
			// here.
			__WL_setNullCustomer(false);


			// Sets this side's key and marks it modified; a null val leaves the bean with no
			// customer.
			__WL_doSetCustomer(val);

			// Runs after __WL_doSetCustomer because it reads the new key; with a null val it does
			// nothing.
			__WL_postSetCustomer();


		} // end try

		// WARNING: Rethrow Runtime Exception !!!
		catch (java.lang.RuntimeException re) {
			if(__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			}

			throw re;
		}

		// WARNING: Nothing can be thrown
		// by a non-remote method.  Any unchecked
		// exceptions that are not RuntimeExceptions
		// must be caught here and then wrapped
		// in an EJBException.
		//
		catch (java.lang.Exception e) {
			if(__WL_verbose) {
				Debug.say("wrapping Exception in EJBException.");
				e.printStackTrace();
			}

			throw new EJBException(e);
		}

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * The superclass gets the context first, then this class keeps it for primary-key and
	 * EJBObject lookups.
	 */
	public void setEntityContext( EntityContext ctx) 

	{
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 1;



			super.setEntityContext(ctx);
			this.__WL_ctx = ctx;

		} // end try

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * __WL_ctx is not cleared here, so it keeps the old context until the next setEntityContext.
	 */
	public void unsetEntityContext() 

	{
		int __WL_initialState= __WL_method_state; 

		try 
		{
			__WL_method_state= 2;



			super.unsetEntityContext();

		} // end try

		finally {
			__WL_method_state= __WL_initialState;
		}

	}

	/**
	 * Same wrapper as deposit; the result is whatever the superclass withdraw returns.
	 */
	public double withdraw( double amount) 

	{
		int __WL_initialState= __WL_method_state; 
		try {



			__WL_method_state= 128;
			double __WL_double_return_value= 0;


			__WL_double_return_value = super.withdraw(amount);

			return __WL_double_return_value;
		} // end try

		finally {

			__WL_method_state= __WL_initialState;
		}

	}
	/**
	 * Class objects resolved lazily by __WL_setup and kept for the life of the class, shared by
	 * all instances.
	 */
	static Class customerBeanClass;
	static Class stringClass;
	/**
	 * Helper method to convert a String into a Class
	 */
	static Class classForName(String s) {
		// Turns ClassNotFoundException into NoClassDefFoundError. Being an Error, it is not caught
		// by the catch (Exception) blocks in __WL_setup.
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}
}
