/*
 * Builds and hands out the app's objects for Hilt. AppComponent holds app-wide singletons, and
 * nested components serve the activity-retained lifecycle, activity injection and per-ViewModel
 * objects. Each component creates objects through a SwitchingProvider, whose integer id selects
 * one branch of a switch. Providers wrapped in Dagger's DoubleCheck give out one shared instance,
 * while unwrapped ones build a new object on every get(). Lower components reach upward through
 * their appComponent field, so ViewModelC mixes app-wide repositories, caches and the Navigator
 * with repositories and use cases cached per ViewModelC. Construction is lazy: the first get() on
 * a chain such as the home repository pulls in the HTTP client, request factory, UserPersist and
 * DataStore in turn.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.WorkManager;

import billcache.BillRequest;
import billcache.CachedBillRequest;
import billflows.BillCacheFlows;
import billpayment.RemoteBillRequest;
import bills.BillsInteractors;
import bills.EmptyBillUseCase;
import cacheflow.CachedFlow;
import cash.CashInteractors;
import credentials.UserCredentialsManager;
import fundamentals.CacheContainer;
import fundamentals.Fundamentals;
import home.HomeInteractors;
import homecache.HomeCacheInteractors;
import homecache.TransactionCacheQuery;
import locale.LocaleManager;
import localization.LocalizationManager;
import modules.DependencyModule;
import modules.DispatcherModule;
import ui.navigation.NavigationViewModel;
import otp.OtpInteractors;
import profile.ProfileInteractors;
import register.RegisterInteractors;
import registration.RegisterOtpUseCase;
import zb.ViewModelFactories;

import com.a2a.wallet.MFirebaseMessagingService;
import com.a2a.wallet.WalletBaseApp;
import com.a2a.wallet.components.ui.navigation.Navigator;
import com.a2a.wallet.components.utils.OTPCodeDeliveryMan;
import com.a2a.wallet.components.utils.authentication.Authenticator;
import com.a2a.wallet.components.utils.qr.QRDeliveryMan;
import com.a2a.wallet.data_source.beneficiary.BeneficiaryModule;
import com.a2a.wallet.data_source.beneficiary.BeneficiaryModule_ProvideBeneficiaryRepositoryFactory;
import com.a2a.wallet.data_source.beneficiary.BeneficiaryRepository;
import com.a2a.wallet.data_source.beneficiary.cache.BeneficiaryCache;
import com.a2a.wallet.data_source.beneficiary.cache.BeneficiaryCacheImpl;
import com.a2a.wallet.data_source.bill.BillModule;
import com.a2a.wallet.data_source.bill.BillModule_ProvideBillRepositoryFactory;
import com.a2a.wallet.data_source.bill.BillRepository;
import com.a2a.wallet.data_source.bill.cache.BillCache;
import com.a2a.wallet.data_source.bill.cache.BillCacheImpl;
import com.a2a.wallet.data_source.cache.UserDatabase;
import com.a2a.wallet.data_source.cash.CashModule;
import com.a2a.wallet.data_source.cash.CashModule_ProvideCashRepositoryFactory;
import com.a2a.wallet.data_source.cash.CashRepository;
import com.a2a.wallet.data_source.common.FirebaseModule;
import com.a2a.wallet.data_source.common.FirebaseModule_FirebaseConfigProvideFactory;
import com.a2a.wallet.data_source.common.NetworkModule;
import com.a2a.wallet.data_source.common.NetworkModule_ProvideKtorHttpClientFactory;
import com.a2a.wallet.data_source.common.NetworkModule_ProvideRequestFactoryFactory;
import com.a2a.wallet.data_source.common.RequestFactory;
import com.a2a.wallet.data_source.home.HomeModule;
import com.a2a.wallet.data_source.home.HomeModule_ProvideDashboardRepositoryFactory;
import com.a2a.wallet.data_source.home.HomeRepository;
import com.a2a.wallet.data_source.home.cache.HomeCache;
import com.a2a.wallet.data_source.home.cache.HomeCacheImpl;
import com.a2a.wallet.data_source.home.cache.notification.NotificationCache;
import com.a2a.wallet.data_source.home.cache.notification.NotificationCacheImpl;
import com.a2a.wallet.data_source.home.cache.transaction.TransactionCache;
import com.a2a.wallet.data_source.otp.OtpModule;
import com.a2a.wallet.data_source.otp.OtpModule_ProvideOtpRepositoryFactory;
import com.a2a.wallet.data_source.otp.OtpRepository;
import com.a2a.wallet.data_source.persist.UserPersist;
import com.a2a.wallet.data_source.persist.UserPreferences;
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordModule;
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordModule_ProvideForgotPasswordRepositoryFactory;
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordRepository;
import com.a2a.wallet.data_source.prelogin.login.LoginModule;
import com.a2a.wallet.data_source.prelogin.login.LoginModule_ProvideLoginRepositoryFactory;
import com.a2a.wallet.data_source.prelogin.login.LoginRepository;
import com.a2a.wallet.data_source.prelogin.splash.SplashModule;
import com.a2a.wallet.data_source.prelogin.splash.SplashModule_ProvideSplashRepositoryFactory;
import com.a2a.wallet.data_source.prelogin.splash.SplashRepository;
import com.a2a.wallet.data_source.profile.ProfileModule;
import com.a2a.wallet.data_source.profile.ProfileModule_ProvideProfileRepositoryFactory;
import com.a2a.wallet.data_source.profile.ProfileRepository;
import com.a2a.wallet.data_source.register.RegisterModule;
import com.a2a.wallet.data_source.register.RegisterModule_ProvideRegisterRepositoryFactory;
import com.a2a.wallet.data_source.register.RegisterRepository;
import com.a2a.wallet.data_source.remote_config.RemotConfigFetcher;
import com.a2a.wallet.data_source.settings.SettingsModule;
import com.a2a.wallet.data_source.settings.SettingsModule_ProvideSettingsRepositoryFactory;
import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.SettingsCache;
import com.a2a.wallet.data_source.settings.cache.SettingsCacheImpl;
import com.a2a.wallet.data_source.settings.cache.locator.LocatorCache;
import com.a2a.wallet.data_source.settings.cache.locator.LocatorCacheImpl;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;
import com.a2a.wallet.data_source.temp.RemoteService;
import com.a2a.wallet.data_source.transfer.TransferModule;
import com.a2a.wallet.data_source.transfer.TransferModule_ProvideTransferRepositoryFactory;
import com.a2a.wallet.data_source.transfer.TransferRepository;
import com.a2a.wallet.di.DataStoreModule;
import com.a2a.wallet.features.beneficiary.ui.addupdate.AddUpdateBeneficiaryViewModel;
import com.a2a.wallet.features.beneficiary.ui.manage.BeneficiariesViewModel;
import com.a2a.wallet.features.bills.ui.bill_Inquiry.BillInquiryViewModel;
import com.a2a.wallet.features.bills.ui.billers.BillersViewModel;
import com.a2a.wallet.features.bills.ui.confirmation.ConfirmationViewModel;
import com.a2a.wallet.features.bills.ui.phone_recharge.home.PhoneRechargeViewModel;
import com.a2a.wallet.features.bills.ui.phone_recharge.packages.PackagesViewModel;
import com.a2a.wallet.features.cash.ui.in.home.CashInViewModel;
import com.a2a.wallet.features.cash.ui.in.result.CashInResultViewModel;
import com.a2a.wallet.features.cash.ui.in.verification.CashInVerificationViewModel;
import com.a2a.wallet.features.cash.ui.out.CashOutViewModel;
import com.a2a.wallet.features.common.ui.logout_screen.LogoutViewModel;
import com.a2a.wallet.features.common.ui.otp.OTPViewModel;
import com.a2a.wallet.features.common.ui.pin.PinViewModel;
import com.a2a.wallet.features.common.ui.qr_generator.generate.GenerateQRViewModel;
import com.a2a.wallet.features.common.ui.qr_generator.input.QRInputViewModel;
import com.a2a.wallet.features.common.ui.qr_scanner.ScannerViewModel;
import com.a2a.wallet.features.home.ui.dahboard.DashboardViewModel;
import com.a2a.wallet.features.home.ui.nav_menu.MenuViewModel;
import com.a2a.wallet.features.home.ui.notifications.home.NotificationsViewModel;
import com.a2a.wallet.features.home.ui.scan_qr.ScanQrViewModel;
import com.a2a.wallet.features.home.ui.transactionHistory.details.TransactionDetailsViewModel;
import com.a2a.wallet.features.home.ui.transactionHistory.filter.TransactionFilterViewModel;
import com.a2a.wallet.features.home.ui.transactionHistory.home.TransactionViewModel;
import com.a2a.wallet.features.home.ui.transactionHistory.refund_transaction.RefundTransactionViewModel;
import com.a2a.wallet.features.prelogin.ui.accountVerification.AccountVerificationViewModel;
import com.a2a.wallet.features.prelogin.ui.createPassword.CreateNewPasswordViewModel;
import com.a2a.wallet.features.prelogin.ui.forgetPassword.ForgetPasswordViewModel;
import com.a2a.wallet.features.prelogin.ui.landing.BankOrWalletViewModel;
import com.a2a.wallet.features.prelogin.ui.login.LoginViewModel;
import com.a2a.wallet.features.prelogin.ui.new_pin.NewPINViewModel;
import com.a2a.wallet.features.prelogin.ui.splash.SplashActivity;
import com.a2a.wallet.features.prelogin.ui.splash.SplashViewModel;
import com.a2a.wallet.features.profile.ui.edit.EditProfileViewModel;
import com.a2a.wallet.features.profile.ui.home.ProfileViewModel;
import com.a2a.wallet.features.profile.ui.nickname.NicknameViewModel;
import com.a2a.wallet.features.register.ui.components.RegisterDeliveryMan;
import com.a2a.wallet.features.register.ui.congratulations.CongratulationsViewModel;
import com.a2a.wallet.features.register.ui.createPasswordAndPin.CreatePasswordAndPinViewModel;
import com.a2a.wallet.features.register.ui.document.home.CaptureDocumentViewModel;
import com.a2a.wallet.features.register.ui.document.pic_document.PicDocumentViewModel;
import com.a2a.wallet.features.register.ui.first.FirstRegisterViewModel;
import com.a2a.wallet.features.register.ui.second.SecondRegisterViewModel;
import com.a2a.wallet.features.register.ui.terms.TermsViewModel;
import com.a2a.wallet.features.settings.ui.about.AboutViewModel;
import com.a2a.wallet.features.settings.ui.biometric.BiometricViewModel;
import com.a2a.wallet.features.settings.ui.change_language.ChangeLanguageViewModel;
import com.a2a.wallet.features.settings.ui.change_password.ChangePasswordViewModel;
import com.a2a.wallet.features.settings.ui.change_pin.ChangePINViewModel;
import com.a2a.wallet.features.settings.ui.charges_limits.ChargesAndLimitsViewModel;
import com.a2a.wallet.features.settings.ui.contact.ContactUsViewModel;
import com.a2a.wallet.features.settings.ui.forget_pin.ForgetPINViewModel;
import com.a2a.wallet.features.settings.ui.home.SettingsViewModel;
import com.a2a.wallet.features.settings.ui.locator.list.LocatorViewModel;
import com.a2a.wallet.features.settings.ui.locator.map.MapViewModel;
import com.a2a.wallet.features.settings.ui.privacy.PrivacyAndPolicesViewModel;
import com.a2a.wallet.features.settings.ui.second_factor.SecondFactorViewModel;
import com.a2a.wallet.features.settings.ui.terms.TermsAndConditionsViewModel;
import com.a2a.wallet.features.settings.ui.tutorial.TutorialViewModel;
import com.a2a.wallet.features.transfer.ui.bea.TransferToBeaViewModel;
import com.a2a.wallet.features.transfer.ui.businessEntity.BusinessEntityViewModel;
import com.a2a.wallet.features.transfer.ui.home.TransferViewModel;
import com.a2a.wallet.features.transfer.ui.local_bank.LocalBankViewModel;
import com.a2a.wallet.features.transfer.ui.merchant.MerchantViewModel;
import com.a2a.wallet.features.transfer.ui.mobile.TransferToMobileViewModel;
import com.a2a.wallet.features.transfer.ui.person.PersonTransferViewModel;
import com.a2a.wallet.features.transfer.ui.request_payment.complete.CompleteRequestPaymentViewModel;
import com.a2a.wallet.features.transfer.ui.request_payment.confirmation.TransferConfirmationViewModel;
import com.a2a.wallet.features.transfer.ui.request_payment.home.RequestPaymentViewModel;
import com.a2a.wallet.features.transfer.ui.request_payment.input.RequestPaymentInputViewModel;
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.AddUpdateBeneficiary;
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.DeleteBeneficiary;
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.GetBeneficiaries;
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.UpdateBeneficiaries;
import com.a2a.wallet.interactors.use_case.bill.use_case.BillInquiry;
import com.a2a.wallet.interactors.use_case.bill.use_case.BillPayment;
import com.a2a.wallet.interactors.use_case.bill.use_case.BillTransactionDetails;
import com.a2a.wallet.interactors.use_case.bill.use_case.GetPackages;
import com.a2a.wallet.interactors.use_case.bill.use_case.one_time_payment.GetBillers;
import com.a2a.wallet.interactors.use_case.cache.profile.GetLoggedInUser;
import com.a2a.wallet.interactors.use_case.cache.profile.Logout;
import com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashIn;
import com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashOut;
import com.a2a.wallet.interactors.use_case.cash.use_case.AgentCashOut;
import com.a2a.wallet.interactors.use_case.cash.use_case.IbanCashOut;
import com.a2a.wallet.interactors.use_case.home.use_case.GenerateQRCode;
import com.a2a.wallet.interactors.use_case.home.use_case.GetDashboard;
import com.a2a.wallet.interactors.use_case.home.use_case.GetNotifications;
import com.a2a.wallet.interactors.use_case.home.use_case.GetTransactions;
import com.a2a.wallet.interactors.use_case.home.use_case.UpdateNotification;
import com.a2a.wallet.interactors.use_case.home.use_case.cache.GetCachedServicesFlow;
import com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp;
import com.a2a.wallet.interactors.use_case.otp.use_case.VerifyOtp;
import com.a2a.wallet.interactors.use_case.prelogin.use_case.CreateNewPin;
import com.a2a.wallet.interactors.use_case.prelogin.use_case.CreatePassword;
import com.a2a.wallet.interactors.use_case.prelogin.use_case.ForgetPassword;
import com.a2a.wallet.interactors.use_case.prelogin.use_case.GenerateToken;
import com.a2a.wallet.interactors.use_case.prelogin.use_case.Login;
import com.a2a.wallet.interactors.use_case.profile.use_case.SetAsDefaultAccount;
import com.a2a.wallet.interactors.use_case.profile.use_case.UpdateUserProfile;
import com.a2a.wallet.interactors.use_case.register.use_case.RegisterUser;
import com.a2a.wallet.interactors.use_case.register.use_case.UpLoadImage;
import com.a2a.wallet.interactors.use_case.register.use_case.ValidateRegister;
import com.a2a.wallet.interactors.use_case.settings.use_case.ChangeBiometricLogin;
import com.a2a.wallet.interactors.use_case.settings.use_case.ChangeLocationServices;
import com.a2a.wallet.interactors.use_case.settings.use_case.ChangePassword;
import com.a2a.wallet.interactors.use_case.settings.use_case.ChangePinCode;
import com.a2a.wallet.interactors.use_case.settings.use_case.GetATMsLocations;
import com.a2a.wallet.interactors.use_case.settings.use_case.GetAboutUs;
import com.a2a.wallet.interactors.use_case.settings.use_case.GetBanks;
import com.a2a.wallet.interactors.use_case.settings.use_case.GetContactUs;
import com.a2a.wallet.interactors.use_case.settings.use_case.GetPrivacyPolicy;
import com.a2a.wallet.interactors.use_case.settings.use_case.Lookup;
import com.a2a.wallet.interactors.use_case.settings.use_case.SetSecondFactorAuthentication;
import com.a2a.wallet.interactors.use_case.settings.use_case.cache.use_case.GetATMsFlow;
import com.a2a.wallet.interactors.use_case.transfer.use_case.CompleteRequestPayment;
import com.a2a.wallet.interactors.use_case.transfer.use_case.ConfirmRequestPayment;
import com.a2a.wallet.interactors.use_case.transfer.use_case.GetTransferFee;
import com.a2a.wallet.interactors.use_case.transfer.use_case.StartRequestPayment;
import com.a2a.wallet.interactors.use_case.transfer.use_case.Transfer;
import com.a2a.wallet.interactors.use_case.transfer.use_case.ValidateQR;
import com.a2a.wallet.service.LocalWorkManager;
import com.a2a.wallet.ui.MainActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.sqldelight.android.AndroidSqliteDriver;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import io.ktor.client.HttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the application-wide graph: ten modules, 38 provider fields resolved through
 * SwitchingProvider ids 0 to 37, worker-factory injection for WalletBaseApp, builders for the
 * service and activity-retained components, and a logout() helper that ViewModelC calls. The
 * nested classes below reach back through their appComponent fields, so a DoubleCheck-wrapped
 * provider here is shared by every activity, service and view model built from this instance.
 */
