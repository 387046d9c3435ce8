/*
 * Serves remote calls on the Customer home, turning a numeric method index 0 to 10 into a call on
 * the home implementation taken from the ServerReference. invoke reads any argument from the
 * request stream, casts the implementation to RemoteHome or to CustomerHome depending on which
 * interface the call goes through, and makes the call. It then links the request's transaction
 * context to the response and writes any return value. Class objects for reading and writing are
 * loaded on first use by loadClass and cached in static fields shared across calls and threads.
 * Stream failures become UnmarshalException for arguments or MarshalException for results, and an
 * unknown index is rejected the same way.
 */
package examples.ejb20.relationships.one2one;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Skeleton class for CustomerBeanHomeImpl
 */

final
public class CustomerBeanHomeImpl_WLSkel
    extends Skeleton
{
    private static final boolean verbose_methods = false;

    /**
     * Hands the Skeleton base class the layout version constant declared just below, which is 4.
     */
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    final static int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Each branch reads arguments, fetches the implementation, calls it, associates the
     * transaction context and writes the result, in that order. The caller's response is filled
     * and returned as is.
     */
    public OutboundResponse invoke(ServerReference ref, int methodIndex, InboundRequest inboundrequest, OutboundResponse outboundresponse) throws Throwable {
        final OutboundResponse response = outboundresponse;
        switch (methodIndex) {
            // Index 0 reports through RemoteHome whether beans of this home manage their own
            // transactions, sent as a primitive boolean.
            case 0:                    {
                final DataOutput out = response.getMsgOutput();
                final RemoteHome _instance = (RemoteHome)
                ref.getImplementation();
                final boolean __rval = _instance.usesBeanManagedTx();
                // Reached only after the call returns normally; an exception from the call leaves
                // invoke first, so nothing is associated or written.
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeBoolean(__rval);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 1 creates a Customer from a String key read off the request and returns the
            // new remote object.
            case 1:                    {
                final MsgOutput out = response.getMsgOutput();
                final MsgInput in = inboundrequest.getMsgInput();
                final java.lang.String _p0;
                try {
                    // stringClass is the same cache index 2 uses; the first of either call to run
                    // loads it and the other reuses it.
                    _p0 = (java.lang.String) in.readObject(stringClass==null ? (stringClass = loadClass("java.lang.String")):stringClass);
                } catch (IOException ioe) {
                    // I/O and class-resolution failures while reading the key are wrapped the same
                    // way, giving the client a single exception type.
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch(ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final CustomerHome _instance = (CustomerHome)
                ref.getImplementation();
                // A CreateException or RemoteException from create propagates out of invoke
                // unchanged.
                final Customer __rval = _instance.create(
                    (java.lang.String) _p0
                );
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,customerClass==null ? (customerClass = loadClass("examples.ejb20.relationships.one2one.Customer")):customerClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 2 looks up an existing Customer by its String key; a FinderException
            // propagates the same way as create's errors.
            case 2:                    {
                final MsgOutput out = response.getMsgOutput();
                final MsgInput in = inboundrequest.getMsgInput();
                final java.lang.String _p0;
                try {
                    _p0 = (java.lang.String) in.readObject(stringClass==null ? (stringClass = loadClass("java.lang.String")):stringClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch(ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final CustomerHome _instance = (CustomerHome)
                ref.getImplementation();
                final Customer __rval = _instance.findByPrimaryKey(
                    (java.lang.String) _p0
                );
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,customerClass==null ? (customerClass = loadClass("examples.ejb20.relationships.one2one.Customer")):customerClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 3 returns the bean's metadata through CustomerHome, written against the
            // EJBMetaData interface.
            case 3:                    {
                final MsgOutput out = response.getMsgOutput();
                final CustomerHome _instance = (CustomerHome)
                ref.getImplementation();
                final javax.ejb.EJBMetaData __rval = _instance.getEJBMetaData();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,ejbMetaDataClass==null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")):ejbMetaDataClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 4 reads a key of any type and has RemoteHome allocate an EJBObject for it;
            // objectClass is the same cache index 8 reads its key with.
            case 4:                    {
                final MsgOutput out = response.getMsgOutput();
                final MsgInput in = inboundrequest.getMsgInput();
                final java.lang.Object _p0;
                try {
                    _p0 = (java.lang.Object) in.readObject(objectClass==null ? (objectClass = loadClass("java.lang.Object")):objectClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch(ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final RemoteHome _instance = (RemoteHome)
                ref.getImplementation();
                final javax.ejb.EJBObject __rval = _instance.allocateEJBObject(
                    (java.lang.Object) _p0
                );
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,ejbObjectClass==null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")):ejbObjectClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 5 allocates an EJBObject with no key; it shares the ejbObjectClass cache with
            // index 4 for writing the result.
            case 5:                    {
                final MsgOutput out = response.getMsgOutput();
                final RemoteHome _instance = (RemoteHome)
                ref.getImplementation();
                final javax.ejb.EJBObject __rval = _instance.allocateEJBObject();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,ejbObjectClass==null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")):ejbObjectClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 6 returns a handle to this home.
            case 6:                    {
                final MsgOutput out = response.getMsgOutput();
                final CustomerHome _instance = (CustomerHome)
                ref.getImplementation();
                final javax.ejb.HomeHandle __rval = _instance.getHomeHandle();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,homeHandleClass==null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")):homeHandleClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 7 returns the JNDI name the home is deployed under, as a javax.naming.Name.
            case 7:                    {
                final MsgOutput out = response.getMsgOutput();
                final RemoteHome _instance = (RemoteHome)
                ref.getImplementation();
                final javax.naming.Name __rval = _instance.getDeployedJNDIName();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,nameClass==null ? (nameClass = loadClass("javax.naming.Name")):nameClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 8 removes the entity whose primary key is read from the request; nothing is
            // written back.
            case 8:                    {
                final MsgInput in = inboundrequest.getMsgInput();
                final java.lang.Object _p0;
                try {
                    _p0 = (java.lang.Object) in.readObject(objectClass==null ? (objectClass = loadClass("java.lang.Object")):objectClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch(ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final CustomerHome _instance = (CustomerHome)
                ref.getImplementation();
                _instance.remove(
                    (java.lang.Object) _p0
                );
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                break;
            }

            // Index 9 removes the entity named by a Handle read from the request; nothing is
            // written back.
            case 9:                    {
                final MsgInput in = inboundrequest.getMsgInput();
                final javax.ejb.Handle _p0;
                try {
                    _p0 = (javax.ejb.Handle) in.readObject(handleClass==null ? (handleClass = loadClass("javax.ejb.Handle")):handleClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch(ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final CustomerHome _instance = (CustomerHome)
                ref.getImplementation();
                _instance.remove(
                    (javax.ejb.Handle) _p0
                );
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                break;
            }

            // Index 10 undeploys the home; it reads nothing and writes nothing.
            case 10:                    {
                final RemoteHome _instance = (RemoteHome)
                ref.getImplementation();
                _instance.undeploy();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                break;
            }

            default:
                // Any index outside 0 to 10 ends the call with an UnmarshalException naming the
                // method information for that index.
                throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
        }
        return response;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * lookups used inside expressions need no try blocks and escape the IOException handlers
     * around them.
     */
    final static Class loadClass(String className) {

        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }

    }

    /**
     * Lazily filled class caches, null until the first call that needs each one; several are
     * shared between branches.
     */
    static Class stringClass;
    static Class customerClass;
    static Class ejbMetaDataClass;
    static Class objectClass;
    static Class ejbObjectClass;
    static Class homeHandleClass;
    static Class nameClass;
    static Class handleClass;
}
