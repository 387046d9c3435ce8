// Stand-in for the EJB server: an entity EJB object.
package weblogic.ejb20.internal;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;

public abstract class EntityEJBObject extends BaseEJBObject implements EntityEJBObjectIntf {
  public void setPrimaryKey(Object pk) {
    this.pk = pk;
  }
}
