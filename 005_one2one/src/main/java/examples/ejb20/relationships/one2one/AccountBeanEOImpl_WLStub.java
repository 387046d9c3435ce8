/*
 * Client-side proxy for a remote Account: each business and EJBObject method becomes a request
 * through the inherited reference ror, tagged with a reflective Method and its index in the static
 * methods table. ensureInitialized runs from both constructors and from wl_getMethods, and fills
 * that table once per class under a lock. Each call follows one pattern: open an outbound request,
 * write any argument, sendReceive, read the typed result and close the response. Failures are
 * sorted into Error, RuntimeException and RemoteException, plus RemoveException for remove;
 * anything else is wrapped in UnexpectedException.
 */
package examples.ejb20.relationships.one2one;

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
 * Implements Account together with the container's EJBObject interfaces, so a client can hold this
 * stub wherever an Account or an entity EJBObject is expected.
 */
public class AccountBeanEOImpl_WLStub extends AbstractStub
implements BaseEJBObjectIntf, EntityEJBObjectIntf, Account, Remote, Externalizable, Stub {
    /**
     * Externalizable needs a public no-argument constructor; this one only makes sure the shared
     * method table is filled.
     */
    public AccountBeanEOImpl_WLStub(){ ensureInitialized(); }
    /**
     * Hands the remote reference to AbstractStub, and every call then reaches it as ror; the
     * method table is filled before the stub can be used.
     */
    public AccountBeanEOImpl_WLStub(RemoteReference ror) throws RemoteException {
        super(ror);
        ensureInitialized();
    }
    /**
     * Takes no argument, so the request carries only the method and its index 2; the String reply
     * is read as an object of the expected class.
     */
    public String accountType()
    throws RemoteException
    {
        // Both start null so the finally block can tell whether a response was received; a failure
        // before sendReceive leaves inbound null and skips close.
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        String _return = (String)null;
        try{
            try {
                // The Method and the index go together and must agree with the slot
                // ensureInitialized filled; accountTypeMethod sits at index 2.
                outbound = ror.getOutboundRequest(accountTypeMethod, 2);
            } catch (RemoteException _ex) {
                // A RemoteException already has a declared type and passes through unwrapped; any
                // other IOException becomes a MarshalException.
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            // Blocks until the reply arrives; anything it throws falls through to the Throwable
            // handler below.
            inbound = outbound.sendReceive();
            try{
                // The class$ fields cache Class objects looked up by name on first use. A class
                // that loadClass cannot find surfaces as NoClassDefFoundError, which the catches
                // here do not match; the Error branch below rethrows it unchanged.
                _return = (String)inbound.getMsgInput().readObject(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
            } catch (java.io.IOException _ex) {
                // Read failures of either kind become UnmarshalException, which is a
                // RemoteException, so callers only see the type the interface declares.
                throw new UnmarshalException("Unmarshalling return",_ex);
            } catch (java.lang.ClassNotFoundException _ex) {
                throw new UnmarshalException("Unmarshalling return",_ex);
            }
        }  catch(Throwable _thr_) {
            // The order matters: Errors, RuntimeExceptions and RemoteExceptions keep their type,
            // and only a checked exception the method does not declare is wrapped in
            // UnexpectedException, so the throws clause stays true.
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
            // Closing the response is best effort; an IOException here is dropped so it cannot
            // replace the result or an exception already on its way out.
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
     * Same flow as accountType with index 4, but the double comes back as a raw primitive through
     * DataInput, so reading it can only fail with an IOException.
     */
    public double balance()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        // The default 0 is never returned after a failure, because every failure path throws.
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
     * Unlike the no-argument calls, the amount has to be written after the request is opened and
     * before sendReceive, as a primitive double.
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
                // The inner handler covers writing the argument and the outer one covers opening
                // the request; both turn an IOException into a MarshalException with the same
                // message.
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
            // For example, deposit(50) on an account holding 100 sends 50 and reads back 150, the
            // balance after the bean's update.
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
     * Double-checked. The first test skips the lock once the table is done. The second, under the
     * lock, stops a thread that was waiting from filling it again. Because initialized is
     * volatile, a thread that sees true also sees the filled fields.
     */
    private static void ensureInitialized(){
        if(initialized) return; 
        try{
            synchronized(lock){
                if(initialized) return; 
            // Each Method is looked up on the interface that declares it, with exact parameter
            // types, and stored both in its own field and in methods at the index that its call
            // method sends.
            isIdenticalMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical",new Class[]{class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))});
            methods[0] = isIdenticalMethod;
            getPrimaryKeyMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey",new Class[]{});
            methods[1] = getPrimaryKeyMethod;
            // Account's own methods resolve against the Account interface, so a change of name or
            // signature there makes getMethod fail during initialization rather than on a later
            // call.
            accountTypeMethod = (class$examples$ejb20$relationships$one2one$Account != null ? class$examples$ejb20$relationships$one2one$Account : (class$examples$ejb20$relationships$one2one$Account = loadClass("examples.ejb20.relationships.one2one.Account"))).getMethod("accountType",new Class[]{});
            methods[2] = accountTypeMethod;
            getAccountIdMethod = (class$examples$ejb20$relationships$one2one$Account != null ? class$examples$ejb20$relationships$one2one$Account : (class$examples$ejb20$relationships$one2one$Account = loadClass("examples.ejb20.relationships.one2one.Account"))).getMethod("getAccountId",new Class[]{});
            methods[3] = getAccountIdMethod;
            balanceMethod = (class$examples$ejb20$relationships$one2one$Account != null ? class$examples$ejb20$relationships$one2one$Account : (class$examples$ejb20$relationships$one2one$Account = loadClass("examples.ejb20.relationships.one2one.Account"))).getMethod("balance",new Class[]{});
            methods[4] = balanceMethod;
            // deposit and withdraw are found by their single double parameter, which matches the
            // writeDouble in their call methods.
            depositMethod = (class$examples$ejb20$relationships$one2one$Account != null ? class$examples$ejb20$relationships$one2one$Account : (class$examples$ejb20$relationships$one2one$Account = loadClass("examples.ejb20.relationships.one2one.Account"))).getMethod("deposit",new Class[]{double.class});
            methods[5] = depositMethod;
            withdrawMethod = (class$examples$ejb20$relationships$one2one$Account != null ? class$examples$ejb20$relationships$one2one$Account : (class$examples$ejb20$relationships$one2one$Account = loadClass("examples.ejb20.relationships.one2one.Account"))).getMethod("withdraw",new Class[]{double.class});
            methods[6] = withdrawMethod;
            getCustomerMethod = (class$examples$ejb20$relationships$one2one$Account != null ? class$examples$ejb20$relationships$one2one$Account : (class$examples$ejb20$relationships$one2one$Account = loadClass("examples.ejb20.relationships.one2one.Account"))).getMethod("getCustomer",new Class[]{});
            methods[7] = getCustomerMethod;
            getEJBHomeMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome",new Class[]{});
            methods[8] = getEJBHomeMethod;
            getHandleMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle",new Class[]{});
            methods[9] = getHandleMethod;
            removeMethod = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("remove",new Class[]{});
            methods[10] = removeMethod;
            // setCustomer is found by its Customer parameter, and that class is loaded by name
            // here if it is not cached yet.
            setCustomerMethod = (class$examples$ejb20$relationships$one2one$Account != null ? class$examples$ejb20$relationships$one2one$Account : (class$examples$ejb20$relationships$one2one$Account = loadClass("examples.ejb20.relationships.one2one.Account"))).getMethod("setCustomer",new Class[]{class$examples$ejb20$relationships$one2one$Customer != null ? class$examples$ejb20$relationships$one2one$Customer : (class$examples$ejb20$relationships$one2one$Customer = loadClass("examples.ejb20.relationships.one2one.Customer"))});
            methods[11] = setCustomerMethod;
            // setPrimaryKey comes from EntityEJBObjectIntf rather than Account, and takes an
            // Object.
            setPrimaryKeyMethod = (class$weblogic$ejb20$interfaces$EntityEJBObjectIntf != null ? class$weblogic$ejb20$interfaces$EntityEJBObjectIntf : (class$weblogic$ejb20$interfaces$EntityEJBObjectIntf = loadClass("weblogic.ejb20.interfaces.EntityEJBObjectIntf"))).getMethod("setPrimaryKey",new Class[]{class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"))});
            methods[12] = setPrimaryKeyMethod;
                // Set only after all thirteen entries are stored; if a lookup throws, it stays
                // false and the next call to ensureInitialized tries again.
                initialized = true;
            }
        }  catch(java.lang.NoSuchMethodException nse){
            // Turned into an Error, which callers do not declare; thrown from a constructor, it
            // stops the stub from being created.
            throw new java.lang.NoSuchMethodError(nse.toString());
        }
    }
    /**
     * Index 3; the id is read back as a String object, the same way accountType reads its reply.
     */
    public String getAccountId()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        String _return = (String)null;
        try{
            try {
                // getAccountIdMethod fills slot 3 in ensureInitialized, which matches the index
                // sent here.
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
     * Index 7; the reply is read against the Customer class, so the client needs that interface
     * loadable or the read fails as an Error from loadClass.
     */
    public Customer getCustomer()
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        Customer _return = (Customer)null;
        try{
            try {
                outbound = ror.getOutboundRequest(getCustomerMethod, 7);
            } catch (RemoteException _ex) {
                throw _ex;
            } catch (IOException _ex) {
                throw new MarshalException("error marshalling arguments", _ex);
            }
            inbound = outbound.sendReceive();
            try{
                // The cast to Customer relies on the class passed to readObject; a reply of
                // another type would fail here as a RuntimeException and pass through unwrapped.
                _return = (Customer)inbound.getMsgInput().readObject(class$examples$ejb20$relationships$one2one$Customer != null ? class$examples$ejb20$relationships$one2one$Customer : (class$examples$ejb20$relationships$one2one$Customer = loadClass("examples.ejb20.relationships.one2one.Customer")));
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
     * Index 8; returns the home that created this bean, read as an EJBHome object.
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
     * Index 9; returns a Handle object read from the reply, using the same read and error mapping
     * as the other object results.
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
     * Index 1; the key comes back typed only as Object, so callers cast it to the key class
     * themselves.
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
     * Returns the literal 4, the same value held in WEBLOGIC_TEMPLATE_VERSION.
     */
    protected final int get_weblogic_template_version(){
        return 4;
    }
    /**
     * Index 0; the other EJBObject is written as an object of type EJBObject, and the answer is
     * read as a primitive boolean.
     */
    public boolean isIdentical(EJBObject arg0)
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        boolean _return = (boolean)false;
        try{
            try {
                outbound = ror.getOutboundRequest(isIdenticalMethod, 0);
                try {
                    // The argument is written with its declared type EJBObject rather than its
                    // runtime class, matching the parameter type used in the lookup.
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
                // Primitive read, so, as in balance, only an IOException can occur here.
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
     * Index 10; no argument is sent and no value is read back.
     */
    public void remove()
    throws RemoteException, RemoveException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        try{
            try {
                outbound = ror.getOutboundRequest(removeMethod, 10);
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
            // remove is the one call here whose interface declares RemoveException; without this
            // branch that exception would arrive wrapped in UnexpectedException.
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
     * Index 11; the Customer is written as an object against the Customer class, and nothing is
     * read back.
     */
    public void setCustomer(Customer arg0)
    throws RemoteException
    {
        OutboundRequest outbound = null;
        InboundResponse inbound = null;
        try{
            try {
                // setCustomerMethod fills slot 11 and is looked up with the Customer parameter
                // type, which must match the class used for writing below.
                outbound = ror.getOutboundRequest(setCustomerMethod, 11);
                try {
                    outbound.getMsgOutput().writeObject(arg0, class$examples$ejb20$relationships$one2one$Customer != null ? class$examples$ejb20$relationships$one2one$Customer : (class$examples$ejb20$relationships$one2one$Customer = loadClass("examples.ejb20.relationships.one2one.Customer")));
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
     * Index 12; the key is written as a plain Object, and this stub does not check its type.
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
     * Mirrors deposit with index 6. Continuing the deposit example, withdraw(30) on a balance of
     * 150 sends 30 and reads back 120.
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
                // The reply is the balance after the withdrawal, read as a primitive double.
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
     * Runs ensureInitialized first so the array holds the thirteen Methods rather than the nulls
     * it starts with; the caller gets the shared static array itself.
     */
    public java.lang.reflect.Method[] wl_getMethods(){
        ensureInitialized();
        return methods;
    }
    
    /**
     * Static, so every stub of this class shares one set of Methods, filled by ensureInitialized.
     */
    private static Method isIdenticalMethod;
    private static Method getPrimaryKeyMethod;
    private static Method accountTypeMethod;
    private static Method getAccountIdMethod;
    private static Method balanceMethod;
    private static Method depositMethod;
    private static Method withdrawMethod;
    private static Method getCustomerMethod;
    private static Method getEJBHomeMethod;
    private static Method getHandleMethod;
    private static Method removeMethod;
    private static Method setCustomerMethod;
    private static Method setPrimaryKeyMethod;
    
    /**
     * Built when the class loads, before ensureInitialized has run, so every entry starts null;
     * ensureInitialized overwrites each slot, and a slot's position is the index its call method
     * sends.
     */
    private static Method[] methods = {
            isIdenticalMethod,
            getPrimaryKeyMethod,
            accountTypeMethod,
            getAccountIdMethod,
            balanceMethod,
            depositMethod,
            withdrawMethod,
            getCustomerMethod,
            getEJBHomeMethod,
            getHandleMethod,
            removeMethod,
            setCustomerMethod,
            setPrimaryKeyMethod,
             
    };
    
    /**
     * Monitor for the one-time fill in ensureInitialized; it is not reassigned in this class.
     */
    private static volatile Object lock = new Object();
    /**
     * Read without the lock at the start of each ensureInitialized call; being volatile, it
     * publishes the table writes to any thread that reads it as true.
     */
    private static volatile boolean initialized = false;
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Class objects are cached on first need by inline expressions that test for null and then
     * call loadClass. The test and the set are not locked, so two threads may both load a class;
     * Class.forName from the same loader yields the same Class either way.
     */
    static Class class$java$lang$String;
    static Class class$examples$ejb20$relationships$one2one$Customer;
    static Class class$javax$ejb$EJBObject;
    static Class class$examples$ejb20$relationships$one2one$Account;
    static Class class$weblogic$ejb20$interfaces$EntityEJBObjectIntf;
    static Class class$java$lang$Object;
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$Handle;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the inline
     * lookups need no catch; inside a call method it passes through the Error branch unchanged.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }
    
}
