package examples.ejb20.relationships.many2many;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * CMP entity bean for a customer. Its accounts are a many-to-many relationship, kept in the
 * CUSTOMER_ACCOUNTS join table by the generated subclass.
 */
public abstract class CustomerBean implements EntityBean {

  public abstract String getName();
  public abstract void setName(String name);
  public abstract Collection getAccounts();
  public abstract void setAccounts(Collection accounts);

  /**
   * Adding an account that is already linked keeps a single link; the test adds A1 twice and sees
   * it once.
   */
  public void addAccount(Account account) { getAccounts().add(account); }

  public void removeAccount(Account account) { getAccounts().remove(account); }

  /** A copy: the relationship set itself is not serializable. */
  public Collection getAllAccounts() { return new ArrayList(getAccounts()); }

  /** The sum of the balances of all this customer's accounts. */
  public double getBalance() {
    double total = 0;
    try {
      // Each balance() is a remote call on an Account; an empty account set leaves the total at 0.
      for (Iterator i = getAccounts().iterator(); i.hasNext();) {
        total += ((Account) i.next()).balance();
      }
    } catch (RemoteException e) {
      // getBalance declares no checked exception, so a remote failure is rethrown as the unchecked
      // EJBException.
      throw new EJBException(e);
    }
    return total;
  }

  public String ejbCreate(String name) throws CreateException {
    setName(name);
    // A CMP ejbCreate returns null; the key comes from the name field set just above.
    return null;
  }

  /**
   * The accounts relationship may not be set in ejbCreate, so accounts are linked only after
   * creation.
   */
  public void ejbPostCreate(String name) throws CreateException {}

  public void setEntityContext(EntityContext ctx) {}
  public void unsetEntityContext() {}
  public void ejbActivate() {}
  public void ejbPassivate() {}
  public void ejbLoad() {}
  public void ejbStore() {}
  /** Its CUSTOMER_ACCOUNTS rows go with it: the generated ejbRemove deletes only the Customers row. */
  public void ejbRemove() throws RemoveException { getAccounts().clear(); }
}
