package com.a2a.wallet.features.transfer.ui.person;

// Signature-only placeholder until the class is written.
public class PersonTransferViewModel extends androidx.lifecycle.ViewModel {
    public PersonTransferViewModel(Object... args) {
    }
}
