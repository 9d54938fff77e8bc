/*
 * Lists every navigation destination as a singleton in a sealed hierarchy grouped by feature, each
 * with a route segment, an optional title resource and navArgument entries built from the argument
 * objects. Groups add what their screens show: BottomNavigation builds an Item model for the bar,
 * MenuItem adds an icon and a subtitle, and Transfer adds a list icon. Alias objects reuse the
 * route of a real destination, while Tabs and Menu entries only point at routes declared
 * elsewhere; none of these appear in screens. Confirmation and AddUpdate build full routes by
 * appending Uri-encoded segments to their own route.
 */
package com.a2a.wallet.components.ui.navigation.screen

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.a2a.bea_wallet.R
import core.DetailRow
import core.TextFieldState
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Every destination of the app. A route is one path segment; arguments follow it as further
 * segments. Leaves that are only another name for a destination share its route and are left out
 * of [screens], so looking a route up always finds the destination itself.
 */
sealed class Screen(
    val route: String,
    @StringRes open val title: Int? = null,
    val arguments: List<NamedNavArgument> = emptyList(),
) {
    /** Throws when the screen has no title. */
    @StringRes
    fun titleRes(): Int = checkNotNull(title) { "$route has no title" }

    /**
     * No PreLogin screen passes a title, so titleRes() throws IllegalStateException for all of
     * them; for Login the message is "login has no title".
     */
    sealed class PreLogin(route: String, arguments: List<NamedNavArgument> = emptyList()) :
        Screen(route, arguments = arguments) {
        object Landing : PreLogin("landing")
        object Login : PreLogin("login")
        object ForgetPassword : PreLogin(
            "forget_password",
            listOf(navArgument("is_merchant", ForgetPasswordArgument))
        )
        object CreateNewPassword : PreLogin(
            "create_new_password",
            listOf(navArgument("user_name", CreateNewPasswordArgument))
        )
        object NewPin : PreLogin("new_pin")
        object VerifyAccount : PreLogin("verify_account")
    }

    /**
     * Register passes no title either, so titleRes() throws for every step, the aliases included.
     */
    sealed class Register(route: String, arguments: List<NamedNavArgument> = emptyList()) :
        Screen(route, arguments = arguments) {
        object Entry : Register("register_terms")
        object Personal : Register("register_personal")
        object Address : Register("register_address")
        /**
         * Document, PicDocument, BankTerms, Documents, SetupUsername and TakePicture each take
         * exactly one argument.
         */
        object Document : Register(
            "register_document",
            listOf(navArgument("next_route", RegisterDocumentArgument))
        )
        object Review : Register("register_review")
        object Confirm : Register("register_confirm")
        object PicDocument : Register(
            "register_pic_document",
            listOf(navArgument("document_type", PicDocumentArgument))
        )
        object BankTerms : Register(
            "register_bank_terms",
            listOf(navArgument("bank", BankTermsArgument))
        )
        object Documents : Register(
            "register_documents",
            listOf(navArgument("documents", RegisterDocumentsArgument))
        )
        object SetupUsername : Register(
            "register_setup_username",
            listOf(navArgument("user_name", SetupUsernameArgument))
        )
        /**
         * TakePicture uses the same argument name, document_type, as PicDocument.
         */
        object TakePicture : Register(
            "register_take_picture",
            listOf(navArgument("document_type", TakePictureArgument))
        )

        /** The step after the documents (Review). */
        object Next : Register(Review.route)

        /** The step after the terms (Personal). */
        object NextStep : Register(Personal.route)

        /** The step after the first form's OTP (Address). */
        object ValidateRegisterFiles : Register(Address.route)

        /** Shown once registration is sent (Confirm). */
        object Success : Register(Confirm.route)
    }

    /**
     * Profile passes no title, so titleRes() throws for its screens and its aliases alike.
     */
    sealed class Profile(route: String, arguments: List<NamedNavArgument> = emptyList()) :
        Screen(route, arguments = arguments) {
        object Home : Profile("profile_home")
        /**
         * EditProfileArgument makes imageUri nullable with a default, unlike the required
         * arguments in PreLogin and Register.
         */
        object EditProfile : Profile(
            "edit_profile",
            listOf(navArgument("imageUri", EditProfileArgument))
        )
        object Nickname : Profile("nickname")

        /** Same as [Home]. */
        object Main : Profile(Home.route)

        /** Same as [Home]. */
        object Details : Profile(Home.route)
    }

    /**
     * Settings screens pass no title, so titleRes() throws for them; only ChangePassword and
     * ChangePIN declare an argument.
     */
    sealed class Settings(route: String, arguments: List<NamedNavArgument> = emptyList()) :
        Screen(route, arguments = arguments) {
        object Main : Settings("settings_main")
        /**
         * ChangePassword and ChangePIN both name their argument normalEntrance, and each is
         * configured by its own object.
         */
        object ChangePassword : Settings(
            "change_password",
            listOf(navArgument("normalEntrance", ChangePasswordArgument))
        )
        object ChangePIN : Settings(
            "change_pin",
            listOf(navArgument("normalEntrance", ChangePinArgument))
        )
        object Language : Settings("language")
        object Currency : Settings("currency")
        object LinkedBankAccounts : Settings("linked_bank_accounts")
        object BiometricsAndPin : Settings("biometrics_and_pin")
        object CustomerService : Settings("customer_service")
        object DeviceManagement : Settings("device_management")
        object Notifications : Settings("settings_notifications")
        object BuildInformation : Settings("build_information")
        object Statements : Settings("statements")
        object CryptoReserve : Settings("crypto_reserve")
        object CryptoTrading : Settings("crypto_trading")
        object HelpCenter : Settings("help_center")
        object Locations : Settings("locations")
        object Map : Settings("locations_map")
        object ForgetPin : Settings("forget_pin")
        object SecondFactor : Settings("second_factor")
        object TermsAndConditions : Settings("settings_terms")
        object PrivacyPolicy : Settings("privacy_policy")
        object ChargesAndLimits : Settings("charges_and_limits")
    }

    /**
     * Home takes title third, after arguments, so entries without arguments pass it by name.
     * Dashboard and ScanQr pass none, and titleRes() throws for them.
     */
    sealed class Home(route: String, arguments: List<NamedNavArgument> = emptyList(), @StringRes title: Int? = null) :
        Screen(route, title, arguments) {
        /**
         * The route home_dashboard is shared with the Main alias, Tabs.Home and Common.Home, which
         * all read it from here.
         */
        object Dashboard : Home(
            "home_dashboard",
            listOf(navArgument("isGuestMode", DashboardArgument))
        )
        /**
         * Transactions and History show the same title but are separate destinations with their
         * own routes.
         */
        object Transactions : Home("transactions", title = R.string.menu_transactions)
        object History : Home("transactions_history", title = R.string.menu_transactions)
        object Filter : Home("transactions_filter", title = R.string.filter)
        /**
         * TransactionsDetails takes two arguments and passes its title positionally, as the third
         * constructor value.
         */
        object TransactionsDetails : Home(
            "transaction_details",
            listOf(
                navArgument("transaction", TransactionArgument),
                navArgument("transaction_type", TransactionTypeArgument),
            ),
            R.string.transaction_details
        )
        object Notifications : Home("notifications", title = R.string.notifications)
        /**
         * NotificationDetails reuses the Notifications title and adds the notification argument.
         */
        object NotificationDetails : Home(
            "notification_details",
            listOf(navArgument("notification", NotificationArgument)),
            R.string.notifications
        )
        /**
         * ScanQr declares its four arguments in this order. switch_id is typed as a Boolean by
         * ScanQrSwitchIdArgument, while the other three are strings.
         */
        object ScanQr : Home(
            "scan_qr",
            listOf(
                navArgument("reciver", ScanQrReceiverArgument),
                navArgument("qr", ScanQrCodeArgument),
                navArgument("reciver_name", ScanQrReceiverNameArgument),
                navArgument("switch_id", ScanQrSwitchIdArgument),
            )
        )
        /**
         * RefundTransaction is also the route the menu's SecondMerchantEntry opens.
         */
        object RefundTransaction : Home("refund_transaction", title = R.string.menu_refund)

        /** Same as [Dashboard]. */
        object Main : Home(Dashboard.route)

        /** Same as [History]. */
        object Secondary : Home(History.route)
    }

    /** The tabs of the home screen's bottom bar; [model] is what the bar draws. */
    sealed class BottomNavigation(route: String, @DrawableRes icon: Int, @StringRes name: Int) :
        Screen(route, name) {
        /**
         * model is built once from the constructor values, so a tab's route in model always equals
         * its Screen route.
         */
        val model = Item(route, icon, name)

        /**
         * Item is a plain class without equals, so two Items with the same values are still
         * unequal; compare their routes instead.
         */
        class Item(val route: String, @DrawableRes val icon: Int, @StringRes val name: Int)

        /**
         * Tab routes begin with tab_, so the dashboard tab and Home.Dashboard are different
         * destinations with different routes.
         */
        object DashBoard : BottomNavigation("tab_dashboard", R.drawable.ic_tab_home, R.string.dashboard)
        object CashOut : BottomNavigation("tab_cash_out", R.drawable.ic_cash_out, R.string.cash_out)
        object Locator : BottomNavigation("tab_locator", R.drawable.ic_map, R.string.tab_locator)
        object Menu : BottomNavigation("tab_menu", R.drawable.ic_tab_menu, R.string.menu)
    }

    /** The places a guest may open from the menu. */
    sealed class Tabs(route: String) : Screen(route) {
        /**
         * Screen.Home is written out because inside Tabs the bare name Home means this object.
         * Tabs pass no title and are absent from screens.
         */
        object Home : Tabs(Screen.Home.Dashboard.route)
        /**
         * Wallet points at the dashboard tab, tab_dashboard, while Home points at home_dashboard.
         */
        object Wallet : Tabs(Screen.BottomNavigation.DashBoard.route)
        object Transfer : Tabs(Screen.Transfer.Home.route)
        object Menu : Tabs(Screen.BottomNavigation.Menu.route)
    }

    /** A row of the menu tab. */
    sealed class MenuItem(
        route: String,
        @DrawableRes val icon: Int,
        @StringRes override val title: Int,
        @StringRes val subtitle: Int,
    ) : Screen(route, title)

    /** The menu tab's entries, each opening the destination whose route it carries. */
    sealed class Menu(route: String, @DrawableRes icon: Int, @StringRes title: Int, @StringRes subtitle: Int) :
        MenuItem(route, icon, title, subtitle) {
        /**
         * Menu entries override title with a non-null value, so titleRes() always succeeds for
         * them. None is in screens, so a lookup by an entry's route finds the destination it
         * opens.
         */
        object FirstEntry : Menu(
            Screen.Profile.Home.route,
            R.drawable.ic_menu_profile, R.string.menu_profile, R.string.menu_profile_subtitle
        )
        object SecondEntry : Menu(
            Screen.Home.History.route,
            R.drawable.ic_menu_history, R.string.menu_transactions, R.string.menu_transactions_subtitle
        )
        object ThirdEntry : Menu(
            Screen.Beneficiary.Overview.route,
            R.drawable.ic_menu_beneficiaries, R.string.menu_beneficiaries, R.string.menu_beneficiaries_subtitle
        )
        object FourthEntry : Menu(
            Screen.Bills.Billers.route,
            R.drawable.ic_bills, R.string.bill_payment, R.string.menu_bill_payment_subtitle
        )
        object FifthEntry : Menu(
            Screen.Settings.Main.route,
            R.drawable.ic_menu_settings, R.string.menu_settings, R.string.menu_settings_subtitle
        )
        object SixthEntry : Menu(
            Screen.Settings.HelpCenter.route,
            R.drawable.ic_menu_help, R.string.menu_help_center, R.string.menu_help_center_subtitle
        )
        /**
         * FirstMerchantEntry and SecondMerchantEntry open request payment and refund, both
         * declared in other groups.
         */
        object FirstMerchantEntry : Menu(
            Screen.Transfer.RequestPayment.route,
            R.drawable.ic_menu_request_payment, R.string.request_payment, R.string.menu_request_payment_subtitle
        )
        object SecondMerchantEntry : Menu(
            Screen.Home.RefundTransaction.route,
            R.drawable.ic_menu_refund, R.string.menu_refund, R.string.menu_refund_subtitle
        )
        /**
         * PenultimateEntry and LastEntry both open Settings screens: customer service and build
         * information.
         */
        object PenultimateEntry : Menu(
            Screen.Settings.CustomerService.route,
            R.drawable.ic_menu_customer_service, R.string.menu_customer_service, R.string.menu_customer_service_subtitle
        )
        object LastEntry : Menu(
            Screen.Settings.BuildInformation.route,
            R.drawable.ic_menu_about, R.string.menu_about, R.string.menu_about_subtitle
        )
    }

    /** Screens of the "common" graph. */
    sealed class Common(
        route: String,
        @StringRes title: Int? = null,
        arguments: List<NamedNavArgument> = emptyList(),
    ) : Screen(route, title, arguments) {
        /**
         * The three arguments are declared in the order buildRoute writes its segments: items,
         * amount field, header.
         */
        object Confirmation : Common(
            "confirmation",
            arguments = listOf(
                navArgument("confirmation_items", ConfirmationItemsArgument),
                navArgument("additional_field ", ConfirmationAdditionalFieldArgument),
                navArgument("header_text", ConfirmationHeaderArgument),
            )
        ) {
            /**
             * The rows, then the editable amount field or "null", then the header ("null" keeps
             * the default), each as Uri-encoded JSON.
             */
            fun buildRoute(details: List<DetailRow>, amountField: TextFieldState?): String {
                // A missing field becomes the text null, which the nullable
                // ConfirmationAdditionalFieldArgument reads back as null.
                val field = amountField?.let { Json.encodeToString(it) } ?: "null"
                // Uri.encode escapes slashes and quotes in the JSON, so each value stays a single
                // segment. For example, two rows and no field give confirmation/ENC/null/null,
                // where ENC is the encoded rows.
                return "$route/${Uri.encode(Json.encodeToString(details))}/${Uri.encode(field)}/null"
            }

            /**
             * create is buildRoute without a field, so both trailing segments are null.
             */
            fun create(details: List<DetailRow>): String = buildRoute(details, null)
        }
        object ImagePreview : Common(
            "image_preview",
            arguments = listOf(navArgument("image", ImagePreviewArgument))
        )
        /**
         * OTP takes one argument, otpIntent, and no title.
         */
        object OTP : Common(
            "otp",
            arguments = listOf(navArgument("otpIntent", OtpArgument))
        )
        /**
         * scanner, pinCode, logout and qrInput have neither a title nor arguments, so titleRes()
         * throws for them.
         */
        object scanner : Common("scanner")
        object pinCode : Common("pin_code")
        object logout : Common("logout")
        object qrInput : Common("qr_input")
        /**
         * QRCodeGenerate is the only Common screen with a title, passed second, before its
         * qr_amount argument.
         */
        object QRCodeGenerate : Common(
            "qr_generate",
            R.string.generate_qr_code,
            listOf(navArgument("qr_amount", QrCodeGenerateArgument))
        )
        /**
         * ViewMyCard passes its card argument by name, leaving the title null.
         */
        object ViewMyCard : Common(
            "view_my_card",
            arguments = listOf(navArgument("card", ViewMyCardArgument))
        )

        /** Same as [Screen.Home.Dashboard]. */
        object Home : Common(Screen.Home.Dashboard.route)
    }

    /**
     * Every Bills screen passes a title, so titleRes() succeeds for all of them, the aliases
     * included.
     */
    sealed class Bills(route: String, @StringRes title: Int? = null) : Screen(route, title) {
        object Billers : Bills("billers", R.string.bill_payment)
        object PhoneRecharge : Bills("phone_recharge", R.string.phone_recharge)
        object PhoneRechargePackages : Bills("phone_recharge_packages", R.string.phone_recharge)
        object BillInquiry : Bills("bill_inquiry", R.string.bill_payment)
        /**
         * bill_confirmation differs from confirmation and transfer_confirmation, so each
         * confirmation is its own destination.
         */
        object Confirmation : Bills("bill_confirmation", R.string.bill_payment)

        /** Same as [Billers]. */
        object BillPayment : Bills(Billers.route, R.string.bill_payment)

        /** Same as [Billers]. */
        object BillHomeScreen : Bills(Billers.route, R.string.bill_payment)

        /** Same as [Billers]: a paid bill leads back to the billers. */
        object PaymentResult : Bills(Billers.route, R.string.bill_payment)
    }

    /**
     * CashOut holds only an alias, whose Home takes the cash_out route of Screen.Cash.CashOut; a
     * bare CashOut here would name this class.
     */
    sealed class CashOut(route: String, @StringRes title: Int? = null) : Screen(route, title) {
        /** Same as [Screen.Cash.CashOut]. */
        object Home : CashOut(Screen.Cash.CashOut.route, R.string.cash_out)
    }

    /** Screens of the "cash" graph. */
    sealed class Cash(route: String, @StringRes title: Int? = null) : Screen(route, title) {
        /**
         * Every Cash screen has a title, and CashInResult reuses the AtmCashIn one.
         */
        object AtmCashIn : Cash("atm_cash_in", R.string.atm_cash_in)
        object CashInVerification : Cash("cash_in_verification", R.string.cash_in_verification)
        object CashInResult : Cash("cash_in_result", R.string.atm_cash_in)
        /**
         * cash_out is also the route CashOut.Home opens, while the bottom bar's cash-out tab uses
         * tab_cash_out.
         */
        object CashOut : Cash("cash_out", R.string.cash_out)
    }

    /** Screens of the "transfer" graph, with the icon and title the transfer list shows. */
    sealed class Transfer(
        route: String,
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int = R.drawable.ic_transfer,
        arguments: List<NamedNavArgument> = emptyList(),
    ) : Screen(route, titleRes, arguments) {
        /**
         * titleRes is required and passed on as title, so titleRes() never throws for Transfer
         * screens; a screen that names no icon gets ic_transfer.
         */
        object Home : Transfer("transfer_home", R.string.money_transfer)
        object PersonTransfer : Transfer(
            "person_transfer", R.string.transfer_person, R.drawable.ic_transfer_person
        )
        object LocalBank : Transfer(
            "local_bank_transfer", R.string.transfer_local_bank, R.drawable.ic_transfer_local_bank
        )
        object TransferToBea : Transfer(
            "transfer_to_bea", R.string.transfer_bea, R.drawable.ic_transfer_bea
        )
        object TransferToMobile : Transfer(
            "transfer_to_mobile", R.string.transfer_mobile, R.drawable.ic_transfer_mobile
        )
        object Merchant : Transfer(
            "transfer_to_merchant", R.string.transfer_merchant, R.drawable.ic_transfer_merchant
        )
        object BusinessEntity : Transfer(
            "transfer_to_business_entity",
            R.string.transfer_business_entity,
            R.drawable.ic_transfer_business_entity
        )
        /**
         * Complete is nested inside RequestPayment but is itself a Transfer on the same
         * request_payment route, which the menu's FirstMerchantEntry also opens.
         */
        object RequestPayment : Transfer("request_payment", R.string.request_payment) {
            /** Where a completed request payment returns to (the request payment screen). */
            object Complete : Transfer(RequestPayment.route, R.string.request_payment)
        }
        object RequestPaymentInput : Transfer("request_payment_input", R.string.request_payment)
        object CompleteRequestPayment : Transfer("complete_request_payment", R.string.transfer_pay_request)
        /**
         * Confirmation and DoPaymentConfirmation share the confirm title, and their routes differ
         * from the common and bill confirmations.
         */
        object Confirmation : Transfer(
            "transfer_confirmation",
            R.string.confirm,
            arguments = listOf(navArgument("transfer_transaction", TransferConfirmationArgument))
        )
        object DoPaymentConfirmation : Transfer(
            "do_payment_confirmation",
            R.string.confirm,
            arguments = listOf(navArgument("payment", DoPaymentConfirmationArgument))
        )
        /**
         * PendingPaymentRequestDetails passes its payment_request argument by name, after the
         * title.
         */
        object PendingPaymentRequestDetails : Transfer(
            "pending_payment_request_details",
            R.string.transfer_request_details,
            arguments = listOf(navArgument("payment_request", PendingPaymentRequestDetailsArgument))
        )

        /** Same as [Home]. */
        object MoneyTransfer : Transfer(Home.route, Home.titleRes, Home.iconRes)

        /** Same as [CompleteRequestPayment]: paying a request sent to the user. */
        object Send : Transfer(CompleteRequestPayment.route, CompleteRequestPayment.titleRes)

        /** The transfer list's six entries, in order. */
        object FirstTransferOption : Transfer(PersonTransfer.route, PersonTransfer.titleRes, PersonTransfer.iconRes)
        /**
         * Each option copies the route, title and icon from its destination, so editing that
         * destination also updates its list entry; the options are not in screens.
         */
        object SecondTransferOption : Transfer(LocalBank.route, LocalBank.titleRes, LocalBank.iconRes)
        object ThirdTransferOption : Transfer(TransferToBea.route, TransferToBea.titleRes, TransferToBea.iconRes)
        object FourthTransferOption : Transfer(TransferToMobile.route, TransferToMobile.titleRes, TransferToMobile.iconRes)
        object FifthTransferOption : Transfer(Merchant.route, Merchant.titleRes, Merchant.iconRes)
        object SixthTransferOption : Transfer(BusinessEntity.route, BusinessEntity.titleRes, BusinessEntity.iconRes)
    }

    /**
     * Beneficiary requires a title, so titleRes() always succeeds here.
     */
    sealed class Beneficiary(route: String, @StringRes title: Int) : Screen(route, title) {
        /**
         * Overview is also the route the menu's ThirdEntry opens.
         */
        object Overview : Beneficiary("beneficiaries", R.string.menu_beneficiaries)
        /**
         * createRoute appends the id as one encoded segment: createRoute("7/a") gives
         * beneficiary_add_update/7%2Fa, and "null" passes through unchanged.
         */
        object AddUpdate : Beneficiary("beneficiary_add_update", R.string.beneficiary) {
            /** [id] is the beneficiary to edit, or "null" to add one. */
            fun createRoute(id: String): String = "$route/${Uri.encode(id)}"
        }
    }

    /**
     * The offsets are const, so they are compile-time values; the two lists are built on first
     * use.
     */
    companion object {
        /** Slide distance in pixels of the navigation animations. */
        const val horizontalOffset = 1000
        const val verticalOffset = 1000

        /** Every destination, each once (aliases are left out). Lazy, so the objects are built first. */
        val screens: List<Screen> by lazy {
            // An eager list would be built while Screen's companion is initialized, when an object
            // still under construction could be read as null. Routes here are all distinct:
            // home_dashboard appears once, although four objects share it.
            listOf(
                PreLogin.Landing, PreLogin.Login, PreLogin.ForgetPassword, PreLogin.CreateNewPassword,
                PreLogin.NewPin, PreLogin.VerifyAccount,
                Register.Entry, Register.Personal, Register.Address, Register.Document, Register.Review,
                Register.Confirm, Register.PicDocument, Register.BankTerms, Register.Documents,
                Register.SetupUsername, Register.TakePicture,
                Profile.Home, Profile.EditProfile, Profile.Nickname,
                Settings.Main, Settings.ChangePassword, Settings.ChangePIN, Settings.Language,
                Settings.Currency, Settings.LinkedBankAccounts, Settings.BiometricsAndPin,
                Settings.CustomerService, Settings.DeviceManagement, Settings.Notifications,
                Settings.BuildInformation, Settings.Statements, Settings.CryptoReserve,
                Settings.CryptoTrading, Settings.HelpCenter, Settings.Locations, Settings.Map,
                Settings.ForgetPin, Settings.SecondFactor, Settings.TermsAndConditions,
                Settings.PrivacyPolicy, Settings.ChargesAndLimits,
                Home.Dashboard, Home.Transactions, Home.History, Home.Filter, Home.TransactionsDetails,
                Home.Notifications, Home.NotificationDetails, Home.ScanQr, Home.RefundTransaction,
                BottomNavigation.DashBoard, BottomNavigation.CashOut, BottomNavigation.Locator,
                BottomNavigation.Menu,
                Common.Confirmation, Common.ImagePreview, Common.OTP, Common.scanner, Common.pinCode,
                Common.logout, Common.qrInput, Common.QRCodeGenerate, Common.ViewMyCard,
                Bills.Billers, Bills.PhoneRecharge, Bills.PhoneRechargePackages, Bills.BillInquiry,
                Bills.Confirmation,
                Cash.AtmCashIn, Cash.CashInVerification, Cash.CashInResult, Cash.CashOut,
                Transfer.Home, Transfer.PersonTransfer, Transfer.LocalBank, Transfer.TransferToBea,
                Transfer.TransferToMobile, Transfer.Merchant, Transfer.BusinessEntity,
                Transfer.RequestPayment, Transfer.RequestPaymentInput, Transfer.CompleteRequestPayment,
                Transfer.Confirmation, Transfer.DoPaymentConfirmation, Transfer.PendingPaymentRequestDetails,
                Beneficiary.Overview, Beneficiary.AddUpdate,
            )
        }

        /** Shown without a back button. */
        val rootScreens: List<Screen> by lazy {
            // Root screens hold the entry and dashboard screens. A check by identity misses
            // aliases such as Home.Main, while a check by route finds them.
            listOf(
                PreLogin.Landing, PreLogin.Login, Home.Dashboard,
                BottomNavigation.DashBoard, BottomNavigation.CashOut, BottomNavigation.Locator,
                BottomNavigation.Menu,
            )
        }
    }
}
