package com.a2a.wallet.data_source.remote_config;

// Signature-only placeholder until the class is written.
public class RemotConfigFetcher {
    public RemotConfigFetcher(Object... args) {
    }
}
