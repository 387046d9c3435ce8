// Stand-in for the EJB server: a stateless session EJB object.
package weblogic.ejb20.internal;

public abstract class StatelessEJBObject extends BaseEJBObject {
}
