package app.storage;

import java.io.File;
import java.io.IOException;

/**
 * The folder feature splits are kept in, and file helpers for it.
 */
public final class SplitStorage {
    public final File root;

    public SplitStorage(File root) {
        this.root = root;
    }

    public File getRoot() {
        return root;
    }

    /** Deletes the split folders kept for other versions of the app (the folders beside root). */
    public void cleanup() throws IOException {
        File[] versions = root.getParentFile().listFiles();
        if (versions == null) return;
        for (File version : versions) {
            if (!version.getName().equals(root.getName())) deleteTree(version);
        }
    }

    private static void deleteTree(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        deleteFile(file);
    }

    /** Makes dir (and its parents); fails when it cannot be made. */
    public static void ensureDir(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Unable to create directory: " + dir.getAbsolutePath());
        }
    }

    /** The file name in dir; a name that would leave dir is refused. */
    public static File resolve(File dir, String name) {
        File file = new File(dir, name);
        if (!file.getParentFile().equals(dir)) {
            throw new IllegalArgumentException("File " + name + " is not inside " + dir);
        }
        return file;
    }

    /** Deletes file when it exists; fails when it cannot be deleted. */
    public static void deleteFile(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("Failed to delete " + file.getAbsolutePath());
        }
    }
}
