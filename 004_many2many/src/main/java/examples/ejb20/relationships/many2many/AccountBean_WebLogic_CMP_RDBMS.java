/*
 * Persists an Account entity bean's three fields (accountId, balance and accountType) in an
 * Accounts table through JDBC, and backs its customers relationship with a collection that is
 * built on first use. Setters mark per-field modified flags. Getters check per-field loaded flags
 * and call __WL_loadGroup0 to fetch the whole row when needed. ejbStore writes back only the
 * modified columns, and ejbLoad and ejbPassivate reset the cache so the next read goes to the
 * database. Finders run SELECTs, build beans with all three fields already loaded, and append FOR
 * UPDATE when the current transaction carries a true SELECT_FOR_UPDATE property. Each callback and
 * business method records a method-state code while it runs and restores the previous one on exit,
 * and __WL_setup must run before any database or relationship access because it supplies the
 * persistence manager and the customers finder.
 */
package examples.ejb20.relationships.many2many;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.persistence.spi.CMPBeanManager;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.utils.Debug;

/**
 * Subclasses AccountBean so the superclass's business logic runs unchanged while this class
 * supplies field storage, SQL and lifecycle bookkeeping; each overridden callback or business
 * method delegates to super inside a save-set-restore bracket on __WL_method_state.
 */
