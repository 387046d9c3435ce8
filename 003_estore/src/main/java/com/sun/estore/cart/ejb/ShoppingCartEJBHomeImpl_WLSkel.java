/*
 * Dispatches remote calls made on the shopping-cart home on the server side. The RMI runtime
 * passes an operation number with each request, and invoke picks the matching case, reads that
 * operation's arguments from the request, calls the home implementation and writes any result into
 * the response. The operations cover cart creation, home metadata and handles, object allocation,
 * removal, undeploy, and primary/secondary replication. Argument and result types are resolved by
 * name through classForName and cached in static Class fields on first use. Callers must send
 * arguments in the order and with the types that each case reads.
 */
package com.sun.estore.cart.ejb;

import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.ejb20.replication.ReplicatedHome;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * The only state kept across calls is the static Class cache below, which every call and instance
 * shares.
 */
public final class ShoppingCartEJBHomeImpl_WLSkel extends Skeleton {
	private static final boolean verbose_methods = false;

	static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * Returns the same number as WEBLOGIC_TEMPLATE_VERSION, written as a literal rather than read
	 * from the constant.
	 */
	protected final int get_weblogic_template_version() {
		return 4;
	}

	/**
	 * These fields are filled lazily: each stays null until the first case that needs that type
	 * calls classForName, and the stored Class is reused after that.
	 */
	static Class objectClass;
	static Class hashMapClass;
	static Class shoppingCartClass;
	static Class ejbMetaDataClass;
	static Class ejbObjectClass;
	static Class homeHandleClass;
	static Class nameClass;
	static Class handleClass;
	static Class serializableClass;

