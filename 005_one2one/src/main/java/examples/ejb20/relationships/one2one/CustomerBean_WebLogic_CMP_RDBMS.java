/*
 * Keeps a customer's row in Customers (cust_name as key, acct_id naming the linked account) in
 * step with the bean's fields and with the account bean on the other side of the link.
 * __WL_loadGroup0 reads both columns together the first time either is needed, setters mark a
 * column dirty in __WL_isModified, and ejbStore writes only dirty columns. The row itself is
 * inserted in ejbPostCreate, not in ejbCreate. Most lifecycle and accessor methods save
 * __WL_method_state, set their own phase code and restore it in finally, and setName and
 * setAccount refuse to run in the wrong phase. Changing the account runs three steps in order:
 * __WL_setNullAccount clears the old account's back-link, __WL_doSetAccount records the new key,
 * and __WL_postSetAccount points the new account at this customer.
 */
package examples.ejb20.relationships.one2one;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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

/**
 * This is the CMP 2.0 version of CustomerBean: the other side of the one-to-one relationship
 * with AccountBean_WebLogic_CMP_RDBMS. Each side keeps the other's key as a foreign key
 * (Customers.acct_id, Accounts.cust_name).
 **/

public class CustomerBean_WebLogic_CMP_RDBMS extends CustomerBean implements CMPBean
{
	/**
	 * Line separator put into finder error messages.
	 */
	private static String EOL = System.getProperty("line.separator");

	private EJBContext  __WL_EJBContext;
	/**
	 * Phase code of the running method: 1 setEntityContext, 2 unsetEntityContext, 4 ejbCreate, 8
	 * ejbPostCreate, 16 ejbRemove, 32 ejbActivate, 64 ejbPassivate, 128 accessors, 16384 loading,
	 * 32768 ejbStore; 0 outside them.
	 */
	private  int __WL_method_state = 0;
	/**
	 * Read by __WL_isBusy and written only through __WL_setBusy; nothing in this class sets it on
	 * its own.
	 */
	private boolean __WL_busy = false;
	/**
	 * This and selectForUpdate are overwritten by each __WL_forUpdate call and describe only the
	 * latest query's transaction.
	 */
	private Transaction tx;
	private Boolean selectForUpdate;

	/**
	 * Supplies the primary key for load, store and remove, and the EJBObject handed to the account
	 * when linking.
	 */
	private EntityContext __WL_ctx;

	private RDBMSPersistenceManager __WL_pm;
	/**
	 * Account bean manager taken from the shared map in __WL_setup; used both to find account
	 * stubs and to reach account bean instances.
	 */
	private CMPBeanManager __WL_account_bm;

	/**
	 * Primary key and field index 0; assigned only through setName during ejbCreate, or directly
	 * by the finder.
	 */
	public String name;
	/**
	 * The acct_id column and field index 1; this key, not the cached stub, is what gets stored.
	 */
	public String __WL_account_accountId;
	/**
	 * Cached stub for __WL_account_accountId, resolved lazily by getAccount and cleared by
	 * __WL_initialize.
	 */
	public Account __WL_account_field_;
	/**
	 * Account-side finder method that getAccount hands to the account manager.
	 */
	public Method __WL_account_finder_;

	/**
	 * Index 0 is name (cust_name), 1 the account key (acct_id).
	 */
	private boolean __WL_isModified[] = new boolean[2];
	/**
	 * The loader, the finder and ejbCreate all set both indexes together, so a read after any of
	 * them does not query.
	 */
	private boolean __WL_isLoaded[] = new boolean[2];

	/**
	 * Starts with nothing loaded or modified.
	 */
	public CustomerBean_WebLogic_CMP_RDBMS() {
		__WL_initialize();
	}

