// Stand-in for the EJB server: a stateful session EJB object; its bean lives with it until remove().
package weblogic.ejb20.internal;

import weblogic.ejb20.interfaces.StatefulEJBObjectIntf;

public abstract class StatefulEJBObject extends BaseEJBObject implements StatefulEJBObjectIntf {
  Object bean;

  public Object getPK() {
    return pk;
  }

  public void setPrimaryKey(Object pk) {
    this.pk = pk;
  }
}
