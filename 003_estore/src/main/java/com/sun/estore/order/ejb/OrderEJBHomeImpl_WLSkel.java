/*
 * Receives remote calls on the order home, identified by an integer method ID, and dispatches each
 * one to the object returned by ref.getImplementation(). Each case reads its arguments from the
 * request's MsgInput in parameter order, invokes the matching OrderHome or RemoteHome method,
 * calls associateTxContext, then writes any return value to the response. I/O failures while
 * reading become UnmarshalException, and while writing become MarshalException. Exceptions thrown
 * by the home method itself are not caught here and leave invoke through its throws Throwable
 * clause.
 */
package com.sun.estore.order.ejb;

import com.sun.estore.util.Address;
import com.sun.estore.util.CreditCard;

import java.io.DataInput;
import java.io.IOException;
import java.util.Collection;

public final class OrderEJBHomeImpl_WLSkel
	extends weblogic.rmi.internal.Skeleton
{
	private static final boolean verbose_methods = false;
	/**
	 * This constant is reported through get_weblogic_template_version and has no other use in this
	 * class.
	 */
	final static int WEBLOGIC_TEMPLATE_VERSION = 4;
	/**
	 * These lazily cached Class objects serve as the expected type for each readObject and
	 * writeObject call; each is loaded by name on first use and kept for later requests.
	 */
	static Class collectionClass;
	static Class addressClass;
	static Class stringClass;
	static Class creditCardClass;
	static Class orderClass;
	static Class integerClass;
	static Class ejbMetaDataClass;
	static Class objectClass;
	static Class ejbObjectClass;
	static Class homeHandleClass;
	static Class nameClass;
	static Class handleClass;
	protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
	}

	public weblogic.rmi.spi.OutboundResponse invoke(weblogic.rmi.internal.ServerReference ref, int methodID, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response1)
		throws java.lang.Throwable
	{
		// IDs 0 to 12 are handled, and the ID alone decides which arguments are read, so the
		// caller and this switch must agree on the numbering; any other ID reaches default.
		switch (methodID) {
			case 0 :	{
				// Case 0 reads no arguments and writes a primitive boolean, so the output is used
				// as a DataOutput rather than through writeObject.
				java.io.DataOutput out = (java.io.DataOutput) response1.getMsgOutput();
				// IDs 0, 6, 7, 9 and 12 call container-level RemoteHome methods instead of
				// OrderHome ones, so the implementation object must implement both interfaces or
				// the cast fails.
				boolean bean_return_value = ((weblogic.ejb20.interfaces.RemoteHome) ref.getImplementation()).usesBeanManagedTx();
				// This call runs after the home method returns and before the result is
				// marshalled; if the home method throws, it is not reached for that request.
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeBoolean(bean_return_value);
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 1 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				weblogic.rmi.spi.MsgInput in = request.getMsgInput();
				Collection lineItems;
				Address shipTo;
				Address billTo;
				String userId;
				String status;
				String origin;
				String coopProgramId;
				CreditCard cc;
				String date;
				String phone;
				double creditCardExpiration;
				// The eleven arguments are read in create's parameter order. Reading shipTo and
				// billTo in swapped order would silently exchange the two addresses, and a type
				// mismatch would fail the casts.
				try {
					lineItems = (Collection) in.readObject((collectionClass == null ? (collectionClass = loadClass("java.util.Collection")) : collectionClass));
					shipTo = (Address) in.readObject((addressClass == null ? (addressClass = loadClass("com.sun.estore.util.Address")) : addressClass));
					billTo = (Address) in.readObject((addressClass == null ? (addressClass = loadClass("com.sun.estore.util.Address")) : addressClass));
					userId = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
					status = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
					origin = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
					coopProgramId = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
					cc = (CreditCard) in.readObject((creditCardClass == null ? (creditCardClass = loadClass("com.sun.estore.util.CreditCard")) : creditCardClass));
					date = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
					phone = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
					// The expiration is a primitive, so it is read with readDouble through the
					// DataInput view instead of readObject, and it must be the last value in the
					// argument stream.
					creditCardExpiration = ((DataInput) in).readDouble();
				} catch(IOException ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
				} catch(ClassNotFoundException cnfe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
				}
				// Any CreateException from create propagates out of invoke uncaught, so nothing is
				// written to the response in that case.
				Order bean_return_value = ((com.sun.estore.order.ejb.OrderHome) ref.getImplementation()).create(lineItems, shipTo, billTo, userId, status, origin, coopProgramId, cc, date, phone, creditCardExpiration);
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					// The returned Order reference is written with Order as its declared type so
					// the caller can read it back as that interface.
					out.writeObject(bean_return_value, (orderClass == null ? (orderClass = loadClass("com.sun.estore.order.ejb.Order")) : orderClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 2 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				weblogic.rmi.spi.MsgInput in = request.getMsgInput();
				Integer primaryKey;
				try {
					// The key is read as an Integer, matching the primary key type that
					// OrderEJBHomeImpl gives its superclass.
					primaryKey = (Integer) in.readObject((integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass));
				} catch(IOException ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
				} catch(ClassNotFoundException cnfe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
				}
				Order bean_return_value = ((com.sun.estore.order.ejb.OrderHome) ref.getImplementation()).findByPrimaryKey(primaryKey);
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeObject(bean_return_value, (orderClass == null ? (orderClass = loadClass("com.sun.estore.order.ejb.Order")) : orderClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 3 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				weblogic.rmi.spi.MsgInput in = request.getMsgInput();
				String status;
				try {
					status = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
				} catch(IOException ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
				} catch(ClassNotFoundException cnfe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
				}
				// The finder's Collection result is written whole with Collection as its declared
				// type; case 4 does the same for findUserOrders.
				java.util.Collection bean_return_value = ((com.sun.estore.order.ejb.OrderHome) ref.getImplementation()).findByStatus(status);
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeObject(bean_return_value, (collectionClass == null ? (collectionClass = loadClass("java.util.Collection")) : collectionClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 4 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				weblogic.rmi.spi.MsgInput in = request.getMsgInput();
				String userId;
				try {
					userId = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
				} catch(IOException ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
				} catch(ClassNotFoundException cnfe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
				}
				java.util.Collection bean_return_value = ((com.sun.estore.order.ejb.OrderHome) ref.getImplementation()).findUserOrders(userId);
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeObject(bean_return_value, (collectionClass == null ? (collectionClass = loadClass("java.util.Collection")) : collectionClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 5 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				// Case 5 reads no arguments and returns the home's EJBMetaData.
				javax.ejb.EJBMetaData bean_return_value = ((com.sun.estore.order.ejb.OrderHome) ref.getImplementation()).getEJBMetaData();
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeObject(bean_return_value, (ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 6 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				weblogic.rmi.spi.MsgInput in = request.getMsgInput();
				Object primaryKey;
				try {
					// Case 6 reads the key as a plain Object because allocateEJBObject takes any
					// key; case 7 below is the variant with no argument.
					primaryKey = in.readObject((objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
				} catch(IOException ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
				} catch(ClassNotFoundException cnfe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
				}
				javax.ejb.EJBObject bean_return_value = ((weblogic.ejb20.interfaces.RemoteHome) ref.getImplementation()).allocateEJBObject(primaryKey);
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeObject(bean_return_value, (ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 7 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				javax.ejb.EJBObject bean_return_value = ((weblogic.ejb20.interfaces.RemoteHome) ref.getImplementation()).allocateEJBObject();
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeObject(bean_return_value, (ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 8 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				javax.ejb.HomeHandle bean_return_value = ((com.sun.estore.order.ejb.OrderHome) ref.getImplementation()).getHomeHandle();
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeObject(bean_return_value, (homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 9 :	{
				weblogic.rmi.spi.MsgOutput out = response1.getMsgOutput();
				// Case 9 returns the deployed JNDI name, written with javax.naming.Name as its
				// declared type.
				javax.naming.Name bean_return_value = ((weblogic.ejb20.interfaces.RemoteHome) ref.getImplementation()).getDeployedJNDIName();
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
				try {
					out.writeObject(bean_return_value, (nameClass == null ? (nameClass = loadClass("javax.naming.Name")) : nameClass));
				} catch(IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			} break;
			case 10 :	{
				// Cases 10 and 11 are void removes: each reads one argument, calls remove, and
				// writes nothing to the response output.
				weblogic.rmi.spi.MsgInput in = request.getMsgInput();
				Object primaryKey;
				try {
					primaryKey = in.readObject((objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
				} catch(IOException ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
				} catch(ClassNotFoundException cnfe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
				}
				((com.sun.estore.order.ejb.OrderHome) ref.getImplementation()).remove(primaryKey);
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
			} break;
			case 11 :	{
				weblogic.rmi.spi.MsgInput in = request.getMsgInput();
				javax.ejb.Handle handle;
				try {
					handle = (javax.ejb.Handle) in.readObject((handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass));
				} catch(IOException ioe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
				} catch(ClassNotFoundException cnfe) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
				}
				((com.sun.estore.order.ejb.OrderHome) ref.getImplementation()).remove(handle);
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
			} break;
			// Case 12 takes no arguments and undeploys the home; nothing is written back.
			case 12 :	{
				((weblogic.ejb20.interfaces.RemoteHome) ref.getImplementation()).undeploy();
				weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response1);
			} break;
			default :
				// An unknown ID is reported as UnmarshalException with the text from methodInfo,
				// before any argument is read.
				throw new weblogic.rmi.UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(methodID)).append("] out of range").toString());
		}
		// The same response1 that was passed in is returned, now carrying whatever the chosen case
		// wrote.
		return response1;
	}

	/*
	 * Fetches the Class object for a class name. It is used by the
	 * generated code to avoid inlining the code necessary to deal with
	 * ClassNotFoundException (which is a checked exception).
	 */
	static Class loadClass(String classname) {
		try {
			return Class.forName(classname);
		} catch(ClassNotFoundException cnfe) {
			// Because this is an Error, a failed lookup inside a case escapes the IOException and
			// ClassNotFoundException handlers there and is not wrapped as UnmarshalException.
			throw new NoClassDefFoundError (cnfe.getMessage());
		}    
	}
}
