package unnamed;

/** ===========================================================================
 *   Used to track the state of the transaction during the purchase and
 *   subsequent consume operation.
 */
enum PurchaseOperation
{
  /**
   * Constants are listed in the order a PurchaseTransaction passes through them.
   */
  OPER_Init,
  OPER_ReadyToBeginPurchase,
  OPER_Purchasing,
  OPER_ReadyToBeginConsume,
  OPER_Consuming,
  OPER_ConsumptionComplete
}
