/*
 * Receives remote calls on the shopping client controller home and dispatches them by integer
 * method index. Each case reads its arguments from the request's MsgInput and calls the server
 * reference's implementation, cast to RemoteHome, ReplicatedHome or ShoppingClientControllerHome.
 * It then calls associateTxContext and writes any return value into the response, which invoke
 * hands back. The index must match what the caller encoded: 0 to 13 are mapped and anything else
 * is rejected. Class objects used to type the reads and writes are looked up lazily and cached in
 * static fields.
 */
package com.sun.estore.control.ejb;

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

public final class ShoppingClientControllerEJBHomeImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{
	private final static boolean verbose_methods = false;
	final static int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * Cached Class objects, each filled on first use by the null-check-then-loadClass expressions
	 * in invoke and reused afterwards.
	 */
	static Class objectClass;
	static Class shoppingClientControllerClass;
	static Class ejbMetaDataClass;
	static Class ejbObjectClass;
	static Class homeHandleClass;
	static Class nameClass;
	static Class handleClass;
	static Class serializableClass;

	/**
	 * Overrides the Skeleton hook and returns the fixed value 4.
	 */
	protected final  int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
	}

	// Dispatches a remote home call to the implementation by method index.
	public OutboundResponse invoke(ServerReference sr, int methodIndex, final InboundRequest req, final OutboundResponse resp)
		throws Throwable
	{
		Object obj, args[]; // scratch vars

		// Cases are listed out of numeric order; the mapping is 0 usesBeanManagedTx, 1
		// createSecondary, 2 create, 3 getEJBMetaData, 4 and 5 allocateEJBObject with and without
		// a key, 6 getHomeHandle, 7 getDeployedJNDIName, 8 becomePrimary, 9 and 10 remove by
		// Object or Handle, 11 removeSecondary, 12 undeploy, 13 updateSecondary.
		switch (methodIndex)
		{

			case 0:
			{
				DataOutput out11 = resp.getMsgOutput();
				// The implementation call runs before associateTxContext in every case, so if it
				// throws, the exception leaves invoke directly and no transaction context is
				// attached.
				boolean ret = ((RemoteHome)sr.getImplementation()).usesBeanManagedTx();

				BasicServerAdapter.associateTxContext(req, resp);

				try
				{
					// A primitive boolean needs only DataOutput, unlike the object returns below
					// that use MsgOutput.writeObject with a declared type.
					out11.writeBoolean(ret);
				}
				catch (IOException ioe)
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}

			// No return value is written, so the response carries only the transaction context.
			case 11:
			{
				MsgInput in11 = req.getMsgInput();
				try
				{
					obj = in11.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
				}
				catch (IOException ioe)
				{
					// Both I/O and class-resolution failures while reading arguments are reported
					// as UnmarshalException, while failures writing a return later become
					// MarshalException.
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}

				((ReplicatedHome)sr.getImplementation()).removeSecondary(obj);

				BasicServerAdapter.associateTxContext(req, resp);

				break;
			}

			case 6:
			{
				MsgOutput out11 = resp.getMsgOutput();
				HomeHandle ret = ((RemoteHome)sr.getImplementation()).getHomeHandle();

				BasicServerAdapter.associateTxContext(req, resp);

				try
				{
					out11.writeObject(ret, homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
				}
				catch (IOException ioe)
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}

			// Two arguments are read in sequence, a key typed as Object and then the state typed
			// as Serializable; the caller must write them in that same order or the second read
			// decodes the wrong value.
			case 13:
			{
				MsgInput in11 = req.getMsgInput();
				try
				{
					obj = in11.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
					args = new Object[1];
					args[0] = in11.readObject(serializableClass != null ? serializableClass : (serializableClass = loadClass("java.io.Serializable")));
				}
				catch (IOException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}

				((ReplicatedHome)sr.getImplementation()).updateSecondary(obj, (Serializable)args[0]);

				BasicServerAdapter.associateTxContext(req, resp);

				break;
			}

			case 1:
			{
				MsgOutput out11 = resp.getMsgOutput();
				MsgInput in11 = req.getMsgInput();
				try
				{
					obj = in11.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
				}
				catch (IOException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}

				// The result of createSecondary is sent back typed only as Object.
				Object ret = ((ReplicatedHome)sr.getImplementation()).createSecondary(obj);

				BasicServerAdapter.associateTxContext(req, resp);

				try
				{
					out11.writeObject(ret, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
				}
				catch (IOException ioe)
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}

			case 8:
			{
				MsgInput in11 = req.getMsgInput();
				try
				{
					obj = in11.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
				}
				catch (IOException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}

				((ReplicatedHome)sr.getImplementation()).becomePrimary(obj);

				BasicServerAdapter.associateTxContext(req, resp);

				break;
			}

			case 7:
			{
				MsgOutput out11 = resp.getMsgOutput();
				Name ret = ((RemoteHome)sr.getImplementation()).getDeployedJNDIName();

				BasicServerAdapter.associateTxContext(req, resp);

				try
				{
					out11.writeObject(ret, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
				}
				catch (IOException ioe)
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}

			case 3:
			{
				MsgOutput out11 = resp.getMsgOutput();
				EJBMetaData ret = ((RemoteHome)sr.getImplementation()).getEJBMetaData();

				BasicServerAdapter.associateTxContext(req, resp);

				try
				{
					out11.writeObject(ret, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
				}
				catch (IOException ioe)
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}

			case 9:
			{
				MsgInput in11 = req.getMsgInput();
				try
				{
					obj = in11.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
				}
				catch (IOException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}

				((RemoteHome)sr.getImplementation()).remove(obj);

				BasicServerAdapter.associateTxContext(req, resp);

				break;
			}

			case 10:
			{
				MsgInput in11 = req.getMsgInput();
				try
				{
					// The argument is read with the Handle type so the cast below selects the
					// remove(Handle) overload rather than the Object one used by index 9.
					obj = in11.readObject(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
				}
				catch (IOException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}

				((RemoteHome)sr.getImplementation()).remove((Handle) obj);

				BasicServerAdapter.associateTxContext(req, resp);

				break;
			}

			// Takes no arguments and returns nothing, so neither the request input nor the
			// response output is touched.
			case 12:

				((RemoteHome)sr.getImplementation()).undeploy();

				BasicServerAdapter.associateTxContext(req, resp);

				break;

			case 5:
			{
				MsgOutput out17 = resp.getMsgOutput();
				EJBObject ret = ((RemoteHome)sr.getImplementation()).allocateEJBObject();

				BasicServerAdapter.associateTxContext(req, resp);

				try
				{
					out17.writeObject(ret, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
				}
				catch (IOException ioe)
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}

			// Index 4 allocates an EJB object for the key read here, whereas index 5 allocates one
			// with no argument.
			case 4:
			{
				MsgOutput out17 = resp.getMsgOutput();
				MsgInput in17 = req.getMsgInput();
				try
				{
					obj = in17.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
				}
				catch (IOException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe)
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}

				EJBObject ret = ((RemoteHome)sr.getImplementation()).allocateEJBObject(obj);

				BasicServerAdapter.associateTxContext(req, resp);

				try
				{
					out17.writeObject(ret, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
				}
				catch (IOException ioe)
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}

			case 2:
			{
				MsgOutput out17 = resp.getMsgOutput();
				// The implementation is cast to the bean's own home interface here; when it is
				// ShoppingClientControllerEJBHomeImpl, its create already folds unexpected
				// failures into CreateException, which then propagates out of invoke.
				ShoppingClientController ret = ((ShoppingClientControllerHome)sr.getImplementation()).create();

				BasicServerAdapter.associateTxContext(req, resp);

				try
				{
					// The new controller reference is written typed as the
					// ShoppingClientController remote interface.
					out17.writeObject(ret, shoppingClientControllerClass != null ? shoppingClientControllerClass : (shoppingClientControllerClass = loadClass("com.sun.estore.control.ejb.ShoppingClientController")));
				}
				catch (IOException ioe)
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}

			default:

				// Any index outside 0 to 13 fails before any argument is read, with the message
				// built from the inherited methodInfo text.
				throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
		
		}

		// The same response object comes back in every mapped case; cases without a return value
		// leave its output unwritten.
		return resp;

	}

	/**
	 * A missing class surfaces as NoClassDefFoundError, an Error the surrounding IOException and
	 * ClassNotFoundException handlers do not catch, so invoke's caller sees it rather than an
	 * UnmarshalException.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
