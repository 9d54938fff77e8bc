package com.a2a.wallet.data_source.temp.dto.response

// Signature-only placeholder until the response types are written.
class LocalBank
