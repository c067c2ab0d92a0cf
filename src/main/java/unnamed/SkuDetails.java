package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *   Parses JSON data returned from Google describing a single
 *   Sku item.  The parsed data fields are available for use by
 *   the rest of the system via getters.
 */

public class SkuDetails
{
  /** =========================================================================
   *   Market product identifier of the item.
   */
  private String productId = "productId";

  /** =========================================================================
   *   Item type as reported by the market.
   */
  private String type = "type";

  /** =========================================================================
   *   Displayable local price with currency formatting.  This is computed
   *   by Google.
   */
  private String price = "price";

  /** =========================================================================
  *   The price in micro-units, where 1,000,000 micro-units
  *   equal one unit of the currency.
  */
  private long priceAmountMicros = 0;

  /** =========================================================================
  *   ISO 4217 three-letter currency code that corresponds to
  *   the price argument.
  */
  private String currencyCode = "iso4217";

  /** =========================================================================
   *   Title of the product.
   */
  private String title = "title";

  /** =========================================================================
   *   Description of the item as presented from Google.
   */
  private String description = "description";

  /** =========================================================================
   *  Original JSON for reference
   */
  private String originalJson;

  /** Runtime logging facility */
  private final Logger log = LoggerFactory.getLogger(getClass());


 /** =======================================================================
  *   Extract product details from string provided.  The string
  *   is expected to be in JSON form with at least the elements
  *   of interested that are examined in this parse method.
  *
  *   @return boolean indicating success parsing/reading details.
  */
  public boolean parse(final String itemData)
  {
    // Stored before parsing so that describe() shows the raw text even when parsing fails.
    originalJson = itemData;
    JSONObject receivedDetails = null;
    log.trace("Parsing SKU details received from Market:\n" + itemData);

    try
    {
      // Only this constructor can throw. The opt getters return "" or 0 for missing keys, so valid
      // JSON that lacks some fields still counts as success.
      receivedDetails = new JSONObject(itemData);
      productId = receivedDetails.optString("productId");
      type = receivedDetails.optString("type");
      price = receivedDetails.optString("price");
      // optLong gives 0 when the key is missing or not numeric, which makes getPriceAmount()
      // return 0.
      priceAmountMicros = receivedDetails.optLong("price_amount_micros");
      currencyCode = receivedDetails.optString("price_currency_code");
      title = receivedDetails.optString("title");
      description = receivedDetails.optString("description");
    }
    catch (JSONException e)
    {
      log.warn("Error reading SKU details");
      // The constructor throws before any field is assigned, so every field except originalJson
      // keeps its previous value, such as the initial placeholder strings.
      return false;
    }

    if (log.isTraceEnabled())
    {
      log.trace("Details from parse: \n" + this.toString());
    }
    return true;
  }


 /** =========================================================================
   *    Retrieve the market product identifier.
   */
   public String getProductId() { return productId; }


 /** =========================================================================
   *    Retrieve the formatted local price of the item.
   */
   public String getPrice() { return price; }


 /** =========================================================================
   *    Convert the micro-unit price into its floating point equivalent.
   */
   public float getPriceAmount()
   {
      // 1,990,000 micros gives about 1.99. Both the float constant and the result are approximate,
      // and float holds only about seven significant digits, so amounts in the millions cannot
      // keep exact cents.
      final float amount = 0.000001f * priceAmountMicros;
      return amount;
   }


 /** =========================================================================
   *    Retrieve the currency code of the local price.
   */
   public String getCurrencyCode() { return currencyCode; }


 /** =======================================================================
  *   Retrieval of the Market information in text form.
  *   @return string with human-readable catalog item information.
  */
  @Override
  public String toString() { return describe(); }


 /** =======================================================================
  *   Generate a human-readable form of the catalog item contents.
  *
  *   @return string with complete sku item information.
  */
  private final String describe()
  {
    // Labels are padded so the values line up in the trace output.
    final String strProductId = "\n           strProductId:" + productId;
    final String strType =      "\n                strType:" + type;
    final String strPrice =     "\n      strPriceFormatted:" + price;
    final String amtPriceMicros =
                                "\n         amtPriceMicros:" + priceAmountMicros;
    final String strCurrency =  "\n strCurrencyCodeIso4217:" + currencyCode;
    final String strTitle =     "\n               strTitle:" + title;
    final String strDescription="\n         strDescription:" + description;
    final String strJsonText =  "\n         strOrignalJson:\n" + originalJson;

    String skuDescription = "GPMMarketItemInfo:" +
                             strProductId +
                             strType +
                             strPrice +
                             amtPriceMicros +
                             strCurrency +
                             strTitle +
                             strDescription +
                             strJsonText;
    return skuDescription;
  }
}
