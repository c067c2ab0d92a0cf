package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** ===========================================================================
 *   Contains a list of owned purchases and is used during recovery
 *   to find unconsumed purchases.
 */
public class PurchaseList
{
  /** The User Account previously purchased items */
  private final ArrayList<PurchaseInfo> purchases = new ArrayList<PurchaseInfo>();

  /** Runtime logging facility */
  private final Logger log = LoggerFactory.getLogger(getClass());

  // lock for threaded access to the list (currently unused)
  private final ReentrantLock lock = new ReentrantLock();

 /** =======================================================================
  *   Add an item to the collection.
  */
  public void addPurchase(PurchaseInfo item)
  {
    // No lock is taken and duplicates are not checked, so adding the same purchase twice lists it
    // twice.
    purchases.add(item);
  }


 /** =======================================================================
  *   Retrieve collection.
  */
  public ArrayList<PurchaseInfo> getPurchases()
  {
    // Returns the live list, not a copy, so caller changes alter this collection.
    return purchases;
  }

}
