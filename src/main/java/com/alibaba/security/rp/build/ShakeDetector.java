/*
 * Shake detection from accelerometer samples that the caller feeds into onSensorChanged. Each
 * sample is truncated to whole units and compared with the previous one, and a change larger than
 * 1.4 marks the device as moving. The return to calm arms a trigger that fires listener.onShake
 * once more than 500 ms have passed since the movement stopped. pause and resume switch sampling
 * off and on and shift lockCount, which isTriggerable reads together with enabled.
 */
package com.alibaba.security.rp.build;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.Calendar;

public class ShakeDetector {
    public final static int STATE_IDLE = 0;  //空闲状态或重置状态。
    public final static int STATE_CALM = 1;  //晃动平稳状态
    public final static int STATE_MOVING = 2;  //晃动运动状态
    public final static int SHAKE_INTERVAL_MS = 500; //两次摇动的最小间隔

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public ShakeListener listener;

    public Calendar cal;
    public int lastX, lastY, lastZ;
    public long lastTime = 0l;
    public boolean paused = false, pendingTrigger = false, enabled = false;
    public int state = STATE_IDLE;
    /**
     * Starts at 1; each pause subtracts one and each resume adds one, so after a single pause it
     * is 0 and isTriggerable returns the value of enabled.
     */
    public int lockCount = 1;

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    private void resetState() {
        state = STATE_IDLE;
        pendingTrigger = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (sensor == null) {
            return;
        }
        if (paused) {
            // While paused, every sample clears the state, so after resume the first sample only
            // restarts from idle.
            resetState();
            return;
        }

        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The int cast truncates toward zero, so small changes can vanish; for example, 9.8
            // and 9.1 both become 9.
            final int x = (int) event.values[0];
            final int y = (int) event.values[1];
            final int z = (int) event.values[2];

            cal = Calendar.getInstance();
            long time = cal.getTimeInMillis();
            cal.get(Calendar.SECOND);

            // The first sample after a reset only records the time and position, and no change is
            // computed.
            if (state == STATE_IDLE) {
                lastTime = time;
                state = STATE_CALM;
            } else {
                int mX = Math.abs(lastX - x) ,
                        mY = Math.abs(lastY - y) ,
                        mZ = Math.abs(lastZ - z)  ;
                // Euclidean length of the per-axis changes; for example, changes of 1, 1 and 0
                // give about 1.41, which is over the threshold, while a change of 1 on one axis is
                // not.
                double len = Math.sqrt(mX * mX + mY * mY + mZ * mZ);
                if (len > 1.4) {
                    state = STATE_MOVING;
                } else {
                    switch (state) {
                        case STATE_MOVING:
                            // This case falls through into STATE_CALM, but lastTime has just been
                            // set to now, so the interval check fails on this sample and the
                            // listener fires on a later calm sample.
                            lastTime = time;
                            pendingTrigger = true;
                            //移动状态变为平稳状态，用指定时间控制两次摇动的最小间隔。
                        case STATE_CALM:
                            // Fires only after more than SHAKE_INTERVAL_MS of calm; new movement
                            // before then keeps pendingTrigger set and restarts the wait at the
                            // next calm sample.
                            if(pendingTrigger && ((time - lastTime) > SHAKE_INTERVAL_MS) && !paused){
                            pendingTrigger = false;
                            if (listener != null){
                                listener.onShake();
                            }
                        }
                        state = STATE_CALM;
                        break;
                    }
                }
            }
            lastX = x;
            lastY = y;
            lastZ = z;

        }
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public boolean isTriggerable(){
        return enabled && lockCount <= 0;
    }

    public void pause() {
        paused = true;
        lockCount--;
    }

    public void resetLock(){
        lockCount = 1;
    }

    public void resume() {
        paused = false;
        lockCount++;
    }

    public interface ShakeListener {
        void onShake();
    }
}
