/*
 * Client-side proxy for the shopping client controller remote object. Each interface method opens
 * an outbound request through the remote reference held as super.ror, writes its arguments, sends
 * the request, reads the typed return value from the reply and closes the reply. A table of twelve
 * reflective Method objects names the operations, and it is filled once by ensureInitialized under
 * a lock. The number sent with each request is that operation's slot in the table, in the order
 * wl_getMethods reports. Classes needed for lookups and marshalling are loaded lazily and cached
 * in static fields, and failures are mapped so that declared exceptions reach the caller
 * unchanged.
 */
package com.sun.estore.control.ejb;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.StatefulEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Implements the application interface and the container's EJB object interfaces, so one object
 * answers business calls, EJBObject calls and the getPK/setPrimaryKey pair. Being Externalizable,
 * it needs the public no-argument constructor below.
 */
public class ShoppingClientControllerEJBEOImpl_WLStub extends AbstractStub
    implements BaseEJBObjectIntf, StatefulEJBObjectIntf,
               ShoppingClientController, Remote, Externalizable,
               Stub {


    /**
     * These reflective handles stay null until ensureInitialized runs. Every call method passes
     * its handle to getOutboundRequest, and both constructors run the setup first, so any instance
     * finds them filled.
     */
    private static java.lang.reflect.Method isIdenticalMethod;

    private static java.lang.reflect.Method getPKMethod;

    private static java.lang.reflect.Method getPrimaryKeyMethod;

    private static java.lang.reflect.Method getAccountMethod;

    private static java.lang.reflect.Method getShoppingCartMethod;

    private static java.lang.reflect.Method getOrderMethod;

    private static java.lang.reflect.Method getOrdersMethod;

    private static java.lang.reflect.Method handleEventMethod;

    private static java.lang.reflect.Method getEJBHomeMethod;

    private static java.lang.reflect.Method getHandleMethod;

    private static java.lang.reflect.Method removeMethod;

    private static java.lang.reflect.Method setPrimaryKeyMethod;

    /**
     * The array is built during class initialization, when all twelve fields above are still null,
     * so it starts as twelve null slots that ensureInitialized fills by index. Each slot's index
     * is the number sent for that operation: getOrder sends 5 and methods[5] holds getOrderMethod.
     * The order here and the numbers in the call methods must change together.
     */
    private static Method[] methods = {
        isIdenticalMethod,
        getPKMethod,
        getPrimaryKeyMethod,
        getAccountMethod,
        getShoppingCartMethod,
        getOrderMethod,
        getOrdersMethod,
        handleEventMethod,
        getEJBHomeMethod,
        getHandleMethod,
        removeMethod,
        setPrimaryKeyMethod
    };

    /**
     * Monitor held while the Method fields are filled, so only one thread performs the lookups at
     * a time.
     */
    private static volatile Object lock = new Object();

    /**
     * Read without the lock in ensureInitialized's fast path. Because it is volatile, a thread
     * that sees true also sees the Method fields and array slots written before it was set.
     */
    private static volatile boolean initialized = false;


    /**
     * Public no-argument constructor, which Externalizable requires to read an instance back from
     * a stream. It still runs the setup, so calls on a stub read from a stream find their Method
     * fields filled.
     */
    public ShoppingClientControllerEJBEOImpl_WLStub() {
        super();
        ensureInitialized();
    }

    /**
     * Wraps the given remote reference, which every call method later uses as super.ror to open
     * its request.
     */
    public ShoppingClientControllerEJBEOImpl_WLStub(RemoteReference ror)
        throws RemoteException
    {
        super(ror);
        ensureInitialized();
    }

    /**
     * Double-checked setup. The first test skips the lock once setup is done. The second test,
     * inside the lock, stops a thread that was waiting on the lock from repeating lookups another
     * thread has just completed.
     */
    private static void ensureInitialized() {

        if (initialized) {
            return;
        }

        try {
            synchronized (lock) {
                if (initialized) {
                    return;
                }

            // isIdentical takes an EJBObject, so the parameter array holds the same lazily loaded
            // class as the declaring interface. getMethod matches exact parameter types, and a
            // mismatch throws NoSuchMethodException.
            isIdenticalMethod =
                (ejbObjectClass != null ? ejbObjectClass : 
                    (ejbObjectClass = 
                        loadClass("javax.ejb.EJBObject")))
                .getMethod
                ("isIdentical", 
                 new Class[] { 
                 (ejbObjectClass != null ? ejbObjectClass : 
                    (ejbObjectClass = 
                        loadClass("javax.ejb.EJBObject")))
                });
            methods[0] = isIdenticalMethod;
            // getPK and setPrimaryKey are resolved on the container's stateful interface rather
            // than on the application interface; getPK takes no arguments.
            getPKMethod =
                (statefulEJBObjectIntfClass != null ? statefulEJBObjectIntfClass : 
                    (statefulEJBObjectIntfClass = 
                        loadClass("weblogic.ejb20.interfaces.StatefulEJBObjectIntf")))
                .getMethod
                ("getPK", 
                 new Class[] { 
                });
            methods[1] = getPKMethod;
            getPrimaryKeyMethod =
                (ejbObjectClass != null ? ejbObjectClass : 
                    (ejbObjectClass = 
                        loadClass("javax.ejb.EJBObject")))
                .getMethod
                ("getPrimaryKey", 
                 new Class[] { 
                });
            methods[2] = getPrimaryKeyMethod;
            // From here on, the business operations are resolved on ShoppingClientController, and
            // an empty Class array selects the no-argument form.
            getAccountMethod =
                (shoppingClientControllerClass != null ? shoppingClientControllerClass : 
                    (shoppingClientControllerClass = 
                        loadClass("com.sun.estore.control.ejb.ShoppingClientController")))
                .getMethod
                ("getAccount", 
                 new Class[] { 
                });
            methods[3] = getAccountMethod;
            getShoppingCartMethod =
                (shoppingClientControllerClass != null ? shoppingClientControllerClass : 
                    (shoppingClientControllerClass = 
                        loadClass("com.sun.estore.control.ejb.ShoppingClientController")))
                .getMethod
                ("getShoppingCart", 
                 new Class[] { 
                });
            methods[4] = getShoppingCartMethod;
            // getOrder is matched with the primitive int parameter through Integer.TYPE. A lookup
            // with Integer.class would not find a method declared with int.
            getOrderMethod =
                (shoppingClientControllerClass != null ? shoppingClientControllerClass : 
                    (shoppingClientControllerClass = 
                        loadClass("com.sun.estore.control.ejb.ShoppingClientController")))
                .getMethod
                ("getOrder", 
                 new Class[] { 
                Integer.TYPE
                });
            methods[5] = getOrderMethod;
            getOrdersMethod =
                (shoppingClientControllerClass != null ? shoppingClientControllerClass : 
                    (shoppingClientControllerClass = 
                        loadClass("com.sun.estore.control.ejb.ShoppingClientController")))
                .getMethod
                ("getOrders", 
                 new Class[] { 
                });
            methods[6] = getOrdersMethod;
            // Loading EStoreEvent here also fills the cache that handleEvent later uses when
            // writing its argument.
            handleEventMethod =
                (shoppingClientControllerClass != null ? shoppingClientControllerClass : 
                    (shoppingClientControllerClass = 
                        loadClass("com.sun.estore.control.ejb.ShoppingClientController")))
                .getMethod
                ("handleEvent", 
                 new Class[] { 
                 (eStoreEventClass != null ? eStoreEventClass : 
                    (eStoreEventClass = 
                        loadClass("com.sun.estore.control.event.EStoreEvent")))
                });
            methods[7] = handleEventMethod;
            getEJBHomeMethod =
                (ejbObjectClass != null ? ejbObjectClass : 
                    (ejbObjectClass = 
                        loadClass("javax.ejb.EJBObject")))
                .getMethod
                ("getEJBHome", 
                 new Class[] { 
                });
            methods[8] = getEJBHomeMethod;
            getHandleMethod =
                (ejbObjectClass != null ? ejbObjectClass : 
                    (ejbObjectClass = 
                        loadClass("javax.ejb.EJBObject")))
                .getMethod
                ("getHandle", 
                 new Class[] { 
                });
            methods[9] = getHandleMethod;
            removeMethod =
                (ejbObjectClass != null ? ejbObjectClass : 
                    (ejbObjectClass = 
                        loadClass("javax.ejb.EJBObject")))
                .getMethod
                ("remove", 
                 new Class[] { 
                });
            methods[10] = removeMethod;
            // setPrimaryKey is declared with an Object parameter, so java.lang.Object is loaded
            // here. The same cache is reused when writing that argument and when reading the getPK
            // and getPrimaryKey results.
            setPrimaryKeyMethod =
                (statefulEJBObjectIntfClass != null ? statefulEJBObjectIntfClass : 
                    (statefulEJBObjectIntfClass = 
                        loadClass("weblogic.ejb20.interfaces.StatefulEJBObjectIntf")))
                .getMethod
                ("setPrimaryKey", 
                 new Class[] { 
                 (objectClass != null ? objectClass : 
                    (objectClass = 
                        loadClass("java.lang.Object")))
                });
            methods[11] = setPrimaryKeyMethod;
                // The flag is set only after every lookup above has succeeded, so a later call
                // returns at once with every slot filled; a lookup that throws leaves it false.
                initialized = true;
            }
        }
        catch (NoSuchMethodException e) {
            // Turns the checked lookup failure into an unchecked Error, which constructors can
            // throw without declaring it. initialized stays false, so the next constructor call
            // retries every lookup.
            throw new NoSuchMethodError(e.toString());
        }


    }

private static final boolean verbose_methods = false;

    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Reports the constant above; the method is final, so subclasses cannot change the value.
     */
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Return an array of java.lang.reflect.Methods for this
     * class in the order that they will be indicated on the wire.
    */
    public Method[] wl_getMethods() {
        // Once setup is done, this call returns at once through the fast path. It hands back the
        // shared static array itself, not a copy, so a write by a caller would be seen by every
        // stub.
        ensureInitialized();
        return methods;
    }

    /**
     * Follows the request and reply pattern of every call method. Here the argument is written as
     * an object typed by EJBObject, and the answer comes back as a primitive boolean.
     */
    public boolean isIdentical (javax.ejb.EJBObject a0)
        throws java.rmi.RemoteException
    {

    try
    {
        // resp starts null so the finally block only closes a reply that was actually received.
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    // The second argument, 0, matches the slot that holds isIdenticalMethod in methods.
    req = super.ror.getOutboundRequest(isIdenticalMethod, 0);
               try {
                // RemoteException is caught before IOException because it extends IOException. In
                // the other order, a remote failure while writing would be rewrapped as
                // MarshalException. The outer pair of catches does the same for failures from
                // getOutboundRequest itself.
                req.getMsgOutput().writeObject(a0, 
                    (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")))
                    );
            }
            catch( RemoteException ioe ) { throw ioe;   }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }           
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
// resp is assigned only if sendReceive returns, so a failure here leaves nothing for the finally
// block to close.
resp = req.sendReceive();
            // The cast to DataInput gives access to readBoolean for the primitive result. An I/O
            // failure while reading becomes UnmarshalException, which is a RemoteException and so
            // passes through the handler below unchanged.
            try {
                return
        
                ((DataInput)resp.getMsgInput()).readBoolean()
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            }

        }
        
        catch( Throwable t ) {

            
            // Errors and unchecked exceptions are rethrown as they are, and so are
            // RemoteExceptions, including the Marshal and Unmarshal wrappers built above. Any
            // other checked exception, which this method does not declare, falls through to the
            // wrapping below.
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }

// Reached only for a Throwable that none of the branches above matched, which is then reported as
// an undeclared checked exception.
throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        // The outer catch receives whatever the inner handler threw, and rethrowUnchecked throws
        // it again unchanged. Writing the call as a throw lets the compiler treat the method as
        // ending here without a return value.
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 1 with no arguments and reads the key as a plain Object. A ClassNotFoundException
     * while reading the reply becomes UnmarshalException, just as an I/O failure does.
     */
    public Object getPK()
        throws java.rmi.RemoteException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(getPKMethod, 1);
               
    
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (java.lang.Object)resp.getMsgInput().readObject(
                    (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")))
                    )
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Same steps as getPK except for its slot number, 2; both read the key as a plain Object.
     */
    public Object getPrimaryKey()
        throws java.rmi.RemoteException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(getPrimaryKeyMethod, 2);
               
    
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (java.lang.Object)resp.getMsgInput().readObject(
                    (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")))
                    )
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 8 and reads the reply typed by the lazily loaded EJBHome class, then casts it to
     * that interface.
     */
    public EJBHome getEJBHome()
        throws java.rmi.RemoteException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(getEJBHomeMethod, 8);
               
    
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (javax.ejb.EJBHome)resp.getMsgInput().readObject((ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))))
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 9 and reads the reply typed by the Handle class; failures while reading map to
     * UnmarshalException as in the other getters.
     */
    public Handle getHandle()
        throws java.rmi.RemoteException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(getHandleMethod, 9);
               
    
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (javax.ejb.Handle)resp.getMsgInput().readObject((handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle"))))
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 10 with no arguments. Nothing is read back, so the reply from sendReceive is not
     * kept and resp stays null.
     */
    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(removeMethod, 10);
               
    
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
// An exception from sendReceive still reaches the handler below. A normal return means the remote
// side reported no failure.
req.sendReceive();
            
                return;
            

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            else if (t instanceof javax.ejb.RemoveException) {
                // RemoveException is checked and declared by remove, so it gets its own branch.
                // Without this branch it would be wrapped as UnexpectedException.
                throw (javax.ejb.RemoveException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 11 with the key written as an Object. The method returns nothing, so, as in
     * remove, no reply is read.
     */
    public void setPrimaryKey(java.lang.Object a0)
        throws java.rmi.RemoteException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(setPrimaryKeyMethod, 11);
               try {
                req.getMsgOutput().writeObject(a0, 
                    (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")))
                    );
            }
            catch( RemoteException ioe ) { throw ioe;   }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }           
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
req.sendReceive();
            
                return;
            

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 3 and reads the reply typed by the Account interface, loading that class on first
     * use.
     */
    public com.sun.estore.account.ejb.Account getAccount()
        throws java.rmi.RemoteException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(getAccountMethod, 3);
               
    
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (com.sun.estore.account.ejb.Account)resp.getMsgInput().readObject(
                    (accountClass != null ? accountClass : (accountClass = loadClass("com.sun.estore.account.ejb.Account")))
                    )
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 4 and reads the reply typed by the ShoppingCart interface, loading that class on
     * first use.
     */
    public com.sun.estore.cart.ejb.ShoppingCart getShoppingCart()
        throws java.rmi.RemoteException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(getShoppingCartMethod, 4);
               
    
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (com.sun.estore.cart.ejb.ShoppingCart)resp.getMsgInput().readObject(
                    (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = loadClass("com.sun.estore.cart.ejb.ShoppingCart")))
                    )
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 5 with the order number written as a raw int and reads the reply typed by Order.
     * FinderException is declared, so it reaches the caller as it is.
     */
    public com.sun.estore.order.ejb.Order getOrder(int a0)
        throws java.rmi.RemoteException, javax.ejb.FinderException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(getOrderMethod, 5);
               // writeInt puts the value on the stream as four bytes rather than as a boxed
               // object, matching the Integer.TYPE parameter used when the method was looked up.
               try {
                 ((DataOutput)req.getMsgOutput()).
                     writeInt(a0); 
            }
            catch( RemoteException ioe ) { throw ioe;   }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }           
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (com.sun.estore.order.ejb.Order)resp.getMsgInput().readObject(
                    (orderClass != null ? orderClass : (orderClass = loadClass("com.sun.estore.order.ejb.Order")))
                    )
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            else if (t instanceof javax.ejb.FinderException) {
                // Declared by getOrder, so it passes through here instead of being wrapped as
                // UnexpectedException.
                throw (javax.ejb.FinderException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 6 with no arguments and reads the reply typed by java.util.Collection. Like
     * getOrder, it lets FinderException through unchanged.
     */
    public java.util.Collection getOrders()
        throws java.rmi.RemoteException, javax.ejb.FinderException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(getOrdersMethod, 6);
               
    
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (java.util.Collection)resp.getMsgInput().readObject(
                    (collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection")))
                    )
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            else if (t instanceof javax.ejb.FinderException) {
                throw (javax.ejb.FinderException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Sends slot 7 with the event written typed by EStoreEvent and reads back a Collection.
     * EStoreEventException is declared, so it has its own pass-through branch.
     */
    public java.util.Collection handleEvent(com.sun.estore.control.event.EStoreEvent a0)
        throws java.rmi.RemoteException, com.sun.estore.control.EStoreEventException
    {

    try
    {
        OutboundRequest req = null;
        InboundResponse resp = null;

        try

        {
            try {
    req = super.ror.getOutboundRequest(handleEventMethod, 7);
               try {
                req.getMsgOutput().writeObject(a0, 
                    (eStoreEventClass != null ? eStoreEventClass : (eStoreEventClass = loadClass("com.sun.estore.control.event.EStoreEvent")))
                    );
            }
            catch( RemoteException ioe ) { throw ioe;   }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }           
}
            catch( RemoteException ioe ) { throw ioe;  }
            catch( IOException ioe ) { throw new MarshalException("error marshalling arguments", ioe); }                

    
resp = req.sendReceive();
            try {
                return
        
                (java.util.Collection)resp.getMsgInput().readObject(
                    (collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection")))
                    )
                ;
            }
            catch ( IOException ioe ) {
                 throw new UnmarshalException( "Unmarshalling return", ioe );
            } catch ( ClassNotFoundException cnfe ) {
                 throw new UnmarshalException( "Unmarshalling return", cnfe );
            }

        }
        
        catch( Throwable t ) {

            
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if(t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            else if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            else if (t instanceof com.sun.estore.control.EStoreEventException) {
                throw (com.sun.estore.control.EStoreEventException) t;
            }

throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception) t);


        }
        finally
        {   try { if (resp != null) resp.close();  }
            catch (java.io.IOException ioe) {}
    
        }
        }
    catch (Throwable t__) {
        throw rethrowUnchecked(t__);
    }
    }

    /**
     * Class.forName resolves the name through this class's own loader. A ClassNotFoundException
     * becomes NoClassDefFoundError, so the inline lazy lookups can run inside expressions with no
     * try block.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException nex) {
            throw new java.lang.NoClassDefFoundError(nex.getMessage());
        }
    }
    /**
     * Lazily filled caches of classes for lookups and marshalling. Each use tests for null, calls
     * loadClass and stores the result. The tests are not synchronized, so two threads may both
     * call loadClass and each store the result.
     */
    static Class ejbObjectClass;
    static Class statefulEJBObjectIntfClass;
    static Class shoppingClientControllerClass;
    static Class eStoreEventClass;
    static Class objectClass;
    static Class accountClass;
    static Class ejbHomeClass;
    static Class handleClass;
    static Class orderClass;
    static Class collectionClass;
    static Class shoppingCartClass;
/**
 * The cast to T is unchecked and erased, so this rethrows any Throwable, checked or not, while
 * callers need no throws clause for it. The RuntimeException return type only lets callers write
 * throw before the call; the method never returns normally.
 */
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
    throw (T)ex;
}
}
