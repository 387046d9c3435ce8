// Stand-in for the EJB server: a generated CMP bean class.
package weblogic.ejb20.persistence.spi;

import java.util.Map;

import javax.ejb.EntityBean;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface CMPBean extends WLEnterpriseBean, EntityBean {
  void __WL_setup(Map beanManagersByEjbName, PersistenceManager pm);

  Object __WL_getPrimaryKey();
}
