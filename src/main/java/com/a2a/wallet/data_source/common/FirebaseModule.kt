package com.a2a.wallet.data_source.common

import ca.e_2

class FirebaseModule {
    /** The remote configuration values. */
    fun firebaseConfigProvide(): e_2 = e_2()
}

object FirebaseModule_FirebaseConfigProvideFactory {
    @JvmStatic
    fun firebaseConfigProvide(module: FirebaseModule): e_2 = module.firebaseConfigProvide()
}
