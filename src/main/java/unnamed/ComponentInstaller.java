package unnamed;

import android.app.Activity;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedFrame.Core.Device.Focus.AppFocusCoordinator;

/**
 * Registers every helper worker with the scheduler; the set varies with the build's product SKU.
 */
public class ComponentInstaller implements WorkerRegistry<Worker, RenderWorker<Worker>>
{
    final ExceptionLogger crashReporter;

    public ComponentInstaller(ExceptionLogger crashReporter)
    {
        this.crashReporter = crashReporter;
    }

    @Override
    public void registerWorkers(final WorkerManager<Worker, RenderWorker<Worker>> scheduler)
    {
        // register the workers
        final Activity activity = scheduler.getActivity();

        // The same crash reporter instance is registered here and also handed to JennyBumpsHandler
        // below.
        scheduler.registerWorker(crashReporter, false);

        // handle chassis and availability transitions
        scheduler.registerWorker(new ChassisController(activity), false);

        // deal with Java-side crashes resulting from DVM errors
        scheduler.registerWorker(new JennyBumpsHandler(crashReporter), false);

        // system key handling
        scheduler.registerWorker(new SystemKeyHandler(), false);

        // One focus coordinator is shared: it is registered as a worker and also passed to
        // AudioFocusHandler.
        final AppFocusCoordinator appFocusCoordinator = new AppFocusCoordinator((ActivityPrime) activity);
        scheduler.registerWorker(appFocusCoordinator, false);
        scheduler.registerWorker(new AudioFocusHandler(appFocusCoordinator), false);

        scheduler.registerWorker(new DeviceStatusMonitor(), false);

        // work with power subsystem to keep screen awake when appropriate
        scheduler.registerWorker(new ScreenSleepController(), false);

        // set the bridge layer localization
        scheduler.registerWorker(new TextLocalizationModule(), false);

        // get C++ flow events and forward into JNI
        scheduler.registerWorker(new GameViewManager((ActivityPrime)activity), false);

        // Bobo "views"
        scheduler.registerWorker(new BoboViews(), false);

        // Bobo request stuff
        scheduler.registerWorker(new BoboManager(), false);

        // Send and receive local notifications.
        scheduler.registerWorker(new LocalNotifications(), false);

		// Only the startup sequencer, mount manager, EmptyComponent, GoogleBillingModule and
		// GooglePlusFriendsManager pass true as the second argument.
		scheduler.registerWorker(new StartupSequencer(activity), true);

        // mount the expansion (XPK) files
        scheduler.registerWorker(new ExpansionMountManager(), true);

        // The casts assume the scheduler's activity is an ActivityPrime; any other Activity makes
        // them throw ClassCastException.
        ActivityPrime myActivity = (ActivityPrime)activity;
        ProductSku sku = myActivity.getAppConfig().getSku();

        // Orientation sensors are added only for the two Google SKUs named here.
        if (sku == ProductSku.SKU_OC_GOOGLE || sku == ProductSku.SKU_NAMOC_GOOGLE) {
            scheduler.registerWorker(new SensorHandler(), false);
        }

        // set up callbacks for app lifecycle changes
        scheduler.registerWorker(new LifecycleRelayListener(((ActivityPrime) activity)), false);

        scheduler.registerWorker(new GameEventDispatcher(((ActivityPrime) activity)), false);

        // Spinner
        scheduler.registerWorker(new SpinnerComponent(activity), false);

        // Alertbox
        scheduler.registerWorker(new AlertBoxManager(), false);

        // User setting saves and loads
        scheduler.registerWorker(new UserSettingsModule(), false);

        // Network monitor
        scheduler.registerWorker(new NetworkMonitor(), false);

        // Share handler
        scheduler.registerWorker(new ShareHandler(), false);

        // Do we need to fix permissions due to a SU error?
        scheduler.registerWorker(new PermsFixModule(), false);

        scheduler.registerWorker(new MemoryDumpTrigger(), false);

        sku = ((ActivityPrime)scheduler.getActivity()).getAppConfig().getSku();
        // Every SKU except SKU_C4_TENCENT gets Play services, the XPK downloader, analytics,
        // billing, friends and rating.
        if (sku != ProductSku.SKU_C4_TENCENT)
        {
            scheduler.registerWorker(new GooglePlayService(), false);
            scheduler.registerWorker(new XpkDownloader(), false);

            scheduler.registerWorker(new AnalyticsModule(), false);

            scheduler.registerWorker(new EmptyComponent(), true);

            scheduler.registerWorker(new GoogleBillingModule(), true);

            scheduler.registerWorker(new GooglePlusFriendsManager(), true);

            // Rating helper
            scheduler.registerWorker(new RatingModule(), false);

            if (sku != ProductSku.SKU_OC_GOOGLE && sku != ProductSku.SKU_NAMOC_GOOGLE) {
            }
        }


        // Registered for every SKU.
        scheduler.registerWorker(new FacebookManager(), false);

        if (sku != ProductSku.SKU_C4_TENCENT && sku != ProductSku.SKU_OC_GOOGLE && sku != ProductSku.SKU_NAMOC_GOOGLE) {
        }
        if (sku != ProductSku.SKU_OC_GOOGLE && sku != ProductSku.SKU_NAMOC_GOOGLE) {
            // Every SKU except the two Google ones gets this, SKU_C4_TENCENT included.
            scheduler.registerWorker(new PartnerServiceModule(), false);
        }
    }
}