public final class AppComponent extends SingletonComponentBase {
    /**
     * Alias for this, passed to the service and activity-retained builders. It is the same object,
     * so replacing it with this changes nothing.
     */
    public final AppComponent self = this;
    /**
     * Module instances are kept for the static factory methods called inside SwitchingProvider.
     * For example, case 1 hands homeModule to provideDashboardRepository, case 19 hands over
     * billModule and case 23 hands over cashModule.
     */
    public final HomeModule homeModule;
    public final NetworkModule networkModule;
    /**
     * Source of both the Context (provideContext) and the Application (provideApplication). These
     * static calls are not cached behind a provider, so each case or view model that needs one
     * asks the module again on every construction.
     */
    public final ApplicationContextModule applicationModule;
    public final DependencyModule dependencyModule;
    public final BillModule billModule;
    public final CashModule cashModule;
    public final OtpModule otpModule;
    public final RegisterModule registerModule;
    public final ProfileModule profileModule;
    /**
     * Read only by case 37, which obtains the remote-config instance from it.
     */
    public final FirebaseModule firebaseModule;

    /**
     * One Ktor HttpClient serves every repository built here and in ViewModelC, because each
     * repository case reads this DoubleCheck-wrapped provider rather than creating its own client.
     */
    public Provider<HttpClient> provideKtorHttpClientProvider;

    /**
     * Single DataStore of UserPreferences. Case 4 is its only reader, wrapping it into
     * UserPersist, so other code reaches the stored preferences through that object.
     */
    public Provider<DataStore<UserPreferences>> provideDataStoreProvider;

    /**
     * App-wide UserPersist. It feeds the network RequestFactory (case 3), Fundamentals' own
     * request factory (case 7), the Authenticator, the messaging service and many view models, so
     * they all share one persisted-preferences object.
     */
    public Provider<UserPersist> userPersistProvider;

    /**
     * Network RequestFactory passed with the HttpClient to each module-built repository. It is a
     * different type from the temp.new_ RequestFactory that Fundamentals creates in case 7,
     * although both are built from the same UserPersist.
     */
    public Provider<RequestFactory> provideRequestFactoryProvider;

    /**
     * The HomeRepository comes from HomeModule's provideDashboardRepository. It is read by
     * logout(), by case 31, and by ViewModelC's generateQrCodeUseCase and case 68, which all get
     * this one instance.
     */
    public Provider<HomeRepository> provideDashboardRepositoryProvider;

    /**
     * Application context cast to WalletBaseApp in case 9. Both the SQL driver (case 8) and
     * LocaleManager (case 15) take it from here.
     */
    public Provider<WalletBaseApp> walletBaseAppProvider;

    /**
     * Android SQLite driver for Fundamentals.DATABASE_NAME. It is built once, so the single
     * UserDatabase in case 7 and the caches derived from it sit on one open-helper configuration.
     */
    public Provider<SqlDriver> bindSqlDriverProvider;

    /**
     * Aggregate of RemoteService, UserDatabase, CacheContainer and the temp.new_ request factory.
     * The cache providers in cases 6, 10, 16, 17 and 35 read fields of this one object, so they
     * give out exactly the cache instances it holds.
     */
    public Provider<Fundamentals> bindDependenciesProvider;

    /**
     * CacheContainer read from Fundamentals in case 6. logout() takes it alongside the home
     * repository, UserPersist and UserCache.
     */
    public Provider<CacheContainer> cacheContainerProvider;

    /**
     * UserCache taken out of Fundamentals' container in case 10. Use cases across both components
     * receive it, so every one of them works on the same cache object.
     */
    public Provider<UserCache> provideUserCacheProvider;

    /**
     * Not DoubleCheck-wrapped: every get() builds a fresh LogoutServiceFactory over this
     * component. It is typed Object because it only travels into the string-keyed worker-factory
     * map in injectApp.
     */
    public Provider<Object> logoutServiceProvider;

    /**
     * WorkManager reference obtained from the application context in case 13. Its only reader is
     * case 12, which wraps it in LocalWorkManager.
     */
    public Provider<WorkManager> provideWorkManagerProvider;

    /**
     * LocalWorkManager around the shared WorkManager. The Navigator (case 11) is built on it, and
     * MainActivity receives it as its workManager field.
     */
    public Provider<LocalWorkManager> bindLocalWorkManagerProvider;

    /**
     * Single Navigator shared across the app. Delivery helpers, the Authenticator, the
     * NavigationViewModel and many view models take it, and MainActivity is injected with the same
     * instance.
     */
    public Provider<Navigator> bindNavigatorProvider;

    /**
     * Authenticator built from the Navigator and UserPersist (case 14). MainActivity and several
     * view models (cases 15, 18, 27, 47, 64, 73, 83 of ViewModelC) share it.
     */
    public Provider<Authenticator> bindAuthenticatorProvider;

    /**
     * LocaleManager over the WalletBaseApp (case 15). Its only consumer here is
     * injectMainActivity.
     */
    public Provider<LocaleManager> localeProvider;

    /**
     * Settings cache taken out of Fundamentals (case 16). ViewModelC cases 0 and 65 pass it into
     * GetAboutUs and GetPrivacyPolicy.
     */
    public Provider<SettingsCache> provideSettingsCacheProvider;

    /**
     * Beneficiary cache taken out of Fundamentals (case 17). ViewModelC cases 3 and 6 pass it to
     * the beneficiary use cases, and case 3 also passes it straight to the view model.
     */
    public Provider<BeneficiaryCache> provideBeneficiaryCacheProvider;

    /**
     * App-scoped NavigationViewModel, created with new in case 18 and kept outside the ViewModel
     * map. The view models that take it all share this one instance.
     */
    public Provider<NavigationViewModel> navigationViewModelProvider;

    /**
     * App-wide BillRepository, unlike the transfer or settings repositories that ViewModelC caches
     * per instance. It is used by BillsInteractors and by ViewModelC's bill inquiry, bill payment,
     * package and transaction-details use cases.
     */
    public Provider<BillRepository> provideBillRepositoryProvider;

    /**
     * Bundle built in case 20. ViewModelC reads only its getBillers field (ViewModelC case 10).
     */
    public Provider<BillsInteractors> billsInteractorsProvider;

    /**
     * RegisterDeliveryMan shared by the registration view models in ViewModelC cases 13, 33, 41,
     * 63 and 74.
     */
    public Provider<RegisterDeliveryMan> registerDeliveryProvider;

    /**
     * Cash repository read by case 22 and by ViewModelC case 18, which builds its own IbanCashOut
     * from it.
     */
    public Provider<CashRepository> provideCashRepositoryProvider;

    /**
     * Bundle built in case 22. ViewModelC unwraps its atmCashIn, atmCashOut and agentCashOut
     * fields in cases 16, 19 and 20.
     */
    public Provider<CashInteractors> cashInteractorsProvider;

    /**
     * UserCredentialsManager over the Navigator. It is handed to the change-PIN, change-password,
     * create-new-password, login and new-PIN view models (ViewModelC cases 22, 23, 31, 47, 53).
     */
    public Provider<UserCredentialsManager> userCredentialsManagerProvider;

    /**
     * OTP delivery helper shared by ViewModelC cases 27, 41, 42, 43, 58 and 83.
     */
    public Provider<OTPCodeDeliveryMan> oTPCodeDeliveryManAndroidProvider;

    /**
     * OTP repository read by cases 26 and 28, so OTP and registration use cases talk through one
     * instance.
     */
    public Provider<OtpRepository> provideOtpRepositoryProvider;

    /**
     * Bundle of RequestOtp and VerifyOtp. ViewModelC cases 28 and 59 pull the two out, so those
     * use cases are app-wide even though ViewModelC wraps them again.
     */
    public Provider<OtpInteractors> otpInteractorsProvider;

    /**
     * Register repository read by case 28, where it is fetched twice, and by ViewModelC case 41
     * for ValidateRegister.
     */
    public Provider<RegisterRepository> provideRegisterRepositoryProvider;

    /**
     * Bundle of RegisterUser and the OTP registration use case. ViewModelC case 34 takes
     * RegisterUser out of it.
     */
    public Provider<RegisterInteractors> registerInteractorsProvider;

    /**
     * QR delivery helper shared by the dashboard, merchant and scanner view models (ViewModelC
     * cases 35, 52, 72).
     */
    public Provider<QRDeliveryMan> qRDeliveryManAndroidProvider;

    /**
     * Home bundle built in case 31. ViewModelC cases 36, 37, 38, 56 and 57 take individual members
     * out of it.
     */
    public Provider<HomeInteractors> homeInteractorsProvider;

    /**
     * Profile repository read by case 32 and by SetAsDefaultAccount in ViewModelC case 66.
     */
    public Provider<ProfileRepository> provideProfileRepositoryProvider;

    /**
     * Bundle holding UpdateUserProfile, which ViewModelC case 40 extracts.
     */
    public Provider<ProfileInteractors> profileInteractorsProvider;

    /**
     * LocalizationManager built from the application Context. ForgetPINViewModel is its consumer
     * in this file.
     */
    public Provider<LocalizationManager> localizationManagerProvider;

    /**
     * Locator cache out of Fundamentals. Case 36 builds GetATMsFlow from it, and ViewModelC case
     * 46 passes it to GetATMsLocations.
     */
    public Provider<LocatorCache> provideLocatorCacheProvider;

    /**
     * One GetATMsFlow over the locator cache, shared by LocatorViewModel and MapViewModel
     * (ViewModelC cases 46 and 50).
     */
    public Provider<GetATMsFlow> provideGetATMsFlowProvider;

    /**
     * Remote-config instance from FirebaseModule. LoginViewModel wraps it in a new
     * RemotConfigFetcher each time one is built.
     */
    public Provider<FirebaseRemoteConfig> firebaseConfigProvideProvider;

    public AppComponent(ApplicationContextModule applicationModule, BillModule billModule,
            DependencyModule dependencyModule, CashModule cashModule, FirebaseModule firebaseModule,
            HomeModule homeModule, NetworkModule networkModule, OtpModule otpModule,
            ProfileModule profileModule, RegisterModule registerModule,
            LogoutServiceFactory ignored) {

        // The modules are stored before initialize() runs. No provider does any work during
        // construction because initialize() only creates and wraps SwitchingProviders and calls no
        // get().
        this.homeModule = homeModule;
        this.networkModule = networkModule;
        this.applicationModule = applicationModule;
        this.dependencyModule = dependencyModule;
        this.billModule = billModule;
        this.cashModule = cashModule;
        this.otpModule = otpModule;
        this.registerModule = registerModule;
        this.profileModule = profileModule;
        this.firebaseModule = firebaseModule;

        // Once this returns, every provider field is non-null, which SwitchingProvider relies on
        // when it reads sibling providers inside get().
        initialize();
    }

    // Scoped providers are wrapped in a DoubleCheck unless they already are one.
    @SuppressWarnings("unchecked")
    private void initialize() {
        // Assignment order here does not affect results, because SwitchingProvider reads sibling
        // fields only inside get(), after all of them are set. A get() placed inside initialize()
        // could find later fields still null.
        Provider httpClientSource = new SwitchingProvider<>(this, 2);
        // DoubleCheck.provider memoizes the first value from the source with synchronized
        // double-checked locking. Later get() calls on any thread return that same HttpClient.
        provideKtorHttpClientProvider = DoubleCheck.provider(httpClientSource);
        Provider dataStoreSource = new SwitchingProvider<>(this, 5);
        provideDataStoreProvider = DoubleCheck.provider(dataStoreSource);
        Provider userPersistSource = new SwitchingProvider<>(this, 4);
        // Resolving UserPersist (id 4) first resolves the DataStore (id 5), so both are created
        // together on first use.
        userPersistProvider = DoubleCheck.provider(userPersistSource);
        Provider requestFactorySource = new SwitchingProvider<>(this, 3);
        provideRequestFactoryProvider = DoubleCheck.provider(requestFactorySource);
        // A first get() on the dashboard repository resolves the HTTP client (id 2) and the
        // request factory (id 3). The request factory in turn resolves UserPersist (4) and the
        // DataStore (5), and each result is cached for later callers.
        Provider dashboardRepositorySource = new SwitchingProvider<>(this, 1);
        provideDashboardRepositoryProvider = DoubleCheck.provider(dashboardRepositorySource);
        // Fundamentals chain: the cache container (6) reads Fundamentals (7), which needs
        // UserPersist (4) and the SQL driver (8), which needs the WalletBaseApp (9).
        Provider appSource = new SwitchingProvider<>(this, 9);
        walletBaseAppProvider = DoubleCheck.provider(appSource);
        Provider sqlDriverSource = new SwitchingProvider<>(this, 8);
        bindSqlDriverProvider = DoubleCheck.provider(sqlDriverSource);
        Provider dependenciesSource = new SwitchingProvider<>(this, 7);
        bindDependenciesProvider = DoubleCheck.provider(dependenciesSource);
        Provider cachesSource = new SwitchingProvider<>(this, 6);
        cacheContainerProvider = DoubleCheck.provider(cachesSource);
        Provider userCacheSource = new SwitchingProvider<>(this, 10);
        // UserCache (10) reads Fundamentals (7), so the first UserCache request also opens the SQL
        // driver and builds every cache in the container.
        provideUserCacheProvider = DoubleCheck.provider(userCacheSource);
        // Left unwrapped on purpose for its consumer: each get() yields a new LogoutServiceFactory
        // instead of a cached one.
        logoutServiceProvider = new SwitchingProvider<>(this, 0);
        // Navigator (11) depends on LocalWorkManager (12), which depends on WorkManager (13).
        // Asking for the Navigator therefore triggers all three once.
        Provider workManagerSource = new SwitchingProvider<>(this, 13);
        provideWorkManagerProvider = DoubleCheck.provider(workManagerSource);
        Provider localWorkManagerSource = new SwitchingProvider<>(this, 12);
        bindLocalWorkManagerProvider = DoubleCheck.provider(localWorkManagerSource);
        Provider navigatorSource = new SwitchingProvider<>(this, 11);
        bindNavigatorProvider = DoubleCheck.provider(navigatorSource);
        // The Authenticator (14) needs the Navigator and UserPersist, so its first get() can set
        // off both of those chains.
        Provider authenticatorSource = new SwitchingProvider<>(this, 14);
        bindAuthenticatorProvider = DoubleCheck.provider(authenticatorSource);
        Provider localeSource = new SwitchingProvider<>(this, 15);
        localeProvider = DoubleCheck.provider(localeSource);
        Provider settingsCacheSource = new SwitchingProvider<>(this, 16);
        provideSettingsCacheProvider = DoubleCheck.provider(settingsCacheSource);
        Provider beneficiaryCacheSource = new SwitchingProvider<>(this, 17);
        provideBeneficiaryCacheProvider = DoubleCheck.provider(beneficiaryCacheSource);
        // The NavigationViewModel (18) gets the shared Navigator, making it a true singleton
        // despite being a view model type.
        Provider navigationViewModelSource = new SwitchingProvider<>(this, 18);
        navigationViewModelProvider = DoubleCheck.provider(navigationViewModelSource);
        // The bill repository is 19 and the bundle that uses it is 20. The ids are only switch
        // labels and need not follow field order.
        Provider billRepositorySource = new SwitchingProvider<>(this, 19);
        provideBillRepositoryProvider = DoubleCheck.provider(billRepositorySource);
        Provider billsInteractorsSource = new SwitchingProvider<>(this, 20);
        billsInteractorsProvider = DoubleCheck.provider(billsInteractorsSource);
        Provider registerDeliverySource = new SwitchingProvider<>(this, 21);
        registerDeliveryProvider = DoubleCheck.provider(registerDeliverySource);
        // The cash repository is 23 and its bundle is 22. The id values carry no ordering meaning,
        // so a new binding only needs an unused id and a matching case.
        Provider cashRepositorySource = new SwitchingProvider<>(this, 23);
        provideCashRepositoryProvider = DoubleCheck.provider(cashRepositorySource);
        Provider cashInteractorsSource = new SwitchingProvider<>(this, 22);
        cashInteractorsProvider = DoubleCheck.provider(cashInteractorsSource);
        Provider userCredentialsSource = new SwitchingProvider<>(this, 24);
        userCredentialsManagerProvider = DoubleCheck.provider(userCredentialsSource);
        Provider otpDeliverySource = new SwitchingProvider<>(this, 25);
        oTPCodeDeliveryManAndroidProvider = DoubleCheck.provider(otpDeliverySource);
        // The OTP repository (27) is created before the OTP bundle (26) field-wise. Case 28 also
        // reads the OTP repository, so registration and OTP share it.
        Provider otpRepositorySource = new SwitchingProvider<>(this, 27);
        provideOtpRepositoryProvider = DoubleCheck.provider(otpRepositorySource);
        Provider otpInteractorsSource = new SwitchingProvider<>(this, 26);
        otpInteractorsProvider = DoubleCheck.provider(otpInteractorsSource);
        // Register interactors (28) read both the register repository (29) and the OTP repository
        // (27).
        Provider registerRepositorySource = new SwitchingProvider<>(this, 29);
        provideRegisterRepositoryProvider = DoubleCheck.provider(registerRepositorySource);
        Provider registerInteractorsSource = new SwitchingProvider<>(this, 28);
        registerInteractorsProvider = DoubleCheck.provider(registerInteractorsSource);
        Provider qrDeliverySource = new SwitchingProvider<>(this, 30);
        qRDeliveryManAndroidProvider = DoubleCheck.provider(qrDeliverySource);
        Provider homeInteractorsSource = new SwitchingProvider<>(this, 31);
        homeInteractorsProvider = DoubleCheck.provider(homeInteractorsSource);
        // The profile repository (33) backs the profile bundle (32) and ViewModelC's
        // SetAsDefaultAccount.
        Provider profileRepositorySource = new SwitchingProvider<>(this, 33);
        provideProfileRepositoryProvider = DoubleCheck.provider(profileRepositorySource);
        Provider profileInteractorsSource = new SwitchingProvider<>(this, 32);
        profileInteractorsProvider = DoubleCheck.provider(profileInteractorsSource);
        Provider localizationSource = new SwitchingProvider<>(this, 34);
        localizationManagerProvider = DoubleCheck.provider(localizationSource);
        // GetATMsFlow (36) reads the locator cache (35), which reads Fundamentals (7).
        Provider locatorCacheSource = new SwitchingProvider<>(this, 35);
        provideLocatorCacheProvider = DoubleCheck.provider(locatorCacheSource);
        Provider atmsFlowSource = new SwitchingProvider<>(this, 36);
        provideGetATMsFlowProvider = DoubleCheck.provider(atmsFlowSource);
        // Id 37 is the highest id; the switch's default branch throws for anything above it.
        Provider firebaseConfigSource = new SwitchingProvider<>(this, 37);
        firebaseConfigProvideProvider = DoubleCheck.provider(firebaseConfigSource);
    }

