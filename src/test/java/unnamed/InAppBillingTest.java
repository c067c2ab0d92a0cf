/*
 * Runs the engine's market transactions through the billing bridge against the running app's
 * GoogleBillingModule and the billing service that AppRun binds. That service knows no items
 * unless a test puts item details into it. Each flow creates a transaction id with
 * jniMarketTransactionCreate, issues a query carrying that id, then waits for the bridge's reply
 * in EngineRecord and compares its text. Replies carry the id, a status code of 20 or 21 as each
 * test expects, and the flow's data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import engine.EngineRecord;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The engine's billing flows through BridgeGoogleBilling and the running app's GoogleBillingModule,
 * against the Play Store stand-in that AppRun binds (it answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {

    /**
     * One non-durable product: the engine's id gems maps to the store id mkt.gems, which is the
     * key that item details must be put under.
     */
    private static final String PRODUCTS =
            "{\"ProductsRules\":{\"aos\":[{\"id\":\"gems\",\"marketId\":\"mkt.gems\",\"isDurable\":false}]}}";

    private AppRun app;

    @Before
    public void launch() {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        // Cleared after launch so response can only match replies to this test's transactions.
        EngineRecord.clear();
    }

    @After
    public void finish() {
        app.finish();
    }

    private static Object engine(String method, Object... args) throws Exception {
        return AppRun.engine("BridgeGoogleBilling", method, args);
    }

    /** Ticks until the engine got the response that starts so, and returns it. */
    private String response(String start) {
        // A one-slot array lets the lambda hand back the matched call with the bridge name
        // stripped. The prefix includes the transaction id, so replies for other ids are skipped.
        // If 60 ticks pass with no match, the message lists every recorded call.
        String[] found = new String[1];
        assertTrue(start + " in " + Arrays.toString(EngineRecord.calls()), app.tickUntil(() -> {
            for (String call : EngineRecord.calls()) {
                if (call.startsWith("BridgeGoogleBilling." + start)) {
                    found[0] = call.substring("BridgeGoogleBilling.".length());
                    return true;
                }
            }
            return false;
        }, 60));
        return found[0];
    }

    @Test
    public void priceQueryUnpaidAnswers21WithProductsUnchanged() throws Exception {
        // The first argument differs per flow (101, 102, 104), and the second is a payload; the
        // returned id tags every later query and reply.
        int tid = (Integer) engine("jniMarketTransactionCreate", 101, "");
        engine("jniMarketQueryLocalizedProductInfo", tid, PRODUCTS);
        // With no item details, the reply is 21 and the products JSON comes back exactly as sent.
        assertEquals("jniMarketResponseLocalizedProductInfo(" + tid + ", 21, " + PRODUCTS + ")",
                response("jniMarketResponseLocalizedProductInfo(" + tid));
    }

    @Test
    public void priceQueryWithItemDetailsWritesPrices() throws Exception {
        // With details for mkt.gems, the reply is 20 and the product gains the local price 1.99
        // (equal to 1990000 micros), the formatted "$1.99" and the currency code USD.
        app.billingService.putSkuDetails("mkt.gems", "{\"productId\":\"mkt.gems\",\"type\":\"inapp\",\"price\":\"$1.99\","
                + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"title\":\"Gems\",\"description\":\"\"}");
        int tid = (Integer) engine("jniMarketTransactionCreate", 101, "");
        engine("jniMarketQueryLocalizedProductInfo", tid, PRODUCTS);
        String answer = response("jniMarketResponseLocalizedProductInfo(" + tid);
        assertTrue(answer, answer.startsWith("jniMarketResponseLocalizedProductInfo(" + tid + ", 20, ")
                && answer.contains("\"_AosGpMktPriceLocal_flt\":1.99")
                && answer.contains("\"_AosGpMktPriceLocalFormat_str\":\"$1.99\"")
                && answer.contains("\"_AosGpMktPriceCurrencyCodeIso4217_str\":\"USD\""));
    }

    @Test
    public void purchaseWithoutBuyIntentAnswers21() throws Exception {
        int tid = (Integer) engine("jniMarketTransactionCreate", 102, "payload-1");
        engine("jniMarketQueryPurchaseProduct", tid, "gems");
        // The payload is not echoed: with no buy intent the reply is 21 with the product id and an
        // empty last field.
        assertEquals("jniMarketResponseProductPurchaseResult(" + tid + ", 21, gems, )",
                response("jniMarketResponseProductPurchaseResult(" + tid));
    }

    @Test
    public void recoveryFindsNothingThenConsumesNothing() throws Exception {
        int tid = (Integer) engine("jniMarketTransactionCreate", 104, "");
        engine("jniMarketQueryRecoveryCheckForUnconsumedConsumables", tid);
        // With nothing owned, the recovery check replies 20 with an empty map, and consuming that
        // empty map then replies 21.
        assertEquals("jniMarketResponseRecoveryCheckForUnconsumedConsumables(" + tid + ", 20, {})",
                response("jniMarketResponseRecoveryCheckForUnconsumedConsumables(" + tid));
        engine("jniMarketQueryRecoveryConsumeUnconsumedConsumables", tid, "{}");
        assertEquals("jniMarketResponseRecoveryConsumedUnconsumedConsumables(" + tid + ", 21)",
                response("jniMarketResponseRecoveryConsumedUnconsumedConsumables(" + tid));
    }

    @Test
    public void discardRemovesTheTransaction() throws Exception {
        // A discard must drop the id from both the module's request map and the map inside its
        // billing object, so both private SparseArrays are read by reflection.
        GoogleBillingModule worker = app.worker(GoogleBillingModule.typeId);
        SparseArray<?> requests = (SparseArray<?>) field(worker, "transactions");
        SparseArray<?> open = (SparseArray<?>) field(field(worker, "billing"), "transactions");
        int tid = (Integer) engine("jniMarketTransactionCreate", 104, "");
        assertTrue(requests.get(tid) != null && open.get(tid) != null);
        engine("jniMarketTransactionDiscard", tid);
        assertNull(requests.get(tid));
        assertNull(open.get(tid));
    }

    private static Object field(Object owner, String name) throws Exception {
        // The lookup is on the object's runtime class only, so a field declared in a superclass
        // would not be found.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
