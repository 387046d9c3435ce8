/*
 * Runs the many-to-many Account and Customer beans through their homes against a fresh H2
 * in-memory database for each test. It covers creation, finders, balance updates, links made from
 * either side, removal that clears links, and duplicate or missing keys.
 */
package examples.ejb20.relationships.many2many;

import static examples.ejb20.relationships.many2many.Client.keys;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.DriverManager;

import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;

import org.junit.Before;
import org.junit.Test;

public class ManyToManyTest {
  private AccountHome accounts;
  private CustomerHome customers;

  @Before
  public void deploy() throws Exception {
    // An unnamed in-memory H2 URL gives each connection its own empty database, so every test
    // starts with no rows.
    Client client = new Client(DriverManager.getConnection("jdbc:h2:mem:"));
    accounts = client.accounts;
    customers = client.customers;
  }

  @Test
  public void accountsAndCustomersThroughTheHomes() throws Exception {
    Account a1 = accounts.create("A1", 100, "checking");
    Account a2 = accounts.create("A2", 500, null);
    Customer joe = customers.create("joe");
    assertEquals("A1", accounts.findByPrimaryKey("A1").getAccountId());
    assertEquals("joe", customers.findByPrimaryKey("joe").getName());
    // A delta of 0 makes the double comparisons exact: 100 plus 50 is 150, and 150 less 30 is 120.
    assertEquals(150, a1.deposit(50), 0);
    assertEquals(120, a1.withdraw(30), 0);
    assertEquals(120, accounts.findByPrimaryKey("A1").balance(), 0);
    assertEquals("checking", a1.accountType());

    // One link is made from each side, and the asserts below show that both sides see both links.
    joe.addAccount(a1);
    a2.addCustomer(joe);
    assertEquals(asList("A1", "A2"), keys(joe.getAllAccounts()));
    assertEquals(asList("joe"), keys(a1.getAllCustomers()));
    assertEquals(asList("joe"), keys(a2.getAllCustomers()));
    // joe's balance sums his linked accounts: 120 in A1 plus 500 in A2 gives 620.
    assertEquals(620, joe.getBalance(), 0);
    joe.removeAccount(a2);
    assertEquals(asList("A1"), keys(joe.getAllAccounts()));
    assertEquals(emptyList(), keys(a2.getAllCustomers()));

    assertEquals("A2", accounts.findAccount(500).getAccountId());
    // A1 holds exactly 120, so findBigAccounts leaves out an account whose balance equals the
    // bound.
    assertEquals(asList("A2"), keys(accounts.findBigAccounts(120)));
    // Only A2 was created with a null account type.
    assertEquals(asList("A2"), keys(accounts.findNullAccounts()));

    // a removed bean leaves no links behind, also for a new bean under its key
    a1.remove();
    assertEquals(emptyList(), keys(joe.getAllAccounts()));
    assertEquals(emptyList(), keys(accounts.create("A1", 1, "checking").getAllCustomers()));
    a2.addCustomer(joe);
    joe.remove();
    assertEquals(emptyList(), keys(a2.getAllCustomers()));
    assertEquals(emptyList(), keys(customers.create("joe").getAllAccounts()));
  }

  @Test
  public void duplicatesAndMissingKeys() throws Exception {
    Account a1 = accounts.create("A1", 100, "checking");
    Customer joe = customers.create("joe");
    try {
      accounts.create("A1", 5, "savings");
      fail();
    } catch (DuplicateKeyException expected) {
    }
    try {
      customers.create("joe");
      fail();
    } catch (DuplicateKeyException expected) {
    }
    // The rejected create with the same key left A1's balance at 100.
    assertEquals(100, a1.balance(), 0);
    try {
      accounts.findByPrimaryKey("A9");
      fail();
    } catch (ObjectNotFoundException expected) {
    }
    try {
      customers.findByPrimaryKey("ann");
      fail();
    } catch (ObjectNotFoundException expected) {
    }

    // The same pair is linked three times, from both sides, and only one link is kept, so the
    // balance counts A1's 100 once.
    joe.addAccount(a1);
    joe.addAccount(a1);
    a1.addCustomer(joe);
    assertEquals(asList("A1"), keys(joe.getAllAccounts()));
    assertEquals(asList("joe"), keys(a1.getAllCustomers()));
    assertEquals(100, joe.getBalance(), 0);
  }
}
