/*
 * Dispatches remote calls on a shopping-cart EJB object on the server: it turns a numbered method
 * call read from the wire into a call on the server's implementation object and writes any result
 * back. invoke switches on the method index, reads arguments from the request's MsgInput in the
 * order the caller wrote them, calls the method on sref.getImplementation(), runs
 * BasicServerAdapter.associateTxContext, and then writes the return value to the response's
 * MsgOutput. Class objects used for reading and writing are loaded on first use and cached in
 * static fields through loadClass. Read failures become UnmarshalException and write failures
 * become MarshalException.
 */
package com.sun.estore.cart.ejb;

import java.io.DataOutput;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.StatefulEJBObjectIntf;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class ShoppingCartEJBEOImpl_WLSkel extends Skeleton {
        private static final boolean verbose_methods = false;

	static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
    }
	
	/**
	 * Caches for the Class objects passed to readObject and writeObject; each stays null until
	 * invoke first needs it.
	 */
	static Class ejbObjectClass;
	static Class shoppingCartModelClass;
	static Class objectClass;
	static Class ejbHomeClass;
	static Class handleClass;
	static Class stringClass;

    public ShoppingCartEJBEOImpl_WLSkel() {
		super();
    }

/**
 * methodIndex must follow the same numbering as the calling side: 0 isIdentical, 1 getDetails, 2
 * getPK, 3 getPrimaryKey, 4 getEJBHome, 5 getHandle, 6 and 7 the two addItem overloads, 8
 * deleteItem, 9 empty, 10 remove, 11 setPrimaryKey, 12 updateItemQty. Exceptions from the target
 * method are not caught, so they leave invoke before associateTxContext runs and before anything
 * is written to res.
 */
