/*
 * Names the lookup tables that SettingsRepository.lockup accepts, and each object carries its
 * string key in name. Some keys differ from the object name: Profession uses occupation, and
 * PurposePayment uses ttcPayment. AtmLocations already holds three comma-joined keys in one name.
 */
package com.a2a.wallet.data_source.settings

sealed class LockupName(val name: String) {
    object About : LockupName("about")
    object TermsCondition : LockupName("termsCondition")
    object PrivacyPolicy : LockupName("privacyPolicy")
    object ContactUs : LockupName("contactUs")
    object Nationalities : LockupName("nationalities")
    object AtmLocations : LockupName("atmLocations,agentLocations,merchantLocations")
    object Banks : LockupName("banks")
    object BankName : LockupName("bankName")
    object BankBranch : LockupName("bankBranch")
    object NatureWork : LockupName("natureWork")
    object NatureWorkProfession : LockupName("natureWorkProfession")
    object City : LockupName("city")
    object RechargeValues : LockupName("rechargeValues")
    object Branch : LockupName("branch")
    object Profession : LockupName("occupation")
    object IDType : LockupName("idType")
    object TransactionTypes : LockupName("TransactionTypes")
    object PersonIDTypes : LockupName("personIDTypes")
    object WalletIDTypes : LockupName("walletIDTypes")
    object FeesValue : LockupName("feesValue")
    object LimitsValue : LockupName("limitsValue")
    object PurposePayment : LockupName("ttcPayment")
    /**
     * Custom builds its name by joining each entry's name with commas. For example,
     * Custom(listOf(City, Banks)).name is city,banks, and a nested AtmLocations contributes its
     * three keys unchanged.
     */
    data class Custom(val lockupNames: List<LockupName>) : LockupName(lockupNames.joinToString(",") {
        it.name
    })
}
