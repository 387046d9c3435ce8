/*
 * Server-side dispatcher for remote calls on a customer object: invoke receives a numeric method
 * identifier, reads any arguments from the request stream, calls the matching method on the object
 * behind the server reference, and writes the return value to the response. For every identifier
 * the order is unmarshal, call, associate the transaction context, then marshal. Stream failures
 * become UnmarshalException on the way in and MarshalException on the way out. The Class fields
 * are looked up once by name and cached as type hints for the stream.
 */
package examples.ejb20.relationships.many2many;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * This is EJBObject skeleton file
 */
public final class CustomerBeanEOImpl_WLSkel
	extends Skeleton
{
	private static final boolean verbose_methods = false;
	/**
	 * Returned by get_weblogic_template_version.
	 */
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	/**
	 * Each of these starts null and is filled by classForName the first time a case needs it;
	 * later calls reuse the cached Class.
	 */
	static Class class$javax$ejb$EJBObject;
	static Class class$java$lang$Object;
	static Class class$java$lang$String;
	static Class class$java$util$Collection;
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$Handle;
	static Class class$examples$ejb20$relationships$many2many$Account;

		protected final int get_weblogic_template_version
	()
		{ return WEBLOGIC_TEMPLATE_VERSION; }

		/**
		 * ww_m selects the method: 0 isIdentical, 1 getPrimaryKey, 2 getName, 3 getBalance, 4
		 * getAllAccounts, 5 getEJBHome, 6 getHandle, 7 addAccount, 8 remove, 9 removeAccount, 10
		 * setPrimaryKey; any other value is rejected. Exceptions thrown by the target method are
		 * not caught here, so they leave invoke before the transaction context is associated or
		 * anything is written.
		 */
		public OutboundResponse invoke
	(ServerReference serverref, int ww_m, InboundRequest req, OutboundResponse res)
			throws Throwable
		{

			switch (ww_m) {
				case 0: {
					//isIdentical
					DataOutput dos = res.getMsgOutput();
					MsgInput dis = req.getMsgInput();

					EJBObject arg1;
					try {
					// The argument is read with its declared type as hint; both I/O and
					// missing-class failures become UnmarshalException, and the target method is
					// then not called.
					arg1 = (EJBObject) dis.readObject(class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
					} catch(IOException ioe) {
						throw new UnmarshalException("error unmarshalling arguments", ioe);
					} catch(ClassNotFoundException cnfe) {
						throw new UnmarshalException("error unmarshalling arguments", cnfe);
					}					boolean retValue = ((Customer)serverref.getImplementation()).isIdentical(arg1);

					// Runs after the call succeeds and before the return value is marshalled;
					// every case keeps this order.
					BasicServerAdapter.associateTxContext(req, res);

					try {
						// Primitive results, this boolean and the double in getBalance, are
						// written directly through DataOutput rather than as objects.
						dos.writeBoolean(retValue);
					}
					catch (IOException ioe) {
						throw new MarshalException("error marshalling return", ioe);
					}
					break;
				}
				case 1: {
					//getPrimaryKey
					MsgOutput dos = res.getMsgOutput();
					// Reference results are written with writeObject and their declared type.
					Object retValue = ((Customer)serverref.getImplementation()).getPrimaryKey();

					BasicServerAdapter.associateTxContext(req, res);

					try {
						dos.writeObject(retValue, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
					}
					catch (IOException ioe) {
						throw new MarshalException("error marshalling return", ioe);
					}
					break;
				}
				case 2: {
					//getName
					MsgOutput dos = res.getMsgOutput();
					String retValue = ((Customer)serverref.getImplementation()).getName();

					BasicServerAdapter.associateTxContext(req, res);

					try {
						dos.writeObject(retValue, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
					}
					catch (IOException ioe) {
						throw new MarshalException("error marshalling return", ioe);
					}
					break;
				}
				case 3: {
					//getBalance
					DataOutput dos = res.getMsgOutput();
					double retValue = ((Customer)serverref.getImplementation()).getBalance();

					BasicServerAdapter.associateTxContext(req, res);

					try {
						dos.writeDouble(retValue);
					}
					catch (IOException ioe) {
						throw new MarshalException("error marshalling return", ioe);
					}
					break;
				}
				case 4: {
					//getAllAccounts
					MsgOutput dos = res.getMsgOutput();
					Collection retValue = ((Customer)serverref.getImplementation()).getAllAccounts();

					BasicServerAdapter.associateTxContext(req, res);

					try {
						dos.writeObject(retValue, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = classForName("java.util.Collection")));
					}
					catch (IOException ioe) {
						throw new MarshalException("error marshalling return", ioe);
					}
					break;
				}
				case 5: {
					//getEJBHome
					MsgOutput dos = res.getMsgOutput();
					EJBHome retValue = ((Customer)serverref.getImplementation()).getEJBHome();

					BasicServerAdapter.associateTxContext(req, res);

					try {
						dos.writeObject(retValue, class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = classForName("javax.ejb.EJBHome")));
					}
					catch (IOException ioe) {
						throw new MarshalException("error marshalling return", ioe);
					}
					break;
				}
				case 6: {
					//getHandle
					MsgOutput dos = res.getMsgOutput();
					Handle retValue = ((Customer)serverref.getImplementation()).getHandle();

					BasicServerAdapter.associateTxContext(req, res);

					try {
						dos.writeObject(retValue, class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = classForName("javax.ejb.Handle")));
					}
					catch (IOException ioe) {
						throw new MarshalException("error marshalling return", ioe);
					}
					break;
				}
				case 7: {
					//addAccount
					MsgInput dis = req.getMsgInput();

					Account arg1;
					try {
					// addAccount and removeAccount share one cached Account Class, so whichever
					// case runs first performs the lookup.
					arg1 = (Account) dis.readObject(class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = classForName("examples.ejb20.relationships.many2many.Account")));
					} catch(IOException ioe) {
						throw new UnmarshalException("error unmarshalling arguments", ioe);
					} catch(ClassNotFoundException cnfe) {
						throw new UnmarshalException("error unmarshalling arguments", cnfe);
					}					((Customer)serverref.getImplementation()).addAccount(arg1);

					// Void methods write nothing; only the transaction context is attached to the
					// response.
					BasicServerAdapter.associateTxContext(req, res);

					break;
				}
				case 8: {
					//remove
					((Customer)serverref.getImplementation()).remove();

					// remove takes no arguments, so nothing is read from the request.
					BasicServerAdapter.associateTxContext(req, res);

					break;
				}
				case 9: {
					//removeAccount
					MsgInput dis = req.getMsgInput();

					Account arg1;
					try {
					arg1 = (Account) dis.readObject(class$examples$ejb20$relationships$many2many$Account != null ? class$examples$ejb20$relationships$many2many$Account : (class$examples$ejb20$relationships$many2many$Account = classForName("examples.ejb20.relationships.many2many.Account")));
					} catch(IOException ioe) {
						throw new UnmarshalException("error unmarshalling arguments", ioe);
					} catch(ClassNotFoundException cnfe) {
						throw new UnmarshalException("error unmarshalling arguments", cnfe);
					}					((Customer)serverref.getImplementation()).removeAccount(arg1);

					BasicServerAdapter.associateTxContext(req, res);

					break;
				}
				case 10: {
					// setPrimaryKey
					MsgInput dis = req.getMsgInput();

					Object arg1;
					try {
					// setPrimaryKey is not on the Customer interface, so the implementation is
					// cast to EntityEJBObjectIntf instead; a key of any type is accepted.
					arg1 = (Object) dis.readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
					} catch(IOException ioe) {
						throw new UnmarshalException("error unmarshalling arguments", ioe);
					} catch(ClassNotFoundException cnfe) {
						throw new UnmarshalException("error unmarshalling arguments", cnfe);
					}					((EntityEJBObjectIntf)serverref.getImplementation()).setPrimaryKey(arg1);

					BasicServerAdapter.associateTxContext(req, res);
					break;
				}
				default: {
					// Example: an identifier of 11 or -1 ends up here, with methodInfo supplying
					// its text for the message.
					throw new weblogic.rmi.UnmarshalException("Method identifier ["+methodInfo(ww_m)+"] out of range");
				}
			}


			// The same response object passed in is returned, now holding any marshalled result.
			return res;
		}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups can
	 * sit inside expressions; a missing class therefore fails as an Error, not as an
	 * UnmarshalException.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
