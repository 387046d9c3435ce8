/*
 * Builds a database from the statements in schema.sql, deploys an account home and a customer home
 * over that one connection, and then uses both only through their home stubs. The constructor must
 * run before run: it creates the tables, gives both deploy calls the same beanManagers map, and
 * keeps the two stubs in final fields. run creates three accounts and two customers, links them
 * from both sides of the many-to-many relationship, unlinks one pair, calls each finder and
 * removes an account, printing each result.
 */
package examples.ejb20.relationships.many2many;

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
    // A missing schema.sql makes getResourceAsStream return null, so the constructor fails with a
    // NullPointerException.
    String schema = new String(Client.class.getResourceAsStream("schema.sql").readAllBytes(), "UTF-8");
    // The script is cut at every semicolon, so semicolons may appear only between statements;
    // blank pieces, such as the text after the last semicolon, are skipped.
    for (String sql : schema.split(";")) {
      if (!sql.isBlank()) st.execute(sql);
    }
    st.close();
    // One map is handed to both deploy calls, so both deployments share it.
    Map beanManagers = new HashMap();
    AccountBeanHomeImpl ah = new AccountBeanHomeImpl();
    ah.deploy("AccountEJB-ManyToMany", AccountBean_WebLogic_CMP_RDBMS.class, new RDBMSPersistenceManager(con, "acct_id", "bal", "type"), beanManagers);
    CustomerBeanHomeImpl ch = new CustomerBeanHomeImpl();
    ch.deploy("CustomerEJB-ManyToMany", CustomerBean_WebLogic_CMP_RDBMS.class, new RDBMSPersistenceManager(con, "cust_name"), beanManagers);
    accounts = (AccountHome) ah.getStub();
    customers = (CustomerHome) ch.getStub();
  }

  /** The sorted keys of a collection of accounts or customers. */
  static List keys(Collection c) throws RemoteException {
    // Each element must be an EJBObject, and its key is fetched through a remote call. The keys
    // must be comparable with each other for the sort, as the String keys used in run are. An
    // empty collection gives an empty list.
    List keys = new ArrayList();
    for (Iterator i = c.iterator(); i.hasNext();) {
      keys.add(((javax.ejb.EJBObject) i.next()).getPrimaryKey());
    }
    Collections.sort(keys);
    return keys;
  }

  void run() throws Exception {
    Account a1 = accounts.create("A1", 100, "checking");
    Account a2 = accounts.create("A2", 2500, "savings");
    // A3 gets a null type, which findNullAccounts below searches for.
    Account a3 = accounts.create("A3", 20, null);
    Customer joe = customers.create("joe");
    Customer ann = customers.create("ann");
    System.out.println("created accounts A1, A2, A3 and customers joe, ann");
    System.out.println("A1 deposit 50 -> " + a1.deposit(50));
    System.out.println("A2 withdraw 30 -> " + a2.withdraw(30));
    System.out.println("A1 type " + a1.accountType() + ", A3 type " + a3.accountType());

    joe.addAccount(a1);
    joe.addAccount(a2);
    // This link is made from the account side, and the prints below read it back from the customer
    // side.
    a2.addCustomer(ann);
    ann.addAccount(a3);
    // getBalance adds up the balances of joe's accounts, here A1 and A2 after the deposit and the
    // withdrawal.
    System.out.println("joe accounts " + keys(joe.getAllAccounts()) + ", balance " + joe.getBalance());
    System.out.println("ann accounts " + keys(ann.getAllAccounts()) + ", balance " + ann.getBalance());
    System.out.println("A2 customers " + keys(a2.getAllCustomers()));

    joe.removeAccount(a1);
    System.out.println("joe removes A1: joe accounts " + keys(joe.getAllAccounts()) + ", A1 customers " + keys(a1.getAllCustomers()));

    System.out.println("findByPrimaryKey(A2) balance " + accounts.findByPrimaryKey("A2").balance());
    System.out.println("findAccount(20) -> " + accounts.findAccount(20).getAccountId());
    System.out.println("findBigAccounts(100) -> " + keys(accounts.findBigAccounts(100)));
    System.out.println("findNullAccounts() -> " + keys(accounts.findNullAccounts()));
    System.out.println("findByPrimaryKey(joe) -> " + customers.findByPrimaryKey("joe").getName());

    a3.remove();
    System.out.println("A3 removed: ann accounts " + keys(ann.getAllAccounts()));
    // If A3 is still found, this block prints nothing.
    try {
      accounts.findByPrimaryKey("A3");
    } catch (ObjectNotFoundException e) {
      System.out.println("findByPrimaryKey(A3) -> ObjectNotFoundException");
    }
  }

  public static void main(String[] args) throws Exception {
    new Client(DriverManager.getConnection(System.getProperty("db.url", "jdbc:h2:mem:many2many"))).run();
  }
}
