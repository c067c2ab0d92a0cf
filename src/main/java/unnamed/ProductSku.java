/*
 * Product SKUs a build may report through SkuConfig.getSku.
 */
package unnamed;

public enum ProductSku {
    SKU_OC_GOOGLE,
    SKU_NAMOC_GOOGLE,
    SKU_C4_GOOGLE,
    SKU_C4_TENCENT,
}
