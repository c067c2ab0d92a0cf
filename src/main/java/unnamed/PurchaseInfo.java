package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 *   Holds the details of a single purchase, initialized either from
 *   a query of owned purchases or from a purchase receipt.
 */
public class PurchaseInfo
{
  /** Where did the purchased item come from, a query or a receipt? */
  private PurchaseSource source = PurchaseSource.SOURCE_Unknown;

  /** Receipt object the purchase was initialized from */
  PurchaseReceipt receipt = null;

  /** The order identifier assigned by Android */
  private String orderId;

  /** Package name of the Android application */
  private String packageName;

  /** Market catalog item identifier */
  private String productId;

  /** Token used to recover/identify Consume-able purchases */
  private String purchaseToken;

  /** The time of the original purchase as retrieved from Android */
  private long purchaseTime;

  /** The remote purchase state assigned by Android */
  private int purchaseState;

  /** Developer string returned by Android */
  private String developerPayload;

  /** The original JSON details blob */
  private String detailsJson;

  /** Parsed form of the details blob */
  private JSONObject detailsObject;

  /** Our own tracking identifier */
  private final String gameProductId;

  /** Remote signature used for some validation purposes */
  private String signature;

  /** Runtime logging facility */
  private final Logger log = LoggerFactory.getLogger(getClass());


 /** =======================================================================
  *  Create a new purchase record using our internal catalog identifier.
  *
  *  @param gameProductId Item identifier used by the game.
  */
  public PurchaseInfo(String gameProductId)
  {
    // Every other field stays unset until initFromQuery or initFromReceipt is called.
    this.gameProductId = gameProductId;
  }


 /** ======================================================================
  *   Initialize the purchase on data fetched by a QUERY request.
  */
  public void initFromQuery(final String details_json,
                            final String signature)
  {
    source = PurchaseSource.SOURCE_FromMarketQueryForOwnedPurchases;
    log.trace("Initializing from source: " + source);

    // The raw text is kept even if parsing fails, so getDetailsJson returns what the market sent.
    this.detailsJson = details_json;
    JSONObject details = null;
    try
    {
      details = new JSONObject(details_json);
    }
    catch(JSONException e)
    {
      // The error is only logged, and details stays null.
      log.warn("Bad parse of purchase detail");
    }
    this.detailsObject = details;
    parseFields(details);
    this.signature = signature;
  }


 /** ======================================================================
  *  Initialize the purchase from a receipt.
  */
  public void initFromReceipt(PurchaseReceipt receipt)
  {
    source = PurchaseSource.SOURCE_FromMarketOriginalPurchase;
    log.trace("Initializing from source: " + source);

    // This path never sets detailsJson, so getDetailsJson() returns null after initFromReceipt.
    this.receipt = receipt;
    JSONObject details = receipt.getPurchaseDetails();
    parseFields(details);
    // The signature comes from the receipt JSON, and is "" when the receipt has none.
    this.signature = receipt.getSignature();
  }


 /** ====================================================================
  *   Parse the purchase details JSON
  */
  private void parseFields(JSONObject details)
  {
   /** Fetch defensively in case of errors */
    this.orderId         = details.optString("orderId");
    // Missing keys yield "" or 0 instead of throwing, so an absent purchaseState reads as 0.
    this.packageName     = details.optString("packageName");
    this.productId       = details.optString("productId");
    this.purchaseTime    = details.optLong("purchaseTime");
    this.purchaseState   = details.optInt("purchaseState");
    this.developerPayload= details.optString("developerPayload");

   /** Parse the token from Android expected variable name */
    purchaseToken = details.optString("purchaseToken");

   /** Fall back to the alternative token key */
    if (purchaseToken == null || purchaseToken.isEmpty())
    {
      // Consulted only when purchaseToken is absent or empty.
      purchaseToken = details.optString("token");
    }

   /** Warn when no token is present */
    if (purchaseToken == null || purchaseToken.isEmpty())
    {
      // Only logged. The empty token is kept and returned by getPurchaseToken().
      log.warn("Missing token info for purchase");
    }

    if (log.isTraceEnabled())
    {
      String traceText = "Purchase detail info"
        + "\n   [Game Product ID: " + this.gameProductId  + "]"
        + "\n     Market Item ID: " + productId
        + "\n           Order ID: " + orderId
        + "\n       Package Name: " + packageName
        + "\n      Purchase Time: " + purchaseTime
        + "\n     Purchase State: " + purchaseState
        + "\n   Dev Payload Code: " + developerPayload;
      log.trace(traceText);
    }
  }


 /** ====================================================================
   * <p>Retrieval methods</p>
   */
  public String getOrderId() { return orderId; }
  public String getProductId() { return productId; }
  public String getGameProductId() { return gameProductId; }
  public int getPurchaseState() { return purchaseState; }
  public String getDeveloperPayload() { return developerPayload; }
  public String getPurchaseToken() { return purchaseToken; }
  /**
   * Null when initialized through initFromReceipt.
   */
  public String getDetailsJson() { return detailsJson; }
  public String getSignature() { return signature; }
}
