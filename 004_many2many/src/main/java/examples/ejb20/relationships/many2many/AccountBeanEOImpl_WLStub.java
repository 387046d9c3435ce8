/*
 * Client-side proxy for a remote Account entity bean. Each business and EJB-object method sends
 * one call through the inherited remote reference ror: it gets an outbound request for a
 * reflective Method and that Method's index, writes any argument, calls sendReceive, reads the
 * typed result and closes the response. Every method shares one static table of Method objects.
 * ensureInitialized fills that table once per class and must run before any call, so both
 * constructors and wl_getMethods call it first. A separate set of static Class fields caches the
 * classes used as type hints when objects are written or read.
 */
package examples.ejb20.relationships.many2many;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Stands in for the remote object on the caller's side, so every Account or EJBObject call made on
 * it becomes a network round trip. The Externalizable and Stub interfaces let the stub itself be
 * serialized and passed along.
 */
public class AccountBeanEOImpl_WLStub extends AbstractStub
implements BaseEJBObjectIntf, EntityEJBObjectIntf, Account, Remote, Externalizable, Stub {
    /**
     * Public no-argument constructor that Externalizable needs when a stub is rebuilt from a
     * stream; it still resolves the Method table so later calls find their Method fields set.
     */
    public AccountBeanEOImpl_WLStub(){ ensureInitialized(); }
    /**
     * Passes the remote reference to AbstractStub; each remote method below then reads it as ror.
     * The Method table is resolved after the superclass has stored the reference.
     */
    public AccountBeanEOImpl_WLStub(RemoteReference ror) throws RemoteException {
        super(ror);
        ensureInitialized();
    }
    /**
     * Remote call with no arguments at index 2 (methods[2] is accountTypeMethod) whose String
     * result is read from the response; a null result comes back as null.
     */
    public String accountType()
    throws RemoteException
    {
        // Both streams start as null so the finally block can tell whether a response was ever
        // obtained before closing it.
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        String _return = (String)null;
        try{
            try {
                // The second argument must equal the Method's position in methods, so 2 here
                // matches methods[2] = accountTypeMethod set in ensureInitialized; changing one
                // without the other would mismatch the pair.
                outbound = ror.getOutboundRequest(accountTypeMethod, 2);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            // The response is kept in inbound so the result can be read from it and the finally
            // block can close it.
            inbound = outbound.sendReceive();
            try{
                // The String class is fetched through the lazily filled cache field and passed as
                // a type hint to readObject; IO and class-loading failures both surface as
                // UnmarshalException.
                _return = (String)inbound.getMsgInput().readObject(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
            } catch (java.io.IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            } catch (java.lang.ClassNotFoundException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            // The cast to Exception holds here because Error has already been rethrown above.
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            // Closing the response runs on success and on failure; an IOException from close is
            // dropped so it cannot replace the result or the exception already in flight.
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Sends the Customer argument with call index 10 (methods[10] is addCustomerMethod). No result
     * is read, because the method returns void.
     */
    public void addCustomer(Customer arg0)
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        try{
            try {
                outbound = ror.getOutboundRequest(addCustomerMethod, 10);
                // The inner try catches failures while writing the argument; the outer try catches
                // failures while getting the request. Both paths turn an IOException into
                // MarshalException and let a RemoteException through unchanged.
                try {
                    // The declared Customer class goes with the object as the write type hint and
                    // is loaded once into its cache field.
                    outbound.getMsgOutput().writeObject(arg0, class$examples$ejb20$relationships$many2many$Customer != null ? class$examples$ejb20$relationships$many2many$Customer : (class$examples$ejb20$relationships$many2many$Customer = loadClass("examples.ejb20.relationships.many2many.Customer")));
                }  catch (RemoteException _ex) {
                    throw _ex;
                } catch (IOException _ex) {
                    throw new MarshalException("error marshalling arguments", _ex);
                }
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            // The reply is not kept, so inbound stays null and the finally block closes nothing
            // for this call.
            outbound.sendReceive();
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return;
    }
    /**
     * Remote call at index 4 (methods[4] is balanceMethod). The double result is read as a raw
     * primitive, not as an object.
     */
    public double balance()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        // Starts at 0.0; this value is only returned if the read below completes, since every
        // failure path throws.
        double _return = (double)0;
        try{
            try {
                outbound = ror.getOutboundRequest(balanceMethod, 4);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                // The primitive result needs the DataInput view of the message stream, so the
                // stream is cast to DataInput; only IOException can occur, so there is no
                // ClassNotFoundException branch.
                _return = (double)((DataInput)inbound.getMsgInput()).readDouble();
            } catch (IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Remote call at index 5 (methods[5] is depositMethod). The amount goes out as a raw double
     * and the double that comes back is returned; deposit(25.0) writes the eight bytes of 25.0 and
     * returns whatever value the server sends.
     */
    public double deposit(double arg0)
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        double _return = (double)0;
        try{
            try {
                outbound = ror.getOutboundRequest(depositMethod, 5);
                // The primitive argument is written through the DataOutput view of the message
                // stream, so no class hint is passed.
                try {
                    ((DataOutput)outbound.getMsgOutput()).writeDouble(arg0);
                }  catch (RemoteException _ex) {
                    throw _ex;
                } catch (IOException _ex) {
                    throw new MarshalException("error marshalling arguments", _ex);
                }
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                _return = (double)((DataInput)inbound.getMsgInput()).readDouble();
            } catch (IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Resolves the reflective Method for every remote operation once per class and stores each one
     * both in its own field and at its fixed index in methods. The flag is checked once without
     * the lock and again inside it, so only one caller sets it. The lookups run while the lock is
     * held, and the flag is set only after they have all succeeded.
     */
    private static void ensureInitialized(){
        // Fast path: once the volatile flag is true, later callers skip the lock completely.
        if(initialized) return; 
        try{
            synchronized(lock){
                // A second check under the lock stops a thread that waited on the lock from
                // resolving the table again after another thread finished.
                if(initialized) return; 
            // Each Method is looked up on the interface that declares it. The position it is
            // stored at in methods is the index the matching remote method passes to
            // getOutboundRequest, so the order here must stay in step with those calls.
            isIdenticalMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical",new Class[]{class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))});
            methods[0] = isIdenticalMethod;
            getPrimaryKeyMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey",new Class[]{});
            methods[1] = getPrimaryKeyMethod;
            accountTypeMethod = (class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = loadClass("examples.ejb20.relationships.many2many.Account"))).getMethod("accountType",new Class[]{});
            methods[2] = accountTypeMethod;
            getAccountIdMethod = (class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = loadClass("examples.ejb20.relationships.many2many.Account"))).getMethod("getAccountId",new Class[]{});
            methods[3] = getAccountIdMethod;
            balanceMethod = (class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = loadClass("examples.ejb20.relationships.many2many.Account"))).getMethod("balance",new Class[]{});
            methods[4] = balanceMethod;
            // deposit and withdraw are looked up with a primitive double parameter, so their
            // Account signatures must take double, not Double, or getMethod fails.
            depositMethod = (class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = loadClass("examples.ejb20.relationships.many2many.Account"))).getMethod("deposit",new Class[]{double.class});
            methods[5] = depositMethod;
            withdrawMethod = (class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = loadClass("examples.ejb20.relationships.many2many.Account"))).getMethod("withdraw",new Class[]{double.class});
            methods[6] = withdrawMethod;
            getAllCustomersMethod = (class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = loadClass("examples.ejb20.relationships.many2many.Account"))).getMethod("getAllCustomers",new Class[]{});
            methods[7] = getAllCustomersMethod;
            getEJBHomeMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome",new Class[]{});
            methods[8] = getEJBHomeMethod;
            getHandleMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle",new Class[]{});
            methods[9] = getHandleMethod;
            addCustomerMethod = (class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = loadClass("examples.ejb20.relationships.many2many.Account"))).getMethod("addCustomer",new Class[]{class$examples$ejb20$relationships$many2many$Customer != null ? class$examples$ejb20$relationships$many2many$Customer : (class$examples$ejb20$relationships$many2many$Customer = loadClass("examples.ejb20.relationships.many2many.Customer"))});
            methods[10] = addCustomerMethod;
            removeMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("remove",new Class[]{});
            methods[11] = removeMethod;
            // setPrimaryKey is looked up on EntityEJBObjectIntf with an Object parameter, since it
            // is not declared on EJBObject or Account.
            setPrimaryKeyMethod = (class$weblogic$ejb20$interfaces$EntityEJBObjectIntf != null ? class$weblogic$ejb20$interfaces$EntityEJBObjectIntf : (class$weblogic$ejb20$interfaces$EntityEJBObjectIntf = loadClass("weblogic.ejb20.interfaces.EntityEJBObjectIntf"))).getMethod("setPrimaryKey",new Class[]{class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"))});
            methods[12] = setPrimaryKeyMethod;
                // Set only after all thirteen lookups have succeeded. If one lookup throws, the
                // flag stays false and the next caller retries the whole table.
                initialized = true;
            }
        }  catch(java.lang.NoSuchMethodException nse){
            // The checked NoSuchMethodException becomes an Error, so constructors and
            // wl_getMethods need no throws clause; it is raised when a declared interface method
            // cannot be found.
            throw new java.lang.NoSuchMethodError(nse.toString());
        }
    }
    /**
     * Remote call at index 3 (methods[3] is getAccountIdMethod) that returns the String read from
     * the response.
     */
    public String getAccountId()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        String _return = (String)null;
        try{
            try {
                outbound = ror.getOutboundRequest(getAccountIdMethod, 3);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                _return = (String)inbound.getMsgInput().readObject(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
            } catch (java.io.IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            } catch (java.lang.ClassNotFoundException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Remote call at index 7 (methods[7] is getAllCustomersMethod). The result is read with
     * Collection as its only type hint, so the element objects are read as whatever classes the
     * stream carries.
     */
    public Collection getAllCustomers()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        Collection _return = (Collection)null;
        try{
            try {
                outbound = ror.getOutboundRequest(getAllCustomersMethod, 7);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                _return = (Collection)inbound.getMsgInput().readObject(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = loadClass("java.util.Collection")));
            } catch (java.io.IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            } catch (java.lang.ClassNotFoundException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Remote call at index 8 (methods[8] is getEJBHomeMethod) that reads the home object back with
     * EJBHome as the type hint.
     */
    public EJBHome getEJBHome()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        EJBHome _return = (EJBHome)null;
        try{
            try {
                outbound = ror.getOutboundRequest(getEJBHomeMethod, 8);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                _return = (EJBHome)inbound.getMsgInput().readObject(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
            } catch (java.io.IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            } catch (java.lang.ClassNotFoundException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Remote call at index 9 (methods[9] is getHandleMethod) that returns the Handle read from the
     * response.
     */
    public Handle getHandle()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        Handle _return = (Handle)null;
        try{
            try {
                outbound = ror.getOutboundRequest(getHandleMethod, 9);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                _return = (Handle)inbound.getMsgInput().readObject(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = loadClass("javax.ejb.Handle")));
            } catch (java.io.IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            } catch (java.lang.ClassNotFoundException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Remote call at index 1 (methods[1] is getPrimaryKeyMethod). The key is read with Object as
     * the hint, so its concrete class comes from the stream.
     */
    public Object getPrimaryKey()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        Object _return = (Object)null;
        try{
            try {
                outbound = ror.getOutboundRequest(getPrimaryKeyMethod, 1);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                _return = (Object)inbound.getMsgInput().readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object")));
            } catch (java.io.IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            } catch (java.lang.ClassNotFoundException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Returns the same literal, 4, as the WEBLOGIC_TEMPLATE_VERSION constant below, so the two
     * must change together.
     */
    protected final int get_weblogic_template_version(){
        return 4;
    }
    /**
     * Sends the other EJBObject at index 0 (methods[0] is isIdenticalMethod) and returns the
     * primitive boolean read back. The comparison happens on the remote side, not locally.
     */
    public boolean isIdentical(EJBObject arg0)
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        // Starts as false; it is only returned after a successful readBoolean.
        boolean _return = (boolean)false;
        try{
            try {
                outbound = ror.getOutboundRequest(isIdenticalMethod, 0);
                try {
                    outbound.getMsgOutput().writeObject(arg0, class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject")));
                }  catch (RemoteException _ex) {
                    throw _ex;
                } catch (IOException _ex) {
                    throw new MarshalException("error marshalling arguments", _ex);
                }
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                _return = (boolean)((DataInput)inbound.getMsgInput()).readBoolean();
            } catch (IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Remote call at index 11 (methods[11] is removeMethod) with no argument and no result. Unlike
     * the other methods, it also lets a RemoveException through.
     */
    public void remove()
    throws RemoteException, RemoveException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        try{
            try {
                outbound = ror.getOutboundRequest(removeMethod, 11);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            outbound.sendReceive();
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            // RemoveException is declared by remove, so it passes through as is instead of being
            // wrapped as an UnexpectedException.
            if (_thr_ instanceof RemoveException) {
                throw (RemoveException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return;
    }
    /**
     * Sends the key object at index 12 (methods[12] is setPrimaryKeyMethod) with Object as the
     * write hint; nothing is read back.
     */
    public void setPrimaryKey(java.lang.Object arg0)
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        try{
            try {
                outbound = ror.getOutboundRequest(setPrimaryKeyMethod, 12);
                try {
                    outbound.getMsgOutput().writeObject(arg0, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object")));
                }  catch (RemoteException _ex) {
                    throw _ex;
                } catch (IOException _ex) {
                    throw new MarshalException("error marshalling arguments", _ex);
                }
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            outbound.sendReceive();
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return;
    }
    /**
     * Remote call at index 6 (methods[6] is withdrawMethod), marshalled exactly like deposit. The
     * amount is written as a raw double and the returned double is read back the same way.
     */
    public double withdraw(double arg0)
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        double _return = (double)0;
        try{
            try {
                outbound = ror.getOutboundRequest(withdrawMethod, 6);
                try {
                    ((DataOutput)outbound.getMsgOutput()).writeDouble(arg0);
                }  catch (RemoteException _ex) {
                    throw _ex;
                } catch (IOException _ex) {
                    throw new MarshalException("error marshalling arguments", _ex);
                }
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                _return = (double)((DataInput)inbound.getMsgInput()).readDouble();
            } catch (IOException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            if (_thr_ instanceof Error) {
                throw (Error)_thr_;
            }
            if (_thr_ instanceof RuntimeException) {
                throw (RuntimeException)_thr_;
            }
            if (_thr_ instanceof RemoteException) {
                throw (RemoteException)_thr_;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception)_thr_);
        }  finally {
            try {
                if (inbound != null) {
                    inbound.close();
                }
            }  catch (java.io.IOException _ignore) {
            }
        }
        return _return;
    }
    /**
     * Makes sure the table is resolved, then returns the shared static array itself, whose
     * positions are the call indexes used by every remote method.
     */
    public java.lang.reflect.Method[] wl_getMethods(){
        ensureInitialized();
        return methods;
    }
    
    /**
     * Each Method field is null until ensureInitialized resolves it, and every remote method
     * passes its field with its index.
     */
    private static Method isIdenticalMethod;
    private static Method getPrimaryKeyMethod;
    private static Method accountTypeMethod;
    private static Method getAccountIdMethod;
    private static Method balanceMethod;
    private static Method depositMethod;
    private static Method withdrawMethod;
    private static Method getAllCustomersMethod;
    private static Method getEJBHomeMethod;
    private static Method getHandleMethod;
    private static Method addCustomerMethod;
    private static Method removeMethod;
    private static Method setPrimaryKeyMethod;
    
    /**
     * The initializer copies the Method fields while they are still null, so every entry starts as
     * null. ensureInitialized later writes each slot by index, and these positions must match the
     * indexes passed in the remote calls.
     */
    private static Method[] methods = {
            isIdenticalMethod,
            getPrimaryKeyMethod,
            accountTypeMethod,
            getAccountIdMethod,
            balanceMethod,
            depositMethod,
            withdrawMethod,
            getAllCustomersMethod,
            getEJBHomeMethod,
            getHandleMethod,
            addCustomerMethod,
            removeMethod,
            setPrimaryKeyMethod,
             
    };
    
    /**
     * Guards the lookups in ensureInitialized and setting the initialized flag after them.
     */
    private static volatile Object lock = new Object();
    /**
     * volatile so that the unlocked check in ensureInitialized sees the true value only after the
     * table writes made before it under the lock.
     */
    private static volatile boolean initialized = false;
    private static final boolean verbose_methods = false;
    /**
     * Same value that get_weblogic_template_version returns.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Class cache fields, each null until the first expression that needs it calls loadClass.
     * Concurrent first uses may each load the class, and the last assignment wins.
     */
    static Class class$java$lang$String;
    static Class class$examples$ejb20$relationships$many2many$Customer;
    static Class class$javax$ejb$EJBObject;
    static Class class$examples$ejb20$relationships$many2many$Account;
    static Class class$weblogic$ejb20$interfaces$EntityEJBObjectIntf;
    static Class class$java$lang$Object;
    static Class class$java$util$Collection;
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$Handle;
    
    /**
     * Looks up a class by name for the cache fields. A missing class becomes the unchecked
     * NoClassDefFoundError, so the lookup can sit inside expressions and field initializers
     * without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }
    
}
