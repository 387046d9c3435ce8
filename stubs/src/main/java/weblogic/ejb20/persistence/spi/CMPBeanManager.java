// Stand-in for the EJB server: what a CMP bean asks of a related bean's home.
package weblogic.ejb20.persistence.spi;

import java.lang.reflect.Method;
import java.util.Collection;

public interface CMPBeanManager {
  /** The bean instance for pk in the current transaction. */
  Object lookup(Object pk) throws Exception;

  /** A HashSet of EoWrapper for the EJB objects the finder returns. */
  Collection wrapperSetFinder(Method finder, Object[] args) throws Exception;

  /** The EJB object the finder returns for pk. */
  Object findByPrimaryKey(Method finder, Object pk) throws Exception;
}
