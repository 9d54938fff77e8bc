/*
 * Looks up the current process name by reading the kernel's per-process command line, and caches
 * it together with the process id in static fields.
 */
package util;

import android.os.StrictMode;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

public class ProcessUtils {
    public static int processId = 0;
    public static String processName = null;

    @Nullable
    public static String getProcessName() {
        // A null cache means no successful read yet, so after a failure the next call tries again.
        if (processName == null) {
            // 0 marks the id as not yet fetched.
            if (processId == 0) {
                processId = android.os.Process.myPid();
            }
            int i = processId;
            String strTrim = null;
            if (i > 0) {
                BufferedReader bufferedReader = null;
                try {
                    // The process name is the first line of its cmdline entry.
                    String str = "/proc/" + i + "/cmdline";
                    // Disk reads on this thread are allowed only while the file is opened, and the
                    // finally block restores the previous policy even if opening fails.
                    StrictMode.ThreadPolicy threadPolicyAllowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(str));
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskReads);
                    }
                    // trim also drops the trailing NUL byte that cmdline uses as a terminator,
                    // since it strips every character up to U+0020.
                    strTrim = Objects.requireNonNull(bufferedReader.readLine(), "null reference").trim();
                } catch (IOException unused) {
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException unused2) {
                        }
                    }
                }
            }
            processName = strTrim;
        }
        return processName;
    }
}
