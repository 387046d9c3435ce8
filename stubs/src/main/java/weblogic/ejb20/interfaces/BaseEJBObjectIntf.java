// Stand-in for the EJB server: every EJB object.
package weblogic.ejb20.interfaces;

public interface BaseEJBObjectIntf extends javax.ejb.EJBObject {
}
