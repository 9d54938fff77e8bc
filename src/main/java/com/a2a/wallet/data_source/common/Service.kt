/*
 * Maps each fee-calculated payment to the service name the server uses.
 */
package com.a2a.wallet.data_source.common

/** The payment services whose fees the server calculates. */
enum class Service(val serviceName: String) {
    /**
     * serviceName is the value sent to the server, not the enum constant name.
     */
    BillPaymentPay("BillPayment"),
    PhoneRechargePay("PhoneRecharge"),
}
