package com.a2a.wallet.data_source.temp.new_

import com.a2a.wallet.data_source.persist.UserPersist

/** The request envelope of [com.a2a.wallet.data_source.temp.RemoteService]'s calls. */
class RequestFactory(userPersist: UserPersist) : com.a2a.wallet.data_source.common.RequestFactory(userPersist)
