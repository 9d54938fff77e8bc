/*
 * Three verification levels, each a singleton object with no data.
 */
package kyc

/** How far the customer's identity is verified; each level has its own limits. */
sealed class KycLevel {
    object Basic : KycLevel()
    object Lite : KycLevel()
    object Full : KycLevel()
}