	/**
	 * Inserts a bean's state into the persistent store.
	 */
	private Object __WL_create() throws Exception {
		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		// The key is the name set in ejbCreate; it is kept for the messages and the duplicate
		// check even when the insert fails.
		Object __WL_primaryKey = name;

		try {
			__WL_connection = __WL_pm.getConnection();
			__WL_statement = __WL_connection.prepareStatement("insert into Customers (cust_name, acct_id) values (?, ?)");

			// setParamNull gets the first chance at each parameter; setString binds the value only
			// when it returns false.
			if (!(__WL_pm.setParamNull(__WL_statement, 1, name, "name"))) {
				__WL_statement.setString(1, name);
			}
			// A link set in ejbPostCreate's subclass body is inserted with the row, because that
			// body runs before this insert.
			if (!(__WL_pm.setParamNull(__WL_statement, 2, __WL_account_accountId, "__WL_account_accountId"))) {
				__WL_statement.setString(2, __WL_account_accountId);
			}

			// Anything other than exactly one inserted row fails; ejbPostCreate wraps this plain
			// Exception in EJBException.
			if (__WL_statement.executeUpdate() != 1) {
				throw new Exception("Bean with primary key: '" + __WL_primaryKey + "' not created.");
			}

			// The new row matches the fields, so nothing is dirty for the next ejbStore.
			for (int __WL_i = 0; __WL_i < __WL_isModified.length; __WL_i++)
				__WL_isModified[__WL_i] = false;
		}
		catch (java.sql.SQLException __WL_e) {
			// A failed insert is classified by querying the key. If the key is present,
			// DuplicateKeyException is thrown, and ejbPostCreate passes it through as a
			// CreateException. Otherwise, or if that check itself fails, the original SQLException
			// is rethrown.
			boolean __WL_duplicateKey = false;
			try {
				__WL_duplicateKey = __WL_exists(__WL_primaryKey);
			}
			catch (Exception ignore) {
				throw __WL_e;
			}
			if (__WL_duplicateKey) {
				throw new DuplicateKeyException("Bean with primary key: '" + __WL_primaryKey + "' already exists.");
			}
			else throw __WL_e;
		}
		finally {
			__WL_pm.releaseResources(__WL_connection, __WL_statement, null);
		}
		return __WL_primaryKey;
	}

