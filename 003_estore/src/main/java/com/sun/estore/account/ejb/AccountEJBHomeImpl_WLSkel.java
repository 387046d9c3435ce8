/*
 * Dispatches remote calls on the account home: for a numeric method index it reads any arguments
 * from the inbound message, calls the home object held by the server reference, and writes any
 * return value to the outbound message. Indices 1 and 2 go through AccountHome for create and
 * findByPrimaryKey, while the others use the container's RemoteHome operations. Every case that
 * reaches its end calls associateTxContext after the implementation returns and before anything is
 * marshalled. The static Class fields act as a shared lazy cache that loadClass fills on first
 * use.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.util.ContactInformation;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class AccountEJBHomeImpl_WLSkel extends Skeleton {

    /**
     * These start null; the first case that needs one resolves it through loadClass, and later
     * calls reuse the stored value.
     */
    static Class accountClass;
    static Class contactInformationClass;
    static Class ejbMetaDataClass;
    static Class ejbObjectClass;
    static Class handleClass;
    static Class homeHandleClass;
    static Class nameClass;
    static Class objectClass;
    static Class stringClass;
    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Returns the same value as WEBLOGIC_TEMPLATE_VERSION, written as a literal.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }

    // Dispatches a remote home call by its method index.
    public OutboundResponse invoke(ServerReference sref, int methodIndex, InboundRequest in, OutboundResponse out) throws Throwable {
        // Indices 0 through 10 each map to one home operation; any other index reaches the default
        // branch and is rejected.
        switch (methodIndex) {
            case 0:
                // Only a primitive boolean is returned here, so the plain DataOutput view of the
                // message is enough.
                DataOutput out2_0 = out.getMsgOutput();
                boolean retVal_0 = ((RemoteHome) sref.getImplementation()).usesBeanManagedTx();
                // If the implementation call throws, the exception leaves invoke before this
                // point, so no transaction context is associated for a failed call.
                BasicServerAdapter.associateTxContext(in, out);
                try {
                    // The break inside the try leaves the switch only after a successful write,
                    // and the method then returns out.
                    out2_0.writeBoolean(retVal_0);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 1:
                MsgOutput out2_1 = out.getMsgOutput();
                MsgInput in2_1 = in.getMsgInput();
                String arg0_1;
                String arg1_1;
                ContactInformation arg2_1;
                try {
                    // Arguments are read in declaration order, two Strings then a
                    // ContactInformation, matching create(String, String, ContactInformation);
                    // reading in any other order would decode the wrong values.
                    arg0_1 = (String) in2_1.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    arg1_1 = (String) in2_1.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    arg2_1 = (ContactInformation) in2_1.readObject(contactInformationClass != null ? contactInformationClass : (contactInformationClass = loadClass("com.sun.estore.util.ContactInformation")));
                } catch (IOException e) {
                    // Both read failures become UnmarshalException, so the home is never called
                    // with arguments that were only partly read.
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // The cast is to AccountHome rather than RemoteHome because create is declared on
                // the account home interface.
                Account retVal_1 = ((AccountHome) sref.getImplementation()).create(arg0_1, arg1_1, arg2_1);
                BasicServerAdapter.associateTxContext(in, out);
                try {
                    // The result is written with the declared type Account as the class hint for
                    // the message output.
                    out2_1.writeObject(retVal_1, accountClass != null ? accountClass : (accountClass = loadClass("com.sun.estore.account.ejb.Account")));
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 2:
                MsgOutput out2_2 = out.getMsgOutput();
                MsgInput in2_2 = in.getMsgInput();
                String arg0_2;
                try {
                    // The primary key arrives as a single String, the key type of the account
                    // home's finder.
                    arg0_2 = (String) in2_2.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // A FinderException from the lookup is not caught here and propagates out of
                // invoke.
                Account retVal_2 = ((AccountHome) sref.getImplementation()).findByPrimaryKey(arg0_2);
                BasicServerAdapter.associateTxContext(in, out);
                try {
                    out2_2.writeObject(retVal_2, accountClass != null ? accountClass : (accountClass = loadClass("com.sun.estore.account.ejb.Account")));
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 3:
                MsgOutput out2_3 = out.getMsgOutput();
                // Takes no arguments, so no input message is read.
                EJBMetaData retVal_3 = ((RemoteHome) sref.getImplementation()).getEJBMetaData();
                BasicServerAdapter.associateTxContext(in, out);
                try {
                    out2_3.writeObject(retVal_3, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 4:
                MsgOutput out2_4 = out.getMsgOutput();
                MsgInput in2_4 = in.getMsgInput();
                Object arg0_4;
                try {
                    // The key is read as a plain Object because allocateEJBObject accepts a key of
                    // any type.
                    arg0_4 = in2_4.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // Builds the EJB object for the given key; the result is marshalled under the
                // general EJBObject type rather than Account.
                EJBObject retVal_4 = ((RemoteHome) sref.getImplementation()).allocateEJBObject(arg0_4);
                BasicServerAdapter.associateTxContext(in, out);
                try {
                    out2_4.writeObject(retVal_4, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 5:
                MsgOutput out2_5 = out.getMsgOutput();
                // Same as case 4 but with no key, so only the output message is used.
                EJBObject retVal_5 = ((RemoteHome) sref.getImplementation()).allocateEJBObject();
                BasicServerAdapter.associateTxContext(in, out);
                try {
                    out2_5.writeObject(retVal_5, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 6:
                MsgOutput out2_6 = out.getMsgOutput();
                // Returns a handle for the home itself, marshalled as HomeHandle.
                HomeHandle retVal_6 = ((RemoteHome) sref.getImplementation()).getHomeHandle();
                BasicServerAdapter.associateTxContext(in, out);
                try {
                    out2_6.writeObject(retVal_6, homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 7:
                MsgOutput out2_7 = out.getMsgOutput();
                // Returns the JNDI name under which the home was deployed, marshalled as a
                // javax.naming.Name.
                Name retVal_7 = ((RemoteHome) sref.getImplementation()).getDeployedJNDIName();
                BasicServerAdapter.associateTxContext(in, out);
                try {
                    out2_7.writeObject(retVal_7, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 8:
                // The remove cases return void, so only the input message is opened and nothing is
                // written to out.
                MsgInput in2_8 = in.getMsgInput();
                Object arg0_8;
                try {
                    arg0_8 = in2_8.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((RemoteHome) sref.getImplementation()).remove(arg0_8);
                BasicServerAdapter.associateTxContext(in, out);
                break;
            case 9:
                // Handle-based removal reads one argument typed as javax.ejb.Handle instead of a
                // key Object.
                MsgInput in2_9 = in.getMsgInput();
                Handle arg0_9;
                try {
                    arg0_9 = (Handle) in2_9.readObject(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((RemoteHome) sref.getImplementation()).remove(arg0_9);
                BasicServerAdapter.associateTxContext(in, out);
                break;
            // Undeploy takes and returns nothing, so neither message is touched.
            case 10:
                ((RemoteHome) sref.getImplementation()).undeploy();
                BasicServerAdapter.associateTxContext(in, out);
                break;
            default:
                // The error text embeds methodInfo for the bad index, for example an index of 11
                // lands here.
                throw new weblogic.rmi.UnmarshalException(new StringBuffer("Method identifier [")
                        .append(methodInfo(methodIndex)).append("] out of range").toString());
        }
        // For the void cases out is returned unchanged apart from the transaction context
        // association.
        return out;
    }

    // Resolves a class by name for the lazily cached class fields.
    static Class loadClass(String name) {
        // Class.forName resolves the name through this class's defining loader and initialises the
        // class if needed.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError
            // so the lazy lookups can sit inside expressions with no try block of their own.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