    @Override
    public void injectApp(WalletBaseApp app) {
        // Sets the app's workerFactory through Hilt's WorkerFactoryModule, using a one-entry map
        // keyed by a worker class name. The factory matches that string against a worker's class
        // name, so moving or renaming the worker requires changing this key. The value is the
        // unwrapped logoutServiceProvider, so each lookup makes a new factory.
        app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(Collections.singletonMap("com.a2a.wallet.service.LogoutService",
                logoutServiceProvider));
    }

    @Override
    public yb.ServiceBuilder serviceComponentBuilder() {
        // Returns a new builder on each call, bound to this component. The second argument is
        // always null here.
        return new ServiceComponentBuilder(self, null);
    }

    @Override
    public yb.ActivityRetainedBuilder activityRetainedComponentBuilder() {
        // Same pattern as the service builder: a fresh builder per call, tied to this
        // AppComponent.
        return new ActivityRetainedComponentBuilder(self, null);
    }

    /**
     * Builds a fresh Logout on each call from four app-wide singletons: the home repository, cache
     * container, UserPersist and UserCache. Separate Logout objects therefore share those
     * instances. ViewModelC calls it in cases 35 and 51.
     */
    public final Logout logout() {
        return new Logout(provideDashboardRepositoryProvider.get(), cacheContainerProvider.get(), userPersistProvider.get(),
                provideUserCacheProvider.get());
    }

    /**
     * One class serves all 38 app-level bindings: the id chosen in initialize() selects a case in
     * get(). It caches nothing itself, so a shared instance exists only where the field holding it
     * is DoubleCheck-wrapped.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        /**
         * Valid range is 0 to 37. Any other value reaches the default branch and throws an
         * AssertionError carrying the id.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each case resolves its inputs through appComponent's providers. A scoped provider
            // read here reuses the shared instance, while a direct static module call such as
            // provideContext runs again on every get().
            switch (id) {
                case 0:
                    // The factory keeps a reference to this component, presumably to reach its
                    // providers later. Because provider 0 is unwrapped, a new one is made per
                    // get().
                    return (T) new LogoutServiceFactory(appComponent);

                case 1:
                    // Home repository from HomeModule with the shared HttpClient and
                    // RequestFactory. Getting the RequestFactory here can in turn build
                    // UserPersist and the DataStore.
                    return (T) HomeModule_ProvideDashboardRepositoryFactory.provideDashboardRepository(appComponent.homeModule,
                            appComponent.provideKtorHttpClientProvider.get(), appComponent.provideRequestFactoryProvider.get());

                case 2:
                    // Creates the Ktor client from NetworkModule. This runs once per component
                    // because provider 2 is DoubleCheck-wrapped.
                    return (T) NetworkModule_ProvideKtorHttpClientFactory.provideKtorHttpClient(appComponent.networkModule);

                case 3:
                    // Reading userPersistProvider here means the first request-factory get() also
                    // runs cases 4 and 5.
                    return (T) NetworkModule_ProvideRequestFactoryFactory.provideRequestFactory(appComponent.networkModule,
                            appComponent.userPersistProvider.get());

                case 4: {
                    // The DataStore comes from its own scoped provider, so UserPersist and any
                    // later reader share one store.
                    DataStore<UserPreferences> store = appComponent.provideDataStoreProvider.get();
                    // DispatcherModule is called directly on each get(), not through a provider.
                    // Whether it returns one shared dispatcher depends on that method.
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    UserPersist persist = UserPersist.Factory.build(store, dispatcher);
                    // A null result from the factory becomes a NullPointerException with this
                    // message. DoubleCheck stores nothing when get() throws, so a later get()
                    // would run the factory again.
                    Objects.requireNonNull(persist, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) persist;
                }

                case 5:
                    // The DataStore is built from the context of the application module.
                    return (T) DataStoreModule.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

                case 6: {
                    // The container is read off the scoped Fundamentals, so provider 6 and
                    // Fundamentals.caches refer to one object.
                    Fundamentals dependencies = appComponent.bindDependenciesProvider.get();
                    CacheContainer caches = dependencies.caches;
                    // Guards against a null caches field with the same provider message. The
                    // exception propagates to whichever caller first asked for the container.
                    Objects.requireNonNull(caches, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) caches;
                }

                // Builds the whole local-data layer in one step: one UserDatabase over the shared
                // driver, then every cache from that database and dispatcher. The caches in the
                // container therefore share one database.
                case 7: {
                    UserPersist persist = appComponent.userPersistProvider.get();
                    SqlDriver sqlDriver = appComponent.bindSqlDriverProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    // UserDatabase.Companion.invoke wraps the shared driver. This is the only case
                    // that calls it, so there is one UserDatabase per app component.
                    UserDatabase database = UserDatabase.Companion.invoke(sqlDriver);
                    // The RemoteService needs only the dispatcher. It is stored in Fundamentals,
                    // and case 20 passes it to the bill requests.
                    RemoteService service = RemoteService.Factory.build(dispatcher);
                    // Each cache is built from the same database and dispatcher. Adding a new
                    // cache means building it here and passing it into CacheContainer below.
                    UserCache userCache = UserCache.Factory.build(database, dispatcher);
                    NotificationCacheImpl notificationCache = NotificationCache.Factory.build(database, dispatcher);
                    TransactionCache transactionCache = TransactionCache.Companion.build(database, dispatcher);
                    BillCacheImpl billCache = BillCache.Factory.build(database, dispatcher);
                    BeneficiaryCacheImpl beneficiaryCache = BeneficiaryCache.Companion.build(database, dispatcher);
                    HomeCacheImpl homeCache = HomeCache.Factory.build(database, dispatcher);
                    SettingsCacheImpl settingsCache = SettingsCache.Factory.build(database, dispatcher);
                    LocatorCacheImpl locatorCache = LocatorCache.Factory.build(database, dispatcher);
                    // CacheContainer takes the caches in a fixed order: user, notification,
                    // transaction, bill, beneficiary, home, settings, locator. Cases 6, 10, 16,
                    // 17, 20, 22, 26, 31, 32 and 35 read them back by field name.
                    CacheContainer caches = new CacheContainer(userCache, notificationCache, transactionCache, billCache,
                            beneficiaryCache, homeCache, settingsCache, locatorCache);
                    // This second request-factory type is built from the same UserPersist as the
                    // network one in case 3, but it is a separate object. Fundamentals keeps it,
                    // and case 20 passes it to the bill requests.
                    com.a2a.wallet.data_source.temp.new_.RequestFactory requestFactory = new com.a2a.wallet.data_source.temp.new_.RequestFactory(persist);
                    // The Fundamentals object is cached by provider 7, so the caches, database and
                    // service inside it are created only once per component.
                    return (T) new Fundamentals(service, database, caches, requestFactory);
                }

                case 8: {
                    // The open-helper configuration needs a Context, supplied here by the
                    // WalletBaseApp. That also means the cast in case 9 happens before the
                    // database is set up.
                    WalletBaseApp app = appComponent.walletBaseAppProvider.get();
                    SqlDriver.Schema schema = Fundamentals.SCHEMA;
                    String databaseName = Fundamentals.DATABASE_NAME;
                    SupportSQLiteOpenHelper.Factory factory = new FrameworkSQLiteOpenHelperFactory();
                    AndroidSqliteDriver.Callback callback = new AndroidSqliteDriver.Callback(schema);
                    // noBackupDirectory(false) keeps the file in the app's normal database
                    // directory. The callback carries the SQLDelight schema so it can create or
                    // migrate tables when the helper opens the file.
                    SupportSQLiteOpenHelper helper = factory.create(SupportSQLiteOpenHelper.Configuration.builder(app)
                            .callback(callback).name(databaseName).noBackupDirectory(false).build());
                    // The driver gets its database from the helper and caches 20 prepared
                    // statements.
                    return (T) new AndroidSqliteDriver(helper);
                }

                // The cast to T is unchecked, so nothing is verified here. If provideContext returned
                // some other Context, the ClassCastException would appear where a caller stores
                // the value as WalletBaseApp (cases 8 and 15).
                case 9:
                    return (T) ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);

                case 10: {
                    // UserCache is taken from Fundamentals' container rather than built anew, so
                    // provider 10 and case 31 refer to the same cache.
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    UserCache userCache = fundamentals.caches.userCache;
                    // A null userCache field fails here with the provider message instead of
                    // surfacing later as a null inside a use case.
                    Objects.requireNonNull(userCache, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) userCache;
                }

                case 11: {
                    // The Navigator is built over the shared LocalWorkManager. Because provider 11
                    // is wrapped, this runs at most once per app component.
                    LocalWorkManager manager = appComponent.bindLocalWorkManagerProvider.get();
                    return (T) new Navigator(manager);
                }

                case 12: {
                    // LocalWorkManager wraps the WorkManager from provider 13, and MainActivity
                    // receives this wrapper rather than the raw WorkManager.
                    WorkManager manager = appComponent.provideWorkManagerProvider.get();
                    return (T) new LocalWorkManager(manager);
                }

                case 13: {
                    // WorkManager.getInstance returns the library's process-wide instance for the
                    // application context. The DoubleCheck here only caches the reference.
                    WorkManager instance = WorkManager.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));
                    return (T) instance;
                }

                case 14: {
                    Navigator navigator = appComponent.bindNavigatorProvider.get();
                    UserPersist persist = appComponent.userPersistProvider.get();
                    // The Authenticator takes the shared Navigator and UserPersist. MainActivity
                    // and several view models all receive this one object.
                    return (T) new Authenticator(navigator, persist);
                }

                // LocaleManager receives the app from walletBaseAppProvider, so the cast in case 9
                // applies here as well.
                case 15: {
                    WalletBaseApp app = appComponent.walletBaseAppProvider.get();
                    return (T) new LocaleManager(app);
                }

                case 16: {
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    // The settings cache comes from the same container as the user cache, so reads
                    // through provider 16 and through Fundamentals agree.
                    SettingsCache settingsCache = fundamentals.caches.settingsCache;
                    Objects.requireNonNull(settingsCache, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) settingsCache;
                }

                case 17: {
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    // The beneficiary cache comes from Fundamentals, so BeneficiariesViewModel and
                    // AddUpdateBeneficiaryViewModel see one cache.
                    BeneficiaryCache beneficiaryCache = fundamentals.caches.beneficiaryCache;
                    Objects.requireNonNull(beneficiaryCache, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) beneficiaryCache;
                }

                case 18: {
                    Navigator navigator = appComponent.bindNavigatorProvider.get();
                    // Created with new here, outside the ViewModel map in getViewModels. The
                    // DoubleCheck keeps one instance for the app component's lifetime.
                    return (T) new NavigationViewModel(navigator);
                }

                case 19:
                    // Bill repository from BillModule with the shared client and request factory.
                    // It is scoped app-wide by provider 19.
                    return (T) BillModule_ProvideBillRepositoryFactory.provideBillRepository(appComponent.billModule,
                            appComponent.provideKtorHttpClientProvider.get(), appComponent.provideRequestFactoryProvider.get());

                case 20: {
                    // The bundle mixes two data paths. The three request objects use Fundamentals'
                    // RemoteService and temp.new_ request factory, while GetBillers, BillInquiry
                    // and BillPayment use the module-built BillRepository.
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    BillRepository repository = appComponent.provideBillRepositoryProvider.get();
                    RemoteService service = fundamentals.service;
                    com.a2a.wallet.data_source.temp.new_.RequestFactory requestFactory = fundamentals.requestFactory;
                    CacheContainer caches = fundamentals.caches;
                    // User and bill caches are pulled from the container once, and the same
                    // objects go into every member built below.
                    UserCache userCache = caches.userCache;
                    BillCache billCache = caches.billCache;
                    RemoteBillRequest remoteBillRequest = new RemoteBillRequest(service, requestFactory, userCache);
                    // This GetBillers is the exact instance ViewModelC's getBillersProvider
                    // returns (its case 10), so BillersViewModel works through the app-wide
                    // object.
                    GetBillers getBillers = new GetBillers(repository, userCache);
                    CachedBillRequest cachedBillRequest = new CachedBillRequest(service, requestFactory, userCache, billCache);
                    // Positions 3 and 4 of the bundle are both CachedBillRequest, so the compiler
                    // would not flag an exchange of these two arguments.
                    CachedBillRequest billCacheRequest = new CachedBillRequest(service, requestFactory, billCache, userCache);
                    // The EmptyBillUseCase slots (positions 5, 6, 8, 9 and 10) are separate
                    // no-argument instances.
                    EmptyBillUseCase fifthUseCase = new EmptyBillUseCase();
                    EmptyBillUseCase sixthUseCase = new EmptyBillUseCase();
                    BillRequest billRequest = new BillRequest(service, requestFactory, userCache);
                    EmptyBillUseCase eighthUseCase = new EmptyBillUseCase();
                    EmptyBillUseCase ninthUseCase = new EmptyBillUseCase();
                    EmptyBillUseCase tenthUseCase = new EmptyBillUseCase();
                    // Kept only inside the bundle. ViewModelC case 7 builds its own BillInquiry
                    // rather than reading this one.
                    BillInquiry billInquiry = new BillInquiry(repository, userCache);
                    // BillCacheFlows pairs the BillCache with a flow of its rows.
                    CachedFlow billCacheFlow = new CachedFlow(billCache);
                    BillCacheFlows billCacheFlows = new BillCacheFlows(billCache, billCacheFlow);
                    // Likewise, ViewModelC's getBillPaymentUseCase makes new BillPayment objects
                    // instead of using this one.
                    BillPayment billPayment = new BillPayment(repository, userCache);
                    // Thirteen positional arguments. Keep this order in step with the
                    // BillsInteractors constructor when adding or removing members.
                    return (T) new BillsInteractors(remoteBillRequest, getBillers, cachedBillRequest, billCacheRequest,
                            fifthUseCase, sixthUseCase, billRequest, eighthUseCase, ninthUseCase, tenthUseCase, billInquiry,
                            billCacheFlows, billPayment);
                }

                // RegisterDeliveryMan receives the Application from provideApplication. Most other
                // cases take a context from provideContext.
                case 21: {
                    Navigator navigator = appComponent.bindNavigatorProvider.get();
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule);
                    // Provider 21 is app-wide, so the capture-document, create-password-and-PIN,
                    // first-register, pic-document and second-register view models all receive
                    // this one RegisterDeliveryMan.
                    return (T) new RegisterDeliveryMan(navigator, application);
                }

                case 22: {
                    // Cash use cases share the scoped repository, the container's user cache and
                    // UserPersist.
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    CashRepository repository = appComponent.provideCashRepositoryProvider.get();
                    UserPersist persist = appComponent.userPersistProvider.get();
                    UserCache userCache = fundamentals.caches.userCache;
                    AgentCashOut agentCashOut = new AgentCashOut(repository, userCache);
                    ATMCashOut atmCashOut = new ATMCashOut(repository, userCache);
                    ATMCashIn atmCashIn = new ATMCashIn(repository, userCache);
                    // IbanCashOut also takes UserPersist. ViewModelC case 18 builds a separate
                    // IbanCashOut rather than reading this one.
                    IbanCashOut ibanCashOut = new IbanCashOut(repository, userCache, persist);
                    // UserPersist is passed again as the bundle's fifth argument, so the bundle
                    // and IbanCashOut share it.
                    return (T) new CashInteractors(agentCashOut, atmCashOut, atmCashIn, ibanCashOut, persist);
                }

                case 23:
                    // Cash repository from CashModule with the shared client and request factory.
                    return (T) CashModule_ProvideCashRepositoryFactory.provideCashRepository(appComponent.cashModule,
                            appComponent.provideKtorHttpClientProvider.get(), appComponent.provideRequestFactoryProvider.get());

                case 24: {
                    Navigator navigator = appComponent.bindNavigatorProvider.get();
                    // Takes only the shared Navigator. Provider 24 is wrapped, so the view models
                    // that use credentials share one manager.
                    return (T) new UserCredentialsManager(navigator);
                }

                case 25: {
                    Navigator navigator = appComponent.bindNavigatorProvider.get();
                    // One OTP delivery helper over the Navigator, shared by every view model that
                    // takes it.
                    return (T) new OTPCodeDeliveryMan(navigator);
                }

                case 26: {
                    OtpRepository repository = appComponent.provideOtpRepositoryProvider.get();
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    UserCache userCache = fundamentals.caches.userCache;
                    // RequestOtp needs the user cache, and VerifyOtp uses the repository alone.
                    // ViewModelC's requestOtpProvider and verifyOtpProvider return these exact
                    // objects.
                    RequestOtp requestOtp = new RequestOtp(repository, userCache);
                    VerifyOtp verifyOtp = new VerifyOtp(repository);
                    return (T) new OtpInteractors(requestOtp, verifyOtp);
                }

                case 27:
                    return (T) OtpModule_ProvideOtpRepositoryFactory.provideOtpRepository(appComponent.otpModule,
                            appComponent.provideKtorHttpClientProvider.get(), appComponent.provideRequestFactoryProvider.get());

                case 28: {
                    RegisterRepository repository = appComponent.provideRegisterRepositoryProvider.get();
                    OtpRepository otpRepository = appComponent.provideOtpRepositoryProvider.get();
                    // Both reads hit the same DoubleCheck, so repository and imageRepository are
                    // one instance. UpLoadImage and RegisterUser therefore talk through the same
                    // register repository.
                    RegisterRepository imageRepository = appComponent.provideRegisterRepositoryProvider.get();
                    UpLoadImage upLoadImage = new UpLoadImage(imageRepository);
                    RegisterUser registerUser = new RegisterUser(repository, otpRepository, upLoadImage);
                    // The OTP registration use case gets the same register and OTP repositories as
                    // RegisterUser.
                    RegisterOtpUseCase registerOtp = new RegisterOtpUseCase(repository, otpRepository);
                    return (T) new RegisterInteractors(registerUser, registerOtp);
                }

                case 29:
                    // Register repository from RegisterModule with the shared client and request
                    // factory.
                    return (T) RegisterModule_ProvideRegisterRepositoryFactory.provideRegisterRepository(appComponent.registerModule,
                            appComponent.provideKtorHttpClientProvider.get(), appComponent.provideRequestFactoryProvider.get());

                case 30: {
                    Navigator navigator = appComponent.bindNavigatorProvider.get();
                    // One QR delivery helper over the Navigator, shared by the dashboard, merchant
                    // and scanner view models.
                    return (T) new QRDeliveryMan(navigator);
                }

                case 31: {
                    // Home use cases combine the scoped home repository, UserPersist and four
                    // caches from the container.
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    HomeRepository repository = appComponent.provideDashboardRepositoryProvider.get();
                    UserPersist persist = appComponent.userPersistProvider.get();
                    CacheContainer caches = fundamentals.caches;
                    UserCache userCache = caches.userCache;
                    HomeCache homeCache = caches.homeCache;
                    NotificationCache notificationCache = caches.notificationCache;
                    TransactionCache transactionCache = caches.transactionCache;
                    // GetDashboard is the one use case here that also gets the home cache and
                    // UserPersist. ViewModelC case 37 hands out this instance.
                    GetDashboard getDashboard = new GetDashboard(repository, userCache, homeCache, persist);
                    // The third argument is the literal false. ViewModelC's
                    // getTransactionsProvider returns this exact object to the dashboard,
                    // transaction and filter view models.
                    GetTransactions transactions = new GetTransactions(repository, userCache, false);
                    GetNotifications notifications = new GetNotifications(repository, userCache);
                    UpdateNotification notification = new UpdateNotification(repository, userCache);
                    GenerateQRCode code = new GenerateQRCode(repository, userCache);
                    // The two transaction queries wrap the same cache and differ only in the int
                    // argument, 0 here and 1 below. HomeCacheInteractors receives them in
                    // positions 1 and 3.
                    TransactionCacheQuery firstTransactionQuery = new TransactionCacheQuery(transactionCache, 0);
                    CachedFlow transactionFlow = new CachedFlow(transactionCache);
                    TransactionCacheQuery secondTransactionQuery = new TransactionCacheQuery(transactionCache, 1);
                    // The services flow reads the home cache that GetDashboard also receives, so
                    // both see one cache.
                    GetCachedServicesFlow servicesFlow = new GetCachedServicesFlow(homeCache);
                    CachedFlow notificationFlow = new CachedFlow(notificationCache);
                    // Five positional arguments. ViewModelC case 36 returns this object to
                    // DashboardViewModel.
                    HomeCacheInteractors cacheInteractors = new HomeCacheInteractors(firstTransactionQuery, transactionFlow,
                            secondTransactionQuery, servicesFlow, notificationFlow);
                    // UserPersist is passed both into GetDashboard and to the bundle itself.
                    return (T) new HomeInteractors(getDashboard, transactions, notifications, notification, code,
                            cacheInteractors, persist);
                }

                case 32: {
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    ProfileRepository repository = appComponent.provideProfileRepositoryProvider.get();
                    UserPersist persist = appComponent.userPersistProvider.get();
                    // UpdateUserProfile takes the repository, user cache and UserPersist.
                    // ViewModelC case 40 hands out this instance.
                    UserCache userCache = fundamentals.caches.userCache;
                    UpdateUserProfile profile = new UpdateUserProfile(repository, userCache, persist);
                    return (T) new ProfileInteractors(profile);
                }

                case 33:
                    // Profile repository from ProfileModule with the shared client and request
                    // factory.
                    return (T) ProfileModule_ProvideProfileRepositoryFactory.provideProfileRepository(appComponent.profileModule,
                            appComponent.provideKtorHttpClientProvider.get(), appComponent.provideRequestFactoryProvider.get());

                case 34: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
                    // Uses provideContext rather than the WalletBaseApp provider, so no cast is
                    // involved.
                    return (T) new LocalizationManager(context);
                }

                case 35: {
                    Fundamentals fundamentals = appComponent.bindDependenciesProvider.get();
                    // The locator cache is read from Fundamentals, so GetATMsFlow and
                    // GetATMsLocations share it.
                    LocatorCache locatorCache = fundamentals.caches.locatorCache;
                    Objects.requireNonNull(locatorCache, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) locatorCache;
                }

                case 36: {
                    LocatorCache cache = appComponent.provideLocatorCacheProvider.get();
                    // GetATMsFlow wraps the scoped locator cache. Because provider 36 is wrapped,
                    // the list and map view models share one flow object.
                    return (T) new GetATMsFlow(cache);
                }

                case 37:
                    // The remote-config instance comes from FirebaseModule and is cached by
                    // provider 37.
                    return (T) FirebaseModule_FirebaseConfigProvideFactory.firebaseConfigProvide(appComponent.firebaseModule);

                default:
                    // Reached only for an id outside 0 to 37, which points to a mismatch between
                    // initialize() and this switch.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Builder for the activity-retained level, holding only the app component it was created from.
     */
    public static final class ActivityRetainedComponentBuilder implements yb.ActivityRetainedBuilder {
        public final AppComponent appComponent;

