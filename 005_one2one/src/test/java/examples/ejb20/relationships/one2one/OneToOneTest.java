/*
 * Tests the one-to-one link between Account and Customer beans through their remote homes, with
 * each test on its own in-memory database. The first test checks finders and balances, and checks
 * that a link set, moved or cleared from either side shows on both sides. The second test checks
 * duplicate keys, missing keys and repeated links.
 */
package examples.ejb20.relationships.one2one;

import static examples.ejb20.relationships.one2one.Client.key;
import static examples.ejb20.relationships.one2one.Client.keys;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.DriverManager;

import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;

import org.junit.Before;
import org.junit.Test;

public class OneToOneTest {
  private AccountHome accounts;
  private CustomerHome customers;

  @Before
  public void deploy() throws Exception {
    // An unnamed H2 in-memory URL gives this connection a private, empty database, so both tests
    // can create A1 and bob without a duplicate-key clash.
    Client client = new Client(DriverManager.getConnection("jdbc:h2:mem:"));
    accounts = client.accounts;
    customers = client.customers;
  }

  @Test
  public void accountsAndCustomersThroughTheHomes() throws Exception {
    Account a1 = accounts.create("A1", 100, "checking");
    // A2 gets a null type, which is why findNullAccounts is later expected to return it alone.
    Account a2 = accounts.create("A2", 500, null);
    Customer bob = customers.create("bob");
    Customer sue = customers.create("sue");
    assertEquals("A1", accounts.findByPrimaryKey("A1").getAccountId());
    assertEquals("bob", customers.findByPrimaryKey("bob").getName());
    // deposit and withdraw return the new balance: 100 + 50 = 150, then 150 - 30 = 120.
    assertEquals(150, a1.deposit(50), 0);
    assertEquals(120, a1.withdraw(30), 0);
    assertEquals(120, accounts.findByPrimaryKey("A1").balance(), 0);
    assertEquals("checking", a1.accountType());
    assertNull(bob.getAccount());
    assertEquals(0, bob.getBalance(), 0);

    a1.setCustomer(bob);
    assertEquals("bob", key(a1.getCustomer()));
    assertEquals("A1", key(bob.getAccount()));
    assertEquals(120, bob.getBalance(), 0);
    sue.setAccount(a2);
    assertEquals("sue", key(a2.getCustomer()));
    assertEquals("A2", key(sue.getAccount()));

    // bob takes A2: A1 and sue are left without a partner
    bob.setAccount(a2);
    assertEquals("A2", key(bob.getAccount()));
    assertEquals("bob", key(a2.getCustomer()));
    assertNull(a1.getCustomer());
    assertNull(sue.getAccount());
    a2.setCustomer(null);
    assertNull(a2.getCustomer());
    assertNull(bob.getAccount());

    // With A1 at 120 and A2 at 500, findBigAccounts(120) must leave out A1, so its bound excludes
    // an equal balance.
    assertEquals("A2", accounts.findAccount(500).getAccountId());
    assertEquals(asList("A2"), keys(accounts.findBigAccounts(120)));
    assertEquals(asList("A2"), keys(accounts.findNullAccounts()));

    a1.setCustomer(bob);
    // Removing a linked bean must clear its partner's side; this is checked here for the account
    // and below for the customer.
    a1.remove();
    assertNull(bob.getAccount());
    a2.setCustomer(sue);
    sue.remove();
    assertNull(a2.getCustomer());
  }

  @Test
  public void duplicatesAndMissingKeys() throws Exception {
    Account a1 = accounts.create("A1", 100, "checking");
    Customer bob = customers.create("bob");
    try {
      // The failed create must leave the existing A1 untouched, which the later balance check of
      // 100 confirms.
      accounts.create("A1", 5, "savings");
      fail();
    } catch (DuplicateKeyException expected) {
    }
    try {
      customers.create("bob");
      fail();
    } catch (DuplicateKeyException expected) {
    }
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

    // Repeating a link from either side must keep the single link, neither failing nor clearing
    // it.
    a1.setCustomer(bob);
    a1.setCustomer(bob);
    bob.setAccount(a1);
    assertEquals("bob", key(a1.getCustomer()));
    assertEquals("A1", key(bob.getAccount()));
  }
}
