/*
 * Static helper that turns a File into one multipart form-data part, with the media type worked
 * out from the file name's extension.
 */
package com.galnelor.doc.base.retrofit;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart file parts for uploads.
 */
public class UploadWrapper {

    private UploadWrapper() {
    }

    /**
     * A form-data part named fieldName carrying the file under its own name.
     */
    public static MultipartBody.Part uploadFilePart(String fieldName, File file) {
        // guessMediaType never returns null, so MediaType.parse always receives a type string.
        RequestBody body = RequestBody.create(MediaType.parse(guessMediaType(file.getName())), file);
        // The upload keeps the local file name, so the server sees the same name and extension
        // that chose the type.
        return MultipartBody.Part.createFormData(fieldName, file.getName(), body);
    }

    private static String guessMediaType(String fileName) {
        // lastIndexOf takes the last extension, so "a.tar.gz" gives "gz"; with no dot, ext is ""
        // and the default branch handles it.
        int dot = fileName.lastIndexOf('.');
        // Locale.ROOT makes "VOICE.MP3" become "mp3" whatever the device language is; a trailing
        // dot ("x.") leaves an empty ext.
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "aac":
                return "audio/aac";
            case "amr":
                return "audio/amr";
            case "mp3":
                return "audio/mpeg";
            case "m4a":
                return "audio/mp4";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            default:
                // Any other extension is looked up in the JDK's file-name table, and
                // "application/octet-stream" is the fallback when that table has no entry.
                String type = URLConnection.guessContentTypeFromName(fileName);
                return type != null ? type : "application/octet-stream";
        }
    }
}