public class AccountBean_WebLogic_CMP_RDBMS
    extends AccountBean
    implements weblogic.ejb20.persistence.spi.CMPBean {

  /**
   * True when the system property is present at class load; it only switches on the Debug.assert_
   * checks in __WL_setup.
   */
  private static final boolean __WL_debug =
  System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null;

  /**
   * Switches on Debug.say tracing and stack-trace printing throughout; it is read once, so setting
   * the property later has no effect.
   */
  private static final boolean __WL_verbose =
  System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null;

  // The end-of-line character for the hosting platform.
  private static String EOL =
  System.getProperty("line.separator");

  /**
   * Held only for __WL_getEJBContext; the entity paths here read the primary key from __WL_ctx
   * instead.
   */
  private EJBContext __WL_EJBContext;

  /**
   * Code of the callback or business method now running. Each wrapper saves the old value, sets
   * its own and restores it in finally, so a nested call such as getCustomers from setCustomers
   * leaves the outer code in place. setCustomers reads it to reject calls made during ejbCreate
   * (code 4).
   */
  private int __WL_method_state;

  /**
   * Kept only for callers through __WL_setBusy and __WL_isBusy; none of the SQL paths here read
   * it.
   */
  private boolean __WL_busy =
  false;

  /**
   * Scratch slot overwritten by every query method while deciding on FOR UPDATE; it carries no
   * meaning between calls.
   */
  private Transaction tx;

  /**
   * Last SELECT_FOR_UPDATE value read; null means the transaction set none, and only TRUE changes
   * the SQL.
   */
  private Boolean selectForUpdate;

  /**
   * Set by setEntityContext; its primary key drives __WL_loadGroup0, ejbRemove and ejbStore, so
   * those need the context already set.
   */
  private EntityContext __WL_ctx;

  /**
   * Supplies connections, null-parameter binding, resource release and SET-clause column text; it
   * stays null until __WL_setup runs.
   */
  private RDBMSPersistenceManager __WL_pm;

  /**
   * Bean manager for the related customer beans, looked up under 'CustomerEJB-ManyToMany' in
   * __WL_setup and handed to the customers collection.
   */
  private CMPBeanManager __WL_customers_bm;

  /**
   * Cached column values: accountType maps to column type, balance to bal and accountId to
   * acct_id. A value counts only while its __WL_isLoaded or __WL_isModified slot is true.
   */
  public java.lang.String accountType;

  public double balance;

  public java.lang.String accountId;

  /**
   * Customers collection, created by getCustomers and set back to null by ejbLoad and ejbPassivate
   * so the next call builds a fresh one.
   */
  public Collection __WL_customers_field_;

  /**
   * Reflective handle to the customer bean's finder taking a String, resolved in __WL_setup and
   * passed to the customers collection.
   */
  public Method __WL_customers_finder_;

  /**
   * Dirty flags indexed 0 = accountId, 1 = balance, 2 = accountType. Setters raise them, ejbStore
   * turns them into the SET clause and clears them after a successful update, and __WL_create
   * clears them after its insert.
   */
  private boolean[] __WL_isModified = new boolean[3];

  /**
   * Loaded flags with the same indexes; a getter whose slot is false calls __WL_loadGroup0, which
   * fills and marks all three at once.
   */
  private boolean[] __WL_isLoaded = new boolean[3];

  // Relationship fields isLoaded flags
  public boolean __WL_customers_isLoaded_ =
  false;

  /**
   * Resolved by classForName on first use in __WL_setup and reused afterwards.
   */
  static Class customerBeanClass;

  static Class stringClass;

  /////////////////////////////////////////////////////////////////////////////
  // Constructors
  /////////////////////////////////////////////////////////////////////////////

  public AccountBean_WebLogic_CMP_RDBMS() {
    // Marks every field and the relationship as loaded, so getters on an instance built this way
    // return in-memory values without querying until ejbLoad or ejbPassivate clears the flags.
    super();
    __WL_init(true);
  }

  /**
   * Finders call this with false: all loaded flags start cleared and are set only after a row's
   * columns have been copied in.
   */
  private AccountBean_WebLogic_CMP_RDBMS(boolean loaded) {
    super();
    __WL_init(loaded);
  }

  /**
   * Fills in the fields this bean has neither loaded nor modified from another bean that has
   * loaded them, so local edits and values already cached win. Example: if this bean has set
   * balance and the other has loaded all three, only accountId and accountType are copied and
   * marked loaded, and balance keeps the value set here.
   */
  public void __WL_copyFrom(weblogic.ejb20.persistence.spi.CMPBean src) {
    RuntimeException __WL_timeToExit =
    null;
    AccountBean_WebLogic_CMP_RDBMS other;
    // A source of another class fails the cast with ClassCastException, a RuntimeException, which
    // the first catch rethrows as is.
    try {
      other =
      (AccountBean_WebLogic_CMP_RDBMS)src;
    }
    catch (RuntimeException th) {
      __WL_timeToExit = th;
      if (__WL_verbose) {
        Debug.say("rethrowing RuntimeException.");
        __WL_timeToExit.printStackTrace();
      }
      throw __WL_timeToExit;
    }
    catch (Exception th) {
      if (__WL_verbose) {
        Debug.say("wrapping Exception in EJBException.");
        th.printStackTrace();
      }
      throw new EJBException(th);
    }

    // copy everything that has been loaded from the other bean.
    if (!__WL_isLoaded[0] && !__WL_isModified[0] && other.__WL_isLoaded[0]) {
      if (__WL_verbose) {
        Debug.say("copying field 'accountId' to bean '" +
                  other.__WL_getPrimaryKey() + "'.");
      }
      accountId = other.accountId;
      __WL_isLoaded[0] = true;
    }
    if (!__WL_isLoaded[1] && !__WL_isModified[1] && other.__WL_isLoaded[1]) {
      if (__WL_verbose) {
        Debug.say("copying field 'balance' to bean '" +
                  other.__WL_getPrimaryKey() + "'.");
      }
      balance = other.balance;
      __WL_isLoaded[1] = true;
    }
    if (!__WL_isLoaded[2] && !__WL_isModified[2] && other.__WL_isLoaded[2]) {
      if (__WL_verbose) {
        Debug.say("copying field 'accountType' to bean '" +
                  other.__WL_getPrimaryKey() + "'.");
      }
      accountType = other.accountType;
      __WL_isLoaded[2] = true;
    }
  }

  /**
   * Inserts the row for ejbCreate and returns accountId as the primary key. On SQLException it
   * checks whether the key already exists. If it does, it throws DuplicateKeyException; if it does
   * not, or the check itself fails, it rethrows the original SQLException.
   */
  private Object __WL_create() throws Exception {
    if (__WL_verbose) {
      Debug.say("called __WL_create.");
    }
    Connection con =
    null;
    PreparedStatement pstmt =
    null;
    String sql;
    Object primaryKey =
    null;
    try {
      int result;
      primaryKey = accountId;
      con = __WL_pm.getConnection();
      if (__WL_verbose) {
        Debug.say("__WL_create() got connection.");
      }

      sql = "insert into Accounts (acct_id, bal, type) values (?, ?, ?)";
      if (__WL_verbose) {
        Debug.say("__WL_create() produced sqlString " + sql);
      }
      pstmt = con.prepareStatement(sql);
      // When the persistence manager reports that it has bound the parameter itself, setString is
      // skipped; otherwise the string is bound normally.
      if (!__WL_pm.setParamNull(pstmt, 1, accountId, "accountId")) {
        pstmt.setString(1, accountId);
      }
      // 'double' field
      pstmt.setDouble(2, balance);
      if (!__WL_pm.setParamNull(pstmt, 3, accountType, "accountType")) {
        pstmt.setString(3, accountType);
      }
      result = pstmt.executeUpdate();

      // Any row count other than 1 raises a plain Exception, which ejbCreate wraps in
      // EJBException; it is not treated as a duplicate key.
      if (result != 1) {
        throw new Exception("Bean with primary key: '" + primaryKey + "' not created.");
      }
      // Clearing the dirty flags after the insert keeps the next ejbStore from writing back the
      // values just inserted.
      for (int i =0; i < __WL_isModified.length;i++) __WL_isModified[i] =
      false;
    }
    catch (SQLException e) {
      // If the key is already in the database, throw a
      // DuplicateKeyException, otherwise rethrow the SQLException.
      if (__WL_verbose) {
        Debug.say("__WL_create() checking for duplicate key " + primaryKey);
      }
      boolean exists;
      try {
        exists = __WL_exists(primaryKey);
      }
      catch (Exception ee) {
        // fall back to the original SQLException
        exists = false;
      }
      if (exists) {
        DuplicateKeyException dke = new DuplicateKeyException("Bean with primary key: '" +
        primaryKey + "' already exists.");
        throw dke;
      }
      else {
        throw e;
      }
    }
    finally {
      // Runs on success and on every failure path, including the duplicate-key one, so the
      // connection is handed back before any exception leaves.
      __WL_pm.releaseResources(con, pstmt, null);
    }
    return primaryKey;
  }

  /**
   * Reports whether a row with the key exists by running a SELECT and checking for a first row.
   * The key must be a String, or the cast throws ClassCastException, which is rethrown unwrapped;
   * checked failures become EJBException.
   */
  private boolean __WL_exists(Object primaryKey) throws Exception {
    if (__WL_verbose) {
      Debug.say("exists: " + primaryKey);
    }
    Connection connection =
    null;
    PreparedStatement stmt =
    null;
    ResultSet results =
    null;
    boolean result =
    true;
    try {
      String accountId =
      (java.lang.String)primaryKey;
      // Get a connection
      connection = __WL_pm.getConnection();
      String stmtString =
      null;

      stmtString = "select * from Accounts where acct_id = ?";
      // Reads SELECT_FOR_UPDATE from the current transaction; only a non-null TRUE appends FOR
      // UPDATE, which locks the matching row until the transaction ends.
      tx = ((javax.transaction.TransactionManager)weblogic.transaction.TxHelper.getTransactionManager()).getTransaction();
      selectForUpdate = (java.lang.Boolean)((weblogic.transaction.internal.TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");
      if (selectForUpdate != null) {
        if (selectForUpdate.booleanValue()) {
          stmtString = stmtString + " FOR UPDATE ";
        }
      }
      stmt = connection.prepareStatement(stmtString);
      if (!__WL_pm.setParamNull(stmt, 1, accountId, "accountId")) {
        stmt.setString(1, accountId);
      }
      results = stmt.executeQuery();
      result = results.next();
    }
    catch (RuntimeException e) {
      if (__WL_verbose) {
        Debug.say("rethrowing RuntimeException.");
        e.printStackTrace();
      }
      throw e;
    }
    catch (java.lang.Exception e) {
      if (__WL_verbose) {
        Debug.say("wrapping Exception in EJBException.");
        e.printStackTrace();
      }
      throw new EJBException(e);
    }
    finally {
      __WL_pm.releaseResources(connection, stmt, results);
    }
    return result;
  }

  /**
   * Returns the accounts linked to a customer name through the CUSTOMER_ACCOUNTS join table, each
   * as a bean with all three fields loaded. Failures while getting the connection, reading
   * transaction info, running the query or reading rows each become a FinderException carrying the
   * stack-trace text. No match gives an empty list.
   */
  public Collection __WL_findByCustomerBean_WebLogic_CMP_RDBMS_accounts__WL_(java.lang.String name) throws Exception {
    if (__WL_verbose) {
      Debug.say("called findByCustomerBean_WebLogic_CMP_RDBMS_accounts__WL_");
    }
    Connection connection =
    null;
    String sql =
    null;
    PreparedStatement stmt =
    null;
    ResultSet results =
    null;
    Collection returnValue =
    null;
    try {
      connection = __WL_pm.getConnection();

      // The join keeps only accounts whose acct_id appears in a CUSTOMER_ACCOUNTS row for the
      // named customer; result columns arrive in the order acct_id, type, bal.
      sql = "SELECT WL2.acct_id, WL2.type, WL2.bal  FROM Accounts WL2, CUSTOMER_ACCOUNTS WL1, Customers WL0 WHERE WL0.cust_name = ?  AND WL0.cust_name = WL1.cust_name  AND WL1.acct_id = WL2.acct_id ";
    }
    catch (Exception e) {
      // Early failure paths release resources themselves, because the finally that releases them
      // belongs only to the row-reading try further down.
      __WL_pm.releaseResources(connection, stmt, results);
      // grab the throwable in attempts to debug problems
      // more easily
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Couldn't get connection: " + excStackTrace);
      throw fe;
    }
    // append FOR UPDATE when the current transaction asks for it
    try {
      // The same SELECT_FOR_UPDATE rule as the other queries applies: only a TRUE property locks
      // the selected rows.
      tx = ((javax.transaction.TransactionManager)weblogic.transaction.TxHelper.getTransactionManager()).getTransaction();

      selectForUpdate = (java.lang.Boolean)((weblogic.transaction.internal.TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");

      if (selectForUpdate != null) {
        if (selectForUpdate.booleanValue()) {
          sql = sql + " FOR UPDATE ";
        }
      }
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Could not get Transaction info.  Exception executing finder 'findByCustomerBean_WebLogic_CMP_RDBMS_accounts__WL_': " +
                          excStackTrace);
      throw fe;
    }
    try {
      stmt = connection.prepareStatement(sql);
      // A null name binds SQL NULL; under standard SQL, cust_name = NULL matches no row, so the
      // list comes back empty.
      if (name == null) {
        stmt.setNull(1, Types.VARCHAR);
      }
      else {
        stmt.setString(1, name);
      }
      // do the query
      results = stmt.executeQuery();
    }
    catch (SQLException sqle) {
      // This try has no finally, so the release has to happen here before the FinderException is
      // thrown.
      __WL_pm.releaseResources(connection, stmt, results);
      // grab the throwable in attempts to debug
      // problems more easily.
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(sqle);
      FinderException fe =
      new FinderException("Exception in findByCustomerBean_WebLogic_CMP_RDBMS_accounts__WL_ while preparing or executing statement: '" +
      stmt + "'"
      +EOL
      +excStackTrace
      );
      throw fe;
    }
    try {
      // Load up returnValue with the results of the query.
      returnValue = new ArrayList<AccountBean_WebLogic_CMP_RDBMS>();
      AccountBean_WebLogic_CMP_RDBMS tmpEjb =
      null;
      // One new bean per row. Its flags start false, so each column is copied in, and then all
      // three slots are marked loaded so later getters do not query again.
      while (results.next()) {
        // Pick up the fields we selected if they are not the pk fields.
        // We make sure that the column is not already loaded or group modified
        // 'accountId' field
        tmpEjb = new AccountBean_WebLogic_CMP_RDBMS(false);
        if (!tmpEjb.__WL_isLoaded[0] && !tmpEjb.__WL_isModified[0]) {
          tmpEjb.accountId = results.getString(1);
          if (results.wasNull()) {
            tmpEjb.accountId = null;
          }
        }
        else {
          results.getString(1);
        }
        // 'accountType' field
        if (!tmpEjb.__WL_isLoaded[2] && !tmpEjb.__WL_isModified[2]) {
          // Column 2 is type, stored in accountType (slot 2), and column 3 is bal (slot 1), so the
          // select order and the slot order differ.
          tmpEjb.accountType = results.getString(2);
          if (results.wasNull()) {
            tmpEjb.accountType = null;
          }
        }
        else {
          results.getString(2);
        }
        // 'balance' field
        if (!tmpEjb.__WL_isLoaded[1] && !tmpEjb.__WL_isModified[1]) {
          // getDouble returns 0.0 for SQL NULL, and no wasNull check follows, so a null bal reads
          // as 0.0.
          tmpEjb.balance = results.getDouble(3);
        }
        else {
          results.getDouble(3);
        }
        tmpEjb.__WL_isLoaded[0] =
        true;
        tmpEjb.__WL_isLoaded[2] =
        true;
        tmpEjb.__WL_isLoaded[1] =
        true;
        if (__WL_verbose) {
          Debug.say("bean after finder load: " + tmpEjb);
        }
        returnValue.add(tmpEjb);
      }
    }
    catch (SQLException sqle) {
      // grab the throwable in attempts to debug problems
      // more easily.
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(sqle);
      FinderException fe =
      new FinderException("Exception in 'findByCustomerBean_WebLogic_CMP_RDBMS_accounts__WL_' while using result set: '" +
      results + "'"
      +EOL
      +excStackTrace
      );
      throw fe;
    }
    catch (Exception e) {
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Exception executing finder 'findByCustomerBean_WebLogic_CMP_RDBMS_accounts__WL_': " +
                          excStackTrace);
      throw fe;
    }
    finally {
      // Releases the connection, statement and result set once the rows are read or a read error
      // is raised.
      __WL_pm.releaseResources(connection, stmt, results);
    }
    return returnValue;
  }

  /**
   * Both bean-managed transaction accessors throw AssertionError, since an entity bean here runs
   * only under container-managed transactions.
   */
  public Transaction __WL_getBeanManagedTransaction() {
    throw new weblogic.utils.AssertionError("Entity beans can't have " +
    "bean-managed transactions");
  }

  public EJBContext __WL_getEJBContext() {
    return __WL_EJBContext;
  }

  public EntityContext __WL_getEntityContext() {
    return __WL_ctx;
  }

  public int __WL_getMethodState() {
    return __WL_method_state;
  }

  /**
   * The primary key is accountId itself, read straight from the field without triggering a load.
   */
  public Object __WL_getPrimaryKey() {
    Object primaryKey =
    null;
    primaryKey = accountId;
    return primaryKey;
  }

  /**
   * Sets all three loaded flags and the relationship flag to the same value; the modified flags
   * are left untouched.
   */
  private void __WL_init(boolean loaded) {
    int i;
    for (i = 0; i < 3; i++) {
      this.__WL_isLoaded[i] =
      loaded;
    }
    // init any cmr-field isLoaded flags
    __WL_customers_isLoaded_ = loaded;
  }

  public boolean __WL_isBusy() {
    return __WL_busy;
  }

  /**
   * Loads the row for the context's primary key into each field that is neither loaded nor
   * modified, then marks all three loaded. A missing row throws EJBException, and a failure
   * reading transaction info throws SQLException. Example: after setBalance(50) on an unloaded
   * bean, getAccountType calls this method, balance stays 50 because slot 1 is modified, and
   * acct_id and type are copied in.
   */
  public void __WL_loadGroup0()
    throws Exception {
    // Sets the same state code that ejbLoad and __WL_superEjbLoad use.
    __WL_method_state = 16384;
    if (__WL_verbose) {
      Debug.say("__WL_loadGroup0"+__WL_ctx.getPrimaryKey());
    }

    Connection __WL_currentConn =
    null;
    String sql =
    null;
    PreparedStatement stmt =
    null;
    ResultSet results =
    null;

    try {
      String accountId =
      (String)__WL_ctx.getPrimaryKey();

      __WL_currentConn = __WL_pm.getConnection();

      // The column order acct_id, type, bal matches the getString and getDouble indexes below.
      sql = "select acct_id, type, bal from  Accounts where acct_id = ?";

      // append FOR UPDATE when the current transaction asks for it
      try {
        tx = ((javax.transaction.TransactionManager)weblogic.transaction.TxHelper.getTransactionManager()).getTransaction();

        selectForUpdate = (java.lang.Boolean)((weblogic.transaction.internal.TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");

        if (selectForUpdate != null) {
          if (selectForUpdate.booleanValue()) {
            sql = sql + " FOR UPDATE ";
          }
        }
      }
      catch (Exception e) {
        __WL_pm.releaseResources(__WL_currentConn, stmt, results);
        String excStackTrace =
        RDBMSUtils.throwable2StackTrace(e);
        SQLException sqle =
        new SQLException("Could not get Transaction info. "+excStackTrace);
        throw sqle;
      }
      stmt = __WL_currentConn.prepareStatement( sql );
      if (!__WL_pm.setParamNull(stmt, 1, accountId, "accountId")) {
        stmt.setString(1, accountId);
      }
      results  = stmt.executeQuery();

      // Load up the fields from the result set.
      // If there is no row, then something is wrong -- throw an EJBException
      boolean hasMore = results.next();
      // A modified field is skipped, but its column is still read, so local edits survive the
      // load.
      if (hasMore) {
        if (!__WL_isLoaded[0] && !__WL_isModified[0]) {
          this.accountId = results.getString(1);
          if (results.wasNull()) {
            this.accountId = null;
          }
        }
        else {
          results.getString(1);
        }
        if (!__WL_isLoaded[2] && !__WL_isModified[2]) {
          this.accountType = results.getString(2);
          if (results.wasNull()) {
            this.accountType = null;
          }
        }
        else {
          results.getString(2);
        }
        // 'double' field
        if (!__WL_isLoaded[1] && !__WL_isModified[1]) {
          this.balance = results.getDouble(3);
        }
        else {
          results.getDouble(3);
        }
        __WL_isLoaded[0] =
        true;
        __WL_isLoaded[2] =
        true;
        __WL_isLoaded[1] =
        true;
      }
      else {
        // The account couldn't be found in the database.
        if (__WL_verbose) {
          Debug.say("__WL_loadGroup0"+" could not find primary key " + accountId);
        }
        // EJBException is a RuntimeException, so the getters rethrow it unwrapped.
        throw new EJBException("Bean with primary key: '" + accountId + "' not found.");
      }
    }
    finally {
      __WL_pm.releaseResources(__WL_currentConn, stmt, results);
    }
  }

  public void __WL_setBeanManagedTransaction( Transaction txn ) {
    throw new weblogic.utils.AssertionError("Entity beans can't have " +
    "bean-managed transactions");
  }

  public void __WL_setBusy( boolean busy ) {
    this.__WL_busy =
    busy;
  }

  public void __WL_setEJBContext(EJBContext ejbCtx) {
    __WL_EJBContext = ejbCtx;
  }

  /**
   * Stores the persistence manager, resolves by reflection the customer bean's finder that takes a
   * String, and looks up the customer bean manager; this must run before any query or getCustomers
   * call. A missing class surfaces from classForName as NoClassDefFoundError, an Error that passes
   * both catch blocks, while a missing method becomes EJBException.
   */
  public void __WL_setup(java.util.Map cmpBeanManagerMap, PersistenceManager pm) {
    RuntimeException __WL_timeToExit =
    null;
    if (__WL_verbose) {
      Debug.say("AccountBean_WebLogic_CMP_RDBMS.setup called.");
    }
    // Without the debug property, no null check is made on the arguments here.
    if (__WL_debug) {
      Debug.assert_(cmpBeanManagerMap != null);

      Debug.assert_(pm != null);

    }
    this.__WL_pm =
    (RDBMSPersistenceManager)pm;
    try {
      __WL_customers_finder_ =
      (customerBeanClass!=null?customerBeanClass:(customerBeanClass = classForName("examples.ejb20.relationships.many2many.CustomerBean_WebLogic_CMP_RDBMS"))).getMethod("__WL_findByAccountBean_WebLogic_CMP_RDBMS_customers__WL_", new Class[] {
      (stringClass!=null?stringClass:(stringClass = classForName("java.lang.String")))
      }
      );
      // The map key must match the customer bean's registered name; a missing entry leaves
      // __WL_customers_bm null unless the debug assertion stops it.
      __WL_customers_bm = (CMPBeanManager)cmpBeanManagerMap.get("CustomerEJB-ManyToMany");
      if (__WL_debug) {
        Debug.assert_(cmpBeanManagerMap.get("CustomerEJB-ManyToMany") != null);
      }
    }
    catch (RuntimeException th) {
      __WL_timeToExit = th;
      if (__WL_verbose) {
        Debug.say("rethrowing RuntimeException.");
        __WL_timeToExit.printStackTrace();
      }
      throw __WL_timeToExit;
    }
    catch (Exception th) {
      if (__WL_verbose) {
        Debug.say("wrapping Exception in EJBException.");
        th.printStackTrace();
      }
      throw new EJBException(th);
    }
  }

  /**
   * Runs the superclass's ejbLoad under the load state code without clearing cached fields, unlike
   * ejbLoad, so values already loaded stay in place.
   */
  public void __WL_superEjbLoad() {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 16384;
      super.ejbLoad();
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Business wrappers like this one only run the superclass call under code 128 and restore the
   * caller's code afterwards, even when the call throws.
   */
  public java.lang.String accountType() {
    java.lang.String __WL_result0 =
    null;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      __WL_result0 = super.accountType();
      return __WL_result0;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public void addCustomer(Customer customer) {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      super.addCustomer(customer);
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public double balance() {
    double __WL_result0 =
    0.0D;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      __WL_result0 = super.balance();
      return __WL_result0;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public double deposit(double amount) {
    double __WL_result0 =
    0.0D;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      __WL_result0 = super.deposit(amount);
      return __WL_result0;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Only delegates under code 32 and leaves the cached fields and flags as they are.
   */
  public void ejbActivate() {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 32;
      super.ejbActivate();
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Runs the superclass's ejbCreate under code 4, which makes setCustomers refuse, then inserts
   * the row through __WL_create and returns its key. CreateException and its subclasses, such as
   * DuplicateKeyException, pass through unchanged, and runtime exceptions are rethrown. Other
   * exceptions, including a non-duplicate SQL failure, become EJBException.
   */
  public java.lang.String ejbCreate(java.lang.String accountId, double balance, java.lang.String accountType)
    throws javax.ejb.CreateException {
    java.lang.String __WL_result0 =
    null;
    RuntimeException __WL_timeToExit =
    null;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 4;
      super.ejbCreate(accountId, balance, accountType);
      try {
        __WL_result0 = (java.lang.String)__WL_create();
        return __WL_result0;
      }
      catch (javax.ejb.CreateException javaxCreateExceptionEx) {
        throw javaxCreateExceptionEx;
      }
      catch (RuntimeException th) {
        __WL_timeToExit = th;
        if (__WL_verbose) {
          Debug.say("rethrowing RuntimeException.");
          __WL_timeToExit.printStackTrace();
        }
        throw __WL_timeToExit;
      }
      catch (Exception th) {
        if (__WL_verbose) {
          Debug.say("wrapping Exception in EJBException.");
          th.printStackTrace();
        }
        throw new EJBException(th);
      }
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Finds one account whose balance equals the argument; if several rows match, only the first row
   * returned is used. No match throws ObjectNotFoundException, which as a FinderException leaves
   * through the FinderException catch unchanged instead of being rewrapped by the generic one.
   */
  public EntityBean ejbFindAccount(double balance)
    throws FinderException {
    if (__WL_verbose) {
      Debug.say("called findAccount.");
    }
    Connection connection =
    null;
    String sql =
    null;
    PreparedStatement stmt =
    null;
    ResultSet results =
    null;
    EntityBean returnValue =
    null;
    boolean found =
    false;
    try {
      connection = __WL_pm.getConnection();
      // Equality on a double column compares stored values exactly, so 100.0 matches only a bal of
      // exactly 100.0.
      sql = "SELECT WL0.acct_id, WL0.type, WL0.bal  FROM Accounts WL0 WHERE (WL0.bal = ?)";
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      // grab the throwable in attempts to debug problems
      // more easily
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Couldn't get connection: " + excStackTrace);
      throw fe;
    }
    // append FOR UPDATE when the current transaction asks for it
    try {
      tx = ((javax.transaction.TransactionManager)weblogic.transaction.TxHelper.getTransactionManager()).getTransaction();

      selectForUpdate = (java.lang.Boolean)((weblogic.transaction.internal.TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");

      if (selectForUpdate != null) {
        if (selectForUpdate.booleanValue()) {
          sql = sql + " FOR UPDATE ";
        }
      }
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Could not get Transaction info.  Exception executing finder 'findAccount': " +
                          excStackTrace);
      throw fe;
    }
    if (__WL_verbose) {
      Debug.say("Finder produced statement string " + sql);
    }
    try {
      stmt = connection.prepareStatement(sql);
      stmt.setDouble(1, balance);
      // do the query
      results = stmt.executeQuery();
      // next() is called once, so later matching rows are never read.
      found = results.next();
      if (found) {
        AccountBean_WebLogic_CMP_RDBMS tmpEjb =
        new AccountBean_WebLogic_CMP_RDBMS(false);
        if (!tmpEjb.__WL_isLoaded[0] && !tmpEjb.__WL_isModified[0]) {
          tmpEjb.accountId = results.getString(1);
          if (results.wasNull()) {
            tmpEjb.accountId = null;
          }
        }
        else {
          results.getString(1);
        }
        if (!tmpEjb.__WL_isLoaded[2] && !tmpEjb.__WL_isModified[2]) {
          tmpEjb.accountType = results.getString(2);
          if (results.wasNull()) {
            tmpEjb.accountType = null;
          }
        }
        else {
          results.getString(2);
        }
        if (!tmpEjb.__WL_isLoaded[1] && !tmpEjb.__WL_isModified[1]) {
          tmpEjb.balance = results.getDouble(3);
        }
        else {
          results.getDouble(3);
        }
        tmpEjb.__WL_isLoaded[0] =
        true;
        tmpEjb.__WL_isLoaded[2] =
        true;
        tmpEjb.__WL_isLoaded[1] =
        true;
        returnValue = tmpEjb;
      }
      else {
        if (__WL_verbose) {
          Debug.say("Throwing FinderException because bean wasn't found.");
        }
        throw new ObjectNotFoundException("Bean not found in 'findAccount'.");
      }
      if (__WL_verbose) {
        Debug.say("bean after finder load: " + returnValue);
      }
    }
    catch (SQLException sqle) {
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(sqle);
      FinderException fe =
      new FinderException("Problem in findAccount while preparing or executing statement: '" + stmt + "': "
      +EOL
      +excStackTrace
      );
      throw fe;
    }
    catch (FinderException fe) {
      throw fe;
    }
    catch (java.lang.Exception e) {
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Exception raised in findAccount "+EOL+excStackTrace);
      throw fe;
    }
    finally {
      __WL_pm.releaseResources(connection, stmt, results);
    }
    return returnValue;
  }

  /**
   * Returns every account whose balance is strictly greater than the argument; for example, 1000.0
   * excludes a balance of exactly 1000.0. No match gives an empty list, not an exception.
   */
  public Collection ejbFindBigAccounts(double balance)
    throws FinderException {
    if (__WL_verbose) {
      Debug.say("called findBigAccounts");
    }
    Connection connection =
    null;
    String sql =
    null;
    PreparedStatement stmt =
    null;
    ResultSet results =
    null;
    Collection returnValue =
    null;
    try {
      connection = __WL_pm.getConnection();

      sql = "SELECT WL0.acct_id, WL0.type, WL0.bal  FROM Accounts WL0 WHERE (WL0.bal > ?)";
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      // grab the throwable in attempts to debug problems
      // more easily
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Couldn't get connection: " + excStackTrace);
      throw fe;
    }
    // append FOR UPDATE when the current transaction asks for it
    try {
      tx = ((javax.transaction.TransactionManager)weblogic.transaction.TxHelper.getTransactionManager()).getTransaction();

      selectForUpdate = (java.lang.Boolean)((weblogic.transaction.internal.TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");

      if (selectForUpdate != null) {
        if (selectForUpdate.booleanValue()) {
          sql = sql + " FOR UPDATE ";
        }
      }
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Could not get Transaction info.  Exception executing finder 'findBigAccounts': " +
                          excStackTrace);
      throw fe;
    }
    try {
      stmt = connection.prepareStatement(sql);
      stmt.setDouble(1, balance);
      // do the query
      results = stmt.executeQuery();
    }
    catch (SQLException sqle) {
      __WL_pm.releaseResources(connection, stmt, results);
      // grab the throwable in attempts to debug
      // problems more easily.
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(sqle);
      FinderException fe =
      new FinderException("Exception in findBigAccounts while preparing or executing statement: '" +
      stmt + "'"
      +EOL
      +excStackTrace
      );
      throw fe;
    }
    try {
      // Load up returnValue with the results of the query.
      returnValue = new ArrayList<AccountBean_WebLogic_CMP_RDBMS>();
      AccountBean_WebLogic_CMP_RDBMS tmpEjb =
      null;
      while (results.next()) {
        // Pick up the fields we selected if they are not the pk fields.
        // We make sure that the column is not already loaded or group modified
        // 'accountId' field
        tmpEjb = new AccountBean_WebLogic_CMP_RDBMS(false);
        if (!tmpEjb.__WL_isLoaded[0] && !tmpEjb.__WL_isModified[0]) {
          tmpEjb.accountId = results.getString(1);
          if (results.wasNull()) {
            tmpEjb.accountId = null;
          }
        }
        else {
          results.getString(1);
        }
        // 'accountType' field
        if (!tmpEjb.__WL_isLoaded[2] && !tmpEjb.__WL_isModified[2]) {
          tmpEjb.accountType = results.getString(2);
          if (results.wasNull()) {
            tmpEjb.accountType = null;
          }
        }
        else {
          results.getString(2);
        }
        // 'balance' field
        if (!tmpEjb.__WL_isLoaded[1] && !tmpEjb.__WL_isModified[1]) {
          tmpEjb.balance = results.getDouble(3);
        }
        else {
          results.getDouble(3);
        }
        tmpEjb.__WL_isLoaded[0] =
        true;
        tmpEjb.__WL_isLoaded[2] =
        true;
        tmpEjb.__WL_isLoaded[1] =
        true;
        if (__WL_verbose) {
          Debug.say("bean after finder load: " + tmpEjb);
        }
        returnValue.add(tmpEjb);
      }
    }
    catch (SQLException sqle) {
      // grab the throwable in attempts to debug problems
      // more easily.
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(sqle);
      FinderException fe =
      new FinderException("Exception in 'findBigAccounts' while using result set: '" +
      results + "'"
      +EOL
      +excStackTrace
      );
      throw fe;
    }
    catch (Exception e) {
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Exception executing finder 'findBigAccounts': " +
                          excStackTrace);
      throw fe;
    }
    finally {
      __WL_pm.releaseResources(connection, stmt, results);
    }
    return returnValue;
  }

  /**
   * Looks up one account by acct_id. A null key binds SQL NULL, which under standard SQL matches
   * no row and so leads to ObjectNotFoundException. The bean returned has all three fields loaded.
   */
  public EntityBean ejbFindByPrimaryKey(java.lang.String accountId)
    throws FinderException {
    if (__WL_verbose) {
      Debug.say("called findByPrimaryKey.");
    }
    Connection connection =
    null;
    String sql =
    null;
    PreparedStatement stmt =
    null;
    ResultSet results =
    null;
    EntityBean returnValue =
    null;
    boolean found =
    false;
    try {
      connection = __WL_pm.getConnection();
      sql = "SELECT WL0.acct_id, WL0.type, WL0.bal  FROM Accounts WL0 WHERE (WL0.acct_id = ?)";
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      // grab the throwable in attempts to debug problems
      // more easily
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Couldn't get connection: " + excStackTrace);
      throw fe;
    }
    // append FOR UPDATE when the current transaction asks for it
    try {
      tx = ((javax.transaction.TransactionManager)weblogic.transaction.TxHelper.getTransactionManager()).getTransaction();

      selectForUpdate = (java.lang.Boolean)((weblogic.transaction.internal.TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");

      if (selectForUpdate != null) {
        if (selectForUpdate.booleanValue()) {
          sql = sql + " FOR UPDATE ";
        }
      }
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Could not get Transaction info.  Exception executing finder 'findByPrimaryKey': " +
                          excStackTrace);
      throw fe;
    }
    if (__WL_verbose) {
      Debug.say("Finder produced statement string " + sql);
    }
    try {
      stmt = connection.prepareStatement(sql);
      if (accountId == null) {
        stmt.setNull(1, Types.VARCHAR);
      }
      else {
        stmt.setString(1, accountId);
      }
      // do the query
      results = stmt.executeQuery();
      found = results.next();
      if (found) {
        AccountBean_WebLogic_CMP_RDBMS tmpEjb =
        new AccountBean_WebLogic_CMP_RDBMS(false);
        if (!tmpEjb.__WL_isLoaded[0] && !tmpEjb.__WL_isModified[0]) {
          tmpEjb.accountId = results.getString(1);
          if (results.wasNull()) {
            tmpEjb.accountId = null;
          }
        }
        else {
          results.getString(1);
        }
        if (!tmpEjb.__WL_isLoaded[2] && !tmpEjb.__WL_isModified[2]) {
          tmpEjb.accountType = results.getString(2);
          if (results.wasNull()) {
            tmpEjb.accountType = null;
          }
        }
        else {
          results.getString(2);
        }
        if (!tmpEjb.__WL_isLoaded[1] && !tmpEjb.__WL_isModified[1]) {
          tmpEjb.balance = results.getDouble(3);
        }
        else {
          results.getDouble(3);
        }
        tmpEjb.__WL_isLoaded[0] =
        true;
        tmpEjb.__WL_isLoaded[2] =
        true;
        tmpEjb.__WL_isLoaded[1] =
        true;
        returnValue = tmpEjb;
      }
      else {
        if (__WL_verbose) {
          Debug.say("Throwing FinderException because bean wasn't found.");
        }
        throw new ObjectNotFoundException("Bean not found in 'findByPrimaryKey'.");
      }
      if (__WL_verbose) {
        Debug.say("bean after finder load: " + returnValue);
      }
    }
    catch (SQLException sqle) {
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(sqle);
      FinderException fe =
      new FinderException("Problem in findByPrimaryKey while preparing or executing statement: '" + stmt + "': "
      +EOL
      +excStackTrace
      );
      throw fe;
    }
    catch (FinderException fe) {
      throw fe;
    }
    catch (java.lang.Exception e) {
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Exception raised in findByPrimaryKey "+EOL+excStackTrace);
      throw fe;
    }
    finally {
      __WL_pm.releaseResources(connection, stmt, results);
    }
    return returnValue;
  }

  /**
   * Returns accounts whose type column is NULL; the query has no parameters, so nothing is bound
   * before it runs, and each bean's accountType comes back null through the wasNull check.
   */
  public Collection ejbFindNullAccounts()
    throws FinderException {
    if (__WL_verbose) {
      Debug.say("called findNullAccounts");
    }
    Connection connection =
    null;
    String sql =
    null;
    PreparedStatement stmt =
    null;
    ResultSet results =
    null;
    Collection returnValue =
    null;
    try {
      connection = __WL_pm.getConnection();

      sql = "SELECT WL0.acct_id, WL0.type, WL0.bal  FROM Accounts WL0 WHERE WL0.type IS NULL";
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      // grab the throwable in attempts to debug problems
      // more easily
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Couldn't get connection: " + excStackTrace);
      throw fe;
    }
    // append FOR UPDATE when the current transaction asks for it
    try {
      tx = ((javax.transaction.TransactionManager)weblogic.transaction.TxHelper.getTransactionManager()).getTransaction();

      selectForUpdate = (java.lang.Boolean)((weblogic.transaction.internal.TransactionImpl)tx).getProperty("SELECT_FOR_UPDATE");

      if (selectForUpdate != null) {
        if (selectForUpdate.booleanValue()) {
          sql = sql + " FOR UPDATE ";
        }
      }
    }
    catch (Exception e) {
      __WL_pm.releaseResources(connection, stmt, results);
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Could not get Transaction info.  Exception executing finder 'findNullAccounts': " +
                          excStackTrace);
      throw fe;
    }
    try {
      stmt = connection.prepareStatement(sql);
      // do the query
      results = stmt.executeQuery();
    }
    catch (SQLException sqle) {
      __WL_pm.releaseResources(connection, stmt, results);
      // grab the throwable in attempts to debug
      // problems more easily.
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(sqle);
      FinderException fe =
      new FinderException("Exception in findNullAccounts while preparing or executing statement: '" +
      stmt + "'"
      +EOL
      +excStackTrace
      );
      throw fe;
    }
    try {
      // Load up returnValue with the results of the query.
      returnValue = new ArrayList<AccountBean_WebLogic_CMP_RDBMS>();
      AccountBean_WebLogic_CMP_RDBMS tmpEjb =
      null;
      while (results.next()) {
        // Pick up the fields we selected if they are not the pk fields.
        // We make sure that the column is not already loaded or group modified
        // 'accountId' field
        tmpEjb = new AccountBean_WebLogic_CMP_RDBMS(false);
        if (!tmpEjb.__WL_isLoaded[0] && !tmpEjb.__WL_isModified[0]) {
          tmpEjb.accountId = results.getString(1);
          if (results.wasNull()) {
            tmpEjb.accountId = null;
          }
        }
        else {
          results.getString(1);
        }
        // 'accountType' field
        if (!tmpEjb.__WL_isLoaded[2] && !tmpEjb.__WL_isModified[2]) {
          tmpEjb.accountType = results.getString(2);
          if (results.wasNull()) {
            tmpEjb.accountType = null;
          }
        }
        else {
          results.getString(2);
        }
        // 'balance' field
        if (!tmpEjb.__WL_isLoaded[1] && !tmpEjb.__WL_isModified[1]) {
          tmpEjb.balance = results.getDouble(3);
        }
        else {
          results.getDouble(3);
        }
        tmpEjb.__WL_isLoaded[0] =
        true;
        tmpEjb.__WL_isLoaded[2] =
        true;
        tmpEjb.__WL_isLoaded[1] =
        true;
        if (__WL_verbose) {
          Debug.say("bean after finder load: " + tmpEjb);
        }
        returnValue.add(tmpEjb);
      }
    }
    catch (SQLException sqle) {
      // grab the throwable in attempts to debug problems
      // more easily.
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(sqle);
      FinderException fe =
      new FinderException("Exception in 'findNullAccounts' while using result set: '" +
      results + "'"
      +EOL
      +excStackTrace
      );
      throw fe;
    }
    catch (Exception e) {
      String excStackTrace =
      RDBMSUtils.throwable2StackTrace(e);
      FinderException fe =
      new FinderException("Exception executing finder 'findNullAccounts': " +
                          excStackTrace);
      throw fe;
    }
    finally {
      __WL_pm.releaseResources(connection, stmt, results);
    }
    return returnValue;
  }

  /**
   * Clears every loaded flag and resets the fields to their defaults before calling the
   * superclass, so each later getter, including any the superclass calls, fetches fresh data
   * through __WL_loadGroup0, and getCustomers builds a new collection. Modified flags are not
   * reset here.
   */
  public void ejbLoad() {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 16384;
      int i;
      for (i = 0; i < 3; i++) {
        this.__WL_isLoaded[i] =
        false;
      }
      this.__WL_customers_isLoaded_ =
      false;
      this.accountType = null;
      this.balance = 0.0D;
      this.accountId = null;
      this.__WL_customers_field_ = null;
      super.ejbLoad();
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * The superclass runs first, while the fields still hold their values; the cache and the
   * collection are emptied afterwards so the instance keeps nothing from the entity it served.
   */
  public void ejbPassivate() {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 64;
      super.ejbPassivate();
      int i;
      for (i = 0; i < 3; i++) {
        this.__WL_isLoaded[i] =
        false;
      }
      this.__WL_customers_isLoaded_ =
      false;
      this.accountType = null;
      this.balance = 0.0D;
      this.accountId = null;
      this.__WL_customers_field_ = null;
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Delegates under code 8, a code setCustomers accepts, unlike the code set during ejbCreate.
   */
  public void ejbPostCreate(java.lang.String accountId, double balance, java.lang.String accountType)
    throws javax.ejb.CreateException {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 8;
      super.ejbPostCreate(accountId, balance, accountType);
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Calls the superclass first, then deletes the row by the context's key. Zero deleted rows
   * throws NoSuchEntityException, a RuntimeException that is rethrown unwrapped; SQL errors become
   * EJBException.
   */
  public void ejbRemove()
    throws RemoveException {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 16;
      if (__WL_verbose) {
        Debug.say("ejbRemove "+__WL_ctx.getPrimaryKey());
      }

      super.ejbRemove();

      Connection con =
      null;
      PreparedStatement pstmt =
      null;
      try {
        String accountId =
        (String)__WL_ctx.getPrimaryKey();
        con = __WL_pm.getConnection();
        pstmt = con.prepareStatement("delete from Accounts where acct_id = ?");
        if (!__WL_pm.setParamNull(pstmt, 1, accountId, "accountId")) {
          pstmt.setString(1, accountId);
        }
        int result;
        result = pstmt.executeUpdate();
        if (result == 0) {
          throw new javax.ejb.NoSuchEntityException("Bean with primary key:" + " '" + accountId + "' not " + "found.");
        }
      }
      catch (RuntimeException th) {
        if (__WL_verbose) {
          Debug.say("rethrowing RuntimeException.");
          th.printStackTrace();
        }
        throw th;
      }
      catch (Exception th) {
        if (__WL_verbose) {
          Debug.say("wrapping Exception in EJBException.");
          th.printStackTrace();
        }
        throw new EJBException(th);
      }
      finally {
        __WL_pm.releaseResources(con, pstmt, null);
      }
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Writes back only the modified fields in one UPDATE keyed by the context's primary key, and
   * skips the database when nothing is modified. Example: with balance and accountType modified,
   * the SET clause joins the persistence manager's text for slots 1 and 2, parameter 1 gets
   * balance, 2 gets accountType and 3 the key. Zero updated rows throws NoSuchEntityException, and
   * flags are cleared only after success.
   */
  public void ejbStore() {
    int savedMethodState =
    __WL_method_state;
    RuntimeException __WL_timeToExit =
    null;
    try {
      __WL_method_state = 32768;
      if (__WL_verbose) {
        Debug.say("ejbStore "+__WL_ctx.getPrimaryKey());
      }

      super.ejbStore();

      Connection con =
      null;

      PreparedStatement pstmt =
      null;

      try {
        int col;
        int numModCols;
        int result;
        StringBuffer setClause;
        String accountId =
        (String)__WL_ctx.getPrimaryKey();
        String sql;
        numModCols = 0;
        setClause = new StringBuffer();
        // Slots are scanned in index order, and the binding steps below follow the same order so
        // each value lands on its own placeholder.
        for (int i = 0; i < __WL_isModified.length; i++) {
          if (__WL_isModified[i]) {
            if (numModCols > 0) {
              setClause.append(", ");
            }
            setClause.append(__WL_pm.getStoreColumnString(i));
            numModCols ++;
          }
        }
        // With no dirty field, it returns before taking a connection; the inner finally still runs
        // with both statement and connection null.
        if (numModCols == 0) {
          if (__WL_verbose) {
            Debug.say("ejbStore: avoided a store");
          }
          return ;
        }
        // The WHERE binds the key from the entity context, not this.accountId, so a changed
        // accountId is written into the row found under the old key.
        sql = "update Accounts set " + setClause.toString() + " where acct_id = ?";
        if (__WL_verbose) {
          Debug.say("sql: " + sql);
        }
        con = __WL_pm.getConnection();
        pstmt = con.prepareStatement(sql);
        col =1;
        if (__WL_isModified[0]) {
          if (__WL_verbose) {
            Debug.say("setting 'accountId' using column " + col);
          }
          if (!__WL_pm.setParamNull(pstmt, col, this.accountId, "accountId")) {
            pstmt.setString(col, this.accountId);
          }
          col++;
        }
        if (__WL_isModified[1]) {
          if (__WL_verbose) {
            Debug.say("setting 'balance' using column " + col);
          }
          // 'double' field
          pstmt.setDouble(col++, balance);
        }
        if (__WL_isModified[2]) {
          if (__WL_verbose) {
            Debug.say("setting 'accountType' using column " + col);
          }
          if (!__WL_pm.setParamNull(pstmt, col, accountType, "accountType")) {
            pstmt.setString(col, accountType);
          }
          col++;
        }
        // The key fills the last placeholder; col++ has already advanced, hence col - 1 for
        // setString.
        if (!__WL_pm.setParamNull(pstmt, col++, accountId, "accountId")) {
          pstmt.setString(col - 1, accountId);
        }
        result = pstmt.executeUpdate();
        if (result == 0) {
          throw new NoSuchEntityException("Bean with primary key: '" + accountId + "' not found.");
        }
        for (int i =0; i < __WL_isModified.length;i++) __WL_isModified[i] =
        false;
      }
      catch (RuntimeException th) {
        __WL_timeToExit = th;
        if (__WL_verbose) {
          Debug.say("rethrowing RuntimeException.");
          __WL_timeToExit.printStackTrace();
        }
        throw __WL_timeToExit;
      }
      catch (Exception th) {
        if (__WL_verbose) {
          Debug.say("wrapping Exception in EJBException.");
          th.printStackTrace();
        }
        throw new EJBException(th);
      }
      finally {
        // Closes the statement and releases the connection directly instead of through
        // releaseResources; a failure here becomes EJBException and replaces any exception already
        // leaving the try.
        try {
          if (pstmt != null) {
            pstmt.close();
          }
          __WL_pm.releaseConnection(con);
        }
        catch (Exception e) {
          if (__WL_verbose) {
            e.printStackTrace();
          }
          throw new EJBException(e);
        }
      }
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Getters load the whole row the first time an unloaded slot is read and then return the cached
   * field; checked failures from the load become EJBException.
   */
  public java.lang.String getAccountId() {
    RuntimeException __WL_timeToExit =
    null;
    java.lang.String returnValue =
    null;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        if (!__WL_isLoaded[0]) {
          __WL_loadGroup0();
        }
      }
      catch (RuntimeException th) {
        __WL_timeToExit = th;
        if (__WL_verbose) {
          Debug.say("rethrowing RuntimeException.");
          __WL_timeToExit.printStackTrace();
        }
        throw __WL_timeToExit;
      }
      catch (Exception th) {
        if (__WL_verbose) {
          Debug.say("wrapping Exception in EJBException.");
          th.printStackTrace();
        }
        throw new EJBException(th);
      }
      returnValue = this.accountId;
      return returnValue;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public java.lang.String getAccountType() {
    RuntimeException __WL_timeToExit =
    null;
    java.lang.String returnValue =
    null;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        if (!__WL_isLoaded[2]) {
          __WL_loadGroup0();
        }
      }
      catch (RuntimeException th) {
        __WL_timeToExit = th;
        if (__WL_verbose) {
          Debug.say("rethrowing RuntimeException.");
          __WL_timeToExit.printStackTrace();
        }
        throw __WL_timeToExit;
      }
      catch (Exception th) {
        if (__WL_verbose) {
          Debug.say("wrapping Exception in EJBException.");
          th.printStackTrace();
        }
        throw new EJBException(th);
      }
      returnValue = this.accountType;
      return returnValue;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public Collection getAllCustomers() {
    Collection __WL_result0 =
    null;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      __WL_result0 = super.getAllCustomers();
      return __WL_result0;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public double getBalance() {
    RuntimeException __WL_timeToExit =
    null;
    double returnValue =
    0.0D;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        if (!__WL_isLoaded[1]) {
          __WL_loadGroup0();
        }
      }
      catch (RuntimeException th) {
        __WL_timeToExit = th;
        if (__WL_verbose) {
          Debug.say("rethrowing RuntimeException.");
          __WL_timeToExit.printStackTrace();
        }
        throw __WL_timeToExit;
      }
      catch (Exception th) {
        if (__WL_verbose) {
          Debug.say("wrapping Exception in EJBException.");
          th.printStackTrace();
        }
        throw new EJBException(th);
      }
      returnValue = this.balance;
      return returnValue;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Creates the customers collection on the first call, handing it this bean, the customer bean
   * manager, the reflective finder and the persistence manager, and returns the same instance
   * until ejbLoad or ejbPassivate clears it.
   */
  public Collection getCustomers() {
    RuntimeException __WL_timeToExit =
    null;
    Collection __WL_localCollection =
    null;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        if (__WL_customers_field_ == null) {
          if (__WL_verbose) {
            Debug.say("\t__WL_customers_field_ was null.");
          }
          __WL_customers_field_ = new examples.ejb20.relationships.many2many.AccountBean_WebLogic_CMP_RDBMS_customers_Set((AccountBean_WebLogic_CMP_RDBMS)this,
          __WL_customers_bm,
          __WL_customers_finder_,
          __WL_pm
          );
        }
      }
      catch (RuntimeException th) {
        __WL_timeToExit = th;
        if (__WL_verbose) {
          Debug.say("rethrowing RuntimeException.");
          __WL_timeToExit.printStackTrace();
        }
        throw __WL_timeToExit;
      }
      catch (Exception th) {
        if (__WL_verbose) {
          Debug.say("wrapping Exception in EJBException.");
          th.printStackTrace();
        }
        throw new EJBException(th);
      }
      __WL_localCollection = __WL_customers_field_;
      return __WL_localCollection;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Setters store the value and mark the slot modified without setting its loaded flag; a later
   * getter may still query, but __WL_loadGroup0 will not overwrite the modified value.
   */
  public void setAccountId(java.lang.String accountId) {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      this.accountId = accountId;
      __WL_isModified[0] =
      true;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public void setAccountType(java.lang.String accountType) {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      this.accountType = accountType;
      __WL_isModified[2] =
      true;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public void setBalance(double balance) {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      this.balance = balance;
      __WL_isModified[1] =
      true;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Replaces the relationship's contents with the given customers. The state check runs before the
   * current code is saved, so only calls made while ejbCreate is running are rejected.
   */
  public void setCustomers(Collection customers) {
    RuntimeException __WL_timeToExit =
    null;
    // 4 is the method state set during ejbCreate
    if (__WL_method_state==4) {
      throw new java.lang.IllegalStateException("The setXXX method for a cmr-field may " +
                                                "not be called during ejbCreate.  The setXXX method should be called during " +
                                                "ejbPostCreate instead.");
    }
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      try {
        // Makes sure __WL_customers_field_ exists before it is cleared.
        getCustomers();
        // Passing the bean's own collection returns at once; otherwise clear() would empty the
        // argument before addAll could copy from it.
        if (customers == __WL_customers_field_) {
          return;
        }
        __WL_customers_field_.clear();
        __WL_customers_field_.addAll(customers);
      }
      catch (RuntimeException th) {
        __WL_timeToExit = th;
        if (__WL_verbose) {
          Debug.say("rethrowing RuntimeException.");
          __WL_timeToExit.printStackTrace();
        }
        throw __WL_timeToExit;
      }
      catch (Exception th) {
        if (__WL_verbose) {
          Debug.say("wrapping Exception in EJBException.");
          th.printStackTrace();
        }
        throw new EJBException(th);
      }
    }
    finally {
      __WL_method_state = savedMethodState;
    }

  }

  /**
   * Keeps the context in __WL_ctx after the superclass has received it; later loads, stores and
   * removes read the primary key from it.
   */
  public void setEntityContext(javax.ejb.EntityContext entityContext) {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 1;
      super.setEntityContext(entityContext);
      __WL_ctx = entityContext;
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Only delegates; __WL_ctx keeps the old context.
   */
  public void unsetEntityContext() {
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 2;
      super.unsetEntityContext();
      return;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  public double withdraw(double amount) {
    double __WL_result0 =
    0.0D;
    int savedMethodState =
    __WL_method_state;
    try {
      __WL_method_state = 128;
      __WL_result0 = super.withdraw(amount);
      return __WL_result0;
    }
    finally {
      __WL_method_state = savedMethodState;
    }
  }

  /**
   * Helper for dynamic class loading.
   */
  static Class classForName(String className) {
    // Turns ClassNotFoundException into NoClassDefFoundError, an Error rather than an Exception,
    // so callers' Exception catches do not wrap it.
    Class c = null;
    try {
      c = Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
    return c;
  }

}
