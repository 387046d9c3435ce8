/*
 * Builds the tables from the schema.sql resource on one JDBC connection, deploys the account and
 * customer homes against that connection, then drives a scripted scenario through their remote
 * stubs and prints each result. The constructor has to work in this order: schema first, then both
 * deploys, then the stub lookups. Both deploy calls receive the same beanManagers map, and the
 * customer bean's __WL_setup looks up the account manager there under the name
 * AccountEJB-OneToOne. run creates rows, then links and relinks customers and accounts from both
 * sides. It then queries the finders and ends by removing an account.
 */
package examples.ejb20.relationships.one2one;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;

/**
 * Deploys the Account and Customer beans on the stand-in server over a database made from
 * schema.sql, then uses them as a client through the home stubs. The database URL is the
 * setting db.url (default: H2 in memory).
 */
public class Client {
  final AccountHome accounts;
  final CustomerHome customers;

  Client(Connection con) throws Exception {
    Statement st = con.createStatement();
    // Reads the whole resource as UTF-8; if schema.sql is not on the class path,
    // getResourceAsStream returns null and this line throws NullPointerException.
    String schema = new String(Client.class.getResourceAsStream("schema.sql").readAllBytes(), "UTF-8");
    // The script is split on every semicolon, so a semicolon inside a literal would split a
    // statement; the blank piece after the last semicolon is skipped below.
    for (String sql : schema.split(";")) {
      if (!sql.isBlank()) st.execute(sql);
    }
    st.close();
    // Shared by both deploys so each side of the relationship can reach the other's bean manager
    // by deploy name.
    Map beanManagers = new HashMap();
    AccountBeanHomeImpl ah = new AccountBeanHomeImpl();
    ah.deploy("AccountEJB-OneToOne", AccountBean_WebLogic_CMP_RDBMS.class, new RDBMSPersistenceManager(con, "acct_id", "bal", "type", "cust_name"), beanManagers);
    CustomerBeanHomeImpl ch = new CustomerBeanHomeImpl();
    // Customer columns are passed as cust_name then acct_id, the order of indexes 0 and 1 that the
    // customer bean's ejbStore hands to getStoreColumnString.
    ch.deploy("CustomerEJB-OneToOne", CustomerBean_WebLogic_CMP_RDBMS.class, new RDBMSPersistenceManager(con, "cust_name", "acct_id"), beanManagers);
    // All calls in run go through these stubs, not through the home objects directly.
    accounts = (AccountHome) ah.getStub();
    customers = (CustomerHome) ch.getStub();
  }

  /** The sorted keys of a collection of accounts or customers. */
  static List keys(Collection c) throws RemoteException {
    List keys = new ArrayList();
    for (Iterator i = c.iterator(); i.hasNext();) {
      keys.add(((javax.ejb.EJBObject) i.next()).getPrimaryKey());
    }
    // Sorting gives a stable printed order whatever order a finder returns; the keys here are
    // Strings, so they compare.
    Collections.sort(keys);
    return keys;
  }

  /** The key of an account or customer, or null. */
  static Object key(javax.ejb.EJBObject o) throws RemoteException {
    return o == null ? null : o.getPrimaryKey();
  }

  void run() throws Exception {
    Account a1 = accounts.create("A1", 100, "checking");
    Account a2 = accounts.create("A2", 2500, "savings");
    Account a3 = accounts.create("A3", 20, null);
    Customer bob = customers.create("bob");
    Customer sue = customers.create("sue");
    System.out.println("created accounts A1, A2, A3 and customers bob, sue");
    System.out.println("A1 deposit 50 -> " + a1.deposit(50));
    System.out.println("A2 withdraw 30 -> " + a2.withdraw(30));
    System.out.println("A1 type " + a1.accountType() + ", A3 type " + a3.accountType());

    // Links from the account side; the next lines read both ends to show the link from each
    // direction.
    a1.setCustomer(bob);
    sue.setAccount(a2);
    System.out.println("A1 customer " + key(a1.getCustomer()) + ", bob account " + key(bob.getAccount()) + ", bob balance " + bob.getBalance());
    System.out.println("A2 customer " + key(a2.getCustomer()) + ", sue account " + key(sue.getAccount()) + ", sue balance " + sue.getBalance());

    // bob moves from A1 to A2, which sue holds; the next line prints all four ends so you can see
    // what each side now points at.
    bob.setAccount(a2);
    System.out.println("bob takes A2: bob account " + key(bob.getAccount()) + ", A2 customer " + key(a2.getCustomer())
        + ", A1 customer " + key(a1.getCustomer()) + ", sue account " + key(sue.getAccount()));
    a2.setCustomer(null);
    System.out.println("A2 drops bob: A2 customer " + key(a2.getCustomer()) + ", bob account " + key(bob.getAccount()));

    System.out.println("findByPrimaryKey(A2) balance " + accounts.findByPrimaryKey("A2").balance());
    System.out.println("findAccount(20) -> " + accounts.findAccount(20).getAccountId());
    System.out.println("findBigAccounts(100) -> " + keys(accounts.findBigAccounts(100)));
    System.out.println("findNullAccounts() -> " + keys(accounts.findNullAccounts()));
    System.out.println("findByPrimaryKey(sue) -> " + customers.findByPrimaryKey("sue").getName());

    // Linking sue to A3 before removing it shows, on the next line, what removing an account does
    // to the customer side.
    a3.setCustomer(sue);
    a3.remove();
    System.out.println("A3 (sue's) removed: sue account " + key(sue.getAccount()));
    // Only ObjectNotFoundException is caught; any other failure leaves run, and if A3 is still
    // found nothing is printed.
    try {
      accounts.findByPrimaryKey("A3");
    } catch (ObjectNotFoundException e) {
      System.out.println("findByPrimaryKey(A3) -> ObjectNotFoundException");
    }
  }

  public static void main(String[] args) throws Exception {
    // The db.url system property picks the database; this one connection serves the schema and
    // both persistence managers.
    new Client(DriverManager.getConnection(System.getProperty("db.url", "jdbc:h2:mem:one2one"))).run();
  }
}
