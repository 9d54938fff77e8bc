/*
 * Adds every feature's destinations to one navigation graph, in a fixed order. An instance is
 * itself a function on NavGraphBuilder, so it can be passed wherever a graph-building lambda is
 * expected.
 */
package com.a2a.wallet.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.a2a.wallet.features.beneficiary.navigation.beneficiaryNavGraph
import com.a2a.wallet.features.bills.navigation.billsNavGraph
import com.a2a.wallet.features.cash.navigation.cashNavGraph
import com.a2a.wallet.features.home.navigation.homeNavGraph
import com.a2a.wallet.features.prelogin.navigation.addPreLoginNavGraph
import com.a2a.wallet.features.profile.navigation.profileNavGraph
import com.a2a.wallet.features.register.navigation.registerNavGraph
import com.a2a.wallet.features.settings.navigation.addSettingsNavGraph
import com.a2a.wallet.features.transfer.navigation.transferNavGraph
import navigation.commonNavGraph

class NavGraphBuilderLambda(val navController: NavHostController) :
	(NavGraphBuilder) -> Unit {

	override fun invoke(builder: NavGraphBuilder) {
		with(builder) {

			addPreLoginNavGraph()

			addSettingsNavGraph()

			registerNavGraph()

			// Only the home, beneficiary, common and profile graphs receive the shared controller.
			// The others are called as plain builder extensions.
			homeNavGraph(navController)

			beneficiaryNavGraph(navController)

			transferNavGraph()

			cashNavGraph()

			billsNavGraph()

			commonNavGraph(navController)

			profileNavGraph(navController)
		}
	}
}
