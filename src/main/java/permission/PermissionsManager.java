package permission;

/**
 * Receives the results of runtime permission requests (ChatActivity hands them over). The
 * app's requests are made through PermissionGen and re-checked with PermissionChecker on the
 * next tap, so no request waits here for its result.
 */
public class PermissionsManager {

    private static PermissionsManager instance;

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public void notifyPermissionsChange(String[] permissions, int[] results) {
    }
}
