/*
 * Static helpers that check whether a path exists on disk, take the last segment of a
 * slash-separated URL or path, and read a text asset into a single string.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class FileUtil {

    /**
     * Returns true for an existing directory as well as for an existing file.
     */
    public static boolean isExistFile(String filePath) {
        File filedir = new File(filePath);

        return filedir.exists();
    }

    /**
     * Parse the Url to get fileName
     *
     */
    public static String getFileName(String url) {
        String fileName;
        // A null or empty url yields an empty name.
        if (TextUtils.isEmpty(url)) {
            fileName = "";
        } else {
            // For example, "img/pics/a.png" gives "a.png", a trailing slash gives "", and input
            // without a slash is returned whole.
            int index = url.lastIndexOf('/');
            if (index >= 0) {
                fileName = url.substring(index + 1);
            } else {
                fileName = url;
            }
        }
        return fileName;
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so its line breaks are
     * dropped. Any exception is printed, and whatever was read so far is returned, which is "" if
     * the asset cannot be opened.
     */
    public static String getFromAssets(String fileName, Context ctx) {
        String result = "";
        BufferedReader bufReader = null;
        InputStreamReader inputReader = null;
        try {
            inputReader = new InputStreamReader(ctx.getResources()
                    .getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the reader it wraps; the second close then
            // has no further effect.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
