package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The repository for product information.
 */
public class ProductCatalog {

    // -----------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------

    private final HashMap<String, String> marketIdByProductId = new HashMap<String, String>();
    /**
     * Reverse of marketIdByProductId. If two products share a marketId, the later one in the JSON
     * wins here.
     */
    private final HashMap<String, String> productIdByMarketId = new HashMap<String, String>();
    /**
     * Holds the product objects taken from productsObject, so price fields written through this
     * map also show up in toJson().
     */
    private final HashMap<String, JSONObject> nodeByProductId = new HashMap<String, JSONObject>();
    /**
     * Keeps JSON order and may hold duplicates. InventoryTask sends this list as-is, so its size
     * counts toward the 20-id limit.
     */
    private final ArrayList<String> marketIds = new ArrayList<String>();
    private final HashMap<String, Boolean> durableByProductId = new HashMap<String, Boolean>();

    /**
     * Used only for trace output, e.g. 1.5f formats as "1.50".
     */
    private static final DecimalFormat priceFormat = new DecimalFormat("0.00");
    private String productsJson;
    private JSONObject productsObject;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    // -----------------------------------------------------------------------------------------
    // Accessors (public)
    // -----------------------------------------------------------------------------------------

    /**
     * @param jarvisProductsJson The JSON (UTF8) string holding the catalog of items. The format
     * follows the Jarvis Products.JSON format.
     */
    public void setProductsJson(String jarvisProductsJson) {
        // The raw string is kept for getProductsJson. Later price updates change productsObject
        // only, not this string.
        productsJson = jarvisProductsJson;

        productsObject = parseJson(productsJson);
        // Re-indexing clears every lookup first, so each call fully replaces the previous catalog.
        indexProducts(productsObject);
    }

    public String getProductsJson() {
        return productsJson;
    }

    /**
     * @return The products JSON with local price updates. NOTE: It is NOT updated with other
     * changes, so this does not necessarily hold the complete current inventory.
     */
    public String toJson() {
        String json = productsObject.toString();
        logger.trace("Updated products.JSON\n{}", json);
        return json;
    }

    // -----------------------------------------------------------------------------------------
    // Methods (private)
    // -----------------------------------------------------------------------------------------

    private JSONObject parseJson(String jsonText) {
        logger.trace("Parsing jarvis products");
        JSONObject root = null;

        try {
            root = new JSONObject(jsonText);
        }
        catch (JSONException je) {
            // parse error!
        }
        // Returns null when the text is not valid JSON.
        return root;
    }

    private void indexProducts(JSONObject root) {
        // Note: I'm following a strict "optXXX" convention throughout products lookups for now in
        // order to be extra-safe... and silent.
        logger.trace("Extracting pertinent info from jarvis products");
        JSONObject rules = root.optJSONObject("ProductsRules");
        JSONArray productList = rules.optJSONArray("aos");

        marketIdByProductId.clear();
        productIdByMarketId.clear();
        nodeByProductId.clear();
        marketIds.clear();
        durableByProductId.clear();

        int numProducts = productList.length();
        for(int i = 0; i < numProducts; i++) {
            JSONObject product = productList.optJSONObject(i);
            // optString yields an empty string for a missing "id", so such products are all
            // indexed under that same key.
            String gameProductId = product.optString("id");
            String aosMarketId = product.optString("marketId");
            // optBoolean defaults to false when "isDurable" is absent.
            boolean isDurable = product.optBoolean("isDurable");
            logger.trace("Mapping '" + gameProductId + "' with '" + aosMarketId + "'");
            marketIdByProductId.put(gameProductId, aosMarketId);

            productIdByMarketId.put(aosMarketId, gameProductId);

            nodeByProductId.put(gameProductId, product);

            marketIds.add(aosMarketId);
            durableByProductId.put(gameProductId, isDurable);
        }
    }

    public ArrayList<String> getMarketIds() {
        return marketIds;
    }

    public String getMarketId(String productId) {
        return marketIdByProductId.get(productId);
    }

    public String getProductId(String marketId) {
        return productIdByMarketId.get(marketId);
    }

    /**
     * @param productId The internal game product ID.
     * @param priceLocalFlt The price of this item converted to local currency (according to Android Market).
     * @param priceLocalFormatStr The price of this item with local currency code (according to local device format)
     * @param currencyCodeIso4217 The local currency code (according to Android Market)
     */
    public void updatePrice(String productId, float priceLocalFlt, String priceLocalFormatStr,
                             String currencyCodeIso4217) {

        // productId must already be indexed by setProductsJson; the node is looked up by reference
        // and modified in place.
        JSONObject product = nodeByProductId.get(productId);

        if (logger.isTraceEnabled()) {
            String t = "Updating '" + productId + "' entry";
            String f = "\n    with price: '" + priceFormat.format(priceLocalFlt) + "'";
            String s = "\n     formatted: '" + priceLocalFormatStr + "'";
            String c = "\n      currency: '" + currencyCodeIso4217 + "'";
            String n = "\nAccessing Node: \n" + product.toString();
            logger.trace(t + f + s + c + n);
        }

        try {
            // Stored widened to double, so 0.99f is written as 0.9900000095367432.
            product.put("_AosGpMktPriceLocal_flt", (double)priceLocalFlt);
            product.put("_AosGpMktPriceLocalFormat_str", priceLocalFormatStr);
            product.put("_AosGpMktPriceCurrencyCodeIso4217_str", currencyCodeIso4217);
        }
        catch (JSONException e) {
            logger.warn("Update error: Local price info");
        }
    }

    public float getLocalPrice(String productId) {
        JSONObject product = nodeByProductId.get(productId);
        // optDouble returns NaN when the field is missing, i.e. before updatePrice has run for
        // this product.
        double priceLocalFlt = product.optDouble("_AosGpMktPriceLocal_flt");
        if (Double.isNaN(priceLocalFlt)) {
            logger.warn("Invalid localized price detected");
            // Falls back to 0, so a missing price reads as 0.0f rather than NaN.
            priceLocalFlt = 0;
        }
        return (float)priceLocalFlt;
    }

    public String getCurrencyCode(String productId) {
        JSONObject product = nodeByProductId.get(productId);
        String isoCurrencyCode = product.optString("_AosGpMktPriceCurrencyCodeIso4217_str");
        // A missing code is only logged; the empty value is still returned.
        if (isoCurrencyCode.isEmpty()) {
            logger.warn("Invalid currency code detected");
        }
        return isoCurrencyCode;
    }

     public boolean isDurable(String productId) {
          // The stored Boolean is unboxed, so productId must be one indexed by setProductsJson.
          return durableByProductId.get(productId);
     }
}
