/*
 * Dispatches remote calls on a ShoppingClientController object. invoke selects a branch by the
 * numeric method index, reads any arguments from the request stream, calls the object returned by
 * serverRef.getImplementation(), and writes the result to the response stream. Indexes 0 to 11 are
 * handled and any other index throws UnmarshalException. Read failures become UnmarshalException
 * and write failures become MarshalException, while exceptions from the called method are not
 * caught and leave invoke as thrown. The Class objects used for typed reads and writes are looked
 * up by name on first use and cached in static fields.
 */
package com.sun.estore.control.ejb;

import com.sun.estore.control.event.EStoreEvent;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.StatefulEJBObjectIntf;

public final class ShoppingClientControllerEJBEOImpl_WLSkel extends weblogic.rmi.internal.Skeleton {
  private static final boolean verbose_methods = false;
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

 /**
  * These caches are filled by classForName the first time a branch needs them and are reused
  * afterwards. Nothing locks them, so two concurrent first uses may each do the lookup and assign
  * the same class.
  */
 static Class ejbObjectClass;
 static Class objectClass;
 static Class accountClass;
 static Class shoppingCartClass;
 static Class orderClass;
 static Class collectionClass;
 static Class eStoreEventClass;
 static Class ejbHomeClass;
 static Class handleClass;

  public weblogic.rmi.spi.OutboundResponse invoke(
    weblogic.rmi.internal.ServerReference serverRef, int method_index,
    weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response)
    throws Throwable {
    // The index alone selects the method, so renumbering a case changes which method a given
    // request runs.
    switch (method_index) {
    case 0:
    { // isIdentical
      // isIdentical takes one EJBObject argument and returns a boolean written with writeBoolean,
      // so its return needs no Class lookup.
      java.io.DataOutput out = response.getMsgOutput();
      weblogic.rmi.spi.MsgInput in = request.getMsgInput();
      EJBObject arg0=null;
      try {
        // The ternary looks up the class once and caches it. A missing class would surface as
        // NoClassDefFoundError from classForName, not as the ClassNotFoundException caught below,
        // which comes from readObject.
        arg0 = (EJBObject)in.readObject((ejbObjectClass!=null)?ejbObjectClass:(ejbObjectClass=classForName("javax.ejb.EJBObject"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", t);
      } catch (ClassNotFoundException t) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", t);
      }
      // The implementation is fetched only after the argument is read, so a malformed request
      // fails before the target is touched.
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      boolean retVal = implObj.isIdentical(arg0);
      // This runs after the target returns and before the result is written; if the target throws,
      // both this step and the write are skipped.
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeBoolean(retVal);
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 1:
    { // getPK
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      // Cases 1 and 11 cast to StatefulEJBObjectIntf to call getPK and setPrimaryKey, while every
      // other case uses the ShoppingClientController interface.
      StatefulEJBObjectIntf implObj = (StatefulEJBObjectIntf)
                    serverRef.getImplementation();
      
      java.lang.Object retVal = implObj.getPK();
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeObject(retVal, (objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 2:
    { // getPrimaryKey
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      java.lang.Object retVal = implObj.getPrimaryKey();
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeObject(retVal, (objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 3:
    { // getAccount
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      com.sun.estore.account.ejb.Account retVal = implObj.getAccount();
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeObject(retVal, (accountClass!=null)?accountClass:(accountClass=classForName("com.sun.estore.account.ejb.Account"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 4:
    { // getShoppingCart
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      com.sun.estore.cart.ejb.ShoppingCart retVal = implObj.getShoppingCart();
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeObject(retVal, (shoppingCartClass!=null)?shoppingCartClass:(shoppingCartClass=classForName("com.sun.estore.cart.ejb.ShoppingCart"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 5:
    { // getOrder
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      java.io.DataInput in = request.getMsgInput();
      int arg0;
      try {
        // The single int argument is read with readInt, so only IOException can occur and no
        // ClassNotFoundException handler is needed.
        arg0 = in.readInt(); 
      } catch (java.io.IOException t) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", t);
      }
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      com.sun.estore.order.ejb.Order retVal = implObj.getOrder( arg0 );
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeObject(retVal, (orderClass!=null)?orderClass:(orderClass=classForName("com.sun.estore.order.ejb.Order"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 6:
    { // getOrders
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      java.util.Collection retVal = implObj.getOrders();
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        // getOrders and handleEvent both return a Collection and share the collectionClass cache,
        // so whichever runs first fills it.
        out.writeObject(retVal, (collectionClass!=null)?collectionClass:(collectionClass=classForName("java.util.Collection"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 7:
    { // handleEvent
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      weblogic.rmi.spi.MsgInput in = request.getMsgInput();
      EStoreEvent arg0=null;
      try {
        // The event is read as an object of the EStoreEvent class; a class that cannot be resolved
        // while reading becomes UnmarshalException.
        arg0 = (EStoreEvent)in.readObject((eStoreEventClass!=null)?eStoreEventClass:(eStoreEventClass=classForName("com.sun.estore.control.event.EStoreEvent"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", t);
      } catch (ClassNotFoundException t) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", t);
      }
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      java.util.Collection retVal = implObj.handleEvent(arg0);
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeObject(retVal, (collectionClass!=null)?collectionClass:(collectionClass=classForName("java.util.Collection"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 8:
    { // getEJBHome
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      javax.ejb.EJBHome retVal = implObj.getEJBHome();
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeObject(retVal, (ejbHomeClass!=null)?ejbHomeClass:(ejbHomeClass=classForName("javax.ejb.EJBHome"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 9:
    { // getHandle
      weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      javax.ejb.Handle retVal = implObj.getHandle();
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      try {
        out.writeObject(retVal, (handleClass!=null)?handleClass:(handleClass=classForName("javax.ejb.Handle"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.MarshalException("error marshalling return", t);
      }
      break;
    }
    case 10:
    { // remove
      ShoppingClientController implObj = (ShoppingClientController)serverRef.getImplementation();
      
      // remove returns nothing, so this branch writes no result to the message output.
      implObj.remove();
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 11:
    { // setPrimaryKey
      // setPrimaryKey reads an arbitrary Object and, like remove, writes no return value.
      weblogic.rmi.spi.MsgInput in = request.getMsgInput();
      java.lang.Object arg0=null;
      try {
        arg0 = in.readObject((objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object"))); 
      } catch (java.io.IOException t) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", t);
      } catch (ClassNotFoundException t) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", t);
      }
      StatefulEJBObjectIntf implObj = (StatefulEJBObjectIntf)
                    serverRef.getImplementation();
      
      implObj.setPrimaryKey(arg0);
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    default:
      // Any index outside 0 to 11, such as 12 or -1, ends here, with methodInfo supplying the
      // identifier text for the message.
      throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(method_index) + "] out of range");
    }
  
    // The response passed in is returned after the result has been written into its message
    // output.
    return response;
  }

   /**
    * classForName turns the checked ClassNotFoundException into NoClassDefFoundError so that the
    * lookups can sit inside expressions. That error is not caught by the IOException or
    * ClassNotFoundException handlers in invoke, so it escapes invoke.
    */
   static Class classForName(String cn) {
     try {
       return Class.forName(cn);
     } catch (ClassNotFoundException cnfe) {
       throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
     }
   }
}
