/*
 * Wires the app's object graph by hand. initialize fills one Provider field per scoped service,
 * wrapped in DoubleCheck and assigned in dependency order, and one builder provider per injectable
 * activity, fragment or service class. Builder.build makes the component from an App, and
 * inject(App) gives the App two dispatchers over injectorMap plus four services. When a dispatcher
 * is asked to inject an object, it looks up the object's class in the map, gets a fresh
 * subcomponent builder, creates an Impl and calls inject. That copies the shared singletons into
 * the object through its injector helpers.
 */
package com.dorlelia.mytown.di.cloud;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.AppMembersInjector;
import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.BackupManagerFactory;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.AppPreferencesFactory;
import com.dorlelia.mytown.auth.AuthWebViewClient;
import com.dorlelia.mytown.auth.BluetoothLocationChecker;
import com.dorlelia.mytown.auth.BluetoothLocationCheckerFactory;
import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.ConfigManagerFactory;
import com.dorlelia.mytown.auth.PacketParser;
import com.dorlelia.mytown.auth.PacketParserFactory;
import com.dorlelia.mytown.auth.PayWebViewClient;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.auth.SoftkeyServiceControllerFactory;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.CloudSessionFactory;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.keystore.KeyStoreManagerFactory;
import com.dorlelia.mytown.di.ui.ApplicantAddActivitySubcomponent;
import com.dorlelia.mytown.di.ui.ApplicantDetailActivitySubcomponent;
import com.dorlelia.mytown.di.ui.ApplicantEditActivitySubcomponent;
import com.dorlelia.mytown.di.ui.ApplicantListActivitySubcomponent;
import com.dorlelia.mytown.di.ui.ApplicationModule;
import com.dorlelia.mytown.di.ui.AuthActivitySubcomponent;
import com.dorlelia.mytown.di.ui.AuthRequestActivitySubcomponent;
import com.dorlelia.mytown.di.ui.AuthSuccessActivitySubcomponent;
import com.dorlelia.mytown.di.ui.CacheDirFactory;
import com.dorlelia.mytown.di.ui.ContactListActivitySubcomponent;
import com.dorlelia.mytown.di.ui.ContextFactory;
import com.dorlelia.mytown.di.ui.ElevatorMonitoringActivitySubcomponent;
import com.dorlelia.mytown.di.ui.ElevatorSettingActivitySubcomponent;
import com.dorlelia.mytown.di.ui.EmergencyActivitySubcomponent;
import com.dorlelia.mytown.di.ui.GsonFactory;
import com.dorlelia.mytown.di.ui.HouseholdHowtoActivitySubcomponent;
import com.dorlelia.mytown.di.ui.HouseholdMainActivitySubcomponent;
import com.dorlelia.mytown.di.ui.Intro1ActivitySubcomponent;
import com.dorlelia.mytown.di.ui.Intro2ActivitySubcomponent;
import com.dorlelia.mytown.di.ui.Intro3ActivitySubcomponent;
import com.dorlelia.mytown.di.ui.KeyListActivitySubcomponent;
import com.dorlelia.mytown.di.ui.MyTownFirebaseMessagingServiceSubcomponent;
import com.dorlelia.mytown.di.ui.ParkingActivitySubcomponent;
import com.dorlelia.mytown.di.ui.PayActivitySubcomponent;
import com.dorlelia.mytown.di.ui.PayInfoActivitySubcomponent;
import com.dorlelia.mytown.di.ui.PermissionActivitySubcomponent;
import com.dorlelia.mytown.di.ui.PermissionDeniedActivitySubcomponent;
import com.dorlelia.mytown.di.ui.PermissionRevokeActivitySubcomponent;
import com.dorlelia.mytown.di.ui.SettingActivitySubcomponent;
import com.dorlelia.mytown.di.ui.SharedPreferencesFactory;
import com.dorlelia.mytown.di.ui.SoftkeyActivitySubcomponent;
import com.dorlelia.mytown.di.ui.SplashActivitySubcomponent;
import com.dorlelia.mytown.di.ui.TermsActivitySubcomponent;
import com.dorlelia.mytown.di.ui.TownNameSettingActivitySubcomponent;
import com.dorlelia.mytown.di.ui.VisitActivitySubcomponent;
import com.dorlelia.mytown.di.ui.VisitIssueCompleteActivitySubcomponent;
import com.dorlelia.mytown.di.ui.VisitIssueManageActivitySubcomponent;
import com.dorlelia.mytown.di.ui.VisitRequestActivitySubcomponent;
import com.dorlelia.mytown.di.ui.VisitRequestDetailActivitySubcomponent;
import com.dorlelia.mytown.di.ui.VisitRequestEditActivitySubcomponent;
import com.dorlelia.mytown.fcm.DeviceStatusReporter;
import com.dorlelia.mytown.fcm.DeviceStatusReporterFactory;
import com.dorlelia.mytown.fcm.MyTownFirebaseMessagingService;
import com.dorlelia.mytown.fcm.ServiceInjector;
import com.dorlelia.mytown.fcm.TokenUploader;
import com.dorlelia.mytown.fcm.TokenUploaderFactory;
import com.dorlelia.mytown.helper.bluetooth.BeaconEncoder;
import com.dorlelia.mytown.helper.bluetooth.BeaconEncoderFactory;
import com.dorlelia.mytown.helper.bluetooth.BleAdvertiser;
import com.dorlelia.mytown.helper.bluetooth.BleAdvertiserFactory;
import com.dorlelia.mytown.helper.bluetooth.BleScanner;
import com.dorlelia.mytown.helper.bluetooth.BleScannerFactory;
import com.dorlelia.mytown.ui.SplashActivity;
import com.dorlelia.mytown.ui.SplashActivityInjector;
import com.dorlelia.mytown.ui.applicant.ApplicantAddActivity;
import com.dorlelia.mytown.ui.applicant.ApplicantAddActivityInjector;
import com.dorlelia.mytown.ui.applicant.ApplicantDetailActivity;
import com.dorlelia.mytown.ui.applicant.ApplicantDetailActivityInjector;
import com.dorlelia.mytown.ui.applicant.ApplicantHouseholdFragment;
import com.dorlelia.mytown.ui.applicant.ApplicantTownFragment;
import com.dorlelia.mytown.ui.applicant.ApplicantTownFragmentFactory;
import com.dorlelia.mytown.ui.applicant.ApplicantTownFragmentInjector;
import com.dorlelia.mytown.ui.auth.AuthActivity;
import com.dorlelia.mytown.ui.auth.AuthActivityInjector;
import com.dorlelia.mytown.ui.auth.AuthRequestActivity;
import com.dorlelia.mytown.ui.auth.AuthRequestActivityInjector;
import com.dorlelia.mytown.ui.auth.AuthSuccessActivity;
import com.dorlelia.mytown.ui.auth.AuthSuccessActivityInjector;
import com.dorlelia.mytown.ui.household.ElevatorMonitoringActivity;
import com.dorlelia.mytown.ui.household.ElevatorMonitoringInjector;
import com.dorlelia.mytown.ui.household.EmergencyActivity;
import com.dorlelia.mytown.ui.household.EmergencyActivityInjector;
import com.dorlelia.mytown.ui.household.HouseholdHowtoActivity;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;
import com.dorlelia.mytown.ui.household.HouseholdMainActivityInjector;
import com.dorlelia.mytown.ui.household.ParkingActivity;
import com.dorlelia.mytown.ui.household.ParkingActivityInjector;
import com.dorlelia.mytown.ui.household.SettingActivity;
import com.dorlelia.mytown.ui.household.SettingActivityInjector;
import com.dorlelia.mytown.ui.intro.Intro1Activity;
import com.dorlelia.mytown.ui.intro.Intro2Activity;
import com.dorlelia.mytown.ui.intro.Intro3Activity;
import com.dorlelia.mytown.ui.intro.Intro3ActivityInjector;
import com.dorlelia.mytown.ui.intro.PermissionActivity;
import com.dorlelia.mytown.ui.intro.PermissionActivityInjector;
import com.dorlelia.mytown.ui.intro.PermissionDeniedActivity;
import com.dorlelia.mytown.ui.intro.PermissionDeniedActivityInjector;
import com.dorlelia.mytown.ui.intro.PermissionRevokeActivity;
import com.dorlelia.mytown.ui.intro.PermissionRevokeActivityInjector;
import com.dorlelia.mytown.ui.intro.TermsActivity;
import com.dorlelia.mytown.ui.intro.TermsActivityInjector;
import com.dorlelia.mytown.ui.key.ElevatorSettingActivity;
import com.dorlelia.mytown.ui.key.ElevatorSettingActivityInjector;
import com.dorlelia.mytown.ui.key.KeyListActivity;
import com.dorlelia.mytown.ui.key.KeyListActivityInjector;
import com.dorlelia.mytown.ui.key.PayActivity;
import com.dorlelia.mytown.ui.key.PayActivityInjector;
import com.dorlelia.mytown.ui.key.PayInfoActivity;
import com.dorlelia.mytown.ui.key.PayInfoActivityInjector;
import com.dorlelia.mytown.ui.key.SoftkeyActivity;
import com.dorlelia.mytown.ui.key.SoftkeyActivityInjector;
import com.dorlelia.mytown.ui.key.TownNameSettingActivity;
import com.dorlelia.mytown.ui.key.TownNameSettingActivityInjector;
import com.dorlelia.mytown.ui.key.contact.ContactListActivity;
import com.dorlelia.mytown.ui.key.contact.ContactListInjector;
import com.dorlelia.mytown.ui.visit.VisitActivity;
import com.dorlelia.mytown.ui.visit.VisitActivityMembersInjector;
import com.dorlelia.mytown.ui.visit.issue.VisitIssueCompleteActivity;
import com.dorlelia.mytown.ui.visit.issue.VisitIssueCompleteActivityInjector;
import com.dorlelia.mytown.ui.visit.issue.VisitIssueManageActivity;
import com.dorlelia.mytown.ui.visit.issue.VisitIssueManageActivityInjector;
import com.dorlelia.mytown.ui.visit.request.VisitContactFragment;
import com.dorlelia.mytown.ui.visit.request.VisitDatetimeFragment;
import com.dorlelia.mytown.ui.visit.request.VisitRequestActivity;
import com.dorlelia.mytown.ui.visit.request.VisitRequestActivityInjector;
import com.dorlelia.mytown.upload.UploadLogAppender;
import com.dorlelia.mytown.upload.UploadLogAppenderFactory;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: holds one memoized instance of each scoped service and one builder provider per
 * activity, fragment and service class it can inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // One provider per subcomponent builder. Each get returns a new builder, and these providers are
  // what injectorMap registers by class.
  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  // Its subcomponent injects nothing into Intro1Activity. The field exists so that the class has
  // an entry in injectorMap.
  private Provider<Intro1ActivitySubcomponent.Builder> intro1ActivitySubcomponentBuilderProvider;

  // Like Intro1: Intro2Activity gets an entry in injectorMap, but its subcomponent sets nothing on
  // it.
  private Provider<Intro2ActivitySubcomponent.Builder> intro2ActivitySubcomponentBuilderProvider;

  // Intro3Activity receives only AppPreferences through this builder's subcomponent.
  private Provider<Intro3ActivitySubcomponent.Builder> intro3ActivitySubcomponentBuilderProvider;

  // TermsActivity also receives only AppPreferences, the same instance Intro3Activity gets.
  private Provider<TermsActivitySubcomponent.Builder> termsActivitySubcomponentBuilderProvider;

  // PermissionActivity gets both fragment dispatchers, the context and BluetoothLocationChecker.
  private Provider<PermissionActivitySubcomponent.Builder> permissionActivitySubcomponentBuilderProvider;

  // Injects the same four members as the permission screen, through
  // PermissionDeniedActivityInjector.
  private Provider<PermissionDeniedActivitySubcomponent.Builder> permissionDeniedActivitySubcomponentBuilderProvider;

  // AuthRequestActivity gets CloudSession, KeyStoreManager and AppPreferences, with no context and
  // no fragment dispatchers.
  private Provider<AuthRequestActivitySubcomponent.Builder> authRequestActivitySubcomponentBuilderProvider;

  // AuthActivity gets the context, AppPreferences and a new AuthWebViewClient of its own.
  private Provider<AuthActivitySubcomponent.Builder> authActivitySubcomponentBuilderProvider;

  // AuthSuccessActivity gets AppPreferences only.
  private Provider<AuthSuccessActivitySubcomponent.Builder> authSuccessActivitySubcomponentBuilderProvider;

  // HouseholdMainActivity gets both fragment dispatchers and eight scoped services, including
  // SoftkeyServiceController and ConfigManager.
  private Provider<HouseholdMainActivitySubcomponent.Builder> householdMainActivitySubcomponentBuilderProvider;

  // The howto screen's subcomponent injects nothing.
  private Provider<HouseholdHowtoActivitySubcomponent.Builder> householdHowtoActivitySubcomponentBuilderProvider;

  // EmergencyActivity gets BleAdvertiser and the context, and shares that advertiser with
  // ParkingActivity.
  private Provider<EmergencyActivitySubcomponent.Builder> emergencyActivitySubcomponentBuilderProvider;

  // ParkingActivity is the only screen that reads BleScanner. It also gets BleAdvertiser,
  // BackupManager, AppPreferences and the context.
  private Provider<ParkingActivitySubcomponent.Builder> parkingActivitySubcomponentBuilderProvider;

  // KeyListActivity gets BackupManager, CloudSession, KeyStoreManager and AppPreferences, the same
  // four that SoftkeyActivity gets.
  private Provider<KeyListActivitySubcomponent.Builder> keyListActivitySubcomponentBuilderProvider;

  // ContactListActivity gets CloudSession and AppPreferences.
  private Provider<ContactListActivitySubcomponent.Builder> contactListActivitySubcomponentBuilderProvider;

  // Its subcomponent repeats KeyListActivity's injection through SoftkeyActivityInjector.
  private Provider<SoftkeyActivitySubcomponent.Builder> softkeyActivitySubcomponentBuilderProvider;

  // PayActivity receives only a new PayWebViewClient built on the shared KeyStoreManager.
  private Provider<PayActivitySubcomponent.Builder> payActivitySubcomponentBuilderProvider;

  // PayInfoActivity gets CloudSession only.
  private Provider<PayInfoActivitySubcomponent.Builder> payInfoActivitySubcomponentBuilderProvider;

  // SettingActivity gets both fragment dispatchers plus CloudSession, SoftkeyServiceController,
  // AppPreferences, BackupManager and ConfigManager.
  private Provider<SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;

  // TownNameSettingActivity gets AppPreferences only.
  private Provider<TownNameSettingActivitySubcomponent.Builder> townNameSettingActivitySubcomponentBuilderProvider;

  // ElevatorSettingActivity gets KeyStoreManager and CloudSession.
  private Provider<ElevatorSettingActivitySubcomponent.Builder> elevatorSettingActivitySubcomponentBuilderProvider;

  // The third screen with the permission pattern: two fragment dispatchers, the context and
  // BluetoothLocationChecker.
  private Provider<PermissionRevokeActivitySubcomponent.Builder> permissionRevokeActivitySubcomponentBuilderProvider;

  // VisitActivity gets both fragment dispatchers and five services: BackupManager, ConfigManager,
  // SoftkeyServiceController, AppPreferences and CloudSession.
  private Provider<VisitActivitySubcomponent.Builder> visitActivitySubcomponentBuilderProvider;

  // VisitRequestActivity gets three fragment dispatchers, CloudSession, AppPreferences and two
  // newly constructed fragments.
  private Provider<VisitRequestActivitySubcomponent.Builder> visitRequestActivitySubcomponentBuilderProvider;

  // VisitIssueManageActivity gets both dispatchers plus Gson, the context, BackupManager,
  // CloudSession and AppPreferences.
  private Provider<VisitIssueManageActivitySubcomponent.Builder> visitIssueManageActivitySubcomponentBuilderProvider;

  // VisitIssueCompleteActivity gets both dispatchers and CloudSession.
  private Provider<VisitIssueCompleteActivitySubcomponent.Builder> visitIssueCompleteActivitySubcomponentBuilderProvider;

  // ApplicantAddActivity gets both dispatchers, Gson, CloudSession, AppPreferences and two
  // fragments, of which only the town fragment has anything injected.
  private Provider<ApplicantAddActivitySubcomponent.Builder> applicantAddActivitySubcomponentBuilderProvider;

  // ApplicantDetailActivity gets both dispatchers and CloudSession.
  private Provider<ApplicantDetailActivitySubcomponent.Builder> applicantDetailActivitySubcomponentBuilderProvider;

  // ElevatorMonitoringActivity gets both dispatchers, the context, CloudSession and
  // KeyStoreManager.
  private Provider<ElevatorMonitoringActivitySubcomponent.Builder> elevatorMonitoringActivitySubcomponentBuilderProvider;

  // Registered under VisitDatetimeFragment in injectorMap. The subcomponent it yields injects
  // nothing.
  private Provider<VisitRequestEditActivitySubcomponent.Builder> visitRequestEditActivitySubcomponentBuilderProvider;

  // Registered under VisitContactFragment. Its subcomponent injects nothing either.
  private Provider<VisitRequestDetailActivitySubcomponent.Builder> visitRequestDetailActivitySubcomponentBuilderProvider;

  // Registered under ApplicantTownFragment. Its subcomponent sets CloudSession on the fragment.
  private Provider<ApplicantListActivitySubcomponent.Builder> applicantListActivitySubcomponentBuilderProvider;

  // Registered under ApplicantHouseholdFragment. Its subcomponent injects nothing.
  private Provider<ApplicantEditActivitySubcomponent.Builder> applicantEditActivitySubcomponentBuilderProvider;

  // The only service entry in injectorMap. Its subcomponent sets eight scoped services on
  // MyTownFirebaseMessagingService.
  private Provider<MyTownFirebaseMessagingServiceSubcomponent.Builder> myTownFirebaseMessagingServiceSubcomponentBuilderProvider;

  // Scoped bindings: each is wrapped in DoubleCheck in initialize, so every caller of get on the
  // same field receives the same object.
  private Provider<App> appProvider;

  // Resolves to the same object as appProvider, typed as Application. The context, cache directory
  // and shared preferences factories read it.
  private Provider<Application> application;

  // Built from the module and the Application. Ten scoped factories take it: KeyStoreManager,
  // TokenUploader, UploadLogAppender, BackupManager, BluetoothLocationChecker, ConfigManager,
  // SoftkeyServiceController, BleAdvertiser, BleScanner and DeviceStatusReporter.
  private Provider<Context> contextProvider;

  // Built from the context only. CloudSession, UploadLogAppender, BackupManager, ConfigManager,
  // BleAdvertiser and BleScanner take it, and both web view clients are constructed with it.
  private Provider<KeyStoreManager> keyStoreManagerProvider;

  // Only CloudSessionFactory reads this provider.
  private Provider<File> cacheDirProvider;

  // Built from KeyStoreManager and the cache directory. TokenUploader and BackupManager take it,
  // and it is set on App, the messaging service, the town fragment and many screens.
  private Provider<CloudSession> cloudSessionProvider;

  // Only AppPreferencesFactory reads it, so screens reach stored preferences only through
  // AppPreferences.
  private Provider<SharedPreferences> sharedPreferencesProvider;

  // Built from SharedPreferences. TokenUploader, UploadLogAppender, BackupManager, ConfigManager,
  // SoftkeyServiceController and DeviceStatusReporter take it, as do most injected screens.
  private Provider<AppPreferences> appPreferencesProvider;

  // Read by App, HouseholdMainActivity and the messaging service, so all three share one uploader.
  private Provider<TokenUploader> tokenUploaderProvider;

  // Built from the module alone. BackupManager and ConfigManager take it, and
  // HouseholdMainActivity, VisitIssueManageActivity and ApplicantAddActivity receive it directly.
  private Provider<Gson> gsonProvider;

  // Read by App and by BackupManagerFactory.
  private Provider<UploadLogAppender> uploadLogAppenderProvider;

  // Built from six providers. ConfigManager depends on it, and App, the messaging service and many
  // screens read it.
  private Provider<BackupManager> backupManagerProvider;

  // Read by the splash screen and by the three permission screens.
  private Provider<BluetoothLocationChecker> bluetoothLocationCheckerProvider;

  // Depends on BackupManager, and SoftkeyServiceController depends on it in turn.
  private Provider<ConfigManager> configManagerProvider;

  // Read by HouseholdMainActivity, SettingActivity, VisitActivity and the messaging service.
  private Provider<SoftkeyServiceController> softkeyServiceControllerProvider;

  // No screen reads it directly; only the advertiser and scanner factories take it.
  private Provider<BeaconEncoder> beaconEncoderProvider;

  // Read by EmergencyActivity and ParkingActivity.
  private Provider<BleAdvertiser> bleAdvertiserProvider;

  // Set from PacketParserFactory.getInstance rather than a create call. Only BleScannerFactory
  // reads it.
  private Provider<PacketParser> packetParserProvider;

  // Only ParkingActivity reads it.
  private Provider<BleScanner> bleScannerProvider;

  // Built from the context and AppPreferences.
  private Provider<DeviceStatusReporter> deviceStatusReporterProvider;

  // Starting point: seedInstance(...) must be called before build().
  public static AppComponent.Builder builder() {
    // Each call returns an independent Builder. Two builders therefore yield two components, each
    // with its own set of singletons.
    return new Builder();
  }

  // Activity dispatcher backed by the shared class map. The empty second map means there are no
  // bindings keyed by class name. A new dispatcher is built on each call.
  private DispatchingAndroidInjector<Activity> activityInjector() {
    // The map has 35 keys: 30 activity classes, 4 fragment classes and 1 service class. This
    // dispatcher can only be handed activities, so only the 30 activity keys can ever match
    // through it.
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  // Uses the same map as the activity dispatcher. A service resolves only when its exact class is
  // a key, and the only service key is MyTownFirebaseMessagingService.
  private DispatchingAndroidInjector<Service> serviceInjector() {
    // Calls injectorMap again, so the service dispatcher gets its own map instance, separate from
    // the activity dispatcher's, holding the same entries.
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  // Builds a new map on every call, keyed by the exact runtime class of the object to inject, so a
  // subclass of a listed class is not found. 35 is the entry count and only sizes the map. Entries
  // hold providers, so no subcomponent builder is created until an instance of that class is
  // dispatched.
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
    // The raw Provider casts are needed because a Provider of a specific Builder is not a Provider
    // of AndroidInjector.Factory under Java generics. Each builder's create parameter must match
    // its key; for example, VisitDatetimeFragment is paired with the
    // VisitRequestEditActivitySubcomponent builder because that builder's create takes a
    // VisitDatetimeFragment. A mismatched pair would only fail, with a ClassCastException, when
    // that class is injected.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(35).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(Intro1Activity.class, (Provider) intro1ActivitySubcomponentBuilderProvider).put(Intro2Activity.class, (Provider) intro2ActivitySubcomponentBuilderProvider).put(Intro3Activity.class, (Provider) intro3ActivitySubcomponentBuilderProvider).put(TermsActivity.class, (Provider) termsActivitySubcomponentBuilderProvider).put(PermissionActivity.class, (Provider) permissionActivitySubcomponentBuilderProvider).put(PermissionDeniedActivity.class, (Provider) permissionDeniedActivitySubcomponentBuilderProvider).put(AuthRequestActivity.class, (Provider) authRequestActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(AuthSuccessActivity.class, (Provider) authSuccessActivitySubcomponentBuilderProvider).put(HouseholdMainActivity.class, (Provider) householdMainActivitySubcomponentBuilderProvider).put(HouseholdHowtoActivity.class, (Provider) householdHowtoActivitySubcomponentBuilderProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentBuilderProvider).put(ParkingActivity.class, (Provider) parkingActivitySubcomponentBuilderProvider).put(KeyListActivity.class, (Provider) keyListActivitySubcomponentBuilderProvider).put(ContactListActivity.class, (Provider) contactListActivitySubcomponentBuilderProvider).put(SoftkeyActivity.class, (Provider) softkeyActivitySubcomponentBuilderProvider).put(PayActivity.class, (Provider) payActivitySubcomponentBuilderProvider).put(PayInfoActivity.class, (Provider) payInfoActivitySubcomponentBuilderProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider).put(TownNameSettingActivity.class, (Provider) townNameSettingActivitySubcomponentBuilderProvider).put(ElevatorSettingActivity.class, (Provider) elevatorSettingActivitySubcomponentBuilderProvider).put(PermissionRevokeActivity.class, (Provider) permissionRevokeActivitySubcomponentBuilderProvider).put(VisitActivity.class, (Provider) visitActivitySubcomponentBuilderProvider).put(VisitRequestActivity.class, (Provider) visitRequestActivitySubcomponentBuilderProvider).put(VisitIssueManageActivity.class, (Provider) visitIssueManageActivitySubcomponentBuilderProvider).put(VisitIssueCompleteActivity.class, (Provider) visitIssueCompleteActivitySubcomponentBuilderProvider).put(ApplicantAddActivity.class, (Provider) applicantAddActivitySubcomponentBuilderProvider).put(ApplicantDetailActivity.class, (Provider) applicantDetailActivitySubcomponentBuilderProvider).put(ElevatorMonitoringActivity.class, (Provider) elevatorMonitoringActivitySubcomponentBuilderProvider).put(VisitDatetimeFragment.class, (Provider) visitRequestEditActivitySubcomponentBuilderProvider).put(VisitContactFragment.class, (Provider) visitRequestDetailActivitySubcomponentBuilderProvider).put(ApplicantTownFragment.class, (Provider) applicantListActivitySubcomponentBuilderProvider).put(ApplicantHouseholdFragment.class, (Provider) applicantEditActivitySubcomponentBuilderProvider).put(MyTownFirebaseMessagingService.class, (Provider) myTownFirebaseMessagingServiceSubcomponentBuilderProvider).build();
  }

  // Runs once, from the constructor. The anonymous subcomponent providers read outer fields only
  // when get is called, so their order among themselves does not matter. The scoped providers
  // further down must be assigned in dependency order. Each factory captures the provider fields
  // as they stand when create runs, and a field read before its assignment is still null.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam, final App appParam) {
    // Returns a new builder per dispatch. The anonymous class reads no outer state until get is
    // called.
    this.splashActivitySubcomponentBuilderProvider = new Provider<SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivitySubcomponent.Builder get(
          ) {
        // The builder is an inner class, so it holds a reference to this component and reaches its
        // scoped providers from there.
        return new SplashActivitySubcomponentBuilder();
      }
    };
    // Order among these builder providers is free, but every one must be assigned before
    // injectorMap first runs; injectApp is the earliest caller, after the constructor.
    this.intro1ActivitySubcomponentBuilderProvider = new Provider<Intro1ActivitySubcomponent.Builder>() {
      @Override
      public Intro1ActivitySubcomponent.Builder get(
          ) {
        return new Intro1ActivitySubcomponentBuilder();
      }
    };
    this.intro2ActivitySubcomponentBuilderProvider = new Provider<Intro2ActivitySubcomponent.Builder>() {
      @Override
      public Intro2ActivitySubcomponent.Builder get(
          ) {
        return new Intro2ActivitySubcomponentBuilder();
      }
    };
    this.intro3ActivitySubcomponentBuilderProvider = new Provider<Intro3ActivitySubcomponent.Builder>() {
      @Override
      public Intro3ActivitySubcomponent.Builder get(
          ) {
        return new Intro3ActivitySubcomponentBuilder();
      }
    };
    this.termsActivitySubcomponentBuilderProvider = new Provider<TermsActivitySubcomponent.Builder>() {
      @Override
      public TermsActivitySubcomponent.Builder get(
          ) {
        return new TermsActivitySubcomponentBuilder();
      }
    };
    this.permissionActivitySubcomponentBuilderProvider = new Provider<PermissionActivitySubcomponent.Builder>() {
      @Override
      public PermissionActivitySubcomponent.Builder get(
          ) {
        return new PermissionActivitySubcomponentBuilder();
      }
    };
    this.permissionDeniedActivitySubcomponentBuilderProvider = new Provider<PermissionDeniedActivitySubcomponent.Builder>() {
      @Override
      public PermissionDeniedActivitySubcomponent.Builder get(
          ) {
        return new PermissionDeniedActivitySubcomponentBuilder();
      }
    };
    this.authRequestActivitySubcomponentBuilderProvider = new Provider<AuthRequestActivitySubcomponent.Builder>() {
      @Override
      public AuthRequestActivitySubcomponent.Builder get(
          ) {
        return new AuthRequestActivitySubcomponentBuilder();
      }
    };
    // Trace of one dispatch: an AuthActivity is looked up by AuthActivity.class. The entry yields
    // this provider, get returns a new AuthActivitySubcomponentBuilder, and create checks the
    // activity and returns a new Impl. Inject then sets the context, a new AuthWebViewClient and
    // AppPreferences.
    this.authActivitySubcomponentBuilderProvider = new Provider<AuthActivitySubcomponent.Builder>() {
      @Override
      public AuthActivitySubcomponent.Builder get(
          ) {
        return new AuthActivitySubcomponentBuilder();
      }
    };
    this.authSuccessActivitySubcomponentBuilderProvider = new Provider<AuthSuccessActivitySubcomponent.Builder>() {
      @Override
      public AuthSuccessActivitySubcomponent.Builder get(
          ) {
        return new AuthSuccessActivitySubcomponentBuilder();
      }
    };
    this.householdMainActivitySubcomponentBuilderProvider = new Provider<HouseholdMainActivitySubcomponent.Builder>() {
      @Override
      public HouseholdMainActivitySubcomponent.Builder get(
          ) {
        return new HouseholdMainActivitySubcomponentBuilder();
      }
    };
    this.householdHowtoActivitySubcomponentBuilderProvider = new Provider<HouseholdHowtoActivitySubcomponent.Builder>() {
      @Override
      public HouseholdHowtoActivitySubcomponent.Builder get(
          ) {
        return new HouseholdHowtoActivitySubcomponentBuilder();
      }
    };
    this.emergencyActivitySubcomponentBuilderProvider = new Provider<EmergencyActivitySubcomponent.Builder>() {
      @Override
      public EmergencyActivitySubcomponent.Builder get(
          ) {
        return new EmergencyActivitySubcomponentBuilder();
      }
    };
    this.parkingActivitySubcomponentBuilderProvider = new Provider<ParkingActivitySubcomponent.Builder>() {
      @Override
      public ParkingActivitySubcomponent.Builder get(
          ) {
        return new ParkingActivitySubcomponentBuilder();
      }
    };
    this.keyListActivitySubcomponentBuilderProvider = new Provider<KeyListActivitySubcomponent.Builder>() {
      @Override
      public KeyListActivitySubcomponent.Builder get(
          ) {
        return new KeyListActivitySubcomponentBuilder();
      }
    };
    this.contactListActivitySubcomponentBuilderProvider = new Provider<ContactListActivitySubcomponent.Builder>() {
      @Override
      public ContactListActivitySubcomponent.Builder get(
          ) {
        return new ContactListActivitySubcomponentBuilder();
      }
    };
    this.softkeyActivitySubcomponentBuilderProvider = new Provider<SoftkeyActivitySubcomponent.Builder>() {
      @Override
      public SoftkeyActivitySubcomponent.Builder get(
          ) {
        return new SoftkeyActivitySubcomponentBuilder();
      }
    };
    this.payActivitySubcomponentBuilderProvider = new Provider<PayActivitySubcomponent.Builder>() {
      @Override
      public PayActivitySubcomponent.Builder get(
          ) {
        return new PayActivitySubcomponentBuilder();
      }
    };
    this.payInfoActivitySubcomponentBuilderProvider = new Provider<PayInfoActivitySubcomponent.Builder>() {
      @Override
      public PayInfoActivitySubcomponent.Builder get(
          ) {
        return new PayInfoActivitySubcomponentBuilder();
      }
    };
    this.settingActivitySubcomponentBuilderProvider = new Provider<SettingActivitySubcomponent.Builder>() {
      @Override
      public SettingActivitySubcomponent.Builder get(
          ) {
        return new SettingActivitySubcomponentBuilder();
      }
    };
    this.townNameSettingActivitySubcomponentBuilderProvider = new Provider<TownNameSettingActivitySubcomponent.Builder>() {
      @Override
      public TownNameSettingActivitySubcomponent.Builder get(
          ) {
        return new TownNameSettingActivitySubcomponentBuilder();
      }
    };
    this.elevatorSettingActivitySubcomponentBuilderProvider = new Provider<ElevatorSettingActivitySubcomponent.Builder>() {
      @Override
      public ElevatorSettingActivitySubcomponent.Builder get(
          ) {
        return new ElevatorSettingActivitySubcomponentBuilder();
      }
    };
    this.permissionRevokeActivitySubcomponentBuilderProvider = new Provider<PermissionRevokeActivitySubcomponent.Builder>() {
      @Override
      public PermissionRevokeActivitySubcomponent.Builder get(
          ) {
        return new PermissionRevokeActivitySubcomponentBuilder();
      }
    };
    this.visitActivitySubcomponentBuilderProvider = new Provider<VisitActivitySubcomponent.Builder>() {
      @Override
      public VisitActivitySubcomponent.Builder get(
          ) {
        return new VisitActivitySubcomponentBuilder();
      }
    };
    this.visitRequestActivitySubcomponentBuilderProvider = new Provider<VisitRequestActivitySubcomponent.Builder>() {
      @Override
      public VisitRequestActivitySubcomponent.Builder get(
          ) {
        return new VisitRequestActivitySubcomponentBuilder();
      }
    };
    this.visitIssueManageActivitySubcomponentBuilderProvider = new Provider<VisitIssueManageActivitySubcomponent.Builder>() {
      @Override
      public VisitIssueManageActivitySubcomponent.Builder get(
          ) {
        return new VisitIssueManageActivitySubcomponentBuilder();
      }
    };
    this.visitIssueCompleteActivitySubcomponentBuilderProvider = new Provider<VisitIssueCompleteActivitySubcomponent.Builder>() {
      @Override
      public VisitIssueCompleteActivitySubcomponent.Builder get(
          ) {
        return new VisitIssueCompleteActivitySubcomponentBuilder();
      }
    };
    this.applicantAddActivitySubcomponentBuilderProvider = new Provider<ApplicantAddActivitySubcomponent.Builder>() {
      @Override
      public ApplicantAddActivitySubcomponent.Builder get(
          ) {
        return new ApplicantAddActivitySubcomponentBuilder();
      }
    };
    this.applicantDetailActivitySubcomponentBuilderProvider = new Provider<ApplicantDetailActivitySubcomponent.Builder>() {
      @Override
      public ApplicantDetailActivitySubcomponent.Builder get(
          ) {
        return new ApplicantDetailActivitySubcomponentBuilder();
      }
    };
    this.elevatorMonitoringActivitySubcomponentBuilderProvider = new Provider<ElevatorMonitoringActivitySubcomponent.Builder>() {
      @Override
      public ElevatorMonitoringActivitySubcomponent.Builder get(
          ) {
        return new ElevatorMonitoringActivitySubcomponentBuilder();
      }
    };
    // Built like the rest. The class it serves is fixed only by the key this provider is stored
    // under in injectorMap.
    this.visitRequestEditActivitySubcomponentBuilderProvider = new Provider<VisitRequestEditActivitySubcomponent.Builder>() {
      @Override
      public VisitRequestEditActivitySubcomponent.Builder get(
          ) {
        return new VisitRequestEditActivitySubcomponentBuilder();
      }
    };
    this.visitRequestDetailActivitySubcomponentBuilderProvider = new Provider<VisitRequestDetailActivitySubcomponent.Builder>() {
      @Override
      public VisitRequestDetailActivitySubcomponent.Builder get(
          ) {
        return new VisitRequestDetailActivitySubcomponentBuilder();
      }
    };
    this.applicantListActivitySubcomponentBuilderProvider = new Provider<ApplicantListActivitySubcomponent.Builder>() {
      @Override
      public ApplicantListActivitySubcomponent.Builder get(
          ) {
        return new ApplicantListActivitySubcomponentBuilder();
      }
    };
    this.applicantEditActivitySubcomponentBuilderProvider = new Provider<ApplicantEditActivitySubcomponent.Builder>() {
      @Override
      public ApplicantEditActivitySubcomponent.Builder get(
          ) {
        return new ApplicantEditActivitySubcomponentBuilder();
      }
    };
    // Has the same shape as the activity builder providers. Only its
    // MyTownFirebaseMessagingService key makes it a service entry.
    this.myTownFirebaseMessagingServiceSubcomponentBuilderProvider = new Provider<MyTownFirebaseMessagingServiceSubcomponent.Builder>() {
      @Override
      public MyTownFirebaseMessagingServiceSubcomponent.Builder get(
          ) {
        return new MyTownFirebaseMessagingServiceSubcomponentBuilder();
      }
    };
    // Wraps the already built App so it can be passed where a Provider is expected. appParam is
    // non-null because Builder.build has checked it.
    this.appProvider = InstanceFactory.create(appParam);
    // The raw cast lets the single App instance also serve wherever an Application is requested.
    // Wrapping an instance factory in DoubleCheck still yields that same object on every get.
    this.application = DoubleCheck.provider((Provider) appProvider);
    // DoubleCheck makes each binding lazy and memoized. The factory runs on the first get, and
    // every later get, from any thread, returns that same object for the life of this component.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(applicationModuleParam, application));
    // Placed after contextProvider, the one provider it captures.
    this.keyStoreManagerProvider = DoubleCheck.provider(KeyStoreManagerFactory.create(contextProvider));
    // The cache directory File is resolved once and reused by CloudSession through this provider.
    this.cacheDirProvider = DoubleCheck.provider(CacheDirFactory.create(applicationModuleParam, application));
    // CloudSession takes keyStoreManagerProvider and cacheDirProvider, so both lines above must
    // run first. Swapping either one below this line would hand the factory a null provider.
    this.cloudSessionProvider = DoubleCheck.provider(CloudSessionFactory.create(keyStoreManagerProvider, cacheDirProvider));
    // Takes the Application directly rather than contextProvider, as the cache directory factory
    // does.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(applicationModuleParam, application));
    // Must follow sharedPreferencesProvider, its only input.
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(sharedPreferencesProvider));
    // Needs contextProvider, cloudSessionProvider and appPreferencesProvider, all assigned above.
    // Moving it above either of the last two would pass a null provider.
    this.tokenUploaderProvider = DoubleCheck.provider(TokenUploaderFactory.create(contextProvider, cloudSessionProvider, appPreferencesProvider));
    // Gson has no provider inputs, so its position matters only relative to BackupManager and
    // ConfigManager, which capture it.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(applicationModuleParam));
    // Must stay before backupManagerProvider, which takes it as its sixth input.
    this.uploadLogAppenderProvider = DoubleCheck.provider(UploadLogAppenderFactory.create(contextProvider, keyStoreManagerProvider, appPreferencesProvider));
    // BackupManager takes six providers, and all of them are assigned above. Moving this line
    // above gsonProvider or uploadLogAppenderProvider would pass a null provider into the factory.
    this.backupManagerProvider = DoubleCheck.provider(BackupManagerFactory.create(gsonProvider, contextProvider, cloudSessionProvider, keyStoreManagerProvider, appPreferencesProvider, uploadLogAppenderProvider));
    // Depends on the context alone, so it may sit anywhere after contextProvider.
    this.bluetoothLocationCheckerProvider = DoubleCheck.provider(BluetoothLocationCheckerFactory.create(contextProvider));
    // ConfigManager needs backupManagerProvider, so it must stay after that line.
    // SoftkeyServiceController on the next line needs configManagerProvider in turn.
    this.configManagerProvider = DoubleCheck.provider(ConfigManagerFactory.create(gsonProvider, contextProvider, backupManagerProvider, keyStoreManagerProvider, appPreferencesProvider));
    // Ends the longest chain in this method: KeyStoreManager and CloudSession, then BackupManager,
    // then ConfigManager, then this controller. Each link must be assigned before the next
    // captures it.
    this.softkeyServiceControllerProvider = DoubleCheck.provider(SoftkeyServiceControllerFactory.create(contextProvider, appPreferencesProvider, configManagerProvider));
    // The encoder and parser factories take no inputs. They must still be assigned before
    // bleAdvertiserProvider and bleScannerProvider capture them below.
    this.beaconEncoderProvider = DoubleCheck.provider(BeaconEncoderFactory.create());
    // Must come after both keyStoreManagerProvider and beaconEncoderProvider.
    this.bleAdvertiserProvider = DoubleCheck.provider(BleAdvertiserFactory.create(contextProvider, keyStoreManagerProvider, beaconEncoderProvider));
    // Memoized by this component like the others, and it must be assigned before
    // bleScannerProvider captures it.
    this.packetParserProvider = DoubleCheck.provider(PacketParserFactory.getInstance());
    // BleScanner and BleAdvertiser are built from the same beaconEncoderProvider, so both hold the
    // one shared BeaconEncoder.
    this.bleScannerProvider = DoubleCheck.provider(BleScannerFactory.create(contextProvider, keyStoreManagerProvider, beaconEncoderProvider, packetParserProvider));
    // Needs only contextProvider and appPreferencesProvider, so it could sit anywhere after the
    // latter.
    this.deviceStatusReporterProvider = DoubleCheck.provider(DeviceStatusReporterFactory.create(contextProvider, appPreferencesProvider));
  }

  // Delegates to injectApp and discards the returned instance.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Sets the two dispatchers first, then the four singletons. Calling get here builds
  // TokenUploader, BackupManager, CloudSession and UploadLogAppender at App injection time rather
  // than on first use by a screen.
  @SuppressWarnings("unchecked")
  private App injectApp(App instance) {
    // Each dispatcher call builds its own injectorMap, so the App ends up holding two distinct
    // maps with the same 35 entries.
    AppMembersInjector.injectActivityInjector(instance, activityInjector());
    AppMembersInjector.injectServiceInjector(instance, serviceInjector());
    // The first get on a scoped provider runs its factory. Asking for TokenUploader here can
    // therefore also bring the context, CloudSession and AppPreferences into existence if no one
    // has built them yet.
    AppMembersInjector.injectTokenUploader(instance, tokenUploaderProvider.get());
    AppMembersInjector.injectBackupManager(instance, backupManagerProvider.get());
    // Because CloudSession and UploadLogAppender are memoized, the gets on this line and the next
    // return the same instances that the earlier services were given.
    AppMembersInjector.injectCloudSession(instance, cloudSessionProvider.get());
    AppMembersInjector.injectUploadLogAppender(instance, uploadLogAppenderProvider.get());
    return instance;
  }

  // Private, so instances come only through builder(). All wiring happens once here.
  private DaggerAppComponent(ApplicationModule applicationModuleParam, App appParam) {
    // Everything is wired by the time this constructor returns. The component holds no other state
    // beyond the provider fields.
    initialize(applicationModuleParam, appParam);
  }

  // The only requirement is the App instance.
  private static final class Builder extends AppComponent.Builder {
    /**
     * Null until seedInstance runs, and build checks it.
     */
    private App app;

    /**
     * A builder may build more than once. Each call makes a new component with its own module and
     * its own singletons.
     */
    @Override
    public AppComponent build() {
      // Throws an IllegalStateException if seedInstance(...) was never called, so no component exists
      // without its App.
      Preconditions.checkBuilderRequirement(app, App.class);
      // One ApplicationModule is made per component, and the context, cache directory, shared
      // preferences and Gson factories all receive it.
      return new DaggerAppComponent(new ApplicationModule(), app);
    }

    @Override
    public void seedInstance(App app) {
      // Rejects null at once with a NullPointerException rather than at build time. A second call
      // replaces the earlier App.
      this.app = Preconditions.checkNotNull(app);
    }
  }

  // Builders reject a null instance with a NullPointerException before creating the subcomponent.
  private final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity splashActivity) {
      // The check throws before any Impl exists, so a null from the dispatcher never reaches the
      // subcomponent.
      Preconditions.checkNotNull(splashActivity);
      // A new Impl is made on each create call, so nothing is cached per screen between
      // dispatches.
      return new SplashActivitySubcomponentImpl(splashActivity);
    }
  }

  private final class Intro1ActivitySubcomponentBuilder implements Intro1ActivitySubcomponent.Builder {
    @Override
    public Intro1ActivitySubcomponent create(Intro1Activity intro1Activity) {
      // The activity is checked and passed on, but the Intro1 Impl keeps nothing from it.
      Preconditions.checkNotNull(intro1Activity);
      return new Intro1ActivitySubcomponentImpl(intro1Activity);
    }
  }

  private final class Intro2ActivitySubcomponentBuilder implements Intro2ActivitySubcomponent.Builder {
    @Override
    public Intro2ActivitySubcomponent create(Intro2Activity intro2Activity) {
      Preconditions.checkNotNull(intro2Activity);
      return new Intro2ActivitySubcomponentImpl(intro2Activity);
    }
  }

  private final class Intro3ActivitySubcomponentBuilder implements Intro3ActivitySubcomponent.Builder {
    @Override
    public Intro3ActivitySubcomponent create(Intro3Activity intro3Activity) {
      Preconditions.checkNotNull(intro3Activity);
      return new Intro3ActivitySubcomponentImpl(intro3Activity);
    }
  }

  private final class TermsActivitySubcomponentBuilder implements TermsActivitySubcomponent.Builder {
    @Override
    public TermsActivitySubcomponent create(TermsActivity termsActivity) {
      Preconditions.checkNotNull(termsActivity);
      return new TermsActivitySubcomponentImpl(termsActivity);
    }
  }

  private final class PermissionActivitySubcomponentBuilder implements PermissionActivitySubcomponent.Builder {
    @Override
    public PermissionActivitySubcomponent create(PermissionActivity permissionActivity) {
      Preconditions.checkNotNull(permissionActivity);
      return new PermissionActivitySubcomponentImpl(permissionActivity);
    }
  }

  private final class PermissionDeniedActivitySubcomponentBuilder implements PermissionDeniedActivitySubcomponent.Builder {
    @Override
    public PermissionDeniedActivitySubcomponent create(
        PermissionDeniedActivity permissionDeniedActivity) {
      Preconditions.checkNotNull(permissionDeniedActivity);
      return new PermissionDeniedActivitySubcomponentImpl(permissionDeniedActivity);
    }
  }

  private final class AuthRequestActivitySubcomponentBuilder implements AuthRequestActivitySubcomponent.Builder {
    @Override
    public AuthRequestActivitySubcomponent create(AuthRequestActivity authRequestActivity) {
      Preconditions.checkNotNull(authRequestActivity);
      return new AuthRequestActivitySubcomponentImpl(authRequestActivity);
    }
  }

  private final class AuthActivitySubcomponentBuilder implements AuthActivitySubcomponent.Builder {
    @Override
    public AuthActivitySubcomponent create(AuthActivity authActivity) {
      Preconditions.checkNotNull(authActivity);
      return new AuthActivitySubcomponentImpl(authActivity);
    }
  }

  private final class AuthSuccessActivitySubcomponentBuilder implements AuthSuccessActivitySubcomponent.Builder {
    @Override
    public AuthSuccessActivitySubcomponent create(AuthSuccessActivity authSuccessActivity) {
      Preconditions.checkNotNull(authSuccessActivity);
      return new AuthSuccessActivitySubcomponentImpl(authSuccessActivity);
    }
  }

  private final class HouseholdMainActivitySubcomponentBuilder implements HouseholdMainActivitySubcomponent.Builder {
    @Override
    public HouseholdMainActivitySubcomponent create(HouseholdMainActivity householdMainActivity) {
      Preconditions.checkNotNull(householdMainActivity);
      return new HouseholdMainActivitySubcomponentImpl(householdMainActivity);
    }
  }

  private final class HouseholdHowtoActivitySubcomponentBuilder implements HouseholdHowtoActivitySubcomponent.Builder {
    @Override
    public HouseholdHowtoActivitySubcomponent create(
        HouseholdHowtoActivity householdHowtoActivity) {
      Preconditions.checkNotNull(householdHowtoActivity);
      return new HouseholdHowtoActivitySubcomponentImpl(householdHowtoActivity);
    }
  }

  private final class EmergencyActivitySubcomponentBuilder implements EmergencyActivitySubcomponent.Builder {
    @Override
    public EmergencyActivitySubcomponent create(EmergencyActivity emergencyActivity) {
      Preconditions.checkNotNull(emergencyActivity);
      return new EmergencyActivitySubcomponentImpl(emergencyActivity);
    }
  }

  private final class ParkingActivitySubcomponentBuilder implements ParkingActivitySubcomponent.Builder {
    @Override
    public ParkingActivitySubcomponent create(ParkingActivity parkingActivity) {
      Preconditions.checkNotNull(parkingActivity);
      return new ParkingActivitySubcomponentImpl(parkingActivity);
    }
  }

  private final class KeyListActivitySubcomponentBuilder implements KeyListActivitySubcomponent.Builder {
    @Override
    public KeyListActivitySubcomponent create(KeyListActivity keyListActivity) {
      Preconditions.checkNotNull(keyListActivity);
      return new KeyListActivitySubcomponentImpl(keyListActivity);
    }
  }

  private final class ContactListActivitySubcomponentBuilder implements ContactListActivitySubcomponent.Builder {
    @Override
    public ContactListActivitySubcomponent create(ContactListActivity contactListActivity) {
      Preconditions.checkNotNull(contactListActivity);
      return new ContactListActivitySubcomponentImpl(contactListActivity);
    }
  }

  private final class SoftkeyActivitySubcomponentBuilder implements SoftkeyActivitySubcomponent.Builder {
    @Override
    public SoftkeyActivitySubcomponent create(SoftkeyActivity softkeyActivity) {
      Preconditions.checkNotNull(softkeyActivity);
      return new SoftkeyActivitySubcomponentImpl(softkeyActivity);
    }
  }

  private final class PayActivitySubcomponentBuilder implements PayActivitySubcomponent.Builder {
    @Override
    public PayActivitySubcomponent create(PayActivity payActivity) {
      Preconditions.checkNotNull(payActivity);
      return new PayActivitySubcomponentImpl(payActivity);
    }
  }

  private final class PayInfoActivitySubcomponentBuilder implements PayInfoActivitySubcomponent.Builder {
    @Override
    public PayInfoActivitySubcomponent create(PayInfoActivity payInfoActivity) {
      Preconditions.checkNotNull(payInfoActivity);
      return new PayInfoActivitySubcomponentImpl(payInfoActivity);
    }
  }

  private final class SettingActivitySubcomponentBuilder implements SettingActivitySubcomponent.Builder {
    @Override
    public SettingActivitySubcomponent create(SettingActivity settingActivity) {
      Preconditions.checkNotNull(settingActivity);
      return new SettingActivitySubcomponentImpl(settingActivity);
    }
  }

  private final class TownNameSettingActivitySubcomponentBuilder implements TownNameSettingActivitySubcomponent.Builder {
    @Override
    public TownNameSettingActivitySubcomponent create(
        TownNameSettingActivity townNameSettingActivity) {
      Preconditions.checkNotNull(townNameSettingActivity);
      return new TownNameSettingActivitySubcomponentImpl(townNameSettingActivity);
    }
  }

  private final class ElevatorSettingActivitySubcomponentBuilder implements ElevatorSettingActivitySubcomponent.Builder {
    @Override
    public ElevatorSettingActivitySubcomponent create(
        ElevatorSettingActivity elevatorSettingActivity) {
      Preconditions.checkNotNull(elevatorSettingActivity);
      return new ElevatorSettingActivitySubcomponentImpl(elevatorSettingActivity);
    }
  }

  private final class PermissionRevokeActivitySubcomponentBuilder implements PermissionRevokeActivitySubcomponent.Builder {
    @Override
    public PermissionRevokeActivitySubcomponent create(
        PermissionRevokeActivity permissionRevokeActivity) {
      Preconditions.checkNotNull(permissionRevokeActivity);
      return new PermissionRevokeActivitySubcomponentImpl(permissionRevokeActivity);
    }
  }

  private final class VisitActivitySubcomponentBuilder implements VisitActivitySubcomponent.Builder {
    @Override
    public VisitActivitySubcomponent create(VisitActivity visitActivity) {
      Preconditions.checkNotNull(visitActivity);
      return new VisitActivitySubcomponentImpl(visitActivity);
    }
  }

  private final class VisitRequestActivitySubcomponentBuilder implements VisitRequestActivitySubcomponent.Builder {
    @Override
    public VisitRequestActivitySubcomponent create(VisitRequestActivity visitRequestActivity) {
      Preconditions.checkNotNull(visitRequestActivity);
      return new VisitRequestActivitySubcomponentImpl(visitRequestActivity);
    }
  }

  private final class VisitIssueManageActivitySubcomponentBuilder implements VisitIssueManageActivitySubcomponent.Builder {
    @Override
    public VisitIssueManageActivitySubcomponent create(
        VisitIssueManageActivity visitIssueManageActivity) {
      Preconditions.checkNotNull(visitIssueManageActivity);
      return new VisitIssueManageActivitySubcomponentImpl(visitIssueManageActivity);
    }
  }

  private final class VisitIssueCompleteActivitySubcomponentBuilder implements VisitIssueCompleteActivitySubcomponent.Builder {
    @Override
    public VisitIssueCompleteActivitySubcomponent create(
        VisitIssueCompleteActivity visitIssueCompleteActivity) {
      Preconditions.checkNotNull(visitIssueCompleteActivity);
      return new VisitIssueCompleteActivitySubcomponentImpl(visitIssueCompleteActivity);
    }
  }

  private final class ApplicantAddActivitySubcomponentBuilder implements ApplicantAddActivitySubcomponent.Builder {
    @Override
    public ApplicantAddActivitySubcomponent create(ApplicantAddActivity applicantAddActivity) {
      Preconditions.checkNotNull(applicantAddActivity);
      return new ApplicantAddActivitySubcomponentImpl(applicantAddActivity);
    }
  }

  private final class ApplicantDetailActivitySubcomponentBuilder implements ApplicantDetailActivitySubcomponent.Builder {
    @Override
    public ApplicantDetailActivitySubcomponent create(
        ApplicantDetailActivity applicantDetailActivity) {
      Preconditions.checkNotNull(applicantDetailActivity);
      return new ApplicantDetailActivitySubcomponentImpl(applicantDetailActivity);
    }
  }

  private final class ElevatorMonitoringActivitySubcomponentBuilder implements ElevatorMonitoringActivitySubcomponent.Builder {
    @Override
    public ElevatorMonitoringActivitySubcomponent create(
        ElevatorMonitoringActivity elevatorMonitoringActivity) {
      Preconditions.checkNotNull(elevatorMonitoringActivity);
      return new ElevatorMonitoringActivitySubcomponentImpl(elevatorMonitoringActivity);
    }
  }

  // Its create takes the fragment rather than an activity. Any dispatcher built from injectorMap
  // reaches it after matching VisitDatetimeFragment.class.
  private final class VisitRequestEditActivitySubcomponentBuilder implements VisitRequestEditActivitySubcomponent.Builder {
    @Override
    public VisitRequestEditActivitySubcomponent create(
        VisitDatetimeFragment visitDatetimeFragment) {
      Preconditions.checkNotNull(visitDatetimeFragment);
      return new VisitRequestEditActivitySubcomponentImpl(visitDatetimeFragment);
    }
  }

  // Pairs with the VisitContactFragment key, and its create takes that fragment.
  private final class VisitRequestDetailActivitySubcomponentBuilder implements VisitRequestDetailActivitySubcomponent.Builder {
    @Override
    public VisitRequestDetailActivitySubcomponent create(
        VisitContactFragment visitContactFragment) {
      Preconditions.checkNotNull(visitContactFragment);
      return new VisitRequestDetailActivitySubcomponentImpl(visitContactFragment);
    }
  }

  // Pairs with the ApplicantTownFragment key. Of the four fragment builders, only the Impl this
  // one creates injects anything.
  private final class ApplicantListActivitySubcomponentBuilder implements ApplicantListActivitySubcomponent.Builder {
    @Override
    public ApplicantListActivitySubcomponent create(
        ApplicantTownFragment applicantTownFragment) {
      Preconditions.checkNotNull(applicantTownFragment);
      return new ApplicantListActivitySubcomponentImpl(applicantTownFragment);
    }
  }

  // Pairs with the ApplicantHouseholdFragment key, and its create takes that fragment.
  private final class ApplicantEditActivitySubcomponentBuilder implements ApplicantEditActivitySubcomponent.Builder {
    @Override
    public ApplicantEditActivitySubcomponent create(
        ApplicantHouseholdFragment applicantHouseholdFragment) {
      Preconditions.checkNotNull(applicantHouseholdFragment);
      return new ApplicantEditActivitySubcomponentImpl(applicantHouseholdFragment);
    }
  }

  // Reached when the service dispatcher handed to App, or any dispatcher built from injectorMap
  // that accepts services, is asked to inject this service.
  private final class MyTownFirebaseMessagingServiceSubcomponentBuilder implements MyTownFirebaseMessagingServiceSubcomponent.Builder {
    @Override
    public MyTownFirebaseMessagingServiceSubcomponent create(
        MyTownFirebaseMessagingService myTownFirebaseMessagingService) {
      Preconditions.checkNotNull(myTownFirebaseMessagingService);
      return new MyTownFirebaseMessagingServiceSubcomponentImpl(myTownFirebaseMessagingService);
    }
  }

  // Subcomponent implementations are inner classes so that they read the outer component's scoped
  // providers. Anything they inject is the same instance App and every other screen receive.
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    /**
     * The seed instance is accepted and discarded. The object to fill arrives separately through
     * inject.
     */
    private SplashActivitySubcomponentImpl(SplashActivity seedInstance) {

    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Each setter receives a memoized instance, so SplashActivity shares its context,
      // CloudSession, BackupManager and AppPreferences with App and every other screen that asks
      // for them.
      SplashActivityInjector.setContext(instance, contextProvider.get());
      SplashActivityInjector.setApiService(instance, cloudSessionProvider.get());
      SplashActivityInjector.setAppComponent(instance, backupManagerProvider.get());
      SplashActivityInjector.setPreferenceStore(instance, appPreferencesProvider.get());
      SplashActivityInjector.setPermissionChecker(instance, bluetoothLocationCheckerProvider.get());
      return instance;
    }
  }

  private final class Intro1ActivitySubcomponentImpl implements Intro1ActivitySubcomponent {
    private Intro1ActivitySubcomponentImpl(Intro1Activity seedInstance) {

    }

    /**
     * Leaves the activity untouched. The entry in injectorMap still matters, because dispatching a
     * class that has no entry throws an IllegalArgumentException.
     */
    @Override
    public void inject(Intro1Activity intro1Activity) {
    }
  }

  private final class Intro2ActivitySubcomponentImpl implements Intro2ActivitySubcomponent {
    private Intro2ActivitySubcomponentImpl(Intro2Activity seedInstance) {

    }

    /**
     * Empty like Intro1's inject: dispatch succeeds and sets nothing.
     */
    @Override
    public void inject(Intro2Activity intro2Activity) {
    }
  }

  private final class Intro3ActivitySubcomponentImpl implements Intro3ActivitySubcomponent {
    private Intro3ActivitySubcomponentImpl(Intro3Activity seedInstance) {

    }

    @Override
    public void inject(Intro3Activity intro3Activity) {
      injectIntro3Activity(intro3Activity);
    }

    private Intro3Activity injectIntro3Activity(Intro3Activity instance) {
      // This is the same AppPreferences instance the terms screen and the other screens receive.
      Intro3ActivityInjector.injectPrefs(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class TermsActivitySubcomponentImpl implements TermsActivitySubcomponent {
    private TermsActivitySubcomponentImpl(TermsActivity seedInstance) {

    }

    @Override
    public void inject(TermsActivity termsActivity) {
      injectTermsActivity(termsActivity);
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
      TermsActivityInjector.injectPrefs(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class PermissionActivitySubcomponentImpl implements PermissionActivitySubcomponent {
    private PermissionActivitySubcomponentImpl(PermissionActivity seedInstance) {

    }

    /**
     * Fragment dispatchers reuse the same class map. Fragments therefore resolve through the
     * VisitDatetimeFragment, VisitContactFragment, ApplicantTownFragment and
     * ApplicantHouseholdFragment entries. A new dispatcher is built per call.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      // Built from the same map contents as the support dispatcher; only the type parameter
      // differs.
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(PermissionActivity permissionActivity) {
      injectPermissionActivity(permissionActivity);
    }

    @SuppressWarnings("unchecked")
    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
      // Both the support and the framework fragment injector are set, because the
      // DaggerAppCompatActivity base declares a field for each.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      // Both dispatcher setters run before the screen-specific members, the same order used by
      // every activity here that takes fragment dispatchers.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      // The context and BluetoothLocationChecker are the same pair that the denied and revoke
      // screens receive.
      PermissionActivityInjector.injectContext(instance, contextProvider.get());
      PermissionActivityInjector.injectPermissionChecker(instance, bluetoothLocationCheckerProvider.get());
      return instance;
    }
  }

  private final class PermissionDeniedActivitySubcomponentImpl implements PermissionDeniedActivitySubcomponent {
    private PermissionDeniedActivitySubcomponentImpl(PermissionDeniedActivity seedInstance) {

    }

    /**
     * Built per call as in the permission screen, so each inject makes two fresh dispatchers over
     * two fresh maps.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(PermissionDeniedActivity permissionDeniedActivity) {
      injectPermissionDeniedActivity(permissionDeniedActivity);
    }

    @SuppressWarnings("unchecked")
    private PermissionDeniedActivity injectPermissionDeniedActivity(
        PermissionDeniedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      PermissionDeniedActivityInjector.injectContext(instance, contextProvider.get());
      PermissionDeniedActivityInjector.injectPermissionChecker(instance, bluetoothLocationCheckerProvider.get());
      return instance;
    }
  }

  private final class AuthRequestActivitySubcomponentImpl implements AuthRequestActivitySubcomponent {
    private AuthRequestActivitySubcomponentImpl(AuthRequestActivity seedInstance) {

    }

    @Override
    public void inject(AuthRequestActivity authRequestActivity) {
      injectAuthRequestActivity(authRequestActivity);
    }

    private AuthRequestActivity injectAuthRequestActivity(AuthRequestActivity instance) {
      // Sets three scoped services and nothing else; this screen gets no fragment dispatchers.
      AuthRequestActivityInjector.setAuthApi(instance, cloudSessionProvider.get());
      AuthRequestActivityInjector.setCredentials(instance, keyStoreManagerProvider.get());
      AuthRequestActivityInjector.setPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class AuthActivitySubcomponentImpl implements AuthActivitySubcomponent {
    private AuthActivitySubcomponentImpl(AuthActivity seedInstance) {

    }

    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    /**
     * Unscoped: a new AuthWebViewClient is built on each injection, while its four arguments are
     * the shared scoped instances.
     */
    private AuthWebViewClient authWebViewClient() {
      return new AuthWebViewClient(keyStoreManagerProvider.get(), cloudSessionProvider.get(), contextProvider.get(), appPreferencesProvider.get());
    }

    private AuthActivity injectAuthActivity(AuthActivity instance) {
      AuthActivityInjector.setContext(instance, contextProvider.get());
      // The client is built during this call. Injecting the same activity again would replace it
      // with another new client.
      AuthActivityInjector.setWebViewClient(instance, authWebViewClient());
      AuthActivityInjector.setPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class AuthSuccessActivitySubcomponentImpl implements AuthSuccessActivitySubcomponent {
    private AuthSuccessActivitySubcomponentImpl(AuthSuccessActivity seedInstance) {

    }

    @Override
    public void inject(AuthSuccessActivity authSuccessActivity) {
      injectAuthSuccessActivity(authSuccessActivity);
    }

    private AuthSuccessActivity injectAuthSuccessActivity(AuthSuccessActivity instance) {
      AuthSuccessActivityInjector.setPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class HouseholdMainActivitySubcomponentImpl implements HouseholdMainActivitySubcomponent {
    private HouseholdMainActivitySubcomponentImpl(HouseholdMainActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      // Built per inject like the others, so HouseholdMainActivity gets fresh dispatchers each
      // time it is injected.
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(HouseholdMainActivity householdMainActivity) {
      injectHouseholdMainActivity(householdMainActivity);
    }

    @SuppressWarnings("unchecked")
    private HouseholdMainActivity injectHouseholdMainActivity(HouseholdMainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      // All eight values are scoped singletons. A get here may be the first request to build
      // SoftkeyServiceController or ConfigManager, together with any of their dependencies not yet
      // built.
      HouseholdMainActivityInjector.injectGson(instance, gsonProvider.get());
      HouseholdMainActivityInjector.injectPushHandler(instance, tokenUploaderProvider.get());
      HouseholdMainActivityInjector.injectAppConfig(instance, backupManagerProvider.get());
      HouseholdMainActivityInjector.injectApiService(instance, cloudSessionProvider.get());
      HouseholdMainActivityInjector.injectStore(instance, keyStoreManagerProvider.get());
      // SoftkeyServiceController is built from configManagerProvider, so the ConfigManager set two
      // lines below is the same memoized instance its factory was given.
      HouseholdMainActivityInjector.injectConnectionManager(instance, softkeyServiceControllerProvider.get());
      HouseholdMainActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      HouseholdMainActivityInjector.injectRepository(instance, configManagerProvider.get());
      return instance;
    }
  }

  private final class HouseholdHowtoActivitySubcomponentImpl implements HouseholdHowtoActivitySubcomponent {
    private HouseholdHowtoActivitySubcomponentImpl(HouseholdHowtoActivity seedInstance) {

    }

    /**
     * Nothing is injected: dispatch for the howto screen succeeds and sets no member.
     */
    @Override
    public void inject(HouseholdHowtoActivity householdHowtoActivity) {
    }
  }

  private final class EmergencyActivitySubcomponentImpl implements EmergencyActivitySubcomponent {
    private EmergencyActivitySubcomponentImpl(EmergencyActivity seedInstance) {

    }

    @Override
    public void inject(EmergencyActivity emergencyActivity) {
      injectEmergencyActivity(emergencyActivity);
    }

    private EmergencyActivity injectEmergencyActivity(EmergencyActivity instance) {
      // EmergencyActivity and ParkingActivity receive this one advertiser instance.
      EmergencyActivityInjector.injectBluetoothService(instance, bleAdvertiserProvider.get());
      EmergencyActivityInjector.injectContext(instance, contextProvider.get());
      return instance;
    }
  }

  private final class ParkingActivitySubcomponentImpl implements ParkingActivitySubcomponent {
    private ParkingActivitySubcomponentImpl(ParkingActivity seedInstance) {

    }

    @Override
    public void inject(ParkingActivity parkingActivity) {
      injectParkingActivity(parkingActivity);
    }

    private ParkingActivity injectParkingActivity(ParkingActivity instance) {
      ParkingActivityInjector.injectContext(instance, contextProvider.get());
      // This is the only request for BleScanner, so the scanner is created on the first injection
      // of ParkingActivity, and with it the PacketParser it captures if that has not been built
      // yet.
      ParkingActivityInjector.injectBluetoothConnection(instance, bleScannerProvider.get());
      ParkingActivityInjector.injectAppConfig(instance, backupManagerProvider.get());
      ParkingActivityInjector.injectBluetoothService(instance, bleAdvertiserProvider.get());
      ParkingActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class KeyListActivitySubcomponentImpl implements KeyListActivitySubcomponent {
    private KeyListActivitySubcomponentImpl(KeyListActivity seedInstance) {

    }

    @Override
    public void inject(KeyListActivity keyListActivity) {
      injectKeyListActivity(keyListActivity);
    }

    private KeyListActivity injectKeyListActivity(KeyListActivity instance) {
      // KeyListActivity and SoftkeyActivity receive these four services in the same order.
      KeyListActivityInjector.injectHouseholdRepository(instance, backupManagerProvider.get());
      KeyListActivityInjector.injectCloudService(instance, cloudSessionProvider.get());
      KeyListActivityInjector.injectUserSession(instance, keyStoreManagerProvider.get());
      KeyListActivityInjector.injectHouseholdNames(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class ContactListActivitySubcomponentImpl implements ContactListActivitySubcomponent {
    private ContactListActivitySubcomponentImpl(ContactListActivity seedInstance) {

    }

    @Override
    public void inject(ContactListActivity contactListActivity) {
      injectContactListActivity(contactListActivity);
    }

    private ContactListActivity injectContactListActivity(ContactListActivity instance) {
      // Sets two scoped services; this screen gets no fragment dispatchers.
      ContactListInjector.setApi(instance, cloudSessionProvider.get());
      ContactListInjector.setSettings(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class SoftkeyActivitySubcomponentImpl implements SoftkeyActivitySubcomponent {
    private SoftkeyActivitySubcomponentImpl(SoftkeyActivity seedInstance) {

    }

    @Override
    public void inject(SoftkeyActivity softkeyActivity) {
      injectSoftkeyActivity(softkeyActivity);
    }

    private SoftkeyActivity injectSoftkeyActivity(SoftkeyActivity instance) {
      SoftkeyActivityInjector.injectHouseholdRepository(instance, backupManagerProvider.get());
      SoftkeyActivityInjector.injectCloudService(instance, cloudSessionProvider.get());
      SoftkeyActivityInjector.injectUserSession(instance, keyStoreManagerProvider.get());
      SoftkeyActivityInjector.injectHouseholdNames(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class PayActivitySubcomponentImpl implements PayActivitySubcomponent {
    private PayActivitySubcomponentImpl(PayActivity seedInstance) {

    }

    @Override
    public void inject(PayActivity payActivity) {
      injectPayActivity(payActivity);
    }

    /**
     * A new PayWebViewClient is built per injection and shares the scoped KeyStoreManager with
     * every other screen.
     */
    private PayWebViewClient payWebViewClient() {
      return new PayWebViewClient(keyStoreManagerProvider.get());
    }

    private PayActivity injectPayActivity(PayActivity instance) {
      // The web view client is the only member injected into PayActivity.
      PayActivityInjector.injectPaymentService(instance, payWebViewClient());
      return instance;
    }
  }

  private final class PayInfoActivitySubcomponentImpl implements PayInfoActivitySubcomponent {
    private PayInfoActivitySubcomponentImpl(PayInfoActivity seedInstance) {

    }

    @Override
    public void inject(PayInfoActivity payInfoActivity) {
      injectPayInfoActivity(payInfoActivity);
    }

    private PayInfoActivity injectPayInfoActivity(PayInfoActivity instance) {
      PayInfoActivityInjector.injectCloudService(instance, cloudSessionProvider.get());
      return instance;
    }
  }

  private final class SettingActivitySubcomponentImpl implements SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }

    @SuppressWarnings("unchecked")
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      // SettingActivity receives the same controller and ConfigManager instances as
      // HouseholdMainActivity and VisitActivity.
      SettingActivityInjector.injectApiService(instance, cloudSessionProvider.get());
      SettingActivityInjector.injectConnectionManager(instance, softkeyServiceControllerProvider.get());
      SettingActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      SettingActivityInjector.injectAppConfig(instance, backupManagerProvider.get());
      SettingActivityInjector.injectRepository(instance, configManagerProvider.get());
      return instance;
    }
  }

  private final class TownNameSettingActivitySubcomponentImpl implements TownNameSettingActivitySubcomponent {
    private TownNameSettingActivitySubcomponentImpl(TownNameSettingActivity seedInstance) {

    }

    @Override
    public void inject(TownNameSettingActivity townNameSettingActivity) {
      injectTownNameSettingActivity(townNameSettingActivity);
    }

    private TownNameSettingActivity injectTownNameSettingActivity(TownNameSettingActivity instance) {
      TownNameSettingActivityInjector.injectHouseholdNames(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class ElevatorSettingActivitySubcomponentImpl implements ElevatorSettingActivitySubcomponent {
    private ElevatorSettingActivitySubcomponentImpl(ElevatorSettingActivity seedInstance) {

    }

    @Override
    public void inject(ElevatorSettingActivity elevatorSettingActivity) {
      injectElevatorSettingActivity(elevatorSettingActivity);
    }

    private ElevatorSettingActivity injectElevatorSettingActivity(ElevatorSettingActivity instance) {
      ElevatorSettingActivityInjector.injectUserSession(instance, keyStoreManagerProvider.get());
      ElevatorSettingActivityInjector.injectCloudService(instance, cloudSessionProvider.get());
      return instance;
    }
  }

  private final class PermissionRevokeActivitySubcomponentImpl implements PermissionRevokeActivitySubcomponent {
    private PermissionRevokeActivitySubcomponentImpl(PermissionRevokeActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(PermissionRevokeActivity permissionRevokeActivity) {
      injectPermissionRevokeActivity(permissionRevokeActivity);
    }

    @SuppressWarnings("unchecked")
    private PermissionRevokeActivity injectPermissionRevokeActivity(
        PermissionRevokeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      // The same context and checker pair the other two permission screens receive.
      PermissionRevokeActivityInjector.injectContext(instance, contextProvider.get());
      PermissionRevokeActivityInjector.injectPermissionChecker(instance, bluetoothLocationCheckerProvider.get());
      return instance;
    }
  }

  private final class VisitActivitySubcomponentImpl implements VisitActivitySubcomponent {
    private VisitActivitySubcomponentImpl(VisitActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(VisitActivity visitActivity) {
      injectVisitActivity(visitActivity);
    }

    @SuppressWarnings("unchecked")
    private VisitActivity injectVisitActivity(VisitActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      // BackupManager, ConfigManager and SoftkeyServiceController form a chain in which each later
      // one is built from the earlier, and VisitActivity receives all three.
      VisitActivityMembersInjector.injectVisitRepository(instance, backupManagerProvider.get());
      VisitActivityMembersInjector.injectSessionStore(instance, configManagerProvider.get());
      VisitActivityMembersInjector.injectListLoader(instance, softkeyServiceControllerProvider.get());
      VisitActivityMembersInjector.injectSettingsStore(instance, appPreferencesProvider.get());
      VisitActivityMembersInjector.injectApiService(instance, cloudSessionProvider.get());
      return instance;
    }
  }

  private final class VisitRequestActivitySubcomponentImpl implements VisitRequestActivitySubcomponent {
    private VisitRequestActivitySubcomponentImpl(VisitRequestActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      // Activities with fragment dispatchers build two maps per injection, but
      // VisitRequestActivity builds three because this method is called twice.
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(VisitRequestActivity visitRequestActivity) {
      injectVisitRequestActivity(visitRequestActivity);
    }

    @SuppressWarnings("unchecked")
    private VisitRequestActivity injectVisitRequestActivity(VisitRequestActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      // Calling supportFragmentInjector again gives the activity's own field a second dispatcher.
      // It is a separate object from the one set two lines above, although both are built from the
      // same map contents.
      VisitRequestActivityInjector.injectFragmentInjector(instance, supportFragmentInjector());
      VisitRequestActivityInjector.injectVisitService(instance, cloudSessionProvider.get());
      VisitRequestActivityInjector.injectSessionManager(instance, appPreferencesProvider.get());
      // Both fragments are built with new and do not pass through their subcomponents here. A
      // fresh pair is made on every injection of the activity.
      VisitRequestActivityInjector.injectContactFragment(instance, new VisitContactFragment());
      VisitRequestActivityInjector.injectDatetimeFragment(instance, new VisitDatetimeFragment());
      return instance;
    }
  }

  private final class VisitIssueManageActivitySubcomponentImpl implements VisitIssueManageActivitySubcomponent {
    private VisitIssueManageActivitySubcomponentImpl(VisitIssueManageActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(VisitIssueManageActivity visitIssueManageActivity) {
      injectVisitIssueManageActivity(visitIssueManageActivity);
    }

    @SuppressWarnings("unchecked")
    private VisitIssueManageActivity injectVisitIssueManageActivity(
        VisitIssueManageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      VisitIssueManageActivityInjector.injectGson(instance, gsonProvider.get());
      VisitIssueManageActivityInjector.injectContext(instance, contextProvider.get());
      // Receives the same BackupManager that App received in injectApp.
      VisitIssueManageActivityInjector.injectVisitRepository(instance, backupManagerProvider.get());
      VisitIssueManageActivityInjector.injectApi(instance, cloudSessionProvider.get());
      VisitIssueManageActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  }

  private final class VisitIssueCompleteActivitySubcomponentImpl implements VisitIssueCompleteActivitySubcomponent {
    private VisitIssueCompleteActivitySubcomponentImpl(VisitIssueCompleteActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(VisitIssueCompleteActivity visitIssueCompleteActivity) {
      injectVisitIssueCompleteActivity(visitIssueCompleteActivity);
    }

    @SuppressWarnings("unchecked")
    private VisitIssueCompleteActivity injectVisitIssueCompleteActivity(
        VisitIssueCompleteActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      VisitIssueCompleteActivityInjector.injectApi(instance, cloudSessionProvider.get());
      return instance;
    }
  }

  private final class ApplicantAddActivitySubcomponentImpl implements ApplicantAddActivitySubcomponent {
    private ApplicantAddActivitySubcomponentImpl(ApplicantAddActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    /**
     * Takes the town fragment from its factory and sets its API service before handing it over.
     * This matches what ApplicantListActivitySubcomponentImpl does when the fragment is dispatched
     * through the map.
     */
    private ApplicantTownFragment townFragment() {
      return injectApplicantTownFragment(ApplicantTownFragmentFactory.newInstance());
    }

    @Override
    public void inject(ApplicantAddActivity applicantAddActivity) {
      injectApplicantAddActivity(applicantAddActivity);
    }

    @SuppressWarnings("unchecked")
    private ApplicantAddActivity injectApplicantAddActivity(ApplicantAddActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      ApplicantAddActivityInjector.injectGson(instance, gsonProvider.get());
      ApplicantAddActivityInjector.injectApiService(instance, cloudSessionProvider.get());
      ApplicantAddActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      // townFragment is called once per injection of the activity, so the fragment set here has
      // already had CloudSession set on it.
      ApplicantAddActivityInjector.injectTownFragment(instance, townFragment());
      // The household fragment is built with new and nothing is injected into it here. Its own
      // subcomponent's inject also leaves it untouched.
      ApplicantAddActivityInjector.injectHouseholdFragment(instance, new ApplicantHouseholdFragment());
      return instance;
    }

    /**
     * Performs the same injection as ApplicantListActivitySubcomponentImpl: both set only the
     * cloud session. A change to one should be mirrored in the other.
     */
    private ApplicantTownFragment injectApplicantTownFragment(ApplicantTownFragment instance) {
      ApplicantTownFragmentInjector.injectApiService(instance, cloudSessionProvider.get());
      return instance;
    }
  }

  private final class ApplicantDetailActivitySubcomponentImpl implements ApplicantDetailActivitySubcomponent {
    private ApplicantDetailActivitySubcomponentImpl(ApplicantDetailActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ApplicantDetailActivity applicantDetailActivity) {
      injectApplicantDetailActivity(applicantDetailActivity);
    }

    @SuppressWarnings("unchecked")
    private ApplicantDetailActivity injectApplicantDetailActivity(
        ApplicantDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      // ApplicantDetailActivity gets CloudSession and the two dispatchers only.
      ApplicantDetailActivityInjector.injectApiService(instance, cloudSessionProvider.get());
      return instance;
    }
  }

  private final class ElevatorMonitoringActivitySubcomponentImpl implements ElevatorMonitoringActivitySubcomponent {
    private ElevatorMonitoringActivitySubcomponentImpl(ElevatorMonitoringActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ElevatorMonitoringActivity elevatorMonitoringActivity) {
      injectElevatorMonitoringActivity(elevatorMonitoringActivity);
    }

    @SuppressWarnings("unchecked")
    private ElevatorMonitoringActivity injectElevatorMonitoringActivity(
        ElevatorMonitoringActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
      ElevatorMonitoringInjector.injectContext(instance, contextProvider.get());
      ElevatorMonitoringInjector.injectApiService(instance, cloudSessionProvider.get());
      ElevatorMonitoringInjector.injectStore(instance, keyStoreManagerProvider.get());
      return instance;
    }
  }

  private final class VisitRequestEditActivitySubcomponentImpl implements VisitRequestEditActivitySubcomponent {
    /**
     * The fragment seed is discarded just like the activity seeds.
     */
    private VisitRequestEditActivitySubcomponentImpl(VisitDatetimeFragment seedInstance) {

    }

    /**
     * Leaves the fragment untouched. The map entry still lets dispatch for VisitDatetimeFragment
     * succeed instead of throwing.
     */
    @Override
    public void inject(VisitDatetimeFragment visitDatetimeFragment) {
    }
  }

  private final class VisitRequestDetailActivitySubcomponentImpl implements VisitRequestDetailActivitySubcomponent {
    private VisitRequestDetailActivitySubcomponentImpl(VisitContactFragment seedInstance) {

    }

    /**
     * Leaves the fragment untouched. The map entry still lets dispatch for VisitContactFragment
     * succeed.
     */
    @Override
    public void inject(VisitContactFragment visitContactFragment) {
    }
  }

  private final class ApplicantListActivitySubcomponentImpl implements ApplicantListActivitySubcomponent {
    private ApplicantListActivitySubcomponentImpl(ApplicantTownFragment seedInstance) {

    }

    @Override
    public void inject(ApplicantTownFragment applicantTownFragment) {
      // Dispatch for ApplicantTownFragment from any fragment dispatcher ends here.
      injectApplicantTownFragment(applicantTownFragment);
    }

    private ApplicantTownFragment injectApplicantTownFragment(ApplicantTownFragment instance) {
      ApplicantTownFragmentInjector.injectApiService(instance, cloudSessionProvider.get());
      return instance;
    }
  }

  private final class ApplicantEditActivitySubcomponentImpl implements ApplicantEditActivitySubcomponent {
    private ApplicantEditActivitySubcomponentImpl(ApplicantHouseholdFragment seedInstance) {

    }

    /**
     * Leaves the fragment untouched. The map entry still lets dispatch for
     * ApplicantHouseholdFragment succeed.
     */
    @Override
    public void inject(ApplicantHouseholdFragment applicantHouseholdFragment) {
    }
  }

  private final class MyTownFirebaseMessagingServiceSubcomponentImpl implements MyTownFirebaseMessagingServiceSubcomponent {
    private MyTownFirebaseMessagingServiceSubcomponentImpl(
        MyTownFirebaseMessagingService seedInstance) {

    }

    @Override
    public void inject(MyTownFirebaseMessagingService myTownFirebaseMessagingService) {
      injectMyTownFirebaseMessagingService(myTownFirebaseMessagingService);
    }

    private MyTownFirebaseMessagingService injectMyTownFirebaseMessagingService(
        MyTownFirebaseMessagingService instance) {
      // The service receives the same TokenUploader as App, because both read
      // tokenUploaderProvider.
      ServiceInjector.setTokenUploader(instance, tokenUploaderProvider.get());
      // The service gets eight singletons, as many as HouseholdMainActivity, with
      // DeviceStatusReporter in place of Gson.
      ServiceInjector.setEndpoints(instance, keyStoreManagerProvider.get());
      ServiceInjector.setApiClient(instance, cloudSessionProvider.get());
      ServiceInjector.setRepository(instance, backupManagerProvider.get());
      // deviceStatusReporterProvider is read only here in this component, so the reporter is built
      // on the first injection of the messaging service.
      ServiceInjector.setStatusReporter(instance, deviceStatusReporterProvider.get());
      ServiceInjector.setPreferences(instance, appPreferencesProvider.get());
      ServiceInjector.setAppSettings(instance, softkeyServiceControllerProvider.get());
      ServiceInjector.setSessionManager(instance, configManagerProvider.get());
      return instance;
    }
  }
}
