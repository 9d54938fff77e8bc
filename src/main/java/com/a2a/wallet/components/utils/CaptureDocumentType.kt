/*
 * Names the captures a photo step can ask for, one per kind of document.
 */
package com.a2a.wallet.components.utils

/** The documents registration asks the user to photograph. */
enum class CaptureDocumentType {
    FRONT,
    BACK,
    DUI,
    SELFIE,
    RECEIPT,
}