	/**
	 * The implementation behind sr must implement RemoteHome, ReplicatedHome and ShoppingCartHome
	 * for the cases that cast to them, and a missing interface fails with ClassCastException only
	 * when that operation is called. Any exception thrown by the implementation call propagates
	 * before associateTxContext runs and before anything is written.
	 */
	public OutboundResponse invoke(ServerReference sr, int opnum,
			InboundRequest req, OutboundResponse resp) throws Throwable {
		MsgOutput out;
		MsgInput in;
		DataOutput out1;
		// Operation numbers 0 through 14 are handled, and any other value, negative ones included,
		// reaches default.
		switch (opnum) {
		// The result is a primitive boolean written with writeBoolean, so no class lookup is
		// needed, unlike the cases that return objects.
		case 0: {
			out1 = resp.getMsgOutput();
			boolean ret = ((RemoteHome) sr.getImplementation())
					.usesBeanManagedTx();
			// In every case the transaction context is associated after the implementation call
			// returns and before the result is written, and the void operations call it last.
			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out1.writeBoolean(ret);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 1: {
			out = resp.getMsgOutput();
			in = req.getMsgInput();
			Object arg;
			try {
				// An IOException or ClassNotFoundException while reading becomes
				// UnmarshalException, but a NoClassDefFoundError from classForName is an Error and
				// is not caught here.
				arg = in.readObject(objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));
			} catch (java.io.IOException sm) {
				throw new UnmarshalException("error unmarshalling arguments", sm);
			} catch (java.lang.ClassNotFoundException th) {
				throw new UnmarshalException(
						"error unmarshalling arguments", th);
			}

			// Exceptions from the implementation call are not wrapped; only failures while writing
			// the return value become MarshalException.
			Object ret = ((ReplicatedHome) sr.getImplementation())
					.createSecondary(arg);

			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out.writeObject(ret, objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		// Example: a client calling create with a HashMap sends opnum 2; the map is read, passed
		// to create, and the new ShoppingCart is written back declared as the ShoppingCart type.
		case 2: {
			out = resp.getMsgOutput();
			in = req.getMsgInput();
			java.util.HashMap arg;
			try {
				// A value that deserializes as something other than a HashMap fails this cast with
				// ClassCastException rather than UnmarshalException.
				arg = (java.util.HashMap) in
						.readObject(hashMapClass != null ? hashMapClass
								: (hashMapClass = classForName("java.util.HashMap")));
			} catch (java.io.IOException sm) {
				throw new UnmarshalException("error unmarshalling arguments", sm);
			} catch (java.lang.ClassNotFoundException th) {
				throw new UnmarshalException(
						"error unmarshalling arguments", th);
			}

			ShoppingCart ret1 = ((ShoppingCartHome) sr.getImplementation())
					.create(arg);

			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out.writeObject(ret1,
						shoppingCartClass != null ? shoppingCartClass
								: (shoppingCartClass = classForName("com.sun.estore.cart.ejb.ShoppingCart")));
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		// This is the no-argument create, so the request input is never read and the result is
		// written straight after the call.
		case 3: {
			out = resp.getMsgOutput();
			
			ShoppingCart ret2 = ((ShoppingCartHome) sr.getImplementation())
					.create();

			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out.writeObject(ret2,
						shoppingCartClass != null ? shoppingCartClass
								: (shoppingCartClass = classForName("com.sun.estore.cart.ejb.ShoppingCart")));
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
			
		case 4: {
			out = resp.getMsgOutput();
			EJBMetaData ret3 = ((RemoteHome) sr.getImplementation())
					.getEJBMetaData();
			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out.writeObject(ret3,
						ejbMetaDataClass != null ? ejbMetaDataClass
								: (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		// This is the overload of allocateEJBObject that takes an Object read from the request,
		// while case 6 calls the one with no argument.
		case 5: {
			out = resp.getMsgOutput();
			in = req.getMsgInput();
			java.lang.Object arg;
			try {
				arg = in.readObject(objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));
			} catch (java.io.IOException sm) {
				throw new UnmarshalException("error unmarshalling arguments", sm);
			} catch (java.lang.ClassNotFoundException th) {
				throw new UnmarshalException(
						"error unmarshalling arguments", th);
			}

			javax.ejb.EJBObject ret4 = ((RemoteHome) sr.getImplementation())
					.allocateEJBObject(arg);
			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out.writeObject(ret4,
						ejbObjectClass != null ? ejbObjectClass
								: (ejbObjectClass = classForName("javax.ejb.EJBObject")));
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 6: {
			out = resp.getMsgOutput();
			EJBObject ret5 = ((RemoteHome) sr.getImplementation())
					.allocateEJBObject();
			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out.writeObject(ret5,
						ejbObjectClass != null ? ejbObjectClass
								: (ejbObjectClass = classForName("javax.ejb.EJBObject")));
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 7: {
			out = resp.getMsgOutput();

			HomeHandle ret6 = ((RemoteHome) sr.getImplementation())
					.getHomeHandle();
			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out.writeObject(ret6,
						homeHandleClass != null ? homeHandleClass
								: (homeHandleClass = classForName("javax.ejb.HomeHandle")));
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 8: {
			out = resp.getMsgOutput();

			Name ret7 = ((RemoteHome) sr.getImplementation())
					.getDeployedJNDIName();
			BasicServerAdapter.associateTxContext(req, resp);
			try {
				out.writeObject(ret7,
						nameClass != null ? nameClass
								: (nameClass = classForName("javax.naming.Name")));
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		// Operations 9 through 14 return void: they read their arguments, call the implementation
		// and write no result into the response.
		case 9: {
			in = req.getMsgInput();
			Object arg;
			try {
				arg = in.readObject(objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));
			} catch (java.io.IOException sm) {
				throw new UnmarshalException("error unmarshalling arguments", sm);
			} catch (java.lang.ClassNotFoundException th) {
				throw new UnmarshalException(
						"error unmarshalling arguments", th);
			}
			((ReplicatedHome) sr.getImplementation()).becomePrimary(arg);
			BasicServerAdapter.associateTxContext(req, resp);
			break;
		}

		// Removes by a key read as a plain Object, while case 11 is the overload that takes a
		// Handle.
		case 10: {
			in = req.getMsgInput();
			Object arg;
			try {
				arg = in.readObject(objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));
			} catch (java.io.IOException sm) {
				throw new UnmarshalException("error unmarshalling arguments", sm);
			} catch (java.lang.ClassNotFoundException th) {
				throw new UnmarshalException(
						"error unmarshalling arguments", th);
			}
			((RemoteHome) sr.getImplementation()).remove(arg);
			BasicServerAdapter.associateTxContext(req, resp);
			break;
		}

		case 11: {
			in = req.getMsgInput();
			Handle arg;
			try {
				arg = (Handle) in.readObject(handleClass != null ? handleClass
						: (handleClass = classForName("javax.ejb.Handle")));
			} catch (java.io.IOException sm) {
				throw new UnmarshalException("error unmarshalling arguments", sm);
			} catch (java.lang.ClassNotFoundException th) {
				throw new UnmarshalException(
						"error unmarshalling arguments", th);
			}

			((RemoteHome) sr.getImplementation()).remove(arg);
			BasicServerAdapter.associateTxContext(req, resp);
			break;
		}

		case 12: {
			in = req.getMsgInput();
			Object arg;
			try {
				arg = in.readObject(objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));
			} catch (java.io.IOException sm) {
				throw new UnmarshalException("error unmarshalling arguments", sm);
			} catch (java.lang.ClassNotFoundException th) {
				throw new UnmarshalException(
						"error unmarshalling arguments", th);
			}

			((ReplicatedHome) sr.getImplementation()).removeSecondary(arg);
			BasicServerAdapter.associateTxContext(req, resp);
			break;
		}

		// The call takes no arguments and returns nothing, so neither the request input nor the
		// response output stream is obtained here.
		case 13:
			((RemoteHome) sr.getImplementation()).undeploy();
			BasicServerAdapter.associateTxContext(req, resp);
			break;

		// Two arguments arrive in sequence, the key object first and then the state, and the
		// sender must write them in this order because each readObject consumes the next value.
		case 14: {
			in = req.getMsgInput();
			Object arg;
			Serializable state;
			try {
				arg = in.readObject(objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));
				// If the decoded value does not implement Serializable, this cast throws
				// ClassCastException, which is not turned into UnmarshalException.
				state = (Serializable) in
						.readObject(serializableClass != null ? serializableClass
								: (serializableClass = classForName("java.io.Serializable")));
			} catch (java.io.IOException sm) {
				throw new UnmarshalException("error unmarshalling arguments", sm);
			} catch (java.lang.ClassNotFoundException th) {
				throw new UnmarshalException(
						"error unmarshalling arguments", th);
			}

			((ReplicatedHome) sr.getImplementation()).updateSecondary(arg, state);
			BasicServerAdapter.associateTxContext(req, resp);
			break;
		}

		// Example: opnum 15 or -1 lands here and fails with an UnmarshalException whose message
		// includes the text methodInfo gives for that number.
		default:
			throw new weblogic.rmi.UnmarshalException("Method identifier ["
					+ methodInfo(opnum) + "] out of range");
		}
		// The same response object that was passed in is returned, whether or not a result was
		// written into it.
		return resp;
	}

	// Loads a class by name, turning a missing class into an error.
	static Class classForName(String name) {
		try {
			// With one argument, Class.forName loads and initializes the class through the class
			// loader that defined this class.
			return Class.forName(name);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
