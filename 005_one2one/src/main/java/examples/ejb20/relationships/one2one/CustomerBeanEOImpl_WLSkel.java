/*
 * Serves remote calls on one Customer entity object by turning a numeric method index into a call
 * on the server-side implementation. invoke reads any argument from the request stream and takes
 * the target from the ServerReference. It calls the matching method, links the request's
 * transaction context to the response, then writes any return value into the response. Class
 * objects that the stream reads and writes with are loaded on first use by loadClass and cached in
 * static fields that all calls share. Stream failures become UnmarshalException for arguments or
 * MarshalException for results.
 */
package examples.ejb20.relationships.one2one;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Skeleton class for CustomerBeanEOImpl
 */

final
public class CustomerBeanEOImpl_WLSkel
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
     * Each branch keeps the same order: read arguments, fetch the implementation, call it,
     * associate the transaction context, write the result. The caller's response object is filled
     * and returned, never replaced.
     */
    public OutboundResponse invoke(ServerReference ref, int methodIndex, InboundRequest inboundrequest, OutboundResponse outboundresponse) throws Throwable {
        final OutboundResponse response = outboundresponse;
        switch (methodIndex) {
            // Index 0 compares this object with a client-supplied EJBObject and sends back a
            // single boolean.
            case 0:                    {
                // A plain DataOutput is enough here because only a primitive is written back.
                final DataOutput out = response.getMsgOutput();
                final MsgInput in = inboundrequest.getMsgInput();
                final javax.ejb.EJBObject _p0;
                try {
                    // On the first call the field is null, so loadClass fills it and later calls
                    // reuse it; the field is not synchronized, so two threads may both load it,
                    // but they get the same Class.
                    _p0 = (javax.ejb.EJBObject) in.readObject(ejbObjectClass==null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")):ejbObjectClass);
                } catch (IOException ioe) {
                    // Both I/O and class-resolution failures are wrapped the same way, so the
                    // client sees one remote exception type for a bad argument stream.
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch(ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final Customer _instance = (Customer)
                ref.getImplementation();
                final boolean __rval = _instance.isIdentical((javax.ejb.EJBObject) _p0);
                // This runs only if the business call returned normally, because an exception
                // thrown by the call leaves invoke before this line.
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeBoolean(__rval);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 1 sends back the primary key, written against java.lang.Object since its
            // concrete type is not fixed here.
            case 1:                    {
                final MsgOutput out = response.getMsgOutput();
                final Customer _instance = (Customer)
                ref.getImplementation();
                final java.lang.Object __rval = _instance.getPrimaryKey();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,objectClass==null ? (objectClass = loadClass("java.lang.Object")):objectClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 2 returns the name, serialized against the cached String class.
            case 2:                    {
                final MsgOutput out = response.getMsgOutput();
                final Customer _instance = (Customer)
                ref.getImplementation();
                final java.lang.String __rval = _instance.getName();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,stringClass==null ? (stringClass = loadClass("java.lang.String")):stringClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 3 returns the balance as a primitive double through writeDouble, so no class
            // lookup is needed.
            case 3:                    {
                final DataOutput out = response.getMsgOutput();
                final Customer _instance = (Customer)
                ref.getImplementation();
                final double __rval = _instance.getBalance();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeDouble(__rval);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 4 returns the related Account; accountClass is the same cache that index 8
            // reads its argument with.
            case 4:                    {
                final MsgOutput out = response.getMsgOutput();
                final Customer _instance = (Customer)
                ref.getImplementation();
                final Account __rval = _instance.getAccount();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,accountClass==null ? (accountClass = loadClass("examples.ejb20.relationships.one2one.Account")):accountClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Indices 5 and 6 return the home and the handle of this object, each written against
            // its own cached interface class.
            case 5:                    {
                final MsgOutput out = response.getMsgOutput();
                final Customer _instance = (Customer)
                ref.getImplementation();
                final javax.ejb.EJBHome __rval = _instance.getEJBHome();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,ejbHomeClass==null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")):ejbHomeClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            case 6:                    {
                final MsgOutput out = response.getMsgOutput();
                final Customer _instance = (Customer)
                ref.getImplementation();
                final javax.ejb.Handle __rval = _instance.getHandle();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                try {
                    out.writeObject(__rval,handleClass==null ? (handleClass = loadClass("javax.ejb.Handle")):handleClass);
                } catch (java.io.IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }

            // Index 7 removes the entity; nothing is read or written, so the response carries no
            // payload.
            case 7:                    {
                final Customer _instance = (Customer)
                ref.getImplementation();
                _instance.remove();
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                break;
            }

            // Index 8 reads an Account from the request and passes it to setAccount; no return
            // value is written.
            case 8:                    {
                final MsgInput in = inboundrequest.getMsgInput();
                final examples.ejb20.relationships.one2one.Account _p0;
                try {
                    _p0 = (examples.ejb20.relationships.one2one.Account) in.readObject(accountClass==null ? (accountClass = loadClass("examples.ejb20.relationships.one2one.Account")):accountClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch(ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final Customer _instance = (Customer)
                ref.getImplementation();
                _instance.setAccount(
                    (examples.ejb20.relationships.one2one.Account) _p0
                );
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                break;
            }

            // Index 9 reads a key of any object type and sets it as this object's primary key.
            case 9:                    {
                final MsgInput in = inboundrequest.getMsgInput();
                final java.lang.Object _p0;
                try {
                    _p0 = (java.lang.Object) in.readObject(objectClass==null ? (objectClass = loadClass("java.lang.Object")):objectClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch(ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                // The target is cast to EntityEJBObjectIntf rather than Customer because
                // setPrimaryKey is called through that interface.
                final EntityEJBObjectIntf _instance = (EntityEJBObjectIntf)
                ref.getImplementation();

                _instance.setPrimaryKey((java.lang.Object) _p0);
                BasicServerAdapter.associateTxContext(inboundrequest,response);
                break;
            }

            default:
                // Any index outside 0 to 9 ends the call with an UnmarshalException naming the
                // method information for that index.
                throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
        }
        return response;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * lookups inside expressions need no try blocks and escape the IOException handlers around
     * them.
     */
    final static Class loadClass(String className) {

        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }

    }

    /**
     * Lazily filled class caches, null until the first call that needs each one.
     */
    static Class ejbObjectClass;
    static Class objectClass;
    static Class stringClass;

    static Class accountClass;

    static Class ejbHomeClass;
    static Class handleClass;
}
