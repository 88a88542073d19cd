package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Environment;

import com.alibaba.security.biometrics.service.util.FileUtil;
import com.alibaba.security.biometrics.service.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Output goes only to a file. Nothing is written unless both enabled and fileLogEnabled are true.
 */
public class Logger {
    public static boolean enabled = true;
    public static boolean fileLogEnabled = false;
    public static Context context = null;
    public static File logFile = null;
    public static LogLevel minLevel = LogLevel.VERBOSE;
    public static String uiLogTag = "ALBiometricsUILog";
    public static String navigatorDirName = "ALBiometricsNavigator";

    public static void logDebugWithTag(String tag, String message) {
        if (StringUtil.isEmpty(tag)) {
            logDebug(message);
        } else {
            logDebug(formatTagMessage(tag, message));
        }
    }

    public static void logDebug(String message) {
        if (isLoggable(LogLevel.DEBUG) && message != null && fileLogEnabled) {
            writeLogLine(message);
        }
    }

    /**
     * TAG is ignored. The message is written as is.
     */
    public static void logDebugMessage(String TAG, String message) {
        if (isLoggable(LogLevel.DEBUG) && message != null && fileLogEnabled) {
            writeLogLine(message);
        }
    }

    public static void logDebugWithSource(String tag, String source, String message) {
        if (StringUtil.isEmpty(tag)) {
            logDebug(message);
        } else {
            logDebug(formatSource(tag, source, message));
        }
    }

    public static void logInfoWithTag(String tag, String message) {
        if (StringUtil.isEmpty(tag)) {
            logInfo(message);
        } else {
            logInfo(formatTagMessage(tag, message));
        }
    }

    public static void logInfo(String message) {
        if (isLoggable(LogLevel.INFO) && message != null && fileLogEnabled) {
            writeLogLine(message);
        }
    }

    public static void logInfoWithSource(String tag, String source, String message) {
        if (StringUtil.isEmpty(tag)) {
            logInfo(message);
        } else {
            logInfo(formatSource(tag, source, message));
        }
    }

    /**
     * A null throwable logs nothing. A null message still logs, as "[tag] null".
     */
    public static void logErrorWithTag(String tag, Throwable e) {
        if (e != null) {
            logThrowable(e, formatTagMessage(tag, e.getMessage()));
        }
    }

    public static void logErrorWithTagPair(String tag, String message) {
        if (tag == null) {
            logErrorMessage(message);
        } else {
            logErrorMessage(formatTagMessage(tag, message));
        }
    }

    public static void logErrorWithSource(String tag, String source, String message) {
        // The error variants fall back only on a null tag. An empty tag is written as "[]", unlike
        // the debug and info variants.
        if (tag == null) {
            logErrorMessage(message);
        } else {
            logErrorMessage(formatSource(tag, source, message));
        }
    }

    public static void logError(Throwable e) {
        if (e != null) {
            logThrowable(e, e.getMessage());
        }
    }

    public static void logErrorMessage(String message) {
        if (isLoggable(LogLevel.ERROR) && message != null && fileLogEnabled) {
            writeLogLine(message);
        }
    }

    /**
     * The message goes on one line. Then the throwable's message and every stack frame go on one
     * further line, separated by spaces.
     */
    public static void logThrowable(Throwable e, String message) {
        if (isLoggable(LogLevel.ERROR) && e != null) {
            if (message == null) {
                message = e.getMessage();
            }
            if (fileLogEnabled) {
                writeLogLine(message);
                StringBuilder text = new StringBuilder();
                text.append(e.getMessage());
                text.append(" ");
                if (e.getStackTrace() != null) {
                    StackTraceElement[] stacks = e.getStackTrace();
                    int size = stacks.length;
                    for (int i = 0; i < size; i++) {
                        StackTraceElement s = stacks[i];
                        text.append(s);
                        text.append(" ");
                    }
                }
                writeLogLine(text.toString());
            }
        }
    }

    public static String formatTag(String tag) {
        StringBuilder buffer = TextBuilder.create("[");
        // String.valueOf lets a null tag print as "[null]" instead of throwing.
        buffer.append(String.valueOf(tag));
        buffer.append("]");
        return buffer.toString();
    }

    public static String formatTagMessage(String tag, String message) {
        return formatTag(tag) + " " + message;
    }

    public static String formatSource(String tag, String classMethod, String message) {
        if (StringUtil.isEmpty(classMethod)) {
            return formatTagMessage(tag, message);
        }
        // ("CommonInspector", "check", "x") gives "[CommonInspector]->check x".
        return formatTag(tag) + "->" + classMethod + " " + message;
    }

    public static boolean isLoggable(LogLevel logLevel) {
        // A level passes when its value is at least minLevel's value. A null level never passes.
        if (!enabled || logLevel == null || minLevel.value > logLevel.value) {
            return false;
        }
        return true;
    }

    /**
     * The file is chosen on the first write and then reused. Its name keeps that first write's
     * timestamp, in the form ablog_yyyyMMdd_HHmmss.txt. Each call appends the current timestamp
     * and then the message.
     */
    public static void writeLogLine(String message) {
        String logDir;
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (logFile == null) {
            String fileName = "ablog_" + time + ".txt";
            try {
                // With no context the file goes under external storage in navigatorDirName.
                // Otherwise it goes in the app's files directory. If the lookup throws, the
                // directory is empty and the path starts at "/".
                if (context == null) {
                    logDir = Environment.getExternalStorageDirectory().getPath() + "/" + navigatorDirName;
                } else {
                    logDir = context.getFilesDir() + "";
                }
            } catch (Throwable e) {
                logDir = "";
                formatTagMessage(uiLogTag, e.getMessage());
                e.printStackTrace();
            }
            logFile = new File(logDir + "/" + fileName);
        }
        FileUtil.writeFile(logFile, time, true);
        FileUtil.writeFile(logFile, message, true);
    }
}
