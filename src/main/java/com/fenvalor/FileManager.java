package com.fenvalor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Manages file.
 */
public class FileManager {

    private static final String FENVALOR_SUBFOLDER = "fenvalor";
    private static final String FILE_PATH_SEPARATOR = "/";
    private final String tag;
    private final String basePath;

    /**
     * Initialises file manager.
     *
     * @param context application context.
     */
    public FileManager(Context context) {
        // The base path already ends with a separator, so the paths built below contain "//",
        // which the file system treats as one.
        basePath = context.getFilesDir().getAbsolutePath() + FILE_PATH_SEPARATOR + FENVALOR_SUBFOLDER +FILE_PATH_SEPARATOR;
        createBaseFolderIfRequired(basePath);
        tag = "FenvalorFileManager";
        // Installs an empty VM policy each time this is constructed, replacing any policy that was
        // set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    /**
     * Saves a image into a file. Failures are ignored.
     */
    public void saveImageFile(String portalId, String imageURL, Bitmap bitmap) {
        this.createDirectoryIfRequired(portalId);

        FileOutputStream outputStream = null;
        try {
            // false means overwrite: an existing file with the same name is replaced.
            outputStream = new FileOutputStream(basePath + FILE_PATH_SEPARATOR + portalId + FILE_PATH_SEPARATOR + imageURL, false);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            // The bitmap is recycled after compressing, so the caller must not use it again.
            bitmap.recycle();
        } catch (Throwable ignored) {
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                // well, at least we tried
            }

        }
    }


    /**
     * Create a directory for given absolute directory path.
     *
     * @param absolutePath absolute path for directory.
     * @return true if directory creation is successful, false otherwise.
     */
    public boolean createDirectory(String absolutePath) {
        File assetDirectory = new File(basePath + FILE_PATH_SEPARATOR + absolutePath);
        // mkdirs returns false when the directory already exists as well as when creation fails.
        return assetDirectory.mkdirs();
    }

    /**
     * Create a directory for given absolute directory path if it does not exists.
     *
     * @param absolutePath absolute path for directory.
     */
    private void createDirectoryIfRequired(String absolutePath) {
        boolean isDirectoryExists = doesDirectoryExists(absolutePath);
        if (!isDirectoryExists) {
            createDirectory(absolutePath);
        }
    }

    /**
     * Checks for existence of directory.
     *
     * @param absolutePath absolute path for directory.
     * @return true if directory exists, false otherwise.
     */
    public boolean doesDirectoryExists(String absolutePath) {
        try {
            File file = new File(basePath + FILE_PATH_SEPARATOR + absolutePath);
            return file.exists();
        } catch (Throwable t){
            return false;
        }
    }

    /**
     * Create a base folder for application internal directory.
     *
     * @param path absolute path for directory.
     */
    private void createBaseFolderIfRequired(String path) {
        File assetDirectory = new File(path);
        if (!assetDirectory.exists()) {
            assetDirectory.mkdir();
        }
    }

    /**
     * Deletes a folder from project internal storage.
     *
     * @param campaignId campaign id as folder name.
     */
    public void deleteFolder(String campaignId) {
        File directory = new File(basePath + FILE_PATH_SEPARATOR + campaignId);
        this.deleteDirectory(directory);
    }

    /**
     * Delete the directory recursively.
     *
     * @param file directory file object.
     */
    private void deleteDirectory(File file) {
        // listFiles returns null for a plain file or an unreadable directory; either way only that
        // entry is deleted.
        File[] files = file.listFiles();
        if (files == null) {
            file.delete();
        } else {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDirectory(f);
                } else {
                    f.delete();
                }
            }
            // The directory is deleted last, because File.delete does not remove a directory that
            // still has entries.
            file.delete();
        }
    }

    /**
     * Gets a file using portal id and file name.
     *
     * @param portalId portal id as folder name.
     * @param fileName file name as it is.
     * @return file object for requested file name.
     */
    public File getFileByName(String portalId, String fileName) {
        return new File(basePath + FILE_PATH_SEPARATOR + portalId, fileName);
    }

    /**
     * Copies the stream in 1 KB chunks. On any error it returns null and the stream may stay open.
     * The input stream is never closed here.
     */
    public File saveFile(String portalId, String fileName, InputStream is) {
        try {
            int i;
            int size = 1024;

            byte[] buf = new byte[size];
            this.createDirectoryIfRequired(portalId);

            File file = new File(basePath + FILE_PATH_SEPARATOR + portalId + FILE_PATH_SEPARATOR + fileName);
            FileOutputStream fos = new FileOutputStream(file);

            // Stops when read returns 0 or -1.
            while ((i = is.read(buf)) > 0) {
                fos.write(buf, 0, i);
            }
            fos.close();
            return file;
        } catch (Throwable e) {
            return null;
        }
    }

    public void clearFiles() {
        // Deletes the whole fenvalor folder, base included; the next constructor call creates it
        // again.
        File directory = new File(basePath);
        if (directory.exists() && directory.isDirectory()) {
            deleteDirectory(directory);
        }
    }

    public String getPathForFile(String portalId, String fileName) {
        return basePath + FILE_PATH_SEPARATOR + portalId + FILE_PATH_SEPARATOR + fileName;
    }

    public boolean fileExistsInDirectory(String portalId, String fileName) {
        return new File(basePath+ FILE_PATH_SEPARATOR + portalId + FILE_PATH_SEPARATOR + fileName).exists();
    }
}
