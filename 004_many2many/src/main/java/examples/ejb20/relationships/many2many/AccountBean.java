package examples.ejb20.relationships.many2many;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * CMP entity bean for an account. Its customers are a many-to-many relationship, kept in the
 * CUSTOMER_ACCOUNTS join table by the generated subclass.
 */
public abstract class AccountBean implements EntityBean {

  public abstract String getAccountId();
  public abstract void setAccountId(String accountId);
  public abstract double getBalance();
  public abstract void setBalance(double balance);
  public abstract String getAccountType();
  public abstract void setAccountType(String accountType);
  public abstract Collection getCustomers();
  public abstract void setCustomers(Collection customers);

  public String accountType() { return getAccountType(); }

  public double balance() { return getBalance(); }

  /**
   * The amount is applied as given. For example, a balance of 100 after deposit(50) returns 150.
   */
  public double deposit(double amount) {
    setBalance(getBalance() + amount);
    return getBalance();
  }

  /**
   * For example, a balance of 2500 after withdraw(30) returns 2470.
   */
  public double withdraw(double amount) {
    setBalance(getBalance() - amount);
    return getBalance();
  }

  /**
   * Adding to the relationship collection records the pairing; no row is written here directly.
   */
  public void addCustomer(Customer customer) { getCustomers().add(customer); }

  /** A copy: the relationship set itself is not serializable. */
  public Collection getAllCustomers() { return new ArrayList(getCustomers()); }

  /**
   * A CMP ejbCreate returns null, and the container takes the key from accountId. accountType may
   * be null.
   */
  public String ejbCreate(String accountId, double balance, String accountType) throws CreateException {
    setAccountId(accountId);
    setBalance(balance);
    setAccountType(accountType);
    return null;
  }

  /**
   * Relationship fields may first be set here, not in ejbCreate; this bean sets none at creation.
   */
  public void ejbPostCreate(String accountId, double balance, String accountType) throws CreateException {}

  public void setEntityContext(EntityContext ctx) {}
  public void unsetEntityContext() {}
  public void ejbActivate() {}
  public void ejbPassivate() {}
  public void ejbLoad() {}
  public void ejbStore() {}
  /** Its CUSTOMER_ACCOUNTS rows go with it: the generated ejbRemove deletes only the Accounts row. */
  public void ejbRemove() throws RemoveException { getCustomers().clear(); }
}
