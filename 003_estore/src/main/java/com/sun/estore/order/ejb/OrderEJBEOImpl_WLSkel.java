/*
 * Serves incoming remote calls on an Order EJB object. invoke maps a numeric method index to one
 * remote method, reads its arguments from the request, calls the method on the server reference's
 * implementation, binds the transaction context to the response and writes any return value. I/O
 * failures while reading arguments become UnmarshalException, and I/O failures while writing
 * results become MarshalException. Class objects used as declared types for reading and writing
 * are resolved once on demand and cached in static fields through classForName. Any throwable
 * raised inside the dispatch is caught and rethrown unchanged at the end.
 */
package com.sun.estore.order.ejb;

/**
 *  This is a EJB object skeleton class which serves as the server
 *  side invocation interface for the Order EJB.
 */
public final class OrderEJBEOImpl_WLSkel extends weblogic.rmi.internal.Skeleton 
{
    private final static boolean verbose_methods = false;
    /*
     * The template version which this skeleton compiled against.
     */
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     *  Returns the template version which this skeleton compiled against.
     */
    protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }
    
    /**
     *  Performs the invocation for the method with the given index.
     */
    public weblogic.rmi.spi.OutboundResponse invoke(final weblogic.rmi.internal.ServerReference ref, final int methodIndex, final weblogic.rmi.spi.InboundRequest request, final weblogic.rmi.spi.OutboundResponse response) throws Throwable
    {
        // Only cases that read arguments or write a result fetch these streams; remove fetches
        // neither.
        weblogic.rmi.spi.MsgInput in;
        weblogic.rmi.spi.MsgOutput out;
        Throwable methodThrowable = null;
        
        try {
            // Index to method mapping is 0 isIdentical, 1 getDetails, 2 getPrimaryKey, 3
            // getAccount, 4 getEJBHome, 5 getHandle, 6 remove, 7 setPrimaryKey, and a caller's
            // index selects the method by this numbering.
            switch(methodIndex) {
                
                case 0: /* javax.ejb.EJBObject.isIdentical()*/  {
                    out = response.getMsgOutput();
                    in = request.getMsgInput();
                    
                    javax.ejb.EJBObject ejbObject = null;
                    try {
                        // Reads the argument with javax.ejb.EJBObject as its expected type; the
                        // cached Class is filled on first use, so later calls skip the lookup.
                        ejbObject =
                        (javax.ejb.EJBObject)in.readObject((ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
                    } catch (java.io.IOException ioe) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    }
                    
                    // The implementation is cast to Order in every case but 7, which casts to
                    // EntityEJBObjectIntf to reach setPrimaryKey.
                    boolean result_tempvar =
                    ((com.sun.estore.order.ejb.Order) ref.getImplementation()).isIdentical(ejbObject);
                    
                    // Transaction context is associated after the method returns and before the
                    // result is written, so a method that throws skips this step and writes
                    // nothing.
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
                    
                    try {
                        out.writeBoolean(result_tempvar);
                    } catch (java.io.IOException ioe) {
                        throw new java.rmi.MarshalException("error marshalling return", ioe);
                    }
                    
                    return response;
                }
                case 1: /* com.sun.estore.order.ejb.Order.getDetails()*/  {
                    out = response.getMsgOutput();
                    
                    
                    
                    com.sun.estore.order.model.OrderModel result_tempvar =
                    ((com.sun.estore.order.ejb.Order) ref.getImplementation()).getDetails();
                    
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
                    
                    try {
                        // The result is written with OrderModel as its declared type, so index 1
                        // sends back the OrderModel from getDetails, and an IOException here is
                        // reported as a MarshalException.
                        out.writeObject(result_tempvar, (orderModelClass != null ? orderModelClass : (orderModelClass = classForName("com.sun.estore.order.model.OrderModel"))));
                    } catch (java.io.IOException ioe) {
                        throw new java.rmi.MarshalException("error marshalling return", ioe);
                    }
                    
                    return response;
                }
                case 2: /* javax.ejb.EJBObject.getPrimaryKey()*/  {
                    out = response.getMsgOutput();
                    
                    
                    
                    java.lang.Object result_tempvar =
                    ((com.sun.estore.order.ejb.Order) ref.getImplementation()).getPrimaryKey();
                    
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
                    
                    try {
                        out.writeObject(result_tempvar, (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
                    } catch (java.io.IOException ioe) {
                        throw new java.rmi.MarshalException("error marshalling return", ioe);
                    }
                    
                    return response;
                }
                case 3: /* com.sun.estore.order.ejb.Order.getAccount()*/  {
                    out = response.getMsgOutput();
                    
                    
                    
                    com.sun.estore.account.ejb.Account result_tempvar =
                    ((com.sun.estore.order.ejb.Order) ref.getImplementation()).getAccount();
                    
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
                    
                    try {
                        out.writeObject(result_tempvar, (accountClass != null ? accountClass : (accountClass = classForName("com.sun.estore.account.ejb.Account"))));
                    } catch (java.io.IOException ioe) {
                        throw new java.rmi.MarshalException("error marshalling return", ioe);
                    }
                    
                    return response;
                }
                case 4: /* javax.ejb.EJBObject.getEJBHome()*/  {
                    out = response.getMsgOutput();
                    
                    
                    
                    javax.ejb.EJBHome result_tempvar =
                    ((com.sun.estore.order.ejb.Order) ref.getImplementation()).getEJBHome();
                    
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
                    
                    try {
                        out.writeObject(result_tempvar, (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))));
                    } catch (java.io.IOException ioe) {
                        throw new java.rmi.MarshalException("error marshalling return", ioe);
                    }
                    
                    return response;
                }
                case 5: /* javax.ejb.EJBObject.getHandle()*/  {
                    out = response.getMsgOutput();
                    
                    
                    
                    javax.ejb.Handle result_tempvar =
                    ((com.sun.estore.order.ejb.Order) ref.getImplementation()).getHandle();
                    
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
                    
                    try {
                        out.writeObject(result_tempvar, (handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle"))));
                    } catch (java.io.IOException ioe) {
                        throw new java.rmi.MarshalException("error marshalling return", ioe);
                    }
                    
                    return response;
                }
                // remove takes no arguments and returns nothing, so only the transaction context
                // is set on the response.
                case 6: /* javax.ejb.EJBObject.remove()*/  {
                    
                    ((com.sun.estore.order.ejb.Order) ref.getImplementation()).remove();
                    
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
                    
                    
                    return response;
                }
                // Reads one Object primary key and passes it to the implementation; no return
                // value is written.
                case 7: /* weblogic.ejb20.interfaces.EntityEJBObjectIntf.setPrimaryKey()*/  {
                    
                    in = request.getMsgInput();
                    
                    Object primaryKey = null;
                    try {
                        primaryKey =
                        (Object)in.readObject((objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
                    } catch (java.io.IOException ioe) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    }
                    
                    
                    ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)ref.getImplementation()).setPrimaryKey(primaryKey);
                    
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
                    
                    return response;
                }
                // Any index outside 0 to 7, for example 8, ends here; methodInfo supplies the
                // description placed in the message.
                default:   throw new weblogic.rmi.UnmarshalException("Method identifier ["+ ((weblogic.rmi.internal.Skeleton) this).methodInfo(methodIndex) +
                "] out of range");
            }
        } catch (Throwable t) {
            // All throwables are held here and rethrown below unchanged, including unmarshal and
            // marshal exceptions and those from the implementation.
            methodThrowable = t;
        }
        
        // Every case returns from inside the switch, so this point is reached only with a held
        // throwable.
        if (methodThrowable != null) throw methodThrowable;
        else return response;
    }
    
    /**
     * These cache the Class objects passed as declared types to readObject and writeObject; each
     * starts null and is set on first use by the case that needs it.
     */
    static Class ejbObjectClass;
    static Class orderModelClass;
    static Class objectClass;
    static Class accountClass;
    static Class ejbHomeClass;
    static Class handleClass;
    
    /**
     * Resolves a class by name and turns a missing class into NoClassDefFoundError, which is
     * unchecked, so the ternary expressions that call it need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
