/*
 * Mounts one OBB file through the platform StorageManager and records what its asynchronous state
 * callback reports. mount resets the error state and calls mountObb with this object as listener.
 * onObbStateChange maps the reported state to a MountStatus, mount point and error code, then sets
 * complete. A caller such as ExpansionMountManager polls isComplete, then reads isMounted, isError
 * and getErrorMessage.
 */
package unnamed;

import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;
import android.util.SparseArray;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mounts one OBB file and records the outcome of the mount state callback.
 */
public class ObbMountListener extends OnObbStateChangeListener
{
    /** Flag indicating when mount operation is completed */
    private boolean complete = false;

    /**
     * Stays Unknown until the first state callback.
     */
    MountStatus status = MountStatus.STATUS_Unknown;

    /**
     * Zero means no error; only error and unknown states store their raw code here.
     */
    private int errorCode = 0;

    public boolean isComplete() { return complete; }
    public boolean isMounted() { return status == MountStatus.STATUS_Mounted; }
    public boolean isError() { return status == MountStatus.STATUS_Error; }

    /** File object that encapsulates OBB filesystem path */
    private final File obbFile;

    private final StorageManager storageManager;

    private final XpkType type;

    /** Object there for callback support for mount completion */
    private final ExpansionMountManager owner;

    private File mountPoint = null;

    /** Flag indicates we're in initial-state limbo */
    private boolean pending = false;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    public ObbMountListener(ExpansionMountManager owner, StorageManager storageManager, XpkType specifier, File obbFile)
    {
        this.owner = owner;
        this.storageManager = storageManager;
        type = specifier;
        this.obbFile = obbFile;

        initErrorMessages();
    }

    /**
     * A missing file is only logged. mountObb still runs, so the failure comes back through
     * onObbStateChange like any other result.
     */
    public void mount(final String password)
    {
        // complete is cleared here, so pollers wait for the callback of this mount call.
        this.complete = false;
        this.pending = false;
        this.errorCode = 0;

        // Check that the file exists
        if (!obbFile.exists())
        {
            logger.warn("Failed to locate XPK: " + obbFile.getAbsolutePath());
        }

        final String filePath = obbFile.getAbsolutePath();

        // Initiate the request with the given key
        storageManager.mountObb(filePath, password, this);

    }

    @Override
    public void onObbStateChange(String mountPath, int state)
    {
        super.onObbStateChange(mountPath, state); // call interface implementation

        switch (state)
        {
            // Unmounting, or finding nothing to unmount, both count as unmounted with no error.
            case OnObbStateChangeListener.UNMOUNTED:
            case OnObbStateChangeListener.ERROR_NOT_MOUNTED:
                if (state == OnObbStateChangeListener.ERROR_NOT_MOUNTED) {
                    logger.trace("Note: Unmount Successful because already unmounted: " + mountPath);
                }
                logger.trace("Unmount Successful: " + mountPath);
                this.status = MountStatus.STATUS_Unmounted;
                this.mountPoint = null;
                this.errorCode = 0;
                break;

            // No break, so an already mounted file is handled the same as a fresh mount.
            case OnObbStateChangeListener.ERROR_ALREADY_MOUNTED:
                logger.trace("Note: Mount Successful because already mounted: " + mountPath);
            case OnObbStateChangeListener.MOUNTED:
                logger.trace("Mount Successful for XPK: " + mountPath);
                this.status = MountStatus.STATUS_Mounted;
                String mountedObbPath = storageManager.getMountedObbPath(mountPath);
                logger.trace("Mount Point: " + mountedObbPath);
                this.mountPoint = new File(mountedObbPath);
                this.errorCode = 0;
                break;

            // Failures keep the raw state as errorCode so getErrorMessage can map it to text.
            case OnObbStateChangeListener.ERROR_COULD_NOT_MOUNT:
            case OnObbStateChangeListener.ERROR_INTERNAL:
            case OnObbStateChangeListener.ERROR_COULD_NOT_UNMOUNT:
            case OnObbStateChangeListener.ERROR_PERMISSION_DENIED:
                logger.trace("Mount error: '(" + state + ")'");

                this.status = MountStatus.STATUS_Error;
                this.mountPoint = null;
                this.errorCode = state;
                break;
            // Unrecognized codes are treated as errors as well.
            default:
                logger.warn("Unrecognized state code");
                this.status = MountStatus.STATUS_Error;
                this.mountPoint = null;
                this.errorCode = state;
                break;
        }

        // onMounted runs only for a fresh or already present mount, before complete is set.
        if (this.status == MountStatus.STATUS_Mounted)
        {
            onMounted(this.obbFile, this.mountPoint);
        }

        // Set after every branch, so each callback, including an unrecognized one, ends the
        // caller's wait.
        this.complete = true;      // IMPORTANT: The mount operation is completed
    }

    private final void initErrorMessages()
    {
        // Text is keyed by state code and includes success states, though only error and unknown
        // codes are ever looked up.
        errorMessages.append(OnObbStateChangeListener.ERROR_ALREADY_MOUNTED, "Already mounted.");
        errorMessages.append(OnObbStateChangeListener.ERROR_INTERNAL, "Internal error.");
        errorMessages.append(OnObbStateChangeListener.ERROR_PERMISSION_DENIED, "Permission denied");
        errorMessages.append(OnObbStateChangeListener.ERROR_COULD_NOT_MOUNT, "Unable to mount");
        errorMessages.append(OnObbStateChangeListener.ERROR_ALREADY_MOUNTED, "Already mounted");
        errorMessages.append(OnObbStateChangeListener.MOUNTED, "Mounted");
        errorMessages.append(OnObbStateChangeListener.ERROR_NOT_MOUNTED, "Nothing to unmount");
        errorMessages.append(OnObbStateChangeListener.UNMOUNTED, "Unmounted");
    }

    /**
     * Field initializers run before the constructor body, so this map already exists when the
     * constructor calls initErrorMessages.
     */
    private final SparseArray<String> errorMessages = new SparseArray<>();

    /**
     * Example: errorCode ERROR_PERMISSION_DENIED gives "Permission denied", and
     * ERROR_COULD_NOT_UNMOUNT has no entry, so it gives "Unknown error.". After a success the code
     * is 0 and the text is "No pending error.".
     */
    public final String getErrorMessage()
    {
        String errorMessage = "No pending error.";

        if (this.errorCode != 0)
        {
            errorMessage = errorMessages.get(errorCode);
            if (errorMessage == null)
            {
                errorMessage = "Unknown error.";
            }
        }

        return errorMessage;
    }

    private void onMounted(File obbFile, File mountPoint)
    {
    }

}
