package examples.ejb20.relationships.many2many;

import weblogic.ejb20.persistence.spi.EoWrapper;

/**
 * Iterator over the cache of AccountBean_WebLogic_CMP_RDBMS_customers_Set: yields each Customer held in the
 * cache's EoWrappers. remove is not supported; the set's own remove updates the join table.
 */
final class AccountBean_WebLogic_CMP_RDBMS_customers_Iterator implements java.util.Iterator {
    private java.util.Iterator __WL_iterator;

    public AccountBean_WebLogic_CMP_RDBMS_customers_Iterator(java.util.Iterator iterator) {
        __WL_iterator = iterator;
    }

    public boolean hasNext() {
        return __WL_iterator.hasNext();
    }

    /**
     * Every element of the wrapped iterator must be an EoWrapper holding a Customer, or the casts
     * throw ClassCastException.
     */
    public Object next() {
        return (Customer) ((EoWrapper) __WL_iterator.next()).getEJBObject();
    }

    /**
     * Removal through this iterator always throws.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
