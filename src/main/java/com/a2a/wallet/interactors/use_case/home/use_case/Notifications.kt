/*
 * Fetches the notifications or marks one read, each as a single server call. Both replies are
 * HomeResponseBody and go through one private converter that yields the notification list.
 */
package com.a2a.wallet.interactors.use_case.home.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.home.HomeRepository
import com.a2a.wallet.data_source.home.UpdateNotificationRequest
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.HomeResponseBody
import com.a2a.wallet.domain.Notification
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The signed-in customer's notifications. */
class GetNotifications(private val homeRepository: HomeRepository, private val userCache: UserCache) {
    /**
     * The flow is typed with the reply body first, and then mapped to the list.
     */
    fun execute(): Flow<Resource<List<Notification>>> =
        flow<Resource<HomeResponseBody>> { emitCall({ homeRepository.notifications() }) }.map { it.notifications() }
}

/** Marks a notification read; emits the notifications as they now stand. */
class UpdateNotification(private val homeRepository: HomeRepository, private val userCache: UserCache) {
    /**
     * The id is sent as given. The reply is read for the updated list, so no separate fetch is
     * needed.
     */
    fun execute(id: Long): Flow<Resource<List<Notification>>> =
        flow<Resource<HomeResponseBody>> { emitCall({ homeRepository.updateNotification(UpdateNotificationRequest(id)) }) }
            .map { it.notifications() }
}

/**
 * A success with no body or no notifications gives an empty list. Failed passes through as is, and
 * DialogFailure is rebuilt with the same component and navigateHome under the new type.
 */
private fun Resource<HomeResponseBody>.notifications(): Resource<List<Notification>> = when (this) {
    is Resource.Success -> Resource.Success(data?.notifications ?: emptyList())
    is Resource.Failed -> this
    is Resource.DialogFailure -> Resource.DialogFailure(uiComponent, navigateHome)
}
