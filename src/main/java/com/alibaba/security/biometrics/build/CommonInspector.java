package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.alibaba.security.biometrics.service.util.SystemUtil;

/**
 * Reports whether this device can run the check: NEON support, one of four CPU ABIs, and a camera
 * facing the wanted direction. On failure the reason is kept in mErrorCode.
 */
public class CommonInspector extends BaseInspector {

    public CommonInspector(Context context) {
        super(context);
    }

    @Override
    public int getErrorCode() {
        return this.mErrorCode;
    }

    @Override
    public boolean checkSupported(boolean isDebug) {
        boolean isCheckSuccess = false;
        // Reset on every call so a failure code from an earlier run never survives a later
        // success.
        this.mErrorCode = 0;
        if (!SystemUtil.supportNEON()) {
            this.mErrorCode = 170;
            Logger.logErrorWithSource("CommonInspector", "check", TextBuilder.create("!supportNEON()").append(this.mErrorCode).toString());
        } else {
            Logger.logDebugWithSource("CommonInspector", "check", TextBuilder.create("Build.CPU_ABI:").append(Build.CPU_ABI).append(", Build.CPU_ABI2:").append(Build.CPU_ABI2).toString());
            boolean isArmeabiV7a = "armeabi-v7a".equalsIgnoreCase(Build.CPU_ABI);
            boolean isArmeabi = "armeabi".equalsIgnoreCase(Build.CPU_ABI);
            boolean isX86 = "x86".equalsIgnoreCase(Build.CPU_ABI);
            boolean isArm64V8a = "arm64-v8a".equalsIgnoreCase(Build.CPU_ABI);
            // Outside debug builds, a device whose CPU reports as x86 fails here even when CPU_ABI
            // names an ARM ABI.
            if ((isArmeabiV7a || isArmeabi || isX86 || isArm64V8a) && (isDebug || !SystemUtil.isCpuX86())) {
                boolean checkBackCamera = BackCameraChecker.check();
                Logger.logDebugWithSource("CommonInspector", "checkCamera", "... checkBackCamera=" + checkBackCamera);
                int i = 0;
                try {
                    // Camera.getNumberOfCameras needs API 9. If the SDK string fails to parse, the
                    // camera count stays 0 and the check ends with code 103.
                    if (Integer.parseInt(Build.VERSION.SDK) > 8) {
                        i = Camera.getNumberOfCameras();
                    }
                } catch (Throwable th) {
                    Logger.logErrorMessage(th.toString());
                    i = 0;
                }
                boolean cameraReady = false;
                // A camera whose info cannot be read is skipped, so the scan goes on to the next
                // one.
                for (int i2 = 0; i2 < i; i2++) {
                    try {
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        Camera.getCameraInfo(i2, cameraInfo);
                        // facing 1 is the front camera, 0 the back camera
                        if ((!checkBackCamera && cameraInfo.facing == 1) || (checkBackCamera && cameraInfo.facing == 0)) {
                            cameraReady = true;
                            break;
                        }
                    } catch (Throwable th2) {
                    }
                }
                if (!cameraReady) {
                    this.mErrorCode = 103;
                    isCheckSuccess = false;
                } else {
                    isCheckSuccess = true;
                }
            } else {
                this.mErrorCode = 154;
            }
        }
        Logger.logInfoWithSource("CommonInspector", "check", TextBuilder.create("mErrorCode:").append(this.mErrorCode).toString());
        return isCheckSuccess;
    }
}
