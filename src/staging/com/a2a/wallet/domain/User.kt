package com.a2a.wallet.domain

// Signature-only placeholder until the domain types are written.
class User
