/*
 * Appends timestamped log lines to files in a Logs folder under the app's storage. init must run
 * first to set the folder; until then each write only reports an error to logcat and returns. The
 * five level methods each pass a level letter to writeToFile while DEBUG_FLAG is true. writeToFile
 * opens the file in append mode, writes one line and closes it on every call.
 */
package com.fenronix.eclibrary.tools;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogToFile {


    /**
     * Public switch: setting it false turns every level method into a no-op.
     */
    public static boolean DEBUG_FLAG = true;

    private static String logPath;

    /**
     * Shared by file names and line prefixes. Its resolution is one second, so each second of
     * logging writes to its own file.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);

    private static final char VERBOSE = 'v';
    private static final char DEBUG = 'd';
    private static final char INFO = 'i';
    private static final char WARN = 'w';
    private static final char ERROR = 'e';

    private static String TAG = "LogToFile";

    public static void init(Context context) {

        logPath = getFilePath(context) + "/Logs";
    }

    private static String getFilePath(Context context) {
        String cachePath;
        // The external app directory is used when storage is mounted or not removable; otherwise
        // the internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir(null).getPath();
        } else {
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }

    public static void v(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(VERBOSE, tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(DEBUG, tag, msg);
        }
    }


    public static void i(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(INFO, tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(WARN, tag, msg);
        }
    }


    public static void e(String tag, String msg) {
        if (DEBUG_FLAG) {
            writeToFile(ERROR, tag, msg);
        }
    }


    private static void writeToFile(char type, String tag, String msg) {
        if (null == logPath) {
            Log.e(TAG, "logPath == null ，未初始化LogToFile");
            return;
        }

        String fileName = logPath + "/log_" + dateFormat.format(new Date()) + ".log";
        Log.d(TAG, "logPath =  " + logPath);

        // Line layout is time, level letter, tag and message, for example "<time> e Net timeout".
        String log = dateFormat.format(new Date()) + " " + type + " " + tag + " " + msg + "\n";

        File dir = new File(logPath);
        // The mkdirs result is not checked; if the folder cannot be made, opening the file throws
        // FileNotFoundException, which is caught below.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        BufferedWriter writer = null;
        try {
            // Append mode keeps earlier lines written in the same second.
            FileOutputStream fos = new FileOutputStream(fileName, true);
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            writer.write(log);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the writer flushes the buffered line into the file.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