        /**
         * The second parameter is passed null by activityRetainedComponentBuilder().
         */
        public ActivityRetainedComponentBuilder(AppComponent appComponent, LogoutServiceFactory ignored) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the service level. Its service field is public and starts null.
     */
    public static final class ServiceComponentBuilder implements yb.ServiceBuilder {
        public Service service;
        public final AppComponent appComponent;

        public ServiceComponentBuilder(AppComponent appComponent, LogoutServiceFactory ignored) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Service-level component whose work in this file is injecting the messaging service.
     */
    public static final class ServiceComponent extends ServiceComponentBase {
        public final AppComponent appComponent;

        public ServiceComponent(AppComponent appComponent, Service service) {
            this.appComponent = appComponent;
        }

        @Override
        public void injectFirebaseMessagingService(MFirebaseMessagingService service) {
            // The service gets the app-wide UserPersist, the same object the login flow and the
            // request factories use.
            service.userPersist = appComponent.userPersistProvider.get();
        }
    }

    /**
     * Activity-retained component. It owns one memoized lifecycle object and creates activity
     * builders tied to itself.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        /**
         * Alias for this, passed to ActivityComponentBuilder. It is the same object.
         */
        public final ActivityRetainedComponent self = this;
        public final AppComponent appComponent;
        /**
         * Raw Provider field. getActivityRetainedLifecycle casts its value.
         */
        public Provider activityRetainedLifecycleProvider;

