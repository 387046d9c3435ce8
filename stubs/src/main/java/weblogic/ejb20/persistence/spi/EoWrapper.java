// Stand-in for the EJB server: an EJB object in a relationship set, equal by primary key.
package weblogic.ejb20.persistence.spi;

import java.rmi.RemoteException;
import java.util.Objects;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

public final class EoWrapper {
  private final EJBObject eo;

  public EoWrapper(EJBObject eo) {
    this.eo = eo;
  }

  public EJBObject getEJBObject() {
    return eo;
  }

  private Object pk() {
    try {
      return eo.getPrimaryKey();
    } catch (RemoteException e) {
      throw new EJBException(e);
    }
  }

  public boolean equals(Object o) {
    return o instanceof EoWrapper && Objects.equals(pk(), ((EoWrapper) o).pk());
  }

  public int hashCode() {
    return Objects.hashCode(pk());
  }
}
