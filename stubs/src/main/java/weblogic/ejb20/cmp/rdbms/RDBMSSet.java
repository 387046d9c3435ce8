// Stand-in for the EJB server: a CMP relationship set.
package weblogic.ejb20.cmp.rdbms;

import javax.ejb.EJBObject;

public interface RDBMSSet {
  void doAdd(EJBObject eo);

  void doRemove(EJBObject eo);
}