	/**
	 * Records a new account for this customer without touching either account bean; its callers do
	 * the unlinking and back-linking.
	 */
	public void __WL_doSetAccount( Account val) {
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 128;
			// Loading first fills the name column too and marks both loaded; the loader would not
			// overwrite acct_id afterwards anyway, because it skips modified fields.
			if (!__WL_isLoaded[1])
				__WL_loadGroup0();

			__WL_account_field_ = val;
			// Only the key is taken from the stub: a stub whose key is A2 stores "A2", and null
			// clears both fields.
			__WL_account_accountId = val == null ? null : (String) ((EJBObject) val).getPrimaryKey();
			__WL_isModified[1] = true;
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			// Checked exceptions, such as a RemoteException from getPrimaryKey, become
			// EJBException; runtime ones pass unchanged.
			throw new EJBException(e);
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	/**
	 * True when at least one row has the key; used only to tell a duplicate key apart from other
	 * insert failures.
	 */
	private boolean __WL_exists(Object __WL_primaryKey) throws Exception {
		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		ResultSet __WL_resultSet = null;

		try {
			String name_pk = (String) __WL_primaryKey;
			__WL_connection = __WL_pm.getConnection();
			__WL_statement = __WL_connection.prepareStatement(__WL_forUpdate("select * from Customers where cust_name = ?"));
			if (!(__WL_pm.setParamNull(__WL_statement, 1, name_pk, "name"))) {
				__WL_statement.setString(1, name_pk);
			}
			__WL_resultSet = __WL_statement.executeQuery();
			return __WL_resultSet.next();
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
		finally {
			__WL_pm.releaseResources(__WL_connection, __WL_statement, __WL_resultSet);
		}
	}

	/**
	 * Appends FOR UPDATE when the current transaction asks for it.
	 */
	private String __WL_forUpdate(String __WL_sqlString) throws Exception {
		// Requires a current transaction: with none, tx is null and getProperty throws, which the
		// load and finder callers turn into SQLException or FinderException.
		tx = ((TransactionManager) TxHelper.getTransactionManager()).getTransaction();
		selectForUpdate =
			(Boolean) ((TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");
		if (selectForUpdate != null && selectForUpdate.booleanValue()) {
			// Only a Boolean true property adds the clause; for example "select * from Customers
			// where cust_name = ?" becomes that text followed by " FOR UPDATE ".
			__WL_sqlString += " FOR UPDATE ";
		}
		return __WL_sqlString;
	}

	/**
	 * Always throws; the matching setter below does the same.
	 */
	public Transaction __WL_getBeanManagedTransaction() {
		throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
	}

	public EJBContext __WL_getEJBContext() {
		return __WL_EJBContext;
	}

	public int __WL_getMethodState() {
		return this.__WL_method_state;
	}

	/**
	 * The name field, which is null after __WL_initialize until a load fills it; wherever the row
	 * must be addressed, the context's key is used instead.
	 */
	public Object __WL_getPrimaryKey() {
		return name;
	}

	/**
	 * Clears flags and values so the next access reloads; the constructor, ejbCreate, ejbLoad,
	 * ejbPassivate and ejbRemove all call it.
	 */
	private void __WL_initialize() {
		for (int __WL_i = 0; __WL_i < __WL_isLoaded.length; __WL_i++) {
			__WL_isLoaded[__WL_i] = false;
			__WL_isModified[__WL_i] = false;
		}
		name = null;
		__WL_account_accountId = null;
		__WL_account_field_ = null;
	}

	public boolean __WL_isBusy() {
		return __WL_busy;
	}

	/**
	 *   Loads the fields of group0 from the database.
	 **/
	private void __WL_loadGroup0() throws Exception
	{
		Connection   __WL_connection = null;
		PreparedStatement __WL_statement = null;
		ResultSet __WL_resultSet = null;

		// Not restored here; the public method that started the call restores its saved state in
		// its own finally block.
		__WL_method_state = 16384;

		try {
			// The key comes from the context, so loading still works after __WL_initialize has
			// nulled name.
			String name_pk = (String) __WL_ctx.getPrimaryKey();
			__WL_connection = __WL_pm.getConnection();
			String __WL_sqlString;
			try {
				__WL_sqlString = __WL_forUpdate("select cust_name, acct_id from  Customers where cust_name = ?");
			}
			catch (Exception e) {
				throw new SQLException("Could not get Transaction info. " +
						RDBMSUtils.throwable2StackTrace(e));
			}
			__WL_statement = __WL_connection.prepareStatement(__WL_sqlString);
			if (!(__WL_pm.setParamNull(__WL_statement, 1, name_pk, "name"))) {
				__WL_statement.setString(1, name_pk);
			}
			__WL_resultSet = __WL_statement.executeQuery();

			if (!__WL_resultSet.next()) {
				// A missing row, such as one deleted after the bean was found, surfaces as the
				// unchecked EJBException.
				throw new EJBException("Bean with primary key: '" + name_pk + "' not found.");
			}

			// Only fields that are neither loaded nor modified take the database value, so a
			// pending change survives: after setAccount to A2, an older stored acct_id is read but
			// not copied.
			if (!__WL_isLoaded[0] && !__WL_isModified[0]) {
				name = __WL_resultSet.getString(1);
			}
			if (!__WL_isLoaded[1] && !__WL_isModified[1]) {
				__WL_account_accountId = __WL_resultSet.getString(2);
			}
			// Both flags are set even for skipped fields, so the query is not repeated.
			__WL_isLoaded[0] = true;
			__WL_isLoaded[1] = true;
		}
		finally {
			__WL_pm.releaseResources(__WL_connection, __WL_statement, __WL_resultSet);
		}
	}

	/**
	 * Links the other side of the one-to-one relationship by pointing the new account back at
	 * this customer. Nothing happens when no account is set.
	 */
	private void __WL_postSetAccount()
		throws Exception
	{
		// There is nothing to link when the new key is null, as after setAccount(null).
		if (__WL_account_accountId != null) {
			AccountBean_WebLogic_CMP_RDBMS __WL_relatedBean =
				(AccountBean_WebLogic_CMP_RDBMS) __WL_account_bm.lookup(__WL_account_accountId);
			// The cast needs lookup to return the concrete account bean; that account is pointed
			// at this customer's EJBObject but is not stored here.
			__WL_relatedBean.__WL_setRestCustomer((Customer) __WL_ctx.getEJBObject());
		}
	}

	public void __WL_setBeanManagedTransaction(Transaction tx) {
		throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
	}

	public void __WL_setBusy(boolean busy) {
		__WL_busy = busy;
	}

	public void __WL_setEJBContext(EJBContext ejbCtx) {
		__WL_EJBContext = ejbCtx;
	}

	/**
	 * Breaks the link from the current account back to this customer before this side changes or
	 * is removed. When doStore is true, the account row is written at once.
	 */
	private void __WL_setNullAccount(boolean doStore) throws Exception
	{
		// Loads first so the key reflects the stored link when nothing has been read yet.
		if (!__WL_isLoaded[1])
			__WL_loadGroup0();

		if (__WL_account_accountId != null) {
			AccountBean_WebLogic_CMP_RDBMS __WL_relatedBean =
				(AccountBean_WebLogic_CMP_RDBMS) __WL_account_bm.lookup(__WL_account_accountId);
			// The account's plain setter is used, so it does not call back into this customer.
			__WL_relatedBean.__WL_doSetCustomer(null);
			// Only ejbRemove passes true, because this customer's row is about to be deleted;
			// setAccount and __WL_setRestAccount pass false and leave the account change unwritten
			// here.
			if (doStore)
				__WL_relatedBean.ejbStore();
		}
	}

	/**
	 * Called from the account side: it detaches the previously linked account without writing
	 * it, then sets the new one. It does not call back into the new account.
	 */
	public void __WL_setRestAccount( Account val) {
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 128;
			// Calling __WL_postSetAccount here would reach back into the account that started the
			// change, so that third step is left out.
			__WL_setNullAccount(false);
			__WL_doSetAccount(val);
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public void __WL_setup(Map __WL_isPresent, PersistenceManager pm) {
		__WL_pm = (RDBMSPersistenceManager) pm;
		try {
			// Resolves the account bean's finder that takes a String and caches the class in
			// accountBeanClass; a missing method becomes EJBException.
			__WL_account_finder_ =
				(accountBeanClass != null ? accountBeanClass
						: (accountBeanClass =
							classForName("examples.ejb20.relationships.one2one.AccountBean_WebLogic_CMP_RDBMS")))
							.getMethod("ejbFindByCustomerBean_WebLogic_CMP_RDBMS_account__WL_", String.class);
			// Found under the account deploy name; if the map has no such entry, the field stays
			// null.
			__WL_account_bm =
				(CMPBeanManager)__WL_isPresent.get("AccountEJB-OneToOne");
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
	}

	public void ejbActivate()
	{
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 32;
			super.ejbActivate();
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public String ejbCreate( java.lang.String name)
		throws CreateException
	{
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 4;
			// Resets, then marks everything loaded so that no query is made for a row that does
			// not exist yet.
			__WL_initialize();
			for (int __WL_i = 0; __WL_i < __WL_isLoaded.length; __WL_i++)
				__WL_isLoaded[__WL_i] = true;
			// The subclass body sets the key through setName, which is allowed only while the
			// state is 4.
			super.ejbCreate(name);
			// Returns the name as the key; the insert waits for ejbPostCreate.
			return (String) __WL_getPrimaryKey();
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public EntityBean ejbFindByAccountBean_WebLogic_CMP_RDBMS_customer__WL_( String __WL_name) throws Exception {
		// Same query as findByPrimaryKey; only the finder name used in error messages differs.
		return __WL_findByName(__WL_name, "findByAccountBean_WebLogic_CMP_RDBMS_customer__WL_");
	}

	public EntityBean ejbFindByPrimaryKey( String name)
		throws FinderException {
		return __WL_findByName(name, "findByPrimaryKey");
	}

	private EntityBean __WL_findByName( String __WL_name, String __WL_finder) throws FinderException {
		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		ResultSet __WL_resultSet = null;
		String __WL_sqlString;

		try {
			__WL_connection = __WL_pm.getConnection();
			__WL_sqlString = __WL_forUpdate("SELECT WL0.cust_name, WL0.acct_id  FROM Customers WL0 WHERE (WL0.cust_name = ?)");
		} catch (Exception e) {
			// Released here because the later finally block is not reached from this one.
			__WL_pm.releaseResources(__WL_connection, __WL_statement, __WL_resultSet);
			throw new FinderException("Couldn't get connection or transaction info for '" + __WL_finder + "': " +
					RDBMSUtils.throwable2StackTrace(e));
		}

		try {
			__WL_statement = __WL_connection.prepareStatement(__WL_sqlString);
			// A null key is bound as SQL NULL, which equals no row, so the finder reports
			// ObjectNotFoundException.
			if (__WL_name == null) {
				__WL_statement.setNull(1, java.sql.Types.VARCHAR);
			} else {
				__WL_statement.setString(1, __WL_name);
			}
			__WL_resultSet = __WL_statement.executeQuery();

			if (!__WL_resultSet.next()) {
				throw new ObjectNotFoundException("Bean not found in '" + __WL_finder + "'.");
			}

			// The found row becomes a fresh instance with both columns already loaded, so its
			// first reads do not query.
			CustomerBean_WebLogic_CMP_RDBMS __WL_result_bean = new CustomerBean_WebLogic_CMP_RDBMS();
			__WL_result_bean.name = __WL_resultSet.getString(1);
			__WL_result_bean.__WL_account_accountId = __WL_resultSet.getString(2);
			__WL_result_bean.__WL_isLoaded[0] = true;
			__WL_result_bean.__WL_isLoaded[1] = true;
			return __WL_result_bean;
		}
		catch (javax.ejb.FinderException fe) {
			throw fe;
		}
		catch (java.sql.SQLException __WL_e) {
			// SQL failures become a FinderException carrying the statement text and the stack
			// trace.
			throw new javax.ejb.FinderException("Problem in " + __WL_finder + " while "
						+ "preparing or executing statement: '" + __WL_statement + "': " + EOL +
						RDBMSUtils.throwable2StackTrace(__WL_e));
		}
		finally {
			__WL_pm.releaseResources(__WL_connection, __WL_statement, __WL_resultSet);
		}
	}

	/**
	 * Marks all fields to be reloaded, so the bean reads fresh values in the new transaction.
	 */
	public void ejbLoad()
	{
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 16384;
			// Pending modifications are dropped as well, since __WL_initialize also clears
			// __WL_isModified.
			__WL_initialize();
			super.ejbLoad();
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public void ejbPassivate()
	{
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 64;
			super.ejbPassivate();
			// Cleared after the subclass body, so that body still sees the fields.
			__WL_initialize();
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public void ejbPostCreate( java.lang.String name)
		throws CreateException
	{
		int __WL_initialState = __WL_method_state;
		try {
			// State 8, not 4, so setAccount is allowed here.
			__WL_method_state = 8;
			super.ejbPostCreate(name);
			// The insert follows the subclass body, so anything that body sets becomes part of the
			// new row.
			__WL_create();
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (javax.ejb.CreateException ce) {
			// CreateException, including DuplicateKeyException, passes through; other checked
			// exceptions become EJBException.
			throw ce;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	/**
	 *   This method is used to remove a bean from the datastore.
	 */
	public void ejbRemove()
		throws RemoveException
	{
		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		int __WL_initialState = __WL_method_state;

		try {
			__WL_method_state = 16;
			super.ejbRemove();

			// The account is unlinked and written before this row is deleted.
			__WL_setNullAccount(true);
			// Clearing after the unlink drops any dirty flags, so nothing stale is written for the
			// deleted row.
			__WL_initialize();

			// The key is read from the context because name was just cleared.
			String name_pk = (String) __WL_ctx.getPrimaryKey();
			__WL_connection = __WL_pm.getConnection();
			__WL_statement = __WL_connection.prepareStatement("delete from Customers where cust_name = ?");
			if (!(__WL_pm.setParamNull(__WL_statement, 1, name_pk, "name"))) {
				__WL_statement.setString(1, name_pk);
			}
			// Zero deleted rows raises NoSuchEntityException, which is unchecked and is rethrown
			// unchanged below.
			if (__WL_statement.executeUpdate() == 0) {
				throw new NoSuchEntityException("Bean with primary key: '" + name_pk + "' not found.");
			}
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
		finally {
			__WL_method_state = __WL_initialState;
			__WL_pm.releaseResources(__WL_connection, __WL_statement, null);
		}
	}

	/**
	 * store dirty state into the database.
	 */
	public void ejbStore()
	{
		Connection __WL_connection = null;
		PreparedStatement __WL_statement = null;
		int __WL_initialState = __WL_method_state;

		try {
			__WL_method_state = 32768;
			super.ejbStore();

			String name_pk = (String) __WL_ctx.getPrimaryKey();
			StringBuffer __WL_colStrings = new StringBuffer();
			// Builds the SET list from the dirty indexes in ascending order, taking the column
			// text for index i from getStoreColumnString(i).
			for (int __WL_i = 0; __WL_i < __WL_isModified.length; __WL_i++) {
				if (__WL_isModified[__WL_i]) {
					if (__WL_colStrings.length() > 0)
						__WL_colStrings.append(", ");
					__WL_colStrings.append(__WL_pm.getStoreColumnString(__WL_i));
				}
			}
			// Nothing dirty means no connection and no statement.
			if (__WL_colStrings.length() == 0) {
				return;
			}

			__WL_connection = __WL_pm.getConnection();
			__WL_statement = __WL_connection.prepareStatement("update Customers set " + __WL_colStrings + " where cust_name = ?");
			// Parameters are bound in the same order the columns were appended, then the key: with
			// both dirty, name is 1, acct_id 2 and the key 3; with only the account dirty, acct_id
			// is 1 and the key 2.
			int __WL_colIndex = 1;
			if (__WL_isModified[0]) {
				if (!(__WL_pm.setParamNull(__WL_statement, __WL_colIndex, name, "name"))) {
					__WL_statement.setString(__WL_colIndex, name);
				}
				__WL_colIndex++;
			}
			if (__WL_isModified[1]) {
				if (!(__WL_pm.setParamNull(__WL_statement, __WL_colIndex, __WL_account_accountId, "__WL_account_accountId"))) {
					__WL_statement.setString(__WL_colIndex, __WL_account_accountId);
				}
				__WL_colIndex++;
			}
			if (!(__WL_pm.setParamNull(__WL_statement, __WL_colIndex, name_pk, "name"))) {
				__WL_statement.setString(__WL_colIndex, name_pk);
			}

			// Zero updated rows means the row is gone.
			if (__WL_statement.executeUpdate() == 0) {
				throw new javax.ejb.NoSuchEntityException("Bean with primary key: '" + name_pk + "' not found.");
			}
			// Dirty flags are cleared only after a successful update, so a failed store leaves
			// them set.
			for (int __WL_i = 0; __WL_i < __WL_isModified.length; __WL_i++)
				__WL_isModified[__WL_i] = false;
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
		finally {
			__WL_method_state = __WL_initialState;
			__WL_pm.releaseResources(__WL_connection, __WL_statement, null);
		}
	}

	public Account getAccount() {
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 128;
			if (!__WL_isLoaded[1])
				__WL_loadGroup0();

			// The stub is fetched once from the key and cached until __WL_initialize or
			// __WL_doSetAccount replaces it; a null key returns null without a lookup.
			if (__WL_account_field_ == null && __WL_account_accountId != null) {
				__WL_account_field_ = (Account) __WL_account_bm.findByPrimaryKey(__WL_account_finder_, __WL_account_accountId);
			}
			return __WL_account_field_;
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public double getBalance()
	{
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 128;
			// The subclass body reads the account through getAccount above, so it shares that lazy
			// load and cache.
			return super.getBalance();
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public String getName() {
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 128;
			// Loaded lazily like getAccount; the name comes in with the account column in one
			// query.
			if (!__WL_isLoaded[0])
				__WL_loadGroup0();
			return name;
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	/**
	 * Relationship fields cannot be set during ejbCreate because the row does not exist yet.
	 */
	public void setAccount( Account val) {
		// State 4 is ejbCreate; the same call works from ejbPostCreate onwards.
		if (__WL_method_state == 4) {
			throw
				new IllegalStateException("The setXXX method for a cmr-field may not be called during ejbCreate.  The setXXX method should be called during ejbPostCreate instead.");
		}
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 128;
			// Order matters: the old account is detached before the key changes, and the new one
			// is linked only afterwards. For example, sue.setAccount(A2) with no previous account
			// skips the detach, stores "A2", then calls A2's __WL_setRestCustomer with sue.
			__WL_setNullAccount(false);
			__WL_doSetAccount(val);
			__WL_postSetAccount();
		}
		catch (java.lang.RuntimeException re) {
			throw re;
		}
		catch (java.lang.Exception e) {
			throw new EJBException(e);
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public void setEntityContext( EntityContext ctx)
	{
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 1;
			super.setEntityContext(ctx);
			// Stored after the subclass body; load, store, remove and linking all read it.
			this.__WL_ctx = ctx;
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	public void setName( java.lang.String val) {
		// Only during ejbCreate, so the key cannot change once the bean exists.
		if (__WL_method_state != 4) {
			throw
				new IllegalStateException("The setXXX method for a primary key field may only be called during ejbCreate.");
		}
		name = val;
		// Marked dirty, though __WL_create clears the flag once the row is inserted.
		__WL_isModified[0] = true;
	}

	public void unsetEntityContext()
	{
		int __WL_initialState = __WL_method_state;
		try {
			__WL_method_state = 2;
			super.unsetEntityContext();
		}
		finally {
			__WL_method_state = __WL_initialState;
		}
	}

	/**
	 * Filled by __WL_setup on first use and reused afterwards.
	 */
	static Class accountBeanClass;

	static Class classForName(String s) {
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException cnf) {
			// NoClassDefFoundError is an Error, so it escapes the Exception catches in __WL_setup.
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}
}