        public ActivityRetainedComponent(AppComponent appComponent, LogoutServiceFactory ignored) {
            // The app component is kept so that activity and view-model builders created from here
            // can reach app-wide providers.
            this.appComponent = appComponent;
            // The id passed here is ignored, and this SwitchingProvider builds a new lifecycle
            // object on every get(). The wrapper stored in activityRetainedLifecycleProvider is the
            // only field through which one instance is handed out.
            Provider lifecycleSource = new SwitchingProvider<>(appComponent, this, 0);
            activityRetainedLifecycleProvider = DoubleCheck.provider(lifecycleSource);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The provider's value must be an ActivityRetainedLifecycle, or this cast throws
            // ClassCastException.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        @Override
        public yb.ActivityBuilder activityComponentBuilder() {
            // Passes self, so each ActivityComponentBuilder (and the ActivityComponent it leads
            // to) stays tied to this retained component and its lifecycle.
            return new ActivityComponentBuilder(appComponent, self, null);
        }

        /**
         * Lifecycle source for the retained component. get() reads none of the constructor's
         * arguments.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // A new RetainedLifecycleImpl per get(). Sharing comes from the DoubleCheck in the
                // enclosing constructor.
                return (T) new RetainedLifecycleImpl();
            }

            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, int id) {}
        }
    }

    /**
     * Per-ViewModel component. It owns one SavedStateHandle, six repositories cached per instance,
     * use cases pulled out of app-wide bundles, and 69 unwrapped view-model providers exposed
     * through getViewModels.
     */
    public static final class ViewModelC extends ViewModelCBase {
        /**
         * Alias for this, used by the last seven providers in initialize(). It is the same object
         * as this, so those lines behave like the rest.
         */
        public final ViewModelC viewModelC = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final SettingsModule settingsModule;
        public final BeneficiaryModule beneficiaryModule;
        /**
         * The SavedStateHandle for this component. Cases pass it straight through, so the view
         * models built by one ViewModelC share it.
         */
        public final SavedStateHandle savedStateHandle;
        public final TransferModule transferModule;
        public final ForgotPasswordModule forgotPasswordModule;
        public final LoginModule loginModule;
        public final SplashModule splashModule;

        /**
         * Settings repository cached per ViewModelC. A second ViewModelC builds its own over the
         * shared HttpClient.
         */
        public Provider<SettingsRepository> provideSettingsRepositoryProvider;

        /**
         * View-model providers are left unwrapped, so each get() constructs a new view model.
         */
        public Provider<AboutViewModel> aboutViewModelProvider;

        public Provider<AccountVerificationViewModel> accountVerificationViewModelProvider;

        /**
         * Beneficiary repository cached per ViewModelC. It is used by cases 3 and 6 and by
         * getBeneficiariesUseCase.
         */
        public Provider<BeneficiaryRepository> provideBeneficiaryRepositoryProvider;

        public Provider<AddUpdateBeneficiaryViewModel> addUpdateBeneficiaryViewModelProvider;

        public Provider<BankOrWalletViewModel> bankOrWalletViewModelProvider;

        public Provider<BeneficiariesViewModel> beneficiariesViewModelProvider;

        /**
         * Transfer repository cached per ViewModelC. It is used by the transfer helpers and cases
         * 25 and 69.
         */
        public Provider<TransferRepository> provideTransferRepositoryProvider;

        public Provider<BillInquiryViewModel> billInquiryViewModelProvider;

        /**
         * DoubleCheck-wrapped, but its source returns the app-wide GetBillers from
         * BillsInteractors, so the instance is shared across ViewModelC objects anyway.
         */
        public Provider<GetBillers> getBillersProvider;

        public Provider<BillersViewModel> billersViewModelProvider;

        public Provider<BiometricViewModel> biometricViewModelProvider;

        public Provider<BusinessEntityViewModel> businessEntityViewModelProvider;

        public Provider<CaptureDocumentViewModel> captureDocumentViewModelProvider;

        public Provider<CashInResultViewModel> cashInResultViewModelProvider;

        /**
         * ATM cash-in use case taken from the app-wide CashInteractors, shared by CashInViewModel
         * and CashInVerificationViewModel.
         */
        public Provider<ATMCashIn> atmCashInProvider;

        public Provider<CashInVerificationViewModel> cashInVerificationViewModelProvider;

        public Provider<CashInViewModel> cashInViewModelProvider;

        public Provider<ATMCashOut> atmCashOutProvider;

        public Provider<AgentCashOut> agentCashOutProvider;

        public Provider<CashOutViewModel> cashOutViewModelProvider;

        public Provider<ChangeLanguageViewModel> changeLanguageViewModelProvider;

        public Provider<ChangePINViewModel> changePINViewModelProvider;

        public Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

        public Provider<ChargesAndLimitsViewModel> chargesAndLimitsViewModelProvider;

        public Provider<CompleteRequestPaymentViewModel> completeRequestPaymentViewModelProvider;

        public Provider<ConfirmationViewModel> confirmationViewModelProvider;

        /**
         * RequestOtp from the app-wide OTP bundle, used by the confirmation, first-register,
         * forget-PIN, forget-password, OTP and transfer-confirmation view models.
         */
        public Provider<RequestOtp> requestOtpProvider;

        public Provider<com.a2a.wallet.features.common.ui.confirmation.ConfirmationViewModel> commonConfirmationViewModelProvider;

        public Provider<CongratulationsViewModel> congratulationsViewModelProvider;

        public Provider<ContactUsViewModel> contactUsViewModelProvider;

        /**
         * Forgot-password repository cached per ViewModelC, used by cases 31, 43 and 53.
         */
        public Provider<ForgotPasswordRepository> provideForgotPasswordRepositoryProvider;

        public Provider<CreateNewPasswordViewModel> createNewPasswordViewModelProvider;

        public Provider<RegisterUser> registerUserProvider;

        public Provider<CreatePasswordAndPinViewModel> createPasswordAndPinViewModelProvider;

        /**
         * These three come from the app-wide HomeInteractors, so the dashboard and transaction
         * screens share them across ViewModelC objects.
         */
        public Provider<HomeCacheInteractors> homeCacheInteractorsProvider;

        public Provider<GetDashboard> getDashboardProvider;

        public Provider<GetTransactions> getTransactionsProvider;

        public Provider<DashboardViewModel> dashboardViewModelProvider;

        public Provider<UpdateUserProfile> updateUserProfileProvider;

        public Provider<EditProfileViewModel> editProfileViewModelProvider;

        public Provider<FirstRegisterViewModel> firstRegisterViewModelProvider;

        public Provider<ForgetPINViewModel> forgetPINViewModelProvider;

        public Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

        public Provider<GenerateQRViewModel> generateQRViewModelProvider;

        public Provider<LocalBankViewModel> localBankViewModelProvider;

        public Provider<LocatorViewModel> locatorViewModelProvider;

        /**
         * Login repository cached per ViewModelC and used only by case 47.
         */
        public Provider<LoginRepository> provideLoginRepositoryProvider;

        public Provider<LoginViewModel> loginViewModelProvider;

        public Provider<LogoutViewModel> logoutViewModelProvider;

        public Provider<MapViewModel> mapViewModelProvider;

        public Provider<MenuViewModel> menuViewModelProvider;

        public Provider<MerchantViewModel> merchantViewModelProvider;

        public Provider<NewPINViewModel> newPINViewModelProvider;

        public Provider<NicknameViewModel> nicknameViewModelProvider;

        /**
         * Both notification use cases come from HomeInteractors (cases 56 and 57).
         */
        public Provider<GetNotifications> getNotificationsProvider;

        public Provider<UpdateNotification> updateNotificationProvider;

        public Provider<NotificationsViewModel> notificationsViewModelProvider;

        public Provider<VerifyOtp> verifyOtpProvider;

        public Provider<OTPViewModel> oTPViewModelProvider;

        public Provider<PackagesViewModel> packagesViewModelProvider;

        public Provider<PersonTransferViewModel> personTransferViewModelProvider;

        public Provider<PhoneRechargeViewModel> phoneRechargeViewModelProvider;

        public Provider<PicDocumentViewModel> picDocumentViewModelProvider;

        public Provider<PinViewModel> pinViewModelProvider;

        public Provider<PrivacyAndPolicesViewModel> privacyAndPolicesViewModelProvider;

        public Provider<ProfileViewModel> profileViewModelProvider;

        public Provider<QRInputViewModel> qRInputViewModelProvider;

        public Provider<RefundTransactionViewModel> refundTransactionViewModelProvider;

        public Provider<RequestPaymentInputViewModel> requestPaymentInputViewModelProvider;

        public Provider<RequestPaymentViewModel> requestPaymentViewModelProvider;

        public Provider<ScanQrViewModel> scanQrViewModelProvider;

        public Provider<ScannerViewModel> scannerViewModelProvider;

        public Provider<SecondFactorViewModel> secondFactorViewModelProvider;

        public Provider<SecondRegisterViewModel> secondRegisterViewModelProvider;

        public Provider<SettingsViewModel> settingsViewModelProvider;

        /**
         * Splash repository cached per ViewModelC and used only by GenerateToken in case 76.
         */
        public Provider<SplashRepository> provideSplashRepositoryProvider;

        public Provider<SplashViewModel> splashViewModelProvider;

        public Provider<TermsAndConditionsViewModel> termsAndConditionsViewModelProvider;

        public Provider<TermsViewModel> termsViewModelProvider;

        public Provider<TransactionDetailsViewModel> transactionDetailsViewModelProvider;

        public Provider<TransactionFilterViewModel> transactionFilterViewModelProvider;

        public Provider<TransactionViewModel> transactionViewModelProvider;

        public Provider<TransferConfirmationViewModel> transferConfirmationViewModelProvider;

        public Provider<TransferToBeaViewModel> transferToBeaViewModelProvider;

        public Provider<TransferToMobileViewModel> transferToMobileViewModelProvider;

        public Provider<TransferViewModel> transferViewModelProvider;

        public Provider<TutorialViewModel> tutorialViewModelProvider;

        public ViewModelC(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent,
                BeneficiaryModule beneficiaryModule, ForgotPasswordModule forgotPasswordModule, LoginModule loginModule,
                SettingsModule settingsModule, SplashModule splashModule, TransferModule transferModule,
                SavedStateHandle savedStateHandle, LogoutServiceFactory ignored) {
            // The constructor only stores its inputs and fills the providers. No repository or
            // view model is built until a provider's get() runs.
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.settingsModule = settingsModule;
            this.beneficiaryModule = beneficiaryModule;
            this.savedStateHandle = savedStateHandle;
            this.transferModule = transferModule;
            this.forgotPasswordModule = forgotPasswordModule;
            this.loginModule = loginModule;
            this.splashModule = splashModule;

            initialize();
        }

        // Scoped providers are wrapped in a DoubleCheck unless they already are one.
        @SuppressWarnings("unchecked")
        private void initialize() {
            // Six repository providers (settings, beneficiary, transfer, forgot-password, login,
            // splash) are wrapped per ViewModelC. One ViewModelC therefore has at most one of
            // each, while another ViewModelC builds its own.
            Provider settingsRepositorySource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 1);
            provideSettingsRepositoryProvider = DoubleCheck.provider(settingsRepositorySource);
            // View-model ids are interleaved with their dependencies' ids (0 with 1, 3 with 4 and
            // so on). Only the case number matters, not the order of these lines.
            aboutViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 0);
            accountVerificationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 2);
            Provider beneficiaryRepositorySource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 4);
            provideBeneficiaryRepositoryProvider = DoubleCheck.provider(beneficiaryRepositorySource);
            addUpdateBeneficiaryViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 3);
            bankOrWalletViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 5);
            beneficiariesViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 6);
            Provider transferRepositorySource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 8);
            provideTransferRepositoryProvider = DoubleCheck.provider(transferRepositorySource);
            billInquiryViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 7);
            // The per-component DoubleCheck only memoizes a reference that already comes from the
            // app-wide bundle.
            Provider getBillersSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 10);
            getBillersProvider = DoubleCheck.provider(getBillersSource);
            billersViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 9);
            biometricViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 11);
            businessEntityViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 12);
            captureDocumentViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 13);
            cashInResultViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 14);
            // atmCashIn (16), atmCashOut (19) and agentCashOut (20) all read the app-wide
            // CashInteractors.
            Provider atmCashInSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 16);
            atmCashInProvider = DoubleCheck.provider(atmCashInSource);
            cashInVerificationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 15);
            cashInViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 17);
            Provider atmCashOutSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 19);
            atmCashOutProvider = DoubleCheck.provider(atmCashOutSource);
            Provider agentCashOutSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 20);
            agentCashOutProvider = DoubleCheck.provider(agentCashOutSource);
            cashOutViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 18);
            changeLanguageViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 21);
            changePINViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 22);
            changePasswordViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 23);
            chargesAndLimitsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 24);
            completeRequestPaymentViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 25);
            confirmationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 26);
            // requestOtp (28) and verifyOtp (59) read the app-wide OtpInteractors.
            Provider requestOtpSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 28);
            requestOtpProvider = DoubleCheck.provider(requestOtpSource);
            commonConfirmationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 27);
            congratulationsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 29);
            contactUsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 30);
            Provider forgotPasswordRepositorySource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 32);
            provideForgotPasswordRepositoryProvider = DoubleCheck.provider(forgotPasswordRepositorySource);
            createNewPasswordViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 31);
            // registerUser (34) reads RegisterInteractors, so CreatePasswordAndPinViewModel
            // receives the app-wide RegisterUser.
            Provider registerUserSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 34);
            registerUserProvider = DoubleCheck.provider(registerUserSource);
            createPasswordAndPinViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 33);
            Provider homeCacheInteractorsSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 36);
            homeCacheInteractorsProvider = DoubleCheck.provider(homeCacheInteractorsSource);
            Provider getDashboardSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 37);
            getDashboardProvider = DoubleCheck.provider(getDashboardSource);
            Provider getTransactionsSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 38);
            getTransactionsProvider = DoubleCheck.provider(getTransactionsSource);
            dashboardViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 35);
            // updateUserProfile (40) is shared by the edit-profile, nickname and profile view
            // models.
            Provider updateUserProfileSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 40);
            updateUserProfileProvider = DoubleCheck.provider(updateUserProfileSource);
            editProfileViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 39);
            firstRegisterViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 41);
            forgetPINViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 42);
            forgetPasswordViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 43);
            generateQRViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 44);
            localBankViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 45);
            locatorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 46);
            Provider loginRepositorySource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 48);
            provideLoginRepositoryProvider = DoubleCheck.provider(loginRepositorySource);
            loginViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 47);
            logoutViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 49);
            mapViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 50);
            menuViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 51);
            merchantViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 52);
            newPINViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 53);
            nicknameViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 54);
            Provider getNotificationsSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 56);
            getNotificationsProvider = DoubleCheck.provider(getNotificationsSource);
            Provider updateNotificationSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 57);
            updateNotificationProvider = DoubleCheck.provider(updateNotificationSource);
            notificationsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 55);
            Provider verifyOtpSource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 59);
            verifyOtpProvider = DoubleCheck.provider(verifyOtpSource);
            oTPViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 58);
            packagesViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 60);
            personTransferViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 61);
            phoneRechargeViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 62);
            picDocumentViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 63);
            pinViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 64);
            privacyAndPolicesViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 65);
            profileViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 66);
            qRInputViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 67);
            refundTransactionViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 68);
            requestPaymentInputViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 69);
            requestPaymentViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 70);
            scanQrViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 71);
            scannerViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 72);
            secondFactorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 73);
            secondRegisterViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 74);
            settingsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 75);
            Provider splashRepositorySource = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 77);
            provideSplashRepositoryProvider = DoubleCheck.provider(splashRepositorySource);
            splashViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 76);
            termsAndConditionsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 78);
            termsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 79);
            transactionDetailsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 80);
            // From here on viewModelC is passed instead of this. They are the same object, so
            // nothing differs.
            transactionFilterViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelC, 81);
            transactionViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelC, 82);
            transferConfirmationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelC, 83);
            transferToBeaViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelC, 84);
            transferToMobileViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelC, 85);
            transferViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelC, 86);
            tutorialViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelC, 87);
        }

        /**
         * Static helper for case 84. It passes the Application from the module and gets fresh
         * Transfer and GetTransferFee objects, which share this component's transfer repository.
         */
        public static TransferToBeaViewModel transferToBeaViewModel(ViewModelC component) {
            return new TransferToBeaViewModel(component.appComponent.bindNavigatorProvider.get(),
                    component.appComponent.navigationViewModelProvider.get(), component.getTransferUseCase(),
                    component.getTransferFeeUseCase(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
        }

        /**
         * Static helper for case 85. Its argument order differs from TransferToBeaViewModel: the
         * Application comes second and UserPersist is included.
         */
        public static TransferToMobileViewModel transferToMobileViewModel(ViewModelC component) {
            return new TransferToMobileViewModel(component.appComponent.bindNavigatorProvider.get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule), component.getTransferUseCase(),
                    component.getTransferFeeUseCase(), component.appComponent.userPersistProvider.get(),
                    component.appComponent.navigationViewModelProvider.get());
        }

        /**
         * Static helper for case 87, needing only the shared Navigator.
         */
        public static TutorialViewModel tutorialViewModel(ViewModelC component) {
            return new TutorialViewModel(component.appComponent.bindNavigatorProvider.get());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<String, Provider<ViewModel>> getViewModels() {
            // The map's keys are fully qualified view-model class names, and its values are
            // providers, so a view model is created only when its provider's get() runs. There are
            // 69 entries, matching the initial capacity and getViewModelKeys.
            MapBuilder viewModels = MapBuilder.newMapBuilder(69);
            // A key must equal the class's actual qualified name, spelled as in its import (for
            // example the dahboard and bill_Inquiry package segments below), or that view model is
            // not found.
            viewModels.put("com.a2a.wallet.features.settings.ui.about.AboutViewModel", aboutViewModelProvider);
            viewModels.put("com.a2a.wallet.features.prelogin.ui.accountVerification.AccountVerificationViewModel", accountVerificationViewModelProvider);
            viewModels.put("com.a2a.wallet.features.beneficiary.ui.addupdate.AddUpdateBeneficiaryViewModel", addUpdateBeneficiaryViewModelProvider);
            viewModels.put("com.a2a.wallet.features.prelogin.ui.landing.BankOrWalletViewModel", bankOrWalletViewModelProvider);
            viewModels.put("com.a2a.wallet.features.beneficiary.ui.manage.BeneficiariesViewModel", beneficiariesViewModelProvider);
            viewModels.put("com.a2a.wallet.features.bills.ui.bill_Inquiry.BillInquiryViewModel", billInquiryViewModelProvider);
            viewModels.put("com.a2a.wallet.features.bills.ui.billers.BillersViewModel", billersViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.biometric.BiometricViewModel", biometricViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.businessEntity.BusinessEntityViewModel", businessEntityViewModelProvider);
            viewModels.put("com.a2a.wallet.features.register.ui.document.home.CaptureDocumentViewModel", captureDocumentViewModelProvider);
            viewModels.put("com.a2a.wallet.features.cash.ui.in.result.CashInResultViewModel", cashInResultViewModelProvider);
            viewModels.put("com.a2a.wallet.features.cash.ui.in.verification.CashInVerificationViewModel", cashInVerificationViewModelProvider);
            viewModels.put("com.a2a.wallet.features.cash.ui.in.home.CashInViewModel", cashInViewModelProvider);
            viewModels.put("com.a2a.wallet.features.cash.ui.out.CashOutViewModel", cashOutViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.change_language.ChangeLanguageViewModel", changeLanguageViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.change_pin.ChangePINViewModel", changePINViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.change_password.ChangePasswordViewModel", changePasswordViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.charges_limits.ChargesAndLimitsViewModel", chargesAndLimitsViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.request_payment.complete.CompleteRequestPaymentViewModel", completeRequestPaymentViewModelProvider);
            // The two ConfirmationViewModel keys differ only by package. The bills one maps to
            // provider 26 and the common one to provider 27.
            viewModels.put("com.a2a.wallet.features.bills.ui.confirmation.ConfirmationViewModel", confirmationViewModelProvider);
            viewModels.put("com.a2a.wallet.features.common.ui.confirmation.ConfirmationViewModel", commonConfirmationViewModelProvider);
            viewModels.put("com.a2a.wallet.features.register.ui.congratulations.CongratulationsViewModel", congratulationsViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.contact.ContactUsViewModel", contactUsViewModelProvider);
            viewModels.put("com.a2a.wallet.features.prelogin.ui.createPassword.CreateNewPasswordViewModel", createNewPasswordViewModelProvider);
            viewModels.put("com.a2a.wallet.features.register.ui.createPasswordAndPin.CreatePasswordAndPinViewModel", createPasswordAndPinViewModelProvider);
            viewModels.put("com.a2a.wallet.features.home.ui.dahboard.DashboardViewModel", dashboardViewModelProvider);
            viewModels.put("com.a2a.wallet.features.profile.ui.edit.EditProfileViewModel", editProfileViewModelProvider);
            viewModels.put("com.a2a.wallet.features.register.ui.first.FirstRegisterViewModel", firstRegisterViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.forget_pin.ForgetPINViewModel", forgetPINViewModelProvider);
            viewModels.put("com.a2a.wallet.features.prelogin.ui.forgetPassword.ForgetPasswordViewModel", forgetPasswordViewModelProvider);
            viewModels.put("com.a2a.wallet.features.common.ui.qr_generator.generate.GenerateQRViewModel", generateQRViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.local_bank.LocalBankViewModel", localBankViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.locator.list.LocatorViewModel", locatorViewModelProvider);
            viewModels.put("com.a2a.wallet.features.prelogin.ui.login.LoginViewModel", loginViewModelProvider);
            viewModels.put("com.a2a.wallet.features.common.ui.logout_screen.LogoutViewModel", logoutViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.locator.map.MapViewModel", mapViewModelProvider);
            viewModels.put("com.a2a.wallet.features.home.ui.nav_menu.MenuViewModel", menuViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.merchant.MerchantViewModel", merchantViewModelProvider);
            viewModels.put("com.a2a.wallet.features.prelogin.ui.new_pin.NewPINViewModel", newPINViewModelProvider);
            viewModels.put("com.a2a.wallet.features.profile.ui.nickname.NicknameViewModel", nicknameViewModelProvider);
            viewModels.put("com.a2a.wallet.features.home.ui.notifications.home.NotificationsViewModel", notificationsViewModelProvider);
            viewModels.put("com.a2a.wallet.features.common.ui.otp.OTPViewModel", oTPViewModelProvider);
            viewModels.put("com.a2a.wallet.features.bills.ui.phone_recharge.packages.PackagesViewModel", packagesViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.person.PersonTransferViewModel", personTransferViewModelProvider);
            viewModels.put("com.a2a.wallet.features.bills.ui.phone_recharge.home.PhoneRechargeViewModel", phoneRechargeViewModelProvider);
            viewModels.put("com.a2a.wallet.features.register.ui.document.pic_document.PicDocumentViewModel", picDocumentViewModelProvider);
            viewModels.put("com.a2a.wallet.features.common.ui.pin.PinViewModel", pinViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.privacy.PrivacyAndPolicesViewModel", privacyAndPolicesViewModelProvider);
            viewModels.put("com.a2a.wallet.features.profile.ui.home.ProfileViewModel", profileViewModelProvider);
            viewModels.put("com.a2a.wallet.features.common.ui.qr_generator.input.QRInputViewModel", qRInputViewModelProvider);
            viewModels.put("com.a2a.wallet.features.home.ui.transactionHistory.refund_transaction.RefundTransactionViewModel", refundTransactionViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.request_payment.input.RequestPaymentInputViewModel", requestPaymentInputViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.request_payment.home.RequestPaymentViewModel", requestPaymentViewModelProvider);
            viewModels.put("com.a2a.wallet.features.home.ui.scan_qr.ScanQrViewModel", scanQrViewModelProvider);
            viewModels.put("com.a2a.wallet.features.common.ui.qr_scanner.ScannerViewModel", scannerViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.second_factor.SecondFactorViewModel", secondFactorViewModelProvider);
            viewModels.put("com.a2a.wallet.features.register.ui.second.SecondRegisterViewModel", secondRegisterViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.home.SettingsViewModel", settingsViewModelProvider);
            viewModels.put("com.a2a.wallet.features.prelogin.ui.splash.SplashViewModel", splashViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.terms.TermsAndConditionsViewModel", termsAndConditionsViewModelProvider);
            viewModels.put("com.a2a.wallet.features.register.ui.terms.TermsViewModel", termsViewModelProvider);
            viewModels.put("com.a2a.wallet.features.home.ui.transactionHistory.details.TransactionDetailsViewModel", transactionDetailsViewModelProvider);
            viewModels.put("com.a2a.wallet.features.home.ui.transactionHistory.filter.TransactionFilterViewModel", transactionFilterViewModelProvider);
            viewModels.put("com.a2a.wallet.features.home.ui.transactionHistory.home.TransactionViewModel", transactionViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.request_payment.confirmation.TransferConfirmationViewModel", transferConfirmationViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.bea.TransferToBeaViewModel", transferToBeaViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.mobile.TransferToMobileViewModel", transferToMobileViewModelProvider);
            viewModels.put("com.a2a.wallet.features.transfer.ui.home.TransferViewModel", transferViewModelProvider);
            viewModels.put("com.a2a.wallet.features.settings.ui.tutorial.TutorialViewModel", tutorialViewModelProvider);
            // MapBuilder.build returns the assembled map. A new map is built on each getViewModels
            // call.
            return viewModels.build();
        }

        /**
         * Builds a new Transfer on each call. The transfer repository inside is the per-ViewModelC
         * instance and the user cache is app-wide.
         */
        public final Transfer getTransferUseCase() {
            return new Transfer(provideTransferRepositoryProvider.get(), appComponent.provideUserCacheProvider.get());
        }

        /**
         * New ConfirmRequestPayment per call, used by cases 25 and 83 with the same transfer
         * repository.
         */
        public final ConfirmRequestPayment confirmRequestPaymentUseCase() {
            return new ConfirmRequestPayment(provideTransferRepositoryProvider.get(), appComponent.provideUserCacheProvider.get());
        }

        /**
         * New GenerateQRCode per call, from the app-wide home repository. It is separate from the
         * GenerateQRCode inside HomeInteractors.
         */
        public final GenerateQRCode generateQrCodeUseCase() {
            return new GenerateQRCode(appComponent.provideDashboardRepositoryProvider.get(), appComponent.provideUserCacheProvider.get());
        }

        /**
         * Unlike the other helpers, GetBeneficiaries takes the whole Fundamentals object plus the
         * per-ViewModelC beneficiary repository.
         */
        public final GetBeneficiaries getBeneficiariesUseCase() {
            return new GetBeneficiaries(appComponent.bindDependenciesProvider.get(), provideBeneficiaryRepositoryProvider.get());
        }

        /**
         * New GetLoggedInUser per call over the app-wide user cache, used by cases 18, 35, 39, 51
         * and 66.
         */
        public final GetLoggedInUser getLoggedInUserUseCase() {
            return new GetLoggedInUser(appComponent.provideUserCacheProvider.get());
        }

        /**
         * New BillPayment per call, used by cases 7 and 60, separate from the one inside
         * BillsInteractors.
         */
        public final BillPayment getBillPaymentUseCase() {
            return new BillPayment(appComponent.provideBillRepositoryProvider.get(), appComponent.provideUserCacheProvider.get());
        }

        /**
         * New GetTransferFee per call. It shares the transfer repository with Transfer in the same
         * component.
         */
        public final GetTransferFee getTransferFeeUseCase() {
            return new GetTransferFee(provideTransferRepositoryProvider.get(), appComponent.provideUserCacheProvider.get());
        }

        /**
         * New ValidateQR per call, used by the dashboard and merchant view models.
         */
        public final ValidateQR getValidateQrUseCase() {
            return new ValidateQR(provideTransferRepositoryProvider.get(), appComponent.provideUserCacheProvider.get());
        }

        /**
         * New Lookup per call over the per-ViewModelC settings repository, used by cases 41, 62
         * and 76.
         */
        public final Lookup getLookupUseCase() {
            return new Lookup(provideSettingsRepositoryProvider.get());
        }

        /**
         * Switch for the 88 ViewModelC bindings. It reaches app-wide providers through
         * viewModelC.appComponent and per-component ones through viewModelC.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ViewModelC viewModelC;
            public final int id;

            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent,
                    ViewModelC viewModelC, int id) {
                this.viewModelC = viewModelC;
                // Valid range is 0 to 87. Any other value reaches the default branch and throws an
                // AssertionError.
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Cases that read component fields take them from viewModelC at get() time, so the
                // SavedStateHandle and scoped repositories are those of the ViewModelC that
                // created this provider.
                switch (id) {
                    case 0: {
                        ViewModelC component = viewModelC;
                        // GetAboutUs is built per view model with the per-ViewModelC settings
                        // repository and the app-wide settings cache.
                        return (T) new AboutViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new GetAboutUs(component.provideSettingsRepositoryProvider.get(),
                                component.appComponent.provideSettingsCacheProvider.get()));
                    }
                    case 1: {
                        ViewModelC component = viewModelC;
                        // Settings repository from SettingsModule. Provider 1 is wrapped, so cases
                        // 0, 11, 22, 23, 30, 45, 46, 65, 73, 75 and getLookupUseCase share it
                        // within one ViewModelC.
                        return (T) SettingsModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(component.settingsModule,
                                component.appComponent.provideKtorHttpClientProvider.get(),
                                component.appComponent.provideRequestFactoryProvider.get());
                    }
                    case 2: {
                        ViewModelC component = viewModelC;
                        return (T) new AccountVerificationViewModel(component.appComponent.bindNavigatorProvider.get());
                    }
                    case 3: {
                        ViewModelC component = viewModelC;
                        // AddUpdateBeneficiary and DeleteBeneficiary get the same beneficiary
                        // repository and caches. The beneficiary cache is also passed as its own
                        // argument, followed by the SavedStateHandle and the Application.
                        return (T) new AddUpdateBeneficiaryViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new AddUpdateBeneficiary(component.provideBeneficiaryRepositoryProvider.get(),
                                component.appComponent.provideBeneficiaryCacheProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                new DeleteBeneficiary(component.provideBeneficiaryRepositoryProvider.get(),
                                component.appComponent.provideBeneficiaryCacheProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.provideBeneficiaryCacheProvider.get(),
                                component.appComponent.navigationViewModelProvider.get(), component.savedStateHandle,
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 4: {
                        ViewModelC component = viewModelC;
                        // Beneficiary repository from BeneficiaryModule with the shared client and
                        // request factory.
                        return (T) BeneficiaryModule_ProvideBeneficiaryRepositoryFactory.provideBeneficiaryRepository(component.beneficiaryModule,
                                component.appComponent.provideKtorHttpClientProvider.get(),
                                component.appComponent.provideRequestFactoryProvider.get());
                    }
                    case 5: {
                        ViewModelC component = viewModelC;
                        // Takes the Navigator and UserPersist, both app-wide.
                        return (T) new BankOrWalletViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.userPersistProvider.get());
                    }
                    case 6: {
                        ViewModelC component = viewModelC;
                        // GetBeneficiaries and UpdateBeneficiaries share this component's
                        // beneficiary repository, so a list refresh and an update go through one
                        // instance.
                        return (T) new BeneficiariesViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.getBeneficiariesUseCase(),
                                new UpdateBeneficiaries(component.provideBeneficiaryRepositoryProvider.get(),
                                component.appComponent.provideBeneficiaryCacheProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 7: {
                        ViewModelC component = viewModelC;
                        // Builds its own BillInquiry rather than the one in BillsInteractors, and
                        // gets fresh BillPayment and Transfer use cases.
                        return (T) new BillInquiryViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new BillInquiry(component.appComponent.provideBillRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.getBillPaymentUseCase(), component.getTransferUseCase(),
                                component.savedStateHandle);
                    }
                    case 8: {
                        ViewModelC component = viewModelC;
                        // Transfer repository from TransferModule with the shared client and
                        // request factory.
                        return (T) TransferModule_ProvideTransferRepositoryFactory.provideTransferRepository(component.transferModule,
                                component.appComponent.provideKtorHttpClientProvider.get(),
                                component.appComponent.provideRequestFactoryProvider.get());
                    }
                    case 9: {
                        ViewModelC component = viewModelC;
                        Navigator navigator = component.appComponent.bindNavigatorProvider.get();
                        GetBillers getBillers = component.getBillersProvider.get();
                        BillersViewModel model = new BillersViewModel(navigator, getBillers);
                        // The view model's initialize() is called here, after construction and
                        // before any caller receives it. Another construction path would need the
                        // same call.
                        model.initialize();
                        return (T) model;
                    }
                    case 10: {
                        // Returns the app-wide GetBillers held by BillsInteractors. A null field
                        // fails with the provider message.
                        BillsInteractors interactors = viewModelC.appComponent.billsInteractorsProvider.get();
                        GetBillers getBillers = interactors.getBillers;
                        Objects.requireNonNull(getBillers, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) getBillers;
                    }
                    case 11: {
                        ViewModelC component = viewModelC;
                        // UserPersist is read twice from the same scoped provider, so the view
                        // model and ChangeBiometricLogin hold one object.
                        return (T) new BiometricViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.userPersistProvider.get(),
                                new ChangeBiometricLogin(component.appComponent.userPersistProvider.get(),
                                component.appComponent.provideUserCacheProvider.get(),
                                component.provideSettingsRepositoryProvider.get()),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 12: {
                        ViewModelC component = viewModelC;
                        // Transfer and GetTransferFee are fresh per view model but share this
                        // component's transfer repository.
                        return (T) new BusinessEntityViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.getTransferUseCase(), component.getTransferFeeUseCase(),
                                component.appComponent.userPersistProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 13: {
                        ViewModelC component = viewModelC;
                        // RegisterDeliveryMan is app-wide, so this screen and the other
                        // registration screens share it.
                        return (T) new CaptureDocumentViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.registerDeliveryProvider.get(), component.savedStateHandle);
                    }
                    case 14: {
                        ViewModelC component = viewModelC;
                        return (T) new CashInResultViewModel(component.appComponent.bindNavigatorProvider.get());
                    }
                    case 15: {
                        ViewModelC component = viewModelC;
                        // Shares the ATM cash-in use case with CashInViewModel through
                        // atmCashInProvider.
                        return (T) new CashInVerificationViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.bindAuthenticatorProvider.get(), component.atmCashInProvider.get());
                    }
                    case 16: {
                        // Extracts atmCashIn from the app-wide CashInteractors. A null field
                        // becomes an NPE with the provider message.
                        CashInteractors interactors = viewModelC.appComponent.cashInteractorsProvider.get();
                        ATMCashIn atmCashIn = interactors.atmCashIn;
                        Objects.requireNonNull(atmCashIn, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) atmCashIn;
                    }
                    case 17: {
                        ViewModelC component = viewModelC;
                        return (T) new CashInViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.atmCashInProvider.get());
                    }
                    case 18: {
                        ViewModelC component = viewModelC;
                        // Eleven arguments in this exact order. IbanCashOut is built fresh here
                        // from the app-wide cash repository, user cache and UserPersist, not taken
                        // from CashInteractors.
                        return (T) new CashOutViewModel(component.getLoggedInUserUseCase(), component.atmCashOutProvider.get(),
                                component.agentCashOutProvider.get(), component.appComponent.bindAuthenticatorProvider.get(),
                                component.appComponent.bindNavigatorProvider.get(), component.getTransferUseCase(),
                                component.appComponent.userPersistProvider.get(),
                                component.appComponent.provideUserCacheProvider.get(),
                                new IbanCashOut(component.appComponent.provideCashRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get(),
                                component.appComponent.userPersistProvider.get()),
                                component.appComponent.navigationViewModelProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 19: {
                        // Extracts atmCashOut from the app-wide CashInteractors.
                        CashInteractors interactors = viewModelC.appComponent.cashInteractorsProvider.get();
                        ATMCashOut atmCashOut = interactors.atmCashOut;
                        Objects.requireNonNull(atmCashOut, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) atmCashOut;
                    }
                    case 20: {
                        // Extracts agentCashOut from the app-wide CashInteractors.
                        CashInteractors interactors = viewModelC.appComponent.cashInteractorsProvider.get();
                        AgentCashOut agentCashOut = interactors.agentCashOut;
                        Objects.requireNonNull(agentCashOut, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) agentCashOut;
                    }
                    case 21: {
                        ViewModelC component = viewModelC;
                        // Takes the Application directly from the module on each construction.
                        return (T) new ChangeLanguageViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.userPersistProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 22: {
                        ViewModelC component = viewModelC;
                        // ChangePinCode uses the per-component settings repository. The
                        // credentials manager and navigation view model are app-wide.
                        return (T) new ChangePINViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new ChangePinCode(component.provideSettingsRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.navigationViewModelProvider.get(),
                                component.appComponent.userCredentialsManagerProvider.get(), component.savedStateHandle);
                    }
                    case 23: {
                        ViewModelC component = viewModelC;
                        // Same wiring as case 22, with ChangePassword in place of ChangePinCode.
                        return (T) new ChangePasswordViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new ChangePassword(component.provideSettingsRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.navigationViewModelProvider.get(),
                                component.appComponent.userCredentialsManagerProvider.get(), component.savedStateHandle);
                    }
                    case 24: {
                        ViewModelC component = viewModelC;
                        // Needs only the shared Navigator.
                        return (T) new ChargesAndLimitsViewModel(component.appComponent.bindNavigatorProvider.get());
                    }
                    case 25: {
                        ViewModelC component = viewModelC;
                        // CompleteRequestPayment and the ConfirmRequestPayment from the helper
                        // share this component's transfer repository.
                        return (T) new CompleteRequestPaymentViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new CompleteRequestPayment(component.provideTransferRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.navigationViewModelProvider.get(),
                                component.confirmRequestPaymentUseCase());
                    }
                    case 26:
                        // Takes no dependencies and does not touch viewModelC.
                        return (T) new ConfirmationViewModel();
                    case 27: {
                        ViewModelC component = viewModelC;
                        // The common confirmation screen takes the Authenticator, OTP delivery
                        // helper and app-wide RequestOtp together with the SavedStateHandle.
                        return (T) new com.a2a.wallet.features.common.ui.confirmation.ConfirmationViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.bindAuthenticatorProvider.get(),
                                component.appComponent.oTPCodeDeliveryManAndroidProvider.get(),
                                component.requestOtpProvider.get(), component.appComponent.navigationViewModelProvider.get(),
                                component.appComponent.userPersistProvider.get(), component.savedStateHandle);
                    }
                    case 28: {
                        // Extracts requestOtp from the app-wide OTP bundle.
                        OtpInteractors interactors = viewModelC.appComponent.otpInteractorsProvider.get();
                        RequestOtp requestOtp = interactors.requestOtp;
                        Objects.requireNonNull(requestOtp, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) requestOtp;
                    }
                    case 29: {
                        ViewModelC component = viewModelC;
                        // Needs only the shared Navigator.
                        return (T) new CongratulationsViewModel(component.appComponent.bindNavigatorProvider.get());
                    }
                    case 30: {
                        ViewModelC component = viewModelC;
                        // GetContactUs is built over the per-component settings repository.
                        return (T) new ContactUsViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new GetContactUs(component.provideSettingsRepositoryProvider.get()));
                    }
                    case 31: {
                        ViewModelC component = viewModelC;
                        // CreatePassword uses the per-component forgot-password repository. No
                        // Navigator is passed to this view model.
                        return (T) new CreateNewPasswordViewModel(new CreatePassword(component.provideForgotPasswordRepositoryProvider.get()),
                                component.savedStateHandle, component.appComponent.userPersistProvider.get(),
                                component.appComponent.userCredentialsManagerProvider.get(),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 32: {
                        ViewModelC component = viewModelC;
                        // Forgot-password repository from ForgotPasswordModule with the shared
                        // client and request factory.
                        return (T) ForgotPasswordModule_ProvideForgotPasswordRepositoryFactory.provideForgotPasswordRepository(component.forgotPasswordModule,
                                component.appComponent.provideKtorHttpClientProvider.get(),
                                component.appComponent.provideRequestFactoryProvider.get());
                    }
                    case 33: {
                        ViewModelC component = viewModelC;
                        // Receives the app-wide RegisterUser and RegisterDeliveryMan.
                        return (T) new CreatePasswordAndPinViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.registerUserProvider.get(), component.appComponent.registerDeliveryProvider.get());
                    }
                    case 34: {
                        // Extracts registerUser from the app-wide RegisterInteractors.
                        RegisterInteractors interactors = viewModelC.appComponent.registerInteractorsProvider.get();
                        RegisterUser registerUser = interactors.registerUser;
                        Objects.requireNonNull(registerUser, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) registerUser;
                    }
                    case 35: {
                        ViewModelC component = viewModelC;
                        // Sixteen arguments. Use cases from the helpers are fresh, while the
                        // home-cache bundle, GetDashboard and GetTransactions are app-wide.
                        // appComponent.logout() builds a new Logout for this view model.
                        return (T) new DashboardViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.qRDeliveryManAndroidProvider.get(), component.getLoggedInUserUseCase(),
                                component.homeCacheInteractorsProvider.get(), component.getDashboardProvider.get(),
                                component.getTransactionsProvider.get(), component.getBeneficiariesUseCase(),
                                component.getValidateQrUseCase(), component.getTransferUseCase(),
                                component.getTransferFeeUseCase(), component.generateQrCodeUseCase(),
                                component.appComponent.navigationViewModelProvider.get(),
                                component.appComponent.userPersistProvider.get(), component.appComponent.logout(),
                                component.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 36: {
                        // Extracts the home-cache bundle from the app-wide HomeInteractors.
                        HomeInteractors interactors = viewModelC.appComponent.homeInteractorsProvider.get();
                        HomeCacheInteractors cacheInteractors = interactors.homeCacheInteractors;
                        Objects.requireNonNull(cacheInteractors, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) cacheInteractors;
                    }
                    case 37: {
                        // Extracts getDashboard from the app-wide HomeInteractors.
                        HomeInteractors interactors = viewModelC.appComponent.homeInteractorsProvider.get();
                        GetDashboard getDashboard = interactors.getDashboard;
                        Objects.requireNonNull(getDashboard, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) getDashboard;
                    }
                    case 38: {
                        // Extracts getTransactions, which carries the false flag set in the app
                        // component's case 31.
                        HomeInteractors interactors = viewModelC.appComponent.homeInteractorsProvider.get();
                        GetTransactions getTransactions = interactors.getTransactions;
                        Objects.requireNonNull(getTransactions, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) getTransactions;
                    }
                    case 39: {
                        ViewModelC component = viewModelC;
                        GetLoggedInUser user = component.getLoggedInUserUseCase();
                        UpdateUserProfile profile = component.updateUserProfileProvider.get();
                        Navigator navigator = component.appComponent.bindNavigatorProvider.get();
                        EditProfileViewModel model = new EditProfileViewModel(user, profile, navigator);
                        // As in case 9, initialize() runs before the view model is returned.
                        model.initialize();
                        return (T) model;
                    }
                    case 40: {
                        // Extracts updateUserProfile from the app-wide ProfileInteractors.
                        ProfileInteractors interactors = viewModelC.appComponent.profileInteractorsProvider.get();
                        UpdateUserProfile updateUserProfile = interactors.updateUserProfile;
                        Objects.requireNonNull(updateUserProfile, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) updateUserProfile;
                    }
                    case 41: {
                        ViewModelC component = viewModelC;
                        // Combines Lookup, ValidateRegister over the app-wide register repository,
                        // both delivery helpers and RequestOtp.
                        return (T) new FirstRegisterViewModel(component.getLookupUseCase(),
                                component.appComponent.bindNavigatorProvider.get(),
                                new ValidateRegister(component.appComponent.provideRegisterRepositoryProvider.get()),
                                component.appComponent.registerDeliveryProvider.get(),
                                component.appComponent.oTPCodeDeliveryManAndroidProvider.get(),
                                component.requestOtpProvider.get());
                    }
                    // ForgetPINViewModel is the only view model here that receives the
                    // LocalizationManager (localizationManagerProvider).
                    case 42: {
                        ViewModelC component = viewModelC;
                        return (T) new ForgetPINViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.oTPCodeDeliveryManAndroidProvider.get(),
                                component.requestOtpProvider.get(), component.appComponent.navigationViewModelProvider.get(),
                                component.appComponent.userPersistProvider.get(),
                                component.appComponent.provideUserCacheProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule),
                                component.appComponent.localizationManagerProvider.get());
                    }
                    case 43: {
                        ViewModelC component = viewModelC;
                        // ForgetPassword takes the per-component forgot-password repository and
                        // UserPersist. The SavedStateHandle comes last.
                        return (T) new ForgetPasswordViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.oTPCodeDeliveryManAndroidProvider.get(),
                                component.requestOtpProvider.get(),
                                new ForgetPassword(component.provideForgotPasswordRepositoryProvider.get(),
                                component.appComponent.userPersistProvider.get()),
                                component.appComponent.navigationViewModelProvider.get(), component.savedStateHandle);
                    }
                    case 44: {
                        ViewModelC component = viewModelC;
                        // Needs only the Navigator and the SavedStateHandle.
                        return (T) new GenerateQRViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.savedStateHandle);
                    }
                    case 45: {
                        ViewModelC component = viewModelC;
                        // GetBanks uses the per-component settings repository. Transfer and fee
                        // use cases are fresh.
                        return (T) new LocalBankViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new GetBanks(component.provideSettingsRepositoryProvider.get()), component.getTransferUseCase(),
                                component.getTransferFeeUseCase(), component.appComponent.navigationViewModelProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 46: {
                        ViewModelC component = viewModelC;
                        // GetATMsLocations combines the app-wide locator cache with the
                        // per-component settings repository. The shared GetATMsFlow lets this list
                        // view and the map view observe one source.
                        return (T) new LocatorViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new GetATMsLocations(component.appComponent.provideLocatorCacheProvider.get(),
                                component.provideSettingsRepositoryProvider.get()),
                                component.appComponent.provideGetATMsFlowProvider.get(),
                                component.appComponent.navigationViewModelProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 47: {
                        ViewModelC component = viewModelC;
                        // Login receives the whole Fundamentals object, the per-component login
                        // repository and UserPersist. A new RemotConfigFetcher wraps the app-wide
                        // remote-config instance for each view model.
                        return (T) new LoginViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.bindAuthenticatorProvider.get(),
                                new Login(component.appComponent.bindDependenciesProvider.get(),
                                component.provideLoginRepositoryProvider.get(),
                                component.appComponent.userPersistProvider.get()),
                                component.appComponent.userPersistProvider.get(),
                                component.appComponent.navigationViewModelProvider.get(),
                                new RemotConfigFetcher(component.appComponent.firebaseConfigProvideProvider.get()),
                                component.appComponent.userCredentialsManagerProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    // The LoginRepository comes from a LoginModule method named
                    // provideLoginRepository. The SplashRepository itself is case 77, from
                    // SplashModule.
                    case 48: {
                        ViewModelC component = viewModelC;
                        // Login repository from LoginModule with the shared client and request
                        // factory.
                        return (T) LoginModule_ProvideLoginRepositoryFactory.provideLoginRepository(component.loginModule,
                                component.appComponent.provideKtorHttpClientProvider.get(),
                                component.appComponent.provideRequestFactoryProvider.get());
                    }
                    case 49: {
                        ViewModelC component = viewModelC;
                        // Needs only the shared Navigator.
                        return (T) new LogoutViewModel(component.appComponent.bindNavigatorProvider.get());
                    }
                    case 50: {
                        ViewModelC component = viewModelC;
                        // Takes the shared GetATMsFlow and the Application, with no Navigator.
                        return (T) new MapViewModel(component.appComponent.provideGetATMsFlowProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 51: {
                        ViewModelC component = viewModelC;
                        // appComponent.logout() builds a new Logout for this menu view model,
                        // separate from the dashboard's.
                        return (T) new MenuViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.getLoggedInUserUseCase(), component.appComponent.userPersistProvider.get(),
                                component.savedStateHandle, component.appComponent.logout());
                    }
                    case 52: {
                        ViewModelC component = viewModelC;
                        // Receives the app-wide QR delivery helper plus fresh Transfer, ValidateQR
                        // and GetTransferFee over one transfer repository.
                        return (T) new MerchantViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.qRDeliveryManAndroidProvider.get(), component.getTransferUseCase(),
                                component.getValidateQrUseCase(), component.getTransferFeeUseCase(),
                                component.appComponent.userPersistProvider.get(),
                                component.appComponent.navigationViewModelProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 53: {
                        ViewModelC component = viewModelC;
                        // CreateNewPin uses the per-component forgot-password repository and the
                        // app-wide user cache.
                        return (T) new NewPINViewModel(new CreateNewPin(component.provideForgotPasswordRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.navigationViewModelProvider.get(),
                                component.appComponent.userCredentialsManagerProvider.get());
                    }
                    case 54: {
                        ViewModelC component = viewModelC;
                        // Takes the user cache first, then the app-wide UpdateUserProfile,
                        // Navigator and navigation view model.
                        return (T) new NicknameViewModel(component.appComponent.provideUserCacheProvider.get(),
                                component.updateUserProfileProvider.get(), component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 55: {
                        ViewModelC component = viewModelC;
                        // Both notification use cases come from the app-wide HomeInteractors.
                        return (T) new NotificationsViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.getNotificationsProvider.get(), component.updateNotificationProvider.get(),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 56: {
                        // Extracts getNotifications from HomeInteractors.
                        HomeInteractors interactors = viewModelC.appComponent.homeInteractorsProvider.get();
                        GetNotifications getNotifications = interactors.getNotifications;
                        Objects.requireNonNull(getNotifications, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) getNotifications;
                    }
                    case 57: {
                        // Extracts updateNotification from HomeInteractors.
                        HomeInteractors interactors = viewModelC.appComponent.homeInteractorsProvider.get();
                        UpdateNotification updateNotification = interactors.updateNotification;
                        Objects.requireNonNull(updateNotification, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) updateNotification;
                    }
                    case 58: {
                        ViewModelC component = viewModelC;
                        // RequestOtp and VerifyOtp both come from the app-wide OTP bundle.
                        return (T) new OTPViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.requestOtpProvider.get(), component.verifyOtpProvider.get(),
                                component.appComponent.oTPCodeDeliveryManAndroidProvider.get(),
                                component.appComponent.navigationViewModelProvider.get(), component.savedStateHandle);
                    }
                    case 59: {
                        // Extracts verifyOtp from the app-wide OTP bundle.
                        OtpInteractors interactors = viewModelC.appComponent.otpInteractorsProvider.get();
                        VerifyOtp verifyOtp = interactors.verifyOtp;
                        Objects.requireNonNull(verifyOtp, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) verifyOtp;
                    }
                    case 60: {
                        ViewModelC component = viewModelC;
                        // Gets fresh BillPayment and Transfer use cases.
                        return (T) new PackagesViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.getBillPaymentUseCase(), component.getTransferUseCase());
                    }
                    case 61: {
                        ViewModelC component = viewModelC;
                        // The Application comes first here, followed by the Navigator.
                        return (T) new PersonTransferViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule),
                                component.appComponent.bindNavigatorProvider.get(), component.getBeneficiariesUseCase(),
                                component.getTransferUseCase(), component.getTransferFeeUseCase(),
                                component.appComponent.userPersistProvider.get(),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 62: {
                        ViewModelC component = viewModelC;
                        // GetPackages takes the user cache first and the bill repository second.
                        return (T) new PhoneRechargeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule),
                                component.getLookupUseCase(), component.appComponent.bindNavigatorProvider.get(),
                                new GetPackages(component.appComponent.provideUserCacheProvider.get(),
                                component.appComponent.provideBillRepositoryProvider.get()));
                    }
                    case 63: {
                        ViewModelC component = viewModelC;
                        // Same inputs as case 13: Navigator, RegisterDeliveryMan and the
                        // SavedStateHandle.
                        return (T) new PicDocumentViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.registerDeliveryProvider.get(), component.savedStateHandle);
                    }
                    case 64: {
                        ViewModelC component = viewModelC;
                        // Takes only the Authenticator.
                        return (T) new PinViewModel(component.appComponent.bindAuthenticatorProvider.get());
                    }
                    case 65: {
                        ViewModelC component = viewModelC;
                        // GetPrivacyPolicy pairs the per-component settings repository with the
                        // app-wide settings cache.
                        return (T) new PrivacyAndPolicesViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new GetPrivacyPolicy(component.provideSettingsRepositoryProvider.get(),
                                component.appComponent.provideSettingsCacheProvider.get()));
                    }
                    case 66: {
                        ViewModelC component = viewModelC;
                        // SetAsDefaultAccount uses the app-wide profile repository.
                        // UpdateUserProfile is the app-wide instance from ProfileInteractors.
                        return (T) new ProfileViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.getLoggedInUserUseCase(), component.updateUserProfileProvider.get(),
                                component.appComponent.provideUserCacheProvider.get(),
                                component.appComponent.userPersistProvider.get(),
                                new SetAsDefaultAccount(component.appComponent.provideProfileRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.navigationViewModelProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 67: {
                        ViewModelC component = viewModelC;
                        // The GenerateQRCode comes from the helper and is separate from the one
                        // held in HomeInteractors.
                        return (T) new QRInputViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.generateQrCodeUseCase(), component.appComponent.navigationViewModelProvider.get());
                    }
                    case 68: {
                        ViewModelC component = viewModelC;
                        // Receives the home repository and user cache directly rather than through
                        // a use case.
                        return (T) new RefundTransactionViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.provideDashboardRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get());
                    }
                    case 69: {
                        ViewModelC component = viewModelC;
                        // StartRequestPayment uses this component's transfer repository.
                        return (T) new RequestPaymentInputViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new StartRequestPayment(component.provideTransferRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 70: {
                        ViewModelC component = viewModelC;
                        // Needs only the shared Navigator.
                        return (T) new RequestPaymentViewModel(component.appComponent.bindNavigatorProvider.get());
                    }
                    case 71: {
                        ViewModelC component = viewModelC;
                        // Transfer comes first, then the Navigator, then the fee use case.
                        return (T) new ScanQrViewModel(component.getTransferUseCase(),
                                component.appComponent.bindNavigatorProvider.get(), component.getTransferFeeUseCase());
                    }
                    case 72: {
                        ViewModelC component = viewModelC;
                        // Shares the QR delivery helper with the dashboard and merchant screens.
                        return (T) new ScannerViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.qRDeliveryManAndroidProvider.get());
                    }
                    case 73: {
                        ViewModelC component = viewModelC;
                        // SetSecondFactorAuthentication takes UserPersist, the user cache and the
                        // settings repository. UserPersist is also passed to the view model
                        // itself.
                        return (T) new SecondFactorViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.bindAuthenticatorProvider.get(),
                                new SetSecondFactorAuthentication(component.appComponent.userPersistProvider.get(),
                                component.appComponent.provideUserCacheProvider.get(),
                                component.provideSettingsRepositoryProvider.get()),
                                component.appComponent.userPersistProvider.get(),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 74: {
                        ViewModelC component = viewModelC;
                        // The RegisterDeliveryMan comes before the Navigator here.
                        return (T) new SecondRegisterViewModel(component.appComponent.registerDeliveryProvider.get(),
                                component.appComponent.bindNavigatorProvider.get());
                    }
                    case 75: {
                        ViewModelC component = viewModelC;
                        // ChangeLocationServices takes UserPersist, the settings repository and
                        // the user cache, in that order.
                        return (T) new SettingsViewModel(component.appComponent.bindNavigatorProvider.get(),
                                new ChangeLocationServices(component.appComponent.userPersistProvider.get(),
                                component.provideSettingsRepositoryProvider.get(),
                                component.appComponent.provideUserCacheProvider.get()),
                                component.appComponent.userPersistProvider.get(),
                                component.appComponent.navigationViewModelProvider.get());
                    }
                    case 76: {
                        ViewModelC component = viewModelC;
                        // GenerateToken uses UserPersist and the per-component splash repository.
                        // A fresh Lookup is passed last.
                        return (T) new SplashViewModel(component.appComponent.userPersistProvider.get(),
                                new GenerateToken(component.appComponent.userPersistProvider.get(),
                                component.provideSplashRepositoryProvider.get()),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule), component.getLookupUseCase());
                    }
                    case 77: {
                        ViewModelC component = viewModelC;
                        // Splash repository from SplashModule with the shared client and request
                        // factory.
                        return (T) SplashModule_ProvideSplashRepositoryFactory.provideSplashRepository(component.splashModule,
                                component.appComponent.provideKtorHttpClientProvider.get(),
                                component.appComponent.provideRequestFactoryProvider.get());
                    }
                    case 78: {
                        ViewModelC component = viewModelC;
                        return (T) new TermsAndConditionsViewModel(component.appComponent.bindNavigatorProvider.get());
                    }
                    case 79: {
                        ViewModelC component = viewModelC;
                        // Takes the Navigator and UserPersist.
                        return (T) new TermsViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.userPersistProvider.get());
                    }
                    case 80: {
                        ViewModelC component = viewModelC;
                        // BillTransactionDetails is built over the app-wide bill repository.
                        return (T) new TransactionDetailsViewModel(component.savedStateHandle,
                                new BillTransactionDetails(component.appComponent.provideBillRepositoryProvider.get()),
                                component.appComponent.navigationViewModelProvider.get(),
                                component.appComponent.bindNavigatorProvider.get());
                    }
                    case 81: {
                        ViewModelC component = viewModelC;
                        // Shares the app-wide GetTransactions with the transaction and dashboard
                        // view models.
                        return (T) new TransactionFilterViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.getTransactionsProvider.get(), component.appComponent.navigationViewModelProvider.get());
                    }
                    case 82: {
                        ViewModelC component = viewModelC;
                        // Same GetTransactions instance as case 81.
                        return (T) new TransactionViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.getTransactionsProvider.get());
                    }
                    case 83: {
                        ViewModelC component = viewModelC;
                        // Uses the Authenticator, app-wide RequestOtp, OTP delivery helper and a
                        // fresh ConfirmRequestPayment.
                        return (T) new TransferConfirmationViewModel(component.appComponent.bindNavigatorProvider.get(),
                                component.appComponent.bindAuthenticatorProvider.get(), component.requestOtpProvider.get(),
                                component.appComponent.oTPCodeDeliveryManAndroidProvider.get(),
                                component.confirmRequestPaymentUseCase(),
                                component.appComponent.navigationViewModelProvider.get(),
                                component.appComponent.userPersistProvider.get(), component.savedStateHandle);
                    }
                    case 84:
                        // Delegates to the static helper, which reads the same viewModelC.
                        return (T) ViewModelC.transferToBeaViewModel(viewModelC);
                    case 85:
                        return (T) ViewModelC.transferToMobileViewModel(viewModelC);
                    case 86: {
                        ViewModelC component = viewModelC;
                        // Takes the Navigator and the Application.
                        return (T) new TransferViewModel(component.appComponent.bindNavigatorProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.applicationModule));
                    }
                    case 87:
                        return (T) ViewModelC.tutorialViewModel(viewModelC);
                    default:
                        // Reached only for an id outside 0 to 87.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity-level component that injects MainActivity and SplashActivity and builds ViewModel
     * factories tied to its retained component.
     */
    public static final class ActivityComponent extends ActivityComponentBase {
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        /**
         * The activity argument is not stored.
         */
        public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent,
                Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelFactories getHiltViewModelFactory() {
            // Each call builds a fresh key set and a fresh ViewModelCBuilder, so the returned
            // factories object is new on every call.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule);
            Set<String> keys = getViewModelKeys();
            ViewModelCBuilder builder = new ViewModelCBuilder(appComponent, activityRetainedComponent, null);
            return new ViewModelFactories(application, keys, builder);
        }

        @Override
        public Set<String> getViewModelKeys() {
            // The 69 keys must match the map in ViewModelC.getViewModels. A class listed here but
            // missing there, or the reverse, leaves the two out of step.
            List<String> list = new ArrayList<>(69);
            list.add("com.a2a.wallet.features.settings.ui.about.AboutViewModel");
            list.add("com.a2a.wallet.features.prelogin.ui.accountVerification.AccountVerificationViewModel");
            list.add("com.a2a.wallet.features.beneficiary.ui.addupdate.AddUpdateBeneficiaryViewModel");
            list.add("com.a2a.wallet.features.prelogin.ui.landing.BankOrWalletViewModel");
            list.add("com.a2a.wallet.features.beneficiary.ui.manage.BeneficiariesViewModel");
            list.add("com.a2a.wallet.features.bills.ui.bill_Inquiry.BillInquiryViewModel");
            list.add("com.a2a.wallet.features.bills.ui.billers.BillersViewModel");
            list.add("com.a2a.wallet.features.settings.ui.biometric.BiometricViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.businessEntity.BusinessEntityViewModel");
            list.add("com.a2a.wallet.features.register.ui.document.home.CaptureDocumentViewModel");
            list.add("com.a2a.wallet.features.cash.ui.in.result.CashInResultViewModel");
            list.add("com.a2a.wallet.features.cash.ui.in.verification.CashInVerificationViewModel");
            list.add("com.a2a.wallet.features.cash.ui.in.home.CashInViewModel");
            list.add("com.a2a.wallet.features.cash.ui.out.CashOutViewModel");
            list.add("com.a2a.wallet.features.settings.ui.change_language.ChangeLanguageViewModel");
            list.add("com.a2a.wallet.features.settings.ui.change_pin.ChangePINViewModel");
            list.add("com.a2a.wallet.features.settings.ui.change_password.ChangePasswordViewModel");
            list.add("com.a2a.wallet.features.settings.ui.charges_limits.ChargesAndLimitsViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.request_payment.complete.CompleteRequestPaymentViewModel");
            list.add("com.a2a.wallet.features.bills.ui.confirmation.ConfirmationViewModel");
            list.add("com.a2a.wallet.features.common.ui.confirmation.ConfirmationViewModel");
            list.add("com.a2a.wallet.features.register.ui.congratulations.CongratulationsViewModel");
            list.add("com.a2a.wallet.features.settings.ui.contact.ContactUsViewModel");
            list.add("com.a2a.wallet.features.prelogin.ui.createPassword.CreateNewPasswordViewModel");
            list.add("com.a2a.wallet.features.register.ui.createPasswordAndPin.CreatePasswordAndPinViewModel");
            list.add("com.a2a.wallet.features.home.ui.dahboard.DashboardViewModel");
            list.add("com.a2a.wallet.features.profile.ui.edit.EditProfileViewModel");
            list.add("com.a2a.wallet.features.register.ui.first.FirstRegisterViewModel");
            list.add("com.a2a.wallet.features.settings.ui.forget_pin.ForgetPINViewModel");
            list.add("com.a2a.wallet.features.prelogin.ui.forgetPassword.ForgetPasswordViewModel");
            list.add("com.a2a.wallet.features.common.ui.qr_generator.generate.GenerateQRViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.local_bank.LocalBankViewModel");
            list.add("com.a2a.wallet.features.settings.ui.locator.list.LocatorViewModel");
            list.add("com.a2a.wallet.features.prelogin.ui.login.LoginViewModel");
            list.add("com.a2a.wallet.features.common.ui.logout_screen.LogoutViewModel");
            list.add("com.a2a.wallet.features.settings.ui.locator.map.MapViewModel");
            list.add("com.a2a.wallet.features.home.ui.nav_menu.MenuViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.merchant.MerchantViewModel");
            list.add("com.a2a.wallet.features.prelogin.ui.new_pin.NewPINViewModel");
            list.add("com.a2a.wallet.features.profile.ui.nickname.NicknameViewModel");
            list.add("com.a2a.wallet.features.home.ui.notifications.home.NotificationsViewModel");
            list.add("com.a2a.wallet.features.common.ui.otp.OTPViewModel");
            list.add("com.a2a.wallet.features.bills.ui.phone_recharge.packages.PackagesViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.person.PersonTransferViewModel");
            list.add("com.a2a.wallet.features.bills.ui.phone_recharge.home.PhoneRechargeViewModel");
            list.add("com.a2a.wallet.features.register.ui.document.pic_document.PicDocumentViewModel");
            list.add("com.a2a.wallet.features.common.ui.pin.PinViewModel");
            list.add("com.a2a.wallet.features.settings.ui.privacy.PrivacyAndPolicesViewModel");
            list.add("com.a2a.wallet.features.profile.ui.home.ProfileViewModel");
            list.add("com.a2a.wallet.features.common.ui.qr_generator.input.QRInputViewModel");
            list.add("com.a2a.wallet.features.home.ui.transactionHistory.refund_transaction.RefundTransactionViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.request_payment.input.RequestPaymentInputViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.request_payment.home.RequestPaymentViewModel");
            list.add("com.a2a.wallet.features.home.ui.scan_qr.ScanQrViewModel");
            list.add("com.a2a.wallet.features.common.ui.qr_scanner.ScannerViewModel");
            list.add("com.a2a.wallet.features.settings.ui.second_factor.SecondFactorViewModel");
            list.add("com.a2a.wallet.features.register.ui.second.SecondRegisterViewModel");
            list.add("com.a2a.wallet.features.settings.ui.home.SettingsViewModel");
            list.add("com.a2a.wallet.features.prelogin.ui.splash.SplashViewModel");
            list.add("com.a2a.wallet.features.settings.ui.terms.TermsAndConditionsViewModel");
            list.add("com.a2a.wallet.features.register.ui.terms.TermsViewModel");
            list.add("com.a2a.wallet.features.home.ui.transactionHistory.details.TransactionDetailsViewModel");
            list.add("com.a2a.wallet.features.home.ui.transactionHistory.filter.TransactionFilterViewModel");
            list.add("com.a2a.wallet.features.home.ui.transactionHistory.home.TransactionViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.request_payment.confirmation.TransferConfirmationViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.bea.TransferToBeaViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.mobile.TransferToMobileViewModel");
            list.add("com.a2a.wallet.features.transfer.ui.home.TransferViewModel");
            list.add("com.a2a.wallet.features.settings.ui.tutorial.TutorialViewModel");
            // With 69 distinct names the third branch runs. The two ConfirmationViewModel keys
            // differ by package, so the HashSet holds 69 entries, wrapped unmodifiable.
            return list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            // Every field is filled from app-wide wrapped providers, so each MainActivity instance
            // receives the same Navigator, Authenticator, LocalWorkManager and LocaleManager.
            activity.navigator = appComponent.bindNavigatorProvider.get();
            activity.authenticator = appComponent.bindAuthenticatorProvider.get();
            activity.workManager = appComponent.bindLocalWorkManagerProvider.get();
            activity.localeManager = appComponent.localeProvider.get();
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {}

        @Override
        public yb.ViewModelBuilder viewModelComponentBuilder() {
            // Same builder as the one inside getHiltViewModelFactory, created fresh per call.
            return new ViewModelCBuilder(appComponent, activityRetainedComponent, null);
        }
    }

    /**
     * Builder carrying the app and retained components for ViewModelC. The savedStateHandle field
     * is public and starts null.
     */
    public static final class ViewModelCBuilder implements yb.ViewModelBuilder {
        public SavedStateHandle savedStateHandle;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelCBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent,
                LogoutServiceFactory ignored) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Builder for ActivityComponent. The activity field is public and starts null.
     */
    public static final class ActivityComponentBuilder implements yb.ActivityBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent,
                LogoutServiceFactory ignored) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }
}