public OutboundResponse
        invoke(ServerReference sref,
                int methodIndex,
                InboundRequest req,
                OutboundResponse res
                ) throws Throwable
	{
        switch (methodIndex) {

         case(0):{


			boolean returnVal;

            
			// get the output object
			DataOutput out = res.getMsgOutput();
            
			// A stream error and an unknown class both become UnmarshalException, so the target
			// method is never called with a partly read argument.
			MsgInput in = req.getMsgInput();
			EJBObject ejbObject;
            
			try {
				// The ternary loads javax.ejb.EJBObject only while the cache is null; for example,
				// a second isIdentical request finds ejbObjectClass set and skips loadClass.
				ejbObject = (EJBObject)in.readObject((ejbObjectClass!=null)?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject")));
			} catch (java.io.IOException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			} catch (ClassNotFoundException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			}

            
			{
				// The implementation is fetched from the server reference on each request and cast
				// to the remote interface; cases 2 and 11 cast to StatefulEJBObjectIntf instead
				// because getPK and setPrimaryKey are called on that type.
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				returnVal = targetMethod.isIdentical(ejbObject);
			}
			// Runs after the target method returns and before the result is written, the same
			// order as in every other case.
			BasicServerAdapter.associateTxContext(req,res);

            
			try {
				// The boolean result is written as a primitive through the DataOutput view of the
				// response, while object results in the other cases go through writeObject with a
				// declared class.
				out.writeBoolean(returnVal);
			} catch (java.io.IOException throwable) {
				throw new java.rmi.MarshalException("error marshalling return", throwable);
			}
            
    		break;
    	}
                        
         case(1):{


			com.sun.estore.cart.model.ShoppingCartModel returnVal;

            
			// get the output object
			MsgOutput out = res.getMsgOutput();

			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				returnVal = targetMethod.getDetails();
			}
			BasicServerAdapter.associateTxContext(req,res);

            
			try {
				// The model is written with ShoppingCartModel as its declared class, which is
				// loaded and cached on first use.
				out.writeObject(returnVal, (shoppingCartModelClass!=null)?shoppingCartModelClass:
(shoppingCartModelClass = loadClass("com.sun.estore.cart.model.ShoppingCartModel"))
	);
			} catch (java.io.IOException throwable) {
				throw new java.rmi.MarshalException("error marshalling return", throwable);
			}
            
    		break;
    	}
                        
         case(2):{


			Object returnVal;

            
			// get the output object
			MsgOutput out = res.getMsgOutput();

			{
				StatefulEJBObjectIntf targetMethod = (StatefulEJBObjectIntf) sref.getImplementation();
				// getPK comes from the container-side interface, while case 3 asks the remote
				// interface for getPrimaryKey; both results are written as plain Object.
				returnVal = targetMethod.getPK();
			}
			BasicServerAdapter.associateTxContext(req,res);

            
			try {
				out.writeObject(returnVal, (objectClass!=null)?objectClass:(objectClass = loadClass("java.lang.Object")));
			} catch (java.io.IOException throwable) {
				throw new java.rmi.MarshalException("error marshalling return", throwable);
			}
            
    		break;
    	}
                        
         case(3):{


			Object returnVal;

            
			// get the output object
			MsgOutput out = res.getMsgOutput();

			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				returnVal = targetMethod.getPrimaryKey();
			}
			BasicServerAdapter.associateTxContext(req,res);

            
			try {
				out.writeObject(returnVal, (objectClass!=null)?objectClass:(objectClass = loadClass("java.lang.Object")));
			} catch (java.io.IOException throwable) {
				throw new java.rmi.MarshalException("error marshalling return", throwable);
			}
            
    		break;
    	}
                        
         case(4):{


			EJBHome returnVal;

            
			// get the output object
			MsgOutput out = res.getMsgOutput();

			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				returnVal = targetMethod.getEJBHome();
			}
			BasicServerAdapter.associateTxContext(req,res);

            
			try {
				out.writeObject(returnVal, (ejbHomeClass!=null)?ejbHomeClass:(ejbHomeClass = loadClass("javax.ejb.EJBHome")));
			} catch (java.io.IOException throwable) {
				throw new java.rmi.MarshalException("error marshalling return", throwable);
			}
            
    		break;
    	}
                        
         case(5):{


			Handle returnVal;

            
			// get the output object
			MsgOutput out = res.getMsgOutput();

			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				returnVal = targetMethod.getHandle();
			}
			BasicServerAdapter.associateTxContext(req,res);

            
			try {
				// The handle is written with javax.ejb.Handle as its declared class.
				out.writeObject(returnVal, (handleClass!=null)?handleClass:(handleClass = loadClass("javax.ejb.Handle")));
			} catch (java.io.IOException throwable) {
				throw new java.rmi.MarshalException("error marshalling return", throwable);
			}
            
    		break;
    	}
                        
         case(6):{


			String itemId;
			MsgInput in = req.getMsgInput();
            
			try {
				// Case 6 expects exactly one String on the input, read with the cached String
				// class.
				itemId = (String)in.readObject((stringClass!=null)?stringClass:(stringClass = loadClass("java.lang.String")));
			} catch (java.io.IOException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			} catch (ClassNotFoundException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			}

            
			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				targetMethod.addItem(itemId);
			}
			BasicServerAdapter.associateTxContext(req,res);

            
    		break;
    	}
                        
         case(7):{


			String itemId;
			int qty;
			MsgInput in = req.getMsgInput();
            
			try {
				itemId = (String)in.readObject((stringClass!=null)?stringClass:(stringClass = loadClass("java.lang.String")));
				// The quantity is read with readInt right after the item id, so the caller must
				// write the String first and the int second; in the opposite order the stream
				// would be misread.
				qty = in.readInt();
			} catch (java.io.IOException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			} catch (ClassNotFoundException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			}

            
			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				targetMethod.addItem(itemId, qty);
			}
			BasicServerAdapter.associateTxContext(req,res);

            
    		break;
    	}
                        
         case(8):{


			String itemId;
			MsgInput in = req.getMsgInput();
            
			try {
				itemId = (String)in.readObject((stringClass!=null)?stringClass:(stringClass = loadClass("java.lang.String")));
			} catch (java.io.IOException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			} catch (ClassNotFoundException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			}

            
			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				targetMethod.deleteItem(itemId);
			}
			BasicServerAdapter.associateTxContext(req,res);

            
    		break;
    	}
                        
         case(9):{


			{
				// Cases 9 and 10 take no arguments, so no input is read, and as void calls they
				// write nothing to the response.
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				targetMethod.empty();
			}
			BasicServerAdapter.associateTxContext(req,res);

            
    		break;
    	}
                        
         case(10):{


			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				targetMethod.remove();
			}
			BasicServerAdapter.associateTxContext(req,res);

            
    		break;
    	}
                        
         case(11):{


			Object primaryKey;
			MsgInput in = req.getMsgInput();
            
			try {
				// The primary key is read as any Object, with java.lang.Object as its declared
				// class, before setPrimaryKey is called on the container interface.
				primaryKey = (Object)in.readObject((objectClass!=null)?objectClass:(objectClass = loadClass("java.lang.Object")));
			} catch (java.io.IOException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			} catch (ClassNotFoundException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			}

            
			{
				StatefulEJBObjectIntf targetMethod = (StatefulEJBObjectIntf) sref.getImplementation();
				targetMethod.setPrimaryKey(primaryKey);
			}
			BasicServerAdapter.associateTxContext(req,res);

            
    		break;
    	}
                        
         case(12):{


			String itemId;
			int qty;
			MsgInput in = req.getMsgInput();
            
			try {
				itemId = (String)in.readObject((stringClass!=null)?stringClass:(stringClass = loadClass("java.lang.String")));
				// Same String-then-int order as case 7, this time for the quantity update.
				qty = in.readInt();
			} catch (java.io.IOException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			} catch (ClassNotFoundException throwable) {
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", throwable);
			}

            
			{
				ShoppingCart targetMethod = (ShoppingCart) sref.getImplementation();
				targetMethod.updateItemQty(itemId, qty);
			}
			BasicServerAdapter.associateTxContext(req,res);

            
    		break;
    	}
                       default:
                       // An index outside 0 to 12 throws weblogic.rmi.UnmarshalException naming
                       // the index through methodInfo; no target method runs.
                       throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
	    }
	    // res is returned even for void calls, where nothing was written to it here.
	    return res;
}

	/**
	 * Missing classes become NoClassDefFoundError, an Error, so the IOException and
	 * ClassNotFoundException handlers around readObject do not catch it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
