package unnamed;

/**
 * Market outcome codes passed with transaction callbacks.
 */
public enum MarketResponse
{
    MKTRESPONSE_Success,                            // No error.
    MKTRESPONSE_Error,                              // General error.
    MKTRESPONSE_MarketUnavailable,
    MKTRESPONSE_NoNetworkConnect,
    MKTRESPONSE_ProductNotFound,
    MKTRESPONSE_UserCancelled,
    MKTRESPONSE_UnconsumedConsumablesDetected,

    MKTRESPONSE_NoUnconsumedConsumables,             // No unconsumed consumables remain.

    MKTRESPONSE_MsdkUserLoginRequired,               // User attempted to initiate a MSDK transaction without being logged in
    MKTRESPONSE_MsdkUserCancelled,                   // MSDK purchase cancelled by the user
    MKTRESPONSE_MsdkBadParam,                        // MSDK purchase with a bad parameter

    MKTRESPONSE_Other,                              // Other unanticipated error code.
};
