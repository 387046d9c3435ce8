package examples.ejb20.relationships.one2one;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * CMP entity bean for a customer. Its account is a one-to-one relationship, kept as a foreign
 * key on each side by the generated subclasses.
 */
public abstract class CustomerBean implements EntityBean {

  public abstract String getName();
  public abstract void setName(String name);
  public abstract Account getAccount();
  public abstract void setAccount(Account account);

  /** The balance of this customer's account, 0 without one. */
  public double getBalance() {
    Account account = getAccount();
    try {
      return account == null ? 0 : account.balance();
    } catch (RemoteException e) {
      throw new EJBException(e);
    }
  }

  public String ejbCreate(String name) throws CreateException {
    setName(name);
    // The key comes from the name field, so ejbCreate returns null here.
    return null;
  }

  public void ejbPostCreate(String name) throws CreateException {}

  public void setEntityContext(EntityContext ctx) {}
  public void unsetEntityContext() {}
  public void ejbActivate() {}
  public void ejbPassivate() {}
  public void ejbLoad() {}
  public void ejbStore() {}
  public void ejbRemove() throws RemoveException {}
}
