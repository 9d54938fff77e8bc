package com.a2a.wallet.features.bills.ui.bill_Inquiry;

// Signature-only placeholder until the class is written.
public class BillInquiryViewModel extends androidx.lifecycle.ViewModel {
    public BillInquiryViewModel(Object... args) {
    }
}
