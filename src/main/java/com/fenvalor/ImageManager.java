/*
 * Disk cache for downloaded images on top of FileManager. Each image is stored in its portal id
 * folder, named by the hash of its URL from Utils.getSha256ForString, so the same URL always maps
 * to the same file. Every lookup recomputes that hash and checks for the file before decoding it
 * or building a URI.
 */
package com.fenvalor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Manager class to manipulate resources on system.
 */
public class ImageManager {

    private final String tag;
    private final FileManager fileManager;

    public ImageManager(Context context) {
        tag = "FenvalorImageManager";
        // Creating the FileManager also creates its base folder when absent.
        fileManager = new FileManager(context);

    }

    public Bitmap getImageFromUrl(String portalId, String imageURL) {
        try {
            String fileNameHash = Utils.getSha256ForString(imageURL);
            boolean isFileExist = fileManager.fileExistsInDirectory(portalId, fileNameHash);
            if (!isFileExist) {
                return null;
            }
            return BitmapFactory.decodeFile(fileManager.getPathForFile(portalId, fileNameHash));
        } catch (Throwable e) {
            return null;
        }
    }

    public Uri getImageURIFromURL(Context context, String portalId, String imageURL) {
        try {
            String fileNameHash = Utils.getSha256ForString(imageURL);
            boolean isFileExist = fileManager.fileExistsInDirectory(portalId, fileNameHash);
            if (!isFileExist) {
                return null;
            }

            String path = fileManager.getPathForFile(portalId, fileNameHash);
            File file = new File(path);
            // The authority is the package name followed directly by
            // com.fenvalor.FenvalorFileProvider; FileProvider throws if no provider declares it,
            // and then null is returned.
            return FileProvider.getUriForFile(context, context.getPackageName() + "com.fenvalor.FenvalorFileProvider", file);

        } catch (Throwable e) {
            return null;
        }
    }

    public boolean saveImage(String portalId, String imageURL, Bitmap bitmap) {
        // saveImageFile ignores its own failures, so success is judged by whether the file exists
        // afterwards.
        String fileNameHash = Utils.getSha256ForString(imageURL);
        fileManager.saveImageFile(portalId, fileNameHash, bitmap);
        return fileManager.fileExistsInDirectory(portalId, fileNameHash);
    }

    public boolean checkImageExist(String portalId, String imageURL) {
        String fileNameHash = Utils.getSha256ForString(imageURL);
        return fileManager.fileExistsInDirectory(portalId, fileNameHash);
    }

    /**
     * Same check as checkImageExist, except that any exception yields false instead of
     * propagating.
     */
    public boolean isImageExist(String portalId, String imageURL) {
        try {
            String fileNameHash = Utils.getSha256ForString(imageURL);
            return fileManager.fileExistsInDirectory(portalId, fileNameHash);
        } catch (Throwable t) {
            return false;
        }
    }
}
