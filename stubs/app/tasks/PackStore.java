// Stand-in for Play Core's asset-pack storage (Play Core / asset-delivery is not served): the packs
// the app has installed under files/assetpacks/<pack>/<app version code>/<pack version>/, and the
// folder helpers the pack tasks (DispatchTask 0 and 1, k8_2 15) use on them.
package app.tasks;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.android.gms.internal.firebase_auth_api.PackLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PackStore {
    public static final PackLogger logger = new PackLogger("AssetPackStorage");

    public final Context context;
    public final VersionSource versionSource;

    public PackStore(Context context, VersionSource versionSource) {
        this.context = context;
        this.versionSource = versionSource;
    }

    public File packsDirectory() {
        return new File(context.getFilesDir(), "assetpacks");
    }

    /** The folder of each installed pack; the download folder "_tmp" is no pack. */
    public ArrayList listPackDirectories() {
        ArrayList dirs = new ArrayList();
        File[] files = packsDirectory().listFiles();
        if (files == null) return dirs;
        for (File file : files) {
            if (file.isDirectory() && !file.getName().equals("_tmp")) dirs.add(file);
        }
        return dirs;
    }

    /** Where the newest installed version of the pack is, or null when it has none. */
    public PackInfo readPackInfo(String packName) throws IOException {
        File packDir = new File(packsDirectory(), packName);
        long appVersion = latestVersion(packDir);
        if (appVersion < 0) return null;
        File appVersionDir = new File(packDir, String.valueOf(appVersion));
        long packVersion = latestVersion(appVersionDir);
        if (packVersion < 0) return null;
        return new PackInfo(packName, packVersion, new File(appVersionDir, String.valueOf(packVersion)).getCanonicalPath());
    }

    /** Deletes everything in dir but its newest numbered folder and a "stale.tmp" marker. */
    public static void pruneDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null || files.length <= 1) return;
        String latest = String.valueOf(latestVersion(dir));
        for (File file : files) {
            if (!file.getName().equals(latest) && !file.getName().equals("stale.tmp")) deleteRecursively(file);
        }
    }

    /** The highest number among the names in dir, or -1 when none is a number. */
    public static long latestVersion(File dir) {
        long latest = -1;
        File[] files = dir.listFiles();
        if (files == null) return latest;
        for (File file : files) {
            try {
                latest = Math.max(latest, Long.parseLong(file.getName()));
            } catch (NumberFormatException notAVersion) {
                // names that are not versions ("stale.tmp") take no part
            }
        }
        return latest;
    }

    /** Deletes the installed packs that are not in activePacks (the store's answer to a sync). */
    public void removePacksNotIn(List activePacks) {
        for (Object dir : listPackDirectories()) {
            if (!activePacks.contains(((File) dir).getName())) deleteRecursively((File) dir);
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        if (!file.delete() && file.exists()) logger.e("Could not delete %s", file);
    }

    /** The app's version code: the folder level under each pack that the running install uses. */
    public static final class VersionSource {
        public final Context context;

        public VersionSource(Context context) {
            this.context = context;
        }

        public long currentVersion() {
            try {
                return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
            } catch (PackageManager.NameNotFoundException e) {
                logger.e("The current version of the app could not be retrieved");
                return 0;
            }
        }
    }
}
