// Stand-in for the EJB server: what a CMP bean persists through.
package weblogic.ejb20.persistence.spi;

public interface PersistenceManager {
}
